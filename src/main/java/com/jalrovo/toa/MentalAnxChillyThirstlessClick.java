/*
 * Leaf for Increased > Mental Anxiety > Chilly > Thirstless: swaps mentalAnxView for remediesView,
 * stores the four-level filter in the static currentQuery, shows the path and loads the matching
 * remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class MentalAnxChillyThirstlessClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    MentalAnxChillyThirstlessClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        acutes.contentLayout.removeView(acutes.mentalAnxView);
        acutes.contentLayout.addView(acutes.remediesView);
        // 'Mental Anxiety' has a space inside the quotes, so Level_2 must hold exactly that text
        // for a row to match.
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Increased' and Level_2='Mental Anxiety' " +
                "and Level_3='Chilly' and Level_4='Thirstless'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Increased > Mental Anxiety > Chilly > <b>Thirstless</b> "));
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        TheoryOfAcutes.currentView = "MentalAnxRemedy";
    }
}
