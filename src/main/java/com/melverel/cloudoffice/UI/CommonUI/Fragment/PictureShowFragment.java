package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.ext.SubsamplingScaleImageView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.ExpiredImageInterceptor;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.glide.TypedRequest;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.Download.ImageHeaderCache;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.CommonUI.helper.WebViewController;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.File.view.GroupFilePwdAlertDialog;
import com.melverel.cloudoffice.UI.Me.Activity.file.FilesPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.event.OptionsEvent;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.BooleanCache;
import com.melverel.cloudoffice.Util.CookieGlideUrl;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.SimpleTransitionListener;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialRippleButton;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifIOException;

import uk.co.senab.photoview.DragPhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片浏览的Fragment
 */
public class PictureShowFragment extends BaseFragment implements View.OnClickListener, WebViewController.Callback {

    @BindView(R.id.imageView)
    DragPhotoView imageView;

    WebViewController viewerController;

    @BindView(R.id.large_imageView)
    SubsamplingScaleImageView largeImageView;

    @BindView(R.id.cirle_progress)
    ProgressBar cirleProgress;

    @BindView(R.id.btn_source_pic)
    MaterialRippleButton materialRippleButton;

    @BindView(R.id.ll_content)
    LinearLayout mllContent;

    private String thumbUrl, bigUrl, sourceUrl, photoName, currentUrl;
    private String picSha1;
    private int currentIndex, startIndex;
    private long sourceSize;
    private boolean isLong;

    public boolean sourceButtonVisible;

    private PhotoViewAttacher photoViewAttacher;
    private boolean transitionEnable;
    private boolean isMove2ExitEnable;
    private boolean downloadedByCdn, fromSource;
    public float imageWidth, imageHeight;
    public boolean firstInit;
    private int gifFlag = -1;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    private FileModel2 fileModel;
    private boolean isPwd = false;
    private GroupFilePwdAlertDialog pwdDialog;
    private FileLoadTarget glideTarget = new FileLoadTarget();
    private boolean isDownloading = false;
    private String localPath;
    private boolean isLargeImage;
    public boolean longPressing = false;

    /**
     * Collects the page options into the argument bundle; readArguments uses the same keys, so
     * both must change together.
     */
    public static class Builder {
        private String thumbUrl, bigUrl, sourceUrl, picSha1, photoName;
        private FileModel2 fileModel;
        private boolean isPwd;
        private int current, start, isGif = -1;
        private boolean isLong, transitionEnable = false, downloadedByCdn;
        private boolean isMove2ExitEnable;
        private String extraTransitionName;
        public boolean firstInit = true;

        public Builder setFileModel(FileModel2 fileModel) {
            this.fileModel = fileModel;
            return this;
        }

        public Builder setPwd(boolean pwd) {
            isPwd = pwd;
            return this;
        }

        public Builder setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public Builder setPhotoName(String photoName) {
            this.photoName = photoName;
            return this;
        }

        public Builder setBigUrl(String bigUrl) {
            this.bigUrl = bigUrl;
            return this;
        }

        public Builder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        public Builder setPicSha1(String picSha1) {
            this.picSha1 = picSha1;
            return this;
        }

        public Builder setCurrent(int current) {
            this.current = current;
            return this;
        }

        public Builder setStart(int start) {
            this.start = start;
            return this;
        }

        public Builder setLong(boolean aLong) {
            isLong = aLong;
            return this;
        }

        public Builder setIsGif(int isGif) {
            this.isGif = isGif;
            return this;
        }

        public Builder setTransitionEnable(boolean transitionPic) {
            this.transitionEnable = transitionPic;
            return this;
        }

        public Builder setDownloadedByCdn(boolean downloadedByCdn) {
            this.downloadedByCdn = downloadedByCdn;
            return this;
        }

        public Builder setMove2ExitEnable(boolean isMove2ExitEnable) {
            this.isMove2ExitEnable = isMove2ExitEnable;
            return this;
        }

        public Builder setExtraTransitionName(String extraTransitionName) {
            this.extraTransitionName = extraTransitionName;
            return this;
        }

        public Builder setFirstInit(boolean firstInit) {
            this.firstInit = firstInit;
            return this;
        }

