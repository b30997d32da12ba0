/*
 * Runs one screen where the user builds a holiday scene from stacked image layers, then saves it
 * as a JPEG or shares it. onCreate binds eight category buttons. Each one refills the same ten
 * picker slots with thumbnails and rebinds every slot's click handler, so a slot's meaning depends
 * on the category opened last. A picked item is written into a fixed layer ImageView: imgDecorate1
 * for the background, imgDecorate2 for the tree, and sixteen draggable layers for smaller items,
 * which all share the dX/dY drag offset. Saving snapshots the relatImgFrames layout to a file kept
 * in f, and sharing runs the save first so it can send that file.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
 * All scene state lives in view fields set up in onCreate. Nothing is read back from
 * savedInstanceState beyond handing it to the superclass, so the code here rebuilds every listener
 * and layer reference on each creation.
 */
public class TreeDecorateLevel extends Activity {

    /**
     * Container made visible each time a category opens. No handler in this class hides it again,
     * so once shown it stays shown.
     */
    LinearLayout linSmallObjects;
    /**
     * Picker grid holding the ten slot buttons. Every category button shows it with a fade-in;
     * btncancel hides it again without touching any placed layer.
     */
    TableLayout tableMain3;
    /**
     * Scene container that every placing handler makes visible. onDestroy also uses it as the root
     * whose subtree is torn down by unbindDrawables.
     */
    RelativeLayout frameMain;
    /**
     * The ten picker slots. Their thumbnails and click handlers are overwritten whenever a
     * category button is clicked, so a slot has no fixed meaning of its own.
     */
    ImageButton bombstuff1, bombstuff2, bombstuff3, bombstuff4, bombstuff5, bombstuff6, bombstuff7, bombstuff8, bombstuff9, bombstuff10;

    /**
     * Category buttons, in order: backgrounds, trees, stars, character pictures, crackers, snow
     * flakes with a bell and a hanger, gifts, and lights.
     */
    ImageView btnMenu1, btnMenu2, btnMenu3, btnMenu4, btnMenu5, btnMenu6, btnMenu7, btnMenu8;
    /**
     * Layer views. imgDecorate1 shows the background and imgDecorate2 the tree; the other sixteen
     * hold one draggable item each. Each layer holds a single image, so picking another item that
     * targets the same layer replaces the one already there instead of adding a copy.
     */
    ImageView imgDecorate1, imgDecorate2, imgDecorate3, imgDecorate4, imgDecorate5, imgDecorate6, imgDecorate7, imgDecorate8, imgDecorate33, imgDecorate34, imgDecorate51, imgDecorate52, imgDecorate53, imgDecorate54, imgDecorate55, imgDecorate56, imgDecorate64, imgDecorate65;

    /**
     * btnShare is hidden in onCreate. btnSave doubles as the first step of ShareImage, which
     * clicks it programmatically.
     */
    Button btncancel ,btnHome, btnSave, btnShare;
    /**
     * Offset from the touch point to the dragged view's position. It is written on ACTION_DOWN and
     * read on every ACTION_MOVE. One pair is shared by all sixteen draggable layers, so a DOWN on
     * any layer overwrites the offset that an earlier gesture was using.
     */
    float dX, dY;

