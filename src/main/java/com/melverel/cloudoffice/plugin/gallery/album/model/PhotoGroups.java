package com.melverel.cloudoffice.plugin.gallery.album.model;

import java.util.List;

/**
 * Description
 * 三个分组
 */
public class PhotoGroups {

    /**
     * Three separate lists: previewed, all and selected photos.
     */
    public List<LocalPhoto> previewPhotos;

    public List<LocalPhoto> allPhotos;

    public List<LocalPhoto> selectedPhotos;
}
