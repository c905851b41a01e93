// Stand-in for AAChartModel of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAChartCreator;

import com.alritia.group.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.alritia.group.AAChartCoreLib.AAOptionsModel.AAStyle;

public class AAChartModel {

    public AAChartModel chartType(String chartType) {
        return this;
    }

    public AAChartModel title(String title) {
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        return this;
    }

    public AAChartModel backgroundColor(Object backgroundColor) {
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        return this;
    }

    public AAChartModel dataLabelsStyle(AAStyle dataLabelsStyle) {
        return this;
    }

    public AAChartModel categories(String[] categories) {
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        return this;
    }

    /**
     * The chart's full options, with every part the app goes on to change in place.
     */
    public AAOptions aa_toAAOptions() {
        return new AAOptions();
    }
}
