package com.melverel.cloudoffice.plugin.gallery.album.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Description 相册索引
 */
public class AlbumIndex {

    private HashMap<String, ArrayList<LocalPhoto>> photosByFolder;
    private HashMap<String, AlbumFolder> foldersByKey;
    private ArrayList<AlbumFolder> folders;

    public AlbumIndex() {
        MethodBeat.i(90895);
        this.photosByFolder = new HashMap<>();
        this.foldersByKey = new HashMap<>();
        this.folders = new ArrayList<>();
        MethodBeat.o(90895);
    }

    public HashMap<String, ArrayList<LocalPhoto>> getPhotosByFolder() {
        return photosByFolder;
    }

    public HashMap<String, AlbumFolder> getFoldersByKey() {
        return foldersByKey;
    }

    public ArrayList<AlbumFolder> getFolders() {
        return folders;
    }

    /**
     * 获取选择的文件夹
     */
    public AlbumFolder getSelectedFolder() {
        MethodBeat.i(90896);
        for (AlbumFolder f : folders) {
            if (f.selected) {
                MethodBeat.o(90896);
                return f;
            }
        }
        // With nothing selected, the all-photos folder, id "", is chosen; if it is not in the
        // index, null is returned.
        this.selectFolder("");
        AlbumFolder albumFolder = foldersByKey.get("");
        MethodBeat.o(90896);
        return albumFolder;
    }

    /**
     * 选择文件夹
     */
    public void selectFolder(String folderId) {
        MethodBeat.i(90897);
        if (folderId == null) {
            MethodBeat.o(90897);
            return;
        }

        // Only one folder stays selected; an id that matches none clears every selection.
        for (AlbumFolder f : folders) {
            f.selected = folderId.equals(f.folderId);
        }

        MethodBeat.o(90897);
    }

    /**
     * 更新
     */
    public void postUpdate() {
        MethodBeat.i(90898);
        // Posts this index itself as the event, so subscribers receive the whole index.
        EventBus.getDefault().post(this);
        MethodBeat.o(90898);
    }
}
