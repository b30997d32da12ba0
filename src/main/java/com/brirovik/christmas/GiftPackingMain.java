/*
 * Character-picker screen for gift packing. onCreate starts MyService, shows the charlist layout
 * and gives the home image and each of the four character images a listener that opens one
 * activity and finishes this one. char1 to char4 lead to BheemGiftMaker, ChutkiGiftMaker,
 * RajuGiftMaker and KaliaGiftMaker; home and the confirmed back dialog lead to MainPage.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class GiftPackingMain extends Activity {

	LinearLayout character ;
	ImageView img1,img2,img3,
	img4,img5,img6,img7,img8,img9,char1,char2,char3,char4,home;
	Boolean character1 = false,character2=false, character3=false,character4=false;
	int value = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.packing_main);
		// MyService is started, not bound, each time this screen is created, and this class never
		// stops it.
		startService(new Intent(GiftPackingMain.this,MyService.class));
		home= (ImageView) findViewById(R.id.home);
		char1= (ImageView) findViewById(R.id.char1);
		char2= (ImageView) findViewById(R.id.char2);
		char3= (ImageView) findViewById(R.id.char3);
		char4= (ImageView) findViewById(R.id.char4);
		character= (LinearLayout) findViewById(R.id.charlist);
		// Forces the character list to be visible, whatever visibility the layout file gives it.
		character.setVisibility(View.VISIBLE);
		
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				Intent gotopage = new Intent(GiftPackingMain.this,
						MainPage.class);
				startActivity(gotopage);
					finish();
			}
		});
		// Each pick finishes this activity after starting the gift maker, so this chooser is not
		// left on the back stack beneath it.
		char1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent gotopage = new Intent(GiftPackingMain.this,
						BheemGiftMaker.class);
				startActivity(gotopage);
					finish();
			}
		});
		char2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				Intent gotopage = new Intent(GiftPackingMain.this,
						ChutkiGiftMaker.class);
				startActivity(gotopage);
					finish();
			}
		});
		char3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent gotopage = new Intent(GiftPackingMain.this,
						RajuGiftMaker.class);
				startActivity(gotopage);
					finish();
			}
		});
		char4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent gotopage = new Intent(GiftPackingMain.this,
						KaliaGiftMaker.class);
				startActivity(gotopage);
					finish();
			}
		});
	} 
    @Override
	public void onBackPressed() {
    	// Back does not leave directly: a non-cancelable dialog asks first, and Yes opens MainPage
    	// rather than just closing this screen.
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
		super.onDestroy();
		finish();
    }
    @Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

}
