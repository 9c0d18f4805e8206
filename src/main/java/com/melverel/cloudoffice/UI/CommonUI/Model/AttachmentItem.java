/*
 * Read-only contract for an attachment: pick code, file name, SHA-1 value and three image
 * addresses of different sizes.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

/**
 * 可在图片浏览、下载里展示的附件：文件标识、名称、校验值与各尺寸的地址
 */
public interface AttachmentItem {

    String getPickCode();

    String getFileName();

    String getSha1();

    /** 480 宽缩略图地址 */
    String getThumb480Url();

    /** 800 宽缩略图地址 */
    String getThumb800Url();

    /** 原图地址 */
    String getSourceUrl();
}
