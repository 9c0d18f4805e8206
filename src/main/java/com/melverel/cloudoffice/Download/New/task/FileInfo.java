/*
 * Plain holder for a downloadable file's url, name, size, hash and type, with no checks on any
 * value. DownloadTask stores its file name in url, its pick code in name and its folder id in
 * hash, so these fields carry those meanings there.
 */
package com.melverel.cloudoffice.Download.New.task;

public class FileInfo {

    private String url;

    private String name;

    private long size;

    private String hash;

    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName2() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
