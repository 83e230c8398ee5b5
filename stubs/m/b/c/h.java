// Adapter: androidx.appcompat.app.AlertDialog (appcompat) under its shortened name; a = AlertDialog.Builder.
package m.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class h extends AlertDialog {
    protected h(Context context) {
        super(context);
    }

    /** Builder: field a = its params, b = setNegativeButton, c = setPositiveButton, a() = create, e() = show. */
    public static class a {
        public final Params a = new Params();
        private final Context context;
        private int negative;
        private int positive;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public a(Context context) {
            this.context = context;
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            negative = textId;
            negativeListener = listener;
            return this;
        }

        public a c(int textId, DialogInterface.OnClickListener listener) {
            positive = textId;
            positiveListener = listener;
            return this;
        }

        public h a() {
            h dialog = new h(context);
            if (a.e != null) dialog.setTitle(a.e);
            if (a.g != null) dialog.setMessage(a.g);
            if (positive != 0) dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(positive), positiveListener);
            if (negative != 0) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(negative), negativeListener);
            if (a.h != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a.h, a.i);
            if (a.s != null) dialog.setView(a.s);
            return dialog;
        }

        public h e() {
            h dialog = a();
            dialog.show();
            return dialog;
        }
    }

    /** AlertController.AlertParams: e = title, g = message, h/i = neutral text and listener, r = view layout id, s = view. */
    public static final class Params {
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public int r;
        public View s;
    }
}
