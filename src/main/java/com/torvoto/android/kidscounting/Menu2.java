package com.torvoto.android.kidscounting;

/**
 * Missing-number menu: the caterpillar and the train.
 */
public class Menu2 extends TileMenu {

	public Menu2() {
		super(Menuscreen.class, new String[] { "menucater.png", "menutrain.png" },
				new float[] { 155f, 599f }, MissingCater.class, MissingNumberTrain.class);
	}
}
