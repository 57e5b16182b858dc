/*
 * Tests the remedy decision tree on home. Button paths lead level by level to a leaf whose
 * remedies appear as buttons, and Back retraces the path to the exit prompt. The quick-view
 * TreeViewList expands and collapses on taps and long-presses, and its leaves open ShowRemedy with
 * TheoryOfAcutes.lastClickedId set. The left sliding menu opens chart and table pages from
 * sub-lists and returns through a back row. The list helpers force a tall layout so that every
 * node the tree shows has a real row view to read or tap.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.click;
import static com.jalrovo.toa.UserSteps.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovo.treeview.TreeViewList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TreeTest {

	private static LinearLayout remedyButtons(android.app.Activity activity) {
		// NochangeR is the container for the remedy buttons at every leaf, not only the No Change
		// branch.
		return (LinearLayout) activity.findViewById(R.id.NochangeR);
	}

	private static String label(View row) {
		return ((TextView) row.findViewById(R.id.demo_list_item_description)).getText().toString();
	}

	// Lays the list out tall enough that every visible node has a row.
	private static View row(ListView list, int position) {
		// A ListView creates child views only for rows that fit. Laying it out exactly 480 by 8000
		// gives every shown node a view, and the child index is offset by the first visible
		// position.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static void tapRow(ListView list, int position) {
		// Passes the adapter's id for that position, as a real tap would.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
	}

	// Long-presses a row and picks the context menu entry with that title; returns the titles shown.
	private static String longPress(ListView list, int position, int pick) {
		// The dialog from before the press is kept. If the latest dialog is still the same one, no
		// context menu appeared and "" is returned.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		row(list, position).performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == before)
			return "";
		ListView items = dialog.getListView();
		StringBuilder titles = new StringBuilder();
		int chosen = -1;
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			String title = items.getAdapter().getItem(i).toString();
			titles.append(title).append(';');
			// A pick of 0 matches no title, so the dialog is dismissed after the titles are
			// collected.
			if (pick != 0 && title.equals(list.getContext().getString(pick)))
				chosen = i;
		}
		if (chosen >= 0)
			items.performItemClick(items.getAdapter().getView(chosen, null, items), chosen, chosen);
		else
			dialog.dismiss();
		// Idling runs whatever the chosen item posted before the tree is read.
		shadowOf(Looper.getMainLooper()).idle();
		return titles.toString();
	}

	@Test
	public void leafScreenShowsPathAndOneButtonPerRemedyByName() {
		TheoryOfAcutes home = home();
		// The user remedy, Sys_Define 0, is inserted before the leaf is reached, so the leaf lists
		// it last, after the nine built-in remedies.
		new RemedyDatabase(home).execute("insert into Remedy (Level_1, Level_2, Level_3, Level_4, Level_5,"
				+ " Sys_Define, Fav_Indicator, Delete_Indicator, Remedyname) values ('Decreased', 'Dullness',"
				+ " 'Chilly', 'Thirstless', 'My Remedy', 0, 0, 1, 'My Remedy')");
		click(home, R.id.btnDcrsd);
		click(home, R.id.btnDullness);
		click(home, R.id.btnDullthirstless);

		// The text is trimmed before comparing because the label may carry surrounding whitespace.
		assertEquals(home.getString(R.string.pathprefix) + " Activity > Decreased > Dullness > Chilly > Thirstless",
				((TextView) home.findViewById(R.id.RemedyPath)).getText().toString().trim());
		LinearLayout buttons = remedyButtons(home);
		String[] names = { "Sepia", "Gelsemium", "Acid-Phos", "Ignatia", "Staphysagria", "Ipecac", "Nat-Carb",
				"China", "Arsenic", "My Remedy" };
		assertEquals(names.length, buttons.getChildCount());
		for (int i = 0; i < names.length; i++) {
			Button button = (Button) buttons.getChildAt(i);
			assertEquals(names[i], button.getText().toString());
			// The first nine buttons use the button_selector background and the user's remedy uses
			// user_remedy.
			assertEquals(i < 9 ? R.drawable.button_selector : R.drawable.user_remedy,
					shadowOf(button.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void everyLeafListsItsRemediesAndBackRetracesThePathToTheExitDialog() {
		TheoryOfAcutes home = home();
		// Buttons tapped from home, then the first remedy and the number of remedies the leaf lists.
		Object[][] leaves = {
				{ new int[] { R.id.btnNochng }, "Opium", 3 },
				{ new int[] { R.id.btnDcrsd, R.id.btnSlpover }, "Opium", 3 },
				{ new int[] { R.id.btnDcrsd, R.id.btnDullness, R.id.btnDullThirsty }, "Nux Vomica", 8 },
				{ new int[] { R.id.btnDcrsd, R.id.btnDullness, R.id.btnDullHotthirstless }, "Pulsatilla", 9 },
				{ new int[] { R.id.btnDcrsd, R.id.btnDullness, R.id.btnDullHotThirsty }, "Bryonia", 6 },
				{ new int[] { R.id.btnIncrsd, R.id.btnPrelsn, R.id.btnphychilly }, "Rhus-Tox", 2 },
				{ new int[] { R.id.btnIncrsd, R.id.btnPrelsn, R.id.btnphyHot }, "Kali-Sulph", 3 },
				{ new int[] { R.id.btnIncrsd, R.id.btnMAnx, R.id.btnMentthirstless }, "Arsenic", 3 },
				{ new int[] { R.id.btnIncrsd, R.id.btnMAnx, R.id.btnMentThirsty }, "Nux Vomica", 6 },
				{ new int[] { R.id.btnIncrsd, R.id.btnMAnx, R.id.btnMentHotthirstless }, "Pulsatilla", 3 },
				{ new int[] { R.id.btnIncrsd, R.id.btnMAnx, R.id.btnMentHotThirsty }, "Tuberculinum", 3 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnsings }, "Belladonna", 4 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnVermakes }, "Cannabis Indica", 5 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btnfast }, "Lachesis", 2 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btnIrra }, "Lachesis", 2 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btnBuss }, "Bryonia", 1 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btnNon }, "Arg Met", 1 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btnonesub }, "Arg.Nit", 3 },
				{ new int[] { R.id.btnIncrsd, R.id.btnverbal, R.id.btnLoquacity, R.id.btncurses }, "Anacardium", 5 } };
		// Each row gives the buttons to tap from home, the expected first remedy, and the leaf's
		// remedy count.
		for (Object[] leaf : leaves) {
			int[] path = (int[]) leaf[0];
			for (int id : path)
				click(home, id);
			// Names the leaf in failure messages by its first remedy and last button id.
			String where = leaf[1] + " via " + path[path.length - 1];
			assertEquals(where, leaf[2], remedyButtons(home).getChildCount());
			assertEquals(where, leaf[1], ((Button) remedyButtons(home).getChildAt(0)).getText().toString());
			// Each Back shows the screen holding the button that led on from it.
			for (int k = path.length - 1; k >= 0; k--) {
				home.onBackPressed();
				assertTrue(where + " back " + k, home.findViewById(path[k]).isShown());
			}
		}
		// No dialog has appeared while retracing; only one further Back at the root shows the exit
		// prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals(home.getString(R.string.exit_alert_message),
				shadowOf(exit).getMessage().toString());
	}

	@Test
	public void quickViewTogglesTreeAndTapsExpandOrCollapseParents() {
		TheoryOfAcutes home = home();
		TreeViewList tree = (TreeViewList) home.findViewById(R.id.mainTreeView);
		assertFalse(tree.isShown());
		// The quick-view menu item toggles the tree's visibility each time.
		shadowOf(home).clickMenuItem(R.id.ic_quickview);
		assertTrue(tree.isShown());

		// Collapsed, the tree shows only the three roots. Tapping Decreased adds its two children
		// for 5 rows, and tapping it again takes them away.
		assertEquals(3, tree.getCount());
		assertEquals("Decreased", label(row(tree, 0)));
		assertEquals("No Change", label(row(tree, 2)));
		tapRow(tree, 0);
		assertEquals(5, tree.getCount());
		assertEquals("Sleep Overpowering", label(row(tree, 1)));
		assertEquals("Dullness", label(row(tree, 2)));
		assertEquals("Increased", label(row(tree, 3)));
		tapRow(tree, 0);
		assertEquals(3, tree.getCount());
		assertEquals("Increased", label(row(tree, 1)));

		shadowOf(home).clickMenuItem(R.id.ic_quickview);
		assertFalse(tree.isShown());
	}

	@Test
	public void longPressOffersCollapseOrExpandAsTheNodeStandsAndEachDoesWhatItSays() {
		TheoryOfAcutes home = home();
		shadowOf(home).clickMenuItem(R.id.ic_quickview);
		TreeViewList tree = (TreeViewList) home.findViewById(R.id.mainTreeView);
		String collapse = home.getString(R.string.context_collapse);
		String expandItem = home.getString(R.string.context_expand_item);
		String expandAll = home.getString(R.string.context_expand_all);

		// Decreased (node 0) has 43 nodes below it.
		assertEquals(expandAll + ";" + expandItem + ";", longPress(tree, 0, R.string.context_expand_all));
		// 3 roots plus the 43 nodes under Decreased make 46 rows.
		assertEquals(46, tree.getCount());
		assertEquals("Sepia", label(row(tree, 8)));
		// A fully expanded node offers only collapse.
		assertEquals(collapse + ";", longPress(tree, 0, R.string.context_collapse));
		assertEquals(3, tree.getCount());
		// Increased: Physical Restlessness, Mental Anxiety and Verbal, each still collapsed.
		longPress(tree, 1, R.string.context_expand_item);
		assertEquals(6, tree.getCount());
		assertEquals("Verbal", label(row(tree, 4)));
		assertEquals("No Change", label(row(tree, 5)));
		// A leaf offers nothing.
		tapRow(tree, 5);
		// Row 6 is No Change's first child, a leaf, so its long press shows no menu.
		assertEquals("", longPress(tree, 6, 0));
	}

	@Test
	public void leafClosesTheTreeAndOpensShowRemedyOnItsRemedyMapRemedy() {
		TheoryOfAcutes home = home();
		shadowOf(home).clickMenuItem(R.id.ic_quickview);
		TreeViewList tree = (TreeViewList) home.findViewById(R.id.mainTreeView);
		// Opens Decreased, then Sleep Overpowering, so that leaf's remedies come into view.
		tapRow(tree, 0);
		tapRow(tree, 1);
		// Decreased > Sleep Overpowering > Ant-Tart (node 3), remedy 2.
		assertEquals("Ant-Tart", label(row(tree, 3)));
		// A leaf tap hides the tree, stores the remedy number in lastClickedId and starts
		// ShowRemedy.
		tapRow(tree, 3);
		assertFalse(tree.isShown());
		assertEquals(2, TheoryOfAcutes.lastClickedId);
		Intent shown = shadowOf(home).getNextStartedActivity();
		assertEquals(ShowRemedy.class.getName(), shown.getComponent().getClassName());

		// The remedy page's own tree: No Change > Silicea (node 111), remedy 81.
		ShowRemedy page = Robolectric.buildActivity(ShowRemedy.class, shown).setup().get();
		ListView pageTree = (ListView) page.findViewById(R.id.mainTreeView);
		// On the remedy page, a leaf tap finishes the current page and starts a new ShowRemedy for
		// the remedy tapped.
		tapRow(pageTree, 2);
		assertEquals("Silicea", label(row(pageTree, 5)));
		tapRow(pageTree, 5);
		assertEquals(81, TheoryOfAcutes.lastClickedId);
		assertTrue(page.isFinishing());
		assertEquals(ShowRemedy.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leftMenuChartsAndTablesOpenTheirPagesAndBackRowRestoresTheList() {
		TheoryOfAcutes home = home();
		// A swipe to the right opens the left menu; the home item toggles it.
		View swiped = home.getSlidingMenu();
		// A right swipe, down at x=10 then move to x=200, opens the left menu. The action bar's
		// home item then toggles it.
		swiped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		swiped.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		ListView menu = (ListView) home.findViewById(R.id.list);
		assertTrue(menu.isShown());
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertFalse(menu.isShown());
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertTrue(menu.isShown());
		int mainRows = menu.getCount();

		// Row 1 replaces the menu with the charts sub-list of 22 rows. Row 12 sets
		// MainActivity.selectedChart and starts ChartActivity.
		tapRow(menu, 1);
		assertEquals(22, menu.getCount());
		tapRow(menu, 12);
		Intent chart = shadowOf(home).getNextStartedActivity();
		assertEquals(ChartActivity.class.getName(), chart.getComponent().getClassName());
		assertEquals(12, MainActivity.selectedChart);
		ChartActivity page = Robolectric.buildActivity(ChartActivity.class, chart).setup().get();
		String html = shadowOf((WebView) page.findViewById(R.id.charts)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("NO CHANGE") && html.contains("81.Silicea"));
		// In the charts sub-list, row 1 loads the image asset charts/1.png, while row 0 is the
		// back row that restores the main list.
		tapRow(menu, 1);
		page = Robolectric.buildActivity(ChartActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		html = shadowOf((WebView) page.findViewById(R.id.charts)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("file:///android_asset/charts/1.png"));
		tapRow(menu, 0);
		assertEquals(mainRows, menu.getCount());

		// Row 3 opens the tables sub-list of 5 rows. Its row 2 loads the Table2.html asset by URL,
		// and row 0 returns to the main list.
		tapRow(menu, 3);
		assertEquals(5, menu.getCount());
		tapRow(menu, 2);
		Intent table = shadowOf(home).getNextStartedActivity();
		assertEquals(TableActivity.class.getName(), table.getComponent().getClassName());
		TableActivity tables = Robolectric.buildActivity(TableActivity.class, table).setup().get();
		assertEquals("file:///android_asset/Table/Table2.html",
				shadowOf((WebView) tables.findViewById(R.id.table)).getLastLoadedUrl());
		tapRow(menu, 0);
		assertEquals(mainRows, menu.getCount());
	}
}
