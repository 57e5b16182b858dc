/*
 * Runs the custom settings screen and also builds standalone HTML reports of a personal note or a
 * patient record. initViews, called from onCreate, fills three spinners and three check boxes from
 * SplashScreen.activeSettings, turning the stored size scale and hex colour back into spinner
 * labels, and attaches the export, restore-defaults and clear-list listeners. refreshSettings
 * re-reads the active entry from SplashScreen.settingsList and pushes it into the same controls,
 * so it relies on initViews having created them. onBackPressed compares the controls with the
 * active settings and either opens a save-or-discard dialog or finishes with a result intent.
 * fontSizeScale and fontColorHex convert labels into stored values, and the two report builders
 * read the notes, patients and followups lists by position.
 */
package com.jalrovo.toa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Extends SherlockActivity, so the action bar is reached through getSupportActionBar and the
 * options menu through getSupportMenuInflater.
 */
public class SettingsActivity extends SherlockActivity {

	/**
	 * Static, so it is shared by every instance of this screen; initViews assigns a new
	 * SettingsDatabase to it each time it runs, and onDestroy sets it back to null.
	 */
	static SettingsDatabase settingsStore = null;
	/**
	 * Adapters over the label lists read from resources; getPosition on an adapter turns a label
	 * into a spinner index and returns -1 for a label that is not in the list.
	 */
	ArrayAdapter fontTypeAdapter, fontSizeAdapter, fontColorAdapter;
	Spinner fontTypeSpinner = null, fontSizeSpinner = null, fontColorSpinner = null;
	CheckBox tooltipCheckBox = null, chartCheckBox = null, manualCheckBox = null;
	TextView restoreDefaultsText = null, clearFavouritesText = null, clearSearchHistoryText = null;
	/**
	 * Set by the field initializer, which runs in the constructor before onCreate, so it is this
	 * activity; initViews uses it to read the string arrays.
	 */
	Context context = SettingsActivity.this;
	
	/**
	 * Sent back to the caller under the is_fav_clear extra when onBackPressed finishes the screen;
	 * it starts false.
	 */
	Boolean favClearedFlag = false;
	PatientDatabase patientDatabase;
	NoteDatabase noteDatabase;
	FollowUpDatabase followUpDatabase;
	/**
	 * Static list of PatientNoteRecord entries that buildPatientReport prints as the follow-up
	 * table; when it is null or empty that section is left out.
	 */
	static ArrayList followups;
	/**
	 * Holds NoteDraft entries; buildNoteReport casts the entry at its position to NoteDraft and
	 * reads its title, date and body.
	 */
	ArrayList notes;
	Button expPatientButton,expPersonalButton;
	
	Boolean extraFlag = false;
    /**
     * When true, onBackPressed adds isHome=true to the result intent; when false that extra is
     * left out entirely.
     */
    Boolean homeFlag = false;
    /**
     * Labels from the fonttype, fontsize and fontcolor string arrays; refreshSettings walks
     * fontSizes and fontColors to find the label whose mapped value equals the active setting.
     */
    List fontTypes = null, fontSizes = null, fontColors = null;
    /**
     * These hold labels, not stored values: onBackPressed compares them with the selected spinner
     * items, so they have to be set before back is handled.
     */
    String selectedFontSize = null, selectedFontColor = null;
    
	
	/**
	 * Builds the screen and loads the current settings into it. It reads
	 * SplashScreen.activeSettings throughout, so that object has to be set before this screen
	 * opens; onCreate wraps the call so any exception here shows the crash dialog.
	 */
	final void initViews() {

		setContentView(R.layout.settings);
		Window window = getWindow();
		// Full-screen flag hides the status bar for this window only.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Registers this activity in the shared openActivities collection; onDestroy removes it
		// again.
		TheoryOfAcutes.openActivities.add(this);
		
		// Shows the up affordance on the action bar icon; pressing it arrives in
		// onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_settingmenu);
    	getSupportActionBar().setTitle("Custom Settings");
		
		// Arrays.asList returns fixed-size lists over the resource arrays; here they only feed the
		// adapters and the label lookups.
		fontTypes = Arrays.asList(context.getResources().getStringArray(R.array.fonttype));
		fontSizes = Arrays.asList(context.getResources().getStringArray(R.array.fontsize));
		fontColors = Arrays.asList(context.getResources().getStringArray(R.array.fontcolor));
		

        // The version name and the settings store share one try, so if the package lookup throws,
        // the store is not created; either failure shows the crash dialog and setup carries on
        // with the views below.
        try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
			settingsStore = new SettingsDatabase(SettingsActivity.this);
		} catch (Exception e) {
			CrashReporter crash = new CrashReporter(this,e);
			crash.showCrashDialog();
			}
        
