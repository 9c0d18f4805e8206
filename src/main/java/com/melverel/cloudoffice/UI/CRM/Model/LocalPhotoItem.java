package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

public class LocalPhotoItem {

    private int position;
    private boolean selected;
    private AlbumItem photo;

    public int getPosition() {
        return this.position;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Returns null when no photo is attached; otherwise a path whose form depends on the photo's
     * source tag.
     */
    public String getImagePath() {
        MethodBeat.i(52878);
        if (this.photo == null) {
            MethodBeat.o(52878);
            return null;
        }
        String str = this.photo.getSourceTag();
        switch (str) {
            case "album_local_device":
                // photos on the device need a file scheme
                String fpath = "file://" + this.photo.getSourcePath();
                MethodBeat.o(52878);
                return fpath;
            // Photos from any other source are returned as their raw source path, with no scheme
            // added.
            default:
                String path = this.photo.getSourcePath();
                MethodBeat.o(52878);
                return path;
        }
    }
}
