package com.melverel.cloudoffice.UI.Message.cache;

import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.MsgGifDownload;

/**
 * Singleton that records which GIF urls the current account has already downloaded.
 */
public class GifDownloadStore {

    private GifDownloadStore() {
    }

    public static GifDownloadStore getInstance() {
        MethodBeat.i(61692);
        GifDownloadStore gifDownloadStore = InstanceHolder.instance;
        MethodBeat.o(61692);
        return gifDownloadStore;
    }

    /**
     * The lookup is scoped to the current account, so the same url stored under another account
     * does not count. Any failure reports false.
     */
    public boolean hasDownloaded(String url) {
        MethodBeat.i(61693);
        boolean exists;
        try {
            exists = new Select().from(MsgGifDownload.class)
                    .where("account_id=? and url=?",
                            YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), url).exists();
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61693);
            return false;
        }
        MethodBeat.o(61693);
        return exists;
    }

    /**
     * Checks for an existing row before inserting, so each url is stored at most once per account.
     * The account name is stored through setUid, and that is the value matched against account_id.
     */
    public void saveDownloaded(String url) {
        MethodBeat.i(61694);
        try {
            if (!new Select().from(MsgGifDownload.class)
                    .where("url=? and account_id=?",
                            url, YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()).exists()) {
                MsgGifDownload gifDownload = new MsgGifDownload();
                gifDownload.setUid(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                gifDownload.setUrl(url);
                gifDownload.save();
            }
            MethodBeat.o(61694);
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61694);
        }
    }

    private static class InstanceHolder {
        private static GifDownloadStore instance;

        static {
            MethodBeat.i(61704);
            instance = new GifDownloadStore();
            MethodBeat.o(61704);
        }
    }


    /**
     * The cached file of a url recorded as downloaded, read from the image disk cache only; null
     * when the url was not downloaded or the cache no longer holds it. The cache read blocks, so on
     * the main thread Glide refuses it and null comes back there too.
     */
    public String getFile(String url) {
        if (!hasDownloaded(url)) {
            return null;
        }
        try {
            java.io.File file = com.melverel.cloudoffice.Application.glide.GlideApp
                    .with(YYWCloudOfficeApplication.getInstance().getApplicationContext()).downloadOnly()
                    .load(com.melverel.cloudoffice.Util.ImageUrlHelper.getInstance().resolve(url))
                    .onlyRetrieveFromCache(true)
                    .submit().get();
            return file != null ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
