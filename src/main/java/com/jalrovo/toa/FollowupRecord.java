/*
 * Plain holder whose constructor copies its four arguments in order, so callers must pass the
 * serial number, date, remedy and follow-up id in that order.
 */
package com.jalrovo.toa;

/**
 * One row of the follow-up list: serial number, visit date, remedy and the Followupdata SrNo it
 * edits or deletes.
 */
final class FollowupRecord {
	int srNo;
	String date;
	String remedy;
	int followupId;

	FollowupRecord(int srNo, String date, String remedy, int followupId) {
		this.srNo = srNo;
		this.date = date;
		this.remedy = remedy;
		this.followupId = followupId;
	}
}
