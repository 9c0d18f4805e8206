/*
 * Runs each UploadFile on its own thread, keyed by path in runningTasks so the same path is not
 * uploaded twice at once. startUpload rejects empty files and duplicate paths immediately.
 * Otherwise a worker thread compresses large non-GIF files, prepares the upload through
 * TransferUploadFacade, starts a progress monitor and reads the final UploadInfo. Whatever
 * happens, the finally block stops the monitor, frees the path, restores the original path and
 * reports the file and a status code through the DisplayCallback.
 */
package com.melverel.cloudoffice.Upload.controller;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.Upload.DisplayCallback;
import com.melverel.cloudoffice.Upload.UploadFileClient;
import com.melverel.cloudoffice.Upload.UploadFileClientFactory;
import com.melverel.cloudoffice.Upload.facade.TransferUploadFacade;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.PictureUtil;
import com.melverel.cloudoffice.Download.New.digest.FileHasher;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class SignleUploadTaskExecutor
{
  /**
   * Maps a path to its progress monitor while that path is uploading; the worker's finally block
   * removes the entry.
   */
  ConcurrentHashMap runningTasks = new ConcurrentHashMap();
  UploadFileClient uploadClient = UploadFileClientFactory.getClient();
  DisplayCallback callback;
  TransferUploadFacade transferFacade = new TransferUploadFacade();

  public SignleUploadTaskExecutor(DisplayCallback callback)
  {
    this.callback = callback;
  }

  public void setCallback(DisplayCallback callback) {
    this.callback = callback;
  }

  public void startUpload(final UploadFile file)
  {
    File f = new File(file.getPath());
    String remark = null;
    int status = 12;
    // length() is 0 for both a missing file and an empty file, so both are reported here at once
    // with status 12. The remark string is chosen by whether the name looks like an image.
    if ((f == null) || (f.length() == 0L)) {
      if (MimeTypes.isImage(file.getName())) {
        remark = getResString(2131165970);
      } else {
        remark = getResString(2131165967);
      }
      file.setRemark(remark);
      file.setPriority(4);
      this.callback.onDisplay(status, new Object[] { file });

      return;
    }

    // A path already in runningTasks is rejected instead of starting a second worker.
    if (this.runningTasks.get(file.getPath()) != null) {
      remark = getResString(2131165968);

      file.setRemark(remark);
      file.setPriority(4);
      this.callback.onDisplay(status, new Object[] { file });
      return;
    }

    final SignleUploadTaskExecutor$MonitorUploadProgressThread monitor = new SignleUploadTaskExecutor$MonitorUploadProgressThread(this);
    monitor.callback = this.callback;
    // Registered before the worker thread starts, so a repeat call for the same path is already
    // rejected.
    this.runningTasks.put(file.getPath(), monitor);

    new Thread("uploadTask:" + System.currentTimeMillis())
    {
      public void run()
      {
        String message = "";
        int status = 12;

        String path = file.getPath();

        String picPath = null;
        file.setPriority(1);
        try {
          long filesize = new File(file.getPath()).length();

          // Compression applies only when the file is unfinished, not a .gif and larger than 150
          // KB (153600 = 150 × 1024 bytes).
          if ((!file.isFinished()) && (!".gif".equals(MimeTypes.getDotExtension(file.getName()))) && (filesize > 153600L))
          {
            picPath = ImageCompressor.compressImage(file.getPath());
          }

          // The compressed copy is uploaded in place of the original; the finally block restores
          // the path and deletes the copy.
          if (picPath != null) {
            file.setPath(picPath);
          }
          String tag = "O_" + file.getType() + "_" + file.getFolderId();
          int prepareUid;
          // Folder ids -1 and -2 go through the resumable check; every other folder uses
          // uploadFile directly.
          if (!"-1".equals(file.getFolderId()) && !"-2".equals(file.getFolderId()))
          {
            prepareUid = SignleUploadTaskExecutor.this.transferFacade.uploadFile(file, tag);
          }
          else
          {
            prepareUid = SignleUploadTaskExecutor.this.transferFacade.checkResumableUpload(file, tag);
          }

          // The monitor is started before the result codes are checked, so it runs for every
          // prepared id, including negative ones.
          monitor.file = file;
          monitor.uploadId = prepareUid;
          monitor.start();
          Logger.debug("upload", "SignleUploadTaskExecutor: prepareUid=" + prepareUid);
          // Negative values are prepare outcomes: -12, -11 and -101 keep status 12 and set a
          // message, and -10 finishes at once with status 7. Any other value is used as an upload
          // id.
          if (prepareUid == -12) {
            message = SignleUploadTaskExecutor.this.getResString(2131165762);
          }
          else if (prepareUid == -11) {
            message = SignleUploadTaskExecutor.this.getResString(2131165761);
          }
          else if (prepareUid == -101) {
            message = file.getRemark();
          }
          else
          {
            if (prepareUid == -10)
            {
              Logger.debug("upload", "SignleUploadTaskExecutor:秒传...");
              status = 7;

              message = SignleUploadTaskExecutor.this.getResString(2131165971);
              // Returning here still runs the finally block, which reports status 7 with this
              // message.
              return;
            }

            Logger.debug("upload", "SignleUploadTaskExecutor:开始上传...");
            UploadInfo uploadInfo = null;
            int uploadCode = -1;
            // Result code 0 is the only completed case; a null info leaves uploadCode at -1 and
            // the message empty.
            uploadInfo = SignleUploadTaskExecutor.this.transferFacade.getUploadInfo(monitor.uploadId);
            if (uploadInfo != null)
              uploadCode = uploadInfo.getResultCode();
            if (uploadCode == 0)
            {
              status = 7;
              file.setThumbPath(uploadInfo.getPickCode());
              // Prefers the server's SHA-1. If it is empty and no upload URL is set yet, the local
              // file at the current path is hashed, which is the compressed copy if one was made.
              // setThumbPath, setUploadUrl and setMimeType receive the pick code, the SHA-1 and
              // the file size.
              if (TextUtils.isEmpty(uploadInfo.getSha1()))
              {
                if (TextUtils.isEmpty(file.getUploadUrl()))
                {
                  String sha = FileHasher.sha1(file.getPath());
                  file.setUploadUrl(sha);
                }
              }
              else {
                file.setUploadUrl(uploadInfo.getSha1());
              }

              file.setMimeType("" + uploadInfo.getFileSize());
            }
            else
            {
              if (uploadCode == -2)
                message = SignleUploadTaskExecutor.this.getResString(2131165762);
              else if (uploadInfo != null) {
                message = uploadInfo.getMessage();
              }
            }
          }
        }
        catch (Exception e) {
          Logger.error("upload", "SignleUploadTaskExecutor error:", e);

          // The catch picks a message in this order: file gone, then no network, then a generic
          // error string.
          if (!new File(file.getPath()).exists())
            message = SignleUploadTaskExecutor.this.getResString(2131165946);
          else if (!NetworkUtil.isNetworkAvailable(YYWCloudOfficeApplication.getInstance()))
          {
            message = SignleUploadTaskExecutor.this.getResString(2131165697);
          }
          else
            message = SignleUploadTaskExecutor.this.getResString(2131165966);
        } finally {
          // stopMonitor sends a last progress report before the final status callback below.
          monitor.stopMonitor();
          SignleUploadTaskExecutor.this.runningTasks.remove(path);
          // Status 7 marks the file checked with priority 5; every other status unchecks it with
          // priority 4.
          if (status == 7) {
            file.setPriority(5);
            file.setChecked(true);
          } else {
            file.setPriority(4);
            file.setChecked(false);
          }
          file.setRemark(message);
          // Restores the original path so the callback sees the caller's file, not the compressed
          // copy.
          file.setPath(path);
          Logger.debug("upload", "SignleUploadTaskExecutor:上传任务结束===回调===" + file.toString());
          SignleUploadTaskExecutor.this.callback.onDisplay(status, new Object[] { file });

          // Deletes the compressed copy made above; picPath is null when nothing was compressed.
          PictureUtil.deleteFile(picPath);
        }
      }
    }
    .start();
  }

  /**
   * Looks up an Android string resource by id through the application instance, so the worker
   * thread can call it too.
   */
  private String getResString(int resId)
  {
    return YYWCloudOfficeApplication.getInstance().getString(resId);
  }
}
