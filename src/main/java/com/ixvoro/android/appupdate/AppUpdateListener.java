package com.ixvoro.android.appupdate;

/**
 * Callbacks of {@link AppUpdate}, always delivered on the main thread.
 */
public interface AppUpdateListener {

    void onCheckStart();

    void onCheckFail(String moduleCode, Throwable e);

    /**
     * @param isNewVersion true when the server offers a release newer than the installed one
     */
    void onCheckSuccess(boolean isNewVersion);

    void onDownloadStart();

    /**
     * @param progress percent of the package file received, 0 to 100
     */
    void onDownloadProgress(long progress);

    void onDownloadFail(String moduleCode, Throwable e);

    void onDownloadSuccess();
}
