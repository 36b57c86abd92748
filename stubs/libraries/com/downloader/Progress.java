// Stand-in for PRDownloader (not served): downloads a URL into a file off the main thread and
// calls back on the main thread.
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
