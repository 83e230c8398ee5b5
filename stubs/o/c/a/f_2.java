// Adapter: com.bumptech.glide.Priority (Glide 4.11) under its shortened name; the constants map to the real ones by name.
package o.c.a;

public enum f_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
