// Replacement: android-file-chooser's ChooserDialog under its shortened name (no registry here serves it): lists folders from a start path and returns the chosen one.
package o.j.a.a.a;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class i {
    private final Activity activity;
    private boolean dirOnly;
    private boolean allowHidden;
    private File current;
    private AlertDialog dialog;
    /** The Result callback. */
    public f_2 z;

    /** Result: onChoosePath(dir, file). */
    public interface f_2 {
        void a(String dir, File file);
    }

    public i(Activity activity) {
        this.activity = activity;
    }

    /** withFilter(dirOnly, allowHidden, suffixes); the code lists folders only, so suffixes are not kept. */
    public i f(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    /** withStartFile */
    public i g(String path) {
        current = new File(path);
        return this;
    }

    /** build: a dialog listing ".." and the entries of the current folder; a folder opens, "Choose" returns it. */
    public i a() {
        List<File> entries = new ArrayList<>();
        File parent = current.getParentFile();
        if (parent != null) entries.add(parent);
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if ((file.isDirectory() || !dirOnly) && (allowHidden || !file.isHidden())) entries.add(file);
            }
        }
        String[] names = new String[entries.size()];
        for (int n = 0; n < names.length; n++) {
            names[n] = entries.get(n) == parent ? ".." : entries.get(n).getName();
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(current.getPath())
                .setItems(names, (d, which) -> {
                    File chosen = entries.get(which);
                    if (chosen.isDirectory()) {
                        current = chosen;
                        a().d();
                    } else {
                        z.a(chosen.getParent(), chosen);
                    }
                })
                .setPositiveButton("Choose", (d, which) -> z.a(current.getPath(), current))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return this;
    }

    /** show */
    public i d() {
        dialog.show();
        return this;
    }
}
