/*
 * Main menu screen. On creation it first overwrites the app's database file with the "aeendb"
 * asset, then wires each button. The topic buttons store "sel", and for single-page topics also
 * "ep", in the "prefs" SharedPreferences. They then start episodedisp or episodelist, which read
 * those keys back. The buy button opens a store details URI, and the about button starts
 * source_display.
 */
package com.demo.driving;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs on every launch, so the bundled database replaces the file before any later screen
		// queries it.
		OkDataBase();
		// Mode 0 is MODE_PRIVATE. The file name "prefs" is the one episodedisp and episodelist
		// read.
		prefs = getSharedPreferences("prefs", 0);

		Button btnTarif = (Button) findViewById(R.id.btnTarif);
		Button btnAlaem = (Button) findViewById(R.id.btnAlaem);
		Button btnPeyvast = (Button) findViewById(R.id.btnPeyvast);
		Button btnTasadofat = (Button) findViewById(R.id.btnTasadofat);
		Button btnGovahi = (Button) findViewById(R.id.btnGovahi);
		Button btnRanandegi = (Button) findViewById(R.id.btnRanandegi);
		Button btnShomare = (Button) findViewById(R.id.btnShomare);
		Button btnMoayene = (Button) findViewById(R.id.btnMoayene);
		Button btnMokhtalef = (Button) findViewById(R.id.btnMokhtalef);
		Button btnTajhizat = (Button) findViewById(R.id.btnTajhizat);
		Button btnMoqarHaml = (Button) findViewById(R.id.btnMoqararat);
		Button btnRang = (Button) findViewById(R.id.btnRang);
		Button btnAbout = (Button) findViewById(R.id.btnAbout);
		Button btnBuy = (Button) findViewById(R.id.btnBuy);

		// Builds a view intent for a store details URI and hands it to whichever installed app
		// handles that scheme.
		btnBuy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Buy
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("bazaar://details?id=com.pt.driving"));

				MainActivity.this.startActivity(browserIntent);
			}
		});

		btnAbout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// About
				Intent i = new Intent(getBaseContext(),
						source_display.class);
				startActivity(i);
			}
		});

		btnTarif.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// "sel" records the topic and "ep" the episodes _id to show. Here sel 1 maps to
				// row 1, and commit() writes both synchronously before episodedisp starts and
				// reads them.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 1);
				editor.putInt("ep", 1);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnShomare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 2);
				editor.putInt("ep", 2);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnGovahi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 3);
				editor.putInt("ep", 3);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnMoayene.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 4);
				editor.putInt("ep", 4);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		// No "ep" is written here. episodelist lists the rows whose _chapter is 5 and sets "ep"
		// itself when a row is tapped.
		btnTajhizat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 5);
				editor.commit();
				// Go to list
				Intent i = new Intent(getBaseContext(), episodelist.class);
				startActivity(i);
			}
		});

		btnMoqarHaml.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 6);
				// The ep values do not track sel after this point: sel 6 opens row 7, and sel 10
				// later opens row 22.
				editor.putInt("ep", 7);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnTasadofat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 7);
				editor.putInt("ep", 8);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);

			}
		});

		btnAlaem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 8);
				editor.putInt("ep", 9);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnRanandegi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 9);
				editor.commit();
				// Go to list
				Intent i = new Intent(getBaseContext(), episodelist.class);
				startActivity(i);
			}
		});

		btnMokhtalef.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 10);
				editor.putInt("ep", 22);
				editor.commit();
				// Go to disp
				Intent i = new Intent(getBaseContext(), episodedisp.class);
				startActivity(i);
			}
		});

		btnPeyvast.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 11);
				editor.commit();
				// Go to list
				Intent i = new Intent(getBaseContext(), episodelist.class);
				startActivity(i);
			}
		});

		// sel 12 makes episodelist show fixed sign categories instead of querying the database.
		btnRang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("sel", 12);
				editor.commit();
				// Go to list
				Intent i = new Intent(getBaseContext(), episodelist.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Opening and closing a DBAdapter makes the helper create the database directory and file, so
	 * the output path's folder exists. The asset bytes then replace that file. A
	 * FileNotFoundException shows its message with "--1", and any other IOException shows it with
	 * "--2". The demo toast appears only after a successful copy.
	 */
	private void OkDataBase() {
		try {
			// The folder where the helper keeps the database that DBAdapter names "aeendb".
			String DB_PATH = getDatabasePath("aeendb").getParent();
			String destPath = DB_PATH + "/aeendb";

			// create db
			DBAdapter db = new DBAdapter(getBaseContext());
			db.open();
			db.close();

			InputStream myInput = getBaseContext().getAssets().open("aeendb");
			// FileOutputStream truncates any existing file, so the helper's empty tables are
			// overwritten rather than merged.
			OutputStream myOutput = new FileOutputStream(destPath);
			CopyDB(myInput, myOutput);
			Toast.makeText(
					this,
					"این نسخه دمو است و کامل نمیباشد لطفا نسخه کامل را تهیه فرمائید...",
					Toast.LENGTH_LONG).show();

		} catch (FileNotFoundException e) {
			Toast.makeText(this, e.getMessage() + "--1", Toast.LENGTH_SHORT)
					.show();
		} catch (IOException e) {
			Toast.makeText(this, e.getMessage() + "--2", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1 at end of stream, writing only
	 * the bytes actually read, then closes both streams. For example, a 2500-byte asset is written
	 * as 1024, 1024 and 452 bytes.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}

}
