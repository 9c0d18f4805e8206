/*
 * Event holding the FileModel2 that changed. The model is set once in the constructor and never
 * replaced.
 */
package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * 文件属性（加锁、解锁等）变更后发出，接收方据此刷新界面
 */
public class FileChangedEvent {
    private final FileModel2 model;

    public FileChangedEvent(FileModel2 model) {
        this.model = model;
    }
}
