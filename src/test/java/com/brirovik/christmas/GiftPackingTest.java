/*
 * Covers the gift-packing menu, its four gift makers, their save flow and the back dialog. Menu
 * tests build a new menu for each click, because every click finishes the menu. makesAGift drives
 * the same steps through Chutki, Raju and Kalia, with each one's first cap picture as the only
 * difference.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gift-packing menu and its four gift makers. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackingTest {

	@Test
	public void charactersOpenTheirGiftMakersAndHomeGoesHome() {
		// characters and screens are parallel arrays: entry i of one is the button and entry i of
		// the other is the screen it must open.
		int[] characters = {R.id.char2, R.id.char3, R.id.char4, R.id.home};
		Class<?>[] screens = {ChutkiGiftMaker.class, RajuGiftMaker.class, KaliaGiftMaker.class, MainPage.class};
		for (int i = 0; i < characters.length; i++) {
			GiftPackingMain menu = Robolectric.buildActivity(GiftPackingMain.class).setup().get();
			menu.findViewById(characters[i]).performClick();
			assertEquals(screens[i].getName(), Host.started(menu));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void bheemOpensFromCharacterOneWithHisFigure() {
		GiftPackingMain menu = Robolectric.buildActivity(GiftPackingMain.class).setup().get();
		menu.char1.performClick();
		// The intent is taken from the shadow directly because it is also used to launch the next
		// screen. Host.started would only return its class name.
		Intent bheemIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(BheemGiftMaker.class.getName(), bheemIntent.getComponent().getClassName());

		BheemGiftMaker bheem = Robolectric.buildActivity(BheemGiftMaker.class, bheemIntent).setup().get();
		assertEquals(R.drawable.bheem_big, Host.background(bheem.toy_image));
		// left5 opens the balloon menu, and dress_3 then puts the third balloon on the balloon
		// layer.
		bheem.left5.performClick();
		bheem.dress_3.performClick();
		assertEquals(R.drawable.balloon3, Host.background(bheem.balloon_full));
	}

	@Test
	public void chutkiMakesAGift() {
		makesAGift(ChutkiGiftMaker.class, R.drawable.chutkicap_1);
	}

	@Test
	public void rajuMakesAGift() {
		makesAGift(RajuGiftMaker.class, R.drawable.rajucaps_1);
	}

	@Test
	public void kaliaMakesAGift() {
		makesAGift(KaliaGiftMaker.class, R.drawable.kaliacap_1);
	}

	/** Caps button, first cap onto the cap layer, close, save (first with no storage), home. */
	private static void makesAGift(Class<? extends Activity> type, int firstCap) {
		Activity maker = Robolectric.buildActivity(type).setup().get();
		View grid = maker.findViewById(R.id.menu_2);
		// The picture grid starts hidden. The pants button shows it filled with caps, and close
		// hides it again.
		assertEquals(View.INVISIBLE, grid.getVisibility());
		maker.findViewById(R.id.pants).performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(firstCap, Host.picture(maker.findViewById(R.id.dress_1)));
		maker.findViewById(R.id.dress_1).performClick();
		assertEquals(firstCap, Host.background(maker.findViewById(R.id.hair_full)));
		maker.findViewById(R.id.close).performClick();
		assertEquals(View.INVISIBLE, grid.getVisibility());

		maker.findViewById(R.id.save).performClick();
		// Without mounted storage, saving gives "Image not Saved". The 6 s wait lets any timed
		// dialog or toast from the first save run out.
		Host.wait(6000);
		assertEquals("Image not Saved", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		maker.findViewById(R.id.save).performClick();
		// The file must land in this folder under external storage, even though the success toast
		// names a different path.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Bheem_Christmas App/Bheem_Christmas").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The progress dialog is showing right after the save and is dismissed within 6 s. The
		// success toast follows.
		Host.wait(6000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Successfully Image Saved in /sdcard/Christmas App/Christmas folder",
				ShadowToast.getTextOfLatestToast());

		maker.findViewById(R.id.home).performClick();
		Intent home = shadowOf(maker).getNextStartedActivity();
		assertEquals(GiftPackingMain.class.getName(), home.getComponent().getClassName());
		// The home intent carries exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(maker.isFinishing());
	}

	@Test
	public void backAsksBeforeGoingHome() {
		GiftPackingMain menu = Robolectric.buildActivity(GiftPackingMain.class).setup().get();
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button only closes the dialog: the menu stays open and nothing starts.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.wait(100);
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());
		assertEquals(null, Host.started(menu));

		menu.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.wait(100);
		assertEquals(MainPage.class.getName(), Host.started(menu));
		assertTrue(menu.isFinishing());
	}
}
