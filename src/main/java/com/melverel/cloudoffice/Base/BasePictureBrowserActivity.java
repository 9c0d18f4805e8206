package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.io.File;
import java.util.Locale;

/**
 * Full-screen picture pager. The toolbar is shown and hidden by taps on the picture
 * (PictureShowFragment calls showToolbar/hideToolbar/toggleToolbar), the title shows
 * "position/count", and a long press opens popupMenu when the subclass has built one.
 */
public abstract class BasePictureBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected ViewPager pictureViewPager;
    protected PictureMenu popupMenu;
    protected boolean showShare = true;
    protected boolean isFileSource = false;
    /** True until the first page change, so only the opening picture runs its enter transition. */
    protected boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        if (pictureViewPager != null) {
            pictureViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Reads back what onSaveInstanceState stored; the activity is then no longer at its first load.
     */
    protected void restoreState(Bundle savedInstanceState) {
        firstLoad = false;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /** The picture pager and the toolbar that taps on the picture show and hide. */
    @Override
    public int getLayoutResId() {
        return R.layout.picture_browser_activity;
    }

    @Override
    protected void onDestroy() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        if (pictureViewPager != null) {
            pictureViewPager.removeOnPageChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        firstLoad = false;
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows "position/count" as the title, e.g. "2/5" for the second of five pictures.
     */
    protected void updateTitle(int position) {
        int count = getPictureCount();
        setTitle(count > 0 ? (position + 1) + "/" + count : "");
    }

    protected int getPictureCount() {
        return getItemCount();
    }

    protected int getItemCount() {
        PagerAdapter adapter = pictureViewPager == null ? null : pictureViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Whether the toolbar hides itself after a while. */
    protected boolean allowAutoHide() {
        return !showMenuOnSingle();
    }

    /** Whether a single picture keeps its menu shown. */
    protected boolean showMenuOnSingle() {
        return false;
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void toggleToolbar() {
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            hideToolbar();
        } else {
            showToolbar();
        }
    }

    /**
     * Opens the picture menu at the pressed view; returns false when there is no menu.
     */
    public boolean onImageLongClick(View v, String currentPicturePath, int width, int height) {
        if (popupMenu == null) {
            return false;
        }
        popupMenu.show();
        return true;
    }

    /** The full address a picture is loaded from (relative addresses get the image host). */
    protected String toDisplayUrl(String url) {
        if (TextUtils.isEmpty(url) || URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || url.startsWith("/")) {
            return url;
        }
        return ImageUrlHelper.getInstance().getRealUrl(url);
    }

    protected boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && UrlUtils.isCached(url, url);
    }

    /** A network address, or a local file that exists. */
    protected boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (URLUtil.isNetworkUrl(url)) {
            return true;
        }
        String path = URLUtil.isFileUrl(url) ? url.substring("file://".length()) : url;
        return new File(path).exists();
    }

    /** Judged by the file extension: jpg, jpeg, png, gif, bmp, webp. */
    protected boolean isPictureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    /** Local path or address of the current picture; null when unknown. */
    protected String getLocalPath() {
        return null;
    }

    protected String getCurrentPicturePath() {
        return getLocalPath();
    }

    protected String getCurrentPicturePathOrEmpty() {
        String path = getCurrentPicturePath();
        return path == null ? "" : path;
    }

    protected String getPicturePath() {
        return getCurrentPicturePath();
    }

    /** The current picture's path when it is a usable address, else null. */
    protected String getSafeImageUrl() {
        String path = getPicturePath();
        return isValidUrl(path) ? path : null;
    }

    protected String getShareUrl() {
        return getSafeImageUrl();
    }

    protected String getDownloadUrl() {
        return getShareUrl();
    }

    /** Saves the current picture by downloading it into the public Pictures folder. */
    protected void savePicture() {
        downloadCurrentPicture();
    }

    protected void downloadCurrentPicture() {
        String url = getDownloadUrl();
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        android.app.DownloadManager dm = (android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url));
        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_PICTURES, URLUtil.guessFileName(url, null, null));
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        dm.enqueue(request);
    }

    protected void sharePicture() {
        shareImage(0, 0);
    }

    /** Shares the current picture's address through the system share sheet. */
    protected void shareImage(int width, int height) {
        String url = getShareUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        startActivity(android.content.Intent.createChooser(intent, getTitle()));
    }

    /** Opens the current picture in another app. */
    protected void openCurrentPicture() {
        String path = getPicturePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        android.net.Uri uri = URLUtil.isNetworkUrl(path) || URLUtil.isFileUrl(path)
                ? android.net.Uri.parse(path) : android.net.Uri.fromFile(new File(path));
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    protected String formatUrl(String url) {
        return toDisplayUrl(url);
    }

    /** The local file behind a path or file:// address, or null for other addresses. */
    private File toLocalFile(String path) {
        if (TextUtils.isEmpty(path) || URLUtil.isNetworkUrl(path)) {
            return null;
        }
        return new File(URLUtil.isFileUrl(path) ? path.substring("file://".length()) : path);
    }

    /** Emits whether the path names an existing local file. */
    protected rx.Observable<Boolean> checkFileExists(String path) {
        return rx.Observable.fromCallable(() -> {
            File file = toLocalFile(path);
            return file != null && file.exists();
        });
    }

    /**
     * Emits whether the picture is a GIF: a local file by its "GIF8" header, an address by its
     * extension.
     */
    protected rx.Observable<Boolean> checkGif(String url) {
        return rx.Observable.fromCallable(() -> {
            File file = toLocalFile(url);
            if (file == null || !file.exists()) {
                return url != null && url.toLowerCase(Locale.ROOT).contains(".gif");
            }
            byte[] head = new byte[4];
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                return in.read(head) == 4 && "GIF8".equals(new String(head, "US-ASCII"));
            }
        });
    }

    /** Width and height of a local picture, {0, 0} when it cannot be read. */
    protected int[] getOriginalSize(String path) {
        File file = toLocalFile(path);
        if (file == null || !file.exists()) {
            return new int[]{0, 0};
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    protected int[] getImageSize(String path) {
        return getOriginalSize(path);
    }

    /** Opens a picture (local or network) in the app the system picks. */
    protected void openImage(android.app.Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = toLocalFile(url);
        android.net.Uri uri = file == null ? android.net.Uri.parse(url) : android.net.Uri.fromFile(file);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** Fetches the picture if it is remote and opens it. */
    protected void downloadAndOpen(android.app.Activity activity, String url) {
        openImage(activity, url);
    }

    /** Page listener with empty callbacks, for overriding only the one needed. */
    public static class SimpleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }

    /**
     * Popup menu of the picture actions, built by the subclass; items are addressed by index.
     */
    public static class PictureMenu {
        private final PopupMenu popup;

        public PictureMenu(Context context, View anchor) {
            popup = new PopupMenu(context, anchor);
        }

        public void setItemVisible(int index, boolean visible) {
            if (index >= 0 && index < popup.getMenu().size()) {
                popup.getMenu().getItem(index).setVisible(visible);
            }
        }

        public void show() {
            popup.show();
        }

        public void dismiss() {
            popup.dismiss();
        }
    }
}
