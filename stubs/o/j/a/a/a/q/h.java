// Replacement: android-file-chooser's activity lifecycle callbacks under their shortened name: keeps the last resumed activity.
package o.j.a.a.a.q;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class h implements Application.ActivityLifecycleCallbacks {
    public static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    @Override
    public void onActivityResumed(Activity activity) {
        lastActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
