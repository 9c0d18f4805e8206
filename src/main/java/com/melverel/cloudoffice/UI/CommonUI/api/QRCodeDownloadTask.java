package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.CommonUI.event.FileEvent;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * Fetches the QR code image in the background, copies it to external storage and posts a
 * FileEvent.
 */
public class QRCodeDownloadTask extends AsyncTask<Void, Void, File> {

    private QRCodeUrlModel model;
    private Context context;

    public QRCodeDownloadTask(QRCodeUrlModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    protected File doInBackground(Void... params) {
        MethodBeat.i(73964);
        File downloadQrCode = downloadQrCode(params);
        MethodBeat.o(73964);
        return downloadQrCode;
    }

    @Override
    protected void onPostExecute(File file) {
        MethodBeat.i(73963);
        postResult(file);
        MethodBeat.o(73963);
    }

    protected void postResult(File file) {
        MethodBeat.i(73961);
        super.onPostExecute(file);
        // When the result is null, no event is posted.
        if (file != null) {
            FileEvent fileEvent = new FileEvent(file);
            fileEvent.setResult(model.getShareListener());
            EventBus.getDefault().post(fileEvent);
        }
        MethodBeat.o(73961);
    }

    protected File downloadQrCode(Void... params) {
        MethodBeat.i(73962);
        // Reuse the previously saved copy if it is still on disk
        if (!TextUtils.isEmpty(model.getLocalUrl())) {
            File localUrl = new File(model.getLocalUrl());
            if (localUrl.exists()) {
                MethodBeat.o(73962);
                return localUrl;
            }
        }
        // The file name depends on the signed-in account, so each account overwrites only its own
        // file.
        String str = "ymp_" + YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName() + ".png";
        try {
            // Calling get() blocks the worker thread until Glide has the image file; this is
            // allowed because doInBackground runs off the main thread.
            File file = GlideApp.with(context).asFile().load(ImageUrlHelper.getInstance().resolve(model.getQrcodeUrl())).submit().get();
            String str2 = Environment.getExternalStorageDirectory().getPath() + "/OfficeApp/temp/";
            FileUtils.ensureDirectory(str2);
            File file2 = new File(str2 + str);
            if (file != null) {
                try {
                    FileUtils.copyFile(file, file2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The file may already exist from an earlier run, so an old image can be returned when
            // the copy fails.
            if (file2.exists()) {
                // Saving the path lets the next run reuse this file.
                model.setLocalUrl(file2.getAbsolutePath());
                MethodBeat.o(73962);
                return file2;
            }
            MethodBeat.o(73962);
            return null;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            MethodBeat.o(73962);
            return null;
        }
    }
}
