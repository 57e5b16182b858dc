/*
 * Shows the remedies whose Fav_Indicator is 1 as swipeable pages with a position counter, and lets
 * the user take the shown remedy off that list. loadFavourites queries the database, copies each
 * RemedyRecord into parallel arrays and hands them to RemedyPagerAdapter. The options menu reads
 * the pager position back through the adapter's remedyIds, clears the flag for that row and calls
 * loadFavourites again. Alongside the pager, onCreate builds a tree from TheoryOfAcutes.treeLevels
 * in a right-hand sliding menu, and the context menu expands or collapses its nodes. A search
 * intent passes its query to SearchRemedy_activity and closes this screen.
 */
package com.jalrovo.toa;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.jalrovo.treeview.TreeModel;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeNodeLoader;
import com.jalrovo.treeview.TreeState;
import com.jalrovo.treeview.TreeViewList;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ShowFavRemedy extends MainActivity {

	ViewPager pager;
	/**
	 * Nine parallel arrays, each holding one field of the favourite at the same pager position.
	 * loadFavourites sizes and fills them together, so index i always refers to the same remedy in
	 * every array.
	 */
	int[] remedyIds;
	Boolean[] remedyFlags;
	String[] remedyPointers;
	String[] remedyNames;
	String[] remedyExtraNotes;
	String[] remedyAxisSummaries;
	String[] remedyAxes;
	String[] remedyCharts;
	String[] remedyOtherIndications;
	View pageView;
	/**
	 * SQL run by loadFavourites; onCreate sets it before the first load.
	 */
	String favouriteQuery;
	/**
	 * Set to true in onCreate; onPrepareOptionsMenu unboxes it to show the remove item and hide
	 * the add item.
	 */
	Boolean favouriteFlag;
	ArrayList favourites;
	PagerAdapter pagerAdapter;
	RemedyDatabase database;
	/**
	 * Static, so the id of the remedy that was on screen when a menu item was last chosen stays
	 * visible across instances and to other classes in the package.
	 */
	static int currentRemedyNo;
	LayoutInflater inflater;
	private static final String logTag = TheoryOfAcutes.class.getSimpleName();
	private DisplayStyle2 viewMode;
	private boolean collapsible;
	/**
	 * Passed to both tree adapters; it starts empty on each creation of the activity.
	 */
	private final Set expandedIds = new HashSet();
	private TreeViewList treeView;
	private RemedyTreeAdapter treeAdapter;
	private HomeRemedyTreeAdapter remedyTreeAdapter;
	private ShareActionProvider shareProvider;
	/**
	 * Tree behind the sliding menu. It is built in onCreate and read by both context-menu
	 * callbacks, so those callbacks depend on onCreate having reached the tree setup.
	 */
	private TreeState treeManager = null;
	PatientRecord optionsHelper = null;
	SlidingMenu slidingMenu;

	/**
	 * This method is used for handling the Search of headings
	 */
	private void handleSearchIntent(Intent intent) {
		// Only ACTION_SEARCH intents act; an intent with any other action leaves the screen
		// unchanged.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			// Intent to start SearchRemedy_activity which displays result of
			// search
			Intent intentSearch = new Intent(ShowFavRemedy.this,
					SearchRemedy_activity.class);
			View rootView = getWindow().getDecorView().findViewById(
					android.R.id.content);
			rootView.setEnabled(false);
			String query = intent.getStringExtra(SearchManager.QUERY);

			// To save user's query for further suggestions
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
					SuggestionProvider.AUTHORITY, SuggestionProvider.DATABASE_MODE_QUERIES);
			suggestions.saveRecentQuery(query, null);

			// The query is passed on unchanged. CLEAR_TOP drops any activities above an existing
			// SearchRemedy_activity in the task, and finish then removes this screen so Back does
			// not return to it.
			intentSearch.putExtra(SearchManager.QUERY, query);
			intentSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ShowFavRemedy.this.startActivityForResult(intentSearch, 0);
			finish();

		}
	}

	/**
	 * Recursively detaches background drawables from each view and empties every ViewGroup that
	 * supports it. Children are visited before removeAllViews because once they are removed,
	 * getChildCount returns 0 and they would be skipped.
	 */
	private void unbindViews(View view) {
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);

		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

			// AdapterViews, ListViews and potentially other ViewGroups don't
			// support the removeAllViews operation
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				unbindViews(((ViewGroup) view).getChildAt(i));

			((ViewGroup) view).removeAllViews();
		}

	}

	/**
	 * Rebuilds the pager from the database on every call, so it also refreshes the screen after a
	 * remedy is removed. Record i is split across the arrays at index i. With 3 favourites every
	 * array has length 3 and the counter reads " 1 of 3 Remedies". An empty result shows a toast
	 * and finishes, which is also how removing the last favourite closes the screen.
	 */
	private void loadFavourites() {

		favourites = new ArrayList();

		// A new RemedyDatabase is opened on each load and kept in database for the remove query in
		// onOptionsItemSelected.
		database = new RemedyDatabase(this);
		favourites = database.queryRemedies(favouriteQuery);
		if (SplashScreen.debugEnabled)
			System.out.println("Fav" + favourites.size());
		if (favourites.size() > 0) {
			remedyPointers = new String[favourites.size()];
			remedyIds = new int[favourites.size()];
			remedyOtherIndications = new String[favourites.size()];
			remedyFlags = new Boolean[favourites.size()];
			remedyNames = new String[favourites.size()];
			remedyAxisSummaries = new String[favourites.size()];
			remedyAxes = new String[favourites.size()];
			remedyCharts = new String[favourites.size()];
			remedyExtraNotes = new String[favourites.size()];
			for (int i = 0; i < favourites.size(); i++) {
				remedyPointers[i] = ((RemedyRecord) favourites.get(i)).pointers;
				remedyIds[i] = ((RemedyRecord) favourites.get(i)).id;
				remedyOtherIndications[i] = ((RemedyRecord) favourites.get(i)).otherIndications;
				remedyFlags[i] = ((RemedyRecord) favourites.get(i)).favourite;
				remedyNames[i] = ((RemedyRecord) favourites.get(i)).name;
				remedyAxisSummaries[i] = ((RemedyRecord) favourites.get(i)).axisSummary;
				remedyAxes[i] = ((RemedyRecord) favourites.get(i)).axis;
				remedyCharts[i] = ((RemedyRecord) favourites.get(i)).chart;
				remedyExtraNotes[i] = ((RemedyRecord) favourites.get(i)).extraNotes;
			}

			pagerAdapter = new RemedyPagerAdapter(
					getApplicationContext(),
					remedyIds,
					remedyPointers,
					remedyOtherIndications,
					remedyFlags, remedyNames, remedyAxes,
					remedyAxisSummaries, remedyCharts, remedyExtraNotes);
			// A freshly set adapter starts at position 0, so the counter label is reset to page 1
			// to match.
			pager.setAdapter(pagerAdapter);
			TextView numbers = (TextView) findViewById(R.id.numberofR);
			numbers.setText(" 1 of " + favourites.size() + " Remedies");
			pager.setOnPageChangeListener(new RemedyPageChangeListener(this, numbers));
			Intent i = new Intent(this, TheoryOfAcutes.class);
			TextView backHome = (TextView) findViewById(R.id.BAckToHomefromremedyfav);
			backHome.setOnClickListener(new RestartViewListener(this, i));
		} else {
			Toast.makeText(getApplicationContext(), "Favourite list is empty",
					Toast.LENGTH_LONG).show();
			finish();
		}

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	/**
	 * Applies the chosen tree action to the node whose row was long-pressed, using info.id as the
	 * node id, as onCreateContextMenu does. Items other than the three tree actions go to the
	 * superclass, and its result is returned.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		boolean result = true;
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		long id = info.id;

		if (item.getItemId() == R.id.context_menu_collapse) {
			treeManager.collapseChildren(id);
		} else if (item.getItemId() == R.id.context_menu_expand_all) {
			treeManager.expandEverythingBelow(id);
		} else if (item.getItemId() == R.id.context_menu_expand_item) {
			treeManager.expandDirectChildren(id);
		} else {
			result = super.onContextItemSelected(item);
		}

		return result;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.favview);
			getSupportActionBar().show();
			// Settings are loaded only when none are active. The first of the first two records
			// with getActive() set wins. If neither is enabled, activeSettings stays null and is
			// reloaded on the next creation. If only one record exists and it is disabled, get(1)
			// throws, which is caught below.
			if (SplashScreen.activeSettings == null) {
				try {
					SettingsDatabase settingsDatabase = new SettingsDatabase(
							this);
					SplashScreen.settingsList = settingsDatabase.getSettings();
					if (((Settings) SplashScreen.settingsList.get(0)).getActive())
						SplashScreen.activeSettings = (Settings) SplashScreen.settingsList
								.get(0);
					else if (((Settings) SplashScreen.settingsList.get(1)).getActive())
						SplashScreen.activeSettings = (Settings) SplashScreen.settingsList
								.get(1);

				} catch (Exception e1) {

					new CrashReporter(this, e1).showCrashDialog();
				}
			}
			TheoryOfAcutes.openActivities.add(ShowFavRemedy.this);

			if (SplashScreen.debugEnabled)
				System.out.println("4 ) ShowPNotes Activity");
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setIcon(
					getResources().getDrawable(R.drawable.ic_menu));
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			// The pager must be found before loadFavourites runs, because that method sets the
			// pager's adapter and listener.
			pager = (ViewPager) findViewById(R.id.favpager);
			favouriteQuery = "Select * from Remedy where Fav_Indicator=1";
			favouriteFlag = true;

			// A failed load is reported through CrashReporter, and creation continues with the
			// search handling and the tree setup.
			try {
				loadFavourites();
			} catch (Exception e1) {

				new CrashReporter(this, e1).showCrashDialog();
			}
			inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			pageView = inflater.inflate(R.layout.favremdypage, null);

			// Get the search query and handle the search action
			handleSearchIntent(getIntent());

			treeManager = new TreeModel();
			TreeNodeLoader nodeLoader = new TreeNodeLoader(treeManager);
			// Each entry of TheoryOfAcutes.treeLevels is added in array order with its index as
			// the node id. The ids the context menus receive therefore match positions in that
			// array.
			for (int i = 0; i < TheoryOfAcutes.treeLevels.length; i++) {

				nodeLoader.sequentiallyAddNextNode((long) i, TheoryOfAcutes.treeLevels[i]);
			}

			Log.d(logTag, treeManager.toString());

			DisplayStyle2 treeType = DisplayStyle2.SIMPLE;
			// The menu sits on the right, and TOUCHMODE_NONE keeps swipes over the content from
			// opening it; the toggle calls in onOptionsItemSelected open and close it.
			slidingMenu = new SlidingMenu(this);
			slidingMenu.setMode(SlidingMenu.RIGHT);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

			slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
			slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			// Runs after setContentView, so the content already set is what SLIDING_WINDOW wraps
			// together with the rest of the window.
			slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
			slidingMenu.setMenu(R.layout.main_demo);
			slidingMenu.setOnOpenedListener(new MenuOpenListener(this));
			slidingMenu.setOnClosedListener(new com.jalrovo.toa.MenuCloseListener(this));

			treeView = (TreeViewList) findViewById(R.id.mainTreeView);

			treeAdapter = new RemedyTreeAdapter(this, expandedIds, treeManager);

			remedyTreeAdapter = new HomeRemedyTreeAdapter(this, expandedIds,
					treeManager);

			this.viewMode = treeType;

			// Every branch attaches treeAdapter. viewMode records the chosen style so that
			// onSaveInstanceState can store it.
			switch (treeType) {

			case SIMPLE:

				treeView.setAdapter(treeAdapter);
				break;
			case FANCY:
				treeView.setAdapter(treeAdapter);

				break;
			default:
				treeView.setAdapter(treeAdapter);
			}

			this.collapsible = true;
			treeView.setCollapsible(this.collapsible);

			treeManager.collapseChildren(null);

			// Long presses on tree rows then reach onCreateContextMenu and onContextItemSelected.
			registerForContextMenu(treeView);

		} catch (Exception e1) {

			// A failure at any step of setup is shown through CrashReporter instead of ending the
			// activity, so fields assigned after the failing step stay null.
			new CrashReporter(this, e1).showCrashDialog();
		}
	}

	/**
	 * Shows only the actions that fit the pressed node. An expanded parent offers collapse, a
	 * collapsed parent offers expand item and expand all, and a leaf gets none of the three.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		long id = info.id;
		TreeNodeInfo<?> nodeInfo = treeManager.getNodeInfo(id);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);

		if (nodeInfo.withChildren) {

			if (nodeInfo.expanded) {

				menu.findItem(R.id.context_menu_expand_item).setVisible(false);
				menu.findItem(R.id.context_menu_expand_all).setVisible(false);
			} else {

				menu.findItem(R.id.context_menu_collapse).setVisible(false);
			}
		} else {

			menu.findItem(R.id.context_menu_expand_item).setVisible(false);
			menu.findItem(R.id.context_menu_expand_all).setVisible(false);
			menu.findItem(R.id.context_menu_collapse).setVisible(false);
		}

		super.onCreateContextMenu(menu, view, menuInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.shoew_remedy, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Clears each field after the superclass teardown, so the destroyed activity keeps no
		// reference to its views, adapters, tree or loaded arrays.
		treeView = null;
		treeManager = null;
		treeAdapter = null;
		remedyTreeAdapter = null;
		viewMode = null;
		pager = null;
		pagerAdapter = null;
		database = null;
		slidingMenu = null;
		optionsHelper = null;
		favouriteQuery = null;
		remedyPointers = null;
		remedyNames = null;
		remedyExtraNotes = null;
		remedyAxisSummaries = null;
		remedyAxes = null;
		remedyCharts = null;
		remedyFlags = null;
		favouriteFlag = null;
		remedyOtherIndications = null;
		favourites = null;
		remedyIds = null;
		shareProvider = null;
		inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View page = inflater.inflate(R.layout.favremdypage, null);
		unbindViews(page);
		System.gc();
		inflater = null;
	}

	/**
	 * Handles a search launched while this activity is already on top. setIntent makes later
	 * getIntent calls return the new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
		handleSearchIntent(intent);
	}




	/**
	 * Before any item is handled, maps the pager position to a remedy id through the adapter's
	 * remedyIds and stores it in the static currentRemedyNo. For example, position 2 with ids 7,
	 * 12 and 30 gives 30. Every branch returns true, so no item reaches the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

		int currentPosition = pager.getCurrentItem();
		currentRemedyNo = ((RemedyPagerAdapter) pagerAdapter).remedyIds[currentPosition];
		if (SplashScreen.debugEnabled)
			System.out.println("Key :: " + currentRemedyNo);
		if (item.getItemId() == R.id.ic_fav) {
			if (SplashScreen.debugEnabled)
				System.out.println("Add to fav" + remedyIds);
			try {
				int delete_key = currentRemedyNo;
				if (SplashScreen.debugEnabled)
					System.out.println("Delete KEy is " + delete_key);
				// Only the flag is cleared and the remedy row stays. loadFavourites then reruns
				// the Fav_Indicator=1 query, so the remedy leaves the pager: a list of 3 becomes
				// 2, and the counter returns to " 1 of 2 Remedies".
				String query = "UPDATE Remedy SET Fav_Indicator=0 WHERE  Remedy_No="
						+ delete_key;
				if (SplashScreen.debugEnabled)
					System.out.println("Deleted Query" + query);
				database.executeInsert(query);
				Toast.makeText(getApplicationContext(),
						"Removed from Favourite List", Toast.LENGTH_LONG)
						.show();
				loadFavourites();
			} catch (Exception e) {

				new CrashReporter(this, e).showCrashDialog();
			}

			// invalidateOptionsMenu exists on the platform Activity only from Honeycomb on, so
			// older versions use the support call. Either way, onPrepareOptionsMenu runs again.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				invalidateOptionsMenu();
			else
				supportInvalidateOptionsMenu();
		} else if (item.getItemId() == android.R.id.home) {

			Toast.makeText(getApplicationContext(), "Menu", Toast.LENGTH_SHORT)
					.show();

			getSlidingMenu().toggle();
		} else if (item.getItemId() == R.id.addRemedyfav) {

			startActivity(new Intent(this, SelectPath.class));
		} else if (item.getItemId() == R.id.ModifyRemedyfav) {

			startActivity(new Intent(this, ModifyRemedy.class));
		} else if (item.getItemId() == R.id.DeleteRemedyfav) {

			startActivity(new Intent(this, DeleteRemedy.class));
		} else if (item.getItemId() == R.id.ic_Rseacrh) {
			// Refreshes the menu, then opens the search UI through onSearchRequested below.
			supportInvalidateOptionsMenu();
			onSearchRequested();
		} else if (item.getItemId() == R.id.ic_quickviewfav) {

			slidingMenu.toggle();
		} else if (item.getItemId() == R.id.patientNoteremedy) {

			startActivity(new Intent(this, PatientDetailsList.class));
		} else if (item.getItemId() == R.id.Personnalremedy) {

			startActivity(new Intent(this, PersonalNotesActivity.class));
		}

		return true;

	}

	@Override
	protected void onPause() {

		super.onPause();
		// Finishing on every pause means this screen is not kept in the back stack once another
		// activity covers it.
		finish();
		System.out.println("fav remedy pause");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// With favouriteFlag true, the remove item is shown and the add item hidden. The Boolean
		// is unboxed here, so it must be set before the menu is prepared.
		menu.findItem(R.id.ic_fav).setVisible(favouriteFlag);
		menu.findItem(R.id.ic_add_to_fav).setVisible(!favouriteFlag);

		return true;
	}

	@Override
	protected void onRestart() {

		// Finishes and starts a fresh instance, so coming back to this screen reruns onCreate and
		// reloads the favourites from the database.
		super.onRestart();
		finish();
		System.out.println("Restart");
		startActivity(new Intent(this, ShowFavRemedy.class));
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {

		// TreeState is passed as a Serializable, so its implementation must be serializable.
		// onCreate rebuilds the tree from treeLevels and does not read these keys back.
		bundle.putSerializable("treeManager", treeManager);
		bundle.putSerializable("treeType", viewMode);
		bundle.putBoolean("collapsible", collapsible);

		super.onSaveInstanceState(bundle);
	}

	@Override
	public boolean onSearchRequested() {

		// Starts the platform search UI with no initial query and an app-data bundle attached.
		// Returning true tells the framework the request was handled.
		Bundle appData = new Bundle();
		appData.putString("extra", "exttra info");

		startSearch(null, false, appData, false);
		return true;
	}

}
