/*
 * Full-screen activity that shows a single HTML flow-chart page in a ViewPager through
 * TheoryOfAcutes.HelpPagerAdapter, with a skip button and a do-not-show checkbox. onCreate builds
 * the page list, wires up the pager, loads the shared settings into SplashScreen when no active
 * entry is set, and only then attaches the listeners. Back and skip both simply finish the
 * activity, and onDestroy drops the view and adapter references.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class showFlowChart extends SherlockFragmentActivity {
    static int openCount = 0;
    ArrayList pages = new ArrayList();
    ViewPager pager;
    private Button skipButton;
    CheckBox skipCheckBox;
    private TheoryOfAcutes.HelpPagerAdapter helpAdapter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();
            setContentView(R.layout.chartpager);
            Date dT = Calendar.getInstance().getTime();
            if (SplashScreen.debugEnabled) {
                System.out.println("Current Time FlowChart ::" + dT);
            }
            // The list holds page file names, and the adapter receives this one-element list, so
            // the pager has exactly one page.
            this.pages.add("flowchart.html");
            this.skipButton = (Button) findViewById(R.id.skipchart);
            this.pager = (ViewPager) findViewById(R.id.pagerHelpchart);
            this.helpAdapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
            this.helpAdapter.setPages(this.pages);
            this.pager.setAdapter(this.helpAdapter);
            this.skipCheckBox = (CheckBox) findViewById(R.id.dntshowchart);
            // Settings are reused once SplashScreen has an active entry. Otherwise entry 0 is
            // preferred if active, then entry 1; if neither is active, activeSettings stays null
            // and the load repeats on the next open.
            if (SplashScreen.activeSettings == null) {
                try {
                    SplashScreen.settingsList = new SettingsDatabase(this).getSettings();
                    if (SplashScreen.settingsList.get(0).getActive()) {
                        SplashScreen.activeSettings = SplashScreen.settingsList.get(0);
                    } else if (SplashScreen.settingsList.get(1).getActive()) {
                        SplashScreen.activeSettings = SplashScreen.settingsList.get(1);
                    }
                } catch (Exception e) {
                    // A settings failure is reported but does not stop the rest of setup.
                    new CrashReporter(this, e).showCrashDialog();
                }
            }
            // The listeners are attached after the settings load because the checkbox listener
            // writes into SplashScreen.settingsList.
            this.skipCheckBox.setOnClickListener(new SkipChartCheckListener(this));
            this.skipButton.setOnClickListener(new SkipChartClickListener(this));
            this.pager.setOnPageChangeListener(new ChartPageChangeListener(this));
        } catch (Exception e) {
            // Any failure while building the screen is shown through CrashReporter rather than
            // ending the activity.
            new CrashReporter(this, e).showCrashDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy, so the destroyed activity holds no
        // views, adapter or page list.
        if (this.helpAdapter != null) {
            this.helpAdapter = null;
        }
        if (this.skipButton != null) {
            this.skipButton = null;
        }
        if (this.pager != null) {
            this.pager = null;
        }
        if (this.skipCheckBox != null) {
            this.skipCheckBox = null;
        }
        if (this.pages != null) {
            this.pages = null;
        }
        if (this.pager != null) {
            this.pager = null;
        }
    }
}
