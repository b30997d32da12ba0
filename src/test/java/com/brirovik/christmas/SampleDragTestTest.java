/*
 * Plays the counting game: after the narration, each picture dragged into the bottom row is
 * counted aloud. Numbers alternate between two players, and the tenth number uses a third. Ten
 * drops open the story pictures a second later. Drops elsewhere, drops with no target and repeat
 * drops must not count, and destroying the screen must release the players.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The counting drag game. */
@RunWith(RobolectricTestRunner.class)
public class SampleDragTestTest {

	ActivityController<SampleDragTest> screen;
	SampleDragTest game;

	@Before
	public void startGame() {
		// Media lengths must be set before setup, while the screen's players are still being
		// created.
		Host.giveSoundsALength();
		screen = Robolectric.buildActivity(SampleDragTest.class).setup();
		game = screen.get();
	}

	@Test
	public void tenDropsCountAloudThenOpenTheStoryPictures() {
		assertEquals("android.resource://com.brirovik.christmas/" + R.raw.video2,
				shadowOf(game.myVideos2).getVideoURIString());
		game.btnPause.performClick();
		assertEquals(View.INVISIBLE, game.btnPause.getVisibility());
		assertEquals(View.VISIBLE, game.btnResume.getVisibility());
		game.btnResume.performClick();
		assertEquals(View.VISIBLE, game.btnPause.getVisibility());
		assertEquals(View.INVISIBLE, game.btnResume.getVisibility());

		// Ending the narration shows the bottom row. A touch before the following one-second wait
		// must not pick a picture up.
		shadowOf(game.myVideos2).getOnCompletionListener().onCompletion(null);
		assertEquals(View.VISIBLE, game.bottomLinear.getVisibility());
		// No picture can be picked up while the narration plays.
		Host.touch(game.myimage1, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(View.VISIBLE, game.myimage1.getVisibility());
		Host.wait(1000);

		ImageView[] pictures = {game.myimage1, game.myimage2, game.myimage3, game.myimage4, game.myimage5,
				game.myimage6, game.myimage7, game.myimage8, game.myimage9, game.myimage10};
		int[] numbers = {R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven,
				R.raw.eight, R.raw.nine, R.raw.ten};
		MediaPlayer previous = null;
		for (int i = 0; i < 10; i++) {
			// Touch down hides the picture as its drag starts. The drop on the row moves it into
			// the row and shows it again.
			Host.touch(pictures[i], MotionEvent.ACTION_DOWN, 5, 5);
			assertEquals(View.INVISIBLE, pictures[i].getVisibility());
			Host.drop(pictures[i], game.bottomLinear, null);
			assertSame(game.bottomLinear, pictures[i].getParent());
			assertEquals(View.VISIBLE, pictures[i].getVisibility());
			// Even drops use mp1 and odd drops use mp2, with mp3 for the tenth. So i=0 plays "one"
			// on mp1, i=1 plays "two" on mp2, and i=9 plays "ten" on mp3.
			MediaPlayer number = i == 9 ? game.mp3 : i % 2 == 0 ? game.mp1 : game.mp2;
			assertEquals(numbers[i], shadowOf(number).getSourceResId());
			assertTrue(number.isPlaying());
			// From the second drop on, the player used by the previous drop must already be
			// released.
			if (previous != null) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
			}
			previous = number;
		}
		assertEquals(null, Host.started(game));
		// BigImage opens one second after the tenth number and not before.
		Host.wait(1000);
		assertEquals(BigImage.class.getName(), Host.started(game));
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mp3).getState());
	}

	@Test
	public void dropsNotTakenDoNotCountAndLeavingStopsTheNumbers() {
		shadowOf(game.myVideos2).getOnCompletionListener().onCompletion(null);
		Host.wait(1000);
		Host.touch(game.myimage1, MotionEvent.ACTION_DOWN, 5, 5);
		// A drop on the top area is refused with a toast, and the picture shows again where it
		// was.
		Host.drop(game.myimage1, game.topRelative, null);
		assertEquals("You can't drop the image here", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, game.myimage1.getVisibility());
		assertEquals(0, game.bottomLinear.getChildCount());
		// Dropped where no layout listens.
		Host.touch(game.myimage1, MotionEvent.ACTION_DOWN, 5, 5);
		// A drop on no view still ends the drag and makes the picture visible. With mp1 still
		// null, no number played.
		Host.drop(game.myimage1, null, null);
		assertEquals(View.VISIBLE, game.myimage1.getVisibility());
		assertNull(game.mp1);

		Host.touch(game.myimage1, MotionEvent.ACTION_DOWN, 5, 5);
		Host.drop(game.myimage1, game.bottomLinear, null);
		assertEquals(R.raw.one, shadowOf(game.mp1).getSourceResId());
		// A picture already in the row, dropped on it again, is not another one.
		Host.touch(game.myimage1, MotionEvent.ACTION_DOWN, 5, 5);
		// Dropping a picture that is already in the row counts nothing, so mp2 stays null.
		Host.drop(game.myimage1, game.bottomLinear, null);
		assertEquals(View.VISIBLE, game.myimage1.getVisibility());
		assertNull(game.mp2);

		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mp1).getState());
		// Destroying the screen also releases mediaPlayer1, the screen's own sound.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer1).getState());
	}
}
