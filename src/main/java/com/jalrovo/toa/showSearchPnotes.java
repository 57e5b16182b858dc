/*
 * Shows the searched personal notes in a swipeable pager and lets the user delete, edit or share
 * the note on the current page. loadPages refills the static arrays of Search_activity_notes,
 * wraps them in a PersonalNotesPagerAdapter and runs again after each delete, until noteCount
 * reaches zero and the activity finishes. Each menu action first takes the note id from the
 * adapter's pageIds at the pager's current position. Share writes an HTML page for that note to
 * the cache and sends it through a content URI. Coming back to this activity through onRestart
 * replaces it with ShowPersonalNote.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Pager over the search results kept in the static arrays of Search_activity_notes, one page per
 * note, opened at page Search_activity_notes.selectedPosition.
 */
public class showSearchPnotes extends SherlockActivity{
	
	ViewPager pager;
	PagerAdapter adapter;
	/**
	 * Id of the note on the current page, set from the adapter's pageIds each time a menu item is
	 * selected.
	 */
	int selectedNoteId;
	/**
	 * The note loaded for sharing; it stays null until the first share.
	 */
	NoteDraft note = null;
	/**
	 * Number of notes in the last load, lowered by one on each delete; when it reaches 0 the
	 * activity finishes.
	 */
	int noteCount = 0;

