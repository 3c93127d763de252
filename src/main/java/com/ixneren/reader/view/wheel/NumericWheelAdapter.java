package com.ixneren.reader.view.wheel;

import java.util.Locale;

/**
 * The numbers from min to max, each shown in two digits followed by a label (such as "时").
 */
public class NumericWheelAdapter {
    private final int min;
    private final int max;
    private final String label;

    public NumericWheelAdapter(int min, int max, String label) {
        this.min = min;
        this.max = max;
        this.label = label;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItem(int index) {
        // Index 0 gives min. For example, min 0, index 5 and label "时" give "05时". Numbers above
        // 99 keep all their digits.
        return String.format(Locale.US, "%02d", min + index) + (label == null ? "" : label);
    }
}
