package com.brirovik.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the device does around the app's code in the tests: sound lengths, time, touches, drags. */
final class Host {

	/** Every raw sound and video plays for one second. */
	static void giveSoundsALength() {
		// Each source lasts 1000 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void wait(int millis) {
		// Runs every main-looper task due within the span, so posted delays fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void touch(View view, int action, float x, float y) {
		// Down time and event time 0, no meta state. x and y are relative to the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/**
	 * The system's part of a drag: start to every view, the drop to the target (none when null, a
	 * drop where no view listens), end to all with whether the drop was taken.
	 */
	static void drop(View dragged, View target, ClipData data) {
		// Start and end go through the root, so every listening view sees them.
		View root = dragged.getRootView();
		root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, dragged, data, false));
		// A null target or a refused drop sends false to DRAG_ENDED.
		boolean taken = target != null && target.dispatchDragEvent(event(DragEvent.ACTION_DROP, dragged, data, false));
		root.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, dragged, data, taken));
	}

	private static DragEvent event(int action, View dragged, ClipData data, boolean result) {
		// The dragged view rides as local state, and a null clip gives a null description.
		return DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged).setClipData(data)
				.setClipDescription(data == null ? null : data.getDescription()).setResult(result).build();
	}

	/** The next screen the activity started that no earlier call has read, or null. */
	static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static int picture(View view) {
		// The view must be an ImageView with a drawable made from a resource.
		return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
