// Stand-in for AASeriesElement of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAChartCreator;

import com.alritia.group.AAChartCoreLib.AAOptionsModel.AATooltip;

public class AASeriesElement {

    public AASeriesElement name(String name) {
        return this;
    }

    public AASeriesElement data(Object[] data) {
        return this;
    }

    public AASeriesElement tooltip(AATooltip tooltip) {
        return this;
    }
}
