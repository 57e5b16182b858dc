/*
 * When tapped, reloads every patient from PatientMaster sorted by first name. For each patient it
 * then loads that patient's follow-ups into the static SettingsActivity.followups, builds an HTML
 * report with buildPatientReport(i), writes it to the cache under a cleaned, length-limited name
 * and collects a content URI for it. All URIs go out in one SEND_MULTIPLE chooser. The database
 * objects and the patient list are stored on the SettingsActivity, so they stay set there after
 * the click.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Writes one HTML note file per patient to the cache and shares all of them in a single multi-file
 * send.
 */
final class SharePatientNotesListener
  implements android.view.View.OnClickListener
{

    SharePatientNotesListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Collects one content URI per patient, in the same order as activity.patients, for
        // EXTRA_STREAM.
        ArrayList arraylist = new ArrayList();
        // A failure here shows the crash dialog but does not stop the method; the code below still
        // runs.
        try
        {
            // New database objects are made on every tap and replace any already held on the
            // activity.
            activity.patientDatabase = new PatientDatabase(activity);
            activity.patients = activity.patientDatabase.queryPatients("Select * from patientMaster order by Fname Asc");
            activity.followUpDatabase = new FollowUpDatabase(activity);
        }
        catch(Exception exception)
        {
            (new CrashReporter(activity, exception)).showCrashDialog();
        }
        // With no patients, nothing is written and only the "Patient Notes are empty" toast
        // appears.
        if(activity.patients.size() > 0)
        {
            // i indexes activity.patients, and buildPatientReport takes the same i, so both must
            // refer to the same list.
            for(int i = 0; i < activity.patients.size(); i++)
            {
                try
                {
                    // Single quotes are doubled so the reg no stays inside the SQL string literal;
                    // for example, A'1 becomes A''1.
                    String regNo = String.valueOf(((PatientRecord)activity.patients.get(i)).regNo).replace("'", "''");
                    // The follow-ups are reloaded for each patient just before buildPatientNote(i)
                    // runs.
                    SettingsActivity.followups = activity.followUpDatabase.queryFollowUps((new StringBuilder("Select * from Followupdata where Regno='")).append(regNo).append("' order by DOV Desc").toString());
                }
                catch(Exception exception)
                {
                    (new CrashReporter(activity, exception)).showCrashDialog();
                }
                // Runs right after the follow-ups for patient i are loaded into the static field.
                StringBuffer stringbuffer = activity.buildPatientReport(i);
                // Strip characters that are not allowed in file names
                String regNoPart = ((PatientRecord)activity.patients.get(i)).regNo.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");
                String firstNamePart = ((PatientRecord)activity.patients.get(i)).firstName.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");
                String lastNamePart = ((PatientRecord)activity.patients.get(i)).lastName.replaceAll("[%\\\\/^?:*#$\"<>'|]", "");
                // The name has the form "regNo-first-last" and is cut to 25 characters. Patients
                // that match in those first 25 characters get the same file name and URI.
                String fileName = new StringBuilder(String.valueOf(regNoPart)).append("-").append(firstNamePart).append("-").append(lastNamePart).toString();
                // Example: 1234, Abcdefghijkl and Mnopqrst join to 26 characters, so the final t
                // is dropped.
                if(fileName.length() > 25)
                {
                    fileName = fileName.substring(0, 25);
                }
                // The cut name sits between a fixed prefix and .html, so the full file name is
                // longer than 25 characters.
                CacheFileWriter.writeCacheFile(activity.getBaseContext(), "Theory of Acutes Patient Note " + fileName + ".html", stringbuffer);
                // Built from the same name as the cache file written above, so the two must change
                // together.
                Uri uri1 = Uri.parse("content://com.example.toa/Theory of Acutes Patient Note " + fileName + ".html");
                Log.d("Tdad", uri1.toString());
                arraylist.add(uri1);
            }
            // This action string is the value of Intent.ACTION_SEND_MULTIPLE, which takes
            // EXTRA_STREAM as a list.
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra("android.intent.extra.SUBJECT", "Theory Of Acute: Patient Note ");
            intent.putExtra("android.intent.extra.TEXT",
                    "\nCreated using " + activity.getResources().getString(R.string.app_name) + " "
                    + activity.getResources().getString(R.string.app_ver) + "\n Powered By : Example Labs");
            // Lets the receiving app read the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Attaches every URI gathered in the loop, one per patient.
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arraylist);
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_fact)));
            // The return skips the empty-list toast below.
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Patient Notes are empty", Toast.LENGTH_SHORT).show();
    }

    /**
     * Set once in the constructor; every database object and list that the click builds is stored
     * on this activity.
     */
    final SettingsActivity activity;

}
