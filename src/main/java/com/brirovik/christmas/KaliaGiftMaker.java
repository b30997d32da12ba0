/*
 * Lets the user dress up a toy picture for a gift and save the result as a JPEG on external
 * storage. onCreate binds the views and wires every listener. A category button fills the ten
 * thumbnail slots of a panel and records the category in i, and a thumbnail tap reads i to decide
 * which layer view on the toy gets that drawable. Save captures the layered layout through imgSave
 * and shows a timed dialog and then a toast. Background music is a service that the lifecycle
 * methods and the volume and mute icons start and stop, and leaving through the exit dialog loads
 * an interstitial ad.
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

/**
 * Single-screen activity whose state is built in onCreate; the listeners share state only through
 * the fields below, chiefly i and imageFile.
 */
public class KaliaGiftMaker extends Activity {

    /**
     * left1 opens caps, left2 shirts, left4 gift boxes, left5 balloons and left6 tags; save and
     * share act on the composed image.
     */
    Button save, share, left1, left2, left4, left5,left6;
    // Selected category: 1 gift box, 2 cap, 3 shirt, 5 balloon, 6 tag
    int i = 1;
    /**
     * The *_full views are stacked layers whose backgrounds hold the chosen items, dress_1 to
     * dress_10 are the thumbnail slots whose images change with the category, and whichever of
     * volume and mute is visible records whether music is on.
     */
    ImageView toy_image, hair_full, shirt_full, pant_full, shoe_full, balloon_full,tag_full,home,close,mute,
            volume, dress_1, dress_2, dress_3, dress_4, dress_5, dress_6, dress_7, dress_8, dress_9, dress_10;
    /**
     * Thumbnail panel, shown by any category button and hidden again by close.
     */
    RelativeLayout menu2;
    Animation animationFadeIn, animationFadeIn2;
    private InterstitialAd interstitial;
    /**
     * imageFile is set by imgSave to the path it writes and read by ShareImage to build the Uri it
     * sends.
     */
    File imageDir, imageFile;
    Uri uri;
    int value;
    /**
     * Countdown behind the save dialog, kept as a field so onDestroy can cancel it before its
     * onFinish runs against a destroyed activity.
     */
    CountDownTimer timer;
    FirebaseAnalytics firebaseAnalytics;
    Bundle recievedBundle;

    /**
     * Created anew on each save click and dismissed in that save's timer onFinish.
     */
    ProgressDialog ringProgressDialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.giftpacking);
        // The screen stays in landscape whatever way the device is held.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Logs one select-content event each time the activity is created, which includes
        // re-creation by the system.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "BheemChristmasApp");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "KaliaDress");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        toy_image = (ImageView) findViewById(R.id.image_full);
        hair_full = (ImageView) findViewById(R.id.hair_full);
        shirt_full = (ImageView) findViewById(R.id.shirt_full);
        pant_full= (ImageView) findViewById(R.id.pant_full);
        shoe_full= (ImageView) findViewById(R.id.shoe_full);
        balloon_full= (ImageView) findViewById(R.id.balloon_full);
        tag_full= (ImageView) findViewById(R.id.tag_full);
        volume = (ImageView) findViewById(R.id.music);
        mute = (ImageView) findViewById(R.id.music_mute);

        left1 = (Button) findViewById(R.id.pants);
        left2 = (Button) findViewById(R.id.hairs);
        left4 = (Button) findViewById(R.id.shoe);
        left5 = (Button) findViewById(R.id.balloon);
        left6 = (Button) findViewById(R.id.tag);

        // Each category button shows a sample of its own category, so left1 shows a cap to match
        // the i = 2 it sets, and left2 shows a shirt to match i = 3.
        left1.setBackgroundResource(R.drawable.thumb_cap);
        left2.setBackgroundResource(R.drawable.thumb_shirt);
        left4.setBackgroundResource(R.drawable.thumb_box);
        left5.setBackgroundResource(R.drawable.thumb_balloon);
        left6.setBackgroundResource(R.drawable.thumb_tag);

        save = (Button) findViewById(R.id.save);
        share = (Button) findViewById(R.id.share);
        share.setVisibility(View.GONE);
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
        // The panel stays hidden until a category button is tapped.
        menu2.setVisibility(View.INVISIBLE);
        // Played each time a category button shows the panel.
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        animationFadeIn2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        // The music service runs whenever the activity is in front and not muted; onPause stops
        // it and onResume starts it again unless mute is showing.
        startService(new Intent(KaliaGiftMaker.this, MyService.class));

        close=(ImageView) findViewById(R.id.close);

        // Base picture under every layer; it is set once, so only the layers above it differ
        // between saves.
        toy_image.setBackgroundResource(R.drawable.kalia_toy);

            // Home returns to the main screen; with CLEAR_TOP, if that screen is already in the
            // back stack the activities above it are removed and it is brought forward rather than
            // stacked again, and finish closes this one in any case.
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i =new Intent(KaliaGiftMaker.this,GiftPackingMain.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            });

