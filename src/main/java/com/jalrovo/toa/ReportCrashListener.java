/*
 * Handles the crash dialog's Report button. It turns the stored exception's stack trace into text
 * and fills the reporter's mail recipient, subject and body. It then offers the mail to an email
 * app through a chooser and finishes the crashed Activity.
 */
package com.jalrovo.toa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

final class ReportCrashListener
  implements android.content.DialogInterface.OnClickListener
{

    ReportCrashListener(CrashReporter crashreporter)
    {
        reporter = crashreporter;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        StringWriter stackTrace = new StringWriter();
        PrintWriter printwriter = new PrintWriter(stackTrace);
        // Printing the stack trace into a StringWriter yields the whole trace as one string for
        // the mail body.
        reporter.exception.printStackTrace(printwriter);
        reporter.mailTo = reporter.context.getResources().getString(R.string.contactus_mail);
        // For app name App and version 1.0 the subject is "App 1.0 Bug". A failed version lookup
        // makes it "App null Bug".
        reporter.mailSubject = reporter.appName + " " + reporter.appVersion + " Bug";
        reporter.mailBody = "\n\n Phone Model: " + reporter.phoneModel + "\n Android Version: " + reporter.androidVersion + "\nException StackTrace: " + stackTrace.toString();
        MailMessage mailmessage = new MailMessage(reporter.context, reporter.mailTo, reporter.mailSubject, reporter.mailBody);
        // ACTION_SENDTO with a mailto URI targets apps that handle mailto, with the recipient
        // taken from the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailmessage.recipient, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, mailmessage.subject);
        intent.putExtra(Intent.EXTRA_TEXT, mailmessage.body);
        mailmessage.context.startActivity(Intent.createChooser(intent, "Send email..."));
        ((Activity)reporter.context).finish();
        if(SplashScreen.debugEnabled)
        {
            Log.i("In AlexAndroidException", "I am in Alert dialog");
        }
    }

    final CrashReporter reporter;
}
