/*
 * Builds a full-screen pager, with the action bar hidden, over ten case pages from case1.html to
 * case10.html in that order. The page list is given to a TheoryOfAcutes.HelpPagerAdapter. Three
 * listeners each receive this activity: skip uses CasesBackListener, next uses CasesNextListener,
 * and page changes go to CasesPageChangeListener. Back finishes the activity.
 */
package com.jalrovo.toa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class ShowCases extends SherlockFragmentActivity
 {

	 static int pageIndex = 0;

	 /**
	  * Filled once in onCreate. List order is page order, so index 0 shows case1.html.
	  */
	 ArrayList pageFiles = new ArrayList();
	  /**
	   * Package-private, like nextButton, so classes in this package can reach it through the
	   * activity.
	   */
	  ViewPager pager;

	  /**
	   * The pager adapter, which provides the pages to the view pager widget.
	   */

	  private TheoryOfAcutes.HelpPagerAdapter pagerAdapter;
	  private Button skipButton;
	  Button nextButton;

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
		        setContentView(R.layout.fragmentpagercases);
		        Intent intent = getIntent();

		        intent.getIntExtra("dataId", 0);

		        
		        nextButton = (Button) findViewById(R.id.nxtcase);
		        skipButton = (Button) findViewById(R.id.skipcase);
		        pager = (ViewPager) findViewById(R.id.pagercases);
		                   
		        pageFiles.add("case1.html");
		        pageFiles.add("case2.html");
		        pageFiles.add("case3.html");
		        pageFiles.add("case4.html");
		        pageFiles.add("case5.html");
		        pageFiles.add("case6.html");
		        pageFiles.add("case7.html");
		        pageFiles.add("case8.html");
		        pageFiles.add("case9.html");
		        pageFiles.add("case10.html");
		        
		        pagerAdapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
		        // Pages are set before the adapter is attached to the pager.
		        pagerAdapter.setPages(pageFiles);
		        pager.setAdapter(pagerAdapter );
		        skipButton.setOnClickListener(new CasesBackListener(this));
		        pager.setOnPageChangeListener(new CasesPageChangeListener(this));  
		        nextButton.setOnClickListener(new CasesNextListener(this));
			} catch (Exception e) {
			   // Setup failures show a crash dialog and leave the activity open.
			   new CrashReporter(this, e).showCrashDialog();

			}

    }

    @Override
    public void onDestroy() {
    super.onDestroy();
    // Drops this instance's references after it is destroyed.
    if(pagerAdapter != null){
    	pagerAdapter = null;
    }
    if(this.skipButton!= null){
    	skipButton = null;
    }
    
    if(nextButton != null){
    	nextButton = null;
    }
    
    if(pager != null){
    	pager = null;
    }
    
    if(pageFiles != null){
    	pageFiles = null;
    }
    
    if(pager != null){
    	pager =null;
    }


    }
  
   
}
