/*
 * Skip button handler that closes the flow chart through its onBackPressed, which in showFlowChart
 * just finishes the activity.
 */
package com.jalrovo.toa;

import android.view.View;

final class SkipChartClickListener implements View.OnClickListener {
    final showFlowChart chart;

    SkipChartClickListener(showFlowChart chart) {
        this.chart = chart;
    }

    @Override
    public final void onClick(View v) {
        this.chart.onBackPressed();
    }
}
