// Adapter: com.bumptech.glide.load.DataSource (Glide 4.11) under its shortened name; the constants map to the real ones
// by name.
package o.c.a.n;

public enum a {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
