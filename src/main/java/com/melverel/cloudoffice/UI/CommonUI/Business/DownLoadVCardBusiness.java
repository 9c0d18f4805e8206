package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.event.QRCodeDownLoadSuccessEvent;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * Copies the QR code image from the image cache to external storage and posts it on the main
 * thread.
 */
public class DownLoadVCardBusiness extends AsyncTask<Void, Void, File> {
    private QRCodeUrlModel qrCodeModel;
    private Context context;

    public DownLoadVCardBusiness(QRCodeUrlModel qrCodeModel, Context context) {
        this.qrCodeModel = qrCodeModel;
        this.context = context;
    }

    @Override
    protected void onPostExecute(File file) {
        notifyDownloaded(file);
    }

    protected void notifyDownloaded(File file) {
        super.onPostExecute(file);
        if (file != null) {
            QRCodeDownLoadSuccessEvent event = new QRCodeDownLoadSuccessEvent(file);
            event.setShareType(qrCodeModel.getShareType());

            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected File doInBackground(Void... voids) {
        return downloadQrCode(voids);
    }

    protected File downloadQrCode(Void... voids) {
        File saveFile;

        // A stored local path that still exists is reused without copying again.
        if (!TextUtils.isEmpty(qrCodeModel.getLocalPath())) {
            saveFile = new File(qrCodeModel.getLocalPath());
            if (saveFile.exists()) {
                return saveFile;
            }
        }

        // One file per user, so a later copy overwrites this user's earlier QR code.
        String filename = "ymp_" + YYWCloudOfficeApplication.getInstance().getAccount().getUserId() + ".png";


        File downloadedFile = ImageLoaderUtils.getCachedFile(qrCodeModel.getUrl());

        String folder = Environment.getExternalStorageDirectory()
                .getPath() + "/SampleWorkspace/" + "temp/";

        FileUtils.ensureDirectory(folder);
        saveFile = new File(folder + filename);


        try {
            // When the image is not cached nothing is copied, and an old file at this path may
            // still be returned.
            if (downloadedFile != null) {
                FileUtils.copyFile(downloadedFile, saveFile);
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
        // A null result posts no event, so the caller hears nothing on failure.
        if (saveFile.exists()) {
            qrCodeModel.setLocalPath(saveFile.getAbsolutePath());
            return saveFile;
        } else {
            return null;
        }
    }


}
