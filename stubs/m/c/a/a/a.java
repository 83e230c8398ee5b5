// Adapter: androidx.arch.core.executor.ArchTaskExecutor (arch core-runtime) under its shortened name.
package m.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a {
    /** getMainThreadExecutor(). */
    public static final Executor b = ArchTaskExecutor.getMainThreadExecutor();
    /** getIOThreadExecutor(). */
    public static final Executor c = ArchTaskExecutor.getIOThreadExecutor();
}
