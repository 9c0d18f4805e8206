package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Task.Adapter.FragmentTaskPictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 任务图片浏览
 */
public class TaskPictureBrowserActivity extends BasePictureBrowserActivity {

    private FileList pictureEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79445);
        super.onCreate(savedInstanceState);
        // The cached list wins over the intent extra, so a large list can be handed over in memory
        // rather than through the intent.
        FileList event = (FileList) MemoryCache.getInstance().get("TaskPictureBrowserActivity");
        if (event != null) {
            pictureEvent = event;
        }

        if (pictureEvent == null) {
            pictureEvent = (FileList) getIntent().getSerializableExtra("event");
        }

        // With nothing to show the screen closes right away, so every later method can assume at
        // least one name.
        if (pictureEvent == null || pictureEvent.getNames() == null || pictureEvent.getNames().isEmpty()) {
            finish();
            MethodBeat.o(79445);
            return;
        }
        // Sharing is shown unless the caller turns it off.
        showShare = getIntent().getBooleanExtra("FINAL_SHOW_SHARE", true);
        updateTitle(pictureEvent.getIndex());
        pictureViewPager.setAdapter(new FragmentTaskPictureBrowswerAdapter(pictureEvent.getItems(), this, getSupportFragmentManager()));
        // Jumping straight to the page without animation lands on the picture that was tapped.
        pictureViewPager.setCurrentItem(pictureEvent.getIndex(), false);
        MethodBeat.o(79445);
    }

    @Override
    protected int getPictureCount() {
        MethodBeat.i(79446);
        if (pictureEvent == null) {
            MethodBeat.o(79446);
            return 0;
        }
        int count = pictureEvent.getNames() != null?pictureEvent.getNames().size():0;
        MethodBeat.o(79446);
        return count;
    }

    public void onEventMainThread(FileList event) {
        MethodBeat.i(79447);
        pictureEvent = event;
        updateTitle(event.getIndex());
        pictureViewPager.setAdapter(new FragmentTaskPictureBrowswerAdapter(pictureEvent.getItems(), this, getSupportFragmentManager()));
        pictureViewPager.setCurrentItem(pictureEvent.getIndex(), false);
        // The sticky copy is removed once used, so the same list is not delivered again.
        EventBus.getDefault().removeStickyEvent(pictureEvent);
        MethodBeat.o(79447);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79448);
        super.onDestroy();
        // The cache entry is cleared so the next launch does not show a stale list.
        MemoryCache.getInstance().remove("TaskPictureBrowserActivity");
        MethodBeat.o(79448);
    }

    public static void startWithShareFlag(Context context, boolean share){
        MethodBeat.i(79449);
        Intent intent = new Intent(context, TaskPictureBrowserActivity.class);
        intent.putExtra("FINAL_SHOW_SHARE", share);
        context.startActivity(intent);
        MethodBeat.o(79449);
    }

    public static void start(Context context) {
        MethodBeat.i(79450);
        Intent intent = new Intent(context, TaskPictureBrowserActivity.class);
        context.startActivity(intent);
        MethodBeat.o(79450);
    }

    @Override
    protected void sharePicture() {
        MethodBeat.i(79451);
        if (pictureEvent == null || pictureEvent.getNames() == null || pictureEvent.getNames().isEmpty()) {
            MethodBeat.o(79451);
            return;
        }
        String shareFile = UrlUtils.resolveImageUrl(getCurrentPicturePath());
        downloadAndOpen(this, shareFile);
        MethodBeat.o(79451);
    }

    @Override
    protected void shareImage(int shareId, int shareImageViewId) {
        MethodBeat.i(79452);
        // The network is checked first, so the user sees the no-network toast even when there is
        // nothing to share.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(79452);
            return;
        }

        if (pictureEvent == null || pictureEvent.getNames() == null || pictureEvent.getNames().isEmpty()) {
            MethodBeat.o(79452);
            return;
        }
        final String path = pictureEvent.getNames().get(pictureViewPager.getCurrentItem());
        if (path == null) {
            MethodBeat.o(79452);
            return;
        }
        // The existence check runs on the io scheduler; the share step then continues through the
        // scheduler that is passed in.
        checkFileExists(path).
                subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isExists -> shareLoadedPicture(path, isExists), (Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(79452);
    }

    private void shareLoadedPicture(String path, Boolean isExists) {
        MethodBeat.i(79456);
        // The array is read at indexes 0 and 1 as width and height.
        int[] info = getOriginalSize(path);
        ShareHelper.share(this, R.id.share_pic, PictureMessage.createWithSize(path, "", "", DisplayUtil.isGifUrl(path), isExists, info[0], info[1]), YYWCloudOfficeApplication.getInstance().getCurrentGroupId(), true, true, true);
        MethodBeat.o(79456);
    }


    @Override
    protected String getCurrentPicturePath() {
        MethodBeat.i(79453);
        // This assumes onCreate succeeded, so the names list is non-empty and matches the pager.
        final String path = pictureEvent.getNames().get(pictureViewPager.getCurrentItem());
        String convertPath = toDisplayUrl(UrlUtils.getPreferredUrl(path, path));
        // 转换后的地址可用时优先使用，否则用原地址
        String currentPath = isCached(convertPath) ? convertPath : path;
        MethodBeat.o(79453);
        return currentPath;
    }

    @Override
    protected String getCurrentPicturePathOrEmpty() {
        MethodBeat.i(79454);
        String print = pictureEvent.getNames().get(pictureViewPager.getCurrentItem());
        // Returns an empty string when the entry is not a URL, such as a local file path.
        if (!DisplayUtil.isUrl(print)) {
            MethodBeat.o(79454);
            return "";
        }
        MethodBeat.o(79454);
        return print;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(79455);
        super.onConfigurationChanged(newConfig);
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(79455);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);

        MethodBeat.at(this, b);
    }

}
