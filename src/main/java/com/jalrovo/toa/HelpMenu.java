/*
 * Full-screen activity that shows help pages in a ViewPager with its action bar hidden. onCreate
 * fills a list with one page name, "Help.html", and passes it to TheoryOfAcutes.HelpPagerAdapter,
 * which backs the pager. The close button is given a HelpMenuBackListener, and the Back key
 * finishes the activity. onDestroy clears the references it holds.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class HelpMenu extends SherlockFragmentActivity {
	private Button closeButton;
	ArrayList helpPages = new ArrayList();
	private TheoryOfAcutes.HelpPagerAdapter adapter;
	static int pageIndex = 0;
	private ViewPager pager;

	@Override
	public void onBackPressed() {
		// Back ends this activity directly instead of going through the default handling.
		finish();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {

			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			getSupportActionBar().hide();

			setContentView(R.layout.author_details_pager);

			closeButton = (Button) findViewById(R.id.close);
			pager = (ViewPager) findViewById(R.id.pagerHelp);

			// The pager is given a single page.
			helpPages.add("Help.html");

			adapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
			adapter.setPages(helpPages);
			pager.setAdapter(adapter);

			closeButton.setOnClickListener(new HelpMenuBackListener(this));

		} catch (Exception e) {
			new CrashReporter(HelpMenu.this, e).showCrashDialog();

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The null checks do not change the result, since each field ends up null either way.
		if (adapter != null)
			adapter = null;
		if (closeButton != null)
			closeButton = null;
		if (pager != null)
			pager = null;
		if (helpPages != null)
			helpPages = null;
		if (pager != null)
			pager = null;
	}

}
