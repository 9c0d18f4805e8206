package com.melverel.cloudoffice.Upload.filter;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

/**
 * Decides per item whether an upload message is kept; true means accepted.
 */
public abstract class UploadFilter {
    public abstract boolean accept(MessageItem item);

}
