// Stand-in for the axis label options (AAAxis.labels) of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AALabels {

    public String format;
}
