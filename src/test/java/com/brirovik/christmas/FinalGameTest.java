/*
 * Plays the gift-matching game through drags built with Host, after its intro video is ended by
 * hand. Each gift's tag letter names its slot. A drop on any other slot leaves that slot's guess
 * picture and the gift in place. Once all seven gifts sit on their own slots, the closing picture
 * and sound appear and MainPage opens a second later. The second test checks that leaving the
 * screen releases the players and cancels that delayed jump.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The gift-matching game. */
@RunWith(RobolectricTestRunner.class)
public class FinalGameTest {

	ActivityController<FinalGame> screen;
	FinalGame game;

	@Test
	public void everyGiftOnItsOwnSlotEndsTheGame() {
		start();
		assertEquals(View.VISIBLE, game.dragLayout.getVisibility());
		// Gifts only react once the screen's one-second delay after the video has passed.
		Host.wait(1000);

		int[] slotPictures = {R.drawable.guess_gift_11, R.drawable.guess_gift_22, R.drawable.guess_gift_33,
				R.drawable.guess_gift_44, R.drawable.guess_gift_55, R.drawable.guess_gift_66, R.drawable.guess_gift_77};
		int[] gifts = {R.drawable.gift_11, R.drawable.gift_22, R.drawable.gift_33, R.drawable.gift_44,
				R.drawable.gift_55, R.drawable.gift_66, R.drawable.gift_77};
		// Picks a slot that is surely wrong. A tag starting with 'c' gives slot 2 and wrong slot
		// 3, and a tag starting with 'g' gives slot 6, which wraps to 0.
		int wrong = (slotOf(game.dragImages[0]) + 1) % 7;
		drag(game.dragImages[0], game.dropImages[wrong]);
		assertEquals(slotPictures[wrong], Host.picture(game.dropImages[wrong]));
		assertEquals(View.VISIBLE, game.dragImages[0].getVisibility());

		placeEveryGift();
		for (ImageView gift : game.dragImages) {
			int slot = slotOf(gift);
			assertEquals(gifts[slot], Host.picture(game.dropImages[slot]));
		}
		assertEquals(View.VISIBLE, game.relatXmas.getVisibility());
		assertEquals(View.VISIBLE, game.imgMerry.getVisibility());
		assertEquals(View.GONE, game.linear1.getVisibility());
		// The winning sound is audio6 on mediaPlayer6, started in place of the intro sound.
		assertEquals(R.raw.audio6, shadowOf(game.mediaPlayer6).getSourceResId());
		assertEquals(null, Host.started(game));
		Host.wait(1000);
		assertEquals(MainPage.class.getName(), Host.started(game));
		assertTrue(game.isFinishing());
	}

	@Test
	public void leavingSilencesTheScreenAndOpensNothingLater() {
		start();
		assertTrue(game.mediaPlayer5.isPlaying());
		game.btnHome.performClick();
		assertEquals(MainPage.class.getName(), Host.started(game));
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer5).getState());

		// The second round wins first and then leaves. The one-second wait afterwards must start
		// nothing.
		start();
		Host.wait(1000);
		placeEveryGift();
		game.btnHome.performClick();
		assertEquals(MainPage.class.getName(), Host.started(game));
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer6).getState());
		Host.wait(1000);
		assertEquals(null, Host.started(game));
	}

	/** Opens the game and lets its intro video end. */
	private void start() {
		Host.giveSoundsALength();
		screen = Robolectric.buildActivity(FinalGame.class).setup();
		game = screen.get();
		shadowOf(game.myVideos5).getOnCompletionListener().onCompletion(null);
	}

	private void placeEveryGift() {
		for (ImageView gift : game.dragImages) {
			drag(gift, game.dropImages[slotOf(gift)]);
		}
	}

	private static int slotOf(View gift) {
		// The first letter of the tag minus 'a' gives the slot index: 'a'..'g' become 0..6,
		// matching the order of dropImages.
		return gift.getTag().toString().charAt(0) - 'a';
	}

	private void drag(View gift, View slot) {
		Host.touch(gift, MotionEvent.ACTION_DOWN, 5, 5);
		// The drop carries the game's own tag field as plain text. The test expects the game to
		// accept only drops that carry it.
		Host.drop(gift, slot, ClipData.newPlainText("TAG", game.tag));
	}
}
