package com.melverel.cloudoffice.plugin.gallery.album.entity;

import java.util.List;

public class LocalAlbumPreviewParamEvent {
    public List<LocalAlbum> previewItems;
    public List<String> selectedItems;
}
