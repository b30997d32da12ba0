/*
 * Runs a drag-and-drop counting game. An intro video plays first. A narration clip then plays
 * while the ten images stay disabled, and only when it ends can they be dragged. Each image's
 * touch listener starts a drag that carries the image itself as local state, and the two layouts'
 * drag listeners either move the image into bottomLinear or refuse the drop. Both listeners add to
 * the shared total and failure counters when a drag ends, and the difference between the two picks
 * which numbered clip plays, with mp1 and mp2 taking turns. After the tenth accepted drop a final
 * clip plays, and BigImage opens when that clip completes.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Keeps the game state in activity fields that the inner listener classes read and write directly.
 */
public class SampleDragTest extends Activity {

	private InterstitialAd interstitial;
	/**
	 * Shared by both drag listeners: each of them adds 1 when a drag ends, so one drag raises it
	 * by 2.
	 */
	int total;
	MediaPlayer mediaPlayer1;
	private static final String IMAGEVIEW_TAG = "The Android Logo";
	private static final String IMAGEVIEW_TAG1 = "The Android Logo1";
	private static final String IMAGEVIEW_TAG2 = "The Android Logo2";
	private static final String IMAGEVIEW_TAG3 = "The Android Logo3";
	private static final String IMAGEVIEW_TAG4 = "The Android Logo4";
	private static final String IMAGEVIEW_TAG5 = "The Android Logo5";
	private static final String IMAGEVIEW_TAG6 = "The Android Logo6";
	private static final String IMAGEVIEW_TAG7 = "The Android Logo7";
	private static final String IMAGEVIEW_TAG8 = "The Android Logo8";
	private static final String IMAGEVIEW_TAG9 = "The Android Logo9";
	ImageView myimage1, myimage2, myimage3, myimage4, myimage5, myimage6,
			myimage7, myimage8, myimage9, myimage10;
	/**
	 * Raised alongside total for each drop that was not taken, so total minus failure counts each
	 * accepted drop twice.
	 */
	int failure = 0;

