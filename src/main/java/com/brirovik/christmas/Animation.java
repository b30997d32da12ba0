/*
 * Shows a two-frame logo splash in landscape, then hands over to MainPage. onCreate calls
 * launchGame, which picks one of two setup methods by screen size and density. Each setup builds
 * the same one-shot AnimationDrawable, starts it through a posted Starter, and runs a six-second
 * CountDownTimer whose finish opens MainPage, strips the layout and finishes. The animation and
 * timer fields are shared with onUserLeaveHint and onDestroy, which stop both so that leaving
 * early does not launch MainPage.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Animation extends Activity {

	RelativeLayout r1;
	public AnimationDrawable animation;
	ImageView cast_view_anim;
	CountDownTimer timer_animation;
	DisplayMetrics displayMetrics;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.animation_logo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		launchGame();
		r1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

	}

	/**
	 * Picks the setup from the display metrics. A screen of exactly 800x444 pixels takes the large
	 * path. Otherwise a low- or high-density screen takes the small path, and anything else, for
	 * example a medium-density 1280x720 screen, takes the large path.
	 */
	private void launchGame() {

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		if (displayMetrics.widthPixels == 800
				&& displayMetrics.heightPixels == 444) {
			animateCastBheemLarge();
		} else {
			if (displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW
					|| displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
				animateCastBheemSmall();
			} else {

				animateCastBheemLarge();
			}
		}
	}

	public void animateCastBheemLarge() {
		// Initialize AnimationDrawable, give it the logo frames and set the oneShot
		// to true
		animation = new AnimationDrawable();
		animation.addFrame(getResources().getDrawable(R.drawable.gg_logo1), 3000);
		animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo2),
				3000);

		// assign the ImageView, set the AnimationDrawable and call Runnable
		// with post
		cast_view_anim = (ImageView) findViewById(R.id.animation);

		cast_view_anim.setImageDrawable(animation);

		// post runs animation.start later from the view's message queue, after onCreate returns,
		// so the setOneShot call below is already in place when playback begins.
		cast_view_anim.post(new Starter());

		animation.setOneShot(true);

		// start the timer that moves on to the main page
		timer_animation = new CountDownTimer(6000, 3000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				cast_view_anim.setVisibility(View.INVISIBLE);
				animation.stop();
				Intent gotopage = new Intent(Animation.this, MainPage.class);
				startActivity(gotopage);
				unbindDrawables(findViewById(R.id.relativeLayout1));
				finish();
			}

		}.start();
	}

	public void animateCastBheemSmall() {

		// Initialize AnimationDrawable, give it the logo frames and set the oneShot
		// to true
		animation = new AnimationDrawable();
		animation.addFrame(getResources().getDrawable(R.drawable.gg_logo1), 3000);
		animation.addFrame(getResources().getDrawable(R.drawable.tigris_logo2),
				3000);

		// assign the ImageView, set the AnimationDrawable and call Runnable
		// with post
		cast_view_anim = (ImageView) findViewById(R.id.animation);
		cast_view_anim.setImageDrawable(animation);
		cast_view_anim.post(new Starter());
		animation.setOneShot(true);

		// start the timer that moves on to the main page
		timer_animation = new CountDownTimer(6000, 1500) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				cast_view_anim.setVisibility(View.INVISIBLE);
				animation.stop();
				Intent gotopage = new Intent(Animation.this, MainPage.class);
				startActivity(gotopage);
				unbindDrawables(findViewById(R.id.relativeLayout1));
				finish();
			}

		}.start();
	}

	/**
	 * Starts the shared animation field, so it has to run after one of the two setup methods has
	 * assigned it.
	 */
	class Starter implements Runnable {
		@Override
		public void run() {
			animation.start();
		}

	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// Cancelling the timer keeps onFinish from opening MainPage after the user has left with
		// the home key.
		if (timer_animation != null) {
			timer_animation.cancel();
		}

		animation.stop();
		finish();
	}

	/**
	 * Walks the view tree depth-first. It clears each background's callback so the drawable no
	 * longer calls back into its view, then removes all children of each ViewGroup once they have
	 * been handled.
	 */
	private void unbindDrawables(View view) {

		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}

			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		animation.stop();
		if (timer_animation != null) {
			timer_animation.cancel();
		}
		unbindDrawables(findViewById(R.id.relativeLayout1));
	}

}
