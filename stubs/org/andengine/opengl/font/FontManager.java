/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.font;

/** No GL here: nothing is uploaded, so the manager holds nothing. */
public class FontManager {
}