    PopupWindow pw;
    /**
     * Display size in pixels, read from the default display in onCreate. The touch handlers below
     * do not consult it, so dragging is not clamped to these bounds.
     */
    int windowwidth;
    int windowheight;
    android.view.animation.Animation animationFadeIn, animationFadeIn2;
    /**
     * file is the output folder created by imgSave. f is the JPEG most recently chosen by imgSave,
     * and ShareImage reads it right after forcing a save.
     */
    File file;
    File f;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set by ShareImage from f and attached to the share intent as its stream.
     */
    Uri uri;
    /**
     * Sound toggle icons. The two click handlers below keep exactly one of them visible: tapping
     * the visible one swaps the pair and stops or starts MyService.
     */
    ImageView volume , mute;
    /**
     * Recreated on every call to interstatialAds, so each exit request loads a fresh ad object.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById below. Until the layout is inflated
        // those lookups find nothing, and the listener calls on their results would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treedecorate);

        windowwidth = getWindowManager().getDefaultDisplay().getWidth();// getting width of current window
        windowheight = getWindowManager().getDefaultDisplay().getHeight(); // getting height of current window

        // Logs one SELECT_CONTENT event with fixed item id, name and content type each time
        // onCreate runs, including when the activity is recreated.
        firebaseAnalytics =FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "BheemChristmas");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "TreeDecorate");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);


        // Picker grid and its close button; both are toggled together by every menu button and by
        // btncancel.
        tableMain3 = (TableLayout) findViewById(R.id.tableMain3);
        btncancel = (Button) findViewById(R.id.btncancel);

        btnHome = (Button) findViewById(R.id.home);
        btnSave = (Button) findViewById(R.id.save);
        btnShare = (Button) findViewById(R.id.share);
        // The share button starts out gone. Its listener is still registered below and calls
        // ShareImage.
        btnShare.setVisibility(View.GONE);



        // imgDecorate1 and imgDecorate2 are looked up with the rest, but only the sixteen item
        // layers get drag and long-press listeners. The background and the tree therefore stay
        // where the layout puts them.
        imgDecorate1 = (ImageView) findViewById(R.id.imgDecorate1);
        imgDecorate2 = (ImageView) findViewById(R.id.imgDecorate2);
        imgDecorate3 = (ImageView) findViewById(R.id.imgDecorate3);
        imgDecorate4 = (ImageView) findViewById(R.id.imgDecorate4);
        imgDecorate5 = (ImageView) findViewById(R.id.imgDecorate5);
        imgDecorate6 = (ImageView) findViewById(R.id.imgDecorate6);
        imgDecorate7 = (ImageView) findViewById(R.id.imgDecorate7);
        imgDecorate8 = (ImageView) findViewById(R.id.imgDecorate8);
        imgDecorate33 = (ImageView) findViewById(R.id.imgDecorate33);
        imgDecorate34 = (ImageView) findViewById(R.id.imgDecorate34);
        imgDecorate51 = (ImageView) findViewById(R.id.imgDecorate51);
        imgDecorate52 = (ImageView) findViewById(R.id.imgDecorate52);
        imgDecorate53 = (ImageView) findViewById(R.id.imgDecorate53);
        imgDecorate54 = (ImageView) findViewById(R.id.imgDecorate54);
        imgDecorate55 = (ImageView) findViewById(R.id.imgDecorate55);
        imgDecorate56 = (ImageView) findViewById(R.id.imgDecorate56);
        imgDecorate64 = (ImageView) findViewById(R.id.imgDecorate64);
        imgDecorate65 = (ImageView) findViewById(R.id.imgDecorate65);

        // Long-press starts a platform drag that uses the view itself as the local state. It is
        // registered on the same sixteen layers that also get touch listeners further down.
        imgDecorate3.setOnLongClickListener(new MyClickListener());
        imgDecorate4.setOnLongClickListener(new MyClickListener());
        imgDecorate5.setOnLongClickListener(new MyClickListener());
        imgDecorate6.setOnLongClickListener(new MyClickListener());
        imgDecorate7.setOnLongClickListener(new MyClickListener());
        imgDecorate8.setOnLongClickListener(new MyClickListener());
        imgDecorate33.setOnLongClickListener(new MyClickListener());
        imgDecorate34.setOnLongClickListener(new MyClickListener());
        imgDecorate51.setOnLongClickListener(new MyClickListener());
        imgDecorate52.setOnLongClickListener(new MyClickListener());
        imgDecorate53.setOnLongClickListener(new MyClickListener());
        imgDecorate54.setOnLongClickListener(new MyClickListener());
        imgDecorate55.setOnLongClickListener(new MyClickListener());
        imgDecorate56.setOnLongClickListener(new MyClickListener());
        imgDecorate64.setOnLongClickListener(new MyClickListener());
        imgDecorate65.setOnLongClickListener(new MyClickListener());

        // frameMain is made visible by every placing handler, and onDestroy passes the same view
        // to unbindDrawables.
        frameMain = (RelativeLayout) findViewById(R.id.frameMain);
        linSmallObjects = (LinearLayout) findViewById(R.id.linSmallObjects);
        btnMenu1 = (ImageView) findViewById(R.id.btnMenu1);
        btnMenu2 = (ImageView) findViewById(R.id.btnMenu2);
        btnMenu3 = (ImageView) findViewById(R.id.btnMenu3);
        btnMenu4 = (ImageView) findViewById(R.id.btnMenu4);
        btnMenu5 = (ImageView) findViewById(R.id.btnMenu5);
        btnMenu6 = (ImageView) findViewById(R.id.btnMenu6);
        btnMenu7 = (ImageView) findViewById(R.id.btnMenu7);
        btnMenu8 = (ImageView) findViewById(R.id.btnMenu8);

        // music and music_mute are two overlapping icons; visibility, not a stored flag, records
        // which sound state is active.
        volume = (ImageView) findViewById(R.id.music);
        mute = (ImageView) findViewById(R.id.music_mute);

        // Ten reusable picker slots. Their ids are fixed, but their content is reassigned on every
        // category click.
        bombstuff1 = (ImageButton) findViewById(R.id.imgbtnBomb1);
        bombstuff2 = (ImageButton) findViewById(R.id.imgbtnBomb2);
        bombstuff3 = (ImageButton) findViewById(R.id.imgbtnBomb3);
        bombstuff4 = (ImageButton) findViewById(R.id.imgbtnBomb4);
        bombstuff5 = (ImageButton) findViewById(R.id.imgbtnBomb5);
        bombstuff6 = (ImageButton) findViewById(R.id.imgbtnBomb6);
        bombstuff7 = (ImageButton) findViewById(R.id.imgbtnBomb7);
        bombstuff8 = (ImageButton) findViewById(R.id.imgbtnBomb8);
        bombstuff9 = (ImageButton) findViewById(R.id.imgbtnBomb9);
        bombstuff10 = (ImageButton) findViewById(R.id.imgbtnBomb10);
        // The home button's look is set in code here rather than left to the layout.
        btnHome.setBackgroundResource(R.drawable.home100);

        btnHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Goes back to MainPage and finishes this activity, so pressing back from MainPage
                // does not return to this scene.
                Intent intent = new Intent(getApplicationContext(), MainPage.class);
                startActivity(intent);
                finish();
            }
        });

        btnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Toast.makeText(getApplicationContext(), "sharing image", Toast.LENGTH_SHORT).show();
                // ShareImage clicks btnSave first, so a tap here shows two toasts: this one and
                // the save toast.
                ShareImage();


            }
        });

        btnSave.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

             // The same handler runs when ShareImage calls btnSave.performClick(), so every share
             // also writes a new file before sending.
             Toast.makeText(getApplicationContext(), "SAVEEEE", Toast.LENGTH_SHORT).show();
                imgSave();
            }
        });

        volume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps to the muted icon and stops MyService. Stopping a service that is not
                // running has no effect, so repeated taps are harmless.
                volume.setVisibility(View.INVISIBLE);
                mute.setVisibility(View.VISIBLE);
                Intent mItent = new Intent(TreeDecorateLevel.this, MyService.class);
                stopService(mItent);
            }
        });

        mute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the sound icon again and starts MyService. If the service is already
                // running, the platform delivers another start request to the existing instance
                // rather than creating a second one.
                volume.setVisibility(View.VISIBLE);
                mute.setVisibility(View.INVISIBLE);
                Intent mITent = new Intent(TreeDecorateLevel.this, MyService.class);
                startService(mITent);
            }
        });

        // Loaded once and reused for every opening of the picker grid; the fade-in restarts each
        // time startAnimation is called.
        animationFadeIn = AnimationUtils.loadAnimation(TreeDecorateLevel.this, R.anim.fadein);
        animationFadeIn2 = AnimationUtils.loadAnimation(TreeDecorateLevel.this, R.anim.fadeout);

        windowwidth = getWindowManager().getDefaultDisplay().getWidth();// getting width of current window
        windowheight = getWindowManager().getDefaultDisplay().getHeight(); // getting height of current window

        // Drag handler for imgDecorate51, which the crackers menu fills from slots 2 and 9. All
        // sixteen drag handlers below use the same DOWN/MOVE arithmetic on the shared dX/dY.
        imgDecorate51.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores how far the view's position sits from the finger. Example: view x
                        // = 100, finger rawX = 250, so dX = -150. A later MOVE to rawX = 300 then
                        // places the view at 300 - 150 = 150, so it follows the finger by exactly
                        // the 50 px moved. getX is relative to the parent and rawX to the screen,
                        // but their difference stays constant during a drag, so the view still
                        // moves 1:1.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        // x() and y() reach their target by changing translation, so the layer is
                        // offset from its layout slot rather than re-laid out. A zero duration
                        // makes the jump immediate, so the view keeps up with every move event.
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    // UP, CANCEL and other actions are not consumed. The view simply stays
                    // wherever the last MOVE put it.
                    default:
                        return false;
                }
                // Returning true for DOWN claims the gesture, which is what keeps the following
                // MOVE events coming to this listener.
                return true;
            }
        });


        // Drag handler for imgDecorate64, the layer that receives the hanger from slot 10 of the
        // snow-flake menu.
        imgDecorate64.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate65, the layer that receives the bell from slot 9 of the
        // snow-flake menu.
        imgDecorate65.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate52, which holds the cracker placed from slot 3.
        imgDecorate52.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate53. Cracker slots 4 and 10 both write here, so the later
        // pick replaces the earlier one.
        imgDecorate53.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate54, filled by cracker slot 5.
        imgDecorate54.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate55, filled by cracker slot 6.
        imgDecorate55.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate56, filled by cracker slot 7.
        imgDecorate56.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate3, which star slots 1, 4, 5 and 6 all write into; only the
        // last one picked is shown.
        imgDecorate3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate33, the star layer for slots 2 and 3.
        imgDecorate33.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate34, the star layer for slots 7 to 10.
        imgDecorate34.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });


        // Drag handler for imgDecorate4. Every character picture goes into this one layer, so only
        // one character is on screen at a time.
        imgDecorate4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate5, which cracker slots 1 and 8 share.
        imgDecorate5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });



        // Drag handler for imgDecorate6. All eight snow flakes share this layer.
        imgDecorate6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate7. All ten gifts share this layer, so placing a gift
        // replaces the previous one.
        imgDecorate7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // Drag handler for imgDecorate8, the single lights layer filled by lights slots 1 to 9.
        imgDecorate8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();

                        break;


                    case MotionEvent.ACTION_MOVE:
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        btncancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes only the picker. The layers keep their images and positions, and any
                // category button brings the grid and this button back.
                tableMain3.setVisibility(View.GONE);
                btncancel.setVisibility(View.GONE);
            }
        });

        /*_____________MENU1___backgrounds__________________*/

