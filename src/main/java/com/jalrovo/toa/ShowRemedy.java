/*
 * Shows one remedy as an HTML page in a WebView, with a collapsible tree and a right-hand sliding
 * menu around it. onCreate finds the record whose id matches TheoryOfAcutes.lastClickedId, splits
 * its axis summary and relationship chart on "<br>", and builds htmlContent. The page comes from
 * the record's fields, or from fixed HTML blocks for a few remedy numbers and one name/level pair,
 * with font colour, size and face from activeSettings throughout. Once the page is loaded the text
 * fields are cleared, but remedyNo and isFavourite stay for the favourite menu items, which write
 * Fav_Indicator through remedyDatabase and refresh the options menu. Search intents, at creation
 * or later, are forwarded to SearchRemedy_activity, and the activity finishes on pause and
 * replaces itself on restart unless backPressed is set.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.SplashScreen.activeSettings;
import static com.jalrovo.toa.SplashScreen.debugEnabled;
import static com.jalrovo.toa.SplashScreen.settingsList;
import static com.jalrovo.toa.TheoryOfAcutes.remedyDatabase;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.jalrovo.treeview.TreeModel;
import com.jalrovo.treeview.TreeNodeInfo;
import com.jalrovo.treeview.TreeNodeLoader;
import com.jalrovo.treeview.TreeState;
import com.jalrovo.treeview.TreeViewList;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/*
*
* This Activity shows actual remedy data.
* Uses WebView to show the info. */
@SuppressLint("NewApi")
public class ShowRemedy extends MainActivity {

	/**
	 * Log tag for the tree dump written in onCreate; onDestroy sets it to null.
	 */
	private static String TAG = ShowRemedy.class.getSimpleName();
	/**
	 * Static, so the application context stored here in onCreate stays reachable from other code
	 * after this activity is gone.
	 */
	static Context appContext;
	String pointersText;
	String otherIndicationsText;
	String axisText;
	String axisSummary;
	/**
	 * Besides the page heading, the name (with remedyLevel4) picks the Nux Vomica branch, and it
	 * fills the first cell of the relationship chart row.
	 */
	String remedyName;
	String chartText;
	String extraNotes;
	/**
	 * Static handle opened in onCreate; in this class it is only read for debug printing.
	 */
	static IndexDatabase remedyMapDatabase;
	/**
	 * First set from TheoryOfAcutes.lastClickedId, then overwritten with the id of the loaded
	 * record. It picks which page branch builds the HTML and is the Remedy_No key for the
	 * favourite updates, so clearContentFields leaves it alone.
	 */
	int remedyNo;
	/**
	 * One set is handed to both tree adapters, so they share the same selection state.
	 */
	private Set	selectedIds	= new HashSet();
	private TreeState treeState = null;
	private TreeViewList treeView;
	private ColorRemedyAdapter treeAdapter;
	private ShowRemedyTreeAdapter expandableAdapter;
	private DisplayStyle3 displayMode;
	private boolean treeCollapsible;
	/**
	 * Compared with "Curses" together with the name "Nux Vomica" to pick the combined Nux Vomica
	 * page.
	 */
	String remedyLevel4;
	/**
	 * Static list, replaced by a new empty list each time onCreate builds the page, so it never
	 * carries entries from an earlier instance.
	 */
	public static ArrayList pendingRemedyList; // Pending Remedy List
	Boolean favouriteFlag = false;
	/**
	 * Copied from the record's favourite flag. onPrepareOptionsMenu shows exactly one of ic_fav
	 * and ic_add_to_fav from it, and toggleFavourite flips it after writing the database.
	 */
	Boolean isFavourite;
	/**
	 * Built as "Select * from Remedy where Remedy_No=" plus the clicked id, e.g. "...Remedy_No=30"
	 * for id 30.
	 */
	String remedyQuery;
	/**
	 * Filled from axisSummary split on "<br>": part 1 goes in the left cell under the triangle
	 * image, part 2 is the centred line above it, part 3 goes in the right cell.
	 */
	String axisPart1, axisPart2, axisPart3;
	/**
	 * First and second pieces of the chart text, shown under the HOT and CHILLY headings of the
	 * relationship table.
	 */
	String chartPart1, chartPart2;
	String[] axisParts, chartParts;
	/**
	 * Starts as "" so the branches that build with += begin from an empty page; the fixed-page
	 * branches assign it outright.
	 */
	String htmlContent = "";
	SlidingMenu slidingMenu;
	/**
	 * These buffers hold the fixed HTML blocks that are chained together for the special remedy
	 * numbers; each is created only in its own branch.
	 */
	StringBuffer relationChartHtml;
	StringBuffer thirstlessHtml;
	StringBuffer dhtHtml;
	StringBuffer businessHtml;
	StringBuffer nuxVomicaHtml;
	StringBuffer opiumHtml;
	StringBuffer opiumNoChangeHtml;

	/**
	 * Walks the view tree below unbindview. It clears each background drawable's callback so the
	 * drawable no longer points back at its view, recurses into the children, then removes them
	 * from their parent. AdapterView is left out because its removeAllViews throws
	 * UnsupportedOperationException; its own background callback is still cleared, but its
	 * children are not visited.
	 */
	private void recursivelyUnbind(View unbindview) {
		if (unbindview.getBackground() != null) {
			unbindview.getBackground().setCallback(null);
		}
		if (!(unbindview instanceof AdapterView)
				&& unbindview instanceof ViewGroup) {
			final ViewGroup viewgroup = (ViewGroup) unbindview;
			for (int i = 0; i < viewgroup.getChildCount(); i++) {
				recursivelyUnbind(viewgroup.getChildAt(i));
			}
			viewgroup.removeAllViews();
		}
	}

	// *******************************************************************************************************************
	private void clearContentFields() {
		// Runs right after the WebView has received htmlContent, so the page no longer needs these
		// strings and buffers. remedyNo and isFavourite are not cleared because the favourite menu
		// items still read them.
		pointersText = null;
		otherIndicationsText = null;
		axisText = null;
		axisSummary = null;
		remedyName = null;
		chartText = null;
		extraNotes = null;
		remedyLevel4 = null;
		businessHtml = null;
		dhtHtml = null;
		nuxVomicaHtml = null;
		opiumNoChangeHtml = null;
		axisPart1 = null;
		axisPart2 = null;
		axisPart3 = null;
		chartPart1 = null;
		chartPart2 = null;
		axisParts = null;
		chartParts = null;
		thirstlessHtml = null;
		relationChartHtml = null;
		htmlContent = null;
		opiumHtml = null;
	}

	/**
	 * Set by the id scan in onCreate; when false, the page, tree and menu setup are all skipped.
	 */
	Boolean remedyFound;
	/**
	 * The page view from R.id.RemedyWeb; onDestroy destroys it after the layout has been unbound.
	 */
	WebView remedyWeb; // Webview variable

