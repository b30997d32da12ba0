/*
 * Plays a bundled video, then reveals a tappable image while a separate audio clip plays, and
 * leads on to MagicColor after enough taps. onCreate logs a Firebase select-content event, starts
 * video3 and wires listeners that form a chain. When the video completes, the video and the
 * pause/resume buttons are hidden and mediaPlayer2 starts with the image disabled; when the audio
 * completes, the image is enabled again, and each tap then advances clickcount. Home and the
 * confirmed back dialog both go to MainPage, and onDestroy releases mediaPlayer2.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BigImage extends Activity {

	VideoView myVideos3;
	ImageView imgClick1;
	Button btnPause, btnResume, btnHome;
	MediaPlayer mediaPlayer2;
	int position,clickcount=0;
	RelativeLayout relativeBig;
	FirebaseAnalytics firebaseAnalytics;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clickbig);
		
		firebaseAnalytics= FirebaseAnalytics.getInstance(this);
		Bundle bundle=new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BheemChristmas");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BigImage");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

		relativeBig=(RelativeLayout)findViewById(R.id.relativeBig);
		myVideos3 = (VideoView) findViewById(R.id.myvideoview3);

		imgClick1 = (ImageView) findViewById(R.id.imgClick1);
		btnPause = (Button) findViewById(R.id.btnPause3);
		btnResume = (Button) findViewById(R.id.btnResume3);
		mediaPlayer2 = MediaPlayer.create(this, R.raw.audio3);

		// Builds an android.resource URI from the package name and the raw resource id so that
		// VideoView can play the file packed inside the app.
		String videoSrc = "android.resource://" + getPackageName() + "/" + R.raw.video3;

		myVideos3.setVideoURI(Uri.parse(videoSrc));
		myVideos3.start();

		btnHome = (Button) findViewById(R.id.btnHome);

		btnHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent gotopage = new Intent(getApplicationContext(),
						MainPage.class);
				startActivity(gotopage);
					finish();

			}
		});

		
		myVideos3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				myVideos3.setVisibility(View.GONE);
				relativeBig.setVisibility(View.VISIBLE);
				imgClick1.setVisibility(View.VISIBLE);
				btnPause.setVisibility(View.INVISIBLE);
				btnResume.setVisibility(View.INVISIBLE);
				mediaPlayer2.start();
				// Taps are blocked while the audio plays; the audio's completion listener below
				// turns them back on.
				relativeBig.setEnabled(false);
				imgClick1.setEnabled(false);
			}
		});

		
		mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// This is the only place that re-enables imgClick1 after the video, so the image
				// ignores taps until the audio clip has finished.
				mediaPlayer2.stop();
				relativeBig.setEnabled(true);
				imgClick1.setEnabled(true);
				myVideos3.setVisibility(View.GONE);
				relativeBig.setVisibility(View.VISIBLE);
				imgClick1.setVisibility(View.VISIBLE);
			}

		});
		
		imgClick1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Taps advance a counter that starts at 0: the first shows jujuju2, the second
					// shows jujuju3, and the third or any later tap opens MagicColor and finishes
					// this screen.
					clickcount=clickcount+1;

						if (clickcount == 1) {
							imgClick1.setImageResource(R.drawable.jujuju2);
						}
						if (clickcount == 2) {
							imgClick1.setImageResource(R.drawable.jujuju3);
						}
						try {
							if (clickcount > 2) {

								Intent gotopage = new Intent(getApplicationContext(), MagicColor.class);
								startActivity(gotopage);
									finish();
							}
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
						}

				} catch (OutOfMemoryError e) {
					e.printStackTrace();

				}
			}
		});
		
		// Pause and resume swap which of the two buttons is visible, so only the action that
		// applies can be pressed; both are hidden once the video completes.
		btnPause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myVideos3.pause();
				btnResume.setVisibility(View.VISIBLE);
				btnPause.setVisibility(View.INVISIBLE);
				btnResume.setBackgroundResource(R.drawable.play);
			}
		});
		
		btnResume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myVideos3.start();
				btnPause.setVisibility(View.VISIBLE);
				btnResume.setVisibility(View.INVISIBLE);
				btnPause.setBackgroundResource(R.drawable.pause);
				
			}
		});
		
	}

	@Override
	public void onBackPressed() {
		// Because setCancelable is false, only Yes or No closes the dialog. Yes leaves for
		// MainPage, and No just dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);

		builder.setMessage("Do you want to exit ?");

		builder.setPositiveButton("Yes ",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						Intent gotopage = new Intent(getApplicationContext(),
								MainPage.class);
						startActivity(gotopage);
						finish();
					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onDestroy() {

		// Frees mediaPlayer2's resources before the activity goes away; System.gc only requests a
		// collection.
		mediaPlayer2.release();
		super.onDestroy();
		System.gc();
	}
}
