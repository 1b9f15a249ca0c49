package com.demo.driving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app as a user drives it, from the launcher activity MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	MainActivity main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the view and starts the screen that the tap asked for, as Android would. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
		from.findViewById(viewId).performClick();
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static void assertStoreLink(Activity from, int viewId, String id) {
		from.findViewById(viewId).performClick();
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("bazaar://details?id=" + id, i.getDataString());
	}

	@Test
	public void startShowsTheMenu() {
		int[] ids = { R.id.btnTarif, R.id.btnShomare, R.id.btnGovahi, R.id.btnMoayene,
				R.id.btnTajhizat, R.id.btnMoqararat, R.id.btnTasadofat, R.id.btnAlaem,
				R.id.btnRanandegi, R.id.btnMokhtalef, R.id.btnPeyvast, R.id.btnRang,
				R.id.btnAbout, R.id.btnBuy, R.id.ivTrafficLight };
		for (int id : ids) {
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		}
	}

	@Test
	public void buyOpensTheFullVersionInTheStore() {
		assertStoreLink(main, R.id.btnBuy, "com.pt.driving");
	}

	@Test
	public void aboutLinksEachImageToItsApp() {
		source_display about = open(main, R.id.btnAbout, source_display.class);
		assertStoreLink(about, R.id.ivIdiom, "com.dreamsoft.iranhistory");
		assertStoreLink(about, R.id.ivSlang, "com.english.slangs");
		assertStoreLink(about, R.id.ivRiddle, "com.sarv.riddle");
		assertStoreLink(about, R.id.ivInsta, "com.sarv.instadown");
		assertStoreLink(about, R.id.ivCafe, "com.pt.coffeeshop");
		assertStoreLink(about, R.id.ivAeme, "com.aeme.bio");
	}
}
