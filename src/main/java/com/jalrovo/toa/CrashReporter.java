/*
 * Captures a caught exception with the app name, app version, device model and Android release. It
 * then shows a crash dialog whose Force Close and Report buttons each receive this reporter and
 * read its fields. The context must be an Activity, because both button listeners cast it to one
 * and finish it.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

public final class CrashReporter
{

    public CrashReporter(Context context, Exception exception)
    {
        this.context = context;
        this.exception = exception;
        appName = context.getResources().getString(R.string.app_name);
        // If the package lookup fails, the exception is swallowed and appVersion stays null.
        try
        {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch(Exception e)
        {
            e.getStackTrace().toString();
        }
    }

    public final void showCrashDialog()
    {

	 new AlertDialog.Builder(context).setTitle("Sorry!")
	.setMessage("The application " + appName + " has stopped unexpectedly.")
	.setPositiveButton("Force Close", new ForceCloseListener(this)).setCancelable(false).setNegativeButton("Report", new ReportCrashListener(this)).create().show();
    }

     Exception exception;
     String mailSubject;
     Context context;
     String appVersion;
     String appName;
     String mailTo;
     String mailBody;
     String androidVersion = Build.VERSION.RELEASE;
     String phoneModel = Build.MODEL;
}
