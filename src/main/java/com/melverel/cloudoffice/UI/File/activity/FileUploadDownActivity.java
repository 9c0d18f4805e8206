package com.melverel.cloudoffice.UI.File.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Download.New.transfer.TransferListener;
import com.melverel.cloudoffice.Download.New.transfer.TransferNotifier;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.FileUploadDownAdapter;
import com.melverel.cloudoffice.UI.File.callback2.ViewModeListener;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Upload.fragment.TransferUploadFragment;
import com.melverel.cloudoffice.Upload.task2.UploadManager;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.ArrayList;

/**
 * <p>
 * 下载和上传的Activity
 * </p>
 */
public class FileUploadDownActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TransferListener, ViewModeListener, TransferUploadFragment.SelectionCounter {

    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot pageIndicator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_page)
    CustomViewPager mViewPage;
    private FileUploadDownAdapter adapter;


    private int downloadCount;
    private int uploadingCount;
    private int initialIndex;
    private String commonGid;
    int scrollState;

    @Override
    public int getLayoutResId() {
        return R.layout.c_;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47495);

        super.onCreate(savedInstanceState);

        // The network checker is registered here, but onDestroy does not unregister it.
        NetworkChecker.register(this);

        // After recreation, gid and tab index come from the saved state, because the launching
        // intent's extras are not reread.
        if (savedInstanceState == null) {
            commonGid = getIntent().getStringExtra("key_common_gid");
            // -1 means no tab was requested, so the pager keeps its default page.
            initialIndex = getIntent().getIntExtra("index", -1);
        } else {
            commonGid = savedInstanceState.getString("key_common_gid");
            initialIndex = savedInstanceState.getInt("index", -1);
        }

        setupViewPager(savedInstanceState);

        // The call's result is ignored; it only makes sure the uploader exists before the listener
        // is added.
        UploadManager.getUploader();
        UploadManager.addProgressListener(this);

        TransferNotifier.addListener(this);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        }

        MethodBeat.o(47495);
    }

    private void setupViewPager(Bundle savedInstanceState) {
        MethodBeat.i(47496);
        adapter = new FileUploadDownAdapter(getSupportFragmentManager(), this);
        // Restored fragments must be reattached from the bundle that saveFragments filled in, or
        // the pages would be duplicated after recreation.
        if (savedInstanceState != null) {
            adapter.restoreFragments(savedInstanceState);
        } else {
            adapter.addPages();
        }

        mViewPage.setAdapter(adapter);
        pageIndicator.setViewPager(mViewPage);
        pageIndicator.setVisibility(View.VISIBLE);

        // A limit of 2 keeps both tabs alive while switching between them.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.addOnPageChangeListener(this);
        pageIndicator.setVisibility(View.VISIBLE);

        // Position 1 is the upload page; only a TransferUploadFragment there is given this
        // activity as its selection counter.
        if (adapter.getItem(1) instanceof TransferUploadFragment) {
            ((TransferUploadFragment) adapter.getItem(1)).setSelectionCounter(this);

        }

        // Only indexes 0 and 1 change the page; any other value, including -1, leaves the current
        // item alone.
        if (initialIndex == 1) {
            mViewPage.setCurrentItem(1);
        }

        if (initialIndex == 0) {
            mViewPage.setCurrentItem(0);
        }

        setupTabTouchListeners();

        MethodBeat.o(47496);
    }

    private void setupTabTouchListeners() {
        MethodBeat.i(47497);

        pageIndicator.getTab(0).setOnTouchListener((view, motionEvent) -> onDownloadTabTouch(view, motionEvent));
        pageIndicator.getTab(1).setOnTouchListener((view, motionEvent) -> onUploadTabTouch(view, motionEvent));

        MethodBeat.o(47497);
    }

    private static boolean onUploadTabTouch(View view, MotionEvent motionEvent) {
        MethodBeat.i(47508);

        // On ACTION_UP, a second tap within 500 ms is consumed by returning true, so the tab
        // ignores rapid repeat taps.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (DisplayUtil.isFastClick(500L)) {
                MethodBeat.o(47508);
                return true;
            }
        }
        MethodBeat.o(47508);
        return false;
    }

    private static boolean onDownloadTabTouch(View view, MotionEvent motionEvent) {
        MethodBeat.i(47509);

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (DisplayUtil.isFastClick(500L)) {
                MethodBeat.o(47509);
                return true;
            }
        }

        MethodBeat.o(47509);
        return false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }


    /**
     * 打开上传下载Activity
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        MethodBeat.i(47498);

        Intent intent = new Intent(context, FileUploadDownActivity.class);
        context.startActivity(intent);

        MethodBeat.o(47498);
    }

    /**
     * 打开上传下载Activity，非Activity的Context时添加NEW_TASK标志
     *
     * @param context 上下文
     */
    public static void startNewTask(Context context) {
        MethodBeat.i(47499);

        Intent intent = new Intent(context, FileUploadDownActivity.class);
        // Starting from a non-Activity context, such as a service or the application, needs
        // FLAG_ACTIVITY_NEW_TASK or the launch fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        MethodBeat.o(47499);
    }

    /**
     * 直接打开到上传任务列表
     *
     * @param context 上下文
     */
    public static void startOnUploadTab(Context context) {
        MethodBeat.i(47500);

        Intent intent = new Intent(context, FileUploadDownActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Index 1 opens on the upload tab; see setupViewPager.
        intent.putExtra("index", 1);
        context.startActivity(intent);

        MethodBeat.o(47500);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(47501);

        // These keys match the ones onCreate reads back when savedInstanceState is not null.
        outState.putString("key_common_gid", commonGid);
        outState.putInt("index", initialIndex);

        if (adapter != null) {
            adapter.saveFragments(outState);
        }

        super.onSaveInstanceState(outState);

        MethodBeat.o(47501);
    }

    @Override
    public void onTaskAdded(TransferFile task) {

    }

    @Override
    public void onTasksChanged(ArrayList<TransferFile> list) {

    }

    @Override
    public void onTaskRemoved(TransferFile transferFile) {

    }

    @Override
    public void onViewModeChanged(MessageItem msg, int uploadingCount) {
        MethodBeat.i(47502);
        this.uploadingCount = uploadingCount;
        Logger.debug("uploadingCount:" + this.uploadingCount);
        updateTabBadges();
        // Without a common gid, only the badges are updated and no session error is shown.
        if (TextUtils.isEmpty(commonGid)) {
            MethodBeat.o(47502);
            return;
        }
        // A toast is shown only for a failed message with a session error code whose gid matches
        // this screen's gid.
        if (msg != null && msg.isFailed() && ToastUtils.isSessionError(msg.getErrorCode()) && commonGid.equals(msg.getGid())) {
            ToastUtils.showErrorWithCode(this, msg.getGid(), msg.getErrorCode(), msg.getErrorMessage());
        }
        MethodBeat.o(47502);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47503);
        // This removes the listeners added in onCreate, so the managers no longer hold this
        // destroyed activity.
        UploadManager.removeProgressListener(this);
        TransferNotifier.removeListener(this);
        super.onDestroy();
        MethodBeat.o(47503);
    }

    private void updateTabBadges() {
        MethodBeat.i(47504);
        // The red dot of tab 0 shows pending downloads, that of tab 1 pending uploads.
        if (downloadCount > 0) {
            pageIndicator.getTab(0).setRedDotVisible(true);
        } else {
            pageIndicator.getTab(0).setRedDotVisible(false);
        }
        if (uploadingCount > 0) {
            pageIndicator.getTab(1).setRedDotVisible(true);
        } else {
            pageIndicator.getTab(1).setRedDotVisible(false);
        }
        MethodBeat.o(47504);
    }

    @Override
    public void onActiveTransferCountChanged(int downloadCount) {
        MethodBeat.i(47505);
        this.downloadCount = downloadCount;
        Logger.debug("updateDownloadCount:" + this.downloadCount);
        updateTabBadges();
        MethodBeat.o(47505);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(47506);

        super.onResume();
        updateTabBadges();

        // Files left in the cache under "local_files" are uploaded once, then removed so the next
        // resume does not upload them again.
        ArrayList localFiles = (ArrayList) MemoryCache.getInstance().get("local_files");
        if (localFiles != null) {
            // The list is copied before the cache entry is removed, so the upload does not share
            // the cached list.
            ArrayList path = new ArrayList<>();
            path.addAll(localFiles);
            UploadManager.uploadFiles(this, path, true);
            MemoryCache.getInstance().remove("local_files");
        }

        MethodBeat.o(47506);


    }

    public void setScrollEnabled(boolean scrollEnabled) {
        MethodBeat.i(47507);
        mViewPage.setScanScroll(scrollEnabled);
        MethodBeat.o(47507);
    }

    @Override
    public int getSelectedCount() {
        // This returns the pager's scroll state (idle, dragging or settling), not a count of
        // selected items.
        return scrollState;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
