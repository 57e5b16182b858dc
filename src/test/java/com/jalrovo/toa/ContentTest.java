/*
 * Drives the app's screens under Robolectric the way a user would and checks what each one shows.
 * It covers the start-up check boxes and the screens the next start opens, plus the paged help,
 * manual, case and info screens reached from the splash screen or the home menu. Helpers open a
 * screen, read the URL loaded by the current pager page's WebView, tap Next with frames drawn
 * between taps, and check that a button finishes the screen. Each test ends by checking that no
 * alert dialog appeared.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.startApp;
import static com.jalrovo.toa.UserSteps.tapMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	/**
	 * Prefix of every paged asset checked here except the flow chart.
	 */
	private static final String TIP = "file:///android_asset/Tip/";

	@Before
	public void freshStatics() {
		// App statics outlive a Robolectric test; a new user starts without them.
		SplashScreen.activeSettings = null;
		SplashScreen.settingsList = null;
		SplashScreen.settingsLoader = null;
		MainActivity.rateShown = false;
	}

	// Runs the start from the splash screen and returns the screens it opened, in the order started.
	private static List<Class<?>> start() throws Exception {
		SplashScreen splash = startApp();
		List<Class<?>> opened = new ArrayList<Class<?>>();
		// getNextStartedActivity hands back the newest intent first, so inserting at index 0
		// restores the start order; the loop ends when it returns null.
		for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null;)
			opened.add(0, Class.forName(next.getComponent().getClassName()));
		return opened;
	}

	private static FragmentActivity open(Class<? extends FragmentActivity> screen) {
		// setup takes the screen through create, start and resume so its views exist.
		return Robolectric.buildActivity(screen).setup().get();
	}

	// Opens the home screen's left menu, taps a row and opens the screen that row starts.
	private static FragmentActivity fromMenu(int row) throws Exception {
		TheoryOfAcutes home = home();
		tapMenuRow(home, row);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Building from the intent itself keeps any extras the menu put on it for the screen to
		// read.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(FragmentActivity.class), intent).setup().get();
	}

	// What the display does between taps: time passes and frames are drawn, so a page scroll ends.
	private static void frames(Activity screen) {
		// idleFor runs the main-looper tasks due within the next second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View decor = screen.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888));
		decor.draw(canvas);
		decor.draw(canvas);
	}

	// The URL the current page's WebView loaded.
	private static String shown(FragmentActivity screen, int pagerId) {
		ViewPager pager = (ViewPager) screen.findViewById(pagerId);
		// FragmentPagerAdapter tags its pages android:switcher:<pager id>:<item id>, so this finds
		// the current page only when item ids equal positions.
		Fragment page = screen.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + pagerId + ":" + pager.getCurrentItem());
		return shadowOf((WebView) page.getView().findViewById(R.id.load)).getLastLoadedUrl();
	}

	// Taps Next page by page; each page shows its file and Next is disabled exactly on the last.
	private static void pageWithNext(FragmentActivity screen, int pagerId, int nextId,
			String... pages) {
		View next = screen.findViewById(nextId);
		for (int i = 0; i < pages.length; i++) {
			assertEquals(TIP + pages[i], shown(screen, pagerId));
			// With six pages, Next must be enabled on pages 1 to 5 and disabled on page 6, which
			// gives five taps.
			assertEquals("Next enabled on page " + (i + 1), i < pages.length - 1, next.isEnabled());
			if (next.isEnabled()) {
				next.performClick();
				frames(screen);
			}
		}
	}

	private static void leaveWith(Activity screen, int buttonId) {
		screen.findViewById(buttonId).performClick();
		// Passes only if the button's click calls finish.
		assertTrue(screen.isFinishing());
	}

	private static Settings userRow() {
		// Reads the second settings row, the one the check boxes are expected to write.
		return (Settings) new SettingsDatabase(RuntimeEnvironment.getApplication()).getSettings().get(1);
	}

	// Taps the screen's box (it starts ticked) the given number of times.
	private static void tapBox(Class<? extends FragmentActivity> screen, int boxId, int taps) {
		View box = open(screen).findViewById(boxId);
		// Each tap toggles the box, so two taps leave it ticked and one tap leaves it unticked.
		for (int i = 0; i < taps; i++)
			box.performClick();
	}

	@Test
	public void startUpCheckBoxesWriteTheirFlagsBothWaysAndTheNextStartFollows() throws Exception {
		tapBox(ShowToolTip.class, R.id.dntshow, 2);
		tapBox(ShowUsermanual.class, R.id.dntshowusermanual, 2);
		tapBox(showFlowChart.class, R.id.dntshowchart, 2);
		Settings row = userRow();
		// With two taps per box all flags stay true, and the start opens every help screen, ending
		// with the author page.
		assertEquals(Arrays.asList(true, true, true, true),
				Arrays.asList(row.getActive(), row.getToolTipEnabled(), row.getUserManualEnabled(), row.getFlowChartEnabled()));
		assertEquals(Arrays.<Class<?>>asList(TheoryOfAcutes.class, showFlowChart.class,
				ShowUsermanual.class, ShowToolTip.class, ShowAuthorDetails.class), start());

		tapBox(ShowToolTip.class, R.id.dntshow, 1);
		tapBox(ShowUsermanual.class, R.id.dntshowusermanual, 1);
		tapBox(showFlowChart.class, R.id.dntshowchart, 1);
		row = userRow();
		// With one tap per box the three flags turn false, and the start opens only the home and
		// author screens.
		assertEquals(Arrays.asList(true, false, false, false),
				Arrays.asList(row.getActive(), row.getToolTipEnabled(), row.getUserManualEnabled(), row.getFlowChartEnabled()));
		assertEquals(Arrays.<Class<?>>asList(TheoryOfAcutes.class, ShowAuthorDetails.class), start());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void startUpScreensPageWithNextAndSkipLeaves() {
		FragmentActivity tips = open(ShowToolTip.class);
		pageWithNext(tips, R.id.pagerHelp, R.id.nxttip, "Tool_Tip_One.html", "Tool_Tip_Two.html",
				"Tool_Tip_Three.html", "Tool_Tip_Four.html", "Tool_Tip_Five.html", "Tool_Tip_Six.html");
		leaveWith(tips, R.id.skip);

		FragmentActivity manual = open(ShowUsermanual.class);
		pageWithNext(manual, R.id.pagerHelpusermanual, R.id.nxttipusermanual,
				"user_manual_one.html", "user_manual_two.html", "user_manual_three.html");
		leaveWith(manual, R.id.skipusermanual);

		FragmentActivity chart = open(showFlowChart.class);
		// The flow chart has a single page, so only its URL and its skip button are checked.
		assertEquals("file:///android_asset/charts/flowchart.html", shown(chart, R.id.pagerHelpchart));
		leaveWith(chart, R.id.skipchart);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuManualAndCasesPageWithNextAndCloseLeaves() throws Exception {
		// Menu rows count from 0: row 0 opens the manual and row 2 the cases.
		FragmentActivity manual = fromMenu(0);
		assertTrue(manual instanceof UserManual_menu);
		pageWithNext(manual, R.id.pagerHelpusermanuallist, R.id.nxttipusermanuallist,
				"user_manual_one.html", "user_manual_two.html", "user_manual_three.html");
		leaveWith(manual, R.id.skipusermanuallist);

		FragmentActivity cases = fromMenu(2);
		assertTrue(cases instanceof ShowCases);
		pageWithNext(cases, R.id.pagercases, R.id.nxtcase, "case1.html", "case2.html", "case3.html",
				"case4.html", "case5.html", "case6.html", "case7.html", "case8.html", "case9.html",
				"case10.html");
		leaveWith(cases, R.id.skipcase);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void menuHintsHelpAndAboutPagesOpenAndTheStartShowsTheAuthorPage() throws Exception {
		// Rows 4, 9 and 7 open the hints, help and about pages, each closed with its close button.
		FragmentActivity hints = fromMenu(4);
		assertEquals(TIP + "helpful_hints_one.html", shown(hints, R.id.pagerHelp));
		leaveWith(hints, R.id.close);

		FragmentActivity help = fromMenu(9);
		assertEquals(TIP + "Help.html", shown(help, R.id.pagerHelp));
		leaveWith(help, R.id.close);

		FragmentActivity about = fromMenu(7);
		assertEquals(TIP + "aboutus.html", shown(about, R.id.pagerHelp));
		leaveWith(about, R.id.close);

		// The start opens the same screen without the menu's flag: the author page.
		assertEquals(TIP + "theory_of_acutes_author_details.html",
				shown(open(ShowAuthorDetails.class), R.id.pagerHelp));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
