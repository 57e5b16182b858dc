/*
 * Loads one user-defined remedy, chosen by ModifyRemedy.selectedRow, from RemedyDatabase and fills
 * an inflated add-remedy form so the user can change it. Several stored fields pack several values
 * into one string separated by "<br>". onCreate counts and splits these strings into the pointer,
 * other-indication, axis and chart fields. The string "NA" marks a stored field as empty, and such
 * fields leave their views blank. Saving is delegated to EditRemedyUpdateListener. The activity
 * adds itself to TheoryOfAcutes.openActivities while it exists and removes itself in onDestroy.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditRemedyActivity extends SherlockActivity {

	RemedyDatabase db = null;

	View formView;
	/**
	 * Sizes are fixed at 4 and 10 in onCreate, which matches the four pointer fields and ten
	 * other-indication fields of the form.
	 */
	String[] pSymptoms = null;
	String[] oSymptoms = null;
	String chCc = null;
	String pText = null;
	String oText = null;
	String axis = null;
	/**
	 * Axis summary that holds left, top and right values in that order, separated by "<br>". It is
	 * set to "NA" when all three parts are ".".
	 */
	String axisParts = null;
	String remedyName = null;

	EditText nameEdit;
	EditText axisEdit;

	EditText pEdit1;
	EditText pEdit2;
	EditText pEdit3;
	EditText pEdit4;

	EditText oEdit1;
	EditText oEdit2;
	EditText oEdit3;
	EditText oEdit4;
	EditText oEdit5;
	EditText oEdit6;
	EditText oEdit7;
	EditText oEdit8;
	EditText oEdit9;
	EditText oEdit10;

	EditText axisTopEdit;
	EditText axisLeftEdit;
	EditText axisRightEdit;

	EditText chEdit;
	EditText ccEdit;

	EditText notesEdit;

	String notes = null;
	/**
	 * Starts as ModifyRemedy.selectedRow and is replaced by the loaded record's id.
	 */
	int remedyNo;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_edit_remedy);
			// Registration in the shared list is undone in onDestroy.
			TheoryOfAcutes.openActivities.add(this);
			getSupportActionBar().setHomeButtonEnabled(false);
			getSupportActionBar().show();
			getSupportActionBar().setTitle("Modify User Defined Remedy");
			getSupportActionBar().setDisplayShowHomeEnabled(false);

			final Button updateButton = (Button) findViewById(R.id.EditRemedybtn);

			final LinearLayout formLayout = (LinearLayout) findViewById(R.id.EditRemedyLay);

			final LayoutInflater inflater = getLayoutInflater();

			// Inflating with attachToRoot false returns the form's own root view, which is then
			// added to the layout by hand on the next step.
			formView = inflater.inflate(R.layout.addremedyform, formLayout,
					false);

			formLayout.addView(formView);

			remedyNo = ModifyRemedy.selectedRow;
			try {
				db = new RemedyDatabase(this);
				db.getAllRemedies();

			} catch (final Exception e) {
				new CrashReporter(EditRemedyActivity.this, e).showCrashDialog();
			}

			// Remedy_No is compared with the integer row number that was concatenated into the
			// query.
			final String selectQuery = "Select * from Remedy where Remedy_No="
					+ remedyNo;

			int count = 0;

			int rowCount = 0;

			try {
				final RemedyRecord remedy = db.getRemedy(selectQuery);

				pText = remedy.pointers;

				// count the "<br>"-terminated entries
				final Pattern pattern = Pattern.compile("(.*?<br>)");
				final Matcher matcher = pattern.matcher(pText);
				while (matcher.find())
					count = count + 1;

				if (SplashScreen.debugEnabled)
					System.out.println("Count of substring " + count);

				oText = remedy.otherIndications;

				// The same compiled pattern is reused to count the other-indication entries into
				// rowCount.
				final Matcher matcher2 = pattern.matcher(oText);
				while (matcher2.find())
					rowCount = rowCount + 1;

				if (SplashScreen.debugEnabled)
					System.out.println("Count of substring " + rowCount);

				axis = remedy.axis;
				remedyName = remedy.name;
				axisParts = remedy.axisSummary;
				chCc = remedy.chart;
				notes = remedy.extraNotes;

				// From here remedyNo holds the id of the loaded record rather than the selected
				// row value.
				remedyNo = remedy.id;

			} catch (final Exception e) {
				new CrashReporter(EditRemedyActivity.this, e).showCrashDialog();
			}
			pSymptoms = new String[4];
			oSymptoms = new String[10];
			String entry = "NA";

			if (!pText.equalsIgnoreCase("NA")) {
				// split drops trailing empty strings. Indices below count still address the text
				// that stands before each "<br>".
				final String parts[] = pText.split("<br>");

				for (int i = 0; i < count; i++) {
					entry = parts[i];
					entry = entry.replace("<br>", "");
					// The first three characters of every entry are dropped, so "1. Fever" becomes
					// "Fever". Entries shorter than three characters throw and end up in the crash
					// dialog.
					final String text = entry.substring(3);
					pSymptoms[i] = text;
					if (SplashScreen.debugEnabled)
						System.out.println("p " + pSymptoms[i]);

				}

			}

			if (!oText.equalsIgnoreCase("NA")) {
				final String parts[] = oText.split("<br>");

				for (int i = 0; i < rowCount; i++) {
					entry = parts[i];
					entry = entry.replace("<br>", "");
					final String text = entry.substring(3);
					oSymptoms[i] = text;
					if (SplashScreen.debugEnabled)
						System.out.println("O " + oSymptoms[i]);

				}

			}
			String selectedRemedyTop = null;
			String selectedRemedyLeft = null;
			String selectedRemedyRight = null;

			if (SplashScreen.debugEnabled)
				System.out.println("Axis  :: " + axisParts);
			// Tokens are taken in the order left, top, right. Missing tokens stay "" because of
			// the length checks below.
			if (!axisParts.equalsIgnoreCase("NA")) {
				final String[] axisToken = axisParts.split("<br>");

				System.out.println("Size " + axisToken.length);

				String leftValue = "", topValue = "", rightValue = "";

				if (axisToken.length > 0) {
					leftValue = axisToken[0];
				}

				if (axisToken.length > 1) {
					topValue = axisToken[1];

				}

				if (axisToken.length > 2) {

					rightValue = axisToken[2];
				}

				// A part stored as "-" is shown as an empty field.
				if (leftValue.equals("-")) {
					leftValue = "";
				}

				if (topValue.equals("-")) {
					topValue = "";
				}

				if (rightValue.equals("-")) {
					rightValue = "";
				}

				if (leftValue.equals("-") && topValue.equals("-")
						&& rightValue.equals("-")) {
					axisParts = "NA";

				}

				// When all three parts are ".", axisParts becomes "NA", so the later block that
				// fills the three axis fields is skipped.
				if (leftValue.equals(".") && topValue.equals(".")
						&& rightValue.equals(".")) {
					axisParts = "NA";

				}

				selectedRemedyTop = topValue;
				selectedRemedyLeft = leftValue;
				selectedRemedyRight = rightValue;

			}

			String ch = null;
			String cc = null;
			if (!chCc.equalsIgnoreCase("NA")) {
				// The limit of -1 keeps trailing empty strings, so "x<br>" yields ch "x" and cc ""
				// instead of dropping the second part.
				final String[] chCcToken = chCc.split("<br>", -1);

				ch = chCcToken[0];
				if (ch.equals(".")) {
					ch = "";
				}
				if (chCcToken.length > 1) {
					cc = chCcToken[1];

				} else {
					// Without a "<br>" the whole string is taken as ch and cc is shown empty.
					cc = "";
				}

			}

			final LinearLayout form = (LinearLayout) formView;
			nameEdit = (EditText) form.findViewById(R.id.AddRName);
			axisEdit = (EditText) form.findViewById(R.id.AddAxis);

			pEdit1 = (EditText) form.findViewById(R.id.Addp1);
			pEdit2 = (EditText) form.findViewById(R.id.Addp2);
			pEdit3 = (EditText) form.findViewById(R.id.Addp3);
			pEdit4 = (EditText) form.findViewById(R.id.Addp4);

			oEdit1 = (EditText) form.findViewById(R.id.Addo1);
			oEdit2 = (EditText) form.findViewById(R.id.Addo2);
			oEdit3 = (EditText) form.findViewById(R.id.Addo3);
			oEdit4 = (EditText) form.findViewById(R.id.Addo4);
			oEdit5 = (EditText) form.findViewById(R.id.Addo5);
			oEdit6 = (EditText) form.findViewById(R.id.Addo6);
			oEdit7 = (EditText) form.findViewById(R.id.Addo7);
			oEdit8 = (EditText) form.findViewById(R.id.Addo8);
			oEdit9 = (EditText) form.findViewById(R.id.Addo9);
			oEdit10 = (EditText) form.findViewById(R.id.Addo10);

			axisTopEdit = (EditText) form.findViewById(R.id.AddATop);
			axisLeftEdit = (EditText) form.findViewById(R.id.AddALeft);
			axisRightEdit = (EditText) form.findViewById(R.id.AddARight);

			chEdit = (EditText) form.findViewById(R.id.AddRCh);

			ccEdit = (EditText) form.findViewById(R.id.AddRCc);

			notesEdit = (EditText) form.findViewById(R.id.AddOnotes);

			nameEdit.setText(remedyName);
			if (!axis.equals("NA")) {
				axisEdit.setText(axis);
			}

			// The number of "<br>" entries decides how many pointer fields are filled. A count of
			// 0 leaves all four fields empty.
			if (!pText.equals("NA")) {

				if (count == 1) {
					pEdit1.setText(pSymptoms[0]);
				}
				if (count == 2) {
					if (SplashScreen.debugEnabled)
						System.out.println("pointer 2");
					pEdit1.setText(pSymptoms[0]);
					pEdit2.setText(pSymptoms[1]);
				}
				if (count == 3) {
					pEdit1.setText(pSymptoms[0]);
					pEdit2.setText(pSymptoms[1]);
					pEdit3.setText(pSymptoms[2]);

				}
				if (count == 4) {
					pEdit1.setText(pSymptoms[0]);
					pEdit2.setText(pSymptoms[1]);
					pEdit3.setText(pSymptoms[2]);
					pEdit4.setText(pSymptoms[3]);

				}
			}

			// rowCount from 1 to 10 fills that many other-indication fields in order. A rowCount
			// of 0 fills none.
			if (!oText.equals("NA")) {

				if (rowCount == 1) {
					oEdit1.setText(oSymptoms[0]);
				}
				if (rowCount == 2) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
				}
				if (rowCount == 3) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);

				}
				if (rowCount == 4) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);

				}
				if (rowCount == 5) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);

				}
				if (rowCount == 6) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);
					oEdit6.setText(oSymptoms[5]);

				}
				if (rowCount == 7) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);
					oEdit6.setText(oSymptoms[5]);
					oEdit7.setText(oSymptoms[6]);

				}
				if (rowCount == 8) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);
					oEdit6.setText(oSymptoms[5]);
					oEdit7.setText(oSymptoms[6]);
					oEdit8.setText(oSymptoms[7]);

				}
				if (rowCount == 9) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);
					oEdit6.setText(oSymptoms[5]);
					oEdit7.setText(oSymptoms[6]);
					oEdit8.setText(oSymptoms[7]);
					oEdit9.setText(oSymptoms[8]);

				}
				if (rowCount == 10) {
					oEdit1.setText(oSymptoms[0]);
					oEdit2.setText(oSymptoms[1]);
					oEdit3.setText(oSymptoms[2]);
					oEdit4.setText(oSymptoms[3]);
					oEdit5.setText(oSymptoms[4]);
					oEdit6.setText(oSymptoms[5]);
					oEdit7.setText(oSymptoms[6]);
					oEdit8.setText(oSymptoms[7]);
					oEdit9.setText(oSymptoms[8]);
					oEdit10.setText(oSymptoms[9]);

				}

			}

			if (SplashScreen.debugEnabled)
				System.out.println("Axis " + axisParts);
			// The selected axis values are non-null here because they are set whenever the block
			// that splits axisParts ran.
			if (!axisParts.equals("NA")) {

				// A part equal to "NA" or empty leaves its axis field blank.
				if (!selectedRemedyTop.equals("NA")) {
					if (selectedRemedyTop.length() > 0) {
						axisTopEdit.setText(selectedRemedyTop);
					}

				}
				if (!selectedRemedyLeft.equals("NA")) {
					if (selectedRemedyLeft.length() > 0) {
						axisLeftEdit.setText(selectedRemedyLeft);
					}

				}
				if (!selectedRemedyRight.equals("NA")) {
					if (selectedRemedyRight.length() > 0) {
						axisRightEdit.setText(selectedRemedyRight);
					}

				}
			}
			// ch and cc were computed only when chCc was not "NA", and this check matches that
			// condition.
			if (!chCc.equals("NA")) {
				chEdit.setText(ch);
				ccEdit.setText(cc);
			}

			if (!notes.equals("NA")) {
				notesEdit.setText(notes);
			}

			// The update listener receives this activity and works from the edit fields bound
			// above.
			updateButton.setOnClickListener(new EditRemedyUpdateListener(this));

		} catch (final Exception e) {
			new CrashReporter(EditRemedyActivity.this, e).showCrashDialog();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.add_patient, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry added in onCreate so the shared list no longer holds a finished
		// activity.
		TheoryOfAcutes.openActivities.remove(this);
		db = null;
		nameEdit = null;
		axisEdit = null;

		pEdit1 = null;
		pEdit2 = null;
		pEdit3 = null;
		pEdit4 = null;

		oEdit1 = null;
		oEdit2 = null;
		oEdit3 = null;
		oEdit4 = null;
		oEdit5 = null;
		oEdit6 = null;
		oEdit7 = null;
		oEdit8 = null;
		oEdit9 = null;
		oEdit10 = null;

		axisTopEdit = null;
		axisLeftEdit = null;
		axisRightEdit = null;

		chEdit = null;

		ccEdit = null;

		notesEdit = null;

		pSymptoms = null;
		oSymptoms = null;
		chCc = null;
		pText = null;
		oText = null;
		axis = null;
		axisParts = null;
		remedyName = null;

		formView = null;
		notes = null;

	}
}
