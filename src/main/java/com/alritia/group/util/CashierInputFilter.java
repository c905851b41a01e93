package com.alritia.group.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money amounts: typing may only give digits with one decimal point, at most two
 * decimals, no leading point, and a value not above MAX_VALUE. Deleting is always allowed.
 */
public class CashierInputFilter implements InputFilter {

    public static final double MAX_VALUE = 99999999.99;
    private static final int POINT_LENGTH = 2;
    private static final String POINT = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // Deleting is always allowed.
            return null;
        }
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (!result.matches("[0-9]*\\.?[0-9]*")) {
            return "";
        }
        if (result.startsWith(POINT)) {
            return "";
        }
        int point = result.indexOf(POINT);
        if (point >= 0 && result.length() - point - 1 > POINT_LENGTH) {
            return "";
        }
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}
