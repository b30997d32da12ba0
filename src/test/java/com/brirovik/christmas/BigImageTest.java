/*
 * Walks the story screen from its narration video to MagicColor. Sounds are given a one-second
 * length before setup so that the players report durations.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The story pictures. */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest {

	@Test
	public void picturesStepOnTapsAfterTheNarrationThenMagicColorOpens() {
		Host.giveSoundsALength();
		ActivityController<BigImage> screen = Robolectric.buildActivity(BigImage.class).setup();
		BigImage story = screen.get();
		assertEquals("android.resource://com.brirovik.christmas/" + R.raw.video3,
				shadowOf(story.myVideos3).getVideoURIString());

		// Ending the video by hand shows the picture area. Its first picture stays disabled until
		// one second passes.
		shadowOf(story.myVideos3).getOnCompletionListener().onCompletion(null);
		assertEquals(View.VISIBLE, story.relativeBig.getVisibility());
		assertEquals(View.VISIBLE, story.imgClick1.getVisibility());
		assertFalse(story.imgClick1.isEnabled());
		Host.wait(1000);
		assertTrue(story.imgClick1.isEnabled());

		// Each tap steps the picture: first tap jujuju2, second tap jujuju3 with nothing started,
		// third tap opens MagicColor and finishes the story.
		story.imgClick1.performClick();
		assertEquals(R.drawable.jujuju2, Host.picture(story.imgClick1));
		story.imgClick1.performClick();
		assertEquals(R.drawable.jujuju3, Host.picture(story.imgClick1));
		assertEquals(null, Host.started(story));
		story.imgClick1.performClick();
		assertEquals(MagicColor.class.getName(), Host.started(story));
		assertTrue(story.isFinishing());
		// Destroying the screen must release mediaPlayer2, which reaches the END state.
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(story.mediaPlayer2).getState());
	}
}
