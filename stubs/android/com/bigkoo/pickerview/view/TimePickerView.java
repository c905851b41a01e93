// Stand-in for TimePickerView of the Android-PickerView library, written from the app's calls: a
// picker (see BasePickerView) with wheels for year, month, day, hour, minute and second, each shown
// or not as the builder's type says; the chosen time stays within the builder's range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, PickerStyle style, boolean[] type, Calendar date, Calendar start,
                          Calendar end, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener) {
        super(context, style);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.start = start;
        this.end = end;
        current = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
                clamp();
                writeWheels();
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(current.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(onChange);
            wheels[i].setVisibility(type == null || i >= type.length || type[i] ? View.VISIBLE : View.GONE);
        }
        writeWheels();
    }

    private void clamp() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void readWheels() {
        int year = wheels[0].getValue();
        int month = wheels[1].getValue() - 1;
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
        int day = Math.min(wheels[2].getValue(), firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.clear();
        current.set(year, month, day, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
    }

    private void writeWheels() {
        int firstYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int lastYear = end != null ? end.get(Calendar.YEAR) : 2100;
        setRange(wheels[0], firstYear, lastYear);
        setRange(wheels[1], 1, 12);
        setRange(wheels[2], 1, current.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23);
        setRange(wheels[4], 0, 59);
        setRange(wheels[5], 0, 59);
        for (int i = 0; i < 6; i++) {
            int value = current.get(FIELDS[i]);
            wheels[i].setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }

    private static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    @Override
    protected void onSubmit(View v) {
        readWheels();
        clamp();
        if (selectListener != null) {
            selectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
