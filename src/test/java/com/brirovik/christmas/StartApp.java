package com.brirovik.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: Robolectric is its host. Launches Animation, lets the splash timer run out and
 * follows the started Intent, printing each screen reached and saving a screenshot of it under
 * target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class StartApp {

	@Test
	public void start() throws Exception {
		// As a device would, give every raw sound a length.
		Host.giveSoundsALength();
		// Splash first. After 100 ms its animation has drawn.
		Activity activity = Robolectric.buildActivity(Animation.class).setup().get();
		Host.wait(100);
		screenshot(activity);
		// Past its six-second timer, the splash has started the next screen.
		Host.wait(6000);
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Built from that intent so its extras reach the screen. The class must be an Activity.
		activity = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		screenshot(activity);
	}

	private static void screenshot(Activity activity) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// Sized by the decor view under the land qualifier. A zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
		// Creates target/screens when missing; an existing folder is fine.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Reached " + activity.getClass().getSimpleName() + ", screenshot " + file);
	}
}
