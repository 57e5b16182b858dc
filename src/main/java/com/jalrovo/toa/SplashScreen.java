package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;

/**
 * First Activity which is shown when the Application starts. It shows the
 * splash page and starts the startup task.
 */
public class SplashScreen extends SherlockActivity {
	WebView webView;

	static SettingsDatabase settingsLoader;
	/**
	 * The App_Settings rows, in ROWID order.
	 */
	public static ArrayList<Settings> settingsList;
	/**
	 * Shared by all screens; those that find it null reload it from SettingsDatabase.
	 */
	public static Settings activeSettings = null;
	static SearchRecentSuggestions suggestions;
	/**
	 * A final false constant, so every block guarded by it never runs.
	 */
	public final static Boolean debugEnabled = false;

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Ends the whole process, which also discards the static settings above.
		System.exit(0);	
	}
	/**
	 * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
	 * Clearing drawable callbacks stops backgrounds from keeping views reachable.
	 */
	private void releaseViews(View view) {  
		   // if the view has a background drawable, null its callback  
		    if (view.getBackground() != null)
		        view.getBackground().setCallback(null);  
		    // if the view is a ViewGroup other than an AdapterView,  
		    // release its children recursively and then remove them  
		    if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {  
		        for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
		            releaseViews(((ViewGroup)view).getChildAt(i));  
		        ((ViewGroup)view).removeAllViews();  
		    }  
		}
	@SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        webView = (WebView) findViewById(R.id.splashweb);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/splashscreen.html");
        // ARGB 0x00000000 is fully transparent, so the layout behind shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The scale is a percentage; 1 is the smallest nonzero value, and 0 would mean the
        // default.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportZoom(false);
       // Startup work runs in StartupTask, not on this method's thread.
       StartupTask loadTask = new StartupTask(this);
        loadTask.execute(this);
    }
	@Override
	protected void onDestroy() {
		   super.onDestroy();
		   webView=null;
		   // Frees the splash view tree after teardown.
		   releaseViews(findViewById(R.id.splashlay));  
		   System.gc(); 
		}
}
