/*
 * Lets the user dress a character and decorate a gift on a landscape screen, then save the
 * combined picture as a JPEG. Five left buttons each fill the ten thumbnail views of a fading menu
 * with one image set and record that set in category. A tap on a thumbnail then reads category to
 * choose which full-size layer gets that image as its background. The save button captures a
 * layout through its drawing cache into a timestamped file on external storage, and sharing runs
 * that save before sending the file. Background music runs as a service that the volume icons and
 * the lifecycle methods start and stop, and the volume icon's visibility serves as the mute state.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChutkiGiftMaker extends Activity
{
	Uri uri;
	android.view.animation.Animation animationFadeIn;
	android.view.animation.Animation animationFadeIn2;

	RelativeLayout menu2;
	ImageView dress_1,dress_2,dress_3,dress_4,dress_5,dress_6,dress_7,dress_8,dress_9,dress_10;
	ImageView toy_image,balloon_full,tag_full,shirt_full,shoe_full,hair_full,pant_full,close;
	ImageView home,volume,mute;

	/**
	 * Chooses which image set the thumbnails show and which layer a thumbnail tap changes: 1 gifts
	 * to pant_full, 2 caps to hair_full, 3 dresses to shirt_full, 5 balloons to balloon_full, 4
	 * changes nothing, and 6 or any other value falls to the final else and changes tag_full. It
	 * starts at 1, the gift mapping.
	 */
	int category = 1;
	int value;
	Button left1,left2,left4,left5,left6;
	Button save,share;
	ProgressDialog ringProgressDialog;
	/**
	 * Kept in a field so that its own onFinish and onDestroy can both cancel the countdown.
	 */
	CountDownTimer timer;
	private InterstitialAd interstitial;

	FirebaseAnalytics firebaseAnalytics;
	/**
	 * imageFile holds the path that the last imgSave prepared, and ShareImage reads it right after
	 * a save. When storage is not mounted, imgSave does not assign it.
	 */
	File imageDir,imageFile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giftpacking);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		//binding layout table names
		toy_image = (ImageView)findViewById(R.id.image_full);
		hair_full = (ImageView)findViewById(R.id.hair_full);
		shirt_full = (ImageView)findViewById(R.id.shirt_full);
		pant_full = (ImageView)findViewById(R.id.pant_full);
		shoe_full = (ImageView)findViewById(R.id.shoe_full);
		balloon_full = (ImageView)findViewById(R.id.balloon_full);
		tag_full = (ImageView)findViewById(R.id.tag_full);
		volume = (ImageView)findViewById(R.id.music);
		mute = (ImageView)findViewById(R.id.music_mute);
		// Logs one select-content event each time this screen is created, tagged with an item id,
		// a name and a content type.
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, "BheemChristmasApp");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ChutkiDress");
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

		left1 = (Button)findViewById(R.id.pants);
		left2 = (Button)findViewById(R.id.hairs);
		left4 = (Button)findViewById(R.id.shoe);
		left5 = (Button)findViewById(R.id.balloon);
		left6 = (Button)findViewById(R.id.tag);

		// The button pictures are set in code. left1 shows a cap thumbnail and loads caps, left2
		// shows a shirt and loads dresses, and left4 shows a box and loads gifts.
		left1.setBackgroundResource(R.drawable.thumb_cap);
		left2.setBackgroundResource(R.drawable.thumb_shirt);
		left4.setBackgroundResource(R.drawable.thumb_box);
		left5.setBackgroundResource(R.drawable.thumb_balloon);
		left6.setBackgroundResource(R.drawable.thumb_tag);

		save = (Button)findViewById(R.id.save);
		share = (Button)findViewById(R.id.share);
		share.setVisibility(View.GONE);
		home = (ImageView)findViewById(R.id.home);

		dress_1 = (ImageView)findViewById(R.id.dress_1);
		dress_2 = (ImageView)findViewById(R.id.dress_2);
		dress_3 = (ImageView)findViewById(R.id.dress_3);
		dress_4 = (ImageView)findViewById(R.id.dress_4);
		dress_5 = (ImageView)findViewById(R.id.dress_5);
		dress_6 = (ImageView)findViewById(R.id.dress_6);
		dress_7 = (ImageView)findViewById(R.id.dress_7);
		dress_8 = (ImageView)findViewById(R.id.dress_8);
		dress_9 = (ImageView)findViewById(R.id.dress_9);
		dress_10 = (ImageView)findViewById(R.id.dress_10);

		menu2 = (RelativeLayout)findViewById(R.id.menu_2);
		// The thumbnail menu stays hidden until a left button shows it, and close hides it again
		// without touching category.
		menu2.setVisibility(View.INVISIBLE);

		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		// Music starts with the screen, and onResume starts it again as long as the volume icon is
		// visible.
		startService(new Intent(this,MyService.class));

		close = (ImageView)findViewById(R.id.close);

		// changing image
		toy_image.setBackgroundResource(R.drawable.chutki_toy);

		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP removes any activities above an existing GiftPackingMain in the task,
				// and finish ends this one as well.
				Intent main = new Intent(ChutkiGiftMaker.this,GiftPackingMain.class);
				main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(main);
				finish();
			}
		});

		volume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two icons swap visibility so that only one of them shows. That visibility is
				// the only record of the mute choice, and onResume reads it.
				volume.setVisibility(View.INVISIBLE);
				mute.setVisibility(View.VISIBLE);
				stopService(new Intent(ChutkiGiftMaker.this,MyService.class));
			}
		});

		mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				volume.setVisibility(View.VISIBLE);
				mute.setVisibility(View.INVISIBLE);
				startService(new Intent(ChutkiGiftMaker.this,MyService.class));
			}
		});

		///////////////   ****************  left Buttons  **************** ////////////////

		left1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every left button runs the same steps: show and fade in the menu, set category,
				// then load all ten thumbnails of its set. Loading ten drawables can run out of
				// memory. The catch only logs, so the menu can keep some images from the previous
				// set while category already names the new one.
				try {
					menu2.setVisibility(View.VISIBLE);
					menu2.startAnimation(animationFadeIn);
					// Caps are category 2, so a thumbnail tap after this sets hair_full.
					category = 2;
					dress_1.setImageResource(R.drawable.chutkicap_1);
					dress_2.setImageResource(R.drawable.chutkicap_2);
					dress_3.setImageResource(R.drawable.chutkicap_3);
					dress_4.setImageResource(R.drawable.chutkicap_4);
					dress_5.setImageResource(R.drawable.chutkicap_5);
					dress_6.setImageResource(R.drawable.chutkicap_6);
					dress_7.setImageResource(R.drawable.chutkicap_7);
					dress_8.setImageResource(R.drawable.chutkicap_8);
					dress_9.setImageResource(R.drawable.chutkicap_9);
					dress_10.setImageResource(R.drawable.chutkicap_10);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});
		left2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					menu2.setVisibility(View.VISIBLE);
					menu2.startAnimation(animationFadeIn);
					// Dresses are category 3 and go to shirt_full.
					category = 3;
					dress_1.setImageResource(R.drawable.chutkidress_1);
					dress_2.setImageResource(R.drawable.chutkidress_2);
					dress_3.setImageResource(R.drawable.chutkidress_3);
					dress_4.setImageResource(R.drawable.chutkidress_4);
					dress_5.setImageResource(R.drawable.chutkidress_5);
					dress_6.setImageResource(R.drawable.chutkidress_6);
					dress_7.setImageResource(R.drawable.chutkidress_7);
					dress_8.setImageResource(R.drawable.chutkidress_8);
					dress_9.setImageResource(R.drawable.chutkidress_9);
					dress_10.setImageResource(R.drawable.chutkidress_10);

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		left4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					menu2.setVisibility(View.VISIBLE);
					menu2.startAnimation(animationFadeIn);
					// Gifts are category 1, the starting value, and go to pant_full.
					category = 1;
					dress_1.setImageResource(R.drawable.giftsbig1);
					dress_2.setImageResource(R.drawable.giftsbig2);
					dress_3.setImageResource(R.drawable.giftsbig3);
					dress_4.setImageResource(R.drawable.giftsbig4);
					dress_5.setImageResource(R.drawable.giftsbig5);
					dress_6.setImageResource(R.drawable.giftsbig6);
					dress_7.setImageResource(R.drawable.giftsbig7);
					dress_8.setImageResource(R.drawable.giftsbig8);
					dress_9.setImageResource(R.drawable.giftsbig9);
					dress_10.setImageResource(R.drawable.giftsbig10);
				}catch(OutOfMemoryError e){
						e.printStackTrace();
				}
			}
		});
		left5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					menu2.setVisibility(View.VISIBLE);
					menu2.startAnimation(animationFadeIn);
					// Balloons are category 5 and go to balloon_full.
					category = 5;

						dress_1.setImageResource(R.drawable.balloon1);
						dress_2.setImageResource(R.drawable.balloon2);
						dress_3.setImageResource(R.drawable.balloon3);
						dress_4.setImageResource(R.drawable.balloon4);
						dress_5.setImageResource(R.drawable.balloon5);
						dress_6.setImageResource(R.drawable.balloon6);
						dress_7.setImageResource(R.drawable.balloon7);
						dress_8.setImageResource(R.drawable.balloon8);
						dress_9.setImageResource(R.drawable.balloon9);
						dress_10.setImageResource(R.drawable.balloon10);

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});


		left6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					menu2.setVisibility(View.VISIBLE);
					menu2.startAnimation(animationFadeIn);
					// No branch tests for 6, so the final else in each thumbnail handler takes it
					// and sets tag_full.
					category = 6;

						dress_1.setImageResource(R.drawable.tag_1);
						dress_2.setImageResource(R.drawable.tag_2);
						dress_3.setImageResource(R.drawable.tag_3);
						dress_4.setImageResource(R.drawable.tag_4);
						dress_5.setImageResource(R.drawable.tag_5);
						dress_6.setImageResource(R.drawable.tag_6);
						dress_7.setImageResource(R.drawable.tag_7);
						dress_8.setImageResource(R.drawable.tag_8);
						dress_9.setImageResource(R.drawable.tag_9);
						dress_10.setImageResource(R.drawable.tag_10);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// close
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only hides the menu. category and the chosen layers stay as they are.
				menu2.setVisibility(View.INVISIBLE);

			}
		});


		// ///////////////////////////////////dress 1/////////////////////
		dress_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// All ten thumbnail handlers share this chain and differ only in the image
					// index. The image given to the layer must match what the left button loaded
					// into this thumbnail, so both lists have to change together. For example,
					// tapping dress_3 after the balloon button sets balloon_full to balloon3.
					if (category == 1){
						pant_full.setBackgroundResource(R.drawable.giftsbig1);
				}
					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_1);
					}
					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_1);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon1);
					}
					else {
							// Reached for any category other than 1 through 5, which includes 6
							// from the tag button.
							tag_full.setBackgroundResource(R.drawable.tag_1);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});
		// ///////////////////////////////////dress 2/////////////////////
		dress_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Same mapping as dress_1, using the second image of each set.
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig2);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_2);
					}
					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_2);
					}
					else if (category == 4){
						// no item for this category
					}
					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon2);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_2);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});
		// ///////////////////////////////////dress 3/////////////////////
		dress_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig3);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_3);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_3);
					}
					else if (category == 4){
						// no item for this category
					}
					else if (category == 5){
						balloon_full.setBackgroundResource(R.drawable.balloon3);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_3);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 4/////////////////////
		dress_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig4);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_4);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_4);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon4);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_4);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 5/////////////////////
		dress_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig5);
					}
					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_5);
					}
					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_5);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon5);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_5);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 6/////////////////////
		dress_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig6);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_6);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_6);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon6);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_6);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 7/////////////////////
		dress_7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig7);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_7);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_7);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon7);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_7);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 8/////////////////////
		dress_8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig8);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_8);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_8);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon8);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_8);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});
		// ///////////////////////////////////dress 9/////////////////////
		dress_9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig9);
					}
					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_9);
					}
					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_9);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon9);
					}

					else {
							tag_full.setBackgroundResource(R.drawable.tag_9);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		});

		// ///////////////////////////////////dress 10/////////////////////
		dress_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Uses the tenth image of each set, matching the last line of each left button
					// handler.
					if (category == 1){
							pant_full.setBackgroundResource(R.drawable.giftsbig10);
					}

					else if (category == 2){
							hair_full.setBackgroundResource(R.drawable.chutkicap_10);
					}

					else if (category == 3){
							shirt_full.setBackgroundResource(R.drawable.chutkidress_10);
					}
					else if (category == 4){
						// no item for this category
					}

					else if (category == 5){
							balloon_full.setBackgroundResource(R.drawable.balloon10);
					}

					else{
							tag_full.setBackgroundResource(R.drawable.tag_10);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}

			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// imgSave runs synchronously on the UI thread before the dialog appears, so the
				// file is already written or has failed when the spinner shows. The dialog and
				// timer only delay the result message.
				final boolean saved = imgSave();
				// Indeterminate and not cancelable, so the user waits out the whole countdown.
				ringProgressDialog = ProgressDialog.show(	ChutkiGiftMaker.this, "", "Saving Image ...", true);
				ringProgressDialog.setIcon(R.drawable.ic_launcher);
				ringProgressDialog.setCancelable(false);

				// Runs for 6000 ms with a tick every 1500 ms. onTick is empty, so only onFinish
				// has an effect.
				timer = new CountDownTimer(6000, 1500) {
					@Override
					public void onTick(long millisUntilFinished) {

					}
					@Override
					public void onFinish() {
						// saved is the result of the imgSave call above, captured as a final local
						// for this anonymous timer.
						Toast.makeText(
								ChutkiGiftMaker.this,
								saved ? "Successfully Image Saved in /sdcard/Christmas App/Christmas folder" : "Image not Saved",
								Toast.LENGTH_SHORT).show();
						ringProgressDialog.dismiss();
						timer.cancel();
					}
				}.start();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareImage();

			}
		});
	}
	private void progressdialogCall() {
		// Shows a loading dialog while a worker thread saves, then sleeps ten seconds. The empty
		// catch swallows any exception, so dismiss is always reached.
		final ProgressDialog progressDialog =  ProgressDialog.show(ChutkiGiftMaker.this, "", "Please Wait \nLoading...");
		new Thread() {
			public void run() {
				try {

					imgSave();
					sleep(10000);
				} catch (Exception e) {
				}
				progressDialog.dismiss();
			}
		}.start();
	}

	// 'Save Image' Button
	public boolean imgSave() {
		try {
			// The saved picture is whatever fullimages_dummy draws, captured through its drawing
			// cache. If the cache comes back null, compress below throws and the method returns
			// false.
			RelativeLayout view = (RelativeLayout) findViewById(R.id.fullimages_dummy);
			view.setDrawingCacheEnabled(true);
			Bitmap bitmap = view.getDrawingCache();
			// The pattern yields 14 digits, from year down to second. Two saves in the same second
			// get the same name, and the later one overwrites the earlier.
			Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			String strdate = formatter.format(new Date());
			// When storage is not mounted, imageFile keeps the path from an earlier save. On a
			// first save it is still null, the stream constructor throws, and the catch returns
			// false.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdCard = Environment.getExternalStorageDirectory();
				imageDir = new File(sdCard, "Bheem_Christmas App"
						+ "/"+ "Bheem_Christmas");
				if (!imageDir.exists()) {
					// The return value of mkdirs is ignored. If the folder cannot be made, opening
					// the stream fails and the method returns false.
					imageDir.mkdirs();
				}
				String file_path = imageDir.getAbsolutePath()
						+ File.separator + "Bheem_Christmas_"+strdate+".jpg";

				imageFile = new File(file_path);

			}
			// A plain FileOutputStream truncates any existing file with this name.
			FileOutputStream fout = new FileOutputStream(imageFile);
			// 85 is the JPEG quality on the 0 to 100 scale.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fout);
			// flush and close sit in separate try blocks, so close is still attempted when flush
			// fails.
			try {
				fout.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try {
				fout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			view.setDrawingCacheEnabled(false);
			return true;

		} catch (Exception e) {
			// Every failure is reduced to false for the caller's toast, and in that path the
			// drawing cache stays enabled.
			e.printStackTrace();
			return false;
		}
	}

	// 'ShareImage' Button
	public void ShareImage(){

		// performClick runs the save handler synchronously, including imgSave, so imageFile points
		// at the new file before the URI is built. It also shows the saving dialog, and the toast
		// appears six seconds later.
		save.performClick();

		uri = Uri.fromFile(imageFile);
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("image/*");
		// The empty subject and text are replaced by the later puts with the same keys.
		share.putExtra(Intent.EXTRA_SUBJECT, "");
		share.putExtra(Intent.EXTRA_TEXT, "");
		share.putExtra(Intent.EXTRA_SUBJECT,
				"Bheem_Christmas App");
		share.putExtra(
				Intent.EXTRA_TEXT,
				Html.fromHtml("Hi.. I am sending Bheem_Christmas App Image ..\n"
						+ "Please Visit for More ChhotaBheem Apps  : \n"+"https://more-apps.example/"));

		// A file URI to the saved JPEG is attached as the stream that the chosen app receives.
		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, "Share App Using .."));

	}

	// Adverts - interstatial ads
	private void interstatialAds() {
		// Builds and requests a new interstitial on each call. The listener shows the ad as soon
		// as loading completes.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener is attached right after loadAd starts the request. onAdLoaded fires once
		// loading completes, so the ad can still be shown.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}
	public void displayInterstitial() {
		// show is called only once an ad has loaded, so calling this earlier does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	// here is all activity and lifecycle
	@Override
	public void onPause() {
		super.onPause();
		// The music is tied to the screen being in front. It stops on every pause and starts again
		// on resume unless the mute icon shows.
		stopService(new Intent(this,MyService.class));
	}
	@Override
	public void onResume() {
		super.onResume();
		// The visible volume icon means sound is on. If the user muted, mute is visible instead
		// and the music stays off.
		if (volume.getVisibility() == View.VISIBLE) {
			startService(new Intent(this,MyService.class));
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending onFinish from running against this finished screen.
		if(timer != null){
			timer.cancel();
		}

		// Starts from the root layout so every background drawable in the screen is detached.
		unbindDrawables(findViewById(R.id.main_relative));
		// Only requests a collection; the runtime decides whether it happens.
		System.gc();
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * Walks the view tree depth first and clears each background drawable's callback so the
	 * drawable no longer refers back to its view.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Children are visited before removeAllViews. Removing them first would make getChildCount
		// zero and skip their drawables.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onBackPressed() {
		// Back is replaced by a confirmation dialog that cannot be cancelled by tapping outside or
		// pressing back, so the user must answer Yes or No.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setCancelable(false);
		alertDialog.setMessage("Do you want to exit ?");
		alertDialog.setPositiveButton("Yes ",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						// Starts an ad request, then opens GiftPackingMain without CLEAR_TOP and
						// finishes this screen.
						interstatialAds();
						Intent moveHome = new Intent(getApplicationContext(),
								GiftPackingMain.class);
						startActivity(moveHome);
						finish();
					}
				});
		// No has an empty handler; the button's default behavior only closes the dialog and leaves
		// the screen as it was.
		alertDialog.setNegativeButton("No",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
					}
				});
		alertDialog.create().show();
	}
}
