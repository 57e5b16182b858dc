/*
 * Asks for confirmation before a remedy is modified. A tap on the row's image builds a titled
 * Yes/No dialog whose Yes handler receives this listener and the remedy, and whose No handler
 * cancels it.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.view.View;

final class ModifyClickListener implements android.view.View.OnClickListener
{
    final ModifyAdapter adapter;
    private final RemedyItem remedy;

    ModifyClickListener(ModifyAdapter Adapter, RemedyItem Remedy)
    {
        adapter = Adapter;
        remedy = Remedy;
    }

    @Override
    public final void onClick(View v)
    {
        if(SplashScreen.debugEnabled)
            System.out.println((new StringBuilder("Delete Remedy")).append(remedy.remedyId).toString());
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getResources().getString(R.string.app_Title));
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // only Yes or No closes it.
        builder.setMessage("Are you sure, you want to Modify ?").setCancelable(false).setPositiveButton("Yes", new ModifyConfirmListener(this, remedy)).setNegativeButton("No", new ModifyCancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
