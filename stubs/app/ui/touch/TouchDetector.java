// Replacement: Zoomy's ActivityContainer under the name the code imports for it; see b.a.a.q.b.b_2.
package app.ui.touch;

import android.app.Activity;

public class TouchDetector extends b.a.a.q.b.b_2 {
    public TouchDetector(Activity activity) {
        super(activity.getWindow());
    }
}
