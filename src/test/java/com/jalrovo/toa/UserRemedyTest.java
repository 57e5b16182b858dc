/*
 * Drives the user-remedy screens through Robolectric as a user would, then reads the Remedy table
 * directly to check what was stored. Each test reaches a screen from the home options menu with
 * fromHomeMenu, or builds it directly. It then fills fields with UserSteps.type, taps buttons and
 * answers dialogs, and reads rows back with rows(). User-made rows are the ones with
 * Delete_Indicator=1. addUserRemedy inserts such a row directly, so the modify and delete tests
 * start from known, <br>-joined column values.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.answer;
import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.next;
import static com.jalrovo.toa.UserSteps.text;
import static com.jalrovo.toa.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The user's own remedies: add, modify, delete (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class UserRemedyTest {

	// Picks the home options item and opens the screen it starts.
	private static <T extends Activity> T fromHomeMenu(int item, Class<T> screen) {
		// Each call builds a fresh home screen, so the menu click happens on a screen that has
		// started nothing else. next() then checks the started class and builds that screen from
		// the very intent.
		TheoryOfAcutes home = home();
		shadowOf(home).clickMenuItem(item);
		return next(home, screen);
	}

	/**
	 * Returns the raw list from queryRemedies, and callers cast its elements to RemedyRecord. The
	 * where text is pasted in unescaped, so string values must carry their own single quotes.
	 */
	private static ArrayList rows(String where) {
		return new RemedyDatabase(RuntimeEnvironment.getApplication())
				.queryRemedies("Select * from Remedy where " + where);
	}

	private static void addUserRemedy(String name) {
		// Sys_Define 0 and Delete_Indicator 1 make this a user row, the kind these tests select
		// with Delete_Indicator=1. The <br>-joined Pointers, Axispath and Relation_Chart_Detail
		// values are what the edit test expects to see split back into separate form fields.
		new RemedyDatabase(RuntimeEnvironment.getApplication()).execute("INSERT INTO Remedy (Level_1,Level_2,"
				+ "Level_3,Level_4,Level_5,Sys_Define,Pointers,Other_indication,Axis,Axispath,"
				+ "Relation_Chart_Detail,Date_Time,Fav_Indicator,Delete_Indicator,Exceptional,Remedyname) VALUES "
				+ "('No Change','" + name + "','NA','NA','NA',0,'1) First <br>2) Second<br>','NA',"
				+ "'Left<br>-<br>Right','AX','Hot<br>Cold','2024-01-02 10:00:00',0,1,'Notes','" + name + "')");
	}

	@Test
	public void addFromTheTreeSavesAUserRemedyShownOnItsPath() {
		SelectPath select = fromHomeMenu(R.id.addRemedy, SelectPath.class);
		ListView tree = (ListView) select.findViewById(R.id.mainTreeView1);
		// Row 2 of the tree is clicked with its own view and id, as a real tap delivers them. The
		// form's path containing No Change then confirms which node was picked.
		View noChange = tree.getAdapter().getView(2, null, tree);
		tree.performItemClick(noChange, 2, tree.getAdapter().getItemId(2));
		select.findViewById(R.id.SelectedPath).performClick();
		AddRemedy add = next(select, AddRemedy.class);
		assertTrue(text(add, R.id.AddPath).contains("No Change"));

		add.findViewById(R.id.SaveRemedy).performClick();
		assertEquals("Remedy name Can not be Empty", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());

		// Only Addp2 and Addo2 are filled, not Addp1 and Addo1. The stored lists below therefore
		// show that numbering counts only filled fields: Wounds is saved as item 1), not 2).
		type(add, R.id.AddRName, "Calendula");
		type(add, R.id.Addp2, "Wounds");
		type(add, R.id.AddALeft, "Cut");
		type(add, R.id.AddRCc, "Arn");
		type(add, R.id.Addo2, "Bites");
		add.findViewById(R.id.SaveRemedy).performClick();
		assertTrue(add.isFinishing());
		assertEquals("Remedy Is Added", ShadowToast.getTextOfLatestToast());
		assertEquals(SelectPath.class.getName(),
				shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		// The chart is the two chart fields joined by <br>: an empty AddRCh and an AddRCc of Arn
		// give <br>Arn. Notes left empty are stored as NA.
		RemedyRecord saved = (RemedyRecord) rows("Remedyname='Calendula'").get(0);
		assertFalse(saved.builtIn);
		assertEquals("1) Wounds<br>", saved.pointers);
		assertEquals("1) Bites<br>", saved.otherIndications);
		assertEquals("Cut<br><br>", saved.axisSummary);
		assertEquals("<br>Arn", saved.chart);
		assertEquals("NA", saved.extraNotes);
		// The name is stored as Level_2 under Level_1 No Change, the node picked in the tree.
		assertEquals(1, rows("Delete_Indicator=1 and Level_1='No Change' and Level_2='Calendula'").size());

		TheoryOfAcutes home = home();
		home.findViewById(R.id.btnNochng).performClick();
		// The new button is found by its label among the children of the NochangeR group. A user
		// remedy is told apart by the resource its background drawable was created from.
		ViewGroup buttons = (ViewGroup) home.remediesView.findViewById(R.id.NochangeR);
		Button user = null;
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (((Button) buttons.getChildAt(i)).getText().toString().equals("Calendula"))
				user = (Button) buttons.getChildAt(i);
		assertNotNull(user);
		assertEquals(R.drawable.user_remedy, shadowOf(user.getBackground()).getCreatedFromResId());
	}

	@Test
	public void everyLeafOfThePathTreeInsertsTheNameAtItsLevel() {
		// Tree positions handed to the static SelectPath.selectLevel, which lets an AddRemedy
		// built with no intent pick the path up. Each position must yield exactly one saved row.
		int[] leaves = { 1, 4, 5, 7, 8, 11, 12, 15, 16, 18, 19, 21, 22, 24, 25, 26, 27, 28, 29, 30 };
		for (int leaf : leaves) {
			SelectPath.selectLevel(leaf);
			AddRemedy add = Robolectric.buildActivity(AddRemedy.class).create().get();
			type(add, R.id.AddRName, "Leaf" + leaf);
			add.findViewById(R.id.SaveRemedy).performClick();
			ArrayList saved = rows("Remedyname='Leaf" + leaf + "'");
			assertEquals("leaf " + leaf, 1, saved.size());
			RemedyRecord r = (RemedyRecord) saved.get(0);
			String[] levels = { r.level1, r.level2, r.level3, r.level4, r.level5 };
			// indexOf finds the first level holding the name, and at > 0 keeps it out of Level_1.
			// With at = 2, levels[0] and levels[1] must not be NA, while levels[3] and levels[4]
			// must be.
			int at = java.util.Arrays.asList(levels).indexOf("Leaf" + leaf);
			assertTrue("leaf " + leaf, at > 0);
			for (int i = 0; i < levels.length; i++)
				assertTrue("leaf " + leaf, i < at ? !levels[i].equals("NA") : i == at || levels[i].equals("NA"));
		}
	}

	@Test
	public void clearEmptiesTheForm() {
		SelectPath.selectLevel(30);
		// Turned, the form is built again with its path and its buttons.
		AddRemedy add = Robolectric.buildActivity(AddRemedy.class).setup().recreate().get();
		assertTrue(text(add, R.id.AddPath).contains("No Change"));
		int[] fields = { R.id.AddRName, R.id.AddAxis, R.id.Addp1, R.id.Addp4, R.id.Addo1, R.id.Addo10,
				R.id.AddATop, R.id.AddALeft, R.id.AddARight, R.id.AddRCh, R.id.AddRCc, R.id.AddOnotes };
		// Putting x in every field first means an empty text afterwards can only come from Clear.
		for (int id : fields)
			type(add, id, "x");
		add.findViewById(R.id.ClearRemedy).performClick();
		for (int id : fields)
			assertEquals("", text(add, id));
	}

	@Test
	public void modifyOpensTheFilledFormAndUpdateRewritesTheRow() {
		addUserRemedy("Mine");
		ModifyRemedy list = fromHomeMenu(R.id.ModifyRemedy, ModifyRemedy.class);
		ListView rows = (ListView) list.findViewById(R.id.DeleteList);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("Mine  ", ((TextView) row.findViewById(R.id.Modifyname)).getText().toString());
		row.findViewById(R.id.ModifyImg).performClick();
		// Tapping ModifyImg opens an alert dialog, and only its positive button starts the edit
		// screen, loaded from the inserted row.
		answer(DialogInterface.BUTTON_POSITIVE);
		EditRemedyActivity edit = next(list, EditRemedyActivity.class);
		assertEquals("Mine", text(edit, R.id.AddRName));
		// The 1) and 2) prefixes are stripped, but the space before <br> in '1) First <br>' is
		// kept, so Addp1 reads 'First '.
		assertEquals("First ", text(edit, R.id.Addp1));
		assertEquals("Second", text(edit, R.id.Addp2));
		assertEquals("AX", text(edit, R.id.AddAxis));
		assertEquals("Left", text(edit, R.id.AddALeft));
		assertEquals("", text(edit, R.id.AddATop));
		assertEquals("Cold", text(edit, R.id.AddRCc));
		assertEquals("Notes", text(edit, R.id.AddOnotes));

		type(edit, R.id.AddRName, "Yours");
		type(edit, R.id.AddRCh, "");
		// The hour is sampled before and after the click, so the check still passes if the clock
		// turns an hour during the save. Only the first 13 characters, yyyy-MM-dd HH, are
		// compared.
		String hourBefore = new SimpleDateFormat("yyyy-MM-dd HH").format(new Date());
		edit.findViewById(R.id.EditRemedybtn).performClick();
		String hourAfter = new SimpleDateFormat("yyyy-MM-dd HH").format(new Date());
		assertEquals("Remedy Is Modified", ShadowToast.getTextOfLatestToast());
		// get(0) relies on the inserted row being the only one with Delete_Indicator=1.
		RemedyRecord updated = (RemedyRecord) rows("Delete_Indicator=1").get(0);
		// Stored on the 24-hour clock.
		String hour = updated.dateTime.substring(0, 13);
		assertTrue(hour, hour.equals(hourBefore) || hour.equals(hourAfter));
		assertEquals("Yours", updated.name);
		assertEquals("<br>Cold", updated.chart);
		// The axis path reads back exactly as inserted, although AddATop showed empty in the form.
		assertEquals("Left<br>-<br>Right", updated.axisSummary);
		// After the update, the edit screen starts ModifyRemedy again, and the rebuilt list shows
		// the new name.
		ModifyRemedy again = next(edit, ModifyRemedy.class);
		rows = (ListView) again.findViewById(R.id.DeleteList);
		assertEquals("Yours  ", ((TextView) rows.getAdapter().getView(0, null, rows)
				.findViewById(R.id.Modifyname)).getText().toString());
	}

	@Test
	public void deleteAsksAndNoKeepsYesDeletesAndReloads() {
		addUserRemedy("Alpha");
		addUserRemedy("Beta");
		DeleteRemedy list = fromHomeMenu(R.id.DeleteRemedy, DeleteRemedy.class);
		ListView rows = (ListView) list.findViewById(R.id.DeleteList);
		// The local ListView is named rows, yet rows(...) below still calls the query method,
		// because Java keeps method names apart from variables.
		assertEquals(2, rows.getAdapter().getCount());

		// Row 0 is Alpha, the first inserted. Answering no must leave both user rows in place.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.DeleteImg).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, rows("Delete_Indicator=1").size());

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.DeleteImg).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, rows("Remedyname='Alpha'").size());
		assertEquals("User Defined Remedy is Deleted", ShadowToast.getTextOfLatestToast());
		// The list's adapter now counts one, so the screen reloads its rows after a delete.
		assertEquals(1, rows.getAdapter().getCount());

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.DeleteImg).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Deleting the last user row finishes the screen.
		assertTrue(list.isFinishing());
	}
}
