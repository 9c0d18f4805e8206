package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.FragmentPictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.presenter.impl.SettingsItemLoader;
import com.melverel.cloudoffice.UI.Me.view2.QuotaView;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import java.io.File;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImageBrowserActivity extends BasePictureBrowserActivity implements QuotaView {
    private SettingsItemLoader presenter;
    private LoadDialog loadDialog;

    private String gid;

    private List<FileModel2> pictureList;

    private int from;

    private boolean isLoading;

    private int loadingPosition;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(75352);
        super.onCreate(bundle);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        }
        ItemGroup itemGroup = (ItemGroup) MemoryCache.getInstance().get("ImageBrowserActivity");
        this.gid = getIntent().getStringExtra("key_common_gid");
        this.from = getIntent().getIntExtra("from", 2);
        // Finish when the shared cache holds no group or no items; everything below indexes
        // pictureList and would fail on an empty list.
        if (itemGroup == null || itemGroup.getItems() == null || itemGroup.getItems().isEmpty()) {
            finish();
            MethodBeat.o(75352);
            return;
        }
        this.presenter = new SettingsItemLoader();
        this.presenter.attachView(this);
        // An empty or absent gid falls back to the current user's code before any request is sent.
        if (TextUtils.isEmpty(this.gid)) {
            this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        try {
            // The cast is unchecked, so a list holding non-FileModel2 items is not caught here.
            this.pictureList = (List<FileModel2>) itemGroup.getItems();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            MethodBeat.o(75352);
            return;
        }
        int position = itemGroup.getPosition();
        updateTitle(position);
        AttachmentItem item = this.pictureList.get(position);
        // With neither thumbnail known, fetch the picture info first; showTask installs the
        // adapter once it arrives.
        if (TextUtils.isEmpty(item.getThumb480Url()) && TextUtils.isEmpty(item.getThumb800Url())) {
            loadPictureInfo(position);
        } else {
            this.pictureViewPager.setAdapter(new FragmentPictureBrowswerAdapter(this.pictureList, this, getSupportFragmentManager()));
            this.pictureViewPager.setCurrentItem(position, false);
        }
        MethodBeat.o(75352);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75353);
        if (this.presenter != null) {
            this.presenter.detachView(this);
            this.presenter = null;
        }
        // Clears the cached group so a later launch cannot reuse stale items.
        MemoryCache.getInstance().remove("ImageBrowserActivity");
        super.onDestroy();
        MethodBeat.o(75353);
    }

    @Override
    public void onPageSelected(int i) {
        MethodBeat.i(75354);
        super.onPageSelected(i);
        loadPictureInfo(i);
        MethodBeat.o(75354);
    }

    private void loadPictureInfo(int i) {
        MethodBeat.i(75355);
        // Only one request runs at a time; paging while a request is in flight does not queue
        // another.
        if (!this.isLoading) {
            AttachmentItem item = this.pictureList.get(i);
            if (TextUtils.isEmpty(item.getThumb480Url()) && TextUtils.isEmpty(item.getThumb800Url())) {
                this.isLoading = true;
                this.loadingPosition = i;
                // The reply goes to showTask on success or onLoadError on failure, both of which
                // clear isLoading.
                this.presenter.sendRequest(this.gid, this.from, item.getPickCode(), item.getFileName());
            }
        }
        MethodBeat.o(75355);
    }

    @Override
    protected int getPictureCount() {
        MethodBeat.i(75356);
        if (this.pictureList == null) {
            MethodBeat.o(75356);
            return 0;
        }
        int size = this.pictureList.size();
        MethodBeat.o(75356);
        return size;
    }

    @Override
    protected void savePicture() {
        MethodBeat.i(75357);
        String url = getCurrentPictureUrl();
        if (!TextUtils.isEmpty(getDownloadUrl())) {
            url = getDownloadUrl();
        }
        // Local files go straight to the gallery after the scheme prefix is stripped; anything
        // else is downloaded.
        if (url.startsWith("file://")) {
            FileUtils.saveImageToGallery(this, new File(url.replace("file://", "")), null, DisplayUtil.isPictureUrl(url));
        } else {
            downloadAndOpen(this, UrlUtils.formatUrl(url));
        }
        MethodBeat.o(75357);
    }

    @Override
    protected void shareImage(int i, int i2) {
        MethodBeat.i(75358);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(75358);
        } else {
            String url = getCurrentPictureUrl();
            // The existence check runs on the io scheduler and the share runs on the main thread;
            // errors are only printed.
            checkFileExists(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> sharePicture(url, result), (Action1<Throwable>) Throwable::printStackTrace);
            MethodBeat.o(75358);
        }
    }

    private void sharePicture(String str, Boolean bool) {
        MethodBeat.i(75366);
        int[] originalSize = getOriginalSize(str);
        String displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getThumb1440Url());
        ShareHelper.share(this, R.id.share_pic,
                PictureMessage.createWithSize(str, "", this.pictureList.get(this.pictureViewPager.getCurrentItem()).getFileName(), isPictureFile(displayUrl), bool.booleanValue(), originalSize[0], originalSize[1]), "",
                true, true, true);
        MethodBeat.o(75366);
    }

    @Override
    protected String getPicturePath() {
        MethodBeat.i(75359);
        String url = getCurrentPictureUrl();
        MethodBeat.o(75359);
        return url;
    }

    @Override
    protected String getDownloadUrl() {
        MethodBeat.i(75360);
        String displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getThumb1440Url());
        // Returns an empty string when the 1440 url is not a picture url, so savePicture falls
        // back to the current cached url.
        if (!DisplayUtil.isPictureUrl(displayUrl)) {
            displayUrl = "";
        }
        MethodBeat.o(75360);
        return displayUrl;
    }

    // Uses the largest cached size, falling back to the original picture.
    private String getCurrentPictureUrl() {
        MethodBeat.i(75361);
        String displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getThumb1440Url());
        if (!isCached(displayUrl)) {
            displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getThumb800Url());
            if (!isCached(displayUrl)) {
                displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getThumb480Url());
                if (!isCached(displayUrl)) {
                    displayUrl = toDisplayUrl(this.pictureList.get(this.pictureViewPager.getCurrentItem()).getSourceUrl());
                }
            }
        }
        MethodBeat.o(75361);
        return displayUrl;
    }

    @Override
    public void showFile(FileItem fileItem) {
        MethodBeat.i(75362);
        dismissLoadDialog();
        if (fileItem != null) {
            int currentItem = this.pictureViewPager.getAdapter() == null ? this.loadingPosition : this.pictureViewPager.getCurrentItem();
            FileModel2 fileModel2 = this.pictureList.get(this.loadingPosition);
            // The reply is applied only if its pick code matches the requested page.
            if (!TextUtils.isEmpty(fileItem.getPickcode()) && fileItem.getPickcode().equals(fileModel2.getPickCode())) {
                fileModel2.setPreviewUrl(fileItem.getThumb480());
                fileModel2.setThumb800Url(fileItem.getThumb800());
                fileModel2.setThumb1440Url(fileItem.getThumb1440());
                this.pictureList.set(this.loadingPosition, fileModel2);
                this.isLoading = true;
                // A new adapter is set so the pages rebuild with the new thumbnail urls, and the
                // current position is restored without animation.
                this.pictureViewPager.setAdapter(new FragmentPictureBrowswerAdapter(this.pictureList, this, getSupportFragmentManager()));
                this.pictureViewPager.setCurrentItem(currentItem, false);
            }
        }
        // Cleared on every reply, including a null item, so the next page can load.
        this.isLoading = false;
        if (this.pictureViewPager.getAdapter() != null && this.pictureViewPager.getCurrentItem() != this.loadingPosition) {
            loadPictureInfo(this.pictureViewPager.getCurrentItem());
        }
        MethodBeat.o(75362);
    }

    @Override
    public void showError(int i, String str) {
        MethodBeat.i(75363);
        ToastUtils.showErrorWithCode(this, this.gid, i, str);
        this.isLoading = false;
        // For these two error codes the activity closes; any other error only shows a toast.
        if (60020 == i || 745 == i) {
            finish();
        }
        MethodBeat.o(75363);
    }

    protected void dismissLoadDialog() {
        MethodBeat.i(75364);
        if (this.loadDialog != null && this.loadDialog.isShowing()) {
            this.loadDialog.dismiss();
        }
        MethodBeat.o(75364);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        MethodBeat.i(75365);
        super.onConfigurationChanged(configuration);
        // The popup menu is dismissed on rotation or another configuration change.
        if (this.popupMenu != null) {
            this.popupMenu.dismiss();
        }
        MethodBeat.o(75365);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
