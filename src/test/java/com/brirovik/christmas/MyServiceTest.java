/*
 * Runs the music service through its lifecycle and checks the gift maker's volume and mute icons,
 * which stop and start it.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

	@Test
	public void startedServicePlaysOneLoopingTuneUntilStopped() {
		Host.giveSoundsALength();
		// startCommand(0, 1) delivers a first start with flags 0 and start id 1 after onCreate.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		MediaPlayer tune = service.get().player;
		assertEquals(R.raw.music, shadowOf(tune).getSourceResId());
		assertTrue(tune.isPlaying());
		assertTrue(tune.isLooping());

		// A second start, id 2, must keep the same player still playing, because the tune is
		// created only in onCreate.
		service.startCommand(0, 2);
		assertSame(tune, service.get().player);
		assertTrue(tune.isPlaying());

		service.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(tune).getState());
	}

	@Test
	public void musicIconsStopAndRestartTheService() {
		ChutkiGiftMaker maker = Robolectric.buildActivity(ChutkiGiftMaker.class).setup().get();
		// Setting up the maker starts MyService. Clearing that record lets the later check see
		// only the start that mute causes.
		shadowOf(maker).clearStartedServices();

		// Volume stops the service and shows mute. Mute then starts it again and swaps the icons
		// back.
		maker.volume.performClick();
		assertEquals(MyService.class.getName(), shadowOf(maker).getNextStoppedService().getComponent().getClassName());
		assertEquals(View.VISIBLE, maker.mute.getVisibility());

		maker.mute.performClick();
		assertEquals(MyService.class.getName(), shadowOf(maker).getNextStartedService().getComponent().getClassName());
		assertEquals(View.VISIBLE, maker.volume.getVisibility());
		assertEquals(View.INVISIBLE, maker.mute.getVisibility());
	}
}
