package com.email.outlookmail.hotmail.common;

/**
 * The end of an attachment download: the downloaded file(s), or the reason it failed.
 */
public interface DownloadCallback<T> {
    void onDownloaded(T result);

    void onError(String message);
}
