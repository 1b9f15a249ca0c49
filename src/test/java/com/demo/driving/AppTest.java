/*
 * Robolectric tests that drive the app from its menu screen the way a user would. Before each test
 * a fresh MainActivity is set up. A test then clicks views and rebuilds whichever activity the
 * click asked for from the Intent that Robolectric recorded, using open and started, and checks
 * the result through text, sp, assertListed or shownSign. Some tests also read or write the copied
 * SQLite database directly, through DBAdapter or SQLiteDatabase.
 */
package com.demo.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app as a user drives it, from the launcher activity MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Rebuilt before every test, so each test starts from a menu that has run its launch work,
	 * such as the database copy and the demo toast, exactly once.
	 */
	MainActivity main;

	@Before
	public void start() {
		// setup() moves the activity through create, start and resume, so its views are ready to
		// be clicked.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the view and starts the screen that the tap asked for, as Android would. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
		from.findViewById(viewId).performClick();
		return started(from, cls);
	}

	/**
	 * Robolectric only records started Intents. getNextStartedActivity takes the next one off that
	 * record, so each call consumes one start. The class check fails early on a wrong target, and
	 * the same Intent is passed on so the new screen gets its extras.
	 */
	static <T extends Activity> T started(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static String text(Activity a, int viewId) {
		return ((TextView) a.findViewById(viewId)).getText().toString();
	}

	/**
	 * The count is checked first, so an extra or missing row fails before any position is
	 * compared. Each item must equal its name by equals().
	 */
	static void assertListed(episodelist list, String... names) {
		ListView lv = (ListView) list.findViewById(R.id.lvEpis);
		assertEquals(names.length, lv.getCount());
		for (int p = 0; p < names.length; p++) {
			assertEquals(names[p], lv.getItemAtPosition(p));
		}
	}

	/**
	 * getTextSize() returns pixels, so sp sizes are converted with this activity's display metrics
	 * before they are compared.
	 */
	static float sp(Activity a, float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				a.getResources().getDisplayMetrics());
	}

	/**
	 * Consumes one recorded start and expects a VIEW Intent whose data is the store details URI
	 * for the package id.
	 */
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

	@Test
	public void startCopiesTheDatabaseAndShowsTheDemoToast() {
		// The toast was shown during setup in start(), and this reads the latest one.
		assertEquals("این نسخه دمو است و کامل نمیباشد لطفا نسخه کامل را تهیه فرمائید...",
				ShadowToast.getTextOfLatestToast());
		DBAdapter db = new DBAdapter(main).open();
		// Chapter 9 holds three episodes, the same three rows the btnRanandegi list shows below.
		assertEquals(3, db.getEpisodesOf(9).getCount());
		db.close();
	}

	@Test
	public void allChaptersAreListed() {
		DBAdapter db = new DBAdapter(main).open();
		Cursor c = db.getAllChapters();
		// Column 0 is the id and column 1 the name, and the last row carries id 11.
		assertEquals(11, c.getCount());
		c.moveToLast();
		assertEquals(11, c.getInt(0));
		assertEquals("پیوست ها", c.getString(1));
		c.close();
		db.close();
	}

	@Test
	public void sectionButtonShowsItsEpisode() {
		episodedisp disp = open(main, R.id.btnMokhtalef, episodedisp.class);
		assertEquals("متن بخش موارد مختلف، قسمت ۲۲.", text(disp, R.id.tvMatn));
		TextView tvMatn = (TextView) disp.findViewById(R.id.tvMatn);
		// 0.01 allows for float rounding of the converted pixel size. The text opens at 21 sp.
		assertEquals(sp(disp, 21), tvMatn.getTextSize(), 0.01);
		assertNotEquals(Typeface.DEFAULT, tvMatn.getTypeface());
	}

	@Test
	public void listButtonListsItsSectionAndOpensTheTappedRow() {
		episodelist list = open(main, R.id.btnRanandegi, episodelist.class);
		assertListed(list, "سرعت مجاز", "سبقت", "توقف");
		((ListView) list.findViewById(R.id.lvEpis)).performItemClick(null, 1, 1);
		episodedisp disp = started(list, episodedisp.class);
		assertEquals("متن بخش رانندگی، قسمت ۱۱: سبقت.", text(disp, R.id.tvMatn));
	}

	@Test
	public void listKeepsTheIdOfEveryRowPastTheTenth() {
		// Writes straight into the database file that MainActivity copied at launch, bypassing
		// DBAdapter.
		SQLiteDatabase sql = SQLiteDatabase.openDatabase(main.getDatabasePath("aeendb").getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
		// Nine rows are added to chapter 9, so 3 + 9 = 12 rows, and the last one, "text 9", lands
		// at position 11.
		for (int n = 1; n <= 9; n++) {
			ContentValues row = new ContentValues();
			row.put("_name", "added " + n);
			row.put("_matn", "text " + n);
			row.put("_chapter", 9);
			sql.insert("episodes", null, row);
		}
		// Closed before the list screen opens its own connection to read the new rows.
		sql.close();
		episodelist list = open(main, R.id.btnRanandegi, episodelist.class);
		ListView lv = (ListView) list.findViewById(R.id.lvEpis);
		assertEquals(12, lv.getCount());
		lv.performItemClick(null, 11, 11);
		assertEquals("text 9", text(started(list, episodedisp.class), R.id.tvMatn));
	}

	@Test
	public void zoomButtonsChangeTheTextSizeBy1Sp() {
		episodedisp disp = open(main, R.id.btnTarif, episodedisp.class);
		TextView tvMatn = (TextView) disp.findViewById(R.id.tvMatn);
		// Each ivZin tap adds 1 sp: 21 → 22 → 23. One ivZout tap then takes it back to 22.
		disp.findViewById(R.id.ivZin).performClick();
		disp.findViewById(R.id.ivZin).performClick();
		assertEquals(sp(disp, 23), tvMatn.getTextSize(), 0.01);
		disp.findViewById(R.id.ivZout).performClick();
		assertEquals(sp(disp, 22), tvMatn.getTextSize(), 0.01);
	}

	/** Opens the signs list from the menu and taps the title at the position. */
	signsgallery openGallery(int position) {
		// The tapped position is passed as both the position and the row id.
		episodelist list = open(main, R.id.btnRang, episodelist.class);
		ListView lv = (ListView) list.findViewById(R.id.lvEpis);
		lv.performItemClick(null, position, position);
		return started(list, signsgallery.class);
	}

	/**
	 * Compares the drawable resource the image was created from, not its pixels.
	 */
	static int shownSign(signsgallery gallery) {
		ImageView ivSign = (ImageView) gallery.findViewById(R.id.ivSign);
		return shadowOf(ivSign.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void signsButtonListsTheTitlesAndTitleOpensItsGallery() {
		assertListed(open(main, R.id.btnRang, episodelist.class), "معنی رنگ ها", "برچسب ها",
				"راهنمای مسیر", "علائم اخباری 1", "علائم اخباری 2", "علائم محلی", "علائم انتظامی",
				"علائم مکمل", "شکل ها");
		// Position 3, the fourth title, opens a gallery that starts at e1.
		assertEquals(R.drawable.e1, shownSign(openGallery(3)));
	}

	@Test
	public void galleryStepsThroughItsImagesAndStopsAtTheEnds() {
		signsgallery gallery = openGallery(3);
		View left = gallery.findViewById(R.id.left);
		View right = gallery.findViewById(R.id.right);
		// Tapping left on the first image leaves e1 in place. Right then reaches e2, and twelve
		// more taps would pass e14 without a limit but stop at e12. Left from there shows e11.
		left.performClick();
		assertEquals(R.drawable.e1, shownSign(gallery));
		right.performClick();
		assertEquals(R.drawable.e2, shownSign(gallery));
		for (int n = 0; n < 12; n++) {
			right.performClick();
		}
		assertEquals(R.drawable.e12, shownSign(gallery));
		left.performClick();
		assertEquals(R.drawable.e11, shownSign(gallery));
	}
}
