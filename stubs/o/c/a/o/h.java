// Adapter: com.bumptech.glide.manager.Lifecycle (Glide 4.11) under its shortened name.
package o.c.a.o;

import com.bumptech.glide.manager.Lifecycle;

public interface h extends Lifecycle {
}
