/*
 * Shows one image at a time from a gallery picked by the saved "gall" number, building each
 * drawable's name from a prefix plus a 1-based index. The left and right images step the shared
 * field i between 1 and the gallery's count and reload the picture, so i is the only navigation
 * state.
 */
package com.demo.driving;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class signsgallery extends Activity {
	String name="";
	/**
	 * 1-based position in the current gallery, read and changed by both click handlers and kept
	 * within 1 to count.
	 */
	int i=1;
	int count=0;
	int gall;
	SharedPreferences prefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.signsgallery);
		ImageView left = (ImageView) findViewById (R.id.left);
		ImageView right = (ImageView) findViewById (R.id.right);
		final ImageView sign = (ImageView) findViewById (R.id.ivSign);
		prefs = getSharedPreferences("prefs", 0);
		gall = prefs.getInt("gall", 1); //1 is the default value.
		
		// Each gallery maps to a drawable name prefix and the number of images in it
		if (gall==1){name="rang";count=2;}
		// For example, gallery 4 gives prefix "e" and 12 images, so the first image is "e1" and
		// the last reachable is "e12".
		if (gall==2){name="b";count=1;i=1;}
		if (gall==3){name="r";count=5;i=1;}
		if (gall==4){name="e";count=12;i=1;}
		if (gall==5){name="ek";count=12;i=1;}
		if (gall==6){name="ma";count=3;i=1;}
		if (gall==7){name="en";count=14;i=1;}
		if (gall==8){name="mo";count=2;i=1;}
		if (gall==9){name="shekl";count=2;i=1;}

		// The resource is found by name at runtime, so gallery 1 opens on "rang1".
		int resID = getResources().getIdentifier(name+i , "drawable", getPackageName());
		sign.setImageResource(resID);
		right.setOnClickListener(new OnClickListener() {
	         @Override public void onClick(View arg0) {
	        	 // Stops at count, so with count 2 the right button moves from 1 to 2 and then
	        	 // does nothing.
	        	 if (i<count){
	        		 i=i+1;
	        		 int resID = getResources().getIdentifier(name+i , "drawable", getPackageName());
	        		 sign.setImageResource(resID);
	        		   	        		 
	        		 }   
	        		 }
	     });
		left.setOnClickListener(new OnClickListener() {
	         @Override public void onClick(View arg0) {
	        	 // The lower bound of 1 keeps index 0 from ever being looked up.
	        	 if (i>1){
	        		 i=i-1;
	        		 int resID = getResources().getIdentifier(name+i , "drawable", getPackageName());
	        		 sign.setImageResource(resID);
	        		   	        		 
	        		 }   
	        		 }
	     });
		
		
	    // Keeps the display awake while this gallery's window is shown.
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}	
}
