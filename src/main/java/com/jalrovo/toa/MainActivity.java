/*
 * Sets up the app's main screen with a sliding left menu. The menu is filled from the category
 * list in the left_list.xml asset. The activity registers itself in TheoryOfAcutes.openActivities
 * so that finishAll can close every open screen at once. Menu item clicks and menu closing are
 * handed to separate listener classes. Those listeners read and reset this activity's
 * package-visible fields, and they also open the exit and rate dialogs defined here.
 */
package com.jalrovo.toa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainActivity extends com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity
{
	/**
	 * Static, so one value is shared by every MainActivity instance for as long as the process
	 * lives.
	 */
	static Boolean rateShown = false;

    IconListAdapter menuAdapter;
    IconListAdapter secondaryAdapter = null;
    /**
     * Set false in onCreate and set false again by MenuClosedListener each time the sliding menu
     * closes.
     */
    Boolean chartListShown, tableListShown;
    /**
     * Assigned in onCreate. MenuClosedListener puts menuAdapter back on it after the menu closes,
     * so it must be set before the menu can close.
     */
    ListView menuList = null;
    /**
     * Captured at construction so that loadCategories can hand the activity to CrashReporter.
     */
    Context context = this;
    Boolean backPressed = false;

    static int selectedChart, selectedTable;
    
	// Finish all opened activities
    public static void finishAll(){
		 // finish() only schedules the activity's end, and onDestroy's removal runs later. Because
		 // of that, the list is not changed while this loop walks it, and clear() below empties it
		 // right away.
		 for (Activity activity : TheoryOfAcutes.openActivities) {
			 System.out.println("Finish_----------");
			 activity.finish();
		 }
		 TheoryOfAcutes.openActivities.clear();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	// Any exception during setup shows the crash dialog instead of ending the app. Fields
    	// assigned after the failing step, such as menuList, then stay at their earlier values.
    	try {
    		// If parsing fails, loadCategories shows its own crash dialog and returns the
    		// categories read so far, so the menu may be short or empty instead of throwing here.
    		menuAdapter = new IconListAdapter(this, loadCategories("left_list.xml"));
    		chartListShown = false;
    		tableListShown = false;
    		// Registered so finishAll can close this screen. onDestroy removes it again.
    		TheoryOfAcutes.openActivities.add(this);
    		
    		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View list = inflater.inflate(R.layout.menu_frame, null, true);
    		menuList = (ListView) list.findViewById(R.id.list);
    		menuList.setAdapter(menuAdapter);
    		
    		// The five intents are built once and given to MenuItemClickListener, which chooses
    		// among them by the clicked item.
    		Intent chartIntent = new Intent(this,ChartActivity.class);
    		Intent tableIntent = new Intent(this,TableActivity.class);
    		Intent helpHintIntent = new Intent(this,ShowHelpHint.class);
    		Intent helpIntent = new Intent(this,HelpMenu.class);
    		Intent manualIntent = new Intent(this,UserManual_menu.class);
    		
    		setBehindContentView(getLayoutInflater().inflate(R.layout.menu_frame, null));
    		// The activity's own sliding menu, which now shows menu_frame.
    		SlidingMenu menu = getSlidingMenu();
    		
    		menu.setShadowWidthRes(R.dimen.shadow_width);
    		menu.setShadowDrawable(R.drawable.shadow);
    		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
    		menu.setFadeDegree(0.35f);
    		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    		menu.setMode(SlidingMenu.LEFT);
    		
    		// Makes the separately inflated view, whose ListView already holds menuAdapter, the
    		// view shown behind the content.
    		menu.setMenu(list);
    		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    		menu.setOnClosedListener(new MenuClosedListener(this));
    		menuList.setOnItemClickListener(new MenuItemClickListener(this, manualIntent, tableIntent,
    				chartIntent, helpHintIntent, helpIntent));
    	}catch (Exception e) {
			new CrashReporter(this, e).showCrashDialog();
		}
    }
    // Overridden so the exit listeners of this package can call onStop().
    @Override
    protected void onStop()
    {
    	super.onStop();
    }
    // A closed screen leaves the list; TheoryOfAcutes, ShowRemedy and ShowFavRemedy are in it twice.
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	TheoryOfAcutes.openActivities.removeAll(Collections.singleton(this));
    }
    /**
     * Each category element becomes a map with keys "name" and "icon", taken from the first text
     * child of its first name and icon elements. For example, a category holding name "A" and icon
     * "b" gives {name=A, icon=b}. If either element is missing, the exception is caught, the crash
     * dialog is shown, and the entries built so far are returned.
     */
    public final ArrayList loadCategories(String file)
    {

          ArrayList categoryList = new ArrayList();
          try{
              InputStream is = getApplicationContext().getAssets().open(file);      
              DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
              DocumentBuilder db = dbf.newDocumentBuilder();
              Document doc = db.parse(is);
              NodeList istitle = doc.getElementsByTagName("category");
              for(int i = 0; i < istitle.getLength(); i++)
              {
                  HashMap<String, String> hm = new HashMap<String, String>();
                  Element pe = (Element)istitle.item(i);
                  Element pe1 = (Element)pe.getElementsByTagName("name").item(0);
                  String name = pe1.getChildNodes().item(0).getNodeValue();
                  Element pe2 = (Element)pe.getElementsByTagName("icon").item(0);
                  String icon = pe2.getChildNodes().item(0).getNodeValue();
                  hm.put("name", name);
                  hm.put("icon", icon);
                  categoryList.add(hm);
              }
          }catch (Exception e) {
  			new CrashReporter(context, e).showCrashDialog();
        }

          return categoryList;
    }
      
        /**
         * The title is the app name and version joined by a space. Confirming goes to
         * ExitDialogListener and cancelling goes to CancelDialogListener.
         */
        void showExitDialog(){
        	new AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.app_name) + " "+ getResources().getString(R.string.app_ver))
        	   .setMessage(getResources().getString(R.string.exit_alert_message))
        	   .setPositiveButton(getResources().getString(R.string.alert_positive_button), new ExitDialogListener(this))
        	   .setNegativeButton(getResources().getString(R.string.alert_negative_button), new CancelDialogListener(this))
        	   .create().show();
       		
        }

	/**
	 * Same title as the exit dialog. The positive button goes to RatePositiveClickListener and the
	 * negative button goes to DismissDialogListener.
	 */
	final	void showRateDialog()
	{
        	new AlertDialog.Builder(MainActivity.this).setTitle(getResources().getString(R.string.app_name) + " "+ getResources().getString(R.string.app_ver))
        	   .setMessage(getResources().getString(R.string.rate_alert_message))
        	   .setPositiveButton(getResources().getString(R.string.rate_alert_positive_button), new RatePositiveClickListener(this))
        	   .setNegativeButton(getResources().getString(R.string.rate_alert_negative_button), new DismissDialogListener(this))
        	   .create().show();  
        	}

}
