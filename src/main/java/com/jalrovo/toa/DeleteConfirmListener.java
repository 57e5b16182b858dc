/*
 * Deletes one remedy row when the confirmation is accepted. It runs a DELETE on
 * DeleteRemedy.remedyDb for the captured number, then shows a toast, or a crash dialog on any
 * exception, and finally reloads the list.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    private final int remedyNo;

    DeleteConfirmListener(int RemedyNo)
    {
        remedyNo = RemedyNo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        try
        {
            // For remedyNo 42 the statement is "DELETE FROM Remedy WHERE Remedy_No=42"; the debug
            // print below runs only if this call did not throw.
            DeleteRemedy.remedyDb.execute((new StringBuilder("DELETE FROM Remedy WHERE Remedy_No=")).append(remedyNo).toString());
            if(SplashScreen.debugEnabled)
            {
                System.out.println((new StringBuilder("DELETE FROM Remedy WHERE Remedy_No=")).append(remedyNo).toString());
            }
            Toast.makeText(DeleteRemedy.context, "User Defined Remedy is Deleted", Toast.LENGTH_SHORT).show();
        }
        catch(Exception e)
        {
            CrashReporter reporter = new CrashReporter(DeleteRemedy.context, e);
            reporter.showCrashDialog();
        }
        // The list is reloaded whether or not the delete threw.
        DeleteRemedy.loadRemedies();
    }
}
