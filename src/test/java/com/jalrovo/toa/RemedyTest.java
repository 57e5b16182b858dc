/*
 * Drives the remedy screens the way a user would and checks both the screen and the stored row.
 * Home's No Change branch opens a remedy page, whose action bar flips the favourite flag. The
 * search intent is routed through the results list. The favourites pager is paged through and
 * emptied. UserSteps starts the app and moves between activities, while local helpers read what a
 * WebView last loaded and what the Remedy table now holds. Tests that need favourites write them
 * with sql before opening a screen, so the screen sees them when it is built.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.next;
import static com.jalrovo.toa.UserSteps.sql;
import static com.jalrovo.toa.UserSteps.startApp;
import static com.jalrovo.toa.UserSteps.tapMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Remedy page, favourites, search (issues 3 job 2 and 4). */
@RunWith(RobolectricTestRunner.class)
public class RemedyTest {

	// From home: No Change, then the remedy button labelled name; returns the remedy page opened.
	private static ShowRemedy openFromHome(TheoryOfAcutes home, String name) {
		// No Change must be tapped first so that home fills remediesView's NochangeR row with
		// buttons. Every button whose label matches is clicked, so a duplicated label would start
		// more than one page.
		home.findViewById(R.id.btnNochng).performClick();
		ViewGroup buttons = (ViewGroup) home.remediesView.findViewById(R.id.NochangeR);
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (((Button) buttons.getChildAt(i)).getText().toString().equals(name))
				buttons.getChildAt(i).performClick();
		return next(home, ShowRemedy.class);
	}

