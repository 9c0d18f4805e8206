package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

/**
 * Supplies image, thumbnail and file name for a referenced file.
 */
public interface FileReference {
    String getImageUrl();
    String getThumbnailUrl();

    String getFileName();






}
