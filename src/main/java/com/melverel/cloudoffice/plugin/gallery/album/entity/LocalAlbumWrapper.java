package com.melverel.cloudoffice.plugin.gallery.album.entity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalAlbumWrapper {
    private HashMap<String, List<LocalAlbum>> albumMap = new HashMap<>();
    private HashMap<String, LocalAlbumDir> dirMap = new HashMap<>();
    private ArrayList<LocalAlbumDir> dirs = new ArrayList<>();

    public HashMap<String, List<LocalAlbum>> getAlbumMap() {
        return albumMap;
    }

    public HashMap<String, LocalAlbumDir> getDirMap() {
        return dirMap;
    }

    public ArrayList<LocalAlbumDir> getDirs() {
        return dirs;
    }

    /**
     * If no directory is selected, selects the one with id "" and returns it. Without such an
     * entry nothing gets selected and this returns null.
     */
    public LocalAlbumDir getCurrentDir() {
        for (LocalAlbumDir dir : dirs) {
            if (dir.selected) {
                return dir;
            }
        }
        selectDir("");
        return dirMap.get("");
    }

    /**
     * Marks only directories whose id matches and clears the rest, so an unknown id clears them
     * all. A null id leaves the selection as it is.
     */
    public void selectDir(String id) {
        if (id != null) {
            for (LocalAlbumDir dir : dirs) {
                dir.selected = id.equals(dir.id);
            }
        }
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
