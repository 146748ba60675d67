/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.engine.options.resolutionpolicy;

/** Stretches the camera over the whole view; the render surface scales touches accordingly. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
