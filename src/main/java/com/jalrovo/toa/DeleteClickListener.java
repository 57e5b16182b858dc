/*
 * Handles a tap on a delete image by passing the remedy id captured at construction to
 * DeleteRemedy.confirmDelete.
 */
package com.jalrovo.toa;

import android.view.View;

final class DeleteClickListener implements android.view.View.OnClickListener
{
    final DeleteAdapter adapter;
    private final RemedyItem remedy;

    DeleteClickListener(DeleteAdapter Adapter, RemedyItem Remedy)
    {
        adapter = Adapter;
        remedy = Remedy;
    }

    @Override
    public final void onClick(View v)
    {
        DeleteRemedy.confirmDelete(remedy.remedyId);
    }
}
