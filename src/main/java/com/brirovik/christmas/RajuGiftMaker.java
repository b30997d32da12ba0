/*
 * A landscape screen for dressing a toy picture and wrapping a gift. Five category buttons fill a
 * ten-slot picker panel with one picture set and store a category code in the field i. Tapping a
 * slot reads i and sets the matching layer view drawn over the toy. Save renders the layered
 * layout to a JPEG on external storage, and share saves first and then sends that file. Background
 * music runs in MyService, which the mute icons and the pause and resume callbacks stop and
 * restart, and Back asks for confirmation before loading an interstitial ad and opening
 * GiftPackingMain.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import java.text.SimpleDateFormat;
import java.util.Date;

public class RajuGiftMaker extends Activity {
    Bundle recievedBundle;

    /**
     * The category buttons are left1, left2, left4, left5 and left6. Each one fills the ten dress_
     * slots with one picture set and sets i. save writes the picture, and share is hidden in
     * onCreate.
     */
    Button left1, left2, left4, left5, left6, save, share;
    /**
     * dress_1 to dress_10 are the picker slots inside menu2. The *_full views are the layers drawn
     * over toy_image. volume and mute are two icons, and the handlers keep exactly one of them
     * visible; onResume reads that to know whether music is muted.
     */
    ImageView home, dress_1, dress_2, dress_3, dress_4, dress_5, dress_6, dress_7, dress_8, dress_9, dress_10,
            toy_image, hair_full, shirt_full, pant_full, shoe_full, balloon_full, tag_full, close,
            volume, mute;
    RelativeLayout menu2;
    Animation animationFadeIn, animationFadeIn2;
    int value;
    /**
     * Category code written by the category buttons and read by every slot handler. 1 sends gift
     * boxes to pant_full, 2 sends caps to hair_full, 3 sends shirts to shirt_full, 5 sends
     * balloons to balloon_full, and any value other than 1 to 5 sends tags to tag_full. It starts
     * at 1.
     */
    int i = 1;

    private InterstitialAd interstitial;

    /**
     * Image file written by the latest imgSave that found storage mounted. ShareImage builds its
     * Uri from it, so it must be set before sharing.
     */
    File f;

    Uri uri;

    /**
     * Folder that holds the saved images. imgSave creates it with all missing parents the first
     * time it is absent.
     */
    File file;

    /**
     * Set by the save handler and dismissed from the timer's onFinish.
     */
    ProgressDialog ringProgressDialog;

    /**
     * Created on each save tap. onDestroy cancels it so that onFinish cannot run after the
     * activity is gone.
     */
    CountDownTimer timer;

    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those lookups search this layout.
        setContentView(R.layout.giftpacking);

        // Fixes the screen to landscape whatever the device's rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"BheemChristmasApp");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"RajuDress");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"image");
        // Logs one select-content analytics event each time onCreate runs, with a fixed item id,
        // item name and content type.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);


        toy_image = (ImageView) findViewById(R.id.image_full);

        hair_full = (ImageView) findViewById(R.id.hair_full);
        shirt_full = (ImageView) findViewById(R.id.shirt_full);
        pant_full = (ImageView) findViewById(R.id.pant_full);

        shoe_full = (ImageView) findViewById(R.id.shoe_full);
        balloon_full = (ImageView) findViewById(R.id.balloon_full);
        tag_full = (ImageView) findViewById(R.id.tag_full);


        //LEFT STRIPE
        volume = (ImageView) findViewById(R.id.music);
        mute = (ImageView) findViewById(R.id.music_mute);

        left1 = (Button) findViewById(R.id.pants);
        left2 = (Button) findViewById(R.id.hairs);

        left4 = (Button) findViewById(R.id.shoe);
        left5 = (Button) findViewById(R.id.balloon);
        left6 = (Button) findViewById(R.id.tag);


        // Which picture set a button loads is decided by its click handler, not by its id or
        // thumbnail. For example, left1 (id pants) shows thumb_cap and loads the caps that end up
        // in hair_full.
        left1.setBackgroundResource(R.drawable.thumb_cap);
        left2.setBackgroundResource(R.drawable.thumb_shirt);

        left4.setBackgroundResource(R.drawable.thumb_box);
        left5.setBackgroundResource(R.drawable.thumb_balloon);
        left6.setBackgroundResource(R.drawable.thumb_tag);

        save = (Button) findViewById(R.id.save);
        share = (Button) findViewById(R.id.share);

        // Share starts hidden, and no code in this class shows it again.
        share.setVisibility(View.GONE);

        //side bar - dress
        home = (ImageView) findViewById(R.id.home);
        dress_1 = (ImageView) findViewById(R.id.dress_1);
        dress_2 = (ImageView) findViewById(R.id.dress_2);
        dress_3 = (ImageView) findViewById(R.id.dress_3);
        dress_4 = (ImageView) findViewById(R.id.dress_4);
        dress_5 = (ImageView) findViewById(R.id.dress_5);
        dress_6 = (ImageView) findViewById(R.id.dress_6);
        dress_7 = (ImageView) findViewById(R.id.dress_7);
        dress_8 = (ImageView) findViewById(R.id.dress_8);
        dress_9 = (ImageView) findViewById(R.id.dress_9);
        dress_10 = (ImageView) findViewById(R.id.dress_10);

        menu2 = (RelativeLayout) findViewById(R.id.menu_2);
        // The picker panel starts hidden. Every category button shows it and fades it in, and the
        // close icon hides it.
        menu2.setVisibility(View.INVISIBLE);


        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animationFadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        // Starts the music as the screen opens. onResume starts it again while the volume icon is
        // visible, and a second start on a running service only delivers another start command.
        startService(new Intent(RajuGiftMaker.this, MyService.class));

        close = (ImageView) findViewById(R.id.close);

        // Base picture that all the *_full layers sit on. The layers stay empty until a slot is
        // tapped.
        toy_image.setBackgroundResource(R.drawable.rajutoy);

        home.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent it = new Intent(RajuGiftMaker.this, GiftPackingMain.class);
                // If GiftPackingMain is already in the task, CLEAR_TOP removes the activities
                // above it, and finish then removes this screen as well.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
            }
        });
        volume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding volume and showing mute marks the music as muted. onResume checks that
                // mark before it restarts the service.
                volume.setVisibility(View.INVISIBLE);
                mute.setVisibility(View.VISIBLE);
                stopService(new Intent(RajuGiftMaker.this, MyService.class));
            }
        });
        mute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unmutes: swaps the icons back and starts the service right away, not waiting for
                // a resume.
                volume.setVisibility(View.VISIBLE);
                mute.setVisibility(View.INVISIBLE);
                startService(new Intent(RajuGiftMaker.this, MyService.class));
            }
        });


        left1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);
                    // i is set before the images load. If an OutOfMemoryError stops the loading
                    // partway, slot taps already apply caps even though some slots still show the
                    // old set.
                    i = 2;
                    dress_1.setImageResource(R.drawable.rajucaps_1);
                    dress_2.setImageResource(R.drawable.rajucaps_2);
                    dress_3.setImageResource(R.drawable.rajucaps_3);
                    dress_4.setImageResource(R.drawable.rajucaps_4);
                    dress_5.setImageResource(R.drawable.rajucaps_5);
                    dress_6.setImageResource(R.drawable.rajucaps_6);
                    dress_7.setImageResource(R.drawable.rajucaps_7);
                    dress_8.setImageResource(R.drawable.rajucaps_8);
                    dress_9.setImageResource(R.drawable.rajucaps_9);
                    dress_10.setImageResource(R.drawable.rajucaps_10);

                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }
            }
        });


        left2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);
                    // Code 3 sends shirts to shirt_full.
                    i = 3;

                    dress_1.setImageResource(R.drawable.rajushirt_1);
                    dress_2.setImageResource(R.drawable.rajushirt_2);
                    dress_3.setImageResource(R.drawable.rajushirt_3);
                    dress_4.setImageResource(R.drawable.rajushirt_4);
                    dress_5.setImageResource(R.drawable.rajushirt_5);
                    dress_6.setImageResource(R.drawable.rajushirt_6);
                    dress_7.setImageResource(R.drawable.rajushirt_7);
                    dress_8.setImageResource(R.drawable.rajushirt_8);
                    dress_9.setImageResource(R.drawable.rajushirt_9);
                    dress_10.setImageResource(R.drawable.rajushirt_10);
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }

            }
        });

        left4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);
                    // Code 1 sends gift boxes to pant_full. It is also the starting value of i.
                    i = 1;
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
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }

            }
        });

        left5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);
                    // Code 5 sends balloons to balloon_full.
                    i = 5;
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
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }
            }
        });

        left6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);
                    // Code 6 falls into the final else branch of every slot handler, which sets
                    // tag_full.
                    i = 6;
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
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }
            }
        });


        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the picker. Layers already chosen stay on the picture, and i keeps
                // its value until another category button is tapped.
                menu2.setVisibility(View.INVISIBLE);
            }
        });

        dress_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each slot handler has the same shape and differs only by the picture number. For
                // example, with i = 3 after tapping left2, this slot puts rajushirt_1 on
                // shirt_full. Setting a background replaces the earlier pick for that layer, so
                // each layer holds one picture at a time.
                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig1);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_1);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_1);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon1);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_1);

                }
            }
        });
        // Slot 2: same mapping as slot 1, using the pictures numbered 2.
        dress_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig2);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_2);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_2);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon2);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_2);
                }
            }
        });
        dress_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig3);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_3);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_3);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon3);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_3);
                }
            }
        });
        dress_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig4);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_4);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_4);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon4);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_4);
                }
            }
        });

        dress_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig5);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_5);


                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_5);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon5);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_5);

                }
            }
        });
        dress_6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig6);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_6);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_6);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon6);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_6);
                }
            }
        });
        dress_7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig7);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_7);



                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_7);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon7);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_7);
                }
            }
        });

        dress_8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig8);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_8);



                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_8);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon8);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_8);
                }
            }
        });
        dress_9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig9);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_9);



                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_9);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon9);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_9);
                }
            }
        });
        // Slot 10: same mapping, using the pictures numbered 10.
        dress_10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (i == 1) {
                    pant_full.setBackgroundResource(R.drawable.giftsbig10);

                } else if (i == 2) {
                    hair_full.setBackgroundResource(R.drawable.rajucaps_10);

                } else if (i == 3) {
                    shirt_full.setBackgroundResource(R.drawable.rajushirt_10);

                } else if (i == 4) {

                } else if (i == 5) {
                    balloon_full.setBackgroundResource(R.drawable.balloon10);
                } else {
                    tag_full.setBackgroundResource(R.drawable.tag_10);
                }
            }
        });

        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is kept final so that the timer callback can pick the toast text from
                // it 6 seconds later.
                final boolean saved = imgSave();
                // The progress dialog can't be cancelled and only goes away when the timer ends.
                // imgSave above runs first, on the UI thread, so the dialog shows after the file
                // is written or the save failed, which the toast at the end tells.
                ringProgressDialog = ProgressDialog.show(RajuGiftMaker.this, "", "Saving Image ...", true);
                ringProgressDialog.setCancelable(false);
                // Runs for 6000 ms with a tick every 1500 ms. The ticks do nothing, so only
                // onFinish matters, about 6 seconds after the tap.
                timer = new CountDownTimer(6000, 1500) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // A true result from imgSave gives the success text, and false gives
                        // "Image not Saved".
                        Toast.makeText(RajuGiftMaker.this, saved ? "Successfully Image Saved in /sdcard/Christmas App/Christmas folder" : "Image not Saved", Toast.LENGTH_SHORT).show();
                        ringProgressDialog.dismiss();
                        // Also clears the field's timer, which by now is the one that just
                        // finished. Any timer from an earlier tap was already replaced in the
                        // field.
                        timer.cancel();
                    }
                }.start();
            }
        });

        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through ShareImage, which saves a fresh image before building the share
                // intent.
                ShareImage();
            }
        });


    }

    private void progressdialogCall() {

        final ProgressDialog progressDialog = ProgressDialog.show(RajuGiftMaker.this, "", "Please Wait \nLoading...");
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

    /**
     * Saves what fullimages_dummy shows as a bitmap under external storage, in Bheem_Christmas
     * App/Bheem_Christmas. The file name comes from the current time, for example
     * Bheem_Christmas_<timestamp>.jpg. Any exception is logged and nothing is saved, and false
     * tells the caller.
     */
    public boolean imgSave() {

        // Every failure inside, including file creation and compression, reaches the outer catch
        // and returns false.
        try {

            RelativeLayout dummy_cloth = (RelativeLayout) findViewById(R.id.fullimages_dummy);
            // The drawing cache renders the layout, including the toy and all its layers, into a
            // bitmap. The cache must be enabled before getDrawingCache returns that bitmap.
            dummy_cloth.setDrawingCacheEnabled(true);
            Bitmap b = dummy_cloth.getDrawingCache();
            // Year, month, day and 24-hour time down to the second, so the file names sort by date.
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
            String format = s.format(new Date());
            // Paths are built only when external storage is mounted read-write. Otherwise this
            // save does not set f.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcard = Environment.getExternalStorageDirectory();
                file = new File(sdcard, "Bheem_Christmas App" + File.separator + "Bheem_Christmas");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Gives <storage>/Bheem_Christmas App/Bheem_Christmas/Bheem_Christmas_<14
                // digits>.jpg. Two saves within the same second get the same name, and the second
                // overwrites the first.
                String path = file.getAbsolutePath() + file.separator + "Bheem_Christmas_" + format + ".jpg";

                f = new File(path);
            }
            FileOutputStream stream = new FileOutputStream(f);
            // Quality 85 out of 100. The bytes are written as JPEG, as the ".jpg" name says.
            b.compress(Bitmap.CompressFormat.JPEG, 85, stream);

            // Flush and close each have their own try. A flush failure still lets close run, and
            // neither failure changes the true result.
            try {
                stream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Turning the cache off frees the rendered bitmap until the next save enables it
            // again.
            dummy_cloth.setDrawingCacheEnabled(false);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sends the current picture to an app the user chooses from the system chooser.
     */
    public void ShareImage() {
        // performClick runs the save listener at once on this thread. imgSave therefore updates f
        // before the Uri below is read, and the saving dialog appears over the chooser.
        save.performClick();
        // A file Uri pointing at the image that was just saved, or at f's earlier value if that
        // save found storage unmounted.
        uri = Uri.fromFile(f);
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
        // Extras are stored by key, so this subject and the text below replace the empty ones put
        // just above.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Bheem_Christmas App");
        // Html.fromHtml treats the "\n" breaks as plain whitespace, so the message arrives as one
        // line of text.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("Hi.. I am sending Bheem_Christmas App Image ..\n" + "Please Visit for More ChhotaBheem Apps  : " + "\n" + "https://more-apps.example/"));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share App Using .."));
    }

    /**
     * Creates a new interstitial on each call and asks for an ad. Loading happens in the
     * background, and the listener shows the ad as soon as it arrives.
     */
    private void interstatialAds() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // When an ad is received, display it
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

    }

    /**
     * Shows the ad only when loading has finished. When no ad is ready this does nothing, and
     * nothing retries.
     */
    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }


    public void onPause() {
        super.onPause();

        // Music stops whenever the screen leaves the foreground, and onResume starts it again
        // unless the user muted it with the icons.
        stopService(new Intent(this, MyService.class));
    }

    /**
     * Resumes the activity and restarts the background music service, unless it is muted.
     */
    public void onResume() {
        // After the music was stopped in onPause, this brings it back unless the user muted it.
        super.onResume();

        // The visible volume icon is the unmuted state set by the icon handlers. onCreate shows it
        // by default unless the layout says otherwise.
        if (volume.getVisibility() == View.VISIBLE) {
            startService(new Intent(RajuGiftMaker.this, MyService.class));
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // timer stays null until the first save tap, so this check covers screens closed without
        // saving.
        if (timer != null) {
            timer.cancel();

        }
        // Detaches drawables from the whole view tree so that they stop holding references to the
        // views, then asks the runtime to collect garbage.
        unbindDrawables(findViewById(R.id.main_relative));
        System.gc();
    }


    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    /**
     * Walks the view tree depth first. It clears each background's callback so that the drawable
     * no longer refers to its view, then removes the children of each group.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // Children are visited before removeAllViews, because after removal getChildCount is 0
            // and the loop would reach none of them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    public void onBackPressed() {


        // The exit question is the only thing Back does here, and the default Back behaviour never
        // runs.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Not cancelable, so the Back key and touches outside the dialog leave it open. Only Yes
        // or No closes it.
        alert.setCancelable(false);
        alert.setMessage("Do you want to exit ?");

        alert.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The ad request is started before this screen finishes. The listener shows the ad
                // only if it loads, and the menu screen opens either way.
                interstatialAds();

                Intent intent = new Intent(getApplicationContext(), GiftPackingMain.class);

                startActivity(intent);

                finish();

            }

        });

        // No only closes the dialog and leaves the screen and the picture as they are.
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
}
