package com.melverel.cloudoffice.UI.Task.Controller;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Task.Util.BitmapUtils;
import com.melverel.cloudoffice.Upload.DisplayCallback;
import com.melverel.cloudoffice.Upload.controller.SignleUploadTaskExecutor;

import java.util.List;

/**
 * Uploads a list of files one at a time through a single executor, collecting a comma-separated id
 * string and an info string that are handed to the listener once the last file is done.
 */
public class SimpleUploadController
{
  Activity activity;
  List files;
  StringBuilder fileIds = new StringBuilder();

  StringBuilder fileInfos = new StringBuilder();
  /**
   * Index of the next file to hand out; it is advanced before each upload starts, so during an
   * upload it is one past the file in flight.
   */
  int uploadIndex = 0;

  SignleUploadTaskExecutor uploader;
  private SimpleUploadController.OnUploadListener uploadListener;

  public SimpleUploadController(Activity activity, List<UploadFile> files)
  {
    this.activity = activity;
    this.files = files;
  }

  private UploadFile nextFile() {
    UploadFile file = null;
    if (this.uploadIndex >= this.files.size()) {
      return null;
    }
    // The progress post runs on the UI thread after this method has already advanced the index, so
    // onProgress sees the count including the file about to start, e.g. 1 of 3 for the first file.
    if (this.uploadListener != null) {
      this.activity.runOnUiThread(new Runnable() {
        public void run() {
          SimpleUploadController.this.notifyProgress();
        }
      });
    }
    file = (UploadFile)this.files.get(this.uploadIndex++);
    return file;
  }

  /**
   * Runs on whatever thread the executor calls back on, so every listener call is posted to the UI
   * thread. Event types other than 7 and 12 are ignored.
   */
  final void dispatchEvent(int type, Object[] params)
  {
    switch (type)
    {
    case 7:
      UploadFile file = (UploadFile)params[0];
      // Each entry carries a trailing comma, so for two files the result looks like "a,b," with no
      // trimming at the end.
      this.fileIds.append(file.getThumbPath()).append(",");
      // Both array entries are read, so the dimension helper must return at least two values for
      // every uploaded path.
      int[] dims = BitmapUtils.getImageDimensions(file.getPath());
      // each entry: url|1|widthxheight,
      this.fileInfos.append(file.getUploadUrl())
        .append("|")
        .append(1)
        .append("|")
        .append(dims[0])
        .append("x")
        .append(dims[1])
        .append(",");
      // The index was advanced when this file started, so equality here means the file just
      // finished was the last one.
      if (this.uploadIndex >= this.files.size())
        this.activity.runOnUiThread(new Runnable() {
          public void run() {
            SimpleUploadController.this.notifyFinished();
          }
        });
      else
        startUpload();
      break;
    case 12:
      final UploadFile errorFile = (UploadFile)params[0];
      this.activity.runOnUiThread(new Runnable() {
        public void run() {
          SimpleUploadController.this.notifyFileUploaded(errorFile);
        }
      });
      // After an error the chain stops and the index steps back to the failed file; ids and infos
      // already appended are kept, so a later startUpload resumes from that file.
      this.uploadIndex--;
    }
  }

  final void notifyFinished()
  {
    if (this.uploadListener != null)
      this.uploadListener.onFinished(this.fileIds.toString(), this.fileInfos.toString());
  }

  /**
   * Unlike the other notify methods this has no null check; it is only reached from nextFile,
   * which checks the listener first.
   */
  final void notifyProgress()
  {
    this.uploadListener.onProgress(this.uploadIndex, this.files.size());
  }

  private void notifyFileUploaded(UploadFile file) {
    if (this.uploadListener != null)
      this.uploadListener.onFileUploaded(file);
  }

  public void setUploadListener(SimpleUploadController.OnUploadListener uploadListener)
  {
    this.uploadListener = uploadListener;
  }

  /**
   * Returns quietly on a null or empty list. A call made after every file is done reports
   * onFinished directly on the caller's thread, not through runOnUiThread.
   */
  public void startUpload() {
    if ((this.files == null) || (this.files.size() == 0)) {
      return;
    }

    // The executor is created once and reused, so every file in the chain reports back through the
    // same callback.
    if (this.uploader == null) {
      this.uploader = new SignleUploadTaskExecutor(new DisplayCallback() {
        public void onDisplay(int type, Object[] params) {
          SimpleUploadController.this.dispatchEvent(type, params);
        }
      });
    }

    UploadFile file = nextFile();
    if (file == null)
    {
      if (this.uploadListener == null)
        return;
      this.uploadListener.onFinished(this.fileIds.toString(), this.fileInfos.toString());
    }
    else
    {
      this.uploader.startUpload(file);
    }
  }

  /**
   * Progress and error calls arrive on the UI thread; onFinished does too, except when startUpload
   * is called with nothing left to upload.
   */
  public static abstract interface OnUploadListener
  {
    public abstract void onProgress(int current, int total);

    public abstract void onFileUploaded(UploadFile file);

    public abstract void onFinished(String fileIds, String fileInfos);
  }
}
