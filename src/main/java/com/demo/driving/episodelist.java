/*
 * Lists the entries for the topic stored in "sel". For any topic other than 12, it loads the names
 * of the episodes rows whose _chapter equals sel and keeps their _id values in ids by list
 * position. Tapping a row stores that id as "ep" and opens episodedisp. For topic 12, it instead
 * shows nine fixed sign-category titles. Tapping one stores position + 1 as "gall" and opens
 * signsgallery.
 */
package com.demo.driving;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class episodelist extends Activity {
	SharedPreferences prefs;
	/**
	 * ids[i] holds the _id of the row shown at adapter position i. The array is set only on the
	 * database branch.
	 */
	int[] ids;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.episodelist);

		prefs = getSharedPreferences("prefs", 0);
		ListView lv = (ListView) findViewById(R.id.lvEpis);
		final ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		lv.setAdapter(aa);

		DBAdapter db = new DBAdapter(this);

		// Declared final so the click listener can read it. It defaults to 5 when no topic has
		// been stored.
		final int sel = prefs.getInt("sel", 5);

		// Not signs
		if (sel != 12) {
			try {
				db.open();

				Cursor c = db.getEpisodesOf(sel);
				// Sized from the row count, so each cursor row gets one slot. i advances in step
				// with the cursor, keeping names and ids aligned.
				ids = new int[c.getCount()];
				int i = 0;
				if (c.moveToFirst()) {
					do {

						aa.add(c.getString(c.getColumnIndex("_name")));
						ids[i] = c.getInt(c.getColumnIndex("_id"));
						i++;
					} while (c.moveToNext());
				}
				c.close();
				db.close();
			} catch (Exception ee) {
				Toast.makeText(this, ee.getMessage(), Toast.LENGTH_LONG).show();
			}
		}

		else {
			// Signs
			aa.add("معنی رنگ ها");
			aa.add("برچسب ها");
			aa.add("راهنمای مسیر");
			aa.add("علائم اخباری 1");
			aa.add("علائم اخباری 2");
			aa.add("علائم محلی");
			aa.add("علائم انتظامی");
			aa.add("علائم مکمل");
			aa.add("شکل ها");

		}
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Not signs
				if (sel != 12) {
					SharedPreferences.Editor editor = prefs.edit();
					// The tapped position indexes the parallel ids array. For example, tapping the
					// third row (position 2) stores ids[2] as the episode to display.
					editor.putInt("ep", ids[position]);
					editor.commit();
					// Go to disp
					Intent i = new Intent(getBaseContext(), episodedisp.class);
					startActivity(i);
				}

				else {
					// Signs
					SharedPreferences.Editor editor = prefs.edit();
					// Turns the 0-based position into 1..9. For example, the first title stores 1
					// and the last stores 9.
					editor.putInt("gall", position + 1);
					editor.commit();
					// Go to gallery
					Intent i = new Intent(getBaseContext(),
							signsgallery.class);
					startActivity(i);
				}

			}
		});
	}

}
