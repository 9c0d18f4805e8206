/*
 * Keeps upload tasks in a map from integer id to UploadFileWrapper, with ids drawn from a counter
 * shared by all instances. addTask only registers a wrapper. getUploadInfo runs the wrapper's
 * upload and returns its result. The size getters read the wrapper's file length and offset, which
 * the progress monitor polls from its own thread.
 */
package com.melverel.cloudoffice.Upload;

import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Upload.wrap.UploadFileWrapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadFileClientImpl
  implements UploadFileClient
{
  private Map wrappers = new HashMap();
  /**
   * Static, so ids keep rising across instances; the first task added gets id 1.
   */
  private static int lastId = 0;

  public int addTask(String url, UploadFileInfo uploadFileInfo, boolean resume)
  {
    lastId += 1;

    UploadFileWrapper wrapper = new UploadFileWrapper(new File(uploadFileInfo.filePath), url, uploadFileInfo, resume);

    this.wrappers.put(Integer.valueOf(lastId), wrapper);

    return lastId;
  }

  public UploadInfo getUploadInfo(int uploadId)
  {
    UploadFileWrapper wrapper = (UploadFileWrapper)this.wrappers.get(Integer.valueOf(uploadId));
    return wrapper.upload();
  }

  public long getTotalSize(int uploadId)
  {
    return this.wrappers.get(Integer.valueOf(uploadId)) != null ? ((UploadFileWrapper)this.wrappers.get(Integer.valueOf(uploadId))).getFileLength() : 0L;
  }

  /**
   * Unknown or removed ids report 0 instead of failing, so a monitor can keep polling after its
   * task is removed.
   */
  public long getUploadedSize(int uploadId)
  {
    UploadFileWrapper wrapper = (UploadFileWrapper)this.wrappers.get(Integer.valueOf(uploadId));
    if (wrapper != null)
    {
      return wrapper.getOffset();
    }

    return 0L;
  }

  public boolean removeTask(int uploadId)
  {
    // Returns true whether or not the id was present.
    this.wrappers.remove(Integer.valueOf(uploadId));
    return true;
  }
}
