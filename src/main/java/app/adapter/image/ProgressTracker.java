/*
 * Throttles download progress coming from the reading thread and delivers it on the main thread.
 * onProgress looks up the ProgressCallback registered for the URL string and forgets that entry
 * once the byte count reaches the total. It posts an update only when the scaled percentage
 * differs from the last one stored for that URL.
 */
package app.adapter.image;

import android.os.Handler;
import android.os.Looper;

import f.z.c.k;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

public final class ProgressTracker implements ProgressListener {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final ProgressTracker companion = null;
    /**
     * Static maps shared by every instance and by the network and main threads; entries are keyed
     * by the request URL string.
     */
    public static final ConcurrentHashMap<String, Long> lastPercent = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ProgressCallback> listeners = new ConcurrentHashMap<>();

    public static void remove(String key){
        listeners.remove(key);
        lastPercent.remove(key);
    }

    @Override
    public void onProgress(HttpUrl url, long bytesRead, long totalBytes) {
        k.e(url, "url");
        String key = url.toString();
        ProgressCallback callback = listeners.get(key);
        // Without a registered callback the URL is not tracked, or has already finished and been
        // removed, so the report is dropped.
        if (callback == null) return;
        k.d(callback,"LISTENERS[key] ?: return");

        boolean done = totalBytes <= bytesRead;

        if (done) {
            listeners.remove(key);
            lastPercent.remove(key);
        }

        float scale = callback.scale();
        boolean needsUpdate = true;

        // Only notify when the scaled percentage changed since the last notification
        if (scale != 0f && bytesRead != 0L && totalBytes != bytesRead) {
            // For example, 2500 of 10000 bytes with scale 1 gives 25, while scale 2 gives 12.5
            // truncated to 12, so a larger scale means fewer distinct steps. Reports at 0 bytes,
            // at completion or with scale 0 skip this check and are always posted.
            long percent = (long) (bytesRead * 100f  / totalBytes / scale);
            Long currentPercent = lastPercent.get(key);
            if (currentPercent != null && percent == currentPercent) {
                needsUpdate = false;
            } else {
                lastPercent.put(key, percent);
            }
        }

        if (needsUpdate) {
            // Posting to the main looper lets the callback touch views; the Runnable captures
            // bytesRead and totalBytes as they were at this report.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(bytesRead, totalBytes);
                }
            });
        }
    }
}
