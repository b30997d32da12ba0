/*
 * Taps two swatches and checks the picture's tint after each one, then checks that home opens
 * MainPage and finishes the screen.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagicColorTest {

	@Test
	public void swatchesPaintThePictureAndHomeGoesHome() {
		MagicColor colouring = Robolectric.buildActivity(MagicColor.class).setup().get();
		colouring.findViewById(R.id.red).performClick();
		// The expected filter pairs the red swatch's colour with SRC_ATOP, the mode that
		// setColorFilter(int) uses. The filter's equals compares the colour and the mode.
		assertEquals(new PorterDuffColorFilter(Color.parseColor("#E53935"), PorterDuff.Mode.SRC_ATOP),
				colouring.picture.getColorFilter());
		colouring.findViewById(R.id.blue).performClick();
		assertEquals(new PorterDuffColorFilter(Color.parseColor("#1E88E5"), PorterDuff.Mode.SRC_ATOP),
				colouring.picture.getColorFilter());

		colouring.btnHome.performClick();
		assertEquals(MainPage.class.getName(), Host.started(colouring));
		assertTrue(colouring.isFinishing());
	}
}
