// Stand-in for the date-time picker library's builder (no registry serves it); written from this app's calls.
// The wheel's look (decor view, line spacing, visible items) is not reproduced: Android's own dialogs pick the time.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The argument is ignored here, while the library shows its wheel inside this view.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /** Which of year, month, day, hour, minute, second the user picks. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, type, listener);
    }
}
