package com.jalrovo.toa;

final class ChartPageChangeListener implements android.support.v4.view.ac {
    final showFlowChart chart;

    ChartPageChangeListener(showFlowChart chart2) {
        this.chart = chart2;
    }

    @Override
    public final void a() {
        this.chart.pager.getCurrentItem();
    }

    @Override
    public final void a(int arg0) {
    }
}
