package com.melverel.cloudoffice.UI.Calendar.attachment;

import java.util.List;

/**
 * Told whenever the manager's attachment list changes.
 */
public interface AttachmentListener {

    /**
     * count also includes uploads still in progress, so it can be larger than attachments.size().
     */
    void onAttachmentsChanged(List<CalendarFileItem> attachments, int count);

}
