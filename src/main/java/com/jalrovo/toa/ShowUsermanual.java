/*
 * Shows three user-manual HTML pages full screen in a ViewPager through
 * TheoryOfAcutes.HelpPagerAdapter, using the usermanual layout. onCreate builds the page list and
 * gives it to the adapter before the adapter goes on the pager. It loads the settings rows if no
 * active settings exist, then attaches the check box, skip, page-change and next listeners, each
 * given this activity. An exception at any step shows a crash dialog.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class ShowUsermanual extends SherlockFragmentActivity{

	Button nextButton;
    /**
     * Static and shared by all instances; onCreate leaves its value unchanged.
     */
    static int counter = 0;
    private TheoryOfAcutes.HelpPagerAdapter helpAdapter;
    ViewPager pager;
   CheckBox dontShowCheck;
   private Button skipButton;
    ArrayList<String> manualFiles = new ArrayList<String>();

    @Override
    public void onBackPressed() {
        // Back closes this screen without calling super.onBackPressed.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();
            setContentView(R.layout.usermanual);
            // Pages appear in the order added: one, two, three.
            manualFiles.add("user_manual_one.html");
            manualFiles.add("user_manual_two.html");
            manualFiles.add("user_manual_three.html");
            nextButton =(Button)findViewById(R.id.nxttipusermanual);
            skipButton = (Button) findViewById(R.id.skipusermanual);
            pager=(ViewPager)findViewById(R.id.pagerHelpusermanual);
            helpAdapter=new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
            helpAdapter.setPages(manualFiles);
            pager.setAdapter(helpAdapter);
            dontShowCheck=(CheckBox)findViewById(R.id.dntshowusermanual);
            if(SplashScreen.activeSettings==null)
    		{
    			try
    			{
    				SplashScreen.settingsList=new SettingsDatabase(this).getSettings();
            	
    				// If neither row 0 nor row 1 is active, activeSettings stays null.
    				if(SplashScreen.settingsList.get(0).getActive())
    					SplashScreen.activeSettings=SplashScreen.settingsList.get(0);
    				else if(SplashScreen.settingsList.get(1).getActive())
    					SplashScreen.activeSettings=SplashScreen.settingsList.get(1);
    			}
    				catch(Exception E)
    				{
    				CrashReporter reporter=new CrashReporter(ShowUsermanual.this,E);
    				reporter.showCrashDialog();
    				}
            	}
            // Listeners come last, so a failure in an earlier step outside the inner try leaves
            // these controls without handlers.
            dontShowCheck.setOnClickListener(new UsermanualCheckListener(this));
            skipButton.setOnClickListener(new UsermanualBackListener(this));
		pager.setOnPageChangeListener(new UsermanualPageListener(this));
		nextButton.setOnClickListener(new UsermanualNextListener(this));
		}
		catch(Exception E)
		{
			CrashReporter reporter=new CrashReporter(this,E);
			reporter.showCrashDialog();
		}
		
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(helpAdapter!=null)
			helpAdapter=null;
		if(skipButton!=null)
			skipButton=null;
		if(nextButton!=null)
			nextButton=null;
		if(pager!=null)
			pager=null;
		if(dontShowCheck!=null)
			dontShowCheck=null;
		if(manualFiles!=null)
			manualFiles=null;
		if(pager!=null)
			pager=null;
	}

}
