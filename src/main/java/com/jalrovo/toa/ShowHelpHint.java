/*
 * Shows a full-screen pager of help pages with the action bar hidden; here the pager holds a
 * single HTML page name given to TheoryOfAcutes.HelpPagerAdapter. The close button is handled by
 * HelpHintBackListener, and Back simply finishes the activity.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class ShowHelpHint extends SherlockFragmentActivity {

	private Button close;
	private TheoryOfAcutes.HelpPagerAdapter pagerAdapter;
	private ViewPager helpPager;
	static int pageCounter = 0;

	@Override
	public void onBackPressed() {

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getSupportActionBar().hide();
			setContentView(R.layout.author_details_pager);

			close = (Button) findViewById(R.id.close);

			helpPager = (ViewPager) findViewById(R.id.pagerHelp);

			
			// helpPages is declared at the end of the class, but its initializer runs when the
			// object is constructed, before onCreate, so the list already exists when this line
			// adds to it.
			helpPages.add("helpful_hints_one.html");
			
			pagerAdapter = new TheoryOfAcutes.HelpPagerAdapter(
					getSupportFragmentManager());

			pagerAdapter.setPages(helpPages);
			helpPager.setAdapter(pagerAdapter);
			
			
			close.setOnClickListener(new HelpHintBackListener(this));

		} catch (Exception e) {

			new CrashReporter(this, e).showCrashDialog();
		}

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		if (pagerAdapter != null) {

			pagerAdapter = null;
		}
		if (close != null) {

			close = null;
		}
		if (helpPager != null) {

			helpPager = null;
		}
		if (helpPages != null) {

			helpPages = null;
		}
		if (helpPager != null) {

			helpPager = null;
		}
	}

	ArrayList helpPages = new ArrayList();

}
