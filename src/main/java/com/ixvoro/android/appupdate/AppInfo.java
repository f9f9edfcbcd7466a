package com.ixvoro.android.appupdate;

/**
 * The newest release as the update server describes it (the JSON answer of the update check).
 */
public class AppInfo {
    /**
     * Version code of the release; newer than the installed one means an update.
     */
    public int versionCode;
    public String versionName;
    /**
     * The user may not skip this release: the dialog offers install only.
     */
    public boolean forceUpdate;
    /**
     * What is new, shown under the update message.
     */
    public String description;
    /**
     * Where the package file is downloaded from.
     */
    public String url;
    /**
     * Size of the package file in bytes.
     */
    public long size;
    /**
     * MD5 hex of the package file, to tell a complete download from a broken one.
     */
    public String md5;
}
