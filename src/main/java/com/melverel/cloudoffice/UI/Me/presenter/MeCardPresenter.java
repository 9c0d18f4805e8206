package com.melverel.cloudoffice.UI.Me.presenter;

import android.graphics.Bitmap;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.Me.entity.SecureImage;
import com.melverel.cloudoffice.UI.Me.view2.RecordView;
import com.melverel.cloudoffice.UI.Me.request.KeyedRequest;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.setting.SettingManager;

import java.io.File;

/**
 * Presenter that shows the secure image, preferring an in-memory bitmap over a download.
 */
public class MeCardPresenter extends BasePresenter<RecordView> {

    public MeCardPresenter(RecordView view) {
        setView(view);
    }

    public void loadAvatar(String url) {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no current user nothing is loaded and the view gets no callback.
        if (accountManager != null) {
            Object obj = MemoryCache.getInstance().get("secure_bitmap");
            if (obj != null && obj instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) obj;
                // A recycled bitmap cannot be drawn, so it falls through to a fresh download.
                if (!bitmap.isRecycled()) {
                    SecureImage secureImage = new SecureImage();
                    // The file path is keyed by account name plus current gid, so each account and
                    // group pair has its own file.
                    String suffixName = accountManager.getAccountName() + accountManager.resolveCurrentGid();
                    secureImage.filePath = SecureImage.secureDir + suffixName;
                    secureImage.bitmap = bitmap;
                    getView().loadImage(secureImage);
                    return;
                }
            }

            KeyedRequest request = new KeyedRequest(getView().getActivityContext());
            boolean toTestDomain = SettingManager.getInstance()
                    .getConfigureSettings().isDebug();
            // In debug configuration the query flag d=1 is appended to the URL.
            url = toTestDomain ? url + "?d=1" : url;
            request.setUrl(url);
            request.setCallback(this::handleAvatar);
            request.execute(HttpMethod.Get);
        }

    }

    /**
     * Stops showing: the view is dropped, so a download that finishes later shows nothing.
     */
    public void stop() {
        detach();
    }

    private void handleAvatar(SecureImage secureImage) {
        checkViewAttached();
        if (secureImage != null && secureImage.isSuccess()) {
            File file = new File(secureImage.filePath);
            // The downloaded file is shown only if its SHA-1 matches the one in the response; on
            // mismatch the cached bitmap is dropped and the file is marked for deletion when the
            // JVM exits.
            if (secureImage.sha1.equals(HashUtil.sha1(file))) {
                if (getView() != null) {
                    getView().loadImage(secureImage);
                }
            } else {
                MemoryCache.getInstance().remove("secure_bitmap");
                file.deleteOnExit();
            }
        }
    }


}
