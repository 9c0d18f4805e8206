package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.Me.entity.FileModel;

/**
 * 文件属性（加锁、解锁等）变更后发出，接收方据此刷新界面
 */
public class FileChangedEvent {
    private final FileModel model;

    public FileChangedEvent(FileModel model) {
        this.model = model;
    }

    public FileModel getModel() {
        return model;
    }
}
