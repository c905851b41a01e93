// Stand-in for OptionsPickerView of the Android-PickerView library, written from the app's calls: a
// picker (see BasePickerView) with up to three linked wheels (e.g. province, city, county); the
// second and third wheels list the children of the item chosen before them. An item shows the text
// of its getPickerViewText() method when it has one, else its toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final boolean restoreItem;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /**
     * restoreItem: when an earlier wheel changes, the later ones go back to their first item
     * (otherwise they keep their position as far as the new list allows).
     */
    public OptionsPickerView(Context context, PickerStyle style, boolean restoreItem,
                             OnOptionsSelectListener selectListener) {
        super(context, style);
        this.selectListener = selectListener;
        this.restoreItem = restoreItem;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        options2 = options2Items;
        options3 = options3Items;
        setWheelValues(wheel1, texts(options1), 0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillWheel2();
    }

    private void fillWheel2() {
        if (options2 != null) {
            setWheelValues(wheel2, texts(child(options2, wheel1.getValue())), restoreItem ? 0 : wheel2.getValue());
        }
        fillWheel3();
    }

    private void fillWheel3() {
        if (options3 != null) {
            List<List<T>> perCity = child(options3, wheel1.getValue());
            setWheelValues(wheel3, texts(perCity == null ? null : child(perCity, wheel2.getValue())),
                    restoreItem ? 0 : wheel3.getValue());
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        return texts;
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheel1.getValue(),
                    options2 == null ? 0 : wheel2.getValue(),
                    options3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
