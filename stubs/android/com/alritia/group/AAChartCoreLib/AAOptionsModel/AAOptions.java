// Stand-in for AAOptions of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AAOptions {

    public AALang defaultOptions;
    public AATooltip tooltip = new AATooltip();
    public AAAxis xAxis = new AAAxis();
    public AAAxis yAxis = new AAAxis();
    public AAPlotOptions plotOptions = new AAPlotOptions();
}