        public PictureShowFragment build() {
            PictureShowFragment pictureShowFragment = new PictureShowFragment();
            Bundle args = new Bundle();
            args.putString("thumbUrl", thumbUrl);
            args.putString("bigURL", bigUrl);
            args.putString("sourceURL", sourceUrl);
            args.putString("picSha1", picSha1);
            args.putString("photoName", photoName);
            args.putInt("current", current);
            args.putInt("start", start);
            args.putInt("isGif", isGif);
            args.putBoolean("isLong", isLong);
            args.putBoolean("transitionEnable", transitionEnable);
            args.putString("extraTransitionName", extraTransitionName);
            args.putBoolean("downloadedByCDN", downloadedByCdn);
            args.putBoolean("isMove2ExitEnable", isMove2ExitEnable);
            // Controls whether this page may run the shared-element enter transition.
            args.putBoolean("firstInit", firstInit);
            args.putBoolean("ispwd", isPwd);
            args.putSerializable("filemodel", fileModel);
            pictureShowFragment.setArguments(args);
            return pictureShowFragment;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.amn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered here to pair with the registration in onCreate; the Glide target is cleared
        // so a late download does not deliver to this fragment.
        super.onDestroy();
        EventBusUtil.unregister(this);
        ExpiredImageInterceptor.unregisterListener(currentUrl);
        // Header cache entries are dropped only when no download finished, so headers of a shown
        // picture stay for size labels and URL choice in other pages.
        if (!isDownloading && currentUrl != null) {
            ImageHeaderCache.getInstance().removeHeaders(currentUrl);
        }
        if (glideTarget != null) {
            GlideApp.with(this).clear(glideTarget);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logDebug("--> onActivityCreated(),default orientation=" + orientation);
        // Arguments are read here and not in onCreate, so readArguments must run before any use of
        // the URL fields.
        readArguments();
        // SVG pictures go to the web viewer instead of the image views; sourceUrl is replaced by
        // the chosen SVG URL, and setupViews is skipped in that case.
        String preferredUrl = pickFirstUrl(thumbUrl, bigUrl, sourceUrl);
        if (!TextUtils.isEmpty(preferredUrl)) {
            sourceUrl = preferredUrl;
            initViewer(preferredUrl);
        } else {
            setupViews();
        }
    }

    public void readArguments() {
        if (getArguments().getSerializable("filemodel") != null) {
            fileModel = (FileModel2) getArguments().getSerializable("filemodel");
        }
        isPwd = getArguments().getBoolean("ispwd");
        thumbUrl = getArguments().getString("thumbUrl");
        bigUrl = getArguments().getString("bigURL");
        sourceUrl = getArguments().getString("sourceURL");
        photoName = getArguments().getString("photoName");
        picSha1 = getArguments().getString("picSha1");
        currentIndex = getArguments().getInt("current", 0);
        startIndex = getArguments().getInt("start", 0);
        // Defaults to 0 here although the Builder and field default is -1, so the -1 "unknown"
        // state only arises when the Builder value is passed through.
        gifFlag = getArguments().getInt("isGif", 0);
        isLong = getArguments().getBoolean("isLong", false);
        transitionEnable = getArguments().getBoolean("transitionEnable", false);
        isMove2ExitEnable = getArguments().getBoolean("isMove2ExitEnable", false);
        downloadedByCdn = getArguments().getBoolean("downloadedByCDN", false);
        // Defaults to true, matching the Builder, so the shared-element transition is allowed
        // unless a caller turns it off.
        firstInit = getArguments().getBoolean("firstInit", true);
    }

    private void initViewer(String preferredUrl) {
        viewerController = new WebViewController.Builder().
                setContext(getActivity()).
                setContainer(mllContent).
                setUrl(preferredUrl).setCallback(this)
                .build();
    }

    public void setupViews() {
        setupTransition();
        String transitionName = getArguments().getString("extraTransitionName");
        if (TextUtils.isEmpty(transitionName)) {
            ViewCompat.setTransitionName(imageView, thumbUrl);
        } else {
            ViewCompat.setTransitionName(imageView, transitionName);
        }
        imageView.setIsMove2ExitEnable(isMove2ExitEnable);
        imageView.setMove2ExitListener(() -> exitActivity());
        // Hides the bars while the picture is dragged and shows them when the drag ends.
        imageView.setMovingStateListener(new DragPhotoView.MovingStateListener() {

            @Override
            public void onMoveStart() {
                MethodBeat.i(74311);
                hideBottomBar();
                MethodBeat.o(74311);
            }

            @Override
            public void onMoveEnd() {
                MethodBeat.i(74312);
                showBottomBar();
                MethodBeat.o(74312);
            }
        });
        imageView.setOnClickListener(this);
        // Software layer so large bitmaps are not limited by the hardware texture size.
        largeImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        largeImageView.setMaxScale(5f);
        largeImageView.setOnClickListener(this);
        largeImageView.setOnLongClickListener(
                view -> onLargeLongClick(view));
        largeImageView.setMovingStateListener(new SubsamplingScaleImageView.MovingStateListener() {
            @Override
            public void onMoveStart() {
                MethodBeat.i(74184);
                hideBottomBar();
                MethodBeat.o(74184);
            }

            @Override
            public void onMoveEnd() {
                MethodBeat.i(74185);
                showBottomBar();
                MethodBeat.o(74185);
            }
        });
        largeImageView.setOnMove2ExitListener(() -> closeAfterMove2Exit());
        largeImageView.setMove2ExitEnable(isMove2ExitEnable);

        if (TextUtils.isEmpty(sourceUrl)) {
            sourceUrl = UrlUtils.getPreferredUrl(thumbUrl, bigUrl);
        }

        // A password-protected file the user cannot open yet asks for file info first; the image
        // loads only after the password event succeeds. Pages not visible wait until
        // setUserVisibleHint.
        if (fileModel != null && isPwd && !FileRequests.canAccessFile(fileModel, groupParams(fileModel.getGridId()))) {
            if (getActivity() != null && getUserVisibleHint()) {
                requestFileDownload();
            }
        } else {
            loadImage();
        }
    }

    private void exitActivity() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
    }

