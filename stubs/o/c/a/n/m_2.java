// Adapter: com.bumptech.glide.load.Key (Glide 4.11) under its shortened name.
package o.c.a.n;

import com.bumptech.glide.load.Key;

public interface m_2 extends Key {
}