        btnMenu1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Background category. Unlike the other menus, it also makes btnHome visible, both
                // here and in several slot handlers.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);
                btnHome.setVisibility(View.VISIBLE);
                // Runs the fade-in on the grid on every click, even when the grid is already
                // showing.
                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.bg_1);
                bombstuff2.setImageResource(R.drawable.bg_2);
                bombstuff3.setImageResource(R.drawable.bg_3);
                bombstuff4.setImageResource(R.drawable.bg_4);

                bombstuff5.setImageResource(R.drawable.bg_5);

                bombstuff6.setImageResource(R.drawable.bg_6);
                bombstuff7.setImageResource(R.drawable.bg_7);
                bombstuff8.setImageResource(R.drawable.bg_8);
                // Slots 9 and 10 are cleared to transparent, but they still get handlers below
                // that show and reorder layers without changing the background image.
                bombstuff9.setImageResource(android.R.color.transparent);
                bombstuff10.setImageResource(android.R.color.transparent);

                // Each menu click creates fresh anonymous listeners for all ten slots.
                // setOnClickListener keeps only the newest one, so a category's handlers replace
                // whatever the previous category installed.
                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        linSmallObjects.setVisibility(View.VISIBLE);
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);
                        // The big background goes into imgDecorate1. It is never brought forward,
                        // so every layer raised below draws over it.
                        imgDecorate1.setImageResource(R.drawable.bgbig_1);

                        btncancel.setVisibility(View.VISIBLE);
                        // Each bringToFront moves a view to the end of its parent's child order,
                        // so the later the call, the higher it draws. In this sequence
                        // imgDecorate8 is raised twice; only the last call counts. Final order,
                        // bottom to top: 2, 3, 33, 34, 4, 5, 6, 7, 51, 52, 53, 54, 55, 64, 56, 65,
                        // 8, so the lights end up on top.
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                        // This second raise of imgDecorate8 is the one that decides its place.
                        // Without it, the lights would sit just above the tree, beneath every
                        // other item.
                        imgDecorate8.bringToFront();

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btnHome.setVisibility(View.VISIBLE);
                        imgDecorate1.setVisibility(View.VISIBLE);
                        // Same layering as slot 1 but without the final raise of imgDecorate8.
                        // Here 8 lands just above the tree and below all other items, and 65 ends
                        // on top.
                        imgDecorate1.setImageResource(R.drawable.bgbig_2);
                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btnHome.setVisibility(View.VISIBLE);
                        imgDecorate1.setVisibility(View.VISIBLE);
                        // Shows background 3, then applies the same raise sequence as slot 2.
                        imgDecorate1.setImageResource(R.drawable.bgbig_3);

                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btnHome.setVisibility(View.VISIBLE);
                        imgDecorate1.setVisibility(View.VISIBLE);
                        // Background 4 follows the same pattern. The bringToFront list repeats for
                        // every background slot because each swap of imgDecorate1 is followed by a
                        // full reorder.
                        imgDecorate1.setImageResource(R.drawable.bgbig_4);

                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btnHome.setVisibility(View.VISIBLE);
                        imgDecorate1.setVisibility(View.VISIBLE);
                        // Background 5; layer order as in slot 2.
                        imgDecorate1.setImageResource(R.drawable.bgbig_5);
                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);
                        // Background 6; the visibility call comes before the image here, which
                        // makes no difference to the result.
                        imgDecorate1.setImageResource(R.drawable.bgbig_6);
                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);
                        // Background 7; same reorder.
                        imgDecorate1.setImageResource(R.drawable.bgbig_7);

                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);
                        // Background 8, the last slot with a picture in this menu.
                        imgDecorate1.setImageResource(R.drawable.bgbig_8);


                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Slot 9 shows no thumbnail in this menu and sets no image. It only makes
                        // imgDecorate1 visible with whatever it already held and reapplies the
                        // layer order.
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);

                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Slot 10 behaves like slot 9: no new image, only visibility and reorder.
                        imgDecorate1.setVisibility(View.VISIBLE);
                        btnHome.setVisibility(View.VISIBLE);

                        btncancel.setVisibility(View.VISIBLE);
                        imgDecorate2.bringToFront();
                        imgDecorate8.bringToFront();
                        imgDecorate3.bringToFront();
                        imgDecorate33.bringToFront();
                        imgDecorate34.bringToFront();
                        imgDecorate4.bringToFront();
                        imgDecorate5.bringToFront();
                        imgDecorate6.bringToFront();
                        imgDecorate7.bringToFront();
                        imgDecorate51.bringToFront();
                        imgDecorate52.bringToFront();
                        imgDecorate53.bringToFront();
                        imgDecorate54.bringToFront();
                        imgDecorate55.bringToFront();
                        imgDecorate64.bringToFront();
                        imgDecorate56.bringToFront();
                        imgDecorate65.bringToFront();
                    }
                });
            }
        });

		/*---tree-----*/
        btnMenu2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tree category. It does not touch btnHome, unlike the background menu.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);

                tableMain3.startAnimation(animationFadeIn);
                // The OutOfMemoryError catch covers the thumbnail loads and the listener setup
                // done right now. The big tree images are loaded later, inside the click handlers,
                // so they fall outside it. If a thumbnail fails part way, the later slots keep the
                // previous category's thumbnails and handlers.
                try {
                    bombstuff1.setImageResource(R.drawable.treesmall1);
                    bombstuff2.setImageResource(R.drawable.treesmall2);
                    bombstuff3.setImageResource(R.drawable.treesmall3);
                    bombstuff4.setImageResource(R.drawable.treesmall4);

                    bombstuff5.setImageResource(R.drawable.treesmall5);

                    bombstuff6.setImageResource(R.drawable.treesmall6);
                    bombstuff7.setImageResource(R.drawable.treesmall7);
                    bombstuff8.setImageResource(R.drawable.treesmall8);
                    bombstuff9.setImageResource(R.drawable.treesmall9);
                    bombstuff10.setImageResource(R.drawable.treesmall10);

                    bombstuff1.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Places the chosen tree into imgDecorate2, then lifts every item
                            // layer above it so decorations are never hidden behind the tree.
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            imgDecorate2.setImageResource(R.drawable.treebig_1);
                            btncancel.setVisibility(View.VISIBLE);

                            // Raise order here ends with 65 on top. imgDecorate8 is raised between
                            // 7 and 51, so the lights sit above stars, characters, crackers of
                            // layer 5, flakes and gifts, but below the other crackers, the bell
                            // and the hanger.
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate8.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            // Asks each raised layer to redraw so the new stacking shows at once
                            // rather than on the next unrelated redraw.
                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 2. imgDecorate8 is raised first, so the lights end up directly
                            // above the tree and under every other item.
                            imgDecorate2.setImageResource(R.drawable.treebig_2);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 3. imgDecorate8 is not in this raise list, so it keeps its
                            // earlier place while all listed layers move above it; it is still
                            // invalidated below.
                            imgDecorate2.setImageResource(R.drawable.treebig_3);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff4.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 4, with the lights raised first as in tree 2.
                            imgDecorate2.setImageResource(R.drawable.treebig_4);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();
                        }
                    });

                    bombstuff5.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 5. The raise list skips imgDecorate33 and imgDecorate34, so
                            // those two star layers keep their earlier place while the others move
                            // above them.
                            imgDecorate2.setImageResource(R.drawable.treebig_5);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff6.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 6; same order as tree 2.
                            imgDecorate2.setImageResource(R.drawable.treebig_6);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff7.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);

                            // Tree 7; same order as tree 2.
                            imgDecorate2.setImageResource(R.drawable.treebig_7);

                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff8.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 8; same order as tree 2.
                            imgDecorate2.setImageResource(R.drawable.treebig_8);
                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff9.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 9; same order as tree 2.
                            imgDecorate2.setImageResource(R.drawable.treebig_9);

                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                    bombstuff10.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            frameMain.setVisibility(View.VISIBLE);
                            imgDecorate2.setVisibility(View.VISIBLE);
                            // Tree 10. Its raise order ends with 64, 56, 65, the same tail as the
                            // background handlers.
                            imgDecorate2.setImageResource(R.drawable.treebig_10);

                            btncancel.setVisibility(View.VISIBLE);

                            imgDecorate8.bringToFront();
                            imgDecorate3.bringToFront();
                            imgDecorate33.bringToFront();
                            imgDecorate34.bringToFront();
                            imgDecorate4.bringToFront();
                            imgDecorate5.bringToFront();
                            imgDecorate6.bringToFront();
                            imgDecorate7.bringToFront();
                            imgDecorate51.bringToFront();
                            imgDecorate52.bringToFront();
                            imgDecorate53.bringToFront();
                            imgDecorate54.bringToFront();
                            imgDecorate55.bringToFront();
                            imgDecorate64.bringToFront();
                            imgDecorate56.bringToFront();
                            imgDecorate65.bringToFront();

                            imgDecorate3.invalidate();
                            imgDecorate33.invalidate();
                            imgDecorate34.invalidate();
                            imgDecorate4.invalidate();
                            imgDecorate5.invalidate();
                            imgDecorate6.invalidate();
                            imgDecorate7.invalidate();
                            imgDecorate8.invalidate();
                            imgDecorate51.invalidate();
                            imgDecorate52.invalidate();
                            imgDecorate53.invalidate();
                            imgDecorate54.invalidate();
                            imgDecorate55.invalidate();
                            imgDecorate56.invalidate();
                            imgDecorate64.invalidate();
                            imgDecorate65.invalidate();

                        }
                    });

                } catch (OutOfMemoryError e) {
                    // Only logs the error; the grid stays visible with whatever mix of old and new
                    // slots was set before the failure.
                    e.printStackTrace();
                }
            }
        });

		/*-----Stars------*/

        btnMenu3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Star category. The star thumbnails double as the placed images, spread over
                // three layers (3, 33, 34), so up to three stars can be on screen at once.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);

                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.starsmall1);
                bombstuff2.setImageResource(R.drawable.starsmall2);
                bombstuff3.setImageResource(R.drawable.starsmall3);
                bombstuff4.setImageResource(R.drawable.starsmall4);
                bombstuff5.setImageResource(R.drawable.starsmall5);
                bombstuff6.setImageResource(R.drawable.starsmall6);
                bombstuff7.setImageResource(R.drawable.starsmall7);
                bombstuff8.setImageResource(R.drawable.starsmall8);
                bombstuff9.setImageResource(R.drawable.starsmall9);
                bombstuff10.setImageResource(R.drawable.starsmall10);

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        imgDecorate3.setVisibility(View.INVISIBLE);
                        imgDecorate33.setVisibility(View.INVISIBLE);
                        imgDecorate34.setVisibility(View.INVISIBLE);

                    }
                });

                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate3.setVisibility(View.VISIBLE);
                        // Star 1 goes to imgDecorate3, as do stars 4, 5 and 6; each pick replaces
                        // the star already on that layer.
                        imgDecorate3.setImageResource(R.drawable.starsmall1);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate33.setVisibility(View.VISIBLE);
                        // Stars 2 and 3 share imgDecorate33.
                        imgDecorate33.setImageResource(R.drawable.starsmall2);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate33.setVisibility(View.VISIBLE);
                        // No btncancel call here, but the grid was already made visible together
                        // with btncancel when the menu opened.
                        imgDecorate33.setImageResource(R.drawable.starsmall3);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate3.setVisibility(View.VISIBLE);
                        // Star 4 replaces whatever star sits on imgDecorate3.
                        imgDecorate3.setImageResource(R.drawable.starsmall4);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate3.setVisibility(View.VISIBLE);
                        // Star 5, same layer as stars 1, 4 and 6.
                        imgDecorate3.setImageResource(R.drawable.starsmall5);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate3.setVisibility(View.VISIBLE);
                        // Star 6, the last of the imgDecorate3 group.
                        imgDecorate3.setImageResource(R.drawable.starsmall6);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate34.setVisibility(View.VISIBLE);
                        // Stars 7 to 10 share imgDecorate34.
                        imgDecorate34.setImageResource(R.drawable.starsmall7);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate34.setVisibility(View.VISIBLE);
                        // Star 8 replaces the star on imgDecorate34.
                        imgDecorate34.setImageResource(R.drawable.starsmall8);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate34.setVisibility(View.VISIBLE);
                        // Star 9, same layer as 7, 8 and 10.
                        imgDecorate34.setImageResource(R.drawable.starsmall9);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate34.setVisibility(View.VISIBLE);
                        // Star 10 goes to imgDecorate34 like 7 to 9.
                        imgDecorate34.setImageResource(R.drawable.starsmall10);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

            }
        });

		/*----------BHEEM-------------*/
        btnMenu4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Character category. Only slots 1 to 8 get pictures, and every pick is written
                // into imgDecorate4.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);


                linSmallObjects.setVisibility(View.VISIBLE);

                tableMain3.startAnimation(animationFadeIn);

                // Slots 2 and 3 are both given the same thumbnail, and their handlers below place
                // the same big image.
                bombstuff1.setImageResource(R.drawable.bheem);
                bombstuff2.setImageResource(R.drawable.bholu);
                bombstuff3.setImageResource(R.drawable.bholu);
                bombstuff4.setImageResource(R.drawable.chutki);

                bombstuff5.setImageResource(R.drawable.raju);

                bombstuff6.setImageResource(R.drawable.indu);
                bombstuff7.setImageResource(R.drawable.jaggu);
                bombstuff8.setImageResource(R.drawable.kalia);
                bombstuff9.setImageResource(android.R.color.transparent);
                bombstuff10.setImageResource(android.R.color.transparent);
                // The two empty slots do nothing in this menu.
                bombstuff9.setOnClickListener(null);
                bombstuff10.setOnClickListener(null);

                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Each character handler swaps the image of imgDecorate4 and keeps its
                        // current dragged position, so a new character appears where the old one
                        // was.
                        imgDecorate4.setImageResource(R.drawable.bheem_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 2 character, written into the single character layer.
                        imgDecorate4.setImageResource(R.drawable.bholu_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 3, identical in effect to slot 2.
                        imgDecorate4.setImageResource(R.drawable.bholu_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 4 character.
                        imgDecorate4.setImageResource(R.drawable.chutki_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 5 character.
                        imgDecorate4.setImageResource(R.drawable.raju_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 6 character.
                        imgDecorate4.setImageResource(R.drawable.indu_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 7 character.
                        imgDecorate4.setImageResource(R.drawable.jaggu_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate4.setVisibility(View.VISIBLE);
                        // Slot 8, the last character slot; slots 9 and 10 were cleared above.
                        imgDecorate4.setImageResource(R.drawable.kalia_big);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

            }
        });

		/*----------Cracker-------------*/

        btnMenu5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cracker category. Its ten slots spread over seven layers: 1 and 8 go to
                // imgDecorate5, 2 and 9 to 51, 3 to 52, 4 and 10 to 53, 5 to 54, 6 to 55, and 7 to
                // 56.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);


                linSmallObjects.setVisibility(View.VISIBLE);

                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.bomb1);
                bombstuff2.setImageResource(R.drawable.bomb2);
                bombstuff3.setImageResource(R.drawable.bomb3);
                bombstuff4.setImageResource(R.drawable.bomb4);
                bombstuff5.setImageResource(R.drawable.bomb5);

                bombstuff6.setImageResource(R.drawable.bomb6);
                bombstuff7.setImageResource(R.drawable.bomb7);
                bombstuff8.setImageResource(R.drawable.bomb8);
                bombstuff9.setImageResource(R.drawable.bomb9);
                bombstuff10.setImageResource(R.drawable.bomb10);

                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate5.setVisibility(View.VISIBLE);
                        // Slots 1 to 5 reuse their thumbnail as the placed image; slots 6 to 10
                        // place a separate big picture.
                        imgDecorate5.setImageResource(R.drawable.bomb1);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate51.setVisibility(View.VISIBLE);
                        // Cracker 2 goes to imgDecorate51, shared with slot 9.
                        imgDecorate51.setImageResource(R.drawable.bomb2);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate52.setVisibility(View.VISIBLE);
                        // Cracker 3 is the only writer of imgDecorate52.
                        imgDecorate52.setImageResource(R.drawable.bomb3);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate53.setVisibility(View.VISIBLE);
                        // Cracker 4 goes to imgDecorate53, shared with slot 10.
                        imgDecorate53.setImageResource(R.drawable.bomb4);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate54.setVisibility(View.VISIBLE);
                        // Cracker 5 is the only writer of imgDecorate54.
                        imgDecorate54.setImageResource(R.drawable.bomb5);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate55.setVisibility(View.VISIBLE);
                        // Cracker 6 is the only writer of imgDecorate55.
                        imgDecorate55.setImageResource(R.drawable.bombbig6);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);

                        imgDecorate56.setVisibility(View.VISIBLE);
                        // Cracker 7 is the only writer of imgDecorate56.
                        imgDecorate56.setImageResource(R.drawable.bombbig7);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate5.setVisibility(View.VISIBLE);
                        // Cracker 8 replaces whatever slot 1 put on imgDecorate5, and the other
                        // way round.
                        imgDecorate5.setImageResource(R.drawable.bombbig8);

                        btncancel.setVisibility(View.VISIBLE);
                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate51.setVisibility(View.VISIBLE);
                        // Cracker 9 replaces cracker 2 on imgDecorate51.
                        imgDecorate51.setImageResource(R.drawable.bombbig9);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate53.setVisibility(View.VISIBLE);
                        // Cracker 10 replaces cracker 4 on imgDecorate53.
                        imgDecorate53.setImageResource(R.drawable.bombbig10);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

            }
        });

		/*--------------Snow Flakes------------*/

        btnMenu6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Snow-flake category. Slots 1 to 8 all place into imgDecorate6, slot 9 places a
                // bell into 65 and slot 10 a hanger into 64, so one flake, one bell and one hanger
                // can be shown together.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);


                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.snowflakesmal1);
                bombstuff2.setImageResource(R.drawable.snowflakesmal2);
                bombstuff3.setImageResource(R.drawable.snowflakesmal3);
                bombstuff4.setImageResource(R.drawable.snowflakesmal4);
                bombstuff5.setImageResource(R.drawable.snowflakesmal5);

                bombstuff6.setImageResource(R.drawable.snowflakesmal6);
                bombstuff7.setImageResource(R.drawable.snowflakesmal7);
                bombstuff8.setImageResource(R.drawable.snowflakesmal8);
                bombstuff9.setImageResource(R.drawable.bellsmal);
                bombstuff10.setImageResource(R.drawable.hangersmal);
                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Every flake pick rewrites imgDecorate6, so only one flake is on screen
                        // at a time.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig1);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 2, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig2);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 3, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig3);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 4, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig4);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 5, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig5);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 6, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig6);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 7, same layer.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig7);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate6.setVisibility(View.VISIBLE);
                        // Flake 8, the last flake slot.
                        imgDecorate6.setImageResource(R.drawable.snowflakebig8);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate65.setVisibility(View.VISIBLE);
                        // The bell uses its own layer, imgDecorate65, so it does not replace a
                        // flake.
                        imgDecorate65.setImageResource(R.drawable.bellbig);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate64.setVisibility(View.VISIBLE);
                        // The hanger uses imgDecorate64, independent of the flake and the bell.
                        imgDecorate64.setImageResource(R.drawable.hangerbig);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

            }
        });

		/*------------GIFT--------------*/

        btnMenu7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Gift category. All ten slots write into imgDecorate7, so exactly one gift can be
                // placed and each pick swaps it.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);


                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.giftsmall1);
                bombstuff2.setImageResource(R.drawable.giftsmall2);
                bombstuff3.setImageResource(R.drawable.giftsmall3);
                bombstuff4.setImageResource(R.drawable.giftsmall4);
                bombstuff5.setImageResource(R.drawable.giftsmall5);

                bombstuff6.setImageResource(R.drawable.giftsmall6);
                bombstuff7.setImageResource(R.drawable.giftsmall7);
                bombstuff8.setImageResource(R.drawable.giftsmall8);
                bombstuff9.setImageResource(R.drawable.giftsmall9);
                bombstuff10.setImageResource(R.drawable.giftsmall10);

                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 1; each gift handler differs only in the big image it loads.
                        imgDecorate7.setImageResource(R.drawable.giftsbig1);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 2 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig2);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 3 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig3);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 4 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig4);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 5 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig5);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 6 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig6);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 7 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig7);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 8 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig8);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 9 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig9);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff10.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate7.setVisibility(View.VISIBLE);
                        // Gift 10 replaces the current gift.
                        imgDecorate7.setImageResource(R.drawable.giftsbig10);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

            }
        });

		/*---------LIGHTS--------------*/

        btnMenu8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Lights category. Slots 1 to 9 each place one big lights image into imgDecorate8,
                // the single lights layer.
                tableMain3.setVisibility(View.VISIBLE);
                btncancel.setVisibility(View.VISIBLE);
                linSmallObjects.setVisibility(View.VISIBLE);

                tableMain3.startAnimation(animationFadeIn);
                bombstuff1.setImageResource(R.drawable.lights_small1);
                bombstuff2.setImageResource(R.drawable.lights_small2);
                bombstuff3.setImageResource(R.drawable.lights_small3);
                bombstuff4.setImageResource(R.drawable.lights_small4);
                bombstuff5.setImageResource(R.drawable.lights_small5);

                bombstuff6.setImageResource(R.drawable.lights_small6);
                bombstuff7.setImageResource(R.drawable.lights_smal7);
                bombstuff8.setImageResource(R.drawable.lights_small8);
                bombstuff9.setImageResource(R.drawable.lights_small10);
                // Slot 10 has no lights entry, so tapping it does nothing.
                bombstuff10.setImageResource(android.R.color.transparent);
                bombstuff10.setOnClickListener(null);

                bombstuff1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Each lights handler only swaps the image of imgDecorate8. Its stacking
                        // relative to other layers is whatever the last background or tree pick
                        // left.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_11);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 2 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_22);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff3.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 3 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_33);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff4.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 4 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_44);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff5.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 5 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_55);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff6.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 6 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_66);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff7.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 7 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_77);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff8.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 8 on the same layer.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_88);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });

                bombstuff9.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        frameMain.setVisibility(View.VISIBLE);
                        imgDecorate8.setVisibility(View.VISIBLE);
                        // Lights 9, the last slot bound in this menu.
                        imgDecorate8.setImageResource(R.drawable.lightsbig_99);

                        btncancel.setVisibility(View.VISIBLE);

                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, detaches background drawables and empties the whole scene
        // container. The GC call is only a request to the runtime.
        super.onDestroy();
        unbindDrawables(findViewById(R.id.frameMain));
        System.gc();

        finish();
    }

    /**
     * Walks the tree depth first. Each view's background drawable loses its callback, and once a
     * group's children are processed the group drops them all. Only backgrounds are detached;
     * ImageView source images are not touched. Expects a non-null view, since getBackground is
     * called on it first.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            // getChildCount is read on each pass, but removeAllViews runs only after the loop, so
            // the indices stay valid throughout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action. The activity stays open until the user answers the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A non-cancelable dialog cannot be dismissed by back or an outside tap; the user must
        // pick Yes or No.
        builder.setCancelable(false);
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Yes ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Starts the ad request, then immediately opens MainPage and finishes. Loading is
                // asynchronous, so the ad, if it arrives, is shown after this screen has been
                // left.
                interstatialAds();

                Intent intent = new Intent(getApplicationContext(), MainPage.class);
                startActivity(intent);
                finish();
            }
        });
        // No does nothing beyond letting the dialog close, leaving the scene as it was.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds a new interstitial, requests an ad and shows it once loading completes. The listener
     * is attached after loadAd; the load result is reported later through it.
     */
    private void interstatialAds() {
        // Configure the ad unit.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Request the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns at once; the outcome arrives later through the AdListener.
        interstitial.loadAd(adRequest);
        // Call displayInterstitial() when the ad is loaded.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Only the success callback is handled. A failed load ends silently and shows
                // nothing.
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial() {
        // isLoaded guards show(), so calling this before an ad has loaded does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void ShareImage() {

        // performClick runs btnSave's listener synchronously, which calls imgSave and assigns f.
        // That is why the Uri is built only after this line.
        btnSave.performClick();

        uri = Uri.fromFile(f);


        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        // Intent extras are keyed by name, so the subject and text set here are overwritten by the
        // later putExtra calls with the same keys.
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.putExtra(Intent.EXTRA_SUBJECT, "Bheem_Christmas App");

        // The text goes through Html.fromHtml, where a newline counts as ordinary whitespace, so
        // the message is sent as one line.
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("Hi.. I am sending Bheem_Christmas App Image ..\n" + "Please Visit for More ChhotaBheem Apps  : \n" + "https://apps.example/more"));

        share.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(share, "Share App Using .."));
    }

    /**
     * Captures the scene by enabling the drawing cache of relatImgFrames and writes it as a JPEG
     * into a fixed folder under external storage. Any exception along the way is caught and
     * reported with a toast. On success f points at the new file for ShareImage to send.
     */
    public void imgSave() {
        try {
            // create bitmap screen capture
            FrameLayout lInnerImageLayout = (FrameLayout) findViewById(R.id.relatImgFrames);

            // The cache must be enabled before getDrawingCache returns a bitmap of the layout's
            // current drawing. If the cache cannot be built, the compress call below throws and
            // the catch reports the failure.
            lInnerImageLayout.setDrawingCacheEnabled(true);
            Bitmap croppedBitmap = lInnerImageLayout.getDrawingCache();


            // Stamp is 14 digits, year down to seconds. Two saves within the same second get the
            // same name, and the second one overwrites the first because FileOutputStream
            // truncates an existing file.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            String myfilename = "Bheem_Christmas_";
            // file and f are only reassigned when external storage is mounted. Otherwise the write
            // below uses whatever f already holds; if it was never set, opening the stream fails
            // and the catch shows the toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCard = Environment.getExternalStorageDirectory();
                file = new File(sdCard, "" + "Bheem_Christmas App/Bheem_Christmas");
                if (!file.exists()) {
                    // The mkdirs result is not checked. If the folder cannot be created, the
                    // FileOutputStream constructor throws and the outer catch reports it.
                    file.mkdirs();
                }


                // Full path = folder + separator + fixed prefix + stamp + .jpg, for example
                // folder/prefix + 14 digits + .jpg.
                String path = file.getAbsolutePath() + File.separator + myfilename + timeStamp + ".jpg";
                f = new File(path);


            }
            FileOutputStream out = new FileOutputStream(f);
            // JPEG at quality 85; the whole bitmap is encoded into the stream by this call.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);


            // flush and close each have their own try, so a failed flush still lets close run and
            // neither failure reaches the outer catch.
            try {
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Disabling the cache discards the captured bitmap, so the next save rebuilds it from
            // the current scene instead of reusing this one.
            lInnerImageLayout.setDrawingCacheEnabled(false); //clear drawing cache
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure before this point, such as a missing path, an unwritable folder or a
            // missing capture, ends here with a toast and no file.
            Toast.makeText(this, "Image not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Long-press handler shared by the sixteen item layers. A new instance is created per view,
     * but it holds no state.
     */
    private final class MyClickListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // The dragged view is passed as local state, so a drop target can read it back with
            // getLocalState(); flags 0 means a plain local drag.
            v.startDrag(data, shadowBuilder, v, 0);
            // Keeps the original view visible while its drag shadow is moving.
            v.setVisibility(View.VISIBLE);
            v.invalidate();
            // Returning true marks the long press as handled, so no further click handling follows
            // it.
            return true;
        }
    }

}
