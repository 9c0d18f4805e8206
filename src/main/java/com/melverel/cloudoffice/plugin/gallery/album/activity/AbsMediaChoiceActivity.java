package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.Util.filelog.AlbumFileLogHelper;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;
import com.melverel.cloudoffice.plugin.gallery.GalleryPreferences;
import com.melverel.cloudoffice.plugin.gallery.album.fragment.AbsMediaChoiceFragment;

/**
 * Hosts up to three source tabs (local album, disk, office) in a ViewPager; subclasses supply each
 * tab's fragment, and the show flags decide which tabs exist.
 */
public abstract class AbsMediaChoiceActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PagerSlidingHelper.PagerListener {
    /**
     * Fluent builder for launching a subclass; every source defaults to shown, and the group id is
     * never set here, so the "gid" extra is always null.
     */
    public static class IntentBuilder {
        protected Context context;
        private String groupId;
        private Class activityClass;
        private boolean show115Office = true;
        private boolean show115Disk = true;
        private boolean showLocalDevice = true;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder setActivityClass(Class cls) {
            activityClass = cls;
            return this;
        }

        public IntentBuilder setShow115Office(boolean show) {
            show115Office = show;
            return this;
        }

        public IntentBuilder setShow115Disk(boolean show) {
            show115Disk = show;
            return this;
        }

        public IntentBuilder setShowLocalDevice(boolean show) {
            showLocalDevice = show;
            return this;
        }

        /**
         * Returns null when there is no context; activityClass must be set first, since Intent
         * needs a target class.
         */
        public Intent build() {
            MethodBeat.i(90779);
            if (context == null) {
                MethodBeat.o(90779);
                return null;
            }
            Intent intent = new Intent(context, activityClass);
            putExtras(intent);
            MethodBeat.o(90779);
            return intent;
        }

        /**
         * Extra keys must match those read in readIntent, which falls back to true for any missing
         * flag.
         */
        public void putExtras(Intent intent) {
            MethodBeat.i(90780);
            intent.putExtra("gid", groupId);
            intent.putExtra("show_115_office", show115Office);
            intent.putExtra("show_115_disk", show115Disk);
            intent.putExtra("show_local_device", showLocalDevice);
            MethodBeat.o(90780);
        }

        /**
         * Quietly does nothing when build() yields null.
         */
        public final void start() {
            MethodBeat.i(90781);
            Intent intent = build();
            if (intent == null) {
                MethodBeat.o(90781);
                return;
            }
            if (context != null) {
                context.startActivity(intent);
            }
            MethodBeat.o(90781);
        }
    }

    @BindView(R.id.title_layout)
    View mTitleWithCloseLayout;
    @BindView(R.id.toolbar_close)
    View mToolbarCloseView;
    @BindView(R.id.title_divider)
    View mToolbarTitleDivider;

    @BindView(R.id.tab_115_office)
    TransitionTextView m115OfficeTv;
    @BindView(R.id.tab_115_disk)
    TransitionTextView m115DiskTv;
    @BindView(R.id.tab_local_device)
    TransitionTextView mLocalDeviceTv;
    @BindView(R.id.transition_layout)
    LinearLayout mTransitionLayout;
    @BindView(R.id.pager_indicator)
    protected PagerSlidingIndicator mIndicator;
    @BindView(R.id.view_pager)
    protected SlideCtrlViewPager mViewPager;

    protected FileListChoiceBaseFragment officeFragment;
    protected FileListChoiceBaseFragment diskFragment;
    protected AbsMediaChoiceFragment localFragment;

    protected AlbumFileLogHelper mediaHelper;
    protected String groupId;

    protected GalleryPreferences navigator;

    protected boolean show115Office = true;
    protected boolean show115Disk = true;
    protected boolean showLocalDevice = true;

    private String currentTab;
    private PagerSlidingHelper tabHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureEnabled = true;

        navigator = new GalleryPreferences(this);
        mediaHelper = AlbumFileLogHelper.create(this);
        tabHelper = new PagerSlidingHelper(this);
        tabHelper.setListener(this);

        // Order matters: the flags must be read before setupViewPager removes tab views and before
        // the tab-index helpers run during fragment restore.
        readIntent(getIntent(), savedInstanceState);
        setupViewPager();

        // Fragments must exist before setupTabs hands them to the tab helper.
        initFragments(savedInstanceState);
        setupTabs();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        // With no current tag, back goes straight to the system; otherwise the active tab's
        // fragment may consume it first.
        String currentTag = tabHelper.getCurrentTag();
        if (TextUtils.isEmpty(currentTag)) {
            super.onBackPressed();
            return;
        }

