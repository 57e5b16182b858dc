/*
 * Pages through the personal notes one per screen and lets the user delete, edit or share the note
 * on screen. loadNotes fills the index-aligned arrays held statically by PersonalNotesActivity and
 * builds PersonalNotesPagerAdapter from them. The options menu maps the pager position back to a
 * note id through the adapter's pageIds. Deleting runs a SQL delete through
 * PersonalNotesActivity.db and reloads, editing passes the id to EditNote through the static
 * selectedNoteId, and sharing writes the note as an HTML cache file and sends a content URI for
 * it.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ShowPersonalNote extends SherlockActivity {

    PagerAdapter pagerAdapter;
    ViewPager notePager;
    NoteDraft selectedNote = null;
    /**
     * Notes left in this session. It is set from PersonalNotesActivity.notes.size() in onCreate
     * and counted down by deleteNote, which finishes the activity at 0.
     */
    int noteCount = 0;
    /**
     * Id of the note at the current pager position, refreshed at the start of
     * onOptionsItemSelected.
     */
    int currentNoteId;
    /**
     * Static, so the id stays readable by other classes in the package after this activity starts
     * EditNote.
     */
    static int selectedNoteId;

    /**
     * Fills PersonalNotesActivity's static arrays through a new instance of that class, then
     * builds the adapter from them. noteIds, titles, bodies and dates must stay index-aligned.
     */
    private void loadNotes() {

        PersonalNotesActivity personalNotesActivity = new PersonalNotesActivity();
        personalNotesActivity.loadNotes();

        pagerAdapter = new PersonalNotesPagerAdapter(this,
                PersonalNotesActivity.noteIds,
                PersonalNotesActivity.titles, PersonalNotesActivity.bodies,
                PersonalNotesActivity.dates);
        if (SplashScreen.debugEnabled)
            System.out.println("Set Position " + PersonalNotesActivity.lastPosition);
        notePager.setAdapter(pagerAdapter);

        notePager.setOnPageChangeListener(new PersonalNotePageListener(this));
        // Restores the page last recorded in PersonalNotesActivity.lastPosition. With no pages,
        // the screen leaves through onBackPressed instead.
        if (pagerAdapter.getCount() > 0)
            notePager.setCurrentItem(PersonalNotesActivity.lastPosition);
        else
            onBackPressed();

        if (SplashScreen.debugEnabled)
            System.out.println("my pages ::" + pagerAdapter.getCount());

    }

    /**
     * Removes the note row by NoteNo, then either finishes or reloads. The count is kept locally:
     * with noteCount 2, the first deletion leaves 1 and reloads the pager, and the second reaches
     * 0 and finishes without reloading.
     */
    final void deleteNote(int delete_key) {
        if (SplashScreen.debugEnabled)
            System.out.println("Delete KEy is " + delete_key);
        String query = "DELETE FROM personal_note WHERE NoteNo=" + delete_key;
        if (SplashScreen.debugEnabled)
            System.out.println("Deleted Query" + query);
        PersonalNotesActivity.db.execute(query);

        Toast.makeText(this, "Personal Note is Deleted", Toast.LENGTH_LONG)
                .show();
        noteCount--;

        if (noteCount == 0) {
            Toast.makeText(this, "All Personal Notes are Deleted",
                    Toast.LENGTH_LONG).show();
            finish();
        } else
            loadNotes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_show_personal_note);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().show();
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            noteCount = PersonalNotesActivity.notes.size();
            if (SplashScreen.debugEnabled)
                System.out.println("Personal Note id " + PersonalNotesActivity.lastPosition);
            notePager = (ViewPager) findViewById(R.id.personalpager);

            // A failed load is reported through CrashReporter without aborting the rest of
            // onCreate.
            try {
                loadNotes();

            } catch (Exception e1) {

                new CrashReporter(this, e1).showCrashDialog();
            }

            if (SplashScreen.debugEnabled)
                System.out.println("Key");

            // Sets the same lastPosition again after loadNotes; this call also runs when loadNotes
            // failed.
            notePager.setCurrentItem(PersonalNotesActivity.lastPosition);

        } catch (Exception e) {

            new CrashReporter(this, e).showCrashDialog();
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
        selectedNote = null;
        notePager = null;
        pagerAdapter = null;
    }

    /**
     * Resolves currentNoteId from the pager position before branching, so each action works on the
     * note on screen. Position 1 with pageIds 4, 9 and 15 gives 9.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        PagerAdapter pagerAdapter = (PersonalNotesPagerAdapter) this.pagerAdapter;
        int currentPosition = notePager.getCurrentItem();
        currentNoteId = ((PersonalNotesPagerAdapter) pagerAdapter).pageIds[currentPosition];

        if (item.getItemId() == R.id.DeletePersonalNote) {

            // The dialog is not cancelable, so neither the Back key nor a touch outside dismisses
            // it. Yes and No each go to a listener constructed with this activity.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            // set title
            alertDialogBuilder.setTitle(getResources().getString(
                    R.string.app_name));
            // set dialog message
            alertDialogBuilder
                    .setMessage(
                            "Do you really want to delete this Personal Note ?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DeleteNoteListener(this))
                    .setNegativeButton("No", new NoteDialogCancelListener(this));

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        } else if (item.getItemId() == R.id.EditPErsonalNotesa) {

            try {
                // The id is passed through the static field, not an intent extra, so it must be
                // set before EditNote starts.
                selectedNoteId = currentNoteId;

                startActivity(new Intent(this, EditNote.class));
            } catch (Exception e) {

                new CrashReporter(this, e).showCrashDialog();
            }
        } else if (item.getItemId() == R.id.SharePersonalNote) {

            // Repeats the position lookup done at the top of the method, then copies the id into
            // selectedNoteId for the database read.
            PagerAdapter pagerAdapter1 = (PersonalNotesPagerAdapter) this.pagerAdapter;
            int currentPosition1 = notePager.getCurrentItem();
            currentNoteId = ((PersonalNotesPagerAdapter) pagerAdapter1).pageIds[currentPosition1];

            selectedNoteId = currentNoteId;

            try {
                selectedNote = PersonalNotesActivity.db.getNote(selectedNoteId);
            } catch (Exception e) {

                new CrashReporter(this, e).showCrashDialog();
            }

            // Both the cache file name and the shared URI use this title, so they must be built
            // from the same string. Characters unusable in file names or URIs are dropped, then a
            // 40-character title keeps only its first 25 characters.
            String title = "";

            title = selectedNote.title.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");

            if (title.length() > 25)
                title = title.substring(0, 25);

            StringBuffer html_content = new StringBuffer();

            // The report stamp is day/month/year with a 24-hour time, taken from the device clock
            // in the default time zone.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar cal1 = Calendar.getInstance();
            String curDateTime1 = dateFormat.format(cal1.getTime());

            // Build html page
            html_content.append("<html><head>");
            html_content
                    .append("<meta content='en-us' http-equiv=\"Content-Language\" />");

            html_content
                    .append("<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"/>");
            html_content
                    .append("<title>Theory of Acutes</title><style type=\"text/css\">.auto-style4 {text-align: left;");
            html_content
                    .append("font-size: large;margin-left: 0px;}.auto-style6{font-size: medium;font-family: \"Bookman Old Style\";");

            html_content
                    .append("color: #000080;}.auto-style7{font-size: large; text-decoration: underline;font-family:\"Bookman Old Style\";");

            html_content
                    .append("color: #0000FF;}.auto-style8 {text-decoration: underline;font-family: \"Bookman Old Style\";color: #0000FF;}");

            html_content
                    .append(".auto-style9 {font-family: \"Bookman Old Style\";}.auto-style10 {font-family: \"Bookman Old Style\"color: #000080;");

            html_content
                    .append("background-color:#C0C0C0}.auto-style12{font-family: \"Bookman Old Style\";color: #000080;}#wrapper1 {width:100%;display:table;}");

            html_content
                    .append("#wrapper {width:100%;display:table;}#header1 {color: #E6F0F1;display:table;background-color:#0000ff;width:100%;text-align:center;height:50px;font-size: 105%;font-weight: bold;}");

            html_content
                    .append("#header2 {background-color:#161656;display:table;width:100%;height:50px;text-align:center;color: #FFFFFF;font-size: 75%;font-weight: bold;}");
            html_content
                    .append("</style></head><body>"
                            + "<div id=\"wrapper1\">"
                            + "<div id=\"wrapper\">");

            html_content
                    .append("<div id=\"header1\">"
                            + "<p><span class=\"auto-style2\" style=\"font-size:xx-large\" >THEORY OF ACUTES</p>"
                            + "</div>");

            html_content
                    .append("<div id=\"header2\">"
                            + "<p style=\"font-size:x-large\">Personal Note "
                            + "</p>" + "</div>"
                            + "</div>" + "</div>" + "</div>");

            html_content
                    .append("</div>"
                            + "</div>"
                            + "<p class='auto-style4' style='height: 16px; width: 100%'><span style='width: 50%; color:blue;'>Report Created on:&nbsp;"
                            + curDateTime1
                            + "</span>"
                            + "<strong>"
                            + "<br>"
                            + "<span class='auto-style8' style='width: 50%;'>Note Information</span>"
                            + "<span class='auto-style9'></span>"
                            + "</strong>"
                            + "<span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;</span>"
                            + "</p>"
                            + "<br><table style=\"width: 100%; height: 208px\">");
            // Title, date and body are appended as they are, without escaping, so any markup
            // inside a note becomes part of the page.
            html_content
                    .append("<table style='width: 100%;'>"
                            + "<tr><td class='auto-style12' style='width:5%'>Note Title</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                            + selectedNote.title
                            + "</td></tr>"
                            + "<tr><td class='auto-style12' style='width: 5%'>Note Date</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                            + selectedNote.date
                            + "</td></tr>"
                            + "<tr><td class='auto-style12' style='width: 5%'>Note</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> "
                            + selectedNote.body
                            + "</td></tr>" + "</table>");

            html_content
                    .append("<p class=\"auto-style10\" style=\"height: 31px\"><strong><em><i>Powered By : "
                            + "Example Publishing</i></em></strong></p>");
            html_content.append("</body></html>");

            if (SplashScreen.debugEnabled)
                System.out.println("" + html_content);
            // The file name uses the cleaned title, matching the name at the end of the stream URI
            // below. A note titled "a/b" appears as "ab" in both.
            CacheFileWriter.writeCacheFile(getBaseContext(),
                    "Theory of Acutes - Personal Notes " + title + ".html",
					html_content);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("text/plain");

            // When the task is reset from the launcher, the screens of the app chosen to share
            // with are cleared from this task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "Theory Of Acute: Personal Note ");

            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n" + "Created using "
                            + getResources().getString(R.string.app_name) + " "
                            + getResources().getString(R.string.app_ver)
                            + "\n" + " Powered by Example Studio");

            // The read grant lets the chosen app open the stream URI without holding a permission
            // of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent
                    .putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.parse("content://com.example.toa/Theory of Acutes - Personal Notes "
                                    + title + ".html"));
            startActivity(Intent.createChooser(shareIntent,
                    getResources().getString(R.string.share_fact)));

        }

        return true;
    }

    @Override
    protected void onRestart() {

        // Finishes and opens PersonalNotesActivity, so returning to this screen after it was
        // stopped, for example from EditNote or the share target, lands on the notes list.
        super.onRestart();
        finish();
        startActivity(new Intent(this, PersonalNotesActivity.class));
    }
}
