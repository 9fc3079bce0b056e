// Stand-in for the date-time picker library's view (no registry serves it); written from this app's calls.
// show() opens Android's DatePickerDialog when a date field is on, then TimePickerDialog when hours or
// minutes are on, and hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        // Seconds and milliseconds are always 0 here and type[5] is never read, while the
        // library's wheel can also pick seconds.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (type[0] || type[1] || type[2]) {
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(year, month, day);
                    pickTime();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime();
        }
    }

    private void pickTime() {
        if (!type[3] && !type[4]) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            listener.onTimeSelect(calendar.getTime(), null);
            return;
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, type[3] ? hour : 0);
                calendar.set(Calendar.MINUTE, type[4] ? minute : 0);
                listener.onTimeSelect(calendar.getTime(), null);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