    private boolean onLargeLongClick(View view) {
        return onImageLongClick(largeImageView);
    }

    private void closeAfterMove2Exit() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
    }

    private boolean isValidUrl(String url) {
        if (url == null || "".equals(url)) {
            return false;
        }
        return true;
    }

    protected void showPwdDialog(FilePasswordInfo info) {
        pwdDialog = new GroupFilePwdAlertDialog(getActivity(), R.string.b4v, R.string.b52, password -> submitPassword(info, password));
        pwdDialog.setNoteText(info.getPasswordNote());
        pwdDialog.show();
    }

    private void submitPassword(FilePasswordInfo info, String password) {
        // Clicks within 1000 ms of the last one are dropped so the same password is not sent
        // twice.
        if (DisplayUtil.isFastClick(pwdDialog, 1000L)) {
            return;
        }
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // isValidUrl only checks for null or empty, so here it just means a password was entered.
        if (isValidUrl(password)) {
            showLoading();
            FileActionParams params = info.getParams();
            params.setActionType(4);
            params.setPassword(password);
            FileRequests.requestRemovePassword(params);
        } else if (password == null || "".equals(password)) {
            ToastUtils.createToast(getActivity(), null, getResources().getString(R.string.b51), null, 2).show();
        } else {
            pwdDialog.showError(getResources().getString(R.string.c8o));
        }
    }