        // The five sizes are the values fontSizeScale returns, so a size saved from this
        // screen maps back to its label here. All five are exact binary fractions (0.875 is 7/8),
        // so exact comparison holds for values produced by fontSizeScale. A new size has to be
        // added both here and in fontSizeScale.
        if (Double.compare(SplashScreen.activeSettings.getFontSize(), 0.75) == 0) {
        	selectedFontSize = "Tiny";
        } else if (Double.compare(SplashScreen.activeSettings.getFontSize(), 0.875) == 0) {
        	selectedFontSize = "Small";
        } else if (Double.compare(SplashScreen.activeSettings.getFontSize(), 1.0) == 0) {
        	selectedFontSize = "Normal";
        } else if (Double.compare(SplashScreen.activeSettings.getFontSize(), 1.125) == 0) {
        	selectedFontSize = "Large";
        } else if (Double.compare(SplashScreen.activeSettings.getFontSize(), 1.5) == 0) {
        	selectedFontSize = "Huge";
        }
        
        // Reverse of fontColorHex; String.equals is case-sensitive, so only these exact upper-case
        // hex forms map to a label.
        if (SplashScreen.activeSettings.getFontColor().equals("#000000")) {
        	selectedFontColor = "Black";
        } else if (SplashScreen.activeSettings.getFontColor().equals("#FF0000")) {
        	selectedFontColor = "Red";
        } else if (SplashScreen.activeSettings.getFontColor().equals("#FFA500")) {
        	selectedFontColor = "Orange";
        } else if (SplashScreen.activeSettings.getFontColor().equals("#FFFF00")) {
        	selectedFontColor = "Yellow";
        } else if (SplashScreen.activeSettings.getFontColor().equals("#008000")) {
        	selectedFontColor = "Green";
        } else if (SplashScreen.activeSettings.getFontColor().equals("#800080")) {
        	// This label has to match both the FontColor constant name that fontColorHex passes to
        	// valueOf and the entry in the fontcolor array, or getPosition will not find it.
        	selectedFontColor = "Voilet";
        }
        
		// Each spinner uses the spinner_txtview layout for its closed view and the platform simple
		// dropdown item for the open list.
		fontTypeSpinner = (Spinner) findViewById(R.id.fonttype_spinner);

		fontTypeAdapter = new ArrayAdapter(this, R.layout.spinner_txtview, fontTypes);
		fontTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontTypeSpinner.setAdapter(fontTypeAdapter);
		
		// The font face is stored as the label itself, so it selects its spinner position directly
		// with no mapping step.
		fontTypeSpinner.setSelection(fontTypeAdapter.getPosition(SplashScreen.activeSettings.getFontFace()));
		
		expPatientButton = (Button) findViewById(R.id.exp_Patient);
		expPersonalButton = (Button) findViewById(R.id.exp_Personal);

		fontSizeSpinner = (Spinner) findViewById(R.id.fontsize_spinner);

		fontSizeAdapter = new ArrayAdapter(this, R.layout.spinner_txtview, fontSizes);
		fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontSizeSpinner.setAdapter(fontSizeAdapter);
		
		// selectedFontSize comes from the size mapping above, so that mapping has to run
		// before this selection.
		fontSizeSpinner.setSelection(fontSizeAdapter.getPosition(selectedFontSize));
		

		fontColorSpinner = (Spinner) findViewById(R.id.fontcolor_spinner);

		fontColorAdapter = new ArrayAdapter(this, R.layout.spinner_txtview, fontColors);
		fontColorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fontColorSpinner.setAdapter(fontColorAdapter);
		
		// selectedFontColor comes from the colour mapping above, which therefore has to run before
		// this selection.
		fontColorSpinner.setSelection(fontColorAdapter.getPosition(selectedFontColor));
		

		tooltipCheckBox = (CheckBox)findViewById(R.id.showtooltip_checkbx);
		// The getters return Boolean objects, which setChecked unboxes.
		tooltipCheckBox.setChecked(SplashScreen.activeSettings.getToolTipEnabled());
		chartCheckBox = (CheckBox)findViewById(R.id.showchart_checkbx);
		chartCheckBox.setChecked(SplashScreen.activeSettings.getFlowChartEnabled());
		manualCheckBox = (CheckBox)findViewById(R.id.showmaunal_checkbx);
		manualCheckBox.setChecked(SplashScreen.activeSettings.getUserManualEnabled());

