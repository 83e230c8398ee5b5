// Replacement: PRDownloader's DownloadRequestBuilder under its shortened name; see com.downloader.PRDownloader.
package o.d.g;

public class d {
    final String url;
    final String dirPath;
    final String fileName;

    public d(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