    public void onEventMainThread(FilePasswordInfo info) {
        // Events tagged for another fragment are ignored; each fragment in the pager receives
        // every FilePasswordInfo.
        if (info.hasTag() && !toString().equals(info.getParams().getTag())) {
            return;
        }
        if (getClass().isAssignableFrom(PictureShowFragment.class) && info != null) {
            hideLoading();
            if (info.getParams() == null) {
                return;
            }
            switch (info.getAction()) {
                // Action 4 is the reply to submitting a password, action 5 the reply to the file
                // info request; both are handled only for index 1.
                case 4:
                    if (info.getParams().getIndex() == 1) {
                        if (info.getStatus() == 1 && info.getErrorCode() == 0) {
                            if (pwdDialog != null) {
                                pwdDialog.dismiss();
                            }
                            loadImage();
                            postFileRefresh();
                        } else {
                            if (null != pwdDialog) {
                                // Error code 60062 is passed so the dialog can decide whether to
                                // close after showing the error.
                                pwdDialog.showErrorAndDismiss(info.getErrorMessage(), 60062 == info.getErrorCode());
                            }
                        }
                    }
                    break;
                case 5:
                    if (info.getParams().getIndex() == 1) {
                        if (info.getResultCode() == 0) {
                            postFileRefresh();
                            loadImage();
                        } else {
                            // A failed info request shows the password dialog only on the visible
                            // page, so pages swiped past do not pop dialogs.
                            if (getUserVisibleHint()) {
                                showPwdDialog(info);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Lets the file browser show its menu again once the password gate is passed.
     */
    private void postFileRefresh() {
        if (getActivity() != null && getActivity() instanceof FilesPictureBrowserActivity) {
            EventBusUtil.post(new FilesPictureBrowserActivity.MenuVisibilityEvent(true));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Tells the browser the current page's GIF state and local path; localPath is null
            // until a file has loaded.
            OptionsEvent.post(true, gifFlag == 1, localPath, picSha1);
            BooleanCache.getInstance().put(thumbUrl, true);
            BooleanCache.getInstance().put(bigUrl, true);
            // Same password check as setupViews, repeated when the page becomes visible, because
            // hidden pages skip the request at setup.
            if (fileModel != null && isPwd && !FileRequests.canAccessFile(fileModel, groupParams(fileModel.getGridId()))) {
                requestFileDownload();
            }
        }
    }

    protected void requestFileDownload() {
        hideProgress();
        // The subtitle carries this fragment's toString so the reply event can be matched back to
        // this page; index 1 marks the request as coming from the picture viewer.
        FileActionParams params = new FileActionParams.FileActionParamsBuilder().withFile(fileModel)
                .withPath(fileModel.getGroupId()).withContext(getActivity()).withSubtitle(this.toString()).withMultiSelect(true)
                .withIndex(1).withCount(5).build();
        FileRequests.requestFileInfo(params);
    }

    /**
     * Returns the image view only when part of it is on screen inside the window, else null.
     */
    public View getVisibleImageView() {
        if (this.imageView != null && isViewVisible(getActivity().getWindow().getDecorView(), this.imageView)) {
            return this.imageView;
        }
        return null;
    }

    private void initPhotoViewAttacher() {
        if (imageView != null && photoViewAttacher == null) {
            logDebug("new PhotoViewAttacher(imageView)");
            photoViewAttacher = new PhotoViewAttacher(imageView);
            photoViewAttacher.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
            photoViewAttacher.setOnLongClickListener(view -> onPhotoLongClick(view));
            updateOrientation(getCurrentOrientation2());
        }
    }

    private void onPhotoTap(View view, float x, float y) {
        onClick(imageView);
    }

    private boolean onPhotoLongClick(View view) {
        return onImageLongClick(imageView);
    }

    /**
     * Orientations other than landscape and portrait are treated as portrait.
     */
    private int getCurrentOrientation2() {
        int orientation = getResources().getConfiguration().orientation;
        logDebug("getCurrentOrientation()=" + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            return orientation;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    private void updatePhotoViewAttacher2() {
        if (photoViewAttacher != null) {
            logDebug("updatePhotoViewAttacher()");
            photoViewAttacher.update();
        }
    }

    public void setupTransition() {
        // The enter transition is used only for the page the browser opened on, on API 23 and up,
        // and only on first init. Then the PhotoViewAttacher is created after the shared element
        // finishes, so zoom state does not fight the animation.
        if (firstInit && transitionEnable && startIndex == currentIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().getSharedElementEnterTransition().addListener(new SimpleTransitionListener() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        MethodBeat.i(74303);
                        initPhotoViewAttacher();
                        MethodBeat.o(74303);
                    }
                });
            }
        } else {
            // Long pictures never get a PhotoViewAttacher here; they are shown through the
            // subsampling view instead.
            if (!isLong) {
                initPhotoViewAttacher();
            }
        }
    }

    private static boolean isViewVisible(@NonNull View container, @NonNull View child) {
        Rect rect = new Rect();
        container.getHitRect(rect);
        return child.getLocalVisibleRect(rect);
    }

    @Override
    public void startPostponedEnterTransition() {
        // Mirrors the condition in setupTransition: the postponed enter transition is started once
        // the image view is about to draw, after which the listener removes itself so it runs only
        // once.
        if (firstInit && transitionEnable && startIndex == currentIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (imageView != null) {
                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        MethodBeat.i(74221);
                        // Removed first so a second pre-draw pass does not start the transition
                        // again.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (getActivity() != null) {
                            ActivityCompat.startPostponedEnterTransition(getActivity());
                        }
                        MethodBeat.o(74221);
                        return true;
                    }
                });
            }
        } else {
            // Without a transition the attacher is refreshed so its matrix fits the new drawable.
            updatePhotoViewAttacher2();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btn_source_pic)
    public void sourceBtnClick() {
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNetworkError(getActivity());
                return;
            }
        }
        // A second tap while the source is downloading cancels the request by clearing the target
        // instead of starting another one.
        if (materialRippleButton != null && materialRippleButton.getVisibility() == View.VISIBLE) {
            if (!materialRippleButton.isLoading()) {
                loadUrl(sourceUrl, true);
            } else {
                GlideApp.with(this).clear(glideTarget);
                materialRippleButton.setLoading(false);
                updateSourceButton();
            }
        }
    }

    public void loadImage() {
        String pictureUrl = resolveUrl();
        logInfo("puciturUrl ====》 " + pictureUrl);
        if (getUserVisibleHint()) {
            BooleanCache.getInstance().put(thumbUrl, true);
            BooleanCache.getInstance().put(bigUrl, true);
        }
        loadUrl(pictureUrl, false);
    }

