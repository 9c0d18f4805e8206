package com.melverel.cloudoffice.plugin.gallery.album.entity;

public class LocalAlbumDir {
    public String id;
    public String name;
    public String coverPath;
    public int count;
    public boolean selected;

    /**
     * Only the empty string counts as "all"; a null id does not.
     */
    public boolean isAll() {
        return "".equals(id);
    }
}