		// These three text views act as commands rather than settings; calling setOnClickListener
		// on them below also makes them clickable.
		restoreDefaultsText = (TextView)findViewById(R.id.restoredflt_txtview);
		clearFavouritesText = (TextView)findViewById(R.id.clearfavlist_txtview);
		clearSearchHistoryText = (TextView)findViewById(R.id.clearsearchhistory_txtview);
		ArrayList list = null;
		try {
			// Favourites are remedies with Fav_Indicator=1; the clear-favourites entry is enabled
			// only when the query returns at least one row, and a disabled view delivers no clicks
			// to its listener.
			list = TheoryOfAcutes.remedyDatabase.queryRemedies("Select * from Remedy where Fav_Indicator=1");
			} catch (Exception e) {
				e.printStackTrace();
			}
		if (list.size() == 0) 
			clearFavouritesText.setEnabled(false);
		else
			clearFavouritesText.setEnabled(true);
		
		// Each export button's listener is constructed with this activity, the same object whose
		// buildNoteReport and buildPatientReport read the notes, patients and followups lists.
		expPatientButton.setOnClickListener(new SharePatientNotesListener(this));
		expPersonalButton.setOnClickListener(new SharePersonalNotesListener(this));
		
		restoreDefaultsText.setOnClickListener(new DefaultSettingsListener(this));
		clearFavouritesText.setOnClickListener(new FavClearAllListener(this));
		clearSearchHistoryText.setOnClickListener(new SearchHistoryClearListener(this));

}
	
	
	/**
	 * Version name of the installed package, filled in by initViews; it stays null if the package
	 * lookup throws.
	 */
	String appVersion = null;
	
	/**
	 * Makes the flagged entry the active settings and shows it in the controls set up by
	 * initViews, with the same label mapping (fontSizeScale and fontColorHex reversed).
	 */
	final void refreshSettings() {
		// Only the first two entries are checked, the first winning; if neither is flagged active,
		// activeSettings keeps whatever it held before.
		if (SplashScreen.settingsList.get(0).getActive())
			SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
		else if (SplashScreen.settingsList.get(1).getActive())
			SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
		// Tries each size label through fontSizeScale and keeps the one whose scale equals the
		// stored size, e.g. a stored 1.125 matches only Large; with no match selectedFontSize
		// keeps its previous label. Every label must be a FontSize constant name, since valueOf
		// throws for any other.
		for (Object size : fontSizes)
			if (Double.compare(SplashScreen.activeSettings.getFontSize(), fontSizeScale(size.toString())) == 0)
				selectedFontSize = size.toString();
		// Same search for colour through fontColorHex, e.g. a stored #FFA500 selects the Orange
		// label.
		for (Object color : fontColors)
			if (SplashScreen.activeSettings.getFontColor().equals(fontColorHex(color.toString())))
				selectedFontColor = color.toString();
		fontTypeSpinner.setSelection(fontTypeAdapter.getPosition(SplashScreen.activeSettings.getFontFace()));
		fontSizeSpinner.setSelection(fontSizeAdapter.getPosition(selectedFontSize));
		fontColorSpinner.setSelection(fontColorAdapter.getPosition(selectedFontColor));
		tooltipCheckBox.setChecked(SplashScreen.activeSettings.getToolTipEnabled());
		chartCheckBox.setChecked(SplashScreen.activeSettings.getFlowChartEnabled());
		manualCheckBox.setChecked(SplashScreen.activeSettings.getUserManualEnabled());
	}
	
	
	/**
	 * Routes the action bar up button through onBackPressed so it gets the same unsaved-changes
	 * check; every item, handled or not, is reported as consumed by returning true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
	    default:
	        break;
	    }
		return true;
	}
	
	
	
	
	/**
	 * Finishes at once only when nothing has changed; otherwise the dialog's SettingsSaveListener
	 * and SettingsBackListener decide what happens next, and this method returns without
	 * finishing.
	 */
	@Override
    public void onBackPressed() {
		// Reloads the settings list from a new SettingsDatabase when no active settings exist,
		// then picks the first of the first two entries flagged active. A failure shows the crash
		// dialog and the comparison below still runs.
		if (SplashScreen.activeSettings == null)
			try {
				SplashScreen.settingsList = new SettingsDatabase(this).getSettings();
				if (SplashScreen.settingsList.get(0).getActive())
					SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
				else if (SplashScreen.settingsList.get(1).getActive())
					SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
			} catch (Exception e) {
				CrashReporter crash = new CrashReporter(this,e);
				crash.showCrashDialog();
			}
		
		
			// Any single difference between the six controls and the active settings opens the
			// confirm dialog; only a full match finishes at once. Size and colour are compared by
			// label through selectedFontSize and selectedFontColor, not by the stored size or
			// hex value.
			if (!(SplashScreen.activeSettings.getFontFace().equals(fontTypeSpinner.getSelectedItem().toString()) 
				&& selectedFontSize.equals(fontSizeSpinner.getSelectedItem().toString())
				&& SplashScreen.activeSettings.getToolTipEnabled().booleanValue() == tooltipCheckBox.isChecked()
				&& SplashScreen.activeSettings.getFlowChartEnabled().booleanValue() == chartCheckBox.isChecked()
				&& SplashScreen.activeSettings.getUserManualEnabled().booleanValue() == manualCheckBox.isChecked()
				&& selectedFontColor.equals(fontColorSpinner.getSelectedItem().toString())))
				
			{
				// The title joins the app_name and app_ver strings with one space between them.
				AlertDialog.Builder bld = new AlertDialog.Builder(this);
				bld.setTitle(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.app_ver));
				bld.setMessage(getResources().getString(R.string.settings_alert_msg));
				// Not cancelable, so neither the back key nor an outside tap dismisses it; the
				// user has to pick one of the two buttons.
				bld.setCancelable(false);
				bld.setPositiveButton(getResources().getString(R.string.alert_positive_button), new SettingsSaveListener(this));
				bld.setNegativeButton(getResources().getString(R.string.alert_negative_button), new SettingsBackListener(this));

				bld.show();
		} 
		else 
		{

		// Result for the caller: is_fav_clear always carries favClearedFlag, while isHome is added
		// only when homeFlag is set.
		Intent intent = new Intent();
		intent.putExtra("is_fav_clear", favClearedFlag);
		if (homeFlag)
			intent.putExtra("isHome", true);
		// setResult has to come before finish for the caller to receive this intent in its result
		// callback.
		setResult(RESULT_OK, intent);
		finish();
		}
			
			// Runs after either branch; in the dialog branch bld.show() does not block, so this
			// prints before the user answers.
			System.out.println("finish-------------------");
}

	
	
	
	
