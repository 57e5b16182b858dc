/*
 * Handles a click on one follow-up row's edit control. Each instance is bound to a FollowupRecord
 * and its row index when it is built. A click copies the record's followupId into the static
 * FollowupAdapter.editFollowupId, then passes that id and the index to
 * ShowPatientData.confirmModify.
 */
package com.jalrovo.toa;

import android.view.View;

/**
 * EditFollowupClickListener is a listener class for an EditFollowup button
 * click processor.
 * <p>
 * EditFollowupClickListener call ShowPatientData's confirmModify method.
 * </p>
 */
final class EditFollowupClickListener implements android.view.View.OnClickListener {

	private final FollowupRecord followup;
	private final int index;
	final FollowupAdapter owner;

	EditFollowupClickListener(FollowupAdapter owner,FollowupRecord followup, int index) {
		this.owner = owner;
		this.followup = followup;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		if (SplashScreen.debugEnabled) {
			System.out.println("Eidit Followup data");
		}
		FollowupAdapter.editFollowupId = followup.followupId;
		ShowPatientData.confirmModify(FollowupAdapter.editFollowupId, index);
	}
}
