/*
 * Runs a gift-matching drag-and-drop game: an intro video plays, then an audio clip, and only when
 * that clip ends can the seven shuffled gifts be dragged onto seven fixed slots. onCreate must
 * look up the views before backgroundImages shuffles the shared index list, and setTagImages reads
 * that same list, so these steps run in a fixed order. Touching a gift starts a drag that carries
 * the gift's letter tag. On a drop, onDrag passes that letter to seven validators; the one owning
 * the letter checks the target slot and, on a match, fills the slot and raises count.
 * validateCount shows a closing screen at seven matches and returns to MainPage when its audio
 * ends.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Acts as the touch listener of the seven gifts and the drag listener of those gifts and the seven
 * slots, so one onTouch and one onDrag serve all of them.
 */
public class FinalGame extends Activity implements  View.OnDragListener, View.OnTouchListener{

	/**
	 * mediaPlayer5 plays the clip that follows the video and holds the game locked while it plays;
	 * mediaPlayer6 is created only when all seven gifts are placed, so it stays null until then.
	 */
	MediaPlayer mediaPlayer5, mediaPlayer6;
	/**
	 * btnPause5 and btnResume5 control the intro video and are hidden once it ends; btnHome is
	 * made visible with the game area and with the closing screen.
	 */
	Button btnHome, btnPause5, btnResume5;
	VideoView myVideos5;
	/**
	 * relatXmas and imgMerry make up the closing screen that validateCount shows at seven matches.
	 */
	RelativeLayout relatXmas;
	ImageView imgMerry;
	/**
	 * linear1 and dragLayout form the game area; it is shown but disabled while the post-video
	 * clip plays, and enabled when that clip ends.
	 */
	LinearLayout linear1;
	/**
	 * Built anew in interstatialAds each time the user confirms exit, and null before that.
	 */
	private InterstitialAd interstitial;
	
	/**
	 * The seven draggable gifts: gift i shows image_list[list.get(i)] and carries tag
	 * name_list[list.get(i)], so both its picture and its letter follow the shuffle.
	 */
	ImageView[] dragImages=new ImageView[7];
	/**
	 * The seven slots in fixed order: slots 0 to 6 carry tags a to g and show guess_gift_11 to
	 * guess_gift_77, and a gift belongs in the slot whose tag equals its own.
	 */
	ImageView[] dropImages=new ImageView[7];
	LinearLayout dragLayout;

	/**
	 * Holds the array that getImg returned. backgroundImages also points image_list at it, so
	 * every later image_list lookup yields gift_ drawables rather than the guess_gift_ ones from
	 * the field initializer.
	 */
	int[] Images;

	// this is the array to store the imageIDs
	int image_list[] = new int[] { R.drawable.guess_gift_11,
			R.drawable.guess_gift_11, R.drawable.guess_gift_22,
			R.drawable.guess_gift_33, R.drawable.guess_gift_44,
			R.drawable.guess_gift_55, R.drawable.guess_gift_66,
			R.drawable.guess_gift_77 };

	// this variable will keep the count of completed images.
	int count = 0;

	// store the name of imageID in array
	String[] name_list = { "a", "a", "b", "c", "d", "e", "f", "g" };

	// dataTag for clipData
	String tag, tag2;

	/**
	 * Rebuilt on every onTouch call from the gift whose tag matches the touched view.
	 */
	View.DragShadowBuilder myShadow;

	// the imageID list will act as a key to fetch the object from name-List.
	ArrayList<Integer> list;

	/**
	 * Random pick from 0 to 5 that is handed to getImg; 0 falls to its default branch.
	 */
	int value;
	int[] list1;
	
