package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.FragmentPictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片浏览器
 * 支持网络图片和本地图片
 */

public class PictureBrowserActivity extends BasePictureBrowserActivity {
    /**
     * Taken from MemoryCache under the key "PictureBrowserActivity". It stays null if onCreate
     * finishes early.
     */
    private List<? extends AttachmentItem> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73121);
        super.onCreate(savedInstanceState);
        // The default is true, so pages opened through start(), which sets no extra, always show
        // the offline toast.
        showNetErrorToast=  getIntent().getBooleanExtra("show_net_error_toast", true);
        if(showNetErrorToast && !NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showNoNetwork(this);
        }
        // The group is handed over through MemoryCache, not the intent. If it is absent or has no
        // items, the page closes at once.
        ItemGroup group = (ItemGroup) MemoryCache.getInstance().get("PictureBrowserActivity");
        if (group == null || group.getItems() == null || group.getItems().isEmpty()) {
            finish();
            // The exit trace is recorded before the early return so entry and exit stay paired.
            MethodBeat.o(73121);
            return;
        }
        pictures = group.getItems();
        int position = group.getPosition();
        updateTitle(position);
        pictureViewPager.setAdapter(new FragmentPictureBrowswerAdapter(pictures, this, getSupportFragmentManager()));
        pictureViewPager.setCurrentItem(position, false);
        // position comes from the caller, so it is bounds-checked before indexing. When it is out
        // of range, showShare keeps whatever value it already had.
        if (position >= 0 && position < pictures.size())
            showShare = !TextUtils.isEmpty(pictures.get(position).getSourceUrl());
        MethodBeat.o(73121);
    }

    private boolean showNetErrorToast=true;

    /**
     * fromFile is read from saved state after recreation. Otherwise it comes from the intent and
     * defaults to false.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        MethodBeat.i(73122);
        if (null != savedInstanceState) {
            isFileSource = savedInstanceState.getBoolean("fromFile");
        } else {
            if (null != getIntent()) {
                isFileSource = getIntent().getBooleanExtra("fromFile", false);
            }
        }
        MethodBeat.o(73122);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73123);
        // Drops the shared cache entry so the group is not kept after this page is destroyed.
        MemoryCache.getInstance().remove("PictureBrowserActivity");
        super.onDestroy();
        MethodBeat.o(73123);
    }

    @Override
    protected int getPictureCount() {
        MethodBeat.i(73124);
        // Returns 0 when onCreate closed the page before pictures was set.
        int size = pictures == null ? 0 : pictures.size();
        MethodBeat.o(73124);
        return size;
    }

    protected List<? extends AttachmentItem> getPictures() {
        return pictures;
    }

    @Override
    protected void openCurrentPicture() {
        MethodBeat.i(73125);
        String sourceUrl = getCurrentPictureUrl();
        // A local file path takes priority over the network URL chosen by getCurrentPictureUrl().
        if (!TextUtils.isEmpty(getLocalPath())) {
            sourceUrl = getLocalPath();
        }
        if (sourceUrl.startsWith("file://")) {
            FileUtils.saveImageToGallery(this, new File(sourceUrl.replace("file://", "")), null, DisplayUtil.isLocalFile(sourceUrl));
        } else {
            openImage(this, UrlUtils.resolveImageUrl(sourceUrl));
        }
        MethodBeat.o(73125);
    }

    @Override
    protected void shareImage(int showWidth, int showHeight) {
        MethodBeat.i(73126);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(73126);
            return;
        }
        // The URL is read once, before checkGif, and that same value is passed to shareNetPicture.
        String url = getCurrentPictureUrl();
        checkGif(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> shareNetPicture(url, showWidth, showHeight, aBoolean), Throwable::printStackTrace);
        MethodBeat.o(73126);
    }

    /**
     * Network URLs are shared as a sized picture message, and file URLs as a one-item local photo
     * list. A zero dimension from getImageSize falls back to the displayed size. For example,
     * 0x720 with a 1080x1920 view is sent as 1080x720.
     */
    private void shareNetPicture(String url, int showWidth, int showHeight, Boolean isGif) {
        MethodBeat.i(73134);
        if (!URLUtil.isFileUrl(url)) {
            int[] widthAndHeight = getImageSize(url);
            if (widthAndHeight[0] == 0) {
                widthAndHeight[0] = showWidth;
            }
            if (widthAndHeight[1] == 0) {
                widthAndHeight[1] = showHeight;
            }
            String sourceUrl = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getSourceUrl());
            ShareHelper.shareToContactChoice(this, R.id.share_pic, PictureMessage.createWithSize(url, "", pictures.get(pictureViewPager.getCurrentItem()).getFileName(), isPictureFile(sourceUrl), isGif, widthAndHeight[0], widthAndHeight[1]), "", true, true, true);
        } else {
            new MessageUtils.PicShareBuilder(buildShareFileList()).share(AppManager.getInstance().getTopActivity(), R.id.share_file_pic);
        }
        MethodBeat.o(73134);
    }

    /**
     * A single-item list whose path is the current picture's original URL.
     */
    private ArrayList<LocalPhoto> buildShareFileList() {
        MethodBeat.i(73127);
        ArrayList<LocalPhoto> photos = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.setPath(pictures.get(pictureViewPager.getCurrentItem()).getSourceUrl());
        photos.add(photo);
        MethodBeat.o(73127);
        return photos;
    }

    @Override
    protected String getShareUrl() {
        MethodBeat.i(73128);
        String url = getCurrentPictureUrl();
        MethodBeat.o(73128);
        return url;
    }

    /**
     * Returns an empty string when the current source is not a local file. Callers test the result
     * with isEmpty.
     */
    @Override
    protected String getLocalPath() {
        MethodBeat.i(73129);
        String sourceUrl = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getSourceUrl());
        if (!DisplayUtil.isLocalFile(sourceUrl)) {
            sourceUrl = "";
        }
        MethodBeat.o(73129);
        return sourceUrl;
    }

    /**
     * Tries the source, original, large and thumbnail URLs in that order. The thumbnail is
     * returned even if it fails isValidUrl. Returns an empty string when there is no pager or no
     * pictures.
     */
    private String getCurrentPictureUrl() {
        MethodBeat.i(73130);
        if (pictureViewPager == null || pictures == null || pictures.size() == 0) {
            MethodBeat.o(73130);
            return "";
        }
        String url = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getSourceUrl());
        if (!isValidUrl(url)) {
            url = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getSourceUrl());
            if (!isValidUrl(url)) {
                url = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getThumb800Url());
                if (!isValidUrl(url)) {
                    url = formatUrl(pictures.get(pictureViewPager.getCurrentItem()).getThumb480Url());
                }
            }
        }
        MethodBeat.o(73130);
        return url;
    }

    /**
     * The group travels under one fixed cache key. If start is called again before this page reads
     * it, the new group replaces the old one.
     */
    public static void start(@NonNull Context context, @NonNull ItemGroup group) {
        MethodBeat.i(73131);
        MemoryCache.getInstance().put("PictureBrowserActivity", group);
        context.startActivity(new Intent(context, PictureBrowserActivity.class));
        MethodBeat.o(73131);
    }

    /**
     * Passing false for loadNetErrorToast suppresses the offline toast. fromFile marks the
     * pictures as coming from files.
     */
    public static void startFromFile(@NonNull Context context, @NonNull ItemGroup group, boolean loadNetErrorToast) {
        MethodBeat.i(73132);
        MemoryCache.getInstance().put("PictureBrowserActivity", group);
        Intent intent = new Intent(context, PictureBrowserActivity.class);
        intent.putExtra("fromFile", true);
        intent.putExtra("show_net_error_toast",loadNetErrorToast);
        context.startActivity(intent);
        MethodBeat.o(73132);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(73133);
        super.onConfigurationChanged(newConfig);
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(73133);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
