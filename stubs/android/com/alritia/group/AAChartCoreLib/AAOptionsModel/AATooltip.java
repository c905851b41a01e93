// Stand-in for AATooltip of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AATooltip {

    public AATooltip valueSuffix(String valueSuffix) {
        return this;
    }

    public AATooltip borderColor(String borderColor) {
        return this;
    }
}
