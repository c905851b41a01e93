// Part of the stand-in for the Android-PickerView library: what the builders collect for a picker.
package com.bigkoo.pickerview.view;

public class PickerStyle {

    public String titleText = "";
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    /**
     * Text size (sp) of the title-bar buttons.
     */
    public int subCalSize = 17;
}
