// Adapter: okhttp3.internal.concurrent.TaskRunner (OkHttp 4) under its shortened name; a_4 = TaskRunner.INSTANCE.
package s.o0.f;

import okhttp3.internal.concurrent.TaskRunner;

public final class d {
    public static final d a_4 = new d(TaskRunner.INSTANCE);

    public final TaskRunner real;

    private d(TaskRunner real) {
        this.real = real;
    }
}
