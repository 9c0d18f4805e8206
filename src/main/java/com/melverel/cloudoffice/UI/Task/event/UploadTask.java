package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;

/**
 * counter and defaultType are static, so they are shared by every instance.
 */
public class UploadTask
{
    public MessageItem message;

    public UploadInfo uploadItem;

    public static int defaultType = 1;

    public int tag;

    /**
     * mode defaults to 0, but both constructors overwrite it.
     */
    public int mode = 0;

    public static int counter = 0;

    public UploadTask(MessageItem message, int mode)
    {
        this.message = message;
        this.mode = mode;
    }

    public UploadTask(MessageItem message, UploadInfo uploadItem, int mode)
    {
        this.message = message;
        this.mode = mode;
        this.uploadItem = uploadItem;
    }
}
