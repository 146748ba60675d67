/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();
}
