/*
 * Saves the edits made in EditRemedyActivity when its update button is clicked, and requires a
 * non-empty name. Each group of inputs is folded into one string. Filled pointer fields and filled
 * other-indication fields become numbered lists joined with <br>, and the chart, axis and notes
 * fields get their own forms, with NA standing for an all-blank group. chCc, axisParts and notes
 * are stored back on the activity. One UPDATE on the Remedy row with the activity's remedyNo then
 * runs through its db, after which the activity finishes and ModifyRemedy opens.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * EditRemedyUpdateListener is a listener class for an EditRemedyActivity button Click processor.
 * <p> 
 * Filters all user entered information and updates database with the new input.
 * </p>
 */
final class EditRemedyUpdateListener implements android.view.View.OnClickListener {

	final EditRemedyActivity editRemedyActivity;

	EditRemedyUpdateListener(EditRemedyActivity editRemedyActivity) {
		this.editRemedyActivity = editRemedyActivity;
	}

	/**
	 * Every field is read fresh from the activity's inputs on each click, so a repeated click
	 * saves the current text again with a new timestamp.
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public final void onClick(View view) {
		// Validating whether name field is empty or not
		if (!(editRemedyActivity.nameEdit.getText().toString().equals(""))) {

			// Getting date and time
			Date now = new Date();
			// Date_Time is stamped from the device clock at click time in 24-hour yyyy-MM-dd
			// HH:mm:ss form, replacing whatever the row held.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// count numbers only the filled fields, so the list has no gaps: with pEdit1 and
			// pEdit3 blank, pEdit2 = a and pEdit4 = b, the result is 1) a<br>2) b<br>.
			int count = 1;
			// pointers starts as null, and each field assigns rather than appends while it is
			// still null, because += on a null String would put the text null in front.
			String pointers = null;
			// Merging all pointers in one variable
			if ((editRemedyActivity.pEdit1.getText().toString().length() != 0) || (editRemedyActivity.pEdit2.getText().toString().length() != 0) || (editRemedyActivity.pEdit3.getText().toString().length() != 0) || (editRemedyActivity.pEdit4.getText().toString().length() != 0)) {
				if (editRemedyActivity.pEdit1.getText().length() > 0) {
					pointers = count + ") " + editRemedyActivity.pEdit1.getText().toString() + "<br>";
					count++;
				}

				if (editRemedyActivity.pEdit2.getText().toString().length() > 0) {
					if (pointers != null) {
						pointers += count + ") " + editRemedyActivity.pEdit2.getText().toString() + "<br>";
						count++;
					} else {
						pointers = count + ") " + editRemedyActivity.pEdit2.getText().toString() + "<br>";
						count++;
					}
				}

				if (editRemedyActivity.pEdit3.getText().length() > 0) {
					if (pointers != null) {
						pointers += count + ") " + editRemedyActivity.pEdit3.getText().toString() + "<br>";
						count++;
					} else {
						pointers = count + ") " + editRemedyActivity.pEdit3.getText().toString() + "<br>";
						count++;
					}
				}

				// The fourth field is the last one, so count is not advanced after it.
				if (editRemedyActivity.pEdit4.getText().length() > 0) {
					if (SplashScreen.debugEnabled) {
						System.out.println("in p4 looop");
					}

					if (pointers != null) {
						pointers += count + ") " + editRemedyActivity.pEdit4.getText().toString() + "<br>";
					} else {
						pointers = count + ") " + editRemedyActivity.pEdit4.getText().toString() + "<br>";
					}
				}
			} else {
				// When all four fields are blank the column gets NA, which also keeps pointers
				// non-null for the toString call in the query.
				pointers = "NA";
			}

			// Merging all Other indications in one variable
			String otherIndications = null;
			// Uses the same gap-free numbering scheme as the pointers, applied to the ten
			// other-indication fields.
			int others = 1;
			if ((editRemedyActivity.oEdit1.getText().toString().length() != 0) || (editRemedyActivity.oEdit2.getText().toString().length() != 0) || (editRemedyActivity.oEdit3.getText().toString().length() != 0) || (editRemedyActivity.oEdit4.getText().toString().length() != 0) || (editRemedyActivity.oEdit5.getText().toString().length() != 0) || (editRemedyActivity.oEdit6.getText().toString().length() != 0) || (editRemedyActivity.oEdit7.getText().toString().length() != 0) || (editRemedyActivity.oEdit8.getText().toString().length() != 0) || (editRemedyActivity.oEdit9.getText().toString().length() != 0) || (editRemedyActivity.oEdit10.getText().toString().length() != 0)) {
				if (editRemedyActivity.oEdit1.getText().toString().length() > 0) {
					otherIndications = others + ") " + editRemedyActivity.oEdit1.getText().toString() + "<br>";

					others++;
				}

				if (editRemedyActivity.oEdit2.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit2.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit2.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit3.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit3.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit3.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit4.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit4.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit4.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit5.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit5.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit5.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit6.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit6.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit6.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit7.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit7.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit7.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit8.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit8.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit8.getText().toString() + "<br>";
						others++;
					}
				}

				if (editRemedyActivity.oEdit9.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit9.getText().toString() + "<br>";
						others++;
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit9.getText().toString() + "<br>";
						others++;
					}
				}

				// The tenth field is the last one, so others is not advanced after it.
				if (editRemedyActivity.oEdit10.getText().toString().length() > 0) {
					if (otherIndications != null) {
						otherIndications += others + ") " + editRemedyActivity.oEdit10.getText().toString() + "<br>";
					} else {
						otherIndications = others + ") " + editRemedyActivity.oEdit10.getText().toString() + "<br>";
					}
				}
			} else {
				// When all ten fields are blank the column gets NA, as with the pointers.
				otherIndications = "NA";
			}

			// chCc is NA only when both fields are blank; otherwise every branch stores ch<br>cc,
			// so a blank side leaves an empty part, e.g. ch = x with cc blank gives x<br>.
			String ch = editRemedyActivity.chEdit.getText().toString();
			String cc = editRemedyActivity.ccEdit.getText().toString();
			boolean hasCh = (ch.length() > 0);
			boolean hasCc = (cc.length() > 0);
			if ((ch.length() == 0 && cc.length() == 0)) {
				editRemedyActivity.chCc = "NA";
			} else if (hasCh & (!hasCc)) {
				editRemedyActivity.chCc = ch + "<br>" + cc;
			} else if ((!hasCh) & hasCc) {
				editRemedyActivity.chCc = ch + "<br>" + cc;
			} else {
				editRemedyActivity.chCc = ch + "<br>" + cc;
			}

			String top, left, right;

			// A blank axis part becomes a dash, so the three slots keep their positions.
			if (editRemedyActivity.axisTopEdit.getText().length() > 0) {
				top = editRemedyActivity.axisTopEdit.getText().toString();
			} else {
				top = "-";
			}
			if (editRemedyActivity.axisLeftEdit.getText().length() > 0) {
				left = editRemedyActivity.axisLeftEdit.getText().toString();
			} else {
				left = "-";
			}
			if (editRemedyActivity.axisRightEdit.getText().length() > 0) {
				right = editRemedyActivity.axisRightEdit.getText().toString();
			} else {
				right = "-";
			}

			// The order is left, top, right: left a, top blank, right c gives a<br>-<br>c. NA is
			// stored instead only when all three are dashes.
			editRemedyActivity.axisParts = left + "<br>" + top + "<br>" + right;
			if (left.equals("-") && left.equals("-") && right.equals("-") && top.equals("-")) {
				editRemedyActivity.axisParts = "NA";
			}

			// Blank notes are stored as NA.
			if (!(editRemedyActivity.notesEdit.getText().toString().length() <= 0)) {
				editRemedyActivity.notes = editRemedyActivity.notesEdit.getText().toString();
			} else {
				editRemedyActivity.notes = "NA";
			}

			// imageaxis has its quotes doubled here, which is why the query inserts it without
			// further change.
			String imageaxis = "NA";
			if (editRemedyActivity.axisEdit.getText().length() > 0) {
				imageaxis = editRemedyActivity.axisEdit.getText().toString().replaceAll("'", "''");
			}
			// Each text value has its single quotes doubled, so the text stays within its SQL
			// string literal. remedyNo is appended unquoted, and the WHERE clause limits the
			// update to the row with that Remedy_No.
			String updateQueryString = "UPDATE Remedy SET Remedyname='" + editRemedyActivity.nameEdit.getText().toString().replaceAll("'", "''") + "', Exceptional='" + editRemedyActivity.notes.toString().replaceAll("'", "''") +

					"', Date_Time='" + dateFormat.format(now) + "',Relation_Chart_Detail='" + editRemedyActivity.chCc.replaceAll("'", "''") + "', Axispath='" + imageaxis + "',Axis='" + editRemedyActivity.axisParts.replaceAll("'", "''") + "', Pointers='" + pointers.toString().replaceAll("'", "''") + "',Other_indication='" + otherIndications.toString().replaceAll("'", "''") + "' WHERE Remedy_No=" + editRemedyActivity.remedyNo;
			// Prints the full query to standard output whether or not SplashScreen.debugEnabled is
			// set.
			System.out.println("" + updateQueryString);
			// Committing query and redirecting to ModifyRemedy activity
			try {
				// The steps after execute run only if it returns normally. Any exception in this
				// block skips the finish and redirect, shows CrashReporter's dialog and leaves
				// this screen open.
				editRemedyActivity.db.execute(updateQueryString);
				editRemedyActivity.finish();
				Intent redirectModifyRemedy = new Intent(editRemedyActivity, ModifyRemedy.class);
				editRemedyActivity.startActivity(redirectModifyRemedy);
				// The toast is created with the application context rather than the finishing
				// activity.
				Toast.makeText(editRemedyActivity.getApplicationContext(), "Remedy Is Modified", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				CrashReporter reporter = new CrashReporter(editRemedyActivity, e);
				reporter.showCrashDialog();
			}

		} else {
			// With an empty name nothing is read or written; only this message appears.
			Toast.makeText(editRemedyActivity, "Remedy Name can not be Empty", Toast.LENGTH_LONG).show();
		}
	}
}
