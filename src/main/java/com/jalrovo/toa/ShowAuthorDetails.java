/*
 * Builds a full-screen activity with the action bar hidden and a pager holding one page. It closes
 * on Back or through the close button's AuthorDetailsBackListener. The page list is passed to a
 * TheoryOfAcutes.HelpPagerAdapter. Reading MainActivity.rateShown also clears it, so the about
 * page appears once per time the flag is set.
 */
package com.jalrovo.toa;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

/**
 * Shows one HTML page in a pager. Which page depends on MainActivity.rateShown at the
 * moment of creation.
 */
public class ShowAuthorDetails extends SherlockFragmentActivity {

	 static int pageIndex = 0;

	 ArrayList pageFiles = new ArrayList();
	  private ViewPager pager;

	  /**
	   * The pager adapter, which provides the pages to the view pager widget.
	   */

	  private TheoryOfAcutes.HelpPagerAdapter pagerAdapter;
	  private Button closeButton;

	  @Override
	  public void onBackPressed() {
	    finish();
	  }

	 

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
			try {
		        getSupportActionBar().hide();
		        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		        setContentView(R.layout.author_details_pager);
	  	        
		        closeButton = (Button) findViewById(R.id.close);
		        pager = (ViewPager) findViewById(R.id.pagerHelp);
		        
		        
		        // Resetting the flag here means the next launch shows the author details page
		        // unless rateShown is set again.
		        if(MainActivity.rateShown == true){
		           pageFiles.add("aboutus.html");
		           MainActivity.rateShown = false;
		        }else{
			        pageFiles.add("theory_of_acutes_author_details.html");	        }
		        

		        // The adapter works through the support fragment manager and holds one page per
		        // file name in pageFiles.
		        pagerAdapter = new TheoryOfAcutes.HelpPagerAdapter(getSupportFragmentManager());
		        pagerAdapter.setPages(pageFiles);
		        pager.setAdapter(pagerAdapter);
		        closeButton.setOnClickListener(new AuthorDetailsBackListener(this));
			} catch (Exception e) {
			   // A failure during setup shows a crash dialog and leaves the activity open.
			   new CrashReporter(this, e).showCrashDialog();

			}

    }

    @Override
    public void onDestroy() {
    super.onDestroy();
    // Drops the references held by this instance once it is destroyed.
    if(pagerAdapter != null){
    	pagerAdapter = null;
    }
    if(this.closeButton!= null){
    	closeButton = null;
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
