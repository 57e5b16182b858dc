/*
 * Cancels the dialog whose button was pressed; the button id is ignored.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class DeleteCancelListener implements android.content.DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}
