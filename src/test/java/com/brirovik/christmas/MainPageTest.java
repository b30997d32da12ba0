/*
 * Clicks each of the four home buttons on a new MainPage and checks which screen it opens and that
 * the page finishes.
 */
package com.brirovik.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	@Test
	public void eachButtonOpensItsGame() {
		int[] buttons = {R.id.count, R.id.tree, R.id.gifts, R.id.match};
		Class<?>[] games = {SampleDragTest.class, TreeDecorateLevel.class, GiftPackingMain.class, FinalGame.class};
		for (int i = 0; i < buttons.length; i++) {
			// Each click finishes the page, so every button gets a new one.
			MainPage home = Robolectric.buildActivity(MainPage.class).setup().get();
			home.findViewById(buttons[i]).performClick();
			assertEquals(games[i].getName(), Host.started(home));
			assertTrue(home.isFinishing());
		}
	}
}
