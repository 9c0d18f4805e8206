package com.melverel.cloudoffice.plugin.gallery.album.model;

/**
 * Description: 相册条目
 */
public interface AlbumItem {

    /**
     * The tag decides how AlbumGroup treats and casts the item.
     */
    String getSourceTag();

    String getSourcePath();
}