    private String resolveUrl() {
        if (FileUtils.isInAppStorage(getActivity(), this.thumbUrl)) {
            this.thumbUrl = "file://" + this.thumbUrl;
        }
        if (FileUtils.isInAppStorage(getActivity(), this.bigUrl)) {
            this.bigUrl = "file://" + this.bigUrl;
        }

        // Starts from the thumbnail and upgrades: the source URL when its headers are cached (it
        // was fetched before), else the big URL when cached or on Wi-Fi. A CDN-downloaded picture
        // with a source URL uses the source over the big URL.
        String pictureUrl = this.thumbUrl;
        if (!TextUtils.isEmpty(sourceUrl) && ImageHeaderCache.getInstance().hasCache(sourceUrl) && !isOfflineMode()) {
            pictureUrl = sourceUrl;
        } else {
            if (ImageHeaderCache.getInstance().hasCache(this.bigUrl)) {
                pictureUrl = this.bigUrl;
            } else if (NetworkUtil.isWifiConnected((Context) getActivity())) {
                pictureUrl = this.bigUrl;
            }
            if (downloadedByCdn && !TextUtils.isEmpty(sourceUrl) && !isOfflineMode()) {
                pictureUrl = sourceUrl;
            }
        }
        return pictureUrl;
    }

    private void loadUrl(String url, boolean fromSource) {
        loadWithGlide(url, fromSource);
    }

