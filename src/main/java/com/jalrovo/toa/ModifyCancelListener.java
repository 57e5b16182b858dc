/*
 * Handles the negative button of the modify confirmation dialog: pressing No cancels the dialog
 * and does nothing else, and the button id is ignored.
 */
package com.jalrovo.toa;

import android.content.DialogInterface;

final class ModifyCancelListener implements android.content.DialogInterface.OnClickListener
{
    final ModifyClickListener parent;

    ModifyCancelListener(ModifyClickListener Parent)
    {
        parent = Parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}
