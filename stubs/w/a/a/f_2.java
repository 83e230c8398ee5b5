// Replacement: SlyCalendarView's SlyCalendarDialog under its shortened name (no registry here serves it); hands on to Material's MaterialDatePicker.
package w.a.a;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Calendar;
import java.util.TimeZone;

public class f_2 {
    /** SlyCalendarData: f is "single", one day instead of a range. */
    public final Data A0 = new Data();
    /** The callback. */
    public a B0;

    public static class Data {
        public boolean f;
    }

    /** Callback: i = onCancelled, k = onDataSelected(firstDate, secondDate, hours, minutes). */
    public interface a {
        void i();

        void k(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    /** show: opens the picker; the chosen days reach B0 as local midnights, with no time of day. */
    public void Z0(FragmentManager manager, String tag) {
        MaterialDatePicker<?> picker;
        if (A0.f) {
            MaterialDatePicker<Long> single = MaterialDatePicker.Builder.datePicker().build();
            single.addOnPositiveButtonClickListener(day -> B0.k(localDay(day), null, 0, 0));
            picker = single;
        } else {
            MaterialDatePicker<androidx.core.util.Pair<Long, Long>> range = MaterialDatePicker.Builder.dateRangePicker().build();
            range.addOnPositiveButtonClickListener(days -> B0.k(localDay(days.first), localDay(days.second), 0, 0));
            picker = range;
        }
        picker.addOnNegativeButtonClickListener(v -> B0.i());
        picker.addOnCancelListener(d -> B0.i());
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