/*------ for options menu ----*/
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Fills the action bar menu from the add_patient menu resource; returning true lets the
	    // menu be shown.
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.add_patient, menu);
	    return true;
	}
	
	
	/*------ Just overriding the base class method of Activity ------*/
	
	@Override
	public void onCreate (Bundle s) {
		// super.onCreate has to run first, before initViews sets the content view and looks up the
		// controls.
		super.onCreate(s);
		// An exception partway through initViews leaves the later controls unassigned; the crash
		// dialog is shown instead of letting the exception escape onCreate.
		try {
			initViews();
		} catch (Exception e) {
			CrashReporter crash = new CrashReporter(this,e);
			crash.showCrashDialog();
		}
	}
	
	
	
	
	/**
	 * Turns a FontSize constant name into the scale stored in settings, e.g. Small gives 0.875 and
	 * Huge gives 1.5. Enum.valueOf throws IllegalArgumentException for any other name and
	 * NullPointerException for null.
	 */
	public static Double fontSizeScale (String fontSize) {
		FontSize fS = FontSize.valueOf(fontSize);
			
		// The 0.0 default is returned only for a FontSize constant that the switch does not list.
		Double scale = 0.0;		
		
		switch (fS) {
			case Tiny : scale = 0.75;
							break;
			case Small : scale = 0.875;
							break;
			case Normal : scale = 1.0;
							break;
			case Large : scale = 1.125;
							break;
			case Huge : scale = 1.5;
							break;
		}
		return scale;
	}
	
	/**
	 * Turns a FontColor constant name into the six-digit upper-case hex string stored in settings,
	 * e.g. Green gives #008000; callers compare the result with String.equals, so the case
	 * matters. An unknown or null name throws from valueOf.
	 */
	public static String fontColorHex (String fontColor) {
		FontColor fC = FontColor.valueOf(fontColor);
			
		// Stays empty only for a FontColor constant that the switch does not list.
		String hexColor = "";		
		
		switch (fC) {
			case Black : hexColor = "#000000";
							break;
			case Red : hexColor = "#FF0000";
							break;
			case Orange : hexColor = "#FFA500";
							break;
			case Yellow : hexColor = "#FFFF00";
							break;
			case Green : hexColor = "#008000";
							break;
			case Voilet : hexColor = "#800080";
							break;
		}
		return hexColor;
	}
	
	 /**
	  * Only logs; nothing is saved on pause, so unsaved changes exist only in the controls until
	  * the back dialog is answered.
	  */
	 @Override
	    protected void onPause() {
	    	super.onPause();
	    	System.out.println("on Pause");
	    }
	    
	    /**
	     * Removes this activity from openActivities and drops its references to the store,
	     * context, adapters and views. settingsStore is static, so clearing it here also clears it
	     * for any other instance of this screen.
	     */
	    @Override
		 public void onDestroy() {
				super.onDestroy();
				TheoryOfAcutes.openActivities.remove(this);
		
				if (settingsStore != null)
					settingsStore = null;
				
				fontTypeAdapter = null;
				fontSizeAdapter = null;
				fontColorAdapter = null;
				
				if (context != null)
					context = null;
				
				if (fontTypeSpinner != null)
					fontTypeSpinner = null;
				
				if (fontSizeSpinner != null)
					fontSizeSpinner = null;
				
				if (fontColorSpinner != null)
					fontColorSpinner = null;
				
				if (tooltipCheckBox != null)
					tooltipCheckBox = null;

				if (chartCheckBox != null)
					chartCheckBox= null;
				
				if (manualCheckBox != null)
					manualCheckBox = null;
				
				if (restoreDefaultsText != null)
					restoreDefaultsText = null;
				
				if (clearFavouritesText != null)
					clearFavouritesText = null;
				
				if (clearSearchHistoryText != null)
					clearSearchHistoryText= null;

		 }
	    
	    /**
	     * PatientRecord entries, starting empty; buildPatientReport reads the one at its position
	     * argument.
	     */
	    ArrayList patients = new ArrayList();
	    /**
	     * Returns a whole HTML page for the note at pos in notes: a creation stamp followed by a
	     * three-row table of title, date and body. pos has to be a valid index, or ArrayList.get
	     * throws IndexOutOfBoundsException.
	     */
	    final StringBuffer buildNoteReport(int pos) {
	     	 
	    	 // The creation stamp is the device's current local time, day first with a 24-hour
	    	 // clock.
	    	 String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";
	    		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	    		
	    		Calendar c = Calendar.getInstance();
	    		String date = sdf.format(c.getTime());  // to set the current date
	    		
	    		// A StringBuffer is returned rather than a String, so callers receive the buffer
	    		// itself and can append to it or convert it.
	    		StringBuffer strBuff = new StringBuffer();
	    		strBuff.append("<html><head>");
	    		strBuff.append("<meta content='en-us' http-equiv=\"Content-Language\" />");
	    		strBuff.append("<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"/>");
	    		strBuff.append("<title>Theory of Acutes</title><style type=\"text/css\">.auto-style4 {text-align: left;");
	    		strBuff.append("font-size: large;margin-left: 0px;}.auto-style6{font-size: medium;font-family: \"Bookman Old Style\";");
	    		strBuff.append("color: #000080;}.auto-style7{font-size: large; text-decoration: underline;font-family:\"Bookman Old Style\";");
	    		strBuff.append("color: #0000FF;}.auto-style8 {text-decoration: underline;font-family: \"Bookman Old Style\";color: #0000FF;}");
	    		strBuff.append(".auto-style9 {font-family: \"Bookman Old Style\";}.auto-style10 {font-family: \"Bookman Old Style\"color: #000080;");
	    		strBuff.append("background-color:#C0C0C0}.auto-style12{font-family: \"Bookman Old Style\";color: #000080;}#wrapper1 {width:100%;display:table;}");
	    		strBuff.append("#wrapper {width:100%;display:table;}#header1 {color: #E6F0F1;display:table;background-color:#0000ff;width:100%;text-align:center;height:50px;font-size: 105%;font-weight: bold;}");
	    		strBuff.append("#header2 {background-color:#161656;display:table;width:100%;height:50px;text-align:center;color: #FFFFFF;font-size: 75%;font-weight: bold;}");
	    		strBuff.append("</style></head><body>");
	    		strBuff.append("<div id=\"wrapper1\"><div id=\"wrapper\"><div id=\"header1\"><p>");
	    		strBuff.append("<span class=\"auto-style2\" style=\"font-size:xx-large\" >THEORY OF ACUTES</p></div>");
	    		strBuff.append("<div id=\"header2\"><p style=\"font-size:x-large\">Personal Note </p></div></div></div>");
	    		strBuff.append("<p class='auto-style4' style='height: 16px; width: 100%'><span style='width: 50%; color:blue;'>Report Created on:&nbsp;" + date + "</span>");
	    		strBuff.append("<strong><br><span class='auto-style8' style='width: 50%;'>Note Information</span><span class='auto-style9'></span></strong><span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;</span></p><br>");
	    		strBuff.append("<table style=\"width: 100%; height: 208px\">");
	    		strBuff.append("<table style='width: 100%;'>");
	    		// Each row casts the same notes entry to NoteDraft and reads one field from it; an
	    		// entry of another type throws ClassCastException.
	    		strBuff.append("<tr><td class='auto-style12' style='width:%'>Note Title</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> " + ((NoteDraft)notes.get(pos)).title + "</td>");
	    		strBuff.append("</tr><tr><td class='auto-style12' style='width: 5%'>Note Date</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> " + ((NoteDraft)notes.get(pos)).date + "</td>");
	    		strBuff.append("</tr><tr><td class='auto-style12' style='width: 5%'>Note</td><td style='width:1%'>:</td><td class='auto-style9' style='width: 45%'> " + ((NoteDraft)notes.get(pos)).body + "</td>");
	    		strBuff.append("</tr></table>");
	     
	    		strBuff.append("<p class=\"auto-style10\" style=\"height: 31px\"><strong><em><i>Powered By : Genetic Code Of Homoeopathy</i></em></strong></p>");
	    		
	    		strBuff.append("</body></html>");
	    		
	    		// Prints the whole page to standard output only when SplashScreen.debugEnabled is
	    		// set.
	    		if (SplashScreen.debugEnabled) {
	    			System.out.println("" +strBuff);
	    		}
	    		
	     	return strBuff;
	     }
	    
	    
	    
	    /**
	     * Returns an HTML page for the patient at pos in patients: a personal data table with two
	     * label-value column pairs per row, a clinical data table, and a follow-up table when
	     * followups holds entries. Every field is read through a fresh cast of patients.get(pos),
	     * so pos has to be a valid index and the entry a PatientRecord.
	     */
	    final StringBuffer buildPatientReport(int pos) {
	     	 
	    	 String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";
	    		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	    		
	    		Calendar c = Calendar.getInstance();
	    		String date = sdf.format(c.getTime());  // to set the current date
	    		
	    		StringBuffer strBuff = new StringBuffer();
	    		strBuff.append("<html><head>");
	    		strBuff.append("<meta content='en-us' http-equiv=\"Content-Language\" />");
	    		strBuff.append("<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />");
	    		strBuff.append("<title>Theory of Acutes</title><style type=\"text/css\">.auto-style4 {\ttext-align: left;\tfont-size: large;\tmargin-left: 0px;}.auto-style6{");
	    		strBuff.append("font-size: medium;font-family:\"Bookman Old Style\";color: #000080;}.auto-style7 {font-size: large;text-decoration: underline;font-family:\"Bookman Old Style\";color: #0000FF;}");
	    		strBuff.append(".auto-style8 {\ttext-decoration: underline;\tfont-family: \"Bookman Old Style\";color: #0000FF;}.auto-style9 {font-family:\"Bookman Old Style\";}");
	    		strBuff.append(".auto-style10 {font-family: \"Bookman Old Style\" color :   #000080;\tbackground-color: #C0C0C0}.auto-style12{font-family:\"Bookman Old Style\";color: #000080;}");
	    		strBuff.append("#wrapper1 {\twidth: 100%;display: table;}#wrapper {width: 100%;display: table;}#header1 {color: #E6F0F1;\tdisplay: table;\tbackground-color: #0000ff;width: 100%;text-align: center;height: 50px;font-size: 105%;font-weight: bold;}");
	    		strBuff.append("#header2 {background-color: #161656;display: table;\twidth: 100%;height: 50px;text-align: center;color: #FFFFFF;\tfont-size: 75%;font-weight: bold;}");
	    		strBuff.append("</style></head> <body>");
	    		strBuff.append("<div id=\"wrapper1\"><div id=\"wrapper\"><div id=\"header1\"><p>");
	    		strBuff.append("<span class=\"auto-style2\" style=\"font-size: xx-large\">THEORY OF ACUTES</p></div>");
	    		strBuff.append("<div id=\"header2\"><p style=\"font-size: x-large\">Patient Note</p>");
	    		strBuff.append("</div></div></div>");
	    		strBuff.append("<p class='auto-style4' style='height: 16px; width: 100%'><span style='width: 50%; color:blue;'>Report Created on :&nbsp;" + date + "</span><br>");
	    		strBuff.append("<strong><span class='auto-style8' style='width: 50%;'>Personal Data</span><span class='auto-style9'></span></strong><span class='auto-style9'>&nbsp;&nbsp;&nbsp;&nbsp;</span></p><br>");
	    		strBuff.append("<table style=\"width: 100%; height: 100%\"><table style='width: 100%; height:200'>");
	    		
	    		strBuff.append("<tr><td class='auto-style12' style='width: 15%; height: 14px;'>Patient No</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class='auto-style9' style='width: 45%; height: 14px;'>" + ((PatientRecord)patients.get(pos)).regNo + "</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 14px;\">Reg. Date</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 28%; height: 14px;\">"+ShowPatientData.toDisplayDate(((PatientRecord)patients.get(pos)).regDate)+"</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 24px\">First Name</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 24px; width: 10px\">" +((PatientRecord)patients.get(pos)).firstName+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"height: 24px; width: 110px;\">Gender</td>");
	            strBuff.append("<td>:</td>" );
	            // A gender of Select is shown blank; the same rule is applied to status, activity
	            // decrease and increase, thirst, thermal, appetite and stools.
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 24px\">" + (((PatientRecord)patients.get(pos)).gender.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).gender.toString()) + "</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Last Name</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"+((PatientRecord)patients.get(pos)).lastName+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Status</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + (((PatientRecord)patients.get(pos)).status.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).status.toString()) + "</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Address</td>");
	            strBuff.append("<td>:</td><td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">");
	            // the address is stored as lines separated by <br>
	            String line1 = "", line2 = "";
	            // Skipped for an empty address or one that is only <br>; otherwise it is split on
	            // <br>, so A<br>B gives line1 A and line2 B, while A<br> gives just one element
	            // and line2 stays empty. Lines past the second are not shown.
	            if (((PatientRecord)patients.get(pos)).address.length() > 0 && !((PatientRecord)patients.get(pos)).address.equals("<br>")) {
	            	String [] addrLines = ((PatientRecord)patients.get(pos)).address.split("<br>");
	            	line1 = (addrLines[0].length() > 0) ? addrLines[0] : "";
	            	if (addrLines.length > 1)
	            		line2 = (addrLines[1].length() > 0) ? addrLines[1] : null;
	    		}
	            strBuff.append(line1 + "</td><td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Religion</td>");
	            strBuff.append("<td>:</td>");
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + ((PatientRecord)patients.get(pos)).religion + "</td></tr>");
	            // The second address line sits in its own row with a blank label, next to the date
	            // of birth.
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 25px\"></td>");
	            strBuff.append("<td>:</td>");
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"+ line2 +"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Date of Birth</td>");
	            strBuff.append("<td>:</td>" );
	            String dobStr = "";
	            // The date-format placeholder, in either letter case, or an empty string means no
	            // date was entered and is shown blank; any other value goes through
	            // ShowPatientData.toDisplayDate.
	            if (((PatientRecord)patients.get(pos)).dob.equals("dd/MM/yyyy") || ((PatientRecord)patients.get(pos)).dob.equals("") || ((PatientRecord)patients.get(pos)).dob.equals("dd/mm/yyyy"))
	            	dobStr = "";
	            else 
	            	dobStr = ShowPatientData.toDisplayDate(((PatientRecord)patients.get(pos)).dob);
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" +dobStr+ "</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">City</td>");
	            strBuff.append("<td>:</td>");
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"+((PatientRecord)patients.get(pos)).city+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Age</td>");
	            strBuff.append("<td>:</td>");
	            String ageStr = "";
	            // 999 is taken as age not set and shown blank; any other value prints as a plain
	            // number.
	            if (((PatientRecord)patients.get(pos)).age == 999)
	            	ageStr = "";
	            else
	            	ageStr = "" + ((PatientRecord)patients.get(pos)).age;
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + ageStr + "</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"height: 25px\">Zipcode</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"+((PatientRecord)patients.get(pos)).zipcode+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\">Phone</td>");
	            strBuff.append("<td>:</td>");
	            strBuff.append("<td class=\"auto-style\" style=\"height: 25px; width: 9%;\">" + ((PatientRecord)patients.get(pos)).phone1+ "</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"height: 25px\">Country</td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">"+((PatientRecord)patients.get(pos)).country+"</td>");
	            // phone2 goes in the right-hand column under Phone with a blank label, on the
	            // Country row.
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\"></td>");
	            strBuff.append("<td>:</td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\">" + ((PatientRecord)patients.get(pos)).phone2 + "</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"height: 25px\">Email</td>");
	            strBuff.append("<td>:</td>");
	            strBuff.append("<td class=\"auto-style9\" style=\"width: 10px; height: 25px;\">" + ((PatientRecord)patients.get(pos)).email+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 110px; height: 25px;\"></td>");
	            strBuff.append("<td></td>" );
	            strBuff.append("<td class=\"auto-style9\" style=\"height: 25px; width: 9%;\"></td>");
	            strBuff.append("</tr>");
	            strBuff.append("</table>");
	            
	            strBuff.append("<p class=\"auto-style7\" style=\"width: 100%\">");
	            strBuff.append("<strong>Clinical Data</strong>");
	            strBuff.append("</p>");
	            strBuff.append("<table style=\"width: 100%; height: 66px\">");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 15%\">C/C</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 46.5%\">"+"  " + ((PatientRecord)patients.get(pos)).chiefComplaint + "</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 9%\">Activity Decr</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 30%\">" + "  " + (((PatientRecord)patients.get(pos)).activityDecrease.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).activityDecrease) + "</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">Activity Incr</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">" + (((PatientRecord)patients.get(pos)).activityIncrease.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).activityIncrease) + "</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">No Change</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">"+ ((PatientRecord)patients.get(pos)).noChange +"</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">AWOTA</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">" + ((PatientRecord)patients.get(pos)).awota+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Thirst</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">"+(((PatientRecord)patients.get(pos)).thirst.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).thirst)+"</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">Thermal</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">" + (((PatientRecord)patients.get(pos)).thermal.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).thermal)+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Ailments From");
	            strBuff.append("(A/F)</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">" + ((PatientRecord)patients.get(pos)).ailments+"</td></tr>");
	            strBuff.append("<tr><td class=\"auto-style12\" style=\"width: 90px\">Agg</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"+((PatientRecord)patients.get(pos)).aggravations+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Amel</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">"+((PatientRecord)patients.get(pos)).amelioration+"</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">Craving</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"+((PatientRecord)patients.get(pos)).cravings+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Aversion</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">"+((PatientRecord)patients.get(pos)).aversions+"</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">App</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"+ (((PatientRecord)patients.get(pos)).appetite.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).appetite) +"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Stools</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">" +(((PatientRecord)patients.get(pos)).stools.equals("Select") ? "" : ((PatientRecord)patients.get(pos)).stools) + "</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">Urine</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"+((PatientRecord)patients.get(pos)).urine+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\">Mentals</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\">"+((PatientRecord)patients.get(pos)).mentals+"</td>");
	            strBuff.append("</tr>");
	            strBuff.append("<tr>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 90px\">Physical pqrs</td>");
	            strBuff.append("<td width=\"1%\">:</td><td class=\"auto-style9\" style=\"width: 504px\">"+((PatientRecord)patients.get(pos)).physicalPqrs+"</td>");
	            strBuff.append("<td class=\"auto-style12\" style=\"width: 78px\"></td>");
	            strBuff.append("<td class=\"auto-style9\"></td>" );
	            strBuff.append("</tr>");
	            strBuff.append("</table>");
	            
	            // The follow-up section reads the static followups list rather than the patient
	            // entry; a null or empty list leaves the heading and the table out.
	            if (followups != null && followups.size() > 0) {
	            	strBuff.append("<p class=\"auto-style7\" style=\"width: 100%\"><strong>Followup Data</strong></p>");
	            	strBuff.append("<table border=\"1\"  style=\"width: 100%\" ><tr>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 5%\"><b>Sr.No</b></td>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 5%\"><b>Date of Visit</b></td>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 13%\"><b>Diagnosis</b></td>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 13%\"><b>Remedy</b></td>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 8%\"><b>Followup Date</b></td>");
	            	strBuff.append("\t\t\t<td class=\"auto-style12\" style=\"width: 25%\"><b>Note</b></td>");
	            	strBuff.append("\t\t</tr>");
	            	// Sr.No counts from 1 in list order; both the visit date and the follow-up
	            	// date go through ShowPatientData.toDisplayDate.
	            	for (int i = 0; i < followups.size(); i++) {
	            		strBuff.append("<tr><td class=\"auto-style9\">" + (i + 1)+ "</td><td class=\"auto-style9\">" +ShowPatientData.toDisplayDate(((PatientNoteRecord)followups.get(i)).dov)+ "</td><td class=\"auto-style9\">" + ((PatientNoteRecord)followups.get(i)).diagnosis+ "</td><td class=\"auto-style9\">" + ((PatientNoteRecord)followups.get(i)).remedy+ "</td><td class=\"auto-style9\">" +ShowPatientData.toDisplayDate(((PatientNoteRecord)followups.get(i)).followupDate)+ "</td><td class=\"auto-style9\">" + ((PatientNoteRecord)followups.get(i)).note+"</td></tr>");
	            	}
	            	strBuff.append("</table>");
	    		}
	     
	    		strBuff.append("<p class=\"auto-style10\" style=\"height: 31px\"><strong><em><i>Powered By : Genetic Code Of Homoeopathy</i></em></strong></p>");
	    		
	    		strBuff.append("</body></html>");
	    		
	    		// Same debug-only print of the finished page as in buildNoteReport.
	    		if (SplashScreen.debugEnabled) {
	    			System.out.println("" +strBuff);
	    		}
	    		
	     	return strBuff;
	     }
}
