/*
 * VideoCacheManager posts these on the main thread, one call per waiting request.
 */
package com.rentera.app.details;

import java.io.File;

/** Outcome of a media download: the local file, or the error. */
public interface DownloadCallback {
    void onDownloadComplete(File file);

    void onDownloadError(Exception e);
}
