package com.xm.image_restoration.update.download;

/**
 * Reports of DownloadInstaller, each on the main thread.
 */
public interface DownloadProgressCallBack {
    void downloadProgress(int progress);

    void onInstallStart();

    void downloadException(Exception e);
}
