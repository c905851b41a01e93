// Stand-in for the axis options (xAxis / yAxis of AAOptions) of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AAAxis {

    public AALabels labels = new AALabels();

    public AAAxis lineColor(String lineColor) {
        return this;
    }

    public AAAxis gridLineColor(String gridLineColor) {
        return this;
    }
}
