/*
 * Shows one HTML table from the app's assets full screen in a WebView with JavaScript and zoom
 * controls enabled, and inflates the add_patient menu. Setup errors are shown in a crash dialog.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

/**
 * Activity which shows the selected Table
 */
public class TableActivity extends SherlockActivity {
    WebView tableView;

    /**
     * Picks one of four table pages from MainActivity.selectedTable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_table);
            getSupportActionBar().hide();
            // Read once at creation, so a later change to MainActivity.selectedTable does not
            // reload the page.
            int tableNo = MainActivity.selectedTable;
            tableView = (WebView) findViewById(R.id.table);
            tableView.getSettings().setJavaScriptEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            tableView.getSettings().setBuiltInZoomControls(true);
            tableView.getSettings().setJavaScriptEnabled(true);
            // Values 1 to 4 map to Table1.html through Table4.html; for example 3 loads
            // Table/Table3.html, and any other value matches no case, so the WebView stays empty.
            switch (tableNo) {
                case 1:
                    tableView.loadUrl("file:///android_asset/Table/Table1.html");
                    break;

                case 2:
                    tableView.loadUrl("file:///android_asset/Table/Table2.html");
                    break;

                case 3:
                    tableView.loadUrl("file:///android_asset/Table/Table3.html");
                    break;

                case 4:
                    tableView.loadUrl("file:///android_asset/Table/Table4.html");
                    break;
            }
        } catch (Exception E) {
            CrashReporter reporter = new CrashReporter(this, E);
            reporter.showCrashDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.add_patient, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tableView = null;
    }
}