        boolean consume = false;
        switch (currentTag) {
            case "album_115_office":
                consume = officeFragment != null && officeFragment.handleBackPressed();
                break;
            case "album_115_disk":
                consume = diskFragment != null && diskFragment.handleBackPressed();
                break;
            case "album_local_device":
                consume = localFragment != null && localFragment.onBackPressed();
                break;
        }
        if (!consume) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_close)
    void onToolbarCloseClick() {
        // Only the two file-list tabs leave choice mode; the local tab does nothing. currentTab is
        // refreshed from the tab helper here, and a null value would throw in the switch.
        setCurrentTab(tabHelper.getCurrentTag(), false);
        switch (currentTab) {
            case "album_115_office":
                if (officeFragment != null) {
                    officeFragment.exitChoiceMode();
                }
                break;
            case "album_115_disk":
                if (diskFragment != null) {
                    diskFragment.exitChoiceMode();
                }
                break;
        }
    }

    private void setCurrentTab(String tag, boolean savePath) {
        currentTab = tag;
        if (savePath) {
            navigator.setPath(tag);
        }
    }

    // Tabs are added in the order local, disk, office.
    private int getOfficeTabIndex() {
        // -1 means the tab is absent; it must not be passed on as a pager position.
        if (!show115Office) {
            return -1;
        }
        if ((showLocalDevice && show115Disk)) {
            return 2;
        }
        return (!showLocalDevice && !show115Disk) ? 0 : 1;
    }

    private int getDiskTabIndex() {
        if (!show115Disk) {
            return -1;
        }
        return showLocalDevice ? 1 : 0;
    }

    private int getLocalTabIndex() {
        return !showLocalDevice ? -1 : 0;
    }

    /**
     * True when at most one source is shown, including the case where none are.
     */
    protected boolean hasSingleSource() {
        int sourceCount = 0;
        if (show115Office) sourceCount++;
        if (show115Disk) sourceCount++;
        if (showLocalDevice) sourceCount++;
        return sourceCount <= 1;
    }

    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            groupId = intent.getStringExtra("gid");
            show115Office = intent.getBooleanExtra("show_115_office", true);
            show115Disk = intent.getBooleanExtra("show_115_disk", true);
            showLocalDevice = intent.getBooleanExtra("show_local_device", true);
        }
    }

    /**
     * A limit of 2 keeps all three pages alive, so the fragment state of each tab survives
     * swiping.
     */
    protected void setupViewPager() {
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);
        if (!show115Office) mTransitionLayout.removeView(m115OfficeTv);
        if (!show115Disk) mTransitionLayout.removeView(m115DiskTv);
        if (!showLocalDevice) mTransitionLayout.removeView(mLocalDeviceTv);
        // With only the local source there is no tab choice, so the plain title shows without the
        // close button or divider.
        if (hasSingleSource() && showLocalDevice) {
            mTitleWithCloseLayout.setVisibility(View.VISIBLE);
            mToolbarCloseView.setVisibility(View.GONE);
            mToolbarTitleDivider.setVisibility(View.GONE);
        }
    }

    protected void initFragments(Bundle savedInstanceState) {
        localFragment = restoreLocalFragment(savedInstanceState);
        officeFragment = restoreOfficeFragment(savedInstanceState);
        diskFragment = restoreDiskFragment(savedInstanceState);
    }

    protected void setupTabs() {
        if (showLocalDevice) {
            tabHelper.addTab("album_local_device", localFragment);
        }
        if (show115Disk) {
            tabHelper.addTab("album_115_disk", diskFragment);
        }
        if (show115Office) {
            tabHelper.addTab("album_115_office", officeFragment);
        }
        tabHelper.build();
        // This class always opens on the first tab and does not save it as the stored path.
        mViewPager.setCurrentItem(0);
        setCurrentTab(tabHelper.getCurrentTag(), false);

    }

    //恢复Office空间Fragment
    protected FileListChoiceBaseFragment restoreOfficeFragment(Bundle savedInstanceState) {
        // On recreation the pager's own fragment is looked up by item id so the restored instance
        // is reused rather than duplicated; this depends on the index helpers matching the addTab
        // order.
        return savedInstanceState == null ? createOfficeFragment() :
                (FileListChoiceBaseFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getOfficeTabIndex()));
    }

    //恢复115空间Fragment
    protected FileListChoiceBaseFragment restoreDiskFragment(Bundle savedInstanceState) {
        return savedInstanceState == null ? createDiskFragment() :
                (FileListChoiceBaseFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getDiskTabIndex()));
    }

    //恢复本地相册Fragment
    protected AbsMediaChoiceFragment restoreLocalFragment(Bundle savedInstanceState) {
        return savedInstanceState == null ? createLocalFragment() :
                (AbsMediaChoiceFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getLocalTabIndex()));
    }

    //创建office空间fragment
    protected abstract FileListChoiceBaseFragment createOfficeFragment();

    //创建115disk空间fragment
    protected abstract FileListChoiceBaseFragment createDiskFragment();

    //创建本地相册fragment
    protected abstract AbsMediaChoiceFragment createLocalFragment();

}