// Muting swaps the icons, which onResume reads as the muted state, and stops the music service.
volume.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        volume.setVisibility(View.INVISIBLE);
        mute.setVisibility(View.VISIBLE);
        stopService(new Intent(KaliaGiftMaker.this, MyService.class));


    }
});

// Unmuting reverses the volume handler: the icons swap back and the music service starts again.
mute.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        volume.setVisibility(View.VISIBLE);
        mute.setVisibility(View.INVISIBLE);
        startService(new Intent(KaliaGiftMaker.this,MyService.class));

    }
});

            // Each category handler follows one pattern: show the panel with its fade, set i, then
            // load the ten thumbnails of that category, here caps with i = 2.
            left1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If decoding a thumbnail runs out of memory, the trace is printed and the
                    // remaining loads are skipped; i is already changed, and the panel may then
                    // show a mix of new and earlier thumbnails.
                    try {

                        menu2.setVisibility(View.VISIBLE);

                        menu2.startAnimation(animationFadeIn);
                        i = 2;
                        dress_1.setImageResource(R.drawable.kaliacap_1);
                        dress_2.setImageResource(R.drawable.kaliacap_2);
                        dress_3.setImageResource(R.drawable.kaliacap_3);
                        dress_4.setImageResource(R.drawable.kaliacap_4);
                        dress_5.setImageResource(R.drawable.kaliacap_5);
                        dress_6.setImageResource(R.drawable.kaliacap_6);
                        dress_7.setImageResource(R.drawable.kaliacap_7);
                        dress_8.setImageResource(R.drawable.kaliacap_8);
                        dress_9.setImageResource(R.drawable.kaliacap_9);
                        dress_10.setImageResource(R.drawable.kaliacap_10);
                    }catch(OutOfMemoryError oo)
                    {
                        oo.printStackTrace();
                    }
                }

            });

            // Shirts, with i = 3 so that thumbnail taps go to shirt_full.
            left2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        menu2.setVisibility(View.VISIBLE);
                        menu2.startAnimation(animationFadeIn);
                        i = 3;
                        dress_1.setImageResource(R.drawable.kaliashirt_1);
                        dress_2.setImageResource(R.drawable.kaliashirt_2);
                        dress_3.setImageResource(R.drawable.kaliashirt_3);
                        dress_4.setImageResource(R.drawable.kaliashirt_4);
                        dress_5.setImageResource(R.drawable.kaliashirt_5);
                        dress_6.setImageResource(R.drawable.kaliashirt_6);
                        dress_7.setImageResource(R.drawable.kaliashirt_7);
                        dress_8.setImageResource(R.drawable.kaliashirt_8);
                        dress_9.setImageResource(R.drawable.kaliashirt_9);
                        dress_10.setImageResource(R.drawable.kaliashirt_10);
                    }catch(OutOfMemoryError oo)
                    {
                        oo.printStackTrace();
                    }


                }

            });

            // Gift boxes, with i = 1, the same value i starts with, so taps go to pant_full.
            left4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        menu2.setVisibility(View.VISIBLE);
                        menu2.startAnimation(animationFadeIn);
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
                    }catch(OutOfMemoryError oo)
                    {
                        oo.printStackTrace();
                    }

                }

            });

        // Balloons, with i = 5 so that taps go to balloon_full.
        left5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);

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
                }catch(OutOfMemoryError oo)
                {
                    oo.printStackTrace();
                }

            }

        });

        // Tags, with i = 6, which the thumbnail handlers reach only through their final else.
        left6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    menu2.setVisibility(View.VISIBLE);
                    menu2.startAnimation(animationFadeIn);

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
                }catch(OutOfMemoryError oo)
                {
                    oo.printStackTrace();
                }

            }

        });

        // Closing hides the panel but leaves i and every layer as they are, so earlier choices
        // stay on the toy.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu2.setVisibility(View.INVISIBLE);

            }
        });


        // All ten thumbnail handlers branch the same way: i picks the layer (1 pant_full, 2
        // hair_full, 3 shirt_full, 5 balloon_full, any other value except 4 tag_full) and the slot
        // number picks the drawable; with i = 5, slot 1 puts balloon1 on balloon_full. Setting a
        // layer replaces its earlier item, so each layer holds at most one; i = 4 changes no
        // layer.
        dress_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig1);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_1);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_1);
                else if (i == 4)
                    {

                    }
                else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon1);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_1);

            }
        });

        // Slot 2 uses the same branches with each category's second drawable; with i = 3 it puts
        // kaliashirt_2 on shirt_full.
        dress_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig2);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_2);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_2);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon2);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_2);
            }
        });

        dress_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig3);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_3);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_3);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon3);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_3);
            }
        });

        dress_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig4);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_4);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_4);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon4);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_4);
            }
        });

        dress_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig5);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_5);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_5);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon5);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_5);
            }
        });

        dress_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig6);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_6);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_6);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon6);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_6);
            }
        });

        dress_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig7);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_7);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_7);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon7);

                else
                    tag_full.setBackgroundResource(R.drawable.tag_7);
            }
        });

        dress_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig8);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_8);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_8);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon8);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_8);
            }
        });

        dress_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig9);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_9);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_9);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon9);
                else
                    tag_full.setBackgroundResource(R.drawable.tag_9);
            }
        });

        // Slot 10 is the last; adding a slot needs a new view, one more line in each category
        // handler and a handler like this one.
        dress_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (i == 1)
                    pant_full.setBackgroundResource(R.drawable.giftsbig10);
                else if (i == 2)
                    hair_full.setBackgroundResource(R.drawable.kaliacap_10);
                else if (i == 3)
                    shirt_full.setBackgroundResource(R.drawable.kaliashirt_10);
                else if (i == 4) {

                } else if (i == 5)
                    balloon_full.setBackgroundResource(R.drawable.balloon10);

                else
                    tag_full.setBackgroundResource(R.drawable.tag_10);
            }
        });

        // Save runs imgSave first on the UI thread, so the file is written before the dialog even
        // appears; saved holds the result for the toast.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final boolean saved = imgSave();
                ringProgressDialog = ProgressDialog.show(KaliaGiftMaker.this, "", "Saving Image ...", true);
                ringProgressDialog.setIcon(R.drawable.ic_launcher);
                // The dialog cannot be cancelled, so it blocks further taps, including a second
                // save, until the timer dismisses it.
                ringProgressDialog.setCancelable(false);
                // The 6000 ms countdown only keeps the dialog on screen; imgSave above has already
                // written the image or failed, and the toast at the end says which.
                timer = new CountDownTimer(6000, 1500) {
                    // Ticks every 1500 ms, about four times within the 6000 ms, and does nothing
                    // on each tick.
                    public void onTick(long millisUntilFinished) {


                    }

                    public void onFinish() {

                        // saved was captured when this button was tapped, so the toast reports the
                        // result of this save.
                        Toast.makeText(KaliaGiftMaker.this, saved ? "Successfully Image Saved in /sdcard/Christmas App/Christmas folder" : "Image not Saved", Toast.LENGTH_SHORT).show();
                        ringProgressDialog.dismiss();
                        // The timer has already finished, so this cancel has no further effect;
                        // the field keeps it until the next save replaces it.
                        timer.cancel();

                    }
                }.start();

            }
        });
        // Share saves a fresh image first and then offers that file to other apps.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShareImage();

            }
        });
    }

    /**
     * Runs imgSave on a background thread and keeps the wait dialog up for a further 10 s; any
     * exception, including an interrupted sleep, is ignored and the dialog is still dismissed.
     */
    private void progressdialogCall() {

       final ProgressDialog progressDialog = ProgressDialog.show(KaliaGiftMaker.this, "",
                "Please Wait \n" + "Loading...");
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    imgSave();
                    sleep(10000);
                } catch (Exception e) {}
                progressDialog.dismiss();

            }
        };
        mThread.start();
    }

    /**
     * Captures the composed layers by enabling the drawing cache of fullimages_dummy and reading
     * it as a bitmap, then writes it out; returns true once written and false if any exception is
     * thrown on the way.
     */
    public boolean imgSave() {
        try {
            RelativeLayout mainlayout = (RelativeLayout) findViewById(R.id.fullimages_dummy);
            mainlayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = mainlayout.getDrawingCache();
            // Timestamp for the file name: a four-digit year, then two digits each for month, day,
            // hour, minute and second, so saves in different seconds get different names, while
            // two saves in the same second write to one file.
            String currentDate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            FileOutputStream fileOutputStream = null;
            // When storage is not mounted, imageFile keeps what it held: null before any save, so
            // the stream constructor throws and false is returned, or the earlier path, which is
            // then written again.
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File sdCard = Environment.getExternalStorageDirectory();
                imageDir = new File(sdCard, "Bheem_Christmas App/Bheem_Christmas");
                if (!imageDir.exists()) {
                    // mkdirs creates the whole nested path; its result is not checked, so a
                    // directory that could not be made shows up only as an exception from the
                    // stream below.
                    imageDir.mkdirs();
                }
                String savePath = imageDir.getAbsolutePath() + File.separator + "Bheem_Christmas_" + currentDate + ".jpg";

                imageFile = new File(savePath);
            }
            fileOutputStream = new FileOutputStream(imageFile);
            // JPEG at quality 85, as the ".jpg" name says.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
            // Failures to flush and close are only logged and do not change the true result.
            try {
                fileOutputStream.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Turning the cache off discards the cached bitmap, so the next save draws the layers
            // as they are then.
            mainlayout.setDrawingCacheEnabled(false);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * performClick runs the save listener synchronously, so imageFile points at the new image
     * before the Uri is built from it.
     */
    public void ShareImage() {

        save.performClick();

        uri = Uri.fromFile(imageFile);

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        // These empty values are overwritten by the next two puts, because a later putExtra with
        // the same key replaces the earlier value.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,"");
        emailIntent.putExtra(Intent.EXTRA_TEXT,"");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bheem_Christmas App");
        // Html.fromHtml returns styled text, and under HTML whitespace rules the newline
        // characters in it become spaces.
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("Hi.. I am sending Bheem_Christmas App Image ..\nPlease Visit for More ChhotaBheem Apps  : \n"+"https://apps.example/more"));
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // The chooser asks the user to pick the receiving app each time rather than using a
        // remembered default.
        startActivity(Intent.createChooser(emailIntent, "Share App Using .."));


    }
    /**
     * Creates a new interstitial on every call and shows it from onAdLoaded as soon as it arrives;
     * if loading fails, nothing is shown.
     */
    private void interstatialAds() {
        interstitial = new InterstitialAd(KaliaGiftMaker.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();

            }
        });
    }

    /**
     * Nothing is shown until an ad has loaded.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Leaving the screen always stops the music, whether or not it is muted.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopService(new Intent(KaliaGiftMaker.this, MyService.class));
    }

    /**
     * Runs after onCreate as well, so the service that onCreate already started is started again
     * only when it is not muted.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The music comes back only if the user has not muted it.
        if (volume.getVisibility() == View.VISIBLE)
            startService(new Intent(KaliaGiftMaker.this, MyService.class));
    }

    /**
     * Cancels any pending save timer, then detaches drawables from the whole view tree and asks
     * the runtime for a collection.
     */
    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        if(timer!=null)
            timer.cancel();

        unbindDrawables(findViewById(R.id.main_relative));
        System.gc();
    }

    @Override
    public void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }
    /**
     * Depth-first: clears the view's background callback so the drawable no longer refers back to
     * its view, recurses into every child, and removes the children only after all of them are
     * done.
     */
    private void unbindDrawables(View view)
    {
        if (view.getBackground() != null)
        {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup)
        {
            // The child count is read on each pass, but nothing is removed until the loop ends, so
            // every child is visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Back asks before leaving; the dialog cannot be cancelled, so only Yes or No closes it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Do you want to exit ?");
        dialogBuilder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ad is only requested here and is shown whenever it loads, after this
                // activity has already been asked to finish.
                interstatialAds();
                // Unlike home, this sets no CLEAR_TOP flag, so unless the manifest's launch mode
                // says otherwise, the main screen starts as a new entry on top of the stack.
                Intent i=new Intent(getApplicationContext(),GiftPackingMain.class);
                startActivity(i);
                finish();
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

}
