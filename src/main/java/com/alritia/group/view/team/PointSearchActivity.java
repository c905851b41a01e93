package com.alritia.group.view.team;

import android.content.Context;
import android.content.Intent;

/**
 * Picks the member who receives the machines that points buy (PointBuyMachineActivity): the same member
 * search as PointTransferSearchActivity, answering with RefreshPointSearchEvent.
 */
public class PointSearchActivity extends PointTransferSearchActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PointSearchActivity.class);
        context.startActivity(intent);
    }
}
