/*
 * Handles the crash dialog's Force Close button by finishing the reporter's context. The context
 * must be an Activity, or the cast throws ClassCastException.
 */
package com.jalrovo.toa;

import android.app.Activity;
import android.content.DialogInterface;

final class ForceCloseListener
  implements android.content.DialogInterface.OnClickListener
{

    ForceCloseListener(CrashReporter crashreporter)
    {
        reporter = crashreporter;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((Activity)reporter.context).finish();
    }

    final CrashReporter reporter;
}
