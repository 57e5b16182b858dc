/*
 * Page listener for showFlowChart's pager, which registers it in onCreate. Only scroll-state
 * changes touch the activity, by reading its pager's current item; the selection and scroll-offset
 * callbacks do nothing.
 */
package com.jalrovo.toa;

final class ChartPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final showFlowChart chart;

    ChartPageChangeListener(showFlowChart chart) {
        this.chart = chart;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.chart.pager.getCurrentItem();
    }

    @Override
    public final void onPageSelected(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
