// Stand-in for the column options (AAPlotOptions.column) of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AAColumn {

    public Float groupPadding;
}
