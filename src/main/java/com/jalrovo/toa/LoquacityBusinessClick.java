/*
 * Leaf for Increased > Verbal > Loquacity > Business: swaps loquacityView for remediesView, stores
 * the four-level filter in the static currentQuery, sets the bold path text and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class LoquacityBusinessClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    LoquacityBusinessClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        // addView throws if remediesView is still attached to a parent, so it has to be detached
        // before this click.
        acutes.contentLayout.removeView(acutes.loquacityView);
        acutes.contentLayout.addView(acutes.remediesView);
        // The space after the closing quote of 'Business' lies outside the literal, so SQL ignores
        // it and the value compared is exactly Business.
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Verbal' " +
                "and Level_3='Loquacity' and Level_4='Business' ";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Verbal > Loquacity > <b>Business</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "LoquacityRemedy";
    }
}
