// Stand-in for PRDownloader (not served): downloads a URL into a file off the main thread and
// calls back on the main thread.
package com.downloader;

public class Error {
    final Exception cause;

    Error(Exception cause) {
        this.cause = cause;
    }
}
