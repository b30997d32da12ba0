/*
 * Home screen with four buttons, each with its own listener that starts one screen and then
 * finishes this one. The four screens are the counting drag game, tree decorating, the
 * gift-packing menu and gift matching. This screen is gone once a game opens, so a game comes back
 * by starting MainPage again, not by going back.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The home screen that every screen returns to. Each button opens one game and finishes this
 * screen.
 */
public class MainPage extends Activity {

	Button count, tree, gifts, match;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		count = (Button) findViewById(R.id.count);
		tree = (Button) findViewById(R.id.tree);
		gifts = (Button) findViewById(R.id.gifts);
		match = (Button) findViewById(R.id.match);

		count.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, SampleDragTest.class));
				// finish() runs after startActivity, so the next screen is already requested when
				// this one closes.
				finish();
			}
		});
		tree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, TreeDecorateLevel.class));
				finish();
			}
		});
		gifts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, GiftPackingMain.class));
				finish();
			}
		});
		match.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainPage.this, FinalGame.class));
				finish();
			}
		});
	}
}
