/*
 * Leaf for Decreased > Sleep Overpowering: after the view swap it stores a two-level filter in the
 * static currentQuery, shows the path and loads the matching remedies.
 */
package com.jalrovo.toa;

import android.text.Html;
import android.view.View;

final class SleepOverpoweringClick implements View.OnClickListener {
    private final TheoryOfAcutes acutes;

    SleepOverpoweringClick(TheoryOfAcutes theoryOfAcutes) {
        acutes = theoryOfAcutes;
    }

    @Override
    public void onClick(View v) {
        // Swaps decreasedView for remediesView; addView throws IllegalStateException if
        // remediesView still has a parent, so it must be detached first.
        acutes.contentLayout.removeView(acutes.decreasedView);
        acutes.contentLayout.addView(acutes.remediesView);
        TheoryOfAcutes.currentQuery
                = "Select * from Remedy where Level_1='Decreased' and Level_2='Sleep Overpowering'";
        acutes.remedyPathView.setText(Html.fromHtml("<b>" + acutes.getResources().getString(R.string.pathprefix)
                + "</b> Activity > Decreased > <b>Sleep Overpowering</>  "));
        // Two Level conditions here, so loadRemedies gets 3, one more than the level count, as in
        // the other handlers.
        acutes.loadRemedies(TheoryOfAcutes.currentQuery, 3);
        TheoryOfAcutes.currentView = "SleepRemedyView";
    }
}
