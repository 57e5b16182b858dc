/*
 * Exercises the settings screen against App_Settings, whose first row holds defaults and second
 * row the user's choice, with an active flag marking the row that SplashScreen.activeSettings
 * mirrors. Each test starts the app and opens settings from home's menu. It then changes spinners
 * and checkboxes and answers the confirmation through UserSteps.answer. Finally it checks the
 * stored rows, the widgets and the static active settings together. Favourites, search history and
 * export are driven through their own buttons and checked by dialog, toast and the intents they
 * start. Tests that call start() depend on the @After reset, because SplashScreen's static fields
 * outlive a single test.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.answer;
import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.next;
import static com.jalrovo.toa.UserSteps.startApp;
import static com.jalrovo.toa.UserSteps.tapMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Settings (issue 8): fonts and start screens, defaults, favourites, history and export. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void forgetStartState() {
		// The static SplashScreen settings persist between tests in one JVM; clearing them makes
		// each start() load them from the database again.
		SplashScreen.activeSettings = null;
		SplashScreen.settingsList = null;
	}

	// The app's start, which loads the settings and the search suggestions.
	private static void start() throws Exception {
		// The splash having finished means its start-up work, settings and suggestions included,
		// has run.
		assertTrue(startApp().isFinishing());
	}

	// Left menu row 6 on the home screen.
	private static SettingsActivity settings() {
		TheoryOfAcutes home = home();
		tapMenuRow(home, 6);
		return next(home, SettingsActivity.class);
	}

	private static String shown(SettingsActivity s) {
		// Joins the six widgets' current values with slashes so one assertEquals checks the whole
		// screen. The defaults read "Sans Serif/Normal/Black/false/false/false".
		return s.fontTypeSpinner.getSelectedItem() + "/" + s.fontSizeSpinner.getSelectedItem() + "/"
				+ s.fontColorSpinner.getSelectedItem() + "/" + s.tooltipCheckBox.isChecked() + "/"
				+ s.manualCheckBox.isChecked() + "/" + s.chartCheckBox.isChecked();
	}

	private static void select(Spinner spinner, String label) {
		// Selects the position whose label matches. If none matches the selection stays where it
		// was, and the assertion fails naming the wanted label.
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().equals(label))
				spinner.setSelection(i);
		assertEquals(label, spinner.getSelectedItem().toString());
	}

	// App_Settings rows 1 and 2 as stored.
	private static String stored() {
		StringBuilder rows = new StringBuilder();
		// getSettings yields untyped objects cast to Settings. Rows are appended in the order
		// returned, so the default row comes first.
		for (Object o : new SettingsDatabase(RuntimeEnvironment.getApplication()).getSettings()) {
			Settings s = (Settings) o;
			rows.append(s.getActive() + ":" + s.getFontFace() + "," + s.getFontSize() + "," + s.getFontColor() + ","
					+ s.getToolTipEnabled() + "," + s.getUserManualEnabled() + "," + s.getFlowChartEnabled() + ";");
		}
		return rows.toString();
	}

	/**
	 * As seeded, row 1 is active and both rows hold the same default values.
	 */
	private static final String SEEDED = "true:Sans Serif,1.0,#000000,false,false,false;"
			+ "false:Sans Serif,1.0,#000000,false,false,false;";

	// Large, Red, Serif and tool tips, then Back.
	private static SettingsActivity changeAndLeave() {
		SettingsActivity s = settings();
		assertEquals("Sans Serif/Normal/Black/false/false/false", shown(s));
		select(s.fontTypeSpinner, "Serif");
		select(s.fontSizeSpinner, "Large");
		select(s.fontColorSpinner, "Red");
		s.tooltipCheckBox.setChecked(true);
		// Back with unsaved changes does not finish. It shows the save prompt, and the caller
		// answers it.
		s.onBackPressed();
		assertFalse(s.isFinishing());
		assertEquals(s.getString(R.string.settings_alert_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		return s;
	}

	@Test
	public void yesSavesRowTwoMakesItActiveAndRemedyPagesUseIt() throws Exception {
		start();
		SettingsActivity s = changeAndLeave();
		// Yes writes the choices into row 2 and makes it active. Large is stored as 1.125 and Red
		// as #FF0000. is_fav_clear stays false because favourites were not touched.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(s.isFinishing());
		assertFalse(shadowOf(s).getResultIntent().getBooleanExtra("is_fav_clear", true));
		assertEquals("false:Sans Serif,1.0,#000000,false,false,false;"
				+ "true:Serif,1.125,#FF0000,true,false,false;", stored());
		assertEquals("Serif", SplashScreen.activeSettings.getFontFace());

		TheoryOfAcutes home = home();
		// A remedy page built after saving must carry the new style. Its HTML joins colour, size
		// in em and font family into one inline rule.
		home.findViewById(R.id.btnNochng).performClick();
		ViewGroup buttons = (ViewGroup) home.remediesView.findViewById(R.id.NochangeR);
		buttons.getChildAt(0).performClick();
		ShowRemedy page = Robolectric.buildActivity(ShowRemedy.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		String html = shadowOf((WebView) page.remedyWeb).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("color:#FF0000; font-size:1.125em; font-family: Serif"));

		// A newly opened settings screen shows the saved values rather than the defaults.
		assertEquals("Serif/Large/Red/true/false/false", shown(settings()));
	}

	@Test
	public void noLeavesWithoutSaving() throws Exception {
		start();
		SettingsActivity s = changeAndLeave();
		// No finishes without writing, so both rows stay as seeded and the active font size stays
		// 1.0.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(s.isFinishing());
		assertFalse(shadowOf(s).getResultIntent().getBooleanExtra("is_fav_clear", true));
		assertEquals(SEEDED, stored());
		assertEquals(1.0, SplashScreen.activeSettings.getFontSize(), 0);
	}

	@Test
	public void restoreDefaultsAfterASavedChangeShowsAndStoresRowOne() throws Exception {
		start();
		// A change is saved first so that restoring has something to undo.
		changeAndLeave();
		answer(DialogInterface.BUTTON_POSITIVE);
		SettingsActivity s = settings();
		s.restoreDefaultsText.performClick();
		assertEquals(s.getString(R.string.settings_default_alert_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Yes makes row 1 active again and returns row 2 to the seeded values, so stored() matches
		// SEEDED exactly.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(SEEDED, stored());
		assertEquals("Sans Serif/Normal/Black/false/false/false", shown(s));
		assertEquals(1.0, SplashScreen.activeSettings.getFontSize(), 0);
		// After a restore there is nothing unsaved, so Back finishes at once without a prompt.
		s.onBackPressed();
		assertTrue(s.isFinishing());
	}

	private static int favourites() {
		// Counts rows whose Fav_Indicator is 1.
		return new RemedyDatabase(RuntimeEnvironment.getApplication())
				.queryRemedies("Select * from Remedy where Fav_Indicator=1").size();
	}

	@Test
	public void clearFavouritesIsOfferedOnlyWhileThereAreSome() throws Exception {
		start();
		// Two favourites exist before the screen opens, so clear favourites starts enabled.
		new RemedyDatabase(RuntimeEnvironment.getApplication())
				.execute("UPDATE Remedy SET Fav_Indicator=1 WHERE Remedy_No in (80, 81)");
		SettingsActivity s = settings();
		assertTrue(s.clearFavouritesText.isEnabled());
		s.clearFavouritesText.performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, favourites());

		s.clearFavouritesText.performClick();
		// Yes removes every favourite, toasts, and disables the option because none remain.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, favourites());
		assertEquals(s.getString(R.string.fav_clear_all_alert_toast_msg), ShadowToast.getTextOfLatestToast());
		assertFalse(s.clearFavouritesText.isEnabled());
		s.onBackPressed();
		// Leaving reports is_fav_clear true so that the calling screen learns favourites were
		// cleared.
		assertTrue(shadowOf(s).getResultIntent().getBooleanExtra("is_fav_clear", false));
		assertFalse(settings().clearFavouritesText.isEnabled());
	}

	// Recent-query suggestions are written on worker threads; waits until the row is (not) there.
	private static boolean suggested(String text, boolean wanted) throws InterruptedException {
		Uri uri = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/suggestions");
		// Returns as soon as the row's presence equals wanted. After 100 polls of 20 ms it returns
		// !wanted so the caller's assertion fails. Here a null cursor is not checked for.
		for (int i = 0; i < 100; i++) {
			Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
					.query(uri, null, "display1 = ?", new String[] { text }, null);
			boolean found = c.getCount() > 0;
			c.close();
			if (found == wanted)
				return found;
			Thread.sleep(20);
		}
		return !wanted;
	}

	@Test
	public void clearSearchHistoryLeavesOnlyTheRemedyNames() throws Exception {
		start();
		// Saves a user query straight through the shared SplashScreen.suggestions object, as a
		// search would.
		SplashScreen.suggestions.saveRecentQuery("fever at night", null);
		assertTrue(suggested("fever at night", true));
		SettingsActivity s = settings();
		s.clearSearchHistoryText.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(s.getString(R.string.search_clear_toast_msg), ShadowToast.getTextOfLatestToast());
		assertFalse(s.clearSearchHistoryText.isEnabled());
		// Clearing removes the typed query, but the remedy names that start-up adds are present
		// afterwards, so only those remain.
		assertFalse(suggested("fever at night", false));
		assertTrue(suggested("Nux Vomica", true));
	}

	// The chooser's one ACTION_SEND_MULTIPLE, with each URI served from the cache by the provider.
	private static List<String> exported(SettingsActivity s) throws Exception {
		// Export starts one chooser wrapping ACTION_SEND_MULTIPLE. Each stream URI must open
		// through the content resolver with a non-zero size. The cache file named by its last path
		// segment is then read as UTF-8.
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		List<String> pages = new ArrayList<String>();
		for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
			assertEquals("com.example.toa", uri.getAuthority());
			assertTrue(s.getContentResolver().openFileDescriptor(uri, "r").getStatSize() > 0);
			pages.add(new String(Files.readAllBytes(
					new File(s.getCacheDir(), uri.getLastPathSegment()).toPath()), "UTF-8"));
		}
		return pages;
	}

	@Test
	public void exportSendsOneReportPerPatientAndPerNote() throws Exception {
		start();
		NoteDatabase notes = new NoteDatabase(RuntimeEnvironment.getApplication());
		// Two personal notes are inserted. The export lists "Cold" before "Fever?", the reverse of
		// insertion order.
		notes.execute("insert into personal_note (NoteTitle,Note,NDate) values ('Fever?','Bell','01/02/2023')");
		notes.execute("insert into personal_note (NoteTitle,Note,NDate) values ('Cold','Acon','02/02/2023')");
		// One patient, P1, with one follow-up row. The patient's report must include the follow-up
		// remedy and the follow-up date rewritten in day/month/year order.
		notes.execute("insert into PatientMaster (RegNo,Fname,Lname,RegDate,Gender,status,Religion,DOB,Age,Address,"
				+ "City,ZipCode,Country,Phone1,Phone2,email,Sysdate,DOV,CC,Adecreased,AIncreased,AnoChange,Awota,"
				+ "Thirst,thermal,Aliments,Agg,Amel,Craving,Aversion,App,Stool,Urine,Mentals,PhyPqrs) values "
				+ "('P1','Asha','Rao','2023-01-05','Female','Married','','',30,'Main St<br>','Pune','','India','','',"
				+ "'','2023-01-05','2023-01-09','High fever','Select','Select','','','Thirsty','Hot','','','','','',"
				+ "'Select','Select','','','')");
		notes.execute("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values "
				+ "('P1','2023-01-09','Better','2023-01-12','Sleeps well','Belladonna')");
		SettingsActivity s = settings();

		// Personal notes export as one page per note; patients export as one page per patient,
		// with follow-ups included.
		s.findViewById(R.id.exp_Personal).performClick();
		List<String> notePages = exported(s);
		assertEquals(2, notePages.size());
		assertTrue(notePages.get(0).contains("Cold") && notePages.get(0).contains("Acon"));
		assertTrue(notePages.get(1).contains("Fever?") && notePages.get(1).contains("Bell"));

		s.findViewById(R.id.exp_Patient).performClick();
		List<String> patientPages = exported(s);
		assertEquals(1, patientPages.size());
		assertTrue(patientPages.get(0).contains("Asha"));
		assertTrue(patientPages.get(0).contains("Belladonna"));
		assertTrue(patientPages.get(0).contains("12/01/2023"));
	}

	@Test
	public void exportWithNothingToExportSaysSo() throws Exception {
		start();
		// With no notes and no patients, each export button only toasts that there is nothing to
		// send.
		SettingsActivity s = settings();
		((Button) s.findViewById(R.id.exp_Patient)).performClick();
		assertEquals("Patient Notes are empty", ShadowToast.getTextOfLatestToast());
		((Button) s.findViewById(R.id.exp_Personal)).performClick();
		assertEquals("Personal Notes are empty", ShadowToast.getTextOfLatestToast());
	}
}
