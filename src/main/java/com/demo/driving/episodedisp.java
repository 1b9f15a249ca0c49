/*
 * Shows the text of one episode. It reads "ep" from "prefs", fetches that episodes row through
 * DBAdapter, and puts the row's _matn column into a text view, using a typeface loaded from
 * assets. Two image views raise or lower the text size one step at a time, and the screen is kept
 * on while this window is visible.
 */
package com.demo.driving;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class episodedisp extends Activity {
	SharedPreferences prefs;
	int sel;
	int ep;
	/**
	 * Shared by both zoom listeners and passed to setTextSize(float), which takes scaled pixels.
	 * Starting at 21, two zoom-in taps give 23.
	 */
	float tsize = 21;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.episodedisp);

		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "nazanin.otf");

		prefs = getSharedPreferences("prefs", 0);
		final TextView tvMatn = (TextView) findViewById(R.id.tvMatn);

		ImageView ivZin = (ImageView) findViewById(R.id.ivZin);
		ImageView ivZout = (ImageView) findViewById(R.id.ivZout);

		tvMatn.setTextSize(tsize);
		tvMatn.setTypeface(myTypeface);
		sel = prefs.getInt("sel", 1);
		// If nothing has been stored yet, the default is 1, so episodes row 1 is shown.
		ep = prefs.getInt("ep", 1);

		// If no row matches, the text view stays empty; a failed database step shows its message.
		DBAdapter db = new DBAdapter(this);
		try {
			db.open();

			Cursor c = db.getEpisodesById(ep);
			if (c.moveToFirst()) {
				tvMatn.setText(c.getString(c.getColumnIndex("_matn")));
			}
			c.close();

			db.close();
		} catch (Exception ee) {
			Toast.makeText(this, ee.getMessage(), Toast.LENGTH_LONG).show();
		}

		ivZin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Increments the field first, then applies the new value, so the next tap
				// continues from it.
				tvMatn.setTextSize(tsize = tsize + 1);

			}
		});

		ivZout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tvMatn.setTextSize(tsize = tsize - 1);

			}
		});

		// The flag holds only while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

}
