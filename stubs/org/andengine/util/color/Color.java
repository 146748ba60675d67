/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.util.color;

public class Color {
	public static final Color RED = new Color(1, 0, 0);
	public static final Color YELLOW = new Color(1, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);
	/** Opaque green packed as alpha, blue, green, red bytes. */
	public static final int GREEN_ABGR_PACKED_INT = 0xFF00FF00;

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
