/*
 * Polls the upload client every 250 ms for one upload id's uploaded and total size, and reports
 * the ratio through the callback with type 6. The executor sets file, uploadId and callback before
 * calling start. stopMonitor ends the loop, sends one final report and removes the task from the
 * client.
 */
package com.melverel.cloudoffice.Upload.controller;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.Upload.DisplayCallback;

public class SignleUploadTaskExecutor$MonitorUploadProgressThread extends Thread
{
  int uploadId = 0;
  private boolean running = true;
  UploadFile file;
  DisplayCallback callback;
  final SignleUploadTaskExecutor executor;

  public SignleUploadTaskExecutor$MonitorUploadProgressThread(SignleUploadTaskExecutor paramSignleUploadTaskExecutor)
  {
    // Priority 4 is one below Thread.NORM_PRIORITY.
    this.executor = paramSignleUploadTaskExecutor; setPriority(4); }

  public void stopMonitor() {
    this.running = false;
    reportProgress(this.file);
    this.executor.uploadClient.removeTask(this.uploadId);
  }

  public void run() {
    while (this.running) {
      try {
        sleep(250L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      // Rechecks the flag after sleeping, so a stop that arrives during the sleep skips an extra
      // report.
      if (!this.running)
        break;
      reportProgress(this.file);
    }
  }

  private void reportProgress(UploadFile file)
  {
    if (file != null) {
      long len = this.executor.uploadClient.getUploadedSize(this.uploadId);
      long total = this.executor.uploadClient.getTotalSize(this.uploadId);
      double progress = 0.0D;
      if (total > 0L) {
        // Gives a fraction rounded to two decimals; for example, 512 of 1024 bytes gives
        // round(50.0)/100 = 0.5. A total of 0 leaves the progress at 0.
        progress = Math.round((float)len * 1.0F / (float)total * 100.0F) / 100.0D;
      }

      this.file.setProgress(progress);
      this.callback.onDisplay(6, new Object[] { file.getPath(), "" + progress, file.getHash() });
    }
  }
}
