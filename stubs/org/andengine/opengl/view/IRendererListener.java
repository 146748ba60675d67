/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.view;

/** Told of the GL surface's life; there is no GL surface here. */
public interface IRendererListener {
}
