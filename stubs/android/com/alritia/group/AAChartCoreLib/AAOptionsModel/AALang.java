// Stand-in for AALang of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AALang {

    public AALang thousandsSep(String thousandsSep) {
        return this;
    }
}
