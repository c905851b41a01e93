// Stand-in for AAStyle of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAOptionsModel;

public class AAStyle {

    public AAStyle color(String color) {
        return this;
    }

    public AAStyle fontSize(Float fontSize) {
        return this;
    }

    public AAStyle fontWeight(String fontWeight) {
        return this;
    }

    public AAStyle textOutline(String textOutline) {
        return this;
    }
}
