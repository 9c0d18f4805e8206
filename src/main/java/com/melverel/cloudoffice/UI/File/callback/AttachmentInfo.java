package com.melverel.cloudoffice.UI.File.callback;

/**
 * @class 附件信息
 */

public class AttachmentInfo {
    /**
     * Attachment metadata, all kept as strings, including the size and creation time.
     */
    private String attachmentId;   //附件ID
    private String attachmentName; //附件名
    private String attachmentIcon; //附件icon
    private String attachmentSize; //附件大小
    private String creageTime;     //附件创建时间

}