	/**
	 * mp1 and mp2 take turns for the numbered clips, so the one playing can be released before the
	 * other is assigned; mp3 holds only the last clip.
	 */
	MediaPlayer mp1;
	MediaPlayer mp2;
	MediaPlayer mp3;
	LinearLayout bottomLinear;
	RelativeLayout topRelative;
	Button btnPause, btnResume, btnHomes;
	RelativeLayout relatVideos2;
	VideoView myVideos2;
	int position;
	FirebaseAnalytics firebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragtest);
		btnPause = (Button) findViewById(R.id.btnPause);
		btnResume = (Button) findViewById(R.id.btnResume);
		btnHomes = (Button) findViewById(R.id.btnHomes);

		// Narration played after the intro video; its completion listener below unlocks the
		// images.
		mediaPlayer1 = MediaPlayer.create(SampleDragTest.this, R.raw.audio2);

		myimage1 = (ImageView) findViewById(R.id.myimage1);
		myimage2 = (ImageView) findViewById(R.id.myimage2);
		myimage3 = (ImageView) findViewById(R.id.myimage3);
		myimage4 = (ImageView) findViewById(R.id.myimage4);
		myimage5 = (ImageView) findViewById(R.id.myimage5);
		myimage6 = (ImageView) findViewById(R.id.myimage6);
		myimage7 = (ImageView) findViewById(R.id.myimage7);
		myimage8 = (ImageView) findViewById(R.id.myimage8);
		myimage9 = (ImageView) findViewById(R.id.myimage9);
		myimage10 = (ImageView) findViewById(R.id.myimage10);

		bottomLinear = (LinearLayout) findViewById(R.id.bottomLinear);
		topRelative = (RelativeLayout) findViewById(R.id.topRelative);

		relatVideos2 = (RelativeLayout) findViewById(R.id.relatVideos2);

		myVideos2 = (VideoView) findViewById(R.id.myVideos2);

		// The ImageView.setTag() function exposed as a public method makes your
		// life easier when creating similar object types.

		myimage1.setTag(IMAGEVIEW_TAG);
		// Tags must stay Strings, because MyTouchListener casts each one to CharSequence to build
		// the drag clip.
		myimage2.setTag(IMAGEVIEW_TAG1);
		myimage3.setTag(IMAGEVIEW_TAG2);
		myimage4.setTag(IMAGEVIEW_TAG3);
		myimage5.setTag(IMAGEVIEW_TAG4);
		myimage6.setTag(IMAGEVIEW_TAG5);
		myimage7.setTag(IMAGEVIEW_TAG6);
		myimage8.setTag(IMAGEVIEW_TAG7);
		myimage9.setTag(IMAGEVIEW_TAG8);
		myimage10.setTag(IMAGEVIEW_TAG9);

		// The Android device user creates an event when dragging this
		// ImageView. You can register the ImageView to capture the event:

		myimage1.setOnTouchListener(new MyTouchListener());
		// Each image gets its own listener instance; the listener keeps no state, so one shared
		// instance would behave the same.
		myimage2.setOnTouchListener(new MyTouchListener());
		myimage3.setOnTouchListener(new MyTouchListener());
		myimage4.setOnTouchListener(new MyTouchListener());
		myimage5.setOnTouchListener(new MyTouchListener());
		myimage6.setOnTouchListener(new MyTouchListener());
		myimage7.setOnTouchListener(new MyTouchListener());
		myimage8.setOnTouchListener(new MyTouchListener());
		myimage9.setOnTouchListener(new MyTouchListener());
		myimage10.setOnTouchListener(new MyTouchListener());
		// Goes to MainPage and finishes this activity, so it leaves the back stack.
		btnHomes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						MainPage.class);
				startActivity(myIntent);
				finish();
			}
		});

		// intro video stored as a raw resource
		String path = "android.resource://" + getPackageName() + "/" + R.raw.video2;

		// start() is called before the video is prepared; VideoView holds the request and plays
		// once preparation finishes, and onPrepared below calls start again as well.
		myVideos2.setVideoURI(Uri.parse(path));
		myVideos2.start();

		myVideos2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// With position at 0 the video plays once prepared; any other value leaves it
				// paused.
				if (position == 0) {

					myVideos2.start();
				} else {
					myVideos2.pause();
				}
			}
		});

		myVideos2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				// Shows the play area but disables every image; a disabled view skips its
				// OnTouchListener, so no drag can start while the narration plays.
				myVideos2.setVisibility(View.GONE);
				bottomLinear.setVisibility(View.VISIBLE);
				topRelative.setVisibility(View.VISIBLE);
				// Pause and resume only control the intro video, so both are hidden once it ends.
				btnPause.setVisibility(View.INVISIBLE);
				btnResume.setVisibility(View.INVISIBLE);
				mediaPlayer1.start();
				bottomLinear.setEnabled(false);
				topRelative.setEnabled(false);
				myimage1.setEnabled(false);
				myimage2.setEnabled(false);
				myimage3.setEnabled(false);
				myimage4.setEnabled(false);
				myimage5.setEnabled(false);
				myimage6.setEnabled(false);
				myimage7.setEnabled(false);
				myimage8.setEnabled(false);
				myimage9.setEnabled(false);
				myimage10.setEnabled(false);
			}
		});

		mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				mediaPlayer1.stop();
				bottomLinear.setVisibility(View.VISIBLE);
				topRelative.setVisibility(View.VISIBLE);
				// Re-enabling lets the touch listeners fire again, which is what starts the game.
				bottomLinear.setEnabled(true);
				topRelative.setEnabled(true);
				myimage1.setEnabled(true);
				myimage2.setEnabled(true);
				myimage3.setEnabled(true);
				myimage4.setEnabled(true);
				myimage5.setEnabled(true);
				myimage6.setEnabled(true);
				myimage7.setEnabled(true);
				myimage8.setEnabled(true);
				myimage9.setEnabled(true);
				myimage10.setEnabled(true);

			}
		});

		btnPause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Pause and resume swap visibility, so only one of the two shows at a time.
				myVideos2.pause();
				btnResume.setVisibility(View.VISIBLE);
				btnPause.setVisibility(View.INVISIBLE);
				btnResume.setBackgroundResource(R.drawable.play);

			}
		});
		btnResume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myVideos2.start();
				btnPause.setVisibility(View.VISIBLE);
				btnResume.setVisibility(View.INVISIBLE);
				btnPause.setBackgroundResource(R.drawable.pause);
			}
		});
		// Each layout's listener returns true for ACTION_DRAG_STARTED, which is what lets it
		// receive ACTION_DROP and ACTION_DRAG_ENDED for that drag.
		topRelative.setOnDragListener(new MyDragListener());
		bottomLinear.setOnDragListener(new MyDragListener());
	}

	@Override
	public void onBackPressed() {

		// Replaces the default back behaviour with a confirmation that cannot be dismissed by
		// tapping outside it or pressing back, so one of the two buttons must be chosen.
		android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
				SampleDragTest.this);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage("Do you want to exit ?");
		alertDialogBuilder.setPositiveButton("Yes ",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Intent i = new Intent(getApplicationContext(),
								MainPage.class);
						startActivity(i);
						finish();

					}

				});
		// No only closes the dialog and leaves the game as it was.
		alertDialogBuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

		android.app.AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Starts a drag on the first touch event an image receives, and uses the image itself as local
	 * state so the drag listeners can move or restore it.
	 */
	private final class MyTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// Touching an image cuts off the narration if it is still playing.
			mediaPlayer1.stop();

			ClipData.Item item = new ClipData.Item((CharSequence) v.getTag());

			String[] clipDescription = { ClipDescription.MIMETYPE_TEXT_PLAIN };
			ClipData dragData = new ClipData(v.getTag().toString(),
					clipDescription, item);
			View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);

			// The third argument comes back to both drag listeners through
			// DragEvent.getLocalState().
			v.startDrag(dragData, // ClipData

					myShadow, // View.DragShadowBuilder

					v, // Object myLocalState

					0); // flags

			// Hide the image view while it is being dragged.
			v.setVisibility(View.INVISIBLE);

			// Returning true consumes the touch, so the image handles it no further.
			return true;
		}
	}

	/**
	 * A drag listener.
	 */
	class MyDragListener implements View.OnDragListener {
		private int mDragId;

		int dragCount = 0;

		@Override
		public boolean onDrag(View v, DragEvent event) {
			// Only ACTION_DROP and ACTION_DRAG_ENDED do work; each action returns true unless a
			// drop is refused.
			int action = event.getAction();

			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				// Only bottomLinear accepts the image, and only from outside it. A refused drop
				// returns false, so ACTION_DRAG_ENDED reports it as not taken.
				if (v == findViewById(R.id.bottomLinear)) {
					// An image already inside bottomLinear that is dropped on it again is refused,
					// so it adds nothing to the accepted count.
					if (((View) event.getLocalState()).getParent() == v) {
						return false;
					}

					if (dragCount == 1) {
						mp1 = MediaPlayer.create(getApplicationContext(),
								R.raw.one);
						mp1.start();
					}
					if (dragCount == 2) {
						mp1.stop();
						mp2 = MediaPlayer.create(getApplicationContext(),
								R.raw.two);
						mp2.start();
					}
					if (dragCount == 3) {
						mp2.stop();
						mp1 = MediaPlayer.create(getApplicationContext(),
								R.raw.three);
						mp1.start();
					}
					if (dragCount == 4) {
						mp1.stop();
						mp2 = MediaPlayer.create(getApplicationContext(),
								R.raw.four);
						mp2.start();
					}
					if (dragCount == 5) {
						mp2.stop();
						mp1 = MediaPlayer.create(getApplicationContext(),
								R.raw.five);
						mp1.start();
					}
					if (dragCount == 6) {
						mp1.stop();
						mp2 = MediaPlayer.create(getApplicationContext(),
								R.raw.six);
						mp2.start();
					}
					if (dragCount == 7) {
						mp2.stop();
						mp1 = MediaPlayer.create(getApplicationContext(),
								R.raw.seven);
						mp1.start();
					}
					if (dragCount == 8) {
						mp1.stop();
						mp2 = MediaPlayer.create(getApplicationContext(),
								R.raw.eight);
						mp2.start();
					}
					if (dragCount == 9) {
						mp2.stop();
						mp1 = MediaPlayer.create(getApplicationContext(),
								R.raw.nine);
						mp1.start();
					}
					if (dragCount == 10) {
						mp1.stop();
						mp2.stop();
						mp3 = MediaPlayer.create(getApplicationContext(),
								R.raw.ten);
						mp3.start();
					}

					// The image is detached from its current parent before it is added, because a
					// view can have only one parent and addView throws if it already has one.
					View view = (View) event.getLocalState();
					ViewGroup owner = (ViewGroup) view.getParent();
					owner.removeView(view); // remove the dragged view
					LinearLayout container = (LinearLayout) v;
					container.addView(view);// Add the dragged view
					// Restores the visibility that was hidden when the drag started.
					view.setVisibility(View.VISIBLE); // Finally, make the view
														// visible

				} else {
					// Drops on topRelative end up here; the image stays hidden until
					// ACTION_DRAG_ENDED shows it again in its old place.
					View view = (View) event.getLocalState();
					view.setVisibility(View.INVISIBLE);

					Toast.makeText(getApplicationContext(),
							"You can't drop the image here", Toast.LENGTH_LONG)
							.show();
					return false;
				}

				break;

			case DragEvent.ACTION_DRAG_ENDED:
				// Both listeners reach this line for the same drag, so total rises by 2 per drag.
				total++;
				// A drop that was not taken (refused, or outside both layouts) counts as a failure,
				// once per listener like total, and its image shows again where it was.
				if (!event.getResult()) {
					failure++;
					((View) event.getLocalState()).setVisibility(View.VISIBLE);
				}
				Log.e("droppedITEM", String.valueOf(total));

				// Each step releases the player the previous step started before reassigning the
				// field. Once the field is reassigned, the old player can no longer be reached to
				// release it.
				if ((total - failure) == 2) {
					// Example: three accepted drops and one refused drop give total 8 and failure
					// 2, so the difference is 6 and clip three plays. The difference rises by 2
					// with each accepted drop, so a value of 2 marks the first one.
					mp1 = MediaPlayer.create(getApplicationContext(),
							R.raw.one);
					mp1.start();
				}

				if ((total - failure) == 4) {
					mp1.release();
					mp2 = MediaPlayer.create(getApplicationContext(),
							R.raw.two);
					mp2.start();
				}

				if ((total - failure) == 6) {
					mp2.release();
					mp1 = MediaPlayer.create(getApplicationContext(),
							R.raw.three);
					mp1.start();
				}

				if ((total - failure) == 8) {
					mp1.release();
					mp2 = MediaPlayer.create(getApplicationContext(),
							R.raw.four);
					mp2.start();
				}

				if ((total - failure) == 10) {
					mp2.release();
					mp1 = MediaPlayer.create(getApplicationContext(),
							R.raw.five);
					mp1.start();
				}

				if ((total - failure) == 12) {
					mp1.release();
					mp2 = MediaPlayer.create(getApplicationContext(),
							R.raw.six);
					mp2.start();
				}

				if ((total - failure) == 14) {
					mp2.release();
					mp1 = MediaPlayer.create(getApplicationContext(),
							R.raw.seven);
					mp1.start();
				}

				if ((total - failure) == 16) {
					mp1.release();
					mp2 = MediaPlayer.create(getApplicationContext(),
							R.raw.eight);
					mp2.start();
				}

				if ((total - failure) == 18) {
					mp2.release();
					mp1 = MediaPlayer.create(getApplicationContext(),
							R.raw.nine);
					mp1.start();
				}

				// At 20 (ten drags) both alternating players are released and mp3 takes over. When
				// it finishes, BigImage opens while this activity stays on the back stack.
				if ((total - failure) == 20) {
					mp1.release();
					mp2.release();
					mp3 = MediaPlayer.create(getApplicationContext(),
							R.raw.ten);
					mp3.start();
					// Only registering the listener is inside the try; the clip was already
					// started above.
					try {
						mp3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {
								Intent myIntent = new Intent(
										getApplicationContext(),
										BigImage.class);
								startActivity(myIntent);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				break;

			default:
				break;
			}

			// Returning true from an accepted ACTION_DROP is what makes getResult() true in
			// ACTION_DRAG_ENDED.
			return true;
		}
	}

	private void interstatialAds() {

		interstitial = new InterstitialAd(SampleDragTest.this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

	}

	/**
	 * Shows the ad only once it has finished loading; otherwise the call does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onDestroy() {
		// mediaPlayer1 is created in onCreate, so it is released without a null check.
		mediaPlayer1.release();
		// mp1, mp2 and mp3 exist only after the first, second and tenth drag, so they may still
		// be null here.
		if (mp1 != null) {
			mp1.release();
		}
		if (mp2 != null) {
			mp2.release();
		}
		if (mp3 != null) {
			mp3.release();
		}

		super.onDestroy();
		System.gc();

	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();

	}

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
}
