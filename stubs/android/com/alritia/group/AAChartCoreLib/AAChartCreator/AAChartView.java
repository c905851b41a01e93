// Stand-in for AAChartView of the AAChartCore library (a chart renderer), written from the app's calls.
// Plain stand-in: it takes the chart settings and draws no chart.
package com.alritia.group.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alritia.group.AAChartCoreLib.AAOptionsModel.AAOptions;

public class AAChartView extends View {

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
    }
}
