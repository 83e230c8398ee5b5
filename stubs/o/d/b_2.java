// Replacement: PRDownloader's OnDownloadListener (0.x) under its shortened name; see com.downloader.PRDownloader.
package o.d;

public interface b_2 {
    /** onDownloadComplete */
    void a();

    /** onError */
    void b(a error);
}