	FirebaseAnalytics firebaseAnalytics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finalgame);
		
		// Logs one SELECT_CONTENT event each time the activity is created, with an item id, item
		// name and content type that identify this screen.
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, "BheemChristmas");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Finalgame");
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
				params);
		
		// The order matters: getId fills dragImages and dropImages, backgroundImages builds list,
		// and setTagImages and the listener setup then read both, so running a later step first
		// would hit null array entries or a null list.
		getId();
		backgroundImages();
		setTagImages();
		setDragImages();
		setTouchImages();

		// The video is addressed as a raw resource of this package through an android.resource URI
		// built from the package name and the resource id.
		myVideos5.setVideoURI(Uri.parse("android.resource://"
				+ getPackageName() + "/" + R.raw.video5));
		myVideos5.start();
		mediaPlayer5 = MediaPlayer.create(this, R.raw.audio5);
		// When the video ends, the clip starts and the game area appears but stays disabled, so no
		// gift can be dragged while the clip plays.
		myVideos5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer5.start();
				
				linear1.setEnabled(false);
				dragLayout.setEnabled(false);
				// A disabled layout still passes touches to its children, so each gift is disabled.
				for (ImageView gift : dragImages) {
					gift.setEnabled(false);
				}
				
				// The video view is removed and both video buttons are hidden, because nothing is
				// left to pause or resume.
				myVideos5.setVisibility(View.GONE);
				linear1.setVisibility(View.VISIBLE);
				dragLayout.setVisibility(View.VISIBLE);
				btnHome.setVisibility(View.VISIBLE);
				btnPause5.setVisibility(View.INVISIBLE);
				btnResume5.setVisibility(View.INVISIBLE);

			}
		});
		// When the clip ends, the same views are made visible (they already are if the video path
		// ran first), and the layouts and every gift are enabled, which opens the game.
		mediaPlayer5.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer5.stop();
				myVideos5.setVisibility(View.GONE);
				btnPause5.setVisibility(View.INVISIBLE);
				btnResume5.setVisibility(View.INVISIBLE);
				
				dragLayout.setVisibility(View.VISIBLE);
				linear1.setVisibility(View.VISIBLE);
				btnHome.setVisibility(View.VISIBLE);
				
				dragLayout.setEnabled(true);
				linear1.setEnabled(true);
				for (ImageView gift : dragImages) {
					gift.setEnabled(true);
				}

			}
		});
	}
	
	// set touch listener to the dragImage
	private void setTouchImages() {
		// Only the gifts get a touch listener; slots are drop targets only and never start a drag.
		dragImages[0].setOnTouchListener(this);
		dragImages[1].setOnTouchListener(this);
		dragImages[2].setOnTouchListener(this);
		dragImages[3].setOnTouchListener(this);
		dragImages[4].setOnTouchListener(this);
		dragImages[5].setOnTouchListener(this);
		dragImages[6].setOnTouchListener(this);
	}

	// set dragListener to the drag and drop images.
	private void setDragImages() {
		// Gifts get the drag listener too, so a drop on a gift reaches onDrag; there, no validator
		// matches a gift's id, and the drop changes nothing.
		dragImages[0].setOnDragListener(this);
		dragImages[1].setOnDragListener(this);
		dragImages[2].setOnDragListener(this);
		dragImages[3].setOnDragListener(this);
		dragImages[4].setOnDragListener(this);
		dragImages[5].setOnDragListener(this);
		dragImages[6].setOnDragListener(this);

		// Each slot answers ACTION_DRAG_STARTED with true through onDrag, and the framework needs
		// that answer before it delivers the later DROP event to the slot.
		dropImages[0].setOnDragListener(this);
		dropImages[1].setOnDragListener(this);
		dropImages[2].setOnDragListener(this);
		dropImages[3].setOnDragListener(this);
		dropImages[4].setOnDragListener(this);
		dropImages[5].setOnDragListener(this);
		dropImages[6].setOnDragListener(this);
	}

	// setting dataTag to the appropriate image.
	private void setTagImages() {
		
		// Gift tags use the shuffled values 1 to 7 as indices into name_list, which gives each
		// gift a distinct letter; for example, list.get(0) = 3 gives gift 0 the tag c. list must
		// already exist, so backgroundImages runs first.
		dragImages[0].setTag(name_list[list.get(0)]);
		dragImages[1].setTag(name_list[list.get(1)]);
		dragImages[2].setTag(name_list[list.get(2)]);
		dragImages[3].setTag(name_list[list.get(3)]);
		dragImages[4].setTag(name_list[list.get(4)]);
		dragImages[5].setTag(name_list[list.get(5)]);
		dragImages[6].setTag(name_list[list.get(6)]);

		// Slot tags are string literals with the same text as name_list's entries, and Java
		// interns equal literals into one object; the validators compare tags with ==, and a match
		// depends on that shared object.
		dropImages[0].setTag("a");
		dropImages[1].setTag("b");
		dropImages[2].setTag("c");
		dropImages[3].setTag("d");
		dropImages[4].setTag("e");
		dropImages[5].setTag("f");
		dropImages[6].setTag("g");
	}

	// setting the images to the imageView
	private void backgroundImages() {

		// list holds 1 to 7, so entry 0 of name_list and of image_list is never read; after the
		// shuffle below, list is a permutation of those seven values.
		list = new ArrayList<Integer>(7);
		for (int i = 1; i <= 7; i++) {
			list.add(i);
		
		}

		try {

			// method to randomise the list.
			Collections.shuffle(list);

			// nextInt(6) yields a value from 0 to 5, which selects a branch in getImg.
			Random r = new Random();
			value = r.nextInt(6);

			Images = getImg(value);
			// From here on, image_list holds the gift_ pictures; the validators read it to fill a
			// slot with the placed gift's picture.
			image_list = Images;

			// Gift i shows image_list[list.get(i)]; with list [3,7,1,5,2,6,4], gift 0 shows
			// gift_33 and belongs in slot 2, and gift 1 shows gift_77 and belongs in slot 6.
			dragImages[0].setImageResource(image_list[list.get(0)]);
			dragImages[1].setImageResource(image_list[list.get(1)]);
			dragImages[2].setImageResource(image_list[list.get(2)]);
			dragImages[3].setImageResource(image_list[list.get(3)]);
			dragImages[4].setImageResource(image_list[list.get(4)]);
			dragImages[5].setImageResource(image_list[list.get(5)]);
			dragImages[6].setImageResource(image_list[list.get(6)]);

			// Slots keep a fixed order and show guess_gift outlines until a matching gift's
			// picture replaces one.
			dropImages[0].setImageResource(R.drawable.guess_gift_11);
			dropImages[1].setImageResource(R.drawable.guess_gift_22);
			dropImages[2].setImageResource(R.drawable.guess_gift_33);
			dropImages[3].setImageResource(R.drawable.guess_gift_44);
			dropImages[4].setImageResource(R.drawable.guess_gift_55);
			dropImages[5].setImageResource(R.drawable.guess_gift_66);
			dropImages[6].setImageResource(R.drawable.guess_gift_77);

		} catch (OutOfMemoryError e) {
			// An OutOfMemoryError during any setImageResource call is only printed, and every gift
			// or slot after the failing call is left without the picture assigned here.
			e.printStackTrace();

		}
	}

	private void getId() {
		// The ids come from activity_finalgame: dragImage1 to dragImage7 fill gift indices 0 to 6,
		// and imageview1 to imageview7 fill slots 0 to 6, the pairing the validators rely on.
		myVideos5 = (VideoView) findViewById(R.id.myVideos5);
		btnPause5 = (Button) findViewById(R.id.btnPause5);
		btnResume5 = (Button) findViewById(R.id.btnResume5);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		dragLayout = (LinearLayout) findViewById(R.id.dragLayout);
		
		dragImages[0] = (ImageView) findViewById(R.id.dragImage1);
		dragImages[1] = (ImageView) findViewById(R.id.dragImage2);
		dragImages[2] = (ImageView) findViewById(R.id.dragImage3);
		dragImages[3] = (ImageView) findViewById(R.id.dragImage4);
		dragImages[4] = (ImageView) findViewById(R.id.dragImage5);
		dragImages[5] = (ImageView) findViewById(R.id.dragImage6);
		dragImages[6] = (ImageView) findViewById(R.id.dragImage7);

		dropImages[0] = (ImageView) findViewById(R.id.imageview1);
		dropImages[1] = (ImageView) findViewById(R.id.imageview2);
		dropImages[2] = (ImageView) findViewById(R.id.imageview3);
		dropImages[3] = (ImageView) findViewById(R.id.imageview4);
		dropImages[4] = (ImageView) findViewById(R.id.imageview5);
		dropImages[5] = (ImageView) findViewById(R.id.imageview6);
		dropImages[6] = (ImageView) findViewById(R.id.imageview7);

		imgMerry = (ImageView) findViewById(R.id.imgMerry);
		relatXmas = (RelativeLayout) findViewById(R.id.relatXmas);

		// Pause hides itself and shows resume, and resume does the reverse, so only one of the two
		// buttons shows at a time while the video runs.
		btnPause5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myVideos5.pause();
				btnResume5.setVisibility(View.VISIBLE);
				btnPause5.setVisibility(View.INVISIBLE);
				btnResume5
						.setBackgroundResource(R.drawable.play);

			}
		});
		btnResume5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myVideos5.start();
				btnPause5.setVisibility(View.VISIBLE);
				btnResume5.setVisibility(View.INVISIBLE);
				btnPause5
						.setBackgroundResource(R.drawable.pause);

			}
		});

		// Home starts MainPage and finishes this activity, so it does not remain on the back
		// stack.
		btnHome=(Button)findViewById(R.id.btnHome);
		btnHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(getApplicationContext(),MainPage.class);
				startActivity(i);
				finish();
			}
		});
	}

	// Return images[] according to the random value.
	private int[] getImg(int value) {
		// Every branch, default included, returns the same eight drawables: gift_11 twice, then
		// gift_22 to gift_77. Index 0 only fills the slot that list values, which run from 1 to 7,
		// never reach.
		switch (value) {
		case 1:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		case 2:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		case 3:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		case 4:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		case 5:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		case 6:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };

		default:
			return new int[] { R.drawable.gift_11, R.drawable.gift_11,
					R.drawable.gift_22, R.drawable.gift_33,
					R.drawable.gift_44, R.drawable.gift_55,
					R.drawable.gift_66, R.drawable.gift_77 };
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Each touch event on an enabled gift lands here and starts a drag that carries the gift's
		// letter as plain text under the label TAG.
		tag = view.getTag().toString();
		ClipData data = ClipData.newPlainText("TAG", tag);

		// Gift tags are distinct, so this chain finds the gift whose tag matches, which is the
		// touched view itself, and the final else covers gift 6; for example, tag c with
		// list.get(0) = 3 builds the shadow from gift 0.
		if (tag.equals(name_list[list.get(0)])) {
			myShadow = new View.DragShadowBuilder(dragImages[0]);
			
		} else if (tag.equals(name_list[list.get(1)])) {
			myShadow = new View.DragShadowBuilder(dragImages[1]);
			
		} else if (tag.equals(name_list[list.get(2)])) {
			myShadow = new View.DragShadowBuilder(dragImages[2]);
			
		} else if (tag.equals(name_list[list.get(3)])) {
			myShadow = new View.DragShadowBuilder(dragImages[3]);
			
		} else if (tag.equals(name_list[list.get(4)])) {
			myShadow = new View.DragShadowBuilder(dragImages[4]);
			
		}else if(tag.equals(name_list[list.get(5)])){
			myShadow = new View.DragShadowBuilder(dragImages[5]);
			
		}
		else {
			myShadow = new View.DragShadowBuilder(dragImages[6]);
			
		}

		// No local state is passed, so onDrag recovers the letter only from the clip data;
		// returning false leaves the touch event unconsumed.
		view.startDrag(data, myShadow, null, 0);
		return false;
	}

	@Override
	public boolean onDrag(View view, DragEvent event) {

		// STARTED and LOCATION break to the final return true, which keeps the view receiving
		// events for this drag; unlisted actions return false.
		switch (event.getAction()) {

		case DragEvent.ACTION_DRAG_STARTED:
		case DragEvent.ACTION_DRAG_LOCATION:
			break;

		// ENTERED, EXITED and ENDED only redraw the view, because no highlight state is kept.
		case DragEvent.ACTION_DRAG_EXITED:
			view.invalidate();
			return true;

		case DragEvent.ACTION_DRAG_ENTERED:
			view.invalidate();
			return true;

		case DragEvent.ACTION_DRAG_ENDED:
			view.invalidate();
			return true;

		// tag2 holds the dropped gift's letter. All seven validators run, but only the one whose
		// gift owns that letter goes further, and it can match at most one slot id, so one drop
		// adds at most one to count.
		case DragEvent.ACTION_DROP:
			tag2 = event.getClipData()
					.getItemAt(0).getText()
					.toString();

			view.invalidate();
			validationImage1(view);
			validationImage2(view);
			validationImage3(view);
			validationImage4(view);
			validationImage5(view);
			validationImage6(view);
			validationImage7(view);

			break;

		default:
			return false;
		}
		return true;
	}

	/**
	 * Handles drops of gift 0. The letter must be gift 0's, the target must be one of the seven
	 * slot ids, and gift 0's tag must be the same object as that slot's tag; with list.get(0) = 3
	 * the letter is c, so only a drop on imageview3 (slot 2) passes.
	 */
	private void validationImage1(View view) {

		if (tag2.equals(name_list[list.get(0)])) {

			if (view == findViewById(R.id.imageview1)) {
				// On a match, gift 0 is hidden and disabled so it cannot start another drag, slot
				// 0 takes the gift's picture and is disabled, count rises by one, and
				// validateCount checks for the end.
				if (dragImages[0].getTag() == dropImages[0]
						.getTag()) {
					dragImages[0].setVisibility(View.INVISIBLE);
					dropImages[0].setImageResource(image_list[list.get(0)]);

					dropImages[0].setEnabled(false);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			// The remaining branches repeat the check for the other slots; only the slot whose tag
			// is the same object as gift 0's tag can pass.
			if (view == findViewById(R.id.imageview2)) {
				if (dragImages[0].getTag() == dropImages[1]
						.getTag()) {
					// The gift ends INVISIBLE, so it keeps its space in the layout while hidden,
					// and it is disabled so it receives no further touches.
					dragImages[0].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview3)) {
				if (dragImages[0].getTag() == dropImages[2]
						.getTag()) {
					dragImages[0].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview4)) {
				if (dragImages[0].getTag() == dropImages[3]
						.getTag()) {
					dragImages[0].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview5)) {
				if (dragImages[0].getTag() == dropImages[4]
						.getTag()) {
					dragImages[0].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview6)) {
				if (dragImages[0].getTag() == dropImages[5]
						.getTag()) {
					dragImages[0].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview7)) {
				if (dragImages[0].getTag() == dropImages[6]
						.getTag()) {
					dragImages[0].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(0)]);
					dragImages[0].setVisibility(View.INVISIBLE);
					dragImages[0].setEnabled(false);

					count++;
					validateCount();
				}
			}
		}

	}

	/**
	 * At seven matches the closing screen replaces the game views and audio6 plays; when audio6
	 * completes, MainPage opens and this activity finishes. Any other count does nothing.
	 */
	private void validateCount() {
		if (count == 7) {
			relatXmas.setVisibility(View.VISIBLE);
			relatXmas.setBackgroundResource(R.drawable.promo);
			imgMerry.setVisibility(View.VISIBLE);
			btnHome.setVisibility(View.VISIBLE);
			myVideos5.setVisibility(View.GONE);
			linear1.setVisibility(View.GONE);
			dragLayout.setVisibility(View.GONE);
			// mediaPlayer6 is created only here, which is why onDestroy checks it for null.
			mediaPlayer6 = MediaPlayer.create(this, R.raw.audio6);
			mediaPlayer6.start();

			mediaPlayer6.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer arg0) {
					mediaPlayer6.stop();

					Intent i = new Intent(getApplicationContext(),
							MainPage.class);
					startActivity(i);
					finish();

				}

			});
		}
	}

	/**
	 * Same checks as validationImage1, applied to gift 1 and its letter name_list[list.get(1)]; on
	 * a match only the gift is disabled, and the slot stays enabled.
	 */
	private void validationImage2(View view) {

		if (tag2.equals(name_list[list.get(1)])) {

			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[1].getTag() == dropImages[0]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview2)) {
				if (dragImages[1].getTag() == dropImages[1]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview3)) {
				if (dragImages[1].getTag() == dropImages[2]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview4)) {
				if (dragImages[1].getTag() == dropImages[3]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview5)) {
				if (dragImages[1].getTag() == dropImages[4]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview6)) {
				if (dragImages[1].getTag() == dropImages[5]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview7)) {
				if (dragImages[1].getTag() == dropImages[6]
						.getTag()) {
					dragImages[1].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(1)]);
					dragImages[1].setVisibility(View.INVISIBLE);
					dragImages[1].setEnabled(false);

					count++;
					validateCount();
				}
			}
		}

	}

	/**
	 * Same pattern for gift 2, whose letter is name_list[list.get(2)]; with list.get(2) = 1 the
	 * letter is a, so only imageview1 (slot 0) passes.
	 */
	private void validationImage3(View view) {

		if (tag2.equals(name_list[list.get(2)])) {

			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[2].getTag() == dropImages[0]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview2)) {
				if (dragImages[2].getTag() == dropImages[1]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview3)) {
				if (dragImages[2].getTag() == dropImages[2]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview4)) {
				if (dragImages[2].getTag() == dropImages[3]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview5)) {
				if (dragImages[2].getTag() == dropImages[4]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview6)) {
				if (dragImages[2].getTag() == dropImages[5]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview7)) {
				if (dragImages[2].getTag() == dropImages[6]
						.getTag()) {
					dragImages[2].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(2)]);
					dragImages[2].setVisibility(View.INVISIBLE);
					dragImages[2].setEnabled(false);

					count++;
					validateCount();
				}
			}
		}

	}

	/**
	 * Same pattern for gift 3, whose letter is name_list[list.get(3)]; a match hides and disables
	 * the gift and fills the slot with image_list[list.get(3)].
	 */
	private void validationImage4(View view) {

		if (tag2.equals(name_list[list.get(3)])) {

			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[3].getTag() == dropImages[0]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview2)) {
				if (dragImages[3].getTag() == dropImages[1]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview3)) {
				if (dragImages[3].getTag() == dropImages[2]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview4)) {
				if (dragImages[3].getTag() == dropImages[3]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview5)) {
				if (dragImages[3].getTag() == dropImages[4]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview6)) {
				if (dragImages[3].getTag() == dropImages[5]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
			if (view == findViewById(R.id.imageview7)) {
				if (dragImages[3].getTag() == dropImages[6]
						.getTag()) {
					dragImages[3].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(3)]);
					dragImages[3].setVisibility(View.INVISIBLE);
					dragImages[3].setEnabled(false);

					count++;
					validateCount();
				}
			}
		}

	}

	/**
	 * Same checks for gift 4. On a match the gift is set GONE, which removes it from the layout,
	 * and it stays enabled; a GONE view is neither drawn nor touched, so it cannot start another
	 * drag.
	 */
	private void validationImage5(View view) {
		
		if (tag2.equals(name_list[list.get(4)])) {
			
			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[4].getTag() == dropImages[0]
						.getTag()) {
					dragImages[4].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(4)]);
					count++;
					validateCount();
				}
			}
			 if(view==findViewById(R.id.imageview2)){
				if(dragImages[4].getTag()==dropImages[1].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(4)]);
					
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview3)){
				if(dragImages[4].getTag()==dropImages[2].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(4)]);
				
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview4)){
				if(dragImages[4].getTag()==dropImages[3].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(4)]);
				
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview5)){
				if(dragImages[4].getTag()==dropImages[4].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(4)]);
				
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview6)){
				if(dragImages[4].getTag()==dropImages[5].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(4)]);
				
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview7)){
				if(dragImages[4].getTag()==dropImages[6].getTag()){
					dragImages[4].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(4)]);
					
					count++;
					validateCount();
					}
			}
		}
		
	}

	/**
	 * Same checks for gift 5, whose letter is name_list[list.get(5)]; a match sets the gift GONE
	 * and fills the matching slot with image_list[list.get(5)].
	 */
	private void validationImage6(View view){
		
		
		if(tag2.equals(name_list[list.get(5)])){		
			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[5].getTag() == dropImages[0]
						.getTag()) {
					dragImages[5].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
				}
			}
			 if(view==findViewById(R.id.imageview2)){
				if(dragImages[5].getTag()==dropImages[1].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(5)]);
					
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview3)){
				if(dragImages[5].getTag()==dropImages[2].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview4)){
				if(dragImages[5].getTag()==dropImages[3].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview5)){
				if(dragImages[5].getTag()==dropImages[4].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview6)){
				if(dragImages[5].getTag()==dropImages[5].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview7)){
				if(dragImages[5].getTag()==dropImages[6].getTag()){
					dragImages[5].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(5)]);
					count++;
					validateCount();
					}
			}
		}
			
	}
	
	/**
	 * Same checks for gift 6, whose letter is name_list[list.get(6)]; this is the gift that
	 * onTouch's final else branch builds the shadow from.
	 */
	private void validationImage7(View view){
		
		
		if(tag2.equals(name_list[list.get(6)])){		
			if (view == findViewById(R.id.imageview1)) {
				if (dragImages[6].getTag() == dropImages[0]
						.getTag()) {
					dragImages[6].setVisibility(View.GONE);
					dropImages[0].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
				}
			}
			 if(view==findViewById(R.id.imageview2)){
				if(dragImages[6].getTag()==dropImages[1].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[1].setImageResource(image_list[list.get(6)]);
					
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview3)){
				if(dragImages[6].getTag()==dropImages[2].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[2].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview4)){
				if(dragImages[6].getTag()==dropImages[3].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[3].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview5)){
				if(dragImages[6].getTag()==dropImages[4].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[4].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview6)){
				if(dragImages[6].getTag()==dropImages[5].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[5].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
					}
			}
			if(view==findViewById(R.id.imageview7)){
				if(dragImages[6].getTag()==dropImages[6].getTag()){
					dragImages[6].setVisibility(View.GONE);
					dropImages[6].setImageResource(image_list[list.get(6)]);
					count++;
					validateCount();
					}
			}
		}
			
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly: the dialog is not cancelable, so Back and outside
		// taps leave it open, and only its buttons dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage("Do you want to exit ?");

		builder.setPositiveButton("Yes ",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The ad request starts just before MainPage opens and this activity
						// finishes; because loading is asynchronous, the ad can show only later,
						// from onAdLoaded.
						interstatialAds();

						Intent i = new Intent(getApplicationContext(),
								MainPage.class);
						startActivity(i);
						finish();

					}
				});

		// No has an empty handler, so the dialog closes and the game continues in its current
		// state.
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	/**
	 * Creates a new InterstitialAd on each call, requests an ad, and shows it from onAdLoaded
	 * through displayInterstitial.
	 */
	private void interstatialAds() {

		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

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
	 * show() runs only if isLoaded() is true, so a call made before loading finishes does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	public void onDestroy() {
		// Releasing the players also stops audio6 from reopening MainPage after the user left.
		mediaPlayer5.release();
		if (mediaPlayer6 != null) {
			mediaPlayer6.release();
		}
		super.onDestroy();
		// System.gc and CleanUpMemory only ask the runtime to collect, and the runtime may ignore
		// those requests.
		System.gc();
		CleanUpMemory();

	}

	/**
	 * Static, so it needs no instance; it asks the runtime to run pending finalizers, then
	 * requests garbage collection twice.
	 */
	public static void CleanUpMemory() {

		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}

	/**
	 * Calls only the superclass method and adds no behavior of its own.
	 */
	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * Walks the view tree depth first, detaching each background drawable's callback; each group's
	 * children are visited before removeAllViews empties that group.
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
}
