/*
 * Runs the splash screen on Robolectric's paused main looper and moves time by hand with
 * Host.wait. It checks that the two logo frames animate and that MainPage opens about six seconds
 * after setup. It also checks that leaving during the splash finishes it without opening anything.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

	@Test
	public void splashShowsBothLogosThenOpensMainPage() {
		Animation splash = Robolectric.buildActivity(Animation.class).setup().get();
		Host.wait(100);
		AnimationDrawable logos = (AnimationDrawable) splash.cast_view_anim.getDrawable();
		assertTrue(logos.isRunning());
		assertEquals(R.drawable.gg_logo1, shadowOf(logos.getFrame(0)).getCreatedFromResId());
		assertEquals(R.drawable.tigris_logo2, shadowOf(logos.getFrame(1)).getCreatedFromResId());

		// After 100 + 5800 = 5900 ms nothing has started, and another 100 ms brings MainPage. So
		// the splash timer fires after 5.9 s and no later than 6.0 s.
		Host.wait(5800);
		assertNull(Host.started(splash));
		Host.wait(100);
		assertEquals(MainPage.class.getName(), Host.started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingDuringTheSplashStopsIt() {
		ActivityController<Animation> controller = Robolectric.buildActivity(Animation.class).setup();
		// Once the user leaves, a full 6 s must pass with no screen started, so the pending timer
		// has to be cancelled or ignored.
		controller.userLeaving();
		Host.wait(6000);
		assertNull(Host.started(controller.get()));
		assertTrue(controller.get().isFinishing());
	}
}
