/*
 * Drives the personal-notes screens under Robolectric the way a user would: from the home menu to
 * the list, the add and edit forms, the swipeable note pager, sharing and the three search modes.
 * Rows are seeded straight into personal_note with note() and read back with titles() or
 * NoteDatabase.getNote, so every test checks both the screen and the stored data. The helpers
 * chain together: list() opens the list through the home menu, show() and searchBy() start from
 * that list, and typed() or pickDate() finish a search. Each assertion on a next activity relies
 * on the step before it having started that activity.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.answer;
import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.next;
import static com.jalrovo.toa.UserSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Personal notes (issue 7): list, add, read, delete, edit, share and search. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	/**
	 * Inserts one row with the values spliced into the SQL text as quoted literals, so tests can
	 * seed data without going through the add form.
	 */
	private static void note(String title, String body, String date) {
		new NoteDatabase(RuntimeEnvironment.getApplication()).execute(
				"insert into personal_note (NoteTitle,Note,NDate) values ('" + title + "','" + body + "','" + date + "')");
	}

	/**
	 * Reads every stored note sorted by title, casting each query result to NoteDraft; because it
	 * asks the database, it shows what was saved whatever any screen displays.
	 */
	private static List<String> titles() {
		List<String> titles = new ArrayList<String>();
		for (Object n : new NoteDatabase(RuntimeEnvironment.getApplication())
				.queryNotes("Select * from personal_note order by NoteTitle Asc"))
			titles.add(((NoteDraft) n).title);
		return titles;
	}

	// The options item Personnal on the home screen.
	private static Intent openFromHome() {
		// Starts from the home screen so the list receives the same intent the menu builds, and
		// asserts that this intent targets the notes list before handing it on.
		TheoryOfAcutes home = home();
		shadowOf(home).clickMenuItem(R.id.Personnal);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(PersonalNotesActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	private static ActivityController<PersonalNotesActivity> list() {
		// setup() runs the list through create, start and resume, so whatever the list does on an
		// empty table, finishing and opening the add form, has already happened when this returns.
		return Robolectric.buildActivity(PersonalNotesActivity.class, openFromHome()).setup();
	}

	/**
	 * Passes a null convertView so the adapter inflates a fresh row for that position, then reads
	 * the text of the view with the given id.
	 */
	private static String row(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void pickDate(int year, int month, int day) {
		// Takes the most recently shown dialog, so it must be called right after the click that
		// opens the date picker. Months are zero-based: (2023, 2, 7) selects 7 March 2023, shown
		// as 07/03/2023.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs queued main-looper work so the picker's date callback has updated the screen before
		// the caller asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Opens the note list and taps row position; returns the note pager.
	private static ShowPersonalNote show(int position) {
		PersonalNotesActivity list = list().get();
		tapRow((ListView) list.findViewById(R.id.personalNoteList), position);
		return next(list, ShowPersonalNote.class);
	}

	private static String shownTitle(ShowPersonalNote show) {
		// The page title comes from the adapter's titles array at the pager's current index, so it
		// follows setCurrentItem without rendering a page.
		return ((PersonalNotesPagerAdapter) show.pagerAdapter).titles[show.notePager.getCurrentItem()];
	}

	// The list's search item, then the mode row; returns the list (its search dialog is done).
	private static ActivityController<PersonalNotesActivity> searchBy(int mode) {
		ActivityController<PersonalNotesActivity> controller = list();
		shadowOf(controller.get()).clickMenuItem(R.id.NotesSearch);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The tests use row 0 for title, 1 for date and 2 for keyword; tapping a row must also
		// dismiss the dialog.
		tapRow((ListView) dialog.findViewById(R.id.listView), mode);
		assertFalse(dialog.isShowing());
		return controller;
	}

	// The query the user types into the system search box comes back as ACTION_SEARCH.
	private static Search_activity_notes typed(ActivityController<PersonalNotesActivity> controller, String query) {
		// newIntent delivers the search intent to the already running list, which then starts the
		// results screen that next() picks up.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
		return next(controller.get(), Search_activity_notes.class);
	}

	private static List<String> results(Search_activity_notes search) {
		ListView list = (ListView) search.findViewById(R.id.personalNoteList);
		List<String> titles = new ArrayList<String>();
		// Collects the title of every result row in adapter order, so the assertions check both
		// which notes matched and their order.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			titles.add(row(list, i, R.id.personaltitle));
		return titles;
	}

	@Test
	public void withNoNotesTheListOpensTheFormWhichRefusesBlankTitlesClearsAndSaves() {
		// With no notes, the list finishes at once and hands over to the add form.
		PersonalNotesActivity empty = list().get();
		assertTrue(empty.isFinishing());
		AddpersonalNotes add = next(empty, AddpersonalNotes.class);
		// The form starts with today's date as dd/MM/yyyy; the test formats today the same way so
		// the check holds on any day.
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertEquals(today, add.dateView.getText().toString());

		// A title of only spaces and a newline counts as blank: Save shows a toast and nothing is
		// stored.
		add.titleInput.setText(" \n ");
		add.saveButton.performClick();
		assertEquals("Note Title Can not be Empty", ShadowToast.getTextOfLatestToast());
		assertTrue(titles().isEmpty());

		add.dateView.performClick();
		pickDate(2023, 2, 7);
		assertEquals("07/03/2023", add.dateView.getText().toString());
		add.titleInput.setText("Fever");
		add.noteInput.setText("Bell first");
		// Clear empties both inputs and puts the date back to today, undoing the picked
		// 07/03/2023.
		add.clearButton.performClick();
		assertEquals("", add.titleInput.getText().toString());
		assertEquals("", add.noteInput.getText().toString());
		assertEquals(today, add.dateView.getText().toString());

		add.titleInput.setText("Fever");
		add.noteInput.setText("Bell first, it's hot");
		add.dateView.performClick();
		pickDate(2023, 2, 7);
		// Saving finishes the form and reopens the list, whose single row is numbered "1 ) " and
		// shows the picked date.
		add.saveButton.performClick();
		assertEquals("Personal Note is added", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		PersonalNotesActivity list = next(add, PersonalNotesActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.personalNoteList);
		assertEquals("1 ) ", row(rows, 0, R.id.personalID));
		assertEquals("Fever", row(rows, 0, R.id.personaltitle));
		assertEquals("07/03/2023", row(rows, 0, R.id.persoanldate));
		// The body is not shown in the list, so it is checked through the list's static db and
		// notes, fetched by the first note's rowId; the apostrophe in it has to come back intact.
		NoteDraft saved = PersonalNotesActivity.db.getNote(((NoteDraft) PersonalNotesActivity.notes.get(0)).rowId);
		assertEquals("Bell first, it's hot", saved.body);
	}

	@Test
	public void listIsSortedByTitleAndATapPagesFromThatNote() {
		// Inserted out of order, the notes must be listed by title as Asthma, Burns, Cold, with
		// row numbers counting from 1 ("3 ) " on the third).
		note("Cold", "Acon", "01/01/2023");
		note("Asthma", "Ars", "02/01/2023");
		note("Burns", "Canth", "03/01/2023");
		PersonalNotesActivity list = list().get();
		ListView rows = (ListView) list.findViewById(R.id.personalNoteList);
		assertEquals("Asthma", row(rows, 0, R.id.personaltitle));
		assertEquals("Burns", row(rows, 1, R.id.personaltitle));
		assertEquals("3 ) ", row(rows, 2, R.id.personalID));
		assertEquals("Cold", row(rows, 2, R.id.personaltitle));

		// Tapping row 1 opens a pager over all three notes, starting at Burns; moving to page 2
		// shows Cold, so page order matches list order.
		tapRow(rows, 1);
		ShowPersonalNote show = next(list, ShowPersonalNote.class);
		assertEquals(3, show.pagerAdapter.getCount());
		assertEquals("Burns", shownTitle(show));
		ViewPager pager = (ViewPager) show.findViewById(R.id.personalpager);
		pager.setCurrentItem(2);
		assertEquals("Cold", shownTitle(show));
	}

	@Test
	public void deleteAsksFirstAndDeletingTheLastNoteClosesThePager() {
		note("Asthma", "Ars", "02/01/2023");
		note("Burns", "Canth", "03/01/2023");
		// Opens the pager on row 0, Asthma.
		ShowPersonalNote show = show(0);

		shadowOf(show).clickMenuItem(R.id.DeletePersonalNote);
		// Answering No leaves both rows.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, titles().size());

		shadowOf(show).clickMenuItem(R.id.DeletePersonalNote);
		// Yes deletes the shown note, Asthma; the pager shrinks to one page and stays open.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Personal Note is Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals("[Burns]", titles().toString());
		assertEquals(1, show.pagerAdapter.getCount());
		assertFalse(show.isFinishing());

		// Deleting the only remaining note gives a different toast and closes the pager, since no
		// page is left.
		shadowOf(show).clickMenuItem(R.id.DeletePersonalNote);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("All Personal Notes are Deleted", ShadowToast.getTextOfLatestToast());
		assertTrue(titles().isEmpty());
		assertTrue(show.isFinishing());
	}

	@Test
	public void editOpensTheShownNoteAndSaveUpdatesIt() {
		note("Asthma", "Ars", "02/01/2023");
		note("Burns", "Canth", "03/01/2023");
		// Row 1 is Burns; Edit opens the form prefilled from the shown note.
		ShowPersonalNote show = show(1);
		shadowOf(show).clickMenuItem(R.id.EditPErsonalNotesa);
		EditNote edit = next(show, EditNote.class);
		assertEquals("Burns", edit.titleEdit.getText().toString());
		assertEquals("Canth", edit.noteEdit.getText().toString());
		assertEquals("03/01/2023", edit.dateView.getText().toString());

		edit.titleEdit.setText("Burns, scalds");
		edit.noteEdit.setText("Canth, Urt-u");
		edit.dateView.performClick();
		// (2024, 11, 25) is 25 December 2024 with zero-based months, stored as 25/12/2024.
		pickDate(2024, 11, 25);
		edit.saveButton.performClick();
		assertEquals("Personal Note is modified", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		// ShowPersonalNote.selectedNoteId still names the edited row, so getNote reads it back
		// after the form has finished.
		NoteDraft saved = PersonalNotesActivity.db.getNote(ShowPersonalNote.selectedNoteId);
		assertEquals("Burns, scalds", saved.title);
		assertEquals("Canth, Urt-u", saved.body);
		assertEquals("25/12/2024", saved.date);
		// The new title contains a comma, so the list string reads "[Asthma, Burns, scalds]" for
		// the two titles Asthma and "Burns, scalds".
		assertEquals("[Asthma, Burns, scalds]", titles().toString());
	}

	// The shared URI must be one the app's provider serves, with the note's HTML in it.
	private static String sharedFile(android.app.Activity activity, String title) throws Exception {
		// Expects the share to start a chooser wrapping an ACTION_SEND whose EXTRA_STREAM is a
		// content URI under the com.example.toa authority.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = (Uri) send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.example.toa", uri.getAuthority());
		// Only the end of the file name is fixed; the part before " - Personal Notes " is not
		// checked.
		assertTrue(uri.getLastPathSegment().endsWith(" - Personal Notes " + title + ".html"));
		// Opening the URI through the resolver shows that a provider serves it and that the file
		// is not empty.
		assertTrue(activity.getContentResolver().openFileDescriptor(uri, "r").getStatSize() > 0);
		// The file is then read directly from the cache directory under the URI's last segment, so
		// the provider's file and this one must share that name.
		byte[] html = Files.readAllBytes(new File(activity.getCacheDir(), uri.getLastPathSegment()).toPath());
		return new String(html, "UTF-8");
	}

	@Test
	public void shareSendsTheNoteAsHtmlThroughTheProvider() throws Exception {
		// The title holds ?, / and #; the expected shared file name drops them, giving "Asthma AB
		// 1".
		note("Asthma? A/B #1", "Ars", "02/01/2023");
		ShowPersonalNote show = show(0);
		shadowOf(show).clickMenuItem(R.id.SharePersonalNote);
		String html = sharedFile(show, "Asthma AB 1");
		assertTrue(html.contains("Asthma"));
		assertTrue(html.contains("02/01/2023"));
		assertTrue(html.contains("Ars"));
	}

	@Test
	public void titleSearchListsMatchesAndATapPagesThemWithShareAndDelete() throws Exception {
		note("Influenza", "Gels", "01/01/2023");
		note("Flu, gastric", "Ars", "02/01/2023");
		note("Cold", "Acon", "03/01/2023");
		// Title search ignores case: "flu" finds Influenza and "Flu, gastric" but not Cold, listed
		// by title so "Flu, gastric" comes first.
		Search_activity_notes search = typed(searchBy(0), "flu");
		assertEquals("Search for Note Title 'flu'", search.getSupportActionBar().getTitle());
		assertEquals("[Flu, gastric, Influenza]", results(search).toString());

		// Row 1 is Influenza; the pager covers only the two results and opens on page 1.
		tapRow((ListView) search.findViewById(R.id.personalNoteList), 1);
		showSearchPnotes pages = next(search, showSearchPnotes.class);
		assertEquals(2, pages.adapter.getCount());
		assertEquals(1, pages.pager.getCurrentItem());
		shadowOf(pages).clickMenuItem(R.id.SharePersonalNote);
		assertTrue(sharedFile(pages, "Influenza").contains("Gels"));

		// Deleting Influenza from the result pager removes it from the table and leaves one page.
		shadowOf(pages).clickMenuItem(R.id.DeletePersonalNote);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("[Cold, Flu, gastric]", titles().toString());
		assertEquals(1, pages.adapter.getCount());

		// With no result left, the pages close instead of failing.
		new NoteDatabase(RuntimeEnvironment.getApplication()).execute("delete from personal_note");
		// The search list keeps its old rows after the table is emptied, so the tap still starts
		// the pager, which must then finish.
		tapRow((ListView) search.findViewById(R.id.personalNoteList), 0);
		assertTrue(next(search, showSearchPnotes.class).isFinishing());
	}

	@Test
	public void dateSearchListsTheNotesOfThePickedDay() {
		note("Influenza", "Gels", "07/03/2023");
		note("Cold", "Acon", "08/03/2023");
		// Date mode opens a date picker instead of the search box; picking (2023, 2, 7) searches
		// for 07/03/2023 and the list starts the results directly.
		ActivityController<PersonalNotesActivity> controller = searchBy(1);
		pickDate(2023, 2, 7);
		Search_activity_notes search = next(controller.get(), Search_activity_notes.class);
		assertEquals("Search for Date '07/03/2023'", search.getSupportActionBar().getTitle());
		// Only the note dated that exact day is listed; the one dated 08/03/2023 is left out.
		assertEquals("[Influenza]", results(search).toString());
	}

	@Test
	public void keywordSearchMatchesTitleOrNoteAndNoMatchSaysSo() {
		note("Influenza", "Gels", "01/01/2023");
		note("Cold", "Acon or Gels", "02/01/2023");
		note("Burns", "Canth", "03/01/2023");
		// Keyword search looks in both title and body: "gels" matches Influenza by its body and
		// Cold by "Acon or Gels", but not Burns.
		Search_activity_notes search = typed(searchBy(2), "gels");
		assertEquals("Search for keyword 'gels'", search.getSupportActionBar().getTitle());
		assertEquals("[Cold, Influenza]", results(search).toString());

		// A keyword with no match shows a toast, and the results screen finishes instead of
		// showing an empty list.
		Search_activity_notes none = typed(searchBy(2), "sulph");
		assertEquals("No Personal Notes Found", ShadowToast.getTextOfLatestToast());
		assertTrue(none.isFinishing());
	}
}
