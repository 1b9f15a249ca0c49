/*
 * Shows a screen of six image tiles, and tapping any tile opens a store details page for a
 * different app. Each listener builds an ACTION_VIEW intent from a fixed URI with the bazaar
 * scheme and passes it to startActivity, so the system picks the installed app that handles that
 * scheme. The tiles share nothing and the screen keeps no state of its own.
 */
package com.demo.driving;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

public class source_display extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get the view from source_display.xml
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.source_display);
		// These six ids must exist in the source_display layout, since each view is used at once
		// to attach a listener.
		ImageView ivCafe = (ImageView) findViewById (R.id.ivCafe);
		ImageView ivSlang = (ImageView) findViewById (R.id.ivSlang);
		ImageView ivIdiom = (ImageView) findViewById (R.id.ivIdiom);
		ImageView ivAeme = (ImageView) findViewById (R.id.ivAeme);
		ImageView ivRiddle = (ImageView) findViewById (R.id.ivRiddle);
		ImageView ivInsta = (ImageView) findViewById (R.id.ivInsta);

		ivIdiom.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				// The scheme decides which app receives the intent, and the id query parameter
				// selects which app's page it shows.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.dreamsoft.iranhistory"));
				startActivity(browserIntent);}
		});
		ivSlang.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.english.slangs"));
				startActivity(browserIntent);}
		});
		ivRiddle.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.sarv.riddle"));
				startActivity(browserIntent);}
		});
		ivInsta.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.sarv.instadown"));
				startActivity(browserIntent);}
		});
		ivCafe.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.pt.coffeeshop"));
				startActivity(browserIntent);}
		});
		// Same pattern as the other tiles; only the id in the URI changes.
		ivAeme.setOnClickListener(new OnClickListener() { 
			@Override public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.aeme.bio"));
				startActivity(browserIntent);}
		});
		
	}

	
	
}
