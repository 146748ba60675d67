package com.torvoto.android.kidscounting;

/**
 * Hundred-chart menu: one tile opening Oneto100.
 */
public class Menu3 extends TileMenu {

	public Menu3() {
		super(Menuscreen.class, new String[] { "menuchart.png" }, new float[] { 377f },
				Oneto100.class);
	}
}
