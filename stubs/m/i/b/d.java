// Adapter: merged static host under a shortened name: G = databinding-adapters' TextViewBindingAdapter.setText, L = lifecycle's Transformations.switchMap.
package m.i.b;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

public final class d {
    /** TextViewBindingAdapter.setText (databinding-adapters is not on the classpath): sets the text only when it changed. */
    public static void G(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) return;
        view.setText(text);
    }

    public static <X, Y> MediatorLiveData<Y> L(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(Transformations.switchMap(source, switchMapFunction), result::setValue);
        return result;
    }
}
