/*
 * Checks tree decorating: the menu buttons fill one shared palette, and a palette item puts its
 * large picture on that menu's layer. It also checks that a decoration follows a drag and that
 * saving writes a file only when external storage is mounted.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tree decorating. */
@RunWith(RobolectricTestRunner.class)
public class TreeDecorateLevelTest {

	TreeDecorateLevel tree;

	@Before
	public void open() {
		tree = Robolectric.buildActivity(TreeDecorateLevel.class).setup().get();
	}

	@Test
	public void menusFillThePaletteAndItsItemsGoOnTheirLayers() {
		tree.btnMenu1.performClick();
		assertEquals(View.VISIBLE, tree.tableMain3.getVisibility());
		// Each palette item shows a small picture, and a click puts the matching big one on the
		// layer: bg_2 becomes bgbig_2 on imgDecorate1.
		assertEquals(R.drawable.bg_2, Host.picture(tree.bombstuff2));
		tree.bombstuff2.performClick();
		assertEquals(R.drawable.bgbig_2, Host.picture(tree.imgDecorate1));

		tree.btnMenu2.performClick();
		tree.bombstuff3.performClick();
		assertEquals(R.drawable.treebig_3, Host.picture(tree.imgDecorate2));

		tree.btnMenu6.performClick();
		assertEquals(R.drawable.snowflakesmal7, Host.picture(tree.bombstuff7));
		tree.bombstuff7.performClick();
		assertEquals(R.drawable.snowflakebig7, Host.picture(tree.imgDecorate6));

		// An empty slot of the characters does nothing, whatever the menu before gave it.
		tree.btnMenu3.performClick();
		tree.btnMenu4.performClick();
		tree.bombstuff10.performClick();
		assertNull(tree.imgDecorate34.getDrawable());

		// Cancel hides the palette and itself with GONE, so neither takes up layout space.
		tree.btncancel.performClick();
		assertEquals(View.GONE, tree.tableMain3.getVisibility());
		assertEquals(View.GONE, tree.btncancel.getVisibility());
	}

	@Test
	public void aDecorationFollowsTheFinger() {
		float x = tree.imgDecorate3.getX(), y = tree.imgDecorate3.getY();
		// The decoration moves by the finger's offset from the down point. From (100,100) to
		// (150,130) it moves by 50 and 30.
		Host.touch(tree.imgDecorate3, MotionEvent.ACTION_DOWN, 100, 100);
		Host.touch(tree.imgDecorate3, MotionEvent.ACTION_MOVE, 150, 130);
		// The move is applied through the main looper, so time must run before the position is
		// read.
		Host.wait(100);
		assertEquals(x + 50, tree.imgDecorate3.getX(), 0.5);
		assertEquals(y + 30, tree.imgDecorate3.getY(), 0.5);
	}

	@Test
	public void saveWritesThePictureOnlyWhenStorageIsMounted() {
		tree.btnSave.performClick();
		assertEquals("Image not Saved", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Once storage is mounted, one non-empty file is written to the same folder the gift
		// makers use, and the toast reads "SAVEEEE".
		tree.btnSave.performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Bheem_Christmas App/Bheem_Christmas").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
		assertEquals("SAVEEEE", ShadowToast.getTextOfLatestToast());
	}
}
