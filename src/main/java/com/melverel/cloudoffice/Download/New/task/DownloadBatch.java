/*
 * Holds one batch of files to download. The FileInfo list is created in the constructor and handed
 * out live by getFiles, so callers fill it in place. Name, total size and count are set separately
 * and are not computed from the list.
 */
package com.melverel.cloudoffice.Download.New.task;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

public class DownloadBatch {

    private ArrayList<FileInfo> files;

    private String name;

    private long totalSize;

    private int count;

    public DownloadBatch() {
        MethodBeat.i(91876);

        files = new ArrayList<>();

        MethodBeat.o(91876);
    }


    public void setName(String name) {
        this.name = name;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<FileInfo> getFiles() {
        return files;
    }


}
