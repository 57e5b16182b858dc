/*
 * Fragment that shows one bundled HTML help page in a WebView. newInstance stores a page number
 * and an asset file name in the arguments Bundle, and onCreate reads them back. onCreateView sets
 * up the WebView and loads the file from the charts/ asset folder for "flowchart.html" and from
 * Tip/ for every other name. onDestroy destroys the WebView.
 */
package com.jalrovo.toa;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class HelpFragment extends Fragment {
	/**
	 * Page number from the "val" argument, or 1 when the fragment has no arguments.
	 */
	int pageValue; 

	
	String htmlFile;
	

	static HelpFragment newInstance(int num, String html) {
		HelpFragment f = new HelpFragment();

		// Supply pager position as an input argument.
		Bundle args = new Bundle();
		// These keys must match the ones read back in onCreate.
		args.putInt("val", num);
		args.putString("html", html);

		f.setArguments(args);

		return f;
	}

	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageValue = getArguments() != null ? getArguments().getInt("val") : 1;
		htmlFile=getArguments().getString("html");
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_image_help, container,
				false);

		webView = (WebView) v.findViewById(R.id.load);
		webView.setVerticalScrollBarEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setBuiltInZoomControls(true);

		// setLayerType exists from API level 11, so older devices skip the switch to software
		// rendering.
		if (Build.VERSION.SDK_INT >= 11)
			webView.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE,
					null);
		// A transparent background lets the fragment's layout show behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		WebSettings ws = webView.getSettings();
		ws.setLoadWithOverviewMode(true);

		ws.setJavaScriptEnabled(true);

		// The flowchart page gets a wide viewport with overview mode, so it starts zoomed out to
		// fit the screen width. The built-in zoom controls then let the user enlarge it.
		if(htmlFile.equalsIgnoreCase("flowchart.html"))
		{
			webView.getSettings()
					.setUseWideViewPort(true);
			webView.getSettings()
					.setLoadWithOverviewMode(true);
			
			
			webView.loadUrl("file:///android_asset/"+"charts/" + 
					htmlFile);
		}
			else{	
			
		webView.loadUrl("file:///android_asset/"+"Tip/" + 
				htmlFile);
			}
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Destroying the WebView releases its internal resources, and clearing the field stops
			// it from being used after destroy.
			webView.destroy();
			webView = null;
		}
		
		htmlFile=null;
		System.gc();
		
	}

	
}
