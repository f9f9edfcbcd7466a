/*
 * Holds an upload's target directory, its own copy of the file paths, and a chainable auto-merge
 * flag.
 */
package com.ixvoro.android.bithive.upload;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传任务：要上传的文件与存放目录；开启合并上传的任务会与其他任务的文件一起打包成zip上传
 */
public class UploadJob {
    private final String dir;
    private final List<String> filePaths;
    private boolean autoMerge;

    public UploadJob(String dir, List<String> filePaths) {
        this.dir = dir;
        // The list is copied, so later changes to the caller's list do not reach the job; a null
        // list throws here.
        this.filePaths = new ArrayList<>(filePaths);
    }

    public String getDir() {
        return dir;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    /**
     * Returns this so the flag can be chained after the constructor; it starts out false.
     */
    public UploadJob setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
        return this;
    }
}
