// Replacement: PRDownloader's Error under its shortened name; see com.downloader.PRDownloader.
package o.d;

public class a {
    public final boolean serverError;
    public final String message;

    public a(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "Server error: " : "Connection error: ") + message;
    }
}
