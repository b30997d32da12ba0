/*
 * Colouring screen whose four swatch buttons share one listener, the activity itself, and a
 * separate home button. Each swatch tap tints the picture with that swatch's background colour and
 * replaces any earlier tint. The home button opens MainPage and then finishes this screen.
 */
package com.brirovik.christmas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Colouring screen: a tap on a swatch paints the picture in that swatch's colour.
 */
public class MagicColor extends Activity implements View.OnClickListener {

	ImageView picture;
	Button btnHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_magiccolor);
		picture = (ImageView) findViewById(R.id.picture);
		findViewById(R.id.red).setOnClickListener(this);
		findViewById(R.id.green).setOnClickListener(this);
		findViewById(R.id.blue).setOnClickListener(this);
		findViewById(R.id.yellow).setOnClickListener(this);

		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent gotopage = new Intent(getApplicationContext(), MainPage.class);
				startActivity(gotopage);
				// Finishing after the start takes this screen off the back stack, so back from
				// MainPage does not return here.
				finish();
			}
		});
	}

	// The swatch's own background colour is the paint.
	@Override
	public void onClick(View swatch) {
		// setColorFilter(int) tints in SRC_ATOP mode, so only the picture's drawn pixels take the
		// colour. The cast requires every swatch's background to be a plain ColorDrawable.
		picture.setColorFilter(((ColorDrawable) swatch.getBackground()).getColor());
	}
}
