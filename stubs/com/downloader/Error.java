// Replacement: PRDownloader's Error; see com.downloader.PRDownloader.
package com.downloader;

public class Error {
    public final boolean serverError;
    public final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "Server error: " : "Connection error: ") + message;
    }
}
