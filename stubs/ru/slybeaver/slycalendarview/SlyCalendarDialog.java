// Replacement: SlyCalendarView's SlyCalendarDialog (no registry here serves it); hands on to Material's MaterialDatePicker.
package ru.slybeaver.slycalendarview;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.TimeZone;

public class SlyCalendarDialog {
    /** One day instead of a range. */
    private boolean single;
    private Callback callback;

    public interface Callback {
        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    public SlyCalendarDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public SlyCalendarDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Opens the picker; the chosen days reach the callback as local midnights, with no time of day. */
    public void show(FragmentManager manager, String tag) {
        MaterialDatePicker<?> picker;
        if (single) {
            MaterialDatePicker<Long> one = MaterialDatePicker.Builder.datePicker().build();
            one.addOnPositiveButtonClickListener(day -> callback.onDataSelected(localDay(day), null, 0, 0));
            picker = one;
        } else {
            MaterialDatePicker<androidx.core.util.Pair<Long, Long>> range = MaterialDatePicker.Builder.dateRangePicker().build();
            range.addOnPositiveButtonClickListener(days -> callback.onDataSelected(localDay(days.first), localDay(days.second), 0, 0));
            picker = range;
        }
        picker.addOnNegativeButtonClickListener(v -> callback.onCancelled());
        picker.addOnCancelListener(d -> callback.onCancelled());
        picker.show(manager, tag);
    }

    /** The picker's days are UTC midnights; the same calendar day at local midnight. */
    private static Calendar localDay(Long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local;
    }
}
