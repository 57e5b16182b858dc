/*
 * Shows the three user-manual HTML pages full screen in a ViewPager through
 * TheoryOfAcutes.HelpPagerAdapter, using the usermanual_list layout. Unlike ShowUsermanual, it has
 * no check box and does not touch the settings. onCreate builds the page list, sets it on the
 * adapter before the adapter goes on the pager, and attaches skip, page-change and next listeners
 * that each receive this activity. Setup errors show a crash dialog.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Class which shows the User Manual pages
 */
public class UserManual_menu extends SherlockFragmentActivity {

	Button nextButton;
	/**
	 * Static, so shared across instances; nothing here resets it.
	 */
	static int counter = 0;
	private TheoryOfAcutes.HelpPagerAdapter helpAdapter;
	ViewPager pager;
	private Button skipButton;
	ArrayList<String> manualFiles = new ArrayList<String>();

	@Override
	public void onBackPressed() {
		// Back only finishes this screen; super.onBackPressed is not called.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getSupportActionBar().hide();
			// The current time is read only so it can be printed when debugEnabled is true.
			Calendar now = Calendar.getInstance();
			Date currentTime = now.getTime();
			if (SplashScreen.debugEnabled) {
				System.out.println("Current Time User Manual ::" + currentTime);
			}

			setContentView(R.layout.usermanual_list);
			manualFiles.add("user_manual_one.html");
			manualFiles.add("user_manual_two.html");
			manualFiles.add("user_manual_three.html");
			nextButton = (Button) findViewById(R.id.nxttipusermanuallist);
			skipButton = (Button) findViewById(R.id.skipusermanuallist);
			pager = (ViewPager) findViewById(R.id.pagerHelpusermanuallist);
			helpAdapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
			helpAdapter.setPages(manualFiles);
			pager.setAdapter(helpAdapter);
			// Wired last, so a failure earlier in onCreate leaves these controls without
			// listeners.
			skipButton.setOnClickListener(new BackClickListener(this));
			pager.setOnPageChangeListener(new ManualPageChangeListener(this));
			nextButton.setOnClickListener(new NextPageClickListener(this));
		} catch (Exception E) {
			CrashReporter reporter = new CrashReporter(
					UserManual_menu.this, E);
			reporter.showCrashDialog();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (helpAdapter != null)
			helpAdapter = null;
		if (skipButton != null)
			skipButton = null;
		if (nextButton != null)
			nextButton = null;
		if (pager != null)
			pager = null;
		if (manualFiles != null)
			manualFiles = null;
		if (pager != null)
			pager = null;
	}
}