    private class FileLoadTarget extends com.bumptech.glide.request.target.CustomTarget<File> {
        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            MethodBeat.i(74489);
            super.onLoadStarted(placeholder);
            isDownloading = false;
            MethodBeat.o(74489);
        }

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
            MethodBeat.i(74490);
            // Reads the fields fromSource and currentUrl at delivery time, so a newer
            // loadWithGlide call before this one finishes decides how this file is treated.
            onFileLoaded(resource, fromSource, currentUrl);
            // Set only after a successful delivery; onDestroy then keeps the header cache entry
            // for currentUrl.
            isDownloading = true;
            MethodBeat.o(74490);
        }

        @Override
        public void onDestroy() {
            MethodBeat.i(74491);
            super.onDestroy();
            Logger.debug("FileImageViewTarget onDestroy");
            MethodBeat.o(74491);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            MethodBeat.i(74492);
            super.onLoadFailed(errorDrawable);
            showLoadError(fromSource);
            isDownloading = false;
            MethodBeat.o(74492);
        }
    }

    private void loadWithGlide(String url, boolean fromSource) {
        // Stored in fields because the Glide target reads them on completion; the lambda below
        // captures the argument instead.
        this.fromSource = fromSource;
        currentUrl = url;
        // Progress comes from the network interceptor keyed by URL; it is unregistered in
        // onFileLoaded and onDestroy.
        ExpiredImageInterceptor.registerListener(url,
                progress -> onDownloadProgress(fromSource, progress));
        // Loaded as a File through the application context so the request is not bound to this
        // fragment, and the file can be reused for GIF detection and the large view.
        TypedRequest<File> typedRequest = GlideApp.with(YYWCloudOfficeApplication.getInstance())
                .asFile()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        if (isLocalFile(url)) {
            typedRequest.load(new File(url.replace("file://", "")));
        } else {
            // URLs containing the configured host string get a cookie-bearing model; other remote
            // URLs go through ImageUrlHelper.
            typedRequest.load(url.contains(YYWCloudOfficeApplication.getInstance().getString(R.string.q2))
                    ? new CookieGlideUrl(UrlUtils.resolveLocalUrl(getActivity(), url))
                    : ImageUrlHelper.getInstance().buildModel(UrlUtils.resolveLocalUrl(getActivity(), url)));
        }
        typedRequest.into(glideTarget);
    }

    private void onDownloadProgress(boolean fromSource, int progress) {
        Logger.debug("GlideNetworkInterceptor progress=" + progress);
        if (getActivity() != null) {
            // The interceptor reports off the main thread, so the button is updated on the UI
            // thread.
            getActivity().runOnUiThread(() -> updateProgressText(fromSource, progress));
        }
    }

    private void updateProgressText(boolean fromSource, int progress) {
        if (fromSource) {
            if (materialRippleButton != null) {
                // Below 100 the button shows the percentage and a loading state; at 100 it returns
                // to the fixed label.
                if (progress < 100) {
                    materialRippleButton.setText(progress + "%");
                    materialRippleButton.setLoading(true);
                } else {
                    materialRippleButton.setLoading(false);
                    materialRippleButton.setText(getString(R.string.c7n));
                }
            }
        }
    }

    private void showLoadError(boolean fromSource) {
        if (fromSource && materialRippleButton != null && imageView != null) {
            materialRippleButton.setLoading(false);
            updateSourceButton();
        } else {
            hideSourceButton();
        }
        // Started on error too, or a postponed enter transition would keep the activity waiting.
        startPostponedEnterTransition();
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.hb);
        }
        updatePhotoViewAttacher2();

        // Only the visible page shows a toast, so neighbouring pages loading in the background
        // stay quiet.
        if (getUserVisibleHint() && getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNetworkError(getActivity());
            } else {
                ToastUtils.showText(getActivity(), getString(R.string.c7m), 2);
            }
        }
        hideProgress();
    }

    private void onFileLoaded(@NonNull File fileResource, boolean fromSource, String
            urlKey) {
        // The download can finish after the activity is gone; nothing is shown or posted then.
        if (getActivity() == null || getActivity().isFinishing()) return;
        File displayFile = isLocalFile(urlKey) ? new File(urlKey.replace("file://", "")) : fileResource;
        localPath = displayFile.getAbsolutePath();
        // Only probes the file when the arguments gave no GIF flag; a flag of 0 or 1 from the
        // arguments is kept as is.
        if (gifFlag == -1) {
            gifFlag = DisplayUtil.isGif(displayFile) ? 1 : 0;
        }
        if (getUserVisibleHint()) {
            OptionsEvent.post(true, gifFlag == 1, localPath, picSha1);
        }
        showSourceButton();

        LoadResult result = buildResult(displayFile);
        // An unusable result deletes the downloaded file so the cache does not hold a bad copy,
        // then shows the same error path as a failed request.
        if (!isResultValid(result)) {
            if (!isLocalFile(urlKey) && displayFile.exists()) displayFile.delete();
            showLoadError(fromSource);
            return;
        }

        displayResult(result);
        startPostponedEnterTransition();
        hideProgress();

        // A source-button load or a local file already shows the best copy, so the button is
        // hidden; otherwise its label gets the size from the cached response headers of this URL.
        if (fromSource || isLocalFile(urlKey)) {
            hideSourceButton();
        } else {
            sourceSize = getContentLength(urlKey);
            updateSourceButton();
        }
        // Runs even after the branches above, so a picture whose loaded URL is the source URL
        // never shows the source button, even when the load did not come from the button.
        if (urlKey.equals(sourceUrl)) {
            hideSourceButton();
        }

        ExpiredImageInterceptor.unregisterListener(urlKey);

        Logger.debug("pictureShowFragment onItemClick finish  url=" + urlKey);
    }

    /**
     * Same visibility rule as updateSourceButton, without changing the text or
     * sourceButtonVisible.
     */
    private void showSourceButton() {
        if (!downloadedByCdn && !TextUtils.isEmpty(sourceUrl) && materialRippleButton != null) {
            materialRippleButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideSourceButton() {
        if (materialRippleButton != null) {
            sourceButtonVisible = false;
            materialRippleButton.setVisibility(View.GONE);
        }
    }

    private boolean isLocalFile(String urlKey) {
        return urlKey.startsWith("file://");
    }

    /**
     * The original file size header is preferred over content-length, since the size label is for
     * the source picture. Returns 0 when neither header is cached, which hides the size text.
     */
    private long getContentLength(String urlKey) {
        Map<String, List<String>> headerFields = ImageHeaderCache.getInstance().getHeaders(urlKey);
        if (headerFields == null) return 0;
        // 优先使用原图大小
        List<String> oriFileSize = headerFields.get("ori-file-size");
        if (oriFileSize != null && oriFileSize.size() > 0) {
            // Long.parseLong throws on a non-numeric header value.
            return Long.parseLong(oriFileSize.get(0));
        }
        List<String> fileSize = headerFields.get("content-length");
        if (fileSize != null && fileSize.size() > 0) {
            return Long.parseLong(fileSize.get(0));
        }
        return 0;
    }

    /**
     * Outcome of decoding a downloaded file: a path for the large view, a GIF drawable, or a
     * bitmap.
     */
    static class LoadResult {
        boolean isLarge;
        boolean isGif;
        String filePath;
        GifDrawable gifDrawable;
        Bitmap bitmap;
    }

    private LoadResult buildResult(File file) {
        if (file == null) return null;
        LoadResult result = new LoadResult();

        // isLargeImage is set by computeScale, so it only becomes true after a picture has been
        // shown in the large view.
        result.isLarge = isLong || isLargeImage;

        // Large pictures keep the file path for the subsampling view; a GIF among them is decoded
        // as a drawable instead so it can animate.
        if (result.isLarge) {
            result.filePath = file.getAbsolutePath();
            if (DisplayUtil.isGif(file)) {
                loadGif(file, result);
            }
            return result;
        }

        // The GIF flag forces the GIF decoder even when the file sniffing says otherwise.
        if (gifFlag == 1) {
            return loadGif(file, result);
        } else if (DisplayUtil.isGif(file)) {
            return loadGif(file, result);
        } else {
            return loadBitmap(file, result);
        }
    }

    private LoadResult loadBitmap(File file, LoadResult result) {
        result.isGif = false;
        result.bitmap = BitmapUtils.rotateWithBackground(getScreenBackgroundColor(), file);
        return result;
    }

    private int getScreenBackgroundColor() {
        return ContextCompat.getColor(getActivity(), R.color.ug);
    }

    private LoadResult loadGif(File file, LoadResult result) {
        result.isGif = true;
        try {
            // Other IO errors leave gifDrawable null, so isResultValid rejects the result.
            result.gifDrawable = new GifDrawable(file);
        } catch (GifIOException e) {
            // Error code 103 from the GIF decoder falls back to a bitmap decode; result.isGif
            // stays false after that fallback because loadBitmap resets it.
            if (e.reason.getErrorCode() == 103) {
                loadBitmap(file, result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void displayResult(LoadResult result) {
        if (result.isLarge) {
            if (result.isGif && result.gifDrawable != null) {
                if (imageView != null) imageView.setImageDrawable(result.gifDrawable);
            } else {
                showLargeImage(result.filePath);
            }
        } else if (result.isGif) {
            if (result.gifDrawable != null && imageView != null) {
                imageView.setImageDrawable(result.gifDrawable);
            }
        } else if (result.bitmap != null) {
            if (imageView != null) imageView.setImageBitmap(result.bitmap);
            // The attacher must be refreshed after the drawable changes, or its zoom matrix stays
            // fitted to the old size.
            if (photoViewAttacher != null) photoViewAttacher.update();
        } else {
            // A non-GIF result with no bitmap closes the browser, but only when this page is the
            // visible one.
            if (getUserVisibleHint()) {
                ToastUtils.showIconMessage(getActivity(), R.mipmap.ij, R.string.c7k);
                getActivity().finish();
            }
        }
    }

    /**
     * Large pictures need only a path, or a drawable if GIF; others need a decoded drawable or
     * bitmap.
     */
    private boolean isResultValid(LoadResult result) {
        if (result == null) return false;
        if (result.isLarge) {
            if (result.isGif) {
                return result.gifDrawable != null;
            }
            return !TextUtils.isEmpty(result.filePath);
        }
        if (result.isGif) {
            return result.gifDrawable != null;
        }
        return result.bitmap != null;
    }

    private void showLargeImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        // The normal view is hidden and its attacher released, since only one of the two views is
        // shown at a time.
        if (imageView != null) imageView.setVisibility(View.GONE);
        if (photoViewAttacher != null) photoViewAttacher.cleanup();
        if (largeImageView != null) {
            largeImageView.setVisibility(View.VISIBLE);
            // Decoded onto the screen background colour so transparent areas match the viewer
            // background.
            Bitmap bitmap = BitmapUtils.rotateWithBackground(getScreenBackgroundColor(), new File(filePath));
            if (bitmap != null) {
                largeImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(
                        computeScale(bitmap), new PointF(0, 0), 0));
            }
        }
    }

    private void updateSourceButton() {
        // Size text is omitted when the size is unknown or 0.
        String sizeText = sourceSize > 0 ? "(" + FileUtils.formatFileSize(sourceSize) + ")" : "";
        if (materialRippleButton != null) {
            // No button when there is no source URL or the picture came from the CDN.
            if (!TextUtils.isEmpty(sourceUrl) && !downloadedByCdn) {
                sourceButtonVisible = true;
                materialRippleButton.setVisibility(View.VISIBLE);
                materialRippleButton.setText(getString(R.string.c7o) + sizeText);
            }
        }
    }

    /**
     * Scale fits the picture width to the screen: portrait uses the shorter screen side, landscape
     * the longer. A 1080 by 1920 screen and a 2160 px wide picture give 0.5 in portrait and about
     * 0.89 in landscape.
     */
    private float computeScale(Bitmap bitmap) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return 1;
        }
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

        float widthPixels = dm.widthPixels;
        float heightPixels = dm.heightPixels;
        // A zero-sized bitmap would divide by zero, so scale 1 is used.
        if (imageWidth == 0 || imageHeight == 0) {
            return 1;
        }
        // Either side of 4096 px or more marks the picture as large for the next buildResult.
        isLargeImage = imageHeight >= 4096 || imageWidth >= 4096;
        orientation = getCurrentOrientation2();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.max(widthPixels, heightPixels) / imageWidth;
        } else {
            return Math.min(widthPixels, heightPixels) / imageWidth;
        }
    }

    public void hideProgress() {
        if (cirleProgress != null)
            cirleProgress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) toggleActivityBar();
    }

    private void hideBottomBar() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BasePictureBrowserActivity) {
            ((BasePictureBrowserActivity) activity).hideToolbar();
            // The source button is made invisible while the picture is dragged and restored in
            // showBottomBar only if it was visible before.
            if (materialRippleButton.getVisibility() == View.VISIBLE && !isOfflineMode()) {
                materialRippleButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean isOfflineMode() {
        return false;
    }

    private void showBottomBar() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BasePictureBrowserActivity) {
            // A drag that ends a long press does not bring the toolbar back; the flag is reset on
            // each drag end.
            if (!longPressing) {
                ((BasePictureBrowserActivity) activity).showToolbar();
            }
            longPressing = false;
            if (sourceButtonVisible && materialRippleButton.getVisibility() != View.VISIBLE && !isOfflineMode()) {
                materialRippleButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void toggleActivityBar() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BasePictureBrowserActivity) {
            ((BasePictureBrowserActivity) activity).toggleToolbar();
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).toggleToolbar();
        }
    }

    public boolean onImageLongClick(View v) {
        if (getActivity() != null && getActivity() instanceof BasePictureBrowserActivity) {
            BasePictureBrowserActivity activity = (BasePictureBrowserActivity) getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            // Set so the drag end after this long press keeps the toolbar hidden.
            longPressing = true;
            return activity.onImageLongClick(v, localPath, (int) imageWidth, (int) imageHeight);
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        logDebug("onConfigurationChanged(),orientation=" + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateOrientation(orientation);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewerController != null) viewerController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewerController != null) viewerController.onPause();
    }

    @Override
    public void onDestroyView() {
        logDebug("<-- onDestroyView()");
        Logger.debug("PictureShowFragment onDestroyView");
        // The field is cleared here because listeners and callbacks all check imageView for null
        // after the view is gone.
        imageView = null;
        // The web viewer is released with the view, matching its pause and resume calls.
        if (viewerController != null) viewerController.onDestroy();
        super.onDestroyView();
    }

    public void updateOrientation(int orientation) {
        // Repeated orientation values are ignored, so the attacher and large view are rebuilt only
        // on a real change.
        if (this.orientation == orientation) return;
        this.orientation = orientation;
        if (photoViewAttacher != null) {
            photoViewAttacher.setRotationTo(orientation);
            photoViewAttacher.update();
        }
        // The large view is redecoded from localPath and rescaled so the picture fits the new
        // screen width.
        if (largeImageView != null && largeImageView.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(localPath)) {
            Bitmap bitmap = BitmapUtils.decodeFileSampled(new File(localPath));
            if (bitmap != null) {
                largeImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(
                        computeScale(bitmap), new PointF(0, 0), 0));
            }
        }
    }

    /**
     * Checks the source, then big, then thumbnail URL and returns the first that is an SVG, or ""
     * when none is; a non-empty result means the web viewer is used.
     */
    public String pickFirstUrl(String thumbUrl, String bigUrl, String sourceUrl) {
        if (isSvgUrl(sourceUrl)) return sourceUrl;
        if (isSvgUrl(bigUrl)) return bigUrl;
        if (isSvgUrl(thumbUrl)) return thumbUrl;
        return "";
    }

    /**
     * "a.svg" and "x?ico=svg" both match; null or empty never does.
     */
    public static boolean isSvgUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.endsWith(".svg") || url.contains("ico=svg"));
    }

    @Override
    public void onProgress(int newProgress) {
        // The spinner is hidden once the page passes 90 percent, before the load fully finishes.
        if (newProgress > 90) {
            hideProgress();
        }
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageFinish() {
        hideProgress();
        // The web viewer path never calls startPostponedEnterTransition above, so the activity
        // transition is started here.
        ActivityCompat.startPostponedEnterTransition(getActivity());
    }

    @Override
    public void onClick2() {
        if (getActivity() != null) toggleActivityBar();
    }

    @Override
    public boolean onWebLongClick(View view) {
        if (getActivity() != null && getActivity() instanceof BasePictureBrowserActivity) {
            BasePictureBrowserActivity activity = (BasePictureBrowserActivity) getActivity();
            if (activity == null || activity.isFinishing()) {
                return false;
            }
            longPressing = true;
            return activity.onImageLongClick(view, localPath, (int) imageWidth, (int) imageHeight);
        }
        return false;
    }

    @Override
    public void onError(String msg, boolean finish) {
        if (getUserVisibleHint())
            ToastUtils.showIconText(getActivity(), R.mipmap.ij, msg);
        // getActivity is not checked here, so this must run while attached.
        if (finish) getActivity().finish();
    }

    private void logDebug(String msg) {
    }

    private void logInfo(String msg) {
    }

    /** List params of the chat group a file was sent in; its managers may open the file too. */
    private static com.melverel.cloudoffice.UI.File.callback.FileListParams groupParams(String gid) {
        com.melverel.cloudoffice.UI.File.callback.FileListParams params = new com.melverel.cloudoffice.UI.File.callback.FileListParams();
        params.setGroupId(gid);
        return params;
    }
}
