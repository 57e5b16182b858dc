/*
 * Exercises the patient-record screens under Robolectric: the patient list, the add and modify
 * forms, the patient detail screen with its follow-up visits, sharing, and the five search modes.
 * Data is seeded with raw SQL through patient(), followup() and sql(). It is checked both on
 * screen and with one(), which reads a single value back from PatientDatabase. Most steps go
 * through click(), tapRow() or pick(), which idle the main looper after acting so posted work has
 * finished before the assertions run. The @After check then fails any test that showed the crash
 * dialog.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.answer;
import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.idle;
import static com.jalrovo.toa.UserSteps.next;
import static com.jalrovo.toa.UserSteps.sql;
import static com.jalrovo.toa.UserSteps.text;
import static com.jalrovo.toa.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

// Robolectric's own TabHost shadow keeps the tabs to itself and leaves the TabWidget empty, so the
// screens' tab styling would fail; these empty shadows let the real TabHost run.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PatientsTest.RealTabHost.class, PatientsTest.RealTabSpec.class})
public class PatientsTest {

	// This empty shadow extends ShadowViewGroup and declares no TabHost methods, so only the
	// inherited ViewGroup shadowing applies and TabHost's own code runs.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	// It declares no methods, so every TabSpec call runs real code.
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// ---- data and screen helpers ----

	private static String one(String query) {
		// Opens a fresh PatientDatabase per call and closes the cursor and database before
		// returning, so each value reflects what the screens committed. Returns column 0 of the
		// first row as a string, or null when there are no rows; counts and numbers come back as
		// text, e.g. "2".
		PatientDatabase db = new PatientDatabase(RuntimeEnvironment.getApplication());
		Cursor c = db.getReadableDatabase().rawQuery(query, null);
		String value = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return value;
	}

	private static void patient(String regNo, String first, String last, String regDate, String city) {
		// Only the number, names, registration date and city vary. Every other column gets the
		// same fixed values, including DOB 1990-05-02, Age 34 and a two-line address joined by
		// <br>, which later tests expect to see split and reformatted.
		sql("insert into PatientMaster values('" + regNo + "','" + first + "','" + last + "','" + regDate
				+ "','Female','Married','Hindu','1990-05-02',34,'12 Main St<br>Flat 4','" + city
				+ "','411001','India','111','222','a@b.c','15/01/2024','','Fever','Sleepy','Select','nc','aw',"
				+ "'Thirsty','Chilly','grief','night','rest','sweets','milk','Increased','Constipation',"
				+ "'clear','anxious','pqrs')");
	}

	private static void followup(String regNo, String dov, String diagnosis, String fdate, String note,
			String remedy) {
		// SrNo is left out so the table assigns it; tests that need it read it back with one().
		sql("insert into Followupdata (Regno,Dov,Dignosis,Fdate,Note,Remedy) values('" + regNo + "','" + dov
				+ "','" + diagnosis + "','" + fdate + "','" + note + "','" + remedy + "')");
	}

	private static void click(Activity a, int id) {
		// Idles after the click so the dialogs, toasts and list reloads it posts have happened
		// before the next assertion.
		UserSteps.click(a, id);
		idle();
	}

	private static void pick(int year, int month, int day) {
		// Must follow the click that opened the picker, since it takes the latest dialog; months
		// are zero-based, so pick(2024, 0, 15) is 15 January 2024.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	// Picks the day after today, thirty years back: a birthday still to come this year, so 29.
	private static String pickBirthdayTomorrow() {
		// Tomorrow's date is taken first and then moved back thirty years; the picked date is
		// returned as yyyy-MM-dd, the form the DOB column stores.
		Calendar birthday = Calendar.getInstance();
		birthday.add(Calendar.DAY_OF_MONTH, 1);
		birthday.add(Calendar.YEAR, -30);
		pick(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
		return new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime());
	}

	private static void tapRow(ListView list, int position) {
		UserSteps.tapRow(list, position);
		idle();
	}

	private static ActivityController<PatientDetailsList> list() {
		return Robolectric.buildActivity(PatientDetailsList.class).setup();
	}

	private static ActivityController<ShowPatientData> open(String regNo) {
		PatientDetailsList list = list().get();
		// The tapped position is the patient's index in the list's regNos array, so tests name
		// patients by number whatever order the list uses.
		tapRow((ListView) list.findViewById(R.id.patientNoteList), Arrays.asList(list.regNos).indexOf(regNo));
		// The detail screen is built from the intent the list started and fully set up, giving a
		// controller that tests can pause, stop or restart.
		ActivityController<ShowPatientData> show = Robolectric.buildActivity(ShowPatientData.class,
				shadowOf(list).getNextStartedActivity()).setup();
		idle();
		return show;
	}

	private static View followupRow(ShowPatientData show, int position) {
		ListView rows = (ListView) show.findViewById(R.id.FlollowupList);
		// A null convertView makes the adapter inflate a fresh row, so its texts reflect the
		// current data.
		return rows.getAdapter().getView(position, null, rows);
	}

	private static int followupCount(ShowPatientData show) {
		return ((ListView) show.findViewById(R.id.FlollowupList)).getAdapter().getCount();
	}

	private static String today() {
		// The screens show dates as dd/MM/yyyy, so defaults of today are compared in that form.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	// Picks a mode in the list's "Search Notes By:" dialog, then gives the query as the user would:
	// typed into the search UI, or picked in the date picker for Date.
	private static Search_PatientNotes search(ActivityController<PatientDetailsList> list, int mode,
			String query) {
		shadowOf(list.get()).clickMenuItem(R.id.NotesSearch);
		ListView modes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		tapRow(modes, mode);
		// Mode 2 is the date search. The query is given as yyyy-MM-dd and turned into picker
		// arguments: "2024-03-01" becomes pick(2024, 2, 1), because months are zero-based.
		if (mode == 2) {
			String[] ymd = query.split("-");
			pick(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
		} else {
			// The other modes deliver the text to the running list as an ACTION_SEARCH intent, as
			// the system search box would.
			list.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		}
		return next(list.get(), Search_PatientNotes.class);
	}

	// No step of any job may end in CrashReporter's "Sorry!" dialog.
	@After
	public void noCrashDialog() {
		// Checks every dialog shown during the test, not only the latest, so a crash dialog hidden
		// behind a later one is still caught.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog)
				assertFalse("Sorry!".equals(shadowOf((AlertDialog) dialog).getTitle()));
	}

	// ---- jobs ----

	@Test
	public void patientListOpensFromHomeAndTapOpensThatPatient() {
		TheoryOfAcutes home = home();
		shadowOf(home).clickMenuItem(R.id.patientNote);
		Intent listIntent = shadowOf(home).getNextStartedActivity();
		assertEquals(PatientDetailsList.class.getName(), listIntent.getComponent().getClassName());
		// With no patients, the list finishes at once and starts the add form.
		PatientDetailsList empty = Robolectric.buildActivity(PatientDetailsList.class, listIntent).setup().get();
		assertTrue(empty.isFinishing());
		assertEquals(AddPatient.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

		patient("P2", "Ravi", "Kumar", "2024-02-10", "Nagpur");
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		// The same intent is reused so the list opens as it would from the home menu, now with two
		// rows.
		PatientDetailsList list = Robolectric.buildActivity(PatientDetailsList.class, listIntent).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.patientNoteList);
		assertEquals(2, rows.getAdapter().getCount());
		// Row 1 is P2 although P2 was inserted first, so the list does not follow insertion order;
		// the registration number appears in the view with id dov.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("Ravi Kumar", text(row, R.id.PatientName));
		assertEquals("P2", text(row, R.id.dov));
		tapRow(rows, 1);
		assertEquals("P2", text(next(list, ShowPatientData.class), R.id.PRegNo));
	}

	@Test
	public void addPatientPickersClearAndSaveInsertTheRowTheListShows() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		PatientDetailsList list = list().get();
		shadowOf(list).clickMenuItem(R.id.newNote);
		AddPatient add = next(list, AddPatient.class);
		// The add form's tabs are real thanks to the empty shadows, so both tabs are counted.
		assertEquals(2, ((TabHost) add.findViewById(R.id.TabHost01)).getTabWidget().getTabCount());

		click(add, R.id.AddPRegDate);
		pick(2024, 0, 15);
		assertEquals("15/01/2024", text(add, R.id.AddPRegDate));
		click(add, R.id.AddPDob);
		// pick(2000, 2, 5) is shown as 05/03/2000.
		pick(2000, 2, 5);
		assertEquals("05/03/2000", text(add, R.id.AddPDob));
		click(add, R.id.AddPDob);
		// A birthday thirty years back that falls tomorrow gives an age of 29, because the
		// thirtieth year is not yet complete.
		pickBirthdayTomorrow();
		assertEquals("29", text(add, R.id.AddPAge));
		type(add, R.id.AddPFname, "Temp");
		// Clear empties the typed fields and the age, puts the DOB placeholder back, and resets
		// the registration date to today.
		click(add, R.id.clrpatnote);
		assertEquals("", text(add, R.id.AddPFname));
		assertEquals("", text(add, R.id.AddPAge));
		assertEquals("dd/mm/yyyy", text(add, R.id.AddPDob));
		assertEquals(today(), text(add, R.id.AddPRegDate));

		type(add, R.id.AddPRegNo, "P3");
		type(add, R.id.AddPFname, "Meena");
		type(add, R.id.AddPLname, "Shah");
		click(add, R.id.AddPDob);
		pick(1985, 5, 20);
		// The age typed by hand replaces the computed one and is stored exactly as typed, text
		// included.
		type(add, R.id.AddPAge, "39 yrs");
		((Spinner) add.findViewById(R.id.AddGender)).setSelection(2);
		// Gender spinner position 2 is stored as Female, and the DOB picked as (1985, 5, 20) is
		// stored as 1985-06-20.
		click(add, R.id.AddNewPatient);
		assertEquals("Patient data is added", ShadowToast.getTextOfLatestToast());
		assertEquals("1985-06-20", one("select DOB from PatientMaster where RegNo='P3'"));
		assertEquals("39 yrs", one("select Age from PatientMaster where RegNo='P3'"));
		assertEquals("Female", one("select Gender from PatientMaster where RegNo='P3'"));
		assertTrue(add.isFinishing());
		PatientDetailsList shown = next(add, PatientDetailsList.class);
		// After saving, the form finishes and reopens the list, which now holds P1 and P3.
		assertEquals(Arrays.asList("P1", "P3"), Arrays.asList(shown.regNos));
	}

	@Test
	public void showPatientShowsFieldsAndFollowupsNewestFirst() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		followup("P1", "2024-03-01", "Fever", "2024-03-08", "fluids", "Belladonna");
		ShowPatientData show = open("P1").get();
		assertEquals("Asha", text(show, R.id.PFname));
		// Dates stored as yyyy-MM-dd are shown as dd/MM/yyyy, and the second address line is the
		// part after <br>.
		assertEquals("15/01/2024", text(show, R.id.PRegDate));
		assertEquals("02/05/1990", text(show, R.id.PDob));
		assertEquals("34", text(show, R.id.PAge));
		assertEquals("Flat 4", text(show, R.id.PAddress2));
		assertEquals("Married", text(show, R.id.PStatus));
		assertEquals("Sleepy", text(show, R.id.ADec));
		assertEquals("", text(show, R.id.AInc));
		assertEquals("Constipation", text(show, R.id.Stools));

		// Follow-ups are listed newest visit first, and the panel below opens on the newest,
		// 01/03/2024 Fever.
		assertEquals(2, followupCount(show));
		assertEquals("01/03/2024", text(followupRow(show, 0), R.id.FdataDov));
		assertEquals("Belladonna", text(followupRow(show, 0), R.id.FDataRemedy));
		assertEquals("01/03/2024", text(show, R.id.DovFdata));
		assertEquals("Fever", text(show, R.id.DigFdata));
		// Tapping the older row fills the panel with that visit, including its follow-up date and
		// note.
		tapRow((ListView) show.findViewById(R.id.FlollowupList), 1);
		assertEquals("20/01/2024", text(show, R.id.DovFdata));
		assertEquals("Cold", text(show, R.id.DigFdata));
		assertEquals("Bryonia", text(show, R.id.RemedyFdata));
		assertEquals("27/01/2024", text(show, R.id.FdateFData));
		assertEquals("rest", text(show, R.id.NoteFData));

		((TabHost) show.findViewById(R.id.TabHost01)).setCurrentTab(2);
		// On tab 2, the delete item is hidden in the options menu the screen keeps in optionsMenu.
		assertFalse(show.optionsMenu.findItem(R.id.DeletePersonalNote).isVisible());
	}

	@Test
	public void addFollowupSavesTheRowSetsDovAndReloadsTheList() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		ShowPatientData show = open("P1").get();
		// Add fills both dates with today and enables Save before any field is typed.
		click(show, R.id.AddExistingPatientData);
		assertEquals(today(), text(show, R.id.DovFdata));
		assertEquals(today(), text(show, R.id.FdateFData));
		assertTrue(show.findViewById(R.id.SaveExistingPatientData).isEnabled());
		click(show, R.id.DovFdata);
		// pick(2024, 3, 2) is 2 April 2024, and the follow-up date is 9 April.
		pick(2024, 3, 2);
		click(show, R.id.FdateFData);
		pick(2024, 3, 9);
		assertEquals("02/04/2024", text(show, R.id.DovFdata));
		assertEquals("09/04/2024", text(show, R.id.FdateFData));
		type(show, R.id.DigFdata, "Flu");
		type(show, R.id.RemedyFdata, "Gelsemium");
		type(show, R.id.NoteFData, "better");
		click(show, R.id.SaveExistingPatientData);

		assertEquals("Followup data is added", ShadowToast.getTextOfLatestToast());
		// Each field is stored as typed and the dates as yyyy-MM-dd; the query joins them with |
		// so the whole row is checked at once.
		assertEquals("Flu|2024-04-09|better|Gelsemium", one("select Dignosis||'|'||Fdate||'|'||Note||'|'||Remedy"
				+ " from Followupdata where Regno='P1' and Dov='2024-04-02'"));
		// Saving also copies the visit date into the patient's DOV.
		assertEquals("2024-04-02", one("select DOV from PatientMaster where RegNo='P1'"));
		assertEquals(2, followupCount(show));
		// The new visit, 2024-04-02, is newer than 2024-01-20, so the reloaded list shows it
		// first.
		assertEquals("02/04/2024", text(followupRow(show, 0), R.id.FdataDov));
		// Save is disabled again until the next Add or edit.
		assertFalse(show.findViewById(R.id.SaveExistingPatientData).isEnabled());
	}

	// Also the rule of SaveFollowupListener: an edit's Save updates, the next Add's Save inserts.
	@Test
	public void editFollowupUpdatesThatRowAndTheNextAddInsertsAgain() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		followup("P1", "2024-03-01", "Fever", "2024-03-08", "fluids", "Belladonna");
		// The SrNo of the older visit is captured before editing so the update can be checked on
		// that exact row.
		String srNo = one("select SrNo from Followupdata where Remedy='Bryonia'");
		ShowPatientData show = open("P1").get();
		// Row 1 is the older visit, Bryonia; editing asks for confirmation first, then loads the
		// row into the panel.
		followupRow(show, 1).findViewById(R.id.EditFollowup).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("20/01/2024", text(show, R.id.DovFdata));
		assertEquals("Cold", text(show, R.id.DigFdata));
		assertEquals("27/01/2024", text(show, R.id.FdateFData));
		click(show, R.id.DovFdata);
		// The visit moves to 5 May 2024, now the newest, so the patient's DOV follows it.
		pick(2024, 4, 5);
		type(show, R.id.RemedyFdata, "Pulsatilla");
		click(show, R.id.SaveExistingPatientData);

		assertEquals("Followup data is modified", ShadowToast.getTextOfLatestToast());
		assertEquals("2024-05-05|Pulsatilla", one("select Dov||'|'||Remedy from Followupdata where SrNo=" + srNo));
		// There are still two rows: the edit updated in place rather than inserting.
		assertEquals("2", one("select count(*) from Followupdata"));
		assertEquals("2024-05-05", one("select DOV from PatientMaster where RegNo='P1'"));

		// After an edit, Add then Save inserts a third row from the panel's values and leaves the
		// edited row unchanged.
		click(show, R.id.AddExistingPatientData);
		click(show, R.id.SaveExistingPatientData);
		assertEquals("Followup data is added", ShadowToast.getTextOfLatestToast());
		assertEquals("3", one("select count(*) from Followupdata"));
		assertEquals("Pulsatilla", one("select Remedy from Followupdata where SrNo=" + srNo));
	}

	@Test
	public void deleteFollowupAsksThenDeletesItAndRecomputesDov() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		followup("P1", "2024-03-01", "Fever", "2024-03-08", "fluids", "Belladonna");
		// DOV is set to the newest visit so the test can see it recomputed after the delete.
		sql("update PatientMaster set DOV='2024-03-01'");
		ShowPatientData show = open("P1").get();
		// Row 0 is the newest visit, Belladonna; answering No keeps it.
		followupRow(show, 0).findViewById(R.id.DeleteFollowup).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("2", one("select count(*) from Followupdata"));
		followupRow(show, 0).findViewById(R.id.DeleteFollowup).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);

		assertEquals("Followup data is deleted", ShadowToast.getTextOfLatestToast());
		assertEquals("Bryonia", one("select group_concat(Remedy) from Followupdata"));
		// With Belladonna gone, the DOV falls back to the remaining visit, 2024-01-20.
		assertEquals("2024-01-20", one("select DOV from PatientMaster where RegNo='P1'"));
		assertEquals(1, followupCount(show));
	}

	@Test
	public void deletingTheLastFollowupClearsDovAndThePanel() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		sql("update PatientMaster set DOV='2024-01-20'");
		ShowPatientData show = open("P1").get();
		followupRow(show, 0).findViewById(R.id.DeleteFollowup).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);

		// With no visit left, the DOV is an empty string rather than NULL, since one() would
		// return null for a NULL value.
		assertEquals("", one("select DOV from PatientMaster where RegNo='P1'"));
		assertEquals(0, followupCount(show));
		// The panel fields are cleared too.
		assertEquals("", text(show, R.id.DovFdata));
		assertEquals("", text(show, R.id.RemedyFdata));
	}

	@Test
	public void modifyPatientRewritesTheRowCarriesFollowupsAndShowShowsIt() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		ActivityController<ShowPatientData> show = open("P1");
		// Edit opens the modify form prefilled, with spinners set to the stored values' positions:
		// Gender at 2 and Adddec at 1.
		shadowOf(show.get()).clickMenuItem(R.id.EditPErsonalNotesa);
		ModifyPatientNote edit = next(show.get(), ModifyPatientNote.class);
		assertEquals("Asha", text(edit, R.id.AddPFname));
		assertEquals("02/05/1990", text(edit, R.id.AddPDob));
		assertEquals(2, ((Spinner) edit.findViewById(R.id.AddGender)).getSelectedItemPosition());
		assertEquals(1, ((Spinner) edit.findViewById(R.id.Adddec)).getSelectedItemPosition());
		// Pausing and stopping the detail screen puts it in the background while the form is in
		// use.
		show.pause().stop();

		click(edit, R.id.AddPDob);
		String dob = pickBirthdayTomorrow();
		assertEquals("29", text(edit, R.id.AddPAge));
		// Changing the number from P1 to P9 must move the patient row and carry its follow-ups to
		// the new number.
		type(edit, R.id.AddPRegNo, "P9");
		type(edit, R.id.AddPFname, "Asha M");
		click(edit, R.id.AddNewPatient);
		assertTrue(edit.isFinishing());
		assertEquals("0", one("select count(*) from PatientMaster where RegNo='P1'"));
		// DOV comes out as the follow-up's visit date, 2024-01-20, and Age as the computed 29.
		assertEquals("Asha M|Female|" + dob + "|29|2024-01-20",
				one("select Fname||'|'||Gender||'|'||DOB||'|'||Age||'|'||DOV from PatientMaster where RegNo='P9'"));
		assertEquals("P9", one("select Regno from Followupdata"));

		// Restarting the old detail screen makes it start a new ShowPatientData for P9, showing
		// the carried follow-up.
		show.restart();
		ShowPatientData again = next(show.get(), ShowPatientData.class);
		assertEquals("P9", text(again, R.id.PRegNo));
		assertEquals("Asha M", text(again, R.id.PFname));
		assertEquals(1, followupCount(again));
		// The replaced screen is let go once destroyed.
		show.stop().destroy();
		assertFalse(TheoryOfAcutes.openActivities.contains(show.get()));
	}

	@Test
	public void deletePatientAsksNoKeepsYesDeletesPatientAndFollowups() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		patient("P2", "Ravi", "Kumar", "2024-02-10", "Nagpur");
		followup("P1", "2024-01-20", "Cold", "2024-01-27", "rest", "Bryonia");
		ShowPatientData show = open("P1").get();
		shadowOf(show).clickMenuItem(R.id.DeletePersonalNote);
		// Answering No leaves P1 in place and keeps the screen open.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1", one("select count(*) from PatientMaster where RegNo='P1'"));
		assertFalse(show.isFinishing());

		shadowOf(show).clickMenuItem(R.id.DeletePersonalNote);
		// Yes deletes P1 and its follow-ups, leaves P2, and closes the screen.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("P2", one("select group_concat(RegNo) from PatientMaster"));
		assertEquals("0", one("select count(*) from Followupdata"));
		assertTrue(show.isFinishing());
	}

	@Test
	public void searchByNameListsMatchesOpensOneAndSaysWhenNothingMatches() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		patient("P2", "Ravi", "Kumar", "2024-02-10", "Nagpur");
		ActivityController<PatientDetailsList> list = list();
		// Name search ignores case: "asha" finds only Asha Rao.
		Search_PatientNotes found = search(list, 0, "asha");
		ListView rows = (ListView) found.findViewById(R.id.patientNoteList);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Asha Rao", text(rows.getAdapter().getView(0, null, rows), R.id.PatientName));
		tapRow(rows, 0);
		assertEquals("P1", text(next(found, ShowPatientData.class), R.id.PRegNo));

		// The same list controller is searched again; with no match, a toast shows and the results
		// screen finishes.
		Search_PatientNotes none = search(list, 0, "zzz");
		assertEquals("No Patient Notes Found", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}

	@Test
	public void eachOtherSearchModeFindsItsPatient() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		patient("P2", "Ravi", "Kumar", "2024-02-10", "Nagpur");
		followup("P1", "2024-03-01", "Fever", "2024-03-08", "fluids", "Belladonna");
		followup("P2", "2024-03-05", "Cold", "2024-03-12", "rest", "Bryonia");
		ActivityController<PatientDetailsList> list = list();
		// Mode 1 with "2" must return only P2.
		assertEquals(Arrays.asList("P2"), Arrays.asList(search(list, 1, "2").regNos));
		// Date mode matches a visit date, and 2024-03-01 is P1's.
		assertEquals(Arrays.asList("P1"), Arrays.asList(search(list, 2, "2024-03-01").regNos));
		// "bryo" occurs only in P2's remedy Bryonia and "fluid" only in P1's note fluids, so modes
		// 3 and 4 each find one patient.
		assertEquals(Arrays.asList("P2"), Arrays.asList(search(list, 3, "bryo").regNos));
		assertEquals(Arrays.asList("P1"), Arrays.asList(search(list, 4, "fluid").regNos));
	}

	@Test
	public void addPatientRefusesEmptyNumberUsedNumberAndEmptyFirstName() {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		PatientDetailsList list = list().get();
		shadowOf(list).clickMenuItem(R.id.newNote);
		AddPatient add = next(list, AddPatient.class);
		TabHost tabs = (TabHost) add.findViewById(R.id.TabHost01);
		// Starting on tab 1 lets the test see the form switch back to tab 0, where the number
		// field is, when the number is missing.
		tabs.setCurrentTab(1);
		type(add, R.id.AddPFname, "Meena");
		click(add, R.id.AddNewPatient);
		assertEquals("Patient No. Can not be Empty", ShadowToast.getTextOfLatestToast());
		assertEquals(0, tabs.getCurrentTab());

		// " p1 " is refused as already used, so the number is compared with P1 trimmed and
		// ignoring case.
		type(add, R.id.AddPRegNo, " p1 ");
		click(add, R.id.AddNewPatient);
		assertEquals("Patient ID is already used", ShadowToast.getTextOfLatestToast());

		type(add, R.id.AddPRegNo, "P3");
		// A first name of one space counts as empty.
		type(add, R.id.AddPFname, " ");
		click(add, R.id.AddNewPatient);
		assertEquals("First name cannot be empty", ShadowToast.getTextOfLatestToast());
		// None of the refused saves stored a row or closed the form.
		assertEquals("1", one("select count(*) from PatientMaster"));
		assertFalse(add.isFinishing());
	}

	@Test
	public void shareWritesTheReportAndCachedFileProviderOpensItsUri() throws Exception {
		patient("P1", "Asha", "Rao", "2024-01-15", "Pune");
		followup("P1", "2024-03-01", "Fever", "2024-03-08", "fluids", "Belladonna");
		ShowPatientData show = open("P1").get();
		shadowOf(show).clickMenuItem(R.id.SharePersonalNote);
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = (Uri) send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.example.toa", uri.getAuthority());
		// The shared file name ends with the registration number and both names joined by hyphens.
		assertTrue(uri.getLastPathSegment().endsWith(" Patient Note P1-Asha-Rao.html"));

		// The provider is registered under the same authority the URI carries, so openFile
		// resolves it.
		CachedFileProvider provider = Robolectric.setupContentProvider(CachedFileProvider.class, "com.example.toa");
		// Reads the file character by character through the descriptor the provider returned,
		// using the platform default charset.
		Reader in = new InputStreamReader(new FileInputStream(provider.openFile(uri, "r").getFileDescriptor()));
		StringBuilder html = new StringBuilder();
		for (int ch; (ch = in.read()) != -1;)
			html.append((char) ch);
		in.close();
		// The report holds the patient's name and the follow-up remedy.
		assertTrue(html.toString().contains("Asha"));
		assertTrue(html.toString().contains("Belladonna"));
	}
}
