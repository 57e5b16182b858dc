/*
 * Runs a home screen that leads the user through a tree of symptom screens to a list of remedies.
 * Each screen is a view inflated once in onCreate and swapped in and out of one LinearLayout, and
 * the static currentView string records which screen is shown so onBackPressed can step back.
 * loadRemedies fills the shared remediesView with one button per database record. A tap on one of
 * those buttons stores the record id in the static lastClickedId before ShowRemedy starts, so the
 * id must be set first. A sliding side menu holds a collapsible tree built from treeLevels, and
 * search intents are passed on to SearchRemedy_activity.
 */
package com.jalrovo.toa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.jalrovo.treeview.TreeModel;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeNodeLoader;
import com.jalrovo.treeview.TreeState;
import com.jalrovo.treeview.TreeViewList;
import com.google.analytics.tracking.android.EasyTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TheoryOfAcutes extends MainActivity implements View.OnClickListener {

	Button btnDecreased;
	Button btnDullness;
	Button btnSleepOver;
	Button btnDullThirstless;
	Button btnDullThirsty;
	Button btnDullHotThirsty;
	Button btnDullHotThirstless;
	Button btnPhyChilly;
	Button btnPhyHot;
	Button btnMentThirstless;
	Button btnMentThirsty;
	Button btnMentHotThirstless;
	Button btnMentHotThirsty;
	Button btnLoquacity;
	Button btnSings;
	Button btnVerbalMakes;
	Button btnPrelsn;
	Button btnMAnx;
	Button btnVerbal;
	Button btnOneSub;
	Button btnCurses;
	Button btnFast;
	Button btnIrra;
	Button btnBuss;
	Button btnNon;
	Button btnIncreased;
	Button btnNoChange;

	LinearLayout contentLayout;
	String currentPath;
	static Context appContext;
	ArrayList remedies;
	static WebView helpWebView;
	/**
	 * Set by onClick from the tapped remedy button's view id, which loadRemedies sets to the
	 * record id; it is static so it can be read after ShowRemedy starts.
	 */
	static int lastClickedId;
	static int remedyType;
	static RemedyDatabase remedyDatabase;
	static String currentQuery;
	TextView remedyPathView;
	View homeView, decreasedView, remediesView, dullnessView, increasedView,
			mentalAnxView, verbalView, phyRestView, loquacityView;

	/**
	 * Screen key compared by identity in onBackPressed; the values assigned in this class are
	 * string literals, so a key built at run time with the same text would not match.
	 */
	static String currentView;
	/**
	 * Rebuilt on every loadRemedies call with one slot per queried record.
	 */
	Button remedyButtons[];
	static LinearLayout mainLayout;
	int remedyIndex = 0;

	private static final String TAG = TheoryOfAcutes.class.getSimpleName();

	/**
	 * Level of each node of the remedy tree, indexed by node id
	 */
	static final int[] treeLevels = {
			0, 1, 2, 2, 2, 1, 2, 3, 4, 4,
			4, 4, 4, 4, 4, 4, 4, 3, 4, 4,
			4, 4, 4, 4, 4, 4, 2, 3, 4, 4,
			4, 4, 4, 4, 4, 4, 4, 3, 4, 4,
			4, 4, 4, 4, 0, 1, 2, 3, 3, 2,
			3, 3, 3, 1, 2, 3, 4, 4, 4, 3,
			4, 4, 4, 4, 4, 4, 2, 3, 4, 4,
			4, 3, 4, 4, 4, 1, 2, 3, 3, 3,
			3, 2, 3, 3, 3, 3, 3, 2, 3, 4,
			4, 3, 4, 4, 3, 4, 3, 4, 3, 4,
			4, 4, 3, 4, 4, 4, 4, 4, 0, 1,
			1, 1 };

	/**
	 * The state of the Tree Nodes
	 */
	private static TreeState treeManager = null;

	/**
	 * Types of View the TreeView can be represented in
	 * 
	 */
	private ViewStyle viewType;

	/**
	 * The list view showing the tree
	 */
	private TreeViewList treeView;

	/**
	 * Adapts the Data to the ListView
	 */
	private RemedyTreeAdapter treeAdapter;

	/**
	 * Alternate behavior for the ListViewMode
	 */
	private HomeRemedyTreeAdapter listAdapter;

	/**
	 * Item ids shared with the tree adapters
	 */
	private final Set selectedIds = new HashSet();

	/**
	 * Whether tree nodes can be collapsed
	 */
	private boolean collapsible;

	static SlidingMenu slidingMenu;
	public static ArrayList treeItems;
	static IndexDatabase helper;

	/**
	 * Each created instance adds itself here in onCreate; nothing in this class removes entries.
	 */
	public static ArrayList<Activity> openActivities = new ArrayList<Activity>();

	IconListAdapter helperList = null;
	ListView listView = null;

	/**
	 * Called from both onCreate and onNewIntent, so a search works whether it starts this activity
	 * or reaches a running one; intents with any other action are ignored.
	 */
	private void handleSearchIntent(Intent intent) {
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			Intent i = new Intent(this, SearchRemedy_activity.class);
			// Disables the root content view while the search screen is started.
			getWindow().getDecorView().findViewById(android.R.id.content)
					.setEnabled(false);

			String query = intent
					.getStringExtra(SearchManager.QUERY);
			// The recent-query store lives on SplashScreen and may not exist yet, so saving is
			// skipped when it is null; the search still runs.
			if (SplashScreen.suggestions != null) {
				SplashScreen.suggestions.saveRecentQuery(query, null);
			}
			i.putExtra("query", query);
			// Started for a result with request code 0.
			startActivityForResult(i, 0);
		}

	}

	/**
	 * Loads remedies from database and shows a button for each of them
	 */
	@SuppressLint("InlinedApi")
	public void loadRemedies(String selection, int depth) {
		// Kept in a static field so it outlives this call.
		remedyType = depth;
		try {
			// The database object built here is the one queryRemedies uses below; if building it
			// throws, the crash dialog is shown and remedyDatabase keeps whatever it held before.
			remedyDatabase = new RemedyDatabase(this);
			remedies = remedyDatabase.getAllRemedies();
		} catch (Exception e) {
			new CrashReporter(TheoryOfAcutes.this, e).showCrashDialog();
		}
		// Reset before the query so a failed query leaves an empty list and the loop below adds no
		// buttons, rather than using the earlier getAllRemedies result.
		remedies = new ArrayList();
		try {
			remedies = remedyDatabase.queryRemedies(selection);
		} catch (Exception e) {
			new CrashReporter(TheoryOfAcutes.this, e).showCrashDialog();
		}
		remedyButtons = new Button[remedies.size()];
		LinearLayout rView = (LinearLayout) remediesView
				.findViewById(R.id.NochangeR);

		// remediesView is reused by every branch, so buttons from the previous list are removed
		// first to keep lists from piling up.
		if (rView.getChildCount() > 0) {
			rView.removeAllViews();
		}

		for (remedyIndex = 0; remedyIndex < remedies.size(); remedyIndex++) {
			remedyButtons[remedyIndex] = new Button(this);
			// The view id carries the record id, which onClick reads back through v.getId().
			remedyButtons[remedyIndex]
					.setId(((RemedyRecord) remedies.get(remedyIndex)).id);
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			Params.setMargins(0, 0, 0, 10);
			remedyButtons[remedyIndex].setLayoutParams(Params);

			int dips = 210;
			Resources r = getApplicationContext().getResources();
			// Converts 210 dp to pixels with rounding: at density 1.5 this gives 1.5 * 210 + 0.5 =
			// 315.5, cut to 315; at density 2.0 it gives 420.
			int px = (int) (r.getDisplayMetrics().density * dips + 0.5f);

			remedyButtons[remedyIndex].setMinHeight(30);
			// Min and max width are both set to the same value, so every remedy button has the
			// same fixed width.
			remedyButtons[remedyIndex].setMinWidth(px);
			remedyButtons[remedyIndex].setMaxWidth(px);
			remedyButtons[remedyIndex].setTextSize(
					TypedValue.COMPLEX_UNIT_DIP, 17);
			remedyButtons[remedyIndex].setTextColor(getResources().getColor(
					R.color.btnfont));
			remedyButtons[remedyIndex].setTypeface(null, Typeface.BOLD);
			// Built-in records get the standard button drawable and user-added records a different
			// one, so the two kinds can be told apart in the list.
			if (((RemedyRecord) remedies.get(remedyIndex)).builtIn)
				remedyButtons[remedyIndex].setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.button_selector));
			else
				remedyButtons[remedyIndex].setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.user_remedy));
			remedyButtons[remedyIndex]
					.setText(((RemedyRecord) remedies.get(remedyIndex)).name);
			// Only these generated remedy buttons use this activity as their listener; the
			// navigation buttons get their own click classes in onCreate.
			remedyButtons[remedyIndex].setOnClickListener(this);
			rView.addView(remedyButtons[remedyIndex]);
		}

	}

	@Override
	final void showExitDialog() {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		// The title joins the app name and version strings with a single space.
		adb.setTitle(getResources().getString(R.string.app_name) + " "
				+ getResources().getString(R.string.app_ver));
		adb.setMessage(getResources().getString(R.string.exit_alert_message));
		adb.setPositiveButton(
				getResources().getString(R.string.alert_positive_button),
				new ExitDialogYesListener(TheoryOfAcutes.this));
		adb.setNegativeButton(
				getResources().getString(R.string.alert_negative_button),
				new DialogNoopListener(TheoryOfAcutes.this));
		adb.create().show();
	}

	// To clear reference for garbage collection.
	public final void clearReferences() {
		// Static fields such as currentQuery and helpWebView are shared by every instance, so
		// nulling them here also clears them for any other live instance.
		currentQuery = null;
		remedies = null;
		currentPath = null;
		remedyPathView = null;
		helpWebView = null;
		loquacityView = null;
		verbalView = null;
		mentalAnxView = null;
		phyRestView = null;
		dullnessView = null;
		remediesView = null;
		increasedView = null;
		decreasedView = null;
		homeView = null;
		btnDecreased = null;
		btnDullThirstless = null;
		btnNon = null;
		btnIncreased = null;
		btnNoChange = null;
		btnDullness = null;
		btnSleepOver = null;
		btnDullThirsty = null;
		btnDullHotThirsty = null;
		btnDullHotThirstless = null;
		btnPhyChilly = null;
		btnPhyHot = null;
		btnMentThirstless = null;
		btnMentThirsty = null;
		btnMentHotThirstless = null;
		btnMentHotThirsty = null;
		btnSings = null;
		btnVerbalMakes = null;
		btnPrelsn = null;
		btnMAnx = null;
		btnVerbal = null;
		btnCurses = null;
		btnOneSub = null;
		btnBuss = null;
		btnIrra = null;
		btnFast = null;
		btnLoquacity = null;
		System.gc();
	}

	@Override
	public void onBackPressed() {

		// Each state returns to the screen that led to it. Remedy lists in remediesView go back to
		// the screen they were opened from. A currentView value not listed here makes back do
		// nothing. super is never called, so leaving the app only happens through the exit dialog
		// on the home screen.
		if (currentView == "Decreasedview") {
			contentLayout.removeView(decreasedView);
			contentLayout.addView(homeView);
			currentView = "HomeScreenview";
		} else if (currentView == "SleepRemedyView") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(decreasedView);
			currentView = "Decreasedview";
		} else if (currentView == "Dullnessview") {
			contentLayout.removeView(dullnessView);
			contentLayout.addView(decreasedView);
			currentView = "Decreasedview";
		} else if (currentView == "B_DullThirstless") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(dullnessView);
			currentView = "Dullnessview";
		} else if (currentView == "Increasedview") {
			contentLayout.removeView(increasedView);
			contentLayout.addView(homeView);
			currentView = "HomeScreenview";
		} else if (currentView == "PhyRestView") {
			contentLayout.removeView(phyRestView);
			contentLayout.addView(increasedView);
			currentView = "Increasedview";
		} else if (currentView == "B_PhyChillyHOT") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(phyRestView);
			currentView = "PhyRestView";
		} else if (currentView == "MentAnxView") {
			contentLayout.removeView(mentalAnxView);
			contentLayout.addView(increasedView);
			currentView = "Increasedview";
		} else if (currentView == "MentalAnxRemedy") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(mentalAnxView);
			currentView = "MentAnxView";
		} else if (currentView == "VerbalView") {
			contentLayout.removeView(verbalView);
			contentLayout.addView(increasedView);
			currentView = "Increasedview";
		} else if (currentView == "B_Sings") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(verbalView);
			currentView = "VerbalView";
		} else if (currentView == "LoquacityView") {
			contentLayout.removeView(loquacityView);
			contentLayout.addView(verbalView);
			currentView = "VerbalView";
		} else if (currentView == "LoquacityRemedy") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(loquacityView);
			currentView = "LoquacityView";
		} else if (currentView == "nochangeView") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(homeView);
			currentView = "HomeScreenview";
		} else if (currentView == "SlidingView") {
			contentLayout.removeView(remediesView);
			contentLayout.addView(homeView);
			currentView = "HomeScreenview";
		} else if (currentView == "HomeScreenview") {
			showExitDialog();
		}
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		// The static id is the only thing handed to ShowRemedy; the Intent carries no extras.
		lastClickedId = v.getId();
		Intent i = new Intent(TheoryOfAcutes.this, ShowRemedy.class);
		startActivity(i);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// The id comes from the tree list's context menu info and names the tree node the menu was
		// opened on.
		long id = ((AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo()).id;
		if (item.getItemId() == R.id.context_menu_collapse) {
			treeManager.collapseChildren(id);
		} else if (item.getItemId() == R.id.context_menu_expand_all) {
			treeManager.expandEverythingBelow(id);
		} else if (item.getItemId() == R.id.context_menu_expand_item) {
			treeManager.expandDirectChildren(id);
		} else {
			// Items this method does not know are passed to the superclass, and their return value
			// is used.
			return super.onContextItemSelected(item);
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// The layout must be set before any findViewById below, and before mainLayout and
			// contentLayout are looked up.
			setContentView(R.layout.homescreen);
			EasyTracker.getInstance(this).activityStart(this);
			appContext = getApplicationContext();

			try {
				remedyDatabase = new RemedyDatabase(this);
				remedies = remedyDatabase.getAllRemedies();
			} catch (Exception e) {
				new CrashReporter(TheoryOfAcutes.this, e).showCrashDialog();
			}

			// The instance is added even when the database setup above failed.
			openActivities.add(this);

			mainLayout = (LinearLayout) findViewById(R.id.mainl);
			// mainLayout and contentLayout hold the same view.
			contentLayout = (LinearLayout) findViewById(R.id.mainl);

			// Every screen is inflated with attachToRoot false, so only homeView is shown at
			// first; the others are added and removed later in place of the current screen.
			homeView = getLayoutInflater().inflate(R.layout.activity,
					contentLayout, false);
			RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

			decreasedView = getLayoutInflater().inflate(R.layout.l_decreased,
					contentLayout, false);

			increasedView = getLayoutInflater().inflate(R.layout.l_increased,
					contentLayout, false);
                       
			remediesView = getLayoutInflater().inflate(R.layout.l_nochange,
					contentLayout, false);

			dullnessView = getLayoutInflater().inflate(R.layout.l_dullness,
					contentLayout, false);

			phyRestView = getLayoutInflater().inflate(
					R.layout.l_phy_restlessness, contentLayout, false);

			mentalAnxView = getLayoutInflater().inflate(R.layout.l_menanx,
					contentLayout, false);
                     
			verbalView = getLayoutInflater().inflate(R.layout.l_verbal,
					contentLayout, false);

			loquacityView = getLayoutInflater().inflate(R.layout.l_loquacity,
					contentLayout, false);
                     
			contentLayout.addView(homeView);
                        
                 

			// The path label and the remedy list share remediesView across every branch.
			remedyPathView = (TextView) remediesView
					.findViewById(R.id.RemedyPath);
			btnDecreased = (Button) homeView.findViewById(R.id.btnDcrsd);
			btnIncreased = (Button) homeView.findViewById(R.id.btnIncrsd);
			btnNoChange = (Button) homeView.findViewById(R.id.btnNochng);
			btnDullness = (Button) decreasedView
					.findViewById(R.id.btnDullness);
			btnSleepOver = (Button) decreasedView
					.findViewById(R.id.btnSlpover);
			btnDullThirstless = (Button) dullnessView
					.findViewById(R.id.btnDullthirstless);
			btnDullThirsty = (Button) dullnessView
					.findViewById(R.id.btnDullThirsty);
			btnDullHotThirsty = (Button) dullnessView
					.findViewById(R.id.btnDullHotThirsty);
			btnDullHotThirstless = (Button) dullnessView
					.findViewById(R.id.btnDullHotthirstless);
			btnPhyChilly = (Button) phyRestView
					.findViewById(R.id.btnphychilly);
			btnPhyHot = (Button) phyRestView.findViewById(R.id.btnphyHot);

			btnMentThirstless = (Button) mentalAnxView
					.findViewById(R.id.btnMentthirstless);
			btnMentThirsty = (Button) mentalAnxView
					.findViewById(R.id.btnMentThirsty);
			btnMentHotThirstless = (Button) mentalAnxView
					.findViewById(R.id.btnMentHotthirstless);
			btnMentHotThirsty = (Button) mentalAnxView
					.findViewById(R.id.btnMentHotThirsty);
			btnSings = (Button) verbalView.findViewById(R.id.btnsings);
			btnVerbalMakes = (Button) verbalView
					.findViewById(R.id.btnVermakes);
			btnPrelsn = (Button) increasedView.findViewById(R.id.btnPrelsn);
			btnMAnx = (Button) increasedView.findViewById(R.id.btnMAnx);
			btnVerbal = (Button) increasedView.findViewById(R.id.btnverbal);

			btnLoquacity = (Button) verbalView
					.findViewById(R.id.btnLoquacity);
			btnFast = (Button) loquacityView.findViewById(R.id.btnfast);
			btnIrra = (Button) loquacityView.findViewById(R.id.btnIrra);
			btnBuss = (Button) loquacityView.findViewById(R.id.btnBuss);
			btnNon = (Button) loquacityView.findViewById(R.id.btnNon);

			btnOneSub = (Button) loquacityView.findViewById(R.id.btnonesub);
			btnCurses = (Button) loquacityView.findViewById(R.id.btncurses);

			// Must match the key onBackPressed checks for the home screen, or Back on the first
			// screen would do nothing.
			currentView = "HomeScreenview";

			btnDecreased.setOnClickListener(new DecreasedViewClick(this));
			btnDullness.setOnClickListener(new DullnessViewClick(this));
			btnIncreased.setOnClickListener(new IncreasedViewClick(this));
			btnPrelsn.setOnClickListener(new PhyRestViewClick(this));
			btnMAnx.setOnClickListener(new MentAnxViewClick(this));
			btnVerbal.setOnClickListener(new VerbalViewClick(this));

			btnSleepOver.setOnClickListener(new SleepOverpoweringClick(this));
			btnDullThirstless.setOnClickListener(new DullChillyThirstlessClick(this));
			btnDullThirsty.setOnClickListener(new DullChillyThirstyClick(this));
			btnDullHotThirsty.setOnClickListener(new DullHotThirstyClick(this));
			btnDullHotThirstless.setOnClickListener(new DullHotThirstlessClick(
					this));
			btnPhyChilly.setOnClickListener(new PhyRestChillyClick(this));
			btnPhyHot.setOnClickListener(new PhyRestHotClick(this));

			btnMentThirstless
					.setOnClickListener(new MentalAnxChillyThirstlessClick(this));
			btnMentThirsty.setOnClickListener(new MentalAnxChillyThirstyClick(
					this));
			btnMentHotThirstless
					.setOnClickListener(new MentalAnxHotThirstlessClick(this));
			btnMentHotThirsty
					.setOnClickListener(new MentalAnxHotThirstyClick(this));

			btnSings.setOnClickListener(new VerbalSingsClick(this));
			btnVerbalMakes.setOnClickListener(new VerbalVersesMakesClick(this));

			btnLoquacity.setOnClickListener(new LoquacityViewClick(this));
			btnFast.setOnClickListener(new LoquacityFastClick(this));
			btnIrra.setOnClickListener(new LoquacityIrrationalClick(this));
			btnBuss.setOnClickListener(new LoquacityBusinessClick(this));
			btnNon.setOnClickListener(new LoquacityNonsenseClick(this));

			btnOneSub.setOnClickListener(new LoquacityOneSubjectClick(this));
			btnCurses.setOnClickListener(new LoquacityCursesClick(this));

			btnNoChange.setOnClickListener(new NoChangeClick(this));

			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setIcon(
					getResources().getDrawable(R.drawable.ic_menu));
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			slidingMenu = new SlidingMenu(this);

			slidingMenu.setMode(SlidingMenu.RIGHT);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
			slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
			slidingMenu.setOnOpenedListener(new RemedyTreeMenuOpenedListener(this));
			slidingMenu.setOnClosedListener(new RemedyTreeMenuClosedListener(this));
			// The menu is attached to the whole window, and setMenu then fills it with the layout
			// holding the tree list and the back-to-home button.
			slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
			slidingMenu.setMenu(R.layout.main_demo);

			if (SplashScreen.debugEnabled) {
				System.out.println("Visiblity" + slidingMenu.getVisibility());
			}

			// Starts empty; IndexDatabase is constructed below, but nothing in this method adds
			// items to this list.
			treeItems = new ArrayList();
			try {
				helper = new IndexDatabase(this);
				if (SplashScreen.debugEnabled) {
					System.out.println("Size " + treeItems.size());
				}
			} catch (Exception e) {
				new CrashReporter(TheoryOfAcutes.this, e).showCrashDialog();

			}

			treeManager = new TreeModel();
			TreeNodeLoader nodeLoader = new TreeNodeLoader(treeManager);
			// Adds nodes 0 to 111 in index order, each at the level stored for its index, so the
			// array order defines the tree shape; the array holds three level-0 entries, at
			// indexes 0, 44 and 108.
			for (int i = 0; i < treeLevels.length; i++) {
				nodeLoader.sequentiallyAddNextNode(i, treeLevels[i]);
			}
			Log.d(TAG, treeManager.toString());

			ViewStyle viewMode = ViewStyle.FANCY; // FANCY is default
			findViewById(R.id.BAckToHome).setOnClickListener(
					new RestartActivityClick(this));

			this.treeView = (TreeViewList) findViewById(R.id.mainTreeView);

			this.treeAdapter = new RemedyTreeAdapter(this, this.selectedIds,
					this.treeManager);
			this.listAdapter = new HomeRemedyTreeAdapter(this, this.selectedIds,
					this.treeManager);

			this.viewType = viewMode;
			// Every branch attaches treeAdapter, so the chosen style does not change which adapter
			// the list uses.
			switch (viewMode) {
			case SIMPLE:
				this.treeView.setAdapter(this.treeAdapter);
				break;

			case FANCY:
				this.treeView.setAdapter(this.treeAdapter);
				break;
			default:
				this.treeView.setAdapter(this.treeAdapter);
			}

			// The flag is kept in a field so onSaveInstanceState can store it.
			this.collapsible = true;
			treeView.setCollapsible(collapsible);
			if (SplashScreen.debugEnabled)
				System.out.println("swipe");
			treeManager.collapseChildren(null);
			registerForContextMenu(treeView);

			// Runs last, after all views and listeners exist, so a search in the launching intent
			// starts only once the screen is built.
			handleSearchIntent(getIntent());
		} catch (Exception e) {
			new CrashReporter(TheoryOfAcutes.this, e).showCrashDialog();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		long id = ((AdapterView.AdapterContextMenuInfo) menuInfo).id;
		TreeNodeInfo info = this.treeManager.getNodeInfo(id);
		this.getMenuInflater().inflate(R.menu.context_menu, menu);
		// Only one action set is shown per node: a leaf hides all three items, an expanded parent
		// shows only collapse, and a collapsed parent shows only the two expand items.
		if (info.withChildren) {
			if (info.expanded) {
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
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance(this).activityStop(this);
		clearReferences();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
		handleSearchIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {

		// Both the quick-view item and the action bar home icon open or close a sliding menu, so
		// the panel can be reached from either control.
		if (item.getItemId() == R.id.ic_quickview) {
			slidingMenu.toggle();

		} else if (item.getItemId() == R.id.patientNote) {
			Intent intent = new Intent(this, PatientDetailsList.class);
			this.startActivity(intent);
		} else if (item.getItemId() == R.id.Personnal) {
			Intent intent1 = new Intent(this, PersonalNotesActivity.class);
			this.startActivity(intent1);
		}

		else if (item.getItemId() == android.R.id.home) {
			Toast.makeText(getApplicationContext(), "Menu", Toast.LENGTH_SHORT)
					.show();
			getSlidingMenu().toggle();
		}

		else if (item.getItemId() == R.id.addRemedy) {
			Intent intent = new Intent(this, SelectPath.class);
			this.startActivity(intent);
		} else if (item.getItemId() == R.id.ModifyRemedy) {
			Intent intent = new Intent(this, ModifyRemedy.class);
			this.startActivity(intent);
		} else if (item.getItemId() == R.id.DeleteRemedy) {
			Intent intent = new Intent(this, DeleteRemedy.class);
			this.startActivity(intent);
		} else if (item.getItemId() == R.id.ic_rsearch) {
			supportInvalidateOptionsMenu();
			onSearchRequested();
		} else {
			// Unhandled items return false so other handlers may process them.
			return false;
		}

		return true;

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		return super.onPrepareOptionsMenu(menu);

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// backPressed is inherited. When it is false, the activity drops its tree and view
		// references, finishes, and starts a fresh instance, so the screen is rebuilt from the
		// home view. When it is true, the flag is only reset and the current screen stays.
		if (!backPressed) {
			treeManager = null;
			treeView = null;
			treeAdapter = null;
			listAdapter = null;
			clearReferences();
			finish();
			startActivity(new Intent(this, TheoryOfAcutes.class));
			System.gc();
		} else {
			backPressed = false;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (SplashScreen.debugEnabled)
			System.out.println("save instance");
		// Stores the tree state, view style and collapse flag under the keys treeManager, treeType
		// and collapsible.
		outState.putSerializable("treeManager", this.treeManager);
		outState.putSerializable("treeType", this.viewType);
		outState.putBoolean("collapsible", this.collapsible);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onSearchRequested() {
		// Create a new bundle to package the extra info
		// that will be returned with the search request
		Bundle bundle = new Bundle();
		bundle.putString("extra", "exttra info");

		// Invoke the Search Manager, specifying my
		// activity, the initial query, global search off,
		// and the bundle
		startSearch(null, false, bundle, false);

		return true;
	}

	/**
	 * Supplies one help fragment per string in pages; with an empty list, getCount returns 0 and
	 * the pager shows nothing.
	 */
	public static class HelpPagerAdapter extends FragmentPagerAdapter {
	 ArrayList pages = new ArrayList();

	 public HelpPagerAdapter(FragmentManager fragmentManager) {
	  super(fragmentManager);
	 }

	 @Override
	 public final Fragment getItem(int index) {
	  // Each element of pages must be a String, because it is cast before it is passed to
	  // HelpFragment.newInstance together with its index.
	  return HelpFragment.newInstance(index, (String) this.pages.get(index));
	 }

	 /**
	  * Replaces the whole list; getCount and getItem read from the new list from then on.
	  */
	 public final void setPages(ArrayList arraylist) {
	  this.pages = arraylist;
	 }

	 @Override
	 public final int getCount() {
	  return this.pages.size();
	 }
	}

	/**
	 * A help dialog with no title that shows one asset page in a WebView, chosen by the number
	 * passed in its arguments.
	 */
	public static class MyDialogFragment extends SherlockDialogFragment {
	 WebView myWebView;
	 int num;

	 @Override
	 public void onCreate(Bundle icicle) {
	  super.onCreate(icicle);
	  // The arguments must hold an int under the key taken from the bundle_num string; if the key
	  // is missing, Bundle.getInt returns 0 and the first page is chosen.
	  this.num = this.getArguments().getInt(this.getResources().getString(R.string.bundle_num));
	  int style = STYLE_NO_TITLE;
	  int theme = 0;
	  this.setStyle(style,theme);
	 }

	 @Override
	 @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	  View v = inflater.inflate(R.layout.fragment_dialog, container, false);
	  this.myWebView = (WebView) v.findViewById(R.id.help_webview);
	  // Values 0 to 3 choose the about, help, author-details and hint pages; any other value loads
	  // no page.
	  if (this.num == 0) {
	   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_about_html_path));
	  } else if (this.num == 1) {
	   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_help_html_path));
	  } else if (this.num == 2) {
	   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_author_details_html_path));
	  } else if (this.num == 3) {
	   this.myWebView.loadUrl(this.getResources().getString(R.string.asset_helpfulhint_html_path));
	  }
	  // Pinch zoom is enabled. The on-screen zoom buttons are hidden only on API 11 and above,
	  // because setDisplayZoomControls does not exist on older versions.
	  this.myWebView.getSettings().setBuiltInZoomControls(true);
	  if (Build.VERSION.SDK_INT >= 11) {
	   this.myWebView.getSettings().setDisplayZoomControls(false);
	  }

	  this.myWebView.setBackgroundColor(this.getResources().getColor(R.color.text_color));
	  ((Button)v.findViewById(R.id.dialog_close_btn)).setOnClickListener(new DismissDialogClick(this));
	  // Back and outside taps do not close the dialog, so it closes only through the close button
	  // or the click listener on the root view.
	  this.getDialog().setCancelable(false);
	  this.getDialog().setCanceledOnTouchOutside(false);
	  v.setOnClickListener(new DialogDismissClickListener(this));
	  return v;
	 }
	}
}
