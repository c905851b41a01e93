// Stand-in for OptionsPickerBuilder of the Android-PickerView library, written from the app's
// calls: collects the options of an OptionsPickerView and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerStyle;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final PickerStyle style = new PickerStyle();
    private boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /**
     * The picker always shows in a dialog here.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        style.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        style.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        style.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        style.subCalSize = size;
        return this;
    }

    /**
     * Look of the wheels: the platform wheel keeps its own, so this changes nothing.
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    /**
     * Look of the wheels: the platform wheel keeps its own, so this changes nothing.
     */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    /**
     * Look of the wheels: the platform wheel keeps its own, so this changes nothing.
     */
    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    /**
     * Look of the wheels: the platform wheel keeps its own, so this changes nothing.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        style.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        style.bgColor = color;
        return this;
    }

    /**
     * When an earlier wheel changes, the later ones go back to their first item.
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, style, restoreItem, selectListener);
    }
}
