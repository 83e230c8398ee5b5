// Replacement: stands in for PRDownloader (com.downloader), which no registry here serves; downloads with OkHttp.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    public static OkHttpClient client;
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainThread = new Handler(Looper.getMainLooper());

    private PRDownloader() {}

    /** Must run once before any download, as with the real library (20 s timeouts, its defaults). */
    public static void initialize(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