	/**
	 * The id from AdapterContextMenuInfo is the tree node id. Each of the three tree items maps to
	 * one TreeModel call on that node and reports the event as handled; any other item goes to the
	 * superclass.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item
				.getMenuInfo();
		boolean handled = false;
		long id = info.id;
		if (item.getItemId() == R.id.context_menu_collapse) {
			treeState.collapseChildren(id);
			handled = true;
		} else if (item.getItemId() == R.id.context_menu_expand_all) {
			treeState.expandEverythingBelow(id);
			handled = true;
		} else if (item.getItemId() == R.id.context_menu_expand_item) {
			treeState.expandDirectChildren(id);
			handled = true;
		} else {
			handled = super.onContextItemSelected(item);
		}
		return handled;
	}

	/**
	 * The lint warning is suppressed because JavaScript is switched on for remedyWeb once the page
	 * has been built.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Everything after the superclass call sits in one try block, so an exception anywhere in
		// page building or setup ends in the crash dialog instead of closing the app.
		super.onCreate(savedInstanceState);
		try {
			// Hides the status bar; this is set before setContentView so the layout is laid out at
			// full-screen size.
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_shoew_remedy); // Sets
															// Layout
			remedyWeb = (WebView) findViewById(R.id.RemedyWeb); // Assign web
																// control
																// RemedyWeb
			TheoryOfAcutes.openActivities.add(this);
			// The home button shows the menu icon; onOptionsItemSelected turns a tap on it into a
			// sliding-menu toggle.
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setIcon(
					getResources().getDrawable(R.drawable.ic_menu));
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(false);

			// The application context is stored instead of this activity, so the static field does
			// not keep this screen alive.
			appContext = getApplicationContext();
			// Settings are loaded only when no other screen has set them. The first of the first
			// two rows that has getActive() set becomes active. If the first row is not enabled,
			// a second row must exist; otherwise get(1) throws and the crash dialog is shown. If
			// neither row is enabled, activeSettings stays null and building the page fails.
			if (activeSettings == null) {
				try {
					settingsList = new SettingsDatabase(this).getSettings();
					if (((Settings) settingsList.get(0)).getActive()) {
						activeSettings = (Settings) settingsList.get(0);
					} else if (((Settings) settingsList.get(1)).getActive()) {
						activeSettings = (Settings) settingsList.get(1);
					}
				} catch (Exception e) {
					new CrashReporter(this, e).showCrashDialog();
				}
			}
			// Linear scan for the record whose id equals lastClickedId. Each miss resets the flag
			// and a hit breaks out, so the flag is true only if some id matched; an empty list
			// leaves it false.
			remedyFound = false;
			try {

				ArrayList<RemedyRecord> remedyList = remedyDatabase
						.getAllRemedies();

				int i;
				for (i = 0; i < remedyList.size(); i++) {
					if (TheoryOfAcutes.lastClickedId != remedyList
							.get(i).id) {
						remedyFound = false;
					} else {
						remedyFound = true;
						if (debugEnabled)
							System.out.println("Found Remedy "
									+ remedyList.get(i).id);
						break;
					}
				}
				// finish() only asks for the activity to close. onCreate keeps running, and since
				// remedyFound is false everything that builds the page and the tree below is
				// skipped.
				if (!remedyFound) {
					finish();
				}
			} catch (Exception e) {
				new CrashReporter(this, e).showCrashDialog();
			}
			// Empty defaults stand in until the record is read, so if getRemedy throws before any
			// field is set, the "NA" comparisons below run on "" instead of null.
			pointersText = "";
			otherIndicationsText = "";
			axisText = "";
			axisSummary = "";
			remedyName = "";
			chartText = "";
			extraNotes = "";
			remedyLevel4 = "";
			axisPart1 = "";
			axisPart2 = "";
			axisPart3 = "";
			chartPart1 = "";
			chartPart2 = "";

			// Everything that builds the page, sets up the tree and opens the index database
			// depends on the remedy having been found.
			if (remedyFound) {
				if (debugEnabled)
					System.out.println("Show Remedy no"
							+ TheoryOfAcutes.lastClickedId);
				remedyNo = TheoryOfAcutes.lastClickedId;
				// The query is formed by string concatenation with the numeric id;
				// remedyDatabase.getRemedy turns it into a RemedyRecord.
				remedyQuery = "Select * from Remedy where Remedy_No="
						+ remedyNo;
				Intent homeIntent = new Intent(this, TheoryOfAcutes.class); // Go
																	// To
																	// Home
																	// page
				findViewById(R.id.BAckToHomefromremedy).setOnClickListener(
						new RestartActivityListener(this, homeIntent));
				try {
					// A failure here shows the crash dialog but does not stop onCreate, so the
					// page is still built from whatever fields were set before the exception.
					RemedyRecord remedy = remedyDatabase
							.getRemedy(remedyQuery);
					isFavourite = remedy.favourite;
					pointersText = remedy.pointers;
					remedyLevel4 = remedy.level4;
					otherIndicationsText = remedy.otherIndications;
					axisText = remedy.axis;
					remedyName = remedy.name;
					axisSummary = remedy.axisSummary;
					chartText = remedy.chart;
					extraNotes = remedy.extraNotes;
					// The record's own id replaces lastClickedId; the branch selection and the
					// favourite updates below use this value.
					remedyNo = remedy.id;
				} catch (Exception e) {
					new CrashReporter(this, e).showCrashDialog();
				}

				// The comparison ignores case, so "na" also skips the split; the parts then stay
				// "", and every triangle block checks axisSummary again before drawing.
				if (!axisSummary.equalsIgnoreCase("NA")) {
					if (debugEnabled)
						System.out.println("Axis is :: " + axisSummary);
					// Split without a limit drops trailing empty strings. For example
					// "Fever<br>Chill<br>Thirst" gives three parts, while "Fever<br>Chill" gives
					// two and leaves axisPart3 as "".
					axisParts = axisSummary.split("<br>");
					System.out.println("Size " + axisParts.length);
					axisPart1 = "";
					axisPart2 = "";
					axisPart3 = "";
					// Each length check keeps an index from going past the parts that exist; any
					// part that is missing stays "".
					if (axisParts.length > 0) {
						axisPart1 = axisParts[0];
					}
					if (axisParts.length > 1) {
						axisPart2 = axisParts[1];
					}
					if (axisParts.length > 2) {
						axisPart3 = axisParts[2];
					}
					// A single "-" stands for an empty slot, so it is blanked rather than shown as
					// a dash in the triangle cells.
					if (axisPart1.equals("-")) {
						axisPart1 = "";
					}
					if (axisPart2.equals("-")) {
						axisPart2 = "";
					}
					if (axisPart3.equals("-")) {
						axisPart3 = "";
					}
					if (axisPart1.equals("-") && axisPart2.equals("-")
							&& axisPart3.equals("-")) {
						axisSummary = "NA";
					}
					// If all three parts are "." (for example ".<br>.<br>."), the summary is
					// treated as "NA" and the triangle block is not drawn.
					if (axisPart1.equals(".") && axisPart2.equals(".")
							&& axisPart3.equals(".")) {
						axisSummary = "NA";
					}
				}
				if (debugEnabled)
					System.out.println(" chart  " + chartText);
				// Both chart parts are reset first, so an "NA" chart leaves them empty and the
				// record's raw text never reaches the table.
				chartPart1 = "";
				chartPart2 = "";
				if (!chartText.equalsIgnoreCase("NA")) {
					// The limit -1 keeps trailing empty strings. "Sulph, Puls<br>Ars" gives
					// chartPart1 "Sulph, Puls" (HOT column) and chartPart2 "Ars" (CHILLY column),
					// while "Sulph<br>" gives a chartPart2 of "". Index 0 always exists because
					// split returns at least one element.
					chartParts = chartText.split("<br>", -1);
					if (debugEnabled)
						System.out.println("part 1" + chartParts[0]);
					// A lone "." in either part becomes an empty cell. A "-" is not blanked here,
					// because the table conditions below check for it.
					if (chartParts[0].length() > 0) {
						chartPart1 = chartParts[0];
						if (chartPart1.equals(".")) {
							chartPart1 = "";
						}
					}
					// With no "<br>" in the text there is one part, so the whole chart text goes
					// in the HOT column and the CHILLY column stays empty.
					if (chartParts.length > 1) {
						chartPart2 = chartParts[1];
						if (chartPart2.equals(".")) {
							chartPart2 = "";
						}
					} else {
						chartPart2 = "";
					}
				}

				// Remedy numbers 30, 69 and 22 get pages made only from fixed text, with
				// activeSettings supplying the styling; no text from the database record is used.
				// The four blocks are all built first and then chained in an order that depends on
				// the number.
				if (remedyNo == 30 || remedyNo == 69 || remedyNo == 22) {
					dhtHtml = new StringBuffer();
					thirstlessHtml = new StringBuffer();
					businessHtml = new StringBuffer();
					relationChartHtml = new StringBuffer();

					// Fixed block headed 30.BRYONIA. Its outer body and the two side cells of the
					// triangle table take colour, size and face from activeSettings.
					dhtHtml.append("<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p><p style='text-align: center;'><strong><font size=\"4\"><u>30.BRYONIA</u></font></strong></p>"
							+

							"<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+HOT+THIRSTY (DHT)</strong></p>"
							+ "<p style='text-align: center;'>Dry, Business minded</p>"
							+ "<p style='text-align: center; width: 100%'>"
							+ "<img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img>"
							+ "<table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
							+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >Motionless"
							+ "</td><td style='width: 20%;  text-align:center;' ><strong></strong>"

							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >>pressure</td></tr></tbody></table></p>"
							+ "<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+ "1) Dry, Business minded<br>" + "2) Motionless<br>"

							+ "3) > pressure<br>"
							+ "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p>"
							+

							"1) Dry mouth, tounge.<br>"
							+ "2) Dry, listless, irritable people <b>lying motionless,</b> dull but not sleeping.<br>"
							+

							"3) <b>Business</b> thoughts.<br>"
							+ "4) A/F anger, mortification.<br>"
							+ "5) <b>Diligent</b> conscientious.<br>"
							+ "6) Bodyache <b>>> pressure.</b><br>"
							+ "7) <b>< movement.</b><br>" + "8) Hard Stools."
							+ "</body>");

					// Fixed block headed 22.BRYONIA, styled the same way; here the middle triangle
					// cell also carries the settings font.
					thirstlessHtml
							.append("<body style='background-color:#FFFFFF; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ "; '><p style='text-align: center;'></p><p style='text-align: center;'><strong><font size=\"4\"><u>22.BRYONIA</u></font></strong></p><p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+HOT+THIRSTLESS (DHTL)</strong></p>"
									+ "<p style='text-align: center;'>Dry mouth, Thirstless  </p>"
									+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
									+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ " ' >Lies motionless"
									+ "</td><td style='width: 20%;  text-align:center; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ " '><strong></strong>"

									+ "</td><td style='width: 40%;  text-align:left; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ " ' >> Pressure</td></tr></tbody></table></p>"
									+ "<p><strong style='color:blue; font-size:medium;' >POINTERS TO REMEDY:</strong></p>"
									+ "1) Dry mouth yet thirsltess.<br>"

									+ "2) Lies motionless.<br>"
									+ "3) > Pressure.<br>"
									+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
									+

									"1) Dry mouth- thirstless; or thirst for large quantities at large intervals.<br>"
									+ "2) <b>Dry, listless,</b> irritable people lying or emotionless. <br>"
									+ "3) Dull but not sleepy.<br>"
									+ "4) Bodyache > pressure < movements.<br>"
									+ "5) Hard Stools.<br>"
									+ "6) <b>Business</b> thoughts.<br>"
									+ "7) A/F anger, mortification.<br>"
									+ "8) <b>Diligent/</b> Conscientious."
									+ "</body>");

					// Shared relationship chart table; it has no body tag of its own and is only
					// ever appended at the end of a chain.
					relationChartHtml
							.append("<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"
									+ "<tr ><td style='width: 33.33%' style='color:black' ><strong style='color:blue; font-size:medium;'  >REMEDY</strong></td><td style='width: 33.33%' style='color:black'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:black'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"
									+ "<br><tr><td style='width: 319px; font-size:medium;'>Bryonia</td style='text-align:left;' ><td>Nat-m, Carbo-veg, Puls, Sulph</td><td style='text-align:left;'> Alum, Rhus-tox, Ars, Hyos, Phos, Sep, Sil , Bell</td></tr></tbody></table></p>");

					// Block headed 69.BRYONIA, holding just the heading and axis line; the other
					// two pages follow it in the 69 chain.
					businessHtml
							.append("<body style='background-color:#FFFFFF; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
									+

									"<p style='text-align: center;'><strong><font size=\"4\"><u>69.BRYONIA</u></font></strong></p>"

									+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + LOQUACITY + BUSINESS</strong></p>");

					// StringBuffer.append changes the buffer it is called on, so the inner append
					// fills thirstlessHtml before dhtHtml takes it. Only one of the three ifs
					// matches a given number, so each chain is built once: 30 gives dht,
					// thirstless, chart; 22 gives thirstless, dht, chart; 69 gives business,
					// thirstless, dht, chart.
					if (remedyNo == 30) {
						htmlContent = dhtHtml.append(
								thirstlessHtml.append(relationChartHtml))
								.toString();
					}
					if (remedyNo == 22) {
						htmlContent = thirstlessHtml.append(
								dhtHtml.append(relationChartHtml)).toString();
					}
					if (remedyNo == 69) {
						htmlContent = businessHtml.append(
								thirstlessHtml
										.append(dhtHtml
												.append(relationChartHtml)))
								.toString();
					}

				} else if (remedyName.equals("Nux Vomica")
						&& remedyLevel4.equals("Curses")) {
					// This branch is chosen by name and level4, not by number, and only when the
					// number is not 30, 69 or 22. It joins a short header block with two full
					// pages, headed 13 and 44.
					nuxVomicaHtml = new StringBuffer();
					nuxVomicaHtml
							.append("<body style='background-color:#FFFFFF; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
									+

									"<p style='text-align: center;'><strong><font size=\"4\"><u>77. NUX VOMICA</u></font></strong></p>"

									+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + LOQUACITY + CURSES</strong></p>");

					// Concatenating the StringBuffer with a String calls its toString, so the
					// header block comes first, followed by the full page headed 13.
					htmlContent = nuxVomicaHtml
							+ "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2; '></u></p>"
							+ "<p style='text-align: center;'><strong ><u>13.NUX VOMICA</u></strong></p>"
							+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :DULL+CHILLY+THIRSTY (DCT)</strong></p>"
							+ "<p style='text-align: center;'>Anger when obliged to answer or on being disturbed </p>"
							+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '>"
							+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " '> Anger from Light, Noise"
							+ "</td><td style='width: 20%;  text-align:center; color:#FFA500; font-size:1.5em; font-family: Sans Serif ' ><strong></strong>"

							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >Ineffectual urge for stool</td></tr></tbody></table></p>"
							+ "<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+ "1) <b>Anger</b> when obliged to <b>answer</b> or on being disturbed.<br>"
							+ "2) Anger <b>noise,</b> light<br>"

							+ "3) Ineffectual urge for stool<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
							+ "1) Anger on himself<br>"
							+ "2) Angry/irritable when disturbed or asked what he wants or if question is repeated twice.<br>"
							+

							"3) Irritable by T.V, light, children, noise.<br>"
							+ "4) A/F  <b>Antibiotics.</b><br>"
							+ "5) Stools-ineffectual urge<br>" + "</body>";

					// Adds the page headed 44, including its own fixed relationship chart row,
					// after the page headed 13.
					htmlContent = htmlContent
							+ "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2; '></u></p>"
							+ "<p style='text-align: center;'><strong ><u>44.Nux Vomica</u></strong></p>"
							+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :Mental restless/Anxiety + Chilly + Thirsty</strong></p>"
							+ "<p style='text-align: center;'> Irritable, cranky < when questioned</p>"
							+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '>"
							+ "<tbody><tr><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >< Light < Noise"
							+ "</td><td style='width: 20%;  text-align:center; color:#FFA500; font-size:1.5em; font-family: Sans Serif ' ><strong></strong>"

							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " '>Fastidious</td></tr></tbody></table></p>"
							+ "<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+ "1) Fastidious<br>"
							+ "2) Irritability, crankiness < questioned when<br>"
							+

							"3) < Light, Noise<br>"
							+ "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
							+

							"1) Quarrelsome, spiteful, malicious<br>"
							+ "2) A/F High living, stimulants, late hours, sedentary life<br>"
							+

							"3) H/O Allopathic medicines<br>"
							+ "4) Oversensitiveness to noise, light, strong odours, talking<br>"
							+ "5) Ineffectual urgings<br>"
							+ "<br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong>"
							+

							"<table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"

							+ "<tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td><td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"

							+ "<br><tr style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-family: "
							+ activeSettings.getFontFace()
							+ "' ><td style='width: 319px; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'>Nux Vomica</td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "' ><td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "' > Sulph, Mag-m, bry, Cactus, Carbo-veg, Colch, Lyc"
							+ "</td><td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'> Calc, ipecac, Kali-c, Sep, Ars, Phos, Bell, Rhus-tox, Hyos</td></tr></tbody></table></p>";

				} else if (remedyNo == 61) {
					// Page for number 61: a heading built from the number and the upper-cased
					// name, then the record's axis and extra notes, then a fixed LACHESIS heading
					// and axis, then the record's triangle, pointers, indications and chart. Here
					// the extra notes come before the fixed heading, whereas the general branch
					// puts them last.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'>"
							+

							"<u style='color:#230fd2; '></u></p>"

							+ "<p style='text-align: center;  '>"
							+ "<strong ><u>"
							+ remedyNo
							+ "."
							+ remedyName.toUpperCase() + "</u></strong></p>";

					// Each section is added only when its field is not "NA" in any case, so a
					// record can leave out any section.
					if (!axisText.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ "<strong style='color:blue; font-size:medium;'>AXIS :"
								+ axisText + "</strong></p>";
					}
					// The empty bold paragraph before the notes acts as a spacer; the notes
					// themselves are added as raw HTML.
					if (!extraNotes.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:black'></strong></p>"
								+ extraNotes;
					}
					// A second body block starts here, with the fixed 24. LACHESIS heading.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'>"
							+

							"<u style='color:#230fd2; '></u></p>"

							+ "<p style='text-align: center;  '>"
							+ "<strong ><u>24. LACHESIS</u></strong></p>";

					// The fixed axis line is always added, whatever the record's axis fields hold.
					htmlContent = htmlContent
							+

							"<p style='text-align: center;'>"
							+ "<strong style='color:blue; font-size:medium;'>AXIS : DULL+HOT+THIRSTLESS (DHTL)</strong></p>";

					// Triangle layout: axisPart2 is centred above the image, axisPart1 sits in the
					// right-aligned 40% cell, and axisPart3 in the left-aligned 40% cell, with an
					// empty 20% cell between them.
					if (!axisSummary.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ axisPart2
								+

								"</p><p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '>"
								+

								"<tbody><tr><td style='width: 40%;  text-align:right; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' >"
								+ axisPart1
								+

								"</td><td style='width: 20%;  text-align:center; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' ><strong></strong>"

								+ "</td><td style='width: 40%;  text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' "
								+ " >"
								+ axisPart3
								+ "</td></tr></tbody></table>";
					}
					// The closing p tag at the start ends the paragraph opened for the triangle;
					// the pointers text follows as raw HTML.
					if (!pointersText.equalsIgnoreCase("NA")) {
						htmlContent += "</p><p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
								+ pointersText;
					}
					if (!otherIndicationsText.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
								+ otherIndicationsText;
					}
					// The chart is added when the text is not "NA" and at least one part is
					// something other than "-". "-<br>-" draws no table, while "Sulph<br>-" draws
					// one with "-" in the CHILLY column.
					if ((!chartText.equalsIgnoreCase("NA") && (!chartPart1
							.equals("-") || !chartPart2.equals("-")))) {
						htmlContent += "<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"
								+

								"<tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td><td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"

								+ "<br><tr style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-family: "
								+ activeSettings.getFontFace()
								+ "' ><td style='width: 319px; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ remedyName
								+

								"</td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "' >"
								+

								"<td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "' >"
								+ chartPart1
								+ "</td><td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ chartPart2
								+ "</td></tr></tbody></table></p>";
					}
					// Closes the page for 61; the body blocks opened earlier are not closed one by
					// one.
					htmlContent += "</body>";
				} else if (remedyNo == 58) {// Opium
					// Number 58 is built only from fixed text: a header block listing the traits,
					// followed by the full page headed 1.OPIUM with its own chart.
					opiumHtml = new StringBuffer();
					opiumHtml
							.append("<body style='background-color:#FFFFFF; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
									+

									"<p style='text-align: center;'><strong><font size=\"4\"><u>58.OPIUM</u></font></strong></p>"

									+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :VERBAL + SINGS  </strong>"
									+

									"<br><br><li><b>Singing</b></li>"
									+ "<li>Sleep - Over powering</li>"
									+

									"<li>Sleep- difficult to awaken or disturbed by <b>slightest</b> noise</li>"
									+

									"<li>No complaints- <b>contented</b></li>"
									+ "<li>Ailment from fright</li>"
									+ "<li>Hot</li>" + "</p>");

					// The StringBuffer is turned into a String by the concatenation, and the
					// result replaces htmlContent outright instead of appending to it.
					htmlContent = opiumHtml
							+ "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
							+

							"<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"
							+

							"<p style='text-align: center;'><strong style='color:blue; font-size:medium;' >AXIS : SLEEPY + HOT</strong></p>"
							+ "<p style='text-align: center;'>Sleep+++</p>"
							+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
							+

							"<tbody><tr><td style='width: 40%;  text-align:right; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >No Complaints Contended"
							+ "</td><td style='width: 20%;  text-align:center;' ><strong></strong>"

							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " "
							+ "' > Constipated</td></tr></tbody></table></p>"
							+
							"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+

							"1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"
							+ "2) Never complains. <br>"
							+ "3) Constipated. <br>"
							+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
							+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
							+ "2) Appears <b>contented</b>, complacent and has <b>no complaints</b> <br>"
							+ "3) Hot, thirsty or at times thirstless. <br>"
							+ "4) Stools- obstinate constipation. <br>"
							+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>"
							+ "<p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"
							+ "<tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td><td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"
							+

							"<br><tr style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ ";  font-family: "
							+ activeSettings.getFontFace()
							+ "' ><td style='width: 319px; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'>OPIUM"
							+ "</td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "' >"
							+

							"<td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'> Bry"
							+ "</td><td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'>Acon, Ant-t, Bell, Hyos, Nux-m,Nux-v</td></tr></tbody></table></p></body>";

				} else if (remedyNo == 79) {// Opium with no change

					// Number 79 chains three fixed parts: its own header, the page headed
					// 28.OPIUM, and then the page headed 1.OPIUM with the chart.
					opiumNoChangeHtml = new StringBuffer();
					opiumNoChangeHtml
							.append("<body style='background-color:#FFFFFF; color:"
									+ activeSettings.getFontColor()
									+ "; font-size:"
									+ activeSettings.getFontSize()
									+ "em; font-family: "
									+ activeSettings.getFontFace()
									+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
									+

									"<p style='text-align: center;'><strong><font size=\"4\"><u>79.OPIUM</u></font></strong></p>"

									+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS :NO CHANGE</strong></p>");

					// The 28 page's indication list is left without a closing body tag; the next
					// block opens another body straight after it.
					htmlContent = opiumNoChangeHtml
							+ "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
							+

							"<p style='text-align: center;'><strong><font size=\"4\"><u>28.OPIUM</u></font></strong></p>"

							+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : DULL+HOT+THIRSTLESS (DHTL)</strong></p>"
							+ "<p style='text-align: center;'>Sleep++</p>"
							+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
							+

							"<tbody><tr><td style='width: 40%;  text-align:right; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >Contended, Complaintless"
							+ "</td><td style='width: 20%;  text-align:center;' ><strong></strong>"

							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " "
							+ "' > Constipated</td></tr></tbody></table></p>"
							+ "<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+ "1) <b>sleep+++</b><br>"
							+ "2) <b>Contented and complainless</b> <br>"
							+ "3) Constipated <br>"
							+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
							+ "1) Sleepy, never complains. <br>"
							+ "2) Contended with himself or his condition but <b>irritated when disturbed</b>.<br>"
							+ "3) \tSLEEP: deep, long difficult to waken or sleep disturbed by slightest noise.<br>"
							+ "4) <b>Never anxious </b>about his condition.<br>";

					// Appends the 1.OPIUM page text, matching the 58 page except for the final
					// punctuation in one line, without a chart.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'><u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
							+ "<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"
							+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : SLEEPY + HOT</strong></p>"
							+ "<p style='text-align: center;'>Sleep+++</p>"
							+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
							+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " ' >No Complaints Contended"
							+ "</td><td style='width: 20%;  text-align:center;' ><strong></strong>"
							+ "</td><td style='width: 40%;  text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ " "
							+ "' > Constipated</td></tr></tbody></table></p>"
							+ "<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
							+ "1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"
							+ "2) Never complains. <br>"
							+ "3) Constipated. <br>"
							+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
							+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
							+ "2) Appears <b>contented</b>, complacent and has <b>no complaints.</b> <br>"
							+ "3) Hot, thirsty or at times thirstless. <br>"
							+ "4) Stools- obstinate constipation. <br>"
							+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>";

					// The chart comes last and closes the table, paragraph and body.
					htmlContent += "<p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"
							+ "<tr><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td>"
							+ "<td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td>"
							+ "<td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"
							+ "<br><tr style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-family: "
							+ activeSettings.getFontFace()
							+ "' ><td style='width: 319px; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'>"
							+ "OPIUM" + "</td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "' ><td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'> Bry"
							+ "</td><td style='\text-align:left; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "'>Acon, Ant-t, Bell, Hyos, Nux-m, Nux-v</td></tr>"
							+

							"</tbody></table></p></body>";

				}

				else if (remedyNo == 56) {
					// Number 56 follows the same layout as 61, but with a fixed 17. BELLADONNA
					// heading and a DULL+CHILLY+THIRSTY axis line.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '>"
							+ "<p style='text-align: center;'>"
							+ "<u style='color:#230fd2; '></u></p>"
							+ "<p style='text-align: center;  '>"
							+ "<strong ><u>"
							+ remedyNo
							+ "."
							+ remedyName.toUpperCase() + "</u></strong></p>";

					if (!axisText.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ "<strong style='color:blue; font-size:medium;'>AXIS :"
								+ axisText + "</strong></p>";
					}
					if (!extraNotes.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:black'></strong></p>"
								+ extraNotes;
					}
					// Second body block, opened after the record's axis and extra notes, with the
					// fixed heading.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'>"
							+

							"<u style='color:#230fd2; '></u></p>"
							+ "<p style='text-align: center;  '>"
							+ "<strong ><u>17. BELLADONNA</u></strong></p>";

					htmlContent = htmlContent
							+ "<p style='text-align: center;'>"
							+ "<strong style='color:blue; font-size:medium;'>AXIS : DULL+CHILLY+THIRSTY (DCT)</strong></p>";

					// Same triangle cells as the general page: axisPart2 as the caption, axisPart1
					// on the left, axisPart3 on the right.
					if (!axisSummary.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ axisPart2
								+

								"</p><p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '>"
								+

								"<tbody><tr><td style='width: 40%;  text-align:right; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' >"
								+ axisPart1
								+

								"</td><td style='width: 20%;  text-align:center; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' ><strong></strong>"

								+ "</td><td style='width: 40%;  text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' "
								+ " >"
								+ axisPart3
								+ "</td></tr></tbody></table>";
					}
					if (!pointersText.equalsIgnoreCase("NA")) {
						htmlContent += "</p><p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
								+ pointersText;
					}
					if (!otherIndicationsText.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
								+ otherIndicationsText;
					}
					// The chart is added when the text is not "NA" and at least one part is not
					// "-".
					if ((!chartText.equalsIgnoreCase("NA")) && (!chartPart1
							.equals("-") || !chartPart2.equals("-"))) {
						htmlContent += "<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody  >"
								+

								"<tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td><td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"

								+ "<br><tr style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-family: "
								+ activeSettings.getFontFace()
								+ "' ><td style='width: 319px; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ remedyName
								+

								"</td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "' >"
								+

								"<td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "' >"
								+ chartPart1
								+ "</td><td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ chartPart2
								+ "</td></tr></tbody></table></p>";
					}
					htmlContent += "</body>";
				} else {
					// General page for every other remedy: a heading like "12.NAME" (number and
					// upper-cased name), then axis text, triangle, pointers, other indications,
					// the 1.OPIUM block for number 28 only, the chart, and the extra notes last.
					htmlContent += "<body style='background-color:#FFFFFF; color:"
							+ activeSettings.getFontColor()
							+ "; font-size:"
							+ activeSettings.getFontSize()
							+ "em; font-family: "
							+ activeSettings.getFontFace()
							+ "; '><p style='text-align: center;'>"
							+

							"<u style='color:#230fd2; '></u></p>"

							+ "<p style='text-align: center;  '>"
							+ "<strong ><u>"
							+ remedyNo
							+ "."
							+ remedyName.toUpperCase() + "</u></strong></p>";

					// Sections whose field is "NA" in any case are left out, so sparse records
					// give shorter pages without empty headings.
					if (!axisText.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ "<strong style='color:blue; font-size:medium;'>AXIS :"
								+ axisText + "</strong></p>";
					}
					// The triangle uses the parts split earlier; if the summary was forced to "NA"
					// because every part was ".", this block is skipped.
					if (!axisSummary.equalsIgnoreCase("NA")) {
						htmlContent += "<p style='text-align: center;'>"
								+ axisPart2
								+

								"</p><p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;  '>"
								+

								"<tbody><tr><td style='width: 40%;  text-align:right; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' >"
								+ axisPart1
								+

								"</td><td style='width: 20%;  text-align:center; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' ><strong></strong>"

								+ "</td><td style='width: 40%;  text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' "
								+ " >"
								+ axisPart3
								+ "</td></tr></tbody></table>";
					}
					// Pointers and other indications are inserted as raw HTML straight after their
					// headings.
					if (!pointersText.equalsIgnoreCase("NA")) {
						htmlContent += "</p><p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
								+ pointersText;
					}
					if (!otherIndicationsText.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:blue; font-size:medium;'>OTHER INDICATIONS:</strong></p '>"
								+ otherIndicationsText;
					}
					// Only number 28 gets the fixed 1.OPIUM page; it sits after the record's
					// indications and before the chart.
					if (remedyNo == 28) {
						htmlContent += "<body style='background-color:#FFFFFF; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "; '><p style='text-align: center;'>"
								+ "<u style='color:#230fd2;'><b><font size=\"6\"></font></b></u></p>"
								+

								"<p style='text-align: center;'><strong><font size=\"4\"><u>1.OPIUM</u></font></strong></p>"

								+ "<p style='text-align: center;'><strong style='color:blue; font-size:medium;'>AXIS : SLEEPY + HOT</strong></p>"
								+ "<p style='text-align: center;'>Sleep+++</p>"
								+ "<p style='text-align: center; width: 100%'><img style='text-align: center;' src=\"file:///android_asset/triangle.png\"></img><table border='0' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'>"
								+ "<tbody><tr><td style='width: 40%;  text-align:right; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " ' >No Complaints Contended"
								+ "</td><td style='width: 20%;  text-align:center;' ><strong></strong>"

								+ "</td><td style='width: 40%;  text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ " "
								+ "' > Constipated</td></tr></tbody></table></p>"
								+
								"<p><strong style='color:blue; font-size:medium;'>POINTERS TO REMEDY:</strong></p>"
								+

								"1) Sleep-difficult to awaken or disturbed by slightest noise. <br>"
								+ "2) Never complains. <br>"
								+ "3) Constipated. <br>"
								+ "<p><strong style='color:blue; font-size:medium;' >OTHER INDICATIONS:</strong></p>"
								+ "1) Deep profound <b>slumber</b> during fever or alternatively awakened at slightest noise or knock at the door.  <br>"
								+ "2) Appears <b>contented</b>, complacent and has <b>no complaints</b> <br>"
								+ "3) Hot, thirsty or at times thirstless. <br>"
								+ "4) Stools- obstinate constipation. <br>"
								+ "5) When awake actions are <b>quick,</b> quick to move, turns the head, change the position etc (Unlike Helleborus or Nux Moschata.) <br>";
					}
					// The chart row here uses a plain closing td after the name cell, unlike the
					// fixed-number branches, with chartPart1 under HOT and chartPart2 under
					// CHILLY.
					if ((!chartText.equalsIgnoreCase("NA")) && (!chartPart1
							.equals("-") || !chartPart2.equals("-"))) {
						htmlContent += "<br><br><p><strong style='color:blue; font-size:medium;' >Remedy Relationship Chart:</strong><table border='1' cellpadding='1' cellspacing='1' style='width: 100%; text-align: center;'><tbody>"
								+

								"<tr ><td style='width: 33.33%' style='color:blue' ><strong style='color:blue; font-size:medium;'>REMEDY</strong></td><td style='width: 33.33%' style='color:blue'><strong style='color:red; font-size:medium;' >HOT</strong></td><td  style='width: 33.33%' style='color:blue'><strong style='color:blue; font-size:medium;' >CHILLY</strong></td></tr>"

								+ "<br><tr style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-family: "
								+ activeSettings.getFontFace()
								+ "' ><td style='width: 319px; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ remedyName
								+ "</td><td  style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "' >"
								+ chartPart1
								+ "</td><td style='\text-align:left; color:"
								+ activeSettings.getFontColor()
								+ "; font-size:"
								+ activeSettings.getFontSize()
								+ "em; font-family: "
								+ activeSettings.getFontFace()
								+ "'>"
								+ chartPart2
								+ "</td></tr></tbody></table></p>";
					}
					// In the general page the extra notes come after the chart, last of all the
					// sections.
					if (!extraNotes.equalsIgnoreCase("NA")) {
						htmlContent += "<p><strong style='color:black'></strong></p>"
								+ extraNotes;
					}
					// One closing body tag ends the general page, whichever sections were added.
					htmlContent += "</body>";
				}
				if (debugEnabled) {
					System.out.println(htmlContent);
				}
				remedyWeb.getSettings().setJavaScriptEnabled(true); // Enable
																	// Java
																	// Scripts
				remedyWeb.getSettings().setBuiltInZoomControls(true); // Add Zoom
																		// Controls
				remedyWeb.loadDataWithBaseURL(null, htmlContent, "text/html",
						"utf-8", null); // WebView loads HTML
				// Clearing is safe only after loadDataWithBaseURL has received htmlContent; moving
				// it earlier would hand the WebView null.
				clearContentFields();

				// Runs after the page is loaded. If the activity was started with ACTION_SEARCH,
				// it forwards the query and finishes.
				handleSearchIntent(getIntent()); // Handle Search Intent
				// Builds the tree model by passing each position of TheoryOfAcutes.treeLevels,
				// together with that entry, to the loader in order.
				treeState = new TreeModel();
				TreeNodeLoader nodeLoader = new TreeNodeLoader(treeState);
				for (int index = 0; index < TheoryOfAcutes.treeLevels.length; index++) {
					nodeLoader.sequentiallyAddNextNode(index, TheoryOfAcutes.treeLevels[index]);
				}

				Log.d(TAG, treeState.toString());
				// SIMPLE is fixed here, so the switch below always takes its first case.
				DisplayStyle3 displayStyle = DisplayStyle3.SIMPLE;

				// The sliding menu opens from the right, can be dragged from anywhere on the
				// screen, and takes its shadow width and offset from dimension resources; it is
				// attached to the window and filled with the main_demo layout.
				slidingMenu = new SlidingMenu(this);
				slidingMenu.setMode(SlidingMenu.RIGHT);
				slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
				slidingMenu
						.setBehindOffsetRes(R.dimen.slidingmenu_offset);
				slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
				slidingMenu.setMenu(R.layout.main_demo);

				// Both listeners get this activity so they can act on it when the menu opens or
				// closes.
				slidingMenu
						.setOnOpenedListener(new SlidingMenuOpenedListener(this));
				slidingMenu
						.setOnClosedListener(new SlidingMenuClosedListener(this));

				// The view must come from the layout set above, otherwise findViewById returns
				// null and setAdapter throws into the outer catch.
				treeView = (TreeViewList) findViewById(R.id.mainTreeView);
				treeAdapter = new ColorRemedyAdapter(this, selectedIds,
						treeState);
				expandableAdapter = new ShowRemedyTreeAdapter(this,
						selectedIds, treeState);
				displayMode = displayStyle;
				// Every case installs the same ColorRemedyAdapter, so the display style does not
				// change what the tree shows.
				switch (displayMode) {
				case SIMPLE:
					treeView.setAdapter(treeAdapter);
					break;
				case FANCY:
					treeView.setAdapter(treeAdapter);
					break;
				default:
					treeView.setAdapter(treeAdapter);

				}
				treeCollapsible = true;
				treeView.setCollapsible(treeCollapsible);

				// Collapsing from the root means the tree starts with only its top level visible.
				treeState.collapseChildren(null);
				// Registering the tree is what sends long presses to onCreateContextMenu and menu
				// picks to onContextItemSelected.
				registerForContextMenu(treeView);
				// A new empty list replaces whatever the static field held before, so its size
				// printed below is always zero.
				pendingRemedyList = new ArrayList();
				try {

					// The debug prints run the same RemedyMap query twice, once for the first and
					// once for the second value of the result.
					remedyMapDatabase = new IndexDatabase(this);
					if (debugEnabled)
						System.out.println("Case Id"
								+ remedyMapDatabase.queryIndex("select * from RemedyMap where caseId=9").first);
					if (debugEnabled)
						System.out.println("Remedy Id"
								+ remedyMapDatabase.queryIndex("select * from RemedyMap where caseId=9").second);
					if (debugEnabled)
						System.out.println("Size " + pendingRemedyList.size());

				} catch (Exception e) {
					new CrashReporter(this, e).showCrashDialog();
				}
			}

		} catch (Exception e) {
			// Any exception not caught by the inner try blocks, for example from a null
			// activeSettings while building the page, ends in the crash dialog.
			new CrashReporter(this, e).showCrashDialog();
		}
	}

	/**
	 * The menu is inflated first so its items can be found. A node with children that is expanded
	 * shows only Collapse; a collapsed one hides only Collapse; a leaf hides all three tree items.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
		long id = info.id;
		TreeNodeInfo nodeInfo = treeState.getNodeInfo(id);
		this.getMenuInflater().inflate(R.menu.context_menu, menu);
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
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Inflates the action bar menu; onPrepareOptionsMenu then shows one of the two favourite icons
	 * depending on isFavourite.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.shoew_remedy, menu);

		return true;
	}

	/**
	 * Fields are set to null after the superclass call. The layout tree under RemedyWeblayout is
	 * unbound before the WebView is destroyed, so the WebView has already been removed from its
	 * parent when destroy runs.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		treeState = null;
		treeView = null;
		treeAdapter = null;
		expandableAdapter = null;
		if (debugEnabled)
			System.out.println("Destroy Show Remedy Activity");
		pointersText = null;
		otherIndicationsText = null;
		axisText = null;
		axisSummary = null;
		remedyName = null;
		chartText = null;
		extraNotes = null;
		selectedIds = null;
		TAG = null;
		treeView = null;
		treeState = null;
		treeAdapter = null;
		expandableAdapter = null;
		displayMode = null;
		remedyLevel4 = null;

		pendingRemedyList = null;
		favouriteFlag = null;
		isFavourite = null;
		remedyQuery = null;

		slidingMenu = null;
		// Starts at the root layout so the WebView and every other view below it are detached.
		recursivelyUnbind(findViewById(R.id.RemedyWeblayout));
		System.gc();
		// The null check covers the case where onCreate stopped before remedyWeb was assigned.
		if (remedyWeb != null) {

			remedyWeb.destroy();
			remedyWeb = null;
		}
	}

	/**
	 * Used when the activity is already running and gets a new intent. The intent is stored with
	 * setIntent so later getIntent calls see it, then any search action is forwarded.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent); // Set Intent
		handleSearchIntent(intent); // Catch Search Intent
	}

	/**
	 * Always returns true, so no item is passed on to the superclass. The two favourite items both
	 * call toggleFavourite and then force a menu rebuild so the icon swap shows.
	 */
	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		// ic_add_to_fav is checked in its own if, and the else-if chain below starts at ic_fav, so
		// an add tap does not match any later branch.
		if (item.getItemId() == R.id.ic_add_to_fav) {
			if (debugEnabled)
				System.out.println("Add to fav" + remedyNo);
			try {
				toggleFavourite(remedyNo);
			} catch (Exception e) {
				new CrashReporter(this, e).showCrashDialog();
			}
			// invalidateOptionsMenu exists from Honeycomb on; older devices use the
			// ActionBarSherlock supportInvalidateOptionsMenu. Either way onPrepareOptionsMenu runs
			// again.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				invalidateOptionsMenu();
			} else {

				supportInvalidateOptionsMenu();

			}
		}
		if (item.getItemId() == R.id.ic_fav) {
			if (debugEnabled)
				System.out.println("Add to fav" + remedyNo);
			try {
				toggleFavourite(remedyNo);
			} catch (Exception e) {
				new CrashReporter(this, e).showCrashDialog();
			}
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				invalidateOptionsMenu();
			} else {

				supportInvalidateOptionsMenu();

			}
		} else if (item.getItemId() == android.R.id.home) {

			// The home button shows a short toast and toggles the sliding menu returned by
			// getSlidingMenu; the quick-view item below toggles the slidingMenu field instead.
			Toast.makeText(getApplicationContext(), "Menu", Toast.LENGTH_SHORT)
					.show();
			getSlidingMenu().toggle();
		} else if (item.getItemId() == R.id.addRemedyfav) {

			Intent i1 = new Intent(this, SelectPath.class);
			startActivity(i1);
		} else if (item.getItemId() == R.id.ModifyRemedyfav) {
			Intent i1 = new Intent(this, ModifyRemedy.class);
			startActivity(i1);
		} else if (item.getItemId() == R.id.DeleteRemedyfav) {
			Intent i1 = new Intent(this, DeleteRemedy.class);
			startActivity(i1);
		} else if (item.getItemId() == R.id.ic_Rseacrh) {
			// The menu is invalidated first, then onSearchRequested opens the search UI with this
			// class's extra data.
			supportInvalidateOptionsMenu();
			onSearchRequested();
		} else if (item.getItemId() == R.id.patientNoteremedy) {
			Intent i = new Intent(this, PatientDetailsList.class);
			startActivity(i);
		} else if (item.getItemId() == R.id.Personnalremedy) {
			Intent i = new Intent(this, PersonalNotesActivity.class);
			startActivity(i);
		} else if (item.getItemId() == R.id.ic_quickviewfav) {
			slidingMenu.toggle();
		}
		return true;
	}

	/**
	 * Whenever the activity leaves the foreground it finishes, so it does not stay in the back
	 * stack; the next visit builds a new instance from lastClickedId.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

	/**
	 * Both favourite items must exist in R.menu.shoew_remedy, since findItem would return null.
	 * Exactly one of them is visible, taken from isFavourite.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		menu.findItem(R.id.ic_fav).setVisible(isFavourite);
		menu.findItem(R.id.ic_add_to_fav).setVisible(!isFavourite);
		return true;
	}

	/**
	 * Unless backPressed is set, the activity replaces itself with a new ShowRemedy, which reloads
	 * the page from lastClickedId. If backPressed is set it only clears the flag, so the next
	 * restart will reload again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (!backPressed) {
			finish();
			Intent i = new Intent(this, ShowRemedy.class);
			startActivity(i);
		} else {
			backPressed = false;
		}
	}

	// ******************************Toggle
	// Favourite*****************************************************************************
	private void toggleFavourite(int remedyNo) {
		// Flips the Remedy table's Fav_Indicator between 1 and 0 for the given number, based on
		// the in-memory isFavourite, and then updates isFavourite to match. The caller must
		// invalidate the options menu afterwards so the icon shown follows the new value.
		if (debugEnabled)
			System.out.println("FavIndi" + favouriteFlag);
		// Not a favourite yet, so the flag is written as 1; the else branch writes 0. Each write
		// runs as a complete UPDATE through remedyDatabase.execute.
		if (!isFavourite) {
			String query = "UPDATE Remedy SET Fav_Indicator=1 WHERE  Remedy_No="
					+ remedyNo;
			if (debugEnabled)
				System.out.println("" + query);
			remedyDatabase.execute(query);
			Toast.makeText(getApplicationContext(),
					"Added to Favourite List", Toast.LENGTH_LONG).show();

			// Updated only after execute returns; if execute throws, the caller shows the crash
			// dialog and the flag keeps its old value.
			isFavourite = true;

		} else {

			String query = "UPDATE Remedy SET Fav_Indicator=0 WHERE  Remedy_No="
					+ remedyNo;
			if (debugEnabled)
				System.out.println("" + query);
			remedyDatabase.execute(query);
			isFavourite = false;

			Toast.makeText(getApplicationContext(),
					"Removed from Favourite List", Toast.LENGTH_LONG).show();
		}
	}

	// ***********************************************************************************************
	// Handle Search Intent begins here
	private void handleSearchIntent(Intent intent) {
		// Acts only on ACTION_SEARCH intents and ignores every other intent.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			Intent searchIntent = new Intent(this, SearchRemedy_activity.class);
			// The content root is disabled before the query is handed on.
			getWindow().getDecorView().findViewById(android.R.id.content)
					.setEnabled(false);
			String query = intent
					.getStringExtra(SearchManager.QUERY);
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
					this, SuggestionProvider.AUTHORITY, SuggestionProvider.DATABASE_MODE_QUERIES);
			// Stores the query in the recent-suggestion list of SuggestionProvider, with no second
			// display line.
			suggestions.saveRecentQuery(query, null);
			searchIntent.putExtra("query", query);
			searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(searchIntent, 0);
			// The query is passed on under the "query" extra with CLEAR_TOP; finishing here lets
			// the search screen take this activity's place.
			finish();
		}
	}

	// *****************************Handle Search Intent
	// Ends**************************************************************

	@Override
	public boolean onSearchRequested() {
		// Opens the search UI with no starting text and no text selected, as an app-local search,
		// not a global one. The bundle under "extra" is handed to the search as app data.
		Bundle appDataBundle = new Bundle();
		String arbitraryData = "exttra info";
		appDataBundle.putString("extra", arbitraryData);
		startSearch(null, false, appDataBundle, false);
		return true;
	}
}
