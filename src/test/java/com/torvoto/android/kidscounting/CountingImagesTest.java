/*
 * Robolectric tests for the picture-counting screen: 40 shapes of four kinds are tapped away one
 * by one, each tap raising the total count and that kind's tally text. The shape's number (1–4)
 * indexes the sample sprites and tally texts. A finished picture, or a tap on rightArrow, brings a
 * new scene with the counters at zero.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;

public class CountingImagesTest extends GameTestBase {
	/**
	 * Every touch area except rightArrow is treated as a shape.
	 */
	private static List<NumberSprite> shapes(CountingImages game) {
		List<NumberSprite> shapes = new ArrayList<NumberSprite>();
		for (ITouchArea area : scene(game).getTouchAreas())
			if (area != game.rightArrow)
				shapes.add((NumberSprite) area);
		return shapes;
	}

	@Test
	public void tappingEveryShapeTalliesItsKindThenANewPictureFollows() {
		CountingImages game = start(CountingImages.class);
		Scene first = scene(game);
		NumberSprite[] samples = { game.imageSpriteTexture1, game.imageSpriteTexture2, game.imageSpriteTexture3,
				game.imageSpriteTexture4 };
		Text[] tallies = { game.text1, game.text2, game.text3, game.text4 };
		HashSet<ITextureRegion> kinds = new HashSet<ITextureRegion>();
		for (NumberSprite sample : samples)
			kinds.add(sample.getTextureRegion());
		// Four distinct sample textures mean the four kinds can be told apart.
		assertEquals(4, kinds.size());
		List<NumberSprite> shapes = shapes(game);
		assertEquals(40, shapes.size());

		NumberSprite shape = shapes.get(0);
		NumberSprite sample = samples[shape.getNum() - 1];
		float sampleX = sample.getX();
		// The second tap on the same shape adds nothing, because the first tap has already
		// unregistered it.
		tap(game, shape);
		tap(game, shape);
		assertEquals(1, game.count);
		assertEquals(" 1", tallies[shape.getNum() - 1].getText().toString());
		assertEquals(Collections.singletonList(R.raw.bubble), clipsStarted());
		assertFalse(first.getTouchAreas().contains(shape));
		// 1.05 s after the tap, the shape has left the scene and its sample is back at its
		// starting x.
		advance(1.05);
		assertNull(shape.getParent());
		assertEquals(sampleX, sample.getX(), 0);

		// perKind counts shapes per kind; a tally is the count padded to two characters, for
		// example 9 shows as " 9" and 12 as "12".
		int[] perKind = new int[4];
		for (NumberSprite each : shapes) {
			assertSame(samples[each.getNum() - 1].getTextureRegion(), each.getTextureRegion());
			perKind[each.getNum() - 1]++;
			if (each != shape)
				tap(game, each);
		}
		assertEquals(40, game.count);
		assertEquals(Collections.nCopies(40, R.raw.bubble), clipsStarted());
		for (int i = 0; i < 4; i++)
			assertEquals(String.format("%2d", perKind[i]), tallies[i].getText().toString());

		// The new picture comes between 2.9 s and 3.1 s after the last tap, and every counter
		// starts again at zero.
		advance(2.9);
		assertSame(first, scene(game));
		advance(0.2);
		assertNotSame(first, scene(game));
		assertTrue(first.isDisposed());
		assertEquals(40, shapes(game).size());
		assertEquals(0, game.count + game.count1 + game.count2 + game.count3 + game.count4);
	}

	@Test
	public void theArrowGivesANewPictureWithFreshTallies() {
		CountingImages game = start(CountingImages.class);
		Scene first = scene(game);
		// Only 39 of the 40 shapes are tapped, so the arrow replaces an unfinished picture; it
		// also clears mp and registers itself again.
		for (NumberSprite shape : shapes(game).subList(0, 39))
			tap(game, shape);
		tap(game, game.rightArrow);
		assertNotSame(first, scene(game));
		assertNull(game.mp);
		assertEquals(0, game.count + game.count1 + game.count2 + game.count3 + game.count4);
		assertTrue(scene(game).getTouchAreas().contains(game.rightArrow));

		NumberSprite shape = shapes(game).get(0);
		tap(game, shape);
		assertEquals(1, game.count);
		Text[] tallies = { game.text1, game.text2, game.text3, game.text4 };
		assertEquals(" 1", tallies[shape.getNum() - 1].getText().toString());
	}

	@Test
	public void theArrowDuringThePauseAfterTheLastShapeKeepsTheNewPicture() {
		CountingImages game = start(CountingImages.class);
		for (NumberSprite shape : shapes(game))
			tap(game, shape);
		// The arrow is pressed 1 s into the pause after the last shape. Checking 3.5 s later, past
		// the usual 3 s change, shows the old picture's pending change does not replace the new
		// one.
		advance(1);
		tap(game, game.rightArrow);
		Scene next = scene(game);
		tap(game, shapes(game).get(0));
		advance(2.5);
		assertSame(next, scene(game));
		assertEquals(1, game.count);
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenu1() {
		CountingImages game = start(CountingImages.class);
		assertOtherKeysLeaveItRunning(game);
		pressBack(game);
		assertOpened(game, Menu1.class);
		assertTrue(game.isFinishing());
	}
}
