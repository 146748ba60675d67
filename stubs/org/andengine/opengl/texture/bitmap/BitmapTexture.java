/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** A texture as large as the image its opener reads. */
public class BitmapTexture extends Texture {
	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener)
			throws IOException {
		final int[] size = readImageSize(pInputStreamOpener.open());
		this.mWidth = size[0];
		this.mHeight = size[1];
	}
}
