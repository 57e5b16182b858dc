/*
 * On Yes, starts EditRemedyActivity from the adapter's context, stores the chosen remedy id in
 * ModifyRemedy.selectedRow, and finishes the current screen. The adapter's context must be an
 * Activity, because it is cast to one to call finish.
 */
package com.jalrovo.toa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ModifyConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final ModifyClickListener parent;
    private final RemedyItem remedy;

    ModifyConfirmListener(ModifyClickListener Parent, RemedyItem Remedy)
    {
        parent = Parent;
        remedy = Remedy;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        Intent i = new Intent(parent.adapter.context, EditRemedyActivity.class);
        parent.adapter.context.startActivity(i);
        ModifyRemedy.selectedRow = remedy.remedyId;
        ((Activity)parent.adapter.context).finish();
    }
}
