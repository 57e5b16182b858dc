/*
 * Shows six tool-tip HTML pages full screen in a ViewPager backed by
 * TheoryOfAcutes.HelpPagerAdapter. onCreate fills the page list and hands it to the adapter before
 * the adapter is attached to the pager. It loads the settings rows when no active settings exist
 * yet, and last it wires the check box, skip button, page changes and next button to listeners
 * that each receive this activity. Any exception during setup shows a crash dialog instead of
 * closing the screen.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

/**
 * Class which shows the Tool Tip pages
 */
public class ShowToolTip extends SherlockFragmentActivity {
    Button nextButton;
    /**
     * Static, so one value is shared by every instance, and onCreate does not reset it.
     */
    static int counter = 0;
    private TheoryOfAcutes.HelpPagerAdapter helpAdapter;
    ViewPager pager;
    CheckBox dontShowCheck;
    private Button skipButton;
    /**
     * Pages appear in the order onCreate adds them, from Tool_Tip_One to Tool_Tip_Six.
     */
    ArrayList<String> tipFiles = new ArrayList<String>();

    @Override
    public void onBackPressed() {
        // Back closes only this screen; super.onBackPressed is not called.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The full-screen flag and the hidden action bar are applied before setContentView
            // lays out the pager.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().hide();
            setContentView(R.layout.fragementpager);
            tipFiles.add("Tool_Tip_One.html");tipFiles.add("Tool_Tip_Two.html");
            tipFiles.add("Tool_Tip_Three.html");tipFiles.add("Tool_Tip_Four.html");
            tipFiles.add("Tool_Tip_Five.html");tipFiles.add("Tool_Tip_Six.html");
            nextButton = (Button) findViewById(R.id.nxttip);
            skipButton = (Button) findViewById(R.id.skip);
            pager = (ViewPager) findViewById(R.id.pagerHelp);
            helpAdapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
            helpAdapter.setPages(tipFiles);
            pager.setAdapter(helpAdapter);
            dontShowCheck = (CheckBox) findViewById(R.id.dntshow);
            // When activeSettings is already set, the settings table is not read here at all.
            if (SplashScreen.activeSettings == null) {
                try {
                    // Replaces the shared settingsList with the rows just read.
                    SplashScreen.settingsList = new SettingsDatabase(this)
                            .getSettings();
                    // The first of rows 0 and 1 with getActive() true becomes active. If neither
                    // is, activeSettings stays null. If the list is too short, get() throws, the
                    // inner catch reports it, and setup continues.
                    if (SplashScreen.settingsList.get(0).getActive())
                        SplashScreen.activeSettings = SplashScreen.settingsList
                                .get(0);
                    else if (SplashScreen.settingsList.get(1).getActive())
                        SplashScreen.activeSettings = SplashScreen.settingsList
                                .get(1);
                } catch (Exception E) {
                    CrashReporter reporter = new CrashReporter(ShowToolTip.this,
                            E);
                    reporter.showCrashDialog();
                }
            }
            // Listeners are attached last, so if a step outside the inner settings try throws, the
            // outer catch reports it and these controls get no handlers.
            dontShowCheck.setOnClickListener(new ToolTipCheckListener(this));
            skipButton.setOnClickListener(new ToolTipBackListener(this));
            pager.setOnPageChangeListener(new ToolTipPageListener(this));
            nextButton.setOnClickListener(new ToolTipNextListener(this));
        } catch (Exception E) {
            CrashReporter reporter = new CrashReporter(ShowToolTip.this, E);
            reporter.showCrashDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helpAdapter != null)
            helpAdapter = null;
        if (skipButton != null)
            skipButton = null;
        if (nextButton != null)
            nextButton = null;
        if (pager != null)
            pager = null;
        if (dontShowCheck != null)
            dontShowCheck = null;
        if (tipFiles != null)
            tipFiles = null;
        if (pager != null)
            pager = null;
    }
}
