/*
 * Shows the platform android.widget.DatePicker in spinner mode, unlike AndroidPicker, which draws
 * its own WheelView wheels. As a result, textColor reaches the wheels only from Android Q, where
 * NumberPicker.setTextColor exists. Submit answers only an OnYearMonthDayPickListener and ignores
 * any other listener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stands for AndroidPicker's date picker (cn.qqtheme.framework.picker.DatePicker): year, month
 * and day wheels (Android's DatePicker in spinner mode) within a range. Months are 1-based. Submit
 * hands back the picked date as strings, month and day padded to two digits ("1994", "08", "29").
 */
public class DatePicker extends WheelPicker {
    private int[] rangeStart = {1900, 1, 1};
    private int[] rangeEnd = {2100, 12, 31};
    private int[] selected;
    private OnDatePickListener listener;
    private android.widget.DatePicker datePicker;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        datePicker = new android.widget.DatePicker(activity, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        datePicker.setMinDate(millis(rangeStart));
        datePicker.setMaxDate(millis(rangeEnd));
        int[] date = selected != null ? selected : rangeStart;
        datePicker.init(date[0], date[1] - 1, date[2], null);
        styleWheels(datePicker);
        return datePicker;
    }

    private void styleWheels(View view) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            if (cycleDisable) {
                wheel.setWrapSelectorWheel(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(textColor);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleWheels(group.getChildAt(i));
            }
        }
    }

    private static long millis(int[] date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date[0], date[1] - 1, date[2]);
        return c.getTimeInMillis();
    }

    @Override
    protected void onSubmit() {
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(
                    String.valueOf(datePicker.getYear()),
                    String.format(Locale.US, "%02d", datePicker.getMonth() + 1),
                    String.format(Locale.US, "%02d", datePicker.getDayOfMonth()));
        }
    }

    /** Marker of the date listeners. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
