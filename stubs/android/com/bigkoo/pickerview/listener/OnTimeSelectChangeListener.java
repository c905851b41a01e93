// Stand-in for OnTimeSelectChangeListener of the Android-PickerView library: the date while the
// wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
