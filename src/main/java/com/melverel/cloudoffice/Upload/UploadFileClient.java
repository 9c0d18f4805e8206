/*
 * Contract for an upload task registry. addTask returns an integer id, and the other methods take
 * that id to read sizes, fetch the upload info or drop the task.
 */
package com.melverel.cloudoffice.Upload;

import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;

public abstract interface UploadFileClient
{
  public abstract int addTask(String url, UploadFileInfo uploadFileInfo, boolean resume);

  public abstract boolean removeTask(int uploadId);

  public abstract long getTotalSize(int uploadId);

  public abstract long getUploadedSize(int uploadId);

  public abstract UploadInfo getUploadInfo(int uploadId);
}
