/*
 * Plays CakeScenario by tapping numerals. Each question shows randomnumber static candles, and the
 * matching numeral lights one flame per candle and says the number. The cake clip follows, then a
 * new question scene. Candles and flames are counted by the class of the scene's children. The
 * tests check that wrong numerals, and taps after a right answer, change nothing but the clip.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class CakeScenarioTest extends GameTestBase {
	private static final int[] NUMBERS = { R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six,
			R.raw.seven, R.raw.eight, R.raw.nine, R.raw.ten };
	/** Top-left corners of the 140x100 numerals 1..10. */
	private static final int[][] NUMERALS = { { 537, 134 }, { 699, 134 }, { 863, 134 }, { 537, 249 }, { 699, 249 },
			{ 863, 249 }, { 537, 363 }, { 699, 363 }, { 863, 363 }, { 699, 480 } };

	private static void tapNumeral(CakeScenario game, int number) {
		// Centre of the 140x100 numeral, 70 and 50 in from its corner; numeral 10, for example, is
		// hit at 769, 530.
		float x = NUMERALS[number - 1][0] + 70, y = NUMERALS[number - 1][1] + 50;
		// Sends both a down and an up at one point, so the tap works whichever of the two the game
		// acts on.
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}

	/** Flames (animated) or static candles (plain sprites; cake, box and tiles are NumberSprites). */
	private static int count(Scene scene, boolean flames) {
		int found = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			// Candle mode counts what is left after excluding NumberSprites and flames, so any
			// other plain child added to the scene would count as a candle.
			if (flames ? child instanceof AnimatedSprite : !(child instanceof NumberSprite || child instanceof AnimatedSprite)) {
				found++;
			}
		}
		return found;
	}

	/** Taps the numeral of the candles on the cake: it lights one flame per candle and says the number. */
	private void answer(CakeScenario game) {
		int candles = game.randomnumber;
		// Before the answer, exactly randomnumber candles stand on the cake.
		assertEquals(candles, count(scene(game), false));
		tapNumeral(game, candles);
		assertEquals((Integer) NUMBERS[candles - 1], lastClip());
		assertEquals(candles, count(scene(game), true));
	}

	@Test
	public void theRightNumeralLightsTheCandlesSaysTheNumberThenCakeAndANewQuestionFollows() {
		CakeScenario game = start(CakeScenario.class);
		Scene question = scene(game);
		answer(game);
		// Word regions for 1 to 10, in order; text1 must show the one for randomnumber, attached
		// to the question scene.
		Object[] words = { game.text1Texture, game.texttwo, game.textthree, game.textfour, game.textfive,
				game.textsix, game.textseven, game.texteight, game.textnine, game.textten };
		assertSame(question, game.text1.getParent());
		assertSame(words[game.randomnumber - 1], game.text1.getTextureRegion());
		advance(0.2);
		assertEquals((Integer) R.raw.cake, lastClip());
		tap(game, game.text1);
		assertTrue(game.mp.isPlaying());
		// Counting the earlier 0.2 s, the next question replaces the scene between 3.4 s and 3.7 s
		// after the answer.
		advance(3.2);
		assertSame(question, scene(game));
		advance(0.3);
		assertNotSame(question, scene(game));
		// Only the ten numerals are touchable when a question starts.
		assertEquals(10, scene(game).getTouchAreas().size());
	}

	@Test
	public void aWrongNumeralPlaysWrong1AndKeepsTheQuestion() {
		CakeScenario game = start(CakeScenario.class);
		Scene question = scene(game);
		// randomnumber % 10 + 1 is always another numeral from 1 to 10: 10 maps to 1, and 4 maps
		// to 5.
		tapNumeral(game, game.randomnumber % 10 + 1);
		assertEquals((Integer) R.raw.wrong1, lastClip());
		// A wrong numeral lights nothing, and the question stays for at least 4 s, still
		// answerable.
		assertEquals(0, count(question, true));
		advance(4);
		assertSame(question, scene(game));
		answer(game);
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenuscreen() {
		CakeScenario game = start(CakeScenario.class);
		assertOtherKeysLeaveItRunning(game);
		pressBack(game);
		assertOpened(game, Menuscreen.class);
		assertTrue(game.isFinishing());
	}

	@Test
	public void afterTheRightNumeralNoNumeralAnswersUntilTheNextQuestion() {
		CakeScenario game = start(CakeScenario.class);
		answer(game);
		int clips = clipsStarted().size();
		for (int number = 1; number <= 10; number++) {
			tapNumeral(game, number);
		}
		// After the right answer, no numeral starts a clip or lights more flames.
		assertEquals(clips, clipsStarted().size());
		assertEquals(game.randomnumber, count(scene(game), true));
	}

	@Test
	public void everyCountFromOneToTenShowsThatManyCandlesAndItsNumeralAnswers() {
		CakeScenario game = start(CakeScenario.class);
		for (int candles = 1; candles <= 10; candles++) {
			// Pinning min and max sets the next question's count. Each pass answers the current
			// question, then 3.6 s later finds the pinned count in place; the first pass answers
			// the random opening question.
			game.min = candles;
			game.max = candles;
			answer(game);
			advance(3.6);
			assertEquals(candles, game.randomnumber);
		}
		// Answers the ten-candle question left by the last setting.
		answer(game);
	}
}
