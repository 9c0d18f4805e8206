/*
 * Classifies message content types: file (3) and cloud file or folder (4) count as attachments
 * that must be downloaded before opening.
 */
package com.melverel.cloudoffice.Util;

/**
 * 消息内容类型的判断
 */
public class ContentTypeUtils {

    /** 文件消息 */
    public static final int CONTENT_TYPE_FILE = 3;
    /** 网盘文件(夹)消息 */
    public static final int CONTENT_TYPE_CLOUD_FILE = 4;

    /**
     * 内容类型是否为需要下载后才能打开的文件附件
     */
    public static boolean isFile(int contentType) {
        return contentType == CONTENT_TYPE_FILE || contentType == CONTENT_TYPE_CLOUD_FILE;
    }
}
