/*
 * Click handler that swaps the acutes screen's dullness panel for its remedy list and loads the
 * remedies for one fixed path. It stores the query and a view key in static fields of
 * TheoryOfAcutes, writes a bold breadcrumb, and then loads the list. The static values stay set
 * after the click, so other code can read the current query and view.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class DullChillyThirstlessClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    DullChillyThirstlessClick(
            TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        // removeView does nothing if dullnessView is not a child, but addView still throws if
        // remediesView already has a parent.
        acutes.contentLayout.removeView(acutes.dullnessView);
        acutes.contentLayout.addView(acutes.remediesView);
        // Set before loadRemedies, which is passed the same string, so the static and the loaded
        // list always agree.
        TheoryOfAcutes.currentQuery = "Select * from Remedy where Level_1='Decreased' and Level_2='Dullness' " +
                "and Level_3='Chilly' and Level_4='Thirstless'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b>" +
                " Activity > Decreased > Dullness > Chilly > <b>Thirstless</>  "));

        // Four Level filters in the query, so depth 5.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 5);
        // Records which panel is now showing, as a fixed string key.
        TheoryOfAcutes.currentView = "B_DullThirstless";
    }
}
