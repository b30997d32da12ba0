package com.brirovik.christmas;

import android.os.Bundle;

/**
 * The gift-packing screen for Bheem: Raju's screen with Bheem's figure on the toy layer.
 */
public class BheemGiftMaker extends RajuGiftMaker {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so Bheem's figure is the picture left on the toy layer.
		toy_image.setBackgroundResource(R.drawable.bheem_big);
	}
}
