// Stand-in for the plot options (AAOptions.plotOptions) of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AAPlotOptions {

    public AAColumn column = new AAColumn();
}
