/*
 * Handles a delete tap on a follow-up row. It records that row's followup id in the static
 * FollowupAdapter.deleteFollowupId and asks ShowPatientData to confirm deleting that id.
 */
package com.jalrovo.toa;

import android.view.View;

final class DeleteFollowupListener
  implements android.view.View.OnClickListener
{

    DeleteFollowupListener(FollowupAdapter followupadapter, FollowupRecord followuprecord)
    {
        adapter = followupadapter;
        followup = followuprecord;
    }

    @Override
    public final void onClick(View view)
    {
        if(SplashScreen.debugEnabled)
        {
            System.out.println("Delete Followup data" + followup.followupId);
        }
        // The assignment runs first, so FollowupAdapter.deleteFollowupId already holds this id when
        // confirmDelete is called.
        ShowPatientData.confirmDelete(FollowupAdapter.deleteFollowupId = followup.followupId);
    }

    final FollowupAdapter adapter;
    private final FollowupRecord followup;
}
