package com.jalrovo.toa;

import android.view.View;

final class SkipChartClickListener implements View.OnClickListener {
    final showFlowChart chart;

    SkipChartClickListener(showFlowChart chart2) {
        this.chart = chart2;
    }

    @Override
    public final void onClick(View v) {
        this.chart.onBackPressed();
    }
}
