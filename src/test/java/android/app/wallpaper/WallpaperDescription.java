// Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures, and the
// SDK 35 android-all lacks it, so WallpaperManager fails to load under Robolectric without it. Nothing here creates one.
package android.app.wallpaper;

/**
 * Empty on purpose: only the class name has to resolve.
 */
public final class WallpaperDescription {
}
