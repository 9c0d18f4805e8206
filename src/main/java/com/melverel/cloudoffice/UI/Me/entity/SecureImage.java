package com.melverel.cloudoffice.UI.Me.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import android.util.Base64;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.File;

import org.json.JSONObject;

public class SecureImage extends JsonResponse {
    public Bitmap bitmap;
    public String imageData;
    public String sha1;

    /**
     * Built once at class load from the external storage root.
     */
    public static final String secureDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/115CloudOffice/Secure/";

    public String filePath;


    @Override
    protected void parseObject(JSONObject response) {
        // Parsing also decodes the image and writes it to disk as a side effect.
        sha1 = response.optString("sha1");
        imageData = response.optString("img");
        saveImage(imageData);
    }

    public Boolean saveImage(String imgData) {
        if (null == imgData)
            return false;
        try {
            byte[] imgBuffer = Base64.decode(imgData, Base64.DEFAULT);
            for (int i = 0; i < imgBuffer.length; ++i) {
                // Adding 256 to a negative byte wraps back to the same value, so the buffer's bits
                // stay unchanged.
                if (imgBuffer[i] < 0) {
                    imgBuffer[i] += 256;
                }
            }
            bitmap = BitmapFactory.decodeByteArray(imgBuffer, 0, imgBuffer.length);
            // The bitmap is cached in memory before the user check, so it is cached even when
            // there is no current user.
            MemoryCache.getInstance().put("secure_bitmap", bitmap);
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (null != account) {
                File file = new File(secureDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                // The file name is the account name followed by the current gid, so each account
                // and group pair gets its own file.
                String cacheFileName = account.getAccountName() + account.resolveCurrentGid();
                filePath = secureDir + cacheFileName;

                File oldCache = new File(filePath);
                // deleteOnExit only schedules deletion at VM exit; the write below overwrites the
                // file in place.
                oldCache.deleteOnExit();

                FileUtils.writeBytesToFile(new File(filePath), imgBuffer);

                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }

    }
}
