// Stand-in for PRDownloader (not served): downloads a URL into a file off the main thread and
// calls back on the main thread.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
