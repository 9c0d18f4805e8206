package com.melverel.cloudoffice.Upload.task2;

/**
 * Ids that tag the uploads started from a file chooser, so that each screen only takes the
 * finished tasks it started itself (PublicUploadTaskExecutor.tagType is the default id).
 */
public class UploadTaskIds {
    /** Attachments chosen for a task. */
    public static String fileChoiceId = "task_file_choice";
}
