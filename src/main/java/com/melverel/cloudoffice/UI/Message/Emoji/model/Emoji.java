package com.melverel.cloudoffice.UI.Message.Emoji.model;

/**
 * Two kinds of emoji: drawable ones use drawableId and drawableOffset, file ones use folder and
 * fileName. The constructor sets type, which tells which pair holds data.
 */
public class Emoji {

    public int drawableId;
    public int drawableOffset;

    public String folder; // 表情文件夹
    public String fileName; // 表情文件名称

    public String code;
    public Type type;

    public Emoji(int drawableId, int drawableOffset, String code) {
        this.drawableId = drawableId;
        this.drawableOffset = drawableOffset;
        this.code = code;
        this.type = Type.DRAWABLE;
    }

    public Emoji(String folder, String fileName, String code) {
        this.folder = folder;
        this.fileName = fileName;
        this.code = code;
        this.type = Type.FILE;
    }

    public enum Type {
        DRAWABLE,
        FILE
    }

}
