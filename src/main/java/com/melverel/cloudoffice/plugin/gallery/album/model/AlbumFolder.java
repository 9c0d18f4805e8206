package com.melverel.cloudoffice.plugin.gallery.album.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Description:  文件夹
 */
public class AlbumFolder {

    /**
     * 文件夹名称
     */
    public String name;
    /**
     * 文件夹封面
     */
    public String coverPath;

    public String folderId;

    /**
     * 个数
     */
    public int count;

    /**
     * 是否是选择
     */
    public boolean selected;

    /**
     * 是否是拍照入口
     */
    public boolean isCamera;

    /**
     * 是否是所有照片
     */
    public boolean isAllFolder() {
        MethodBeat.i(90847);
        // An empty folder id marks the folder holding all photos; AlbumIndex falls back to it.
        boolean isAllFolder = "".equals(folderId);
        MethodBeat.o(90847);
        return isAllFolder;
    }

}
