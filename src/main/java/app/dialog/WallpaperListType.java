package app.dialog;

import app.bookmarks.db.WallpaperDbItem;

import java.util.List;

// Type token for a list of wallpaper items
public final class WallpaperListType extends com.google.gson.reflect.TypeToken<List<? extends WallpaperDbItem>> {}