	private static String page(WebView web) {
		// Pages push their HTML through loadDataWithBaseURL, so the shadow's last such call holds
		// the markup that the assertions search.
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static RemedyRecord row(int remedyNo) {
		// Each call builds a new RemedyDatabase and reads the row again by Remedy_No. Tests
		// therefore call this after every toggle to see the flag as now stored.
		RemedyDatabase db = new RemedyDatabase(RuntimeEnvironment.getApplication());
		db.getAllRemedies();
		return db.getRemedy("Select * from Remedy where Remedy_No=" + remedyNo);
	}

	// Builds the options menu as the action bar does, through the page's own callbacks.
	private static boolean visible(ShowRemedy page, int item) {
		// The order matters: onPrepareOptionsMenu is what picks which of the two favourite icons
		// is visible from the current state, so skipping it would report the visibility as first
		// inflated.
		MenuBuilder menu = new MenuBuilder(page);
		page.onCreateOptionsMenu(menu);
		page.onPrepareOptionsMenu(menu);
		return menu.findItem(item).isVisible();
	}

	private static ShowFavRemedy openFavourites() {
		TheoryOfAcutes home = home();
		tapMenuRow(home, 5);
		return next(home, ShowFavRemedy.class);
	}

	@Test
	public void remedyButtonShowsItsRowAndFavouriteTogglesBothWays() {
		// Nat.Mur is row 80, whose page heading reads "80.NAT.MUR". Before any tap only the add
		// icon shows.
		ShowRemedy page = openFromHome(home(), "Nat.Mur");
		assertTrue(page(page.remedyWeb).contains("80.NAT.MUR"));
		assertTrue(visible(page, R.id.ic_add_to_fav));
		assertFalse(visible(page, R.id.ic_fav));

		// Adding sets row 80's flag, toasts and swaps the icons. Removing clears the flag again
		// with no confirmation dialog, which the final assertNull checks.
		shadowOf(page).clickMenuItem(R.id.ic_add_to_fav);
		assertTrue(row(80).favourite);
		assertEquals("Added to Favourite List", ShadowToast.getTextOfLatestToast());
		assertTrue(visible(page, R.id.ic_fav));
		assertFalse(visible(page, R.id.ic_add_to_fav));

		shadowOf(page).clickMenuItem(R.id.ic_fav);
		assertFalse(row(80).favourite);
		assertEquals("Removed from Favourite List", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backToHomeOpensAFreshHome() {
		ShowRemedy page = openFromHome(home(), "Silicea");
		// Back to home finishes this page and starts a new TheoryOfAcutes instead of returning to
		// an old one.
		page.findViewById(R.id.BAckToHomefromremedy).performClick();
		assertTrue(page.isFinishing());
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(TheoryOfAcutes.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void searchSavesTheQueryListsMatchesAndOpensTheTappedRemedy() throws Exception {
		// startApp runs first so the suggestion provider is set up before a query is saved into
		// it.
		startApp();
		TheoryOfAcutes page = home();
		// The search item must be handled (clickMenuItem returns true) before the search intent
		// arrives through onNewIntent, as a system search would deliver it.
		assertTrue(shadowOf(page).clickMenuItem(R.id.ic_rsearch));
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Nux");
		page.onNewIntent(search);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(SearchRemedy_activity.class.getName(), next.getComponent().getClassName());
		assertEquals("Nux", next.getStringExtra("query"));
		// The query is also kept as a recent suggestion; that write happens off the main thread,
		// so suggested polls for it.
		assertTrue(suggested("Nux"));

		SearchRemedy_activity results = Robolectric.buildActivity(SearchRemedy_activity.class, next)
				.setup().get();
		ListView list = (ListView) results.findViewById(R.id.RemedyList);
		assertTrue(list.getAdapter().getCount() > 0);
		// Every listed item must contain the query text, not just the first.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			assertTrue(((TextItem) list.getAdapter().getItem(i)).text.contains("Nux"));
		String first = ((TextItem) list.getAdapter().getItem(0)).text;
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent open = shadowOf(results).getNextStartedActivity();
		assertEquals(ShowRemedy.class.getName(), open.getComponent().getClassName());
		// A result's label starts with "<number>.<name>", and tapping it stores that number in
		// TheoryOfAcutes.lastClickedId. For example, a tapped remedy 80 would give a label
		// starting "80." followed by row 80's name.
		assertTrue(first.startsWith(TheoryOfAcutes.lastClickedId + "." + row(TheoryOfAcutes.lastClickedId).name));
		ShowRemedy opened = Robolectric.buildActivity(ShowRemedy.class, open).setup().get();
		assertFalse(opened.isFinishing());

		// A query that matches nothing gives an empty adapter rather than an error or a finished
		// screen.
		Intent none = new Intent(RuntimeEnvironment.getApplication(), SearchRemedy_activity.class)
				.putExtra("query", "no such remedy");
		SearchRemedy_activity empty = Robolectric.buildActivity(SearchRemedy_activity.class, none)
				.setup().get();
		assertEquals(0, ((ListView) empty.findViewById(R.id.RemedyList)).getAdapter().getCount());
	}

	// Recent-query suggestions are written on a worker thread; waits for the row.
	private static boolean suggested(String text) throws InterruptedException {
		Uri uri = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/suggestions");
		// Polls up to 100 times, 20 ms apart, so roughly two seconds. A null cursor counts as not
		// found, and each cursor is closed before the next query.
		for (int i = 0; i < 100; i++) {
			Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
					.query(uri, null, "display1 = ?", new String[] { text }, null);
			boolean found = c != null && c.getCount() > 0;
			if (c != null)
				c.close();
			if (found)
				return true;
			Thread.sleep(20);
		}
		return false;
	}

	@Test
	public void startSeedsSuggestionsWithRemedyNames() throws Exception {
		startApp();
		// Start-up adds remedy names to the suggestions, not only queries the user typed.
		assertTrue(suggested("Nux Vomica"));
		assertTrue(suggested("Verses Makes"));
	}

	@Test
	public void favouritesPagerCountsPagesAndRemovingReloadsUntilEmpty() {
		// Rows 80 and 81 are flagged before the screen opens, because the pager counts favourites
		// when it is built.
		sql("UPDATE Remedy SET Fav_Indicator=1 WHERE Remedy_No in (80,81)");
		ShowFavRemedy fav = openFavourites();
		ViewPager pager = (ViewPager) fav.findViewById(R.id.favpager);
		TextView counter = (TextView) fav.findViewById(R.id.numberofR);
		assertEquals(2, pager.getAdapter().getCount());
		// The first counter text has a leading space and the text after paging has none, so each
		// string is matched exactly as shown.
		assertEquals(" 1 of 2 Remedies", counter.getText().toString());
		pager.setCurrentItem(1);
		assertEquals("2 of 2 Remedies", counter.getText().toString());
		// On the last page a swipe to the left opens the remedy tree.
		fav.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		// Moving from x=200 to x=10 is the leftward swipe; the down event alone opens nothing.
		fav.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
		assertTrue(fav.findViewById(R.id.mainTreeView).isShown());
		// The menu is closed so the following menu clicks act on the pager's page.
		fav.slidingMenu.closeMenu();

		// On page 2 the remove acts on row 81 only. The pager reloads to one page and the counter
		// restarts at " 1 of 1".
		shadowOf(fav).clickMenuItem(R.id.ic_fav);
		assertFalse(row(81).favourite);
		assertTrue(row(80).favourite);
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(" 1 of 1 Remedies", counter.getText().toString());
		assertFalse(fav.isFinishing());

		// Removing the last favourite toasts that the list is empty and finishes the screen.
		shadowOf(fav).clickMenuItem(R.id.ic_fav);
		assertFalse(row(80).favourite);
		assertEquals("Favourite list is empty", ShadowToast.getTextOfLatestToast());
		assertTrue(fav.isFinishing());
	}

	@Test
	public void favouritePageShowsItsColumnsAndAChartWithOnlyTheChillyPart() {
		// Gives row 80 a marker in each column so that each one can be found in the rendered HTML.
		// The three Axis parts split on <br> must each show up as their own element text, hence
		// the ">Left<" checks.
		sql("UPDATE Remedy SET Fav_Indicator=1, Pointers='1) Thirsty <br>', Axispath='DULL', "
				+ "Axis='Left<br>Top<br>Right', Relation_Chart_Detail='<br>Calc', Exceptional='Extra'"
				+ " WHERE Remedy_No=80");
		sql("UPDATE Remedy SET Fav_Indicator=1, Relation_Chart_Detail='<br>' WHERE Remedy_No=81");
		ShowFavRemedy fav = openFavourites();
		ViewPager pager = (ViewPager) fav.findViewById(R.id.favpager);
		// The next page, whose chart is only the separator, is built beside the first.
		assertEquals(2, pager.getChildCount());
		// Child 0 is the page shown first; the heading check confirms it holds row 80.
		WebView web = (WebView) pager.getChildAt(0).findViewById(R.id.RemedyWebfav);
		String html = page(web);
		assertTrue(html.contains("80.NAT.MUR"));
		assertTrue(html.contains("AXIS :DULL"));
		assertTrue(html.contains("1) Thirsty"));
		assertTrue(html.contains(">Left<") && html.contains(">Top<") && html.contains(">Right<"));
		assertTrue(html.contains("Calc"));
		assertTrue(html.contains("Extra"));
	}
}