	/**
	 * Calls loadNotes on a new Search_activity_notes to refill the static arrays, then builds a
	 * new adapter from them. When there are no results, onBackPressed leaves the activity;
	 * otherwise the pager opens at selectedPosition.
	 */
	private void loadPages() {
		new Search_activity_notes().loadNotes();
		noteCount =  Search_activity_notes.noteTitles.length;
		adapter = new PersonalNotesPagerAdapter(this,Search_activity_notes.noteIds,Search_activity_notes.noteTitles,Search_activity_notes.noteBodies,Search_activity_notes.noteDates);
		if (SplashScreen.debugEnabled)
			System.out.println("Set Position " + Search_activity_notes.selectedPosition);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new SearchPageChangeListener(this));
		if(adapter.getCount() > 0)
			pager.setCurrentItem(Search_activity_notes.selectedPosition);
		else
			onBackPressed();
		if (SplashScreen.debugEnabled)
			System.out.println("my pages ::" + adapter.getCount());
	}
	/**
	 * Deletes the row whose NoteNo equals key from the search database, then reloads the pages.
	 * loadPages resets noteCount from the reloaded arrays, so the value checked here is the count
	 * before this delete minus one. Deleting the only note gives 0, which finishes the activity
	 * without reloading.
	 */
	final void deleteNote(final int key) {
		if (SplashScreen.debugEnabled)
			System.out.println("Delete KEy is "+key);
		final String keyStr = "DELETE FROM personal_note WHERE NoteNo=" + key;
		if (SplashScreen.debugEnabled)
			System.out.println("Deleted Query" + keyStr);
		Search_activity_notes.database.execute(keyStr);
		Toast.makeText(showSearchPnotes.this, "Personal Note is Deleted", Toast.LENGTH_LONG).show();
		noteCount--;
		if(noteCount == 0){
			Toast.makeText(showSearchPnotes.this, "All Personal Notes are Deleted", Toast.LENGTH_LONG).show();
			finish();
		}
		else
			loadPages();

	}
		/**
		 * Sets up a full-screen pager and the action bar, then loads the pages. A failed load
		 * shows the crash dialog but still selects selectedPosition afterwards; the outer catch
		 * covers any failure in that step or in the setup.
		 */
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_show_personal_note);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			pager = (ViewPager) findViewById(R.id.personalpager);
			try {
				loadPages();
			} catch (Exception e) {
				new CrashReporter(showSearchPnotes.this, e).showCrashDialog();
			}
			
			pager.setCurrentItem(Search_activity_notes.selectedPosition);

		} catch (Exception e) {
			new CrashReporter(showSearchPnotes.this, e).showCrashDialog();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.show_personal_note, menu);
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		pager = null;
		adapter = null;
		note = null;
	}
	/**
	 * Every item first reads the current page's note id, so pager and adapter must already be set.
	 * The id is stored in selectedNoteId before the chosen action runs. The method returns true
	 * for every item, including unknown ones.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		final PersonalNotesPagerAdapter myAdapter = (PersonalNotesPagerAdapter) adapter;
		int curpageno = pager.getCurrentItem();
		selectedNoteId = myAdapter.pageIds[curpageno];
		if (item.getItemId() == R.id.DeletePersonalNote) {
			try {

				// The dialog cannot be cancelled by Back or by an outside tap; only Yes or No
				// closes it. Both listeners are given this activity.
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						showSearchPnotes.this);
				dialog.setTitle(getResources().getString(R.string.app_name));
				dialog.setMessage("Do you really want to delete this Personal Note ?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DeleteSearchedNoteListener(this))
						.setNegativeButton("No", new SearchCancelListener(this));
				AlertDialog alertDialog = dialog.create();
				alertDialog.show();
			} catch (Exception e) {
				new CrashReporter(showSearchPnotes.this, e).showCrashDialog();
			}
		} else if (item.getItemId() == R.id.EditPErsonalNotesa) {
			try {
				// EditNote gets the note id through ShowPersonalNote's static field, not through
				// the Intent.
				ShowPersonalNote.selectedNoteId = selectedNoteId;
				Intent i = new Intent(showSearchPnotes.this, EditNote.class);
				startActivity(i);
			} catch (Exception e) {
				new CrashReporter(showSearchPnotes.this, e).showCrashDialog();
			}

		} else if (item.getItemId() == R.id.SharePersonalNote) {
			// Share reads the same current-page id again, from the same adapter and pager.
			final PersonalNotesPagerAdapter myAdapter1 = (PersonalNotesPagerAdapter) adapter;
			final int curpageno1 = pager.getCurrentItem();
			selectedNoteId = myAdapter1.pageIds[curpageno1];
			final int noteKey = selectedNoteId;
			try {
				note = PersonalNotesActivity.db.getNote(noteKey);
			} catch (Exception e) {
				new CrashReporter(showSearchPnotes.this, e).showCrashDialog();
			}
			// The file name uses at most the first 25 characters of the note text, without the
			// characters unusable in file names or URIs. A 40-character text gives its first 25,
			// and a 10-character text is used whole.
			String fileTitle = note.title.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");
			int len = fileTitle.length();
			// Characters are removed before the cut, so "A/B: test?" becomes "AB test", which is
			// under the limit and kept whole.
			if (len > 25)
				fileTitle = fileTitle.substring(0, 25);
			// Report timestamp as day/month/year and 24-hour time, from the device's current
			// clock.
			SimpleDateFormat cal = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			Calendar instance = Calendar.getInstance();
			String dateNew = cal.format(instance.getTime());
			final String head = "<html><head>";
			final String cMeta1 = "<meta content='en-us' http-equiv=\"Content-Language\" />";
			final String cMeta2 = "<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"/>";
			final String title = "<title>Theory of Acutes</title>";
			// The page is assembled in this order: head and meta tags, the title, the style block
			// (which also closes the head and opens the body with the banner), the report-date
			// line, the note table, the footer, and the closing tags.
			final StringBuffer bufferData = new StringBuffer();
			bufferData.append(head);
			bufferData.append(cMeta1);
			bufferData.append(cMeta2);
			bufferData.append(title);
			/************************* Personal Notes **********************************/
			final String pnStyle = "<style type=\"text/css\">.auto-style4 {text-align: left;"
					+ "font-size: large;margin-left: 0px;}.auto-style6{font-size: medium;"
					+ "font-family: \"Bookman Old Style\";"
					+ "color: #000080;}.auto-style7{font-size: large; text-decoration: underline;"
					+ "font-family:\"Bookman Old Style\";"
					+ "color: #0000FF;}.auto-style8 {text-decoration: underline;"
					+ "font-family: \"Bookman Old Style\";"
					+ "color: #0000FF;}"
					+ ".auto-style9 {font-family: \"Bookman Old Style\";}"
					+ ".auto-style10 {font-family: \"Bookman Old Style\""
					+ "color: #000080;"
					+ "background-color:#C0C0C0}"
					+ ".auto-style12{font-family: \"Bookman Old Style\";"
					+ "color: #000080;}"
					+ "#wrapper1 {width:100%;display:table;}"
					+ "#wrapper {width:100%;display:table;}"
					+ "#header1 {color: #E6F0F1;display:table;background-color:#0000ff;"
					+ "width:100%;text-align:center;height:50px;font-size: 105%;font-weight: bold;}"
					+ "#header2 {background-color:#161656;display:table;"
					+ "width:100%;height:50px;text-align:center;color: #FFFFFF;font-size: 75%;font-weight: bold;}"
					+ "</style></head><body><div id=\"wrapper1\">"
					+ "<div id=\"wrapper\"><div id=\"header1\"><p><span class=\"auto-style2\" style=\"font-size:xx-large\" >THEORY OF ACUTES</p></div>"
					+ "<div id=\"header2\"><p style=\"font-size:x-large\">Personal Note </p></div></div></div></div></div></div>";
			final String dateOfReport = "<p class='auto-style4' " + "style='height: 16px; width: 100%'><span style='width: 50%;"
					+ " color:blue;'>Report Created on:&nbsp;" + dateNew
					+ "</span><strong><br><span class=\'auto-style8\' style='width: 50%;'>Note Information</span><span class='auto-style9'></span></strong>"
					+ "<span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;</span></p><br><table style=\"width: 100%; height: 208px\">";
			final String personalNoteData = "<table style='width: 100%;'><tr><td class=\'auto-style12\'"
					+ " style='width:5%'>Note Title</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "+note.title+"</td></tr>"
					+ "<tr><td class='auto-style12' style='width: 5%'>Note Date</td><td style='width:1%'>:</td>"
				    + "<td class='auto-style9' style='width: 45%'> "+note.date+"</td></tr>"
				    + "<tr><td class='auto-style12' style='width: 5%'>Note</td><td style='width:1%'>:</td>"
				    + "<td class='auto-style9' style='width: 45%'> "+note.body+"</td></tr></table>";
			final String endHtml2 = "<p class=\"auto-style10\" style=\"height: 31px\"><strong><em><i>Powered By : Sample Press</i>" + "</em></strong></p>";
			/*************************** Putting html tags together ***********************************************/

			bufferData.append(pnStyle);
			bufferData.append(dateOfReport);
			bufferData.append(personalNoteData);
			bufferData.append(endHtml2);
			bufferData.append("</body></html>");
			if (SplashScreen.debugEnabled)
				System.out.println("" + bufferData);
			// This file name has to match the path in the content URI below. Both are built from
			// the same fileTitle.
			CacheFileWriter.writeCacheFile(getBaseContext(),
					"Theory of Acutes - Personal Notes "+fileTitle+".html",
					bufferData);
			// The share holds the cached file as EXTRA_STREAM, with read permission granted on its
			// URI, plus a fixed subject and a text line giving the app name and version.
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Theory Of Acute: Personal Note ");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "\nCreated using "
					+ this.getResources().getString(R.string.app_name) + " "
					+ this.getResources().getString(R.string.app_ver)
					+ "\n Powered by Example Studio");
			shareIntent
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.toa/Theory of Acutes - Personal Notes "+fileTitle+".html"));
			// A chooser is always shown, so the user picks the receiving app each time.
			startActivity(Intent.createChooser(shareIntent, this.getResources()
					.getString(R.string.share_fact)));
		} // END SHARE icon
		return true;
	}
	/**
	 * When the activity is restarted after being stopped, for example on returning from EditNote,
	 * it finishes and opens ShowPersonalNote, so this pager is not shown again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		finish();
		Intent intent=new Intent(this,ShowPersonalNote.class);
		startActivity(intent);		
	}

}
