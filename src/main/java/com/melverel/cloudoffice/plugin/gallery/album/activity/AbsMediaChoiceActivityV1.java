package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.YywFileContainerFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.PagerSlidingTabStripHelper;
import com.melverel.cloudoffice.Util.filelog.AlbumFileLogHelper;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.plugin.gallery.GalleryPreferences;
import com.melverel.cloudoffice.plugin.gallery.album.fragment.AbsMediaChoiceFragment;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Older variant with a tab strip; it adds selection tracking and a confirmation before leaving a
 * tab that has a selection.
 */
public abstract class AbsMediaChoiceActivityV1 extends BaseActivity implements ViewPager.OnPageChangeListener, PagerSlidingTabStripHelper.TabStripListener {
    @BindView(R.id.title_layout)
    View mTitleWithCloseLayout;
    @BindView(R.id.toolbar_close)
    View mToolbarCloseView;
    @BindView(R.id.title_divider)
    View mToolbarTitleDivider;
    @BindView(R.id.tabs)
    PagerSlidingTabStripWithRedDot mPagerTabs;
    @BindView(R.id.view_pager)
    protected SlideCtrlViewPager mViewPager;
    protected OrgFileContainerFragment orgFragment;
    protected YywFileContainerFragment yywFragment;
    protected AbsMediaChoiceFragment localFragment;
    protected AlbumFileLogHelper mediaHelper;
    protected String groupId;
    protected GalleryPreferences navigator;
    protected boolean show115Office = true;
    protected boolean show115Disk = true;
    protected boolean showLocalDevice = true;
    /**
     * Shared scratch list of chosen files; it is emptied whenever a tab's selection is reset.
     */
    protected List<FileModel2> selectedItems = new ArrayList<>();
    private String currentTab;
    private PagerSlidingTabStripHelper tabHelper;

    @Override
    public final int getLayoutResId() {
        return R.layout.acw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureEnabled = true;

        navigator = new GalleryPreferences(this);
        mediaHelper = AlbumFileLogHelper.create(this);
        tabHelper = new PagerSlidingTabStripHelper(this);
        tabHelper.setListener(this);

        readIntent(getIntent(), savedInstanceState);

        // An empty group id falls back to the session user.
        if (TextUtils.isEmpty(groupId)) {
            groupId = AccountUtil.getSessionUid();
        }
        // The disk tab is hidden whenever the group id belongs to a known account; this must run
        // before setupViewPager and setupTabs read the flag.
        if (AccountUtil.hasAccount(groupId)) {
            show115Disk = false;
        }

        setupViewPager();

        initFragments(savedInstanceState);
        setupTabs();
    }

    @Override
    public PagerSlidingTabStripWithRedDot getPagerTabs() {
        return mPagerTabs;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public PagerSlidingTabStripHelper.SlidingPagerAdapter getPagerAdapter() {
        // Returns null, so the helper must build its own adapter.
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        String currentTag = tabHelper.getCurrentTag();
        if (TextUtils.isEmpty(currentTag)) {
            super.onBackPressed();
            return;
        }

        boolean consume = false;
        switch (currentTag) {
            case "album_115_office":
                consume = orgFragment != null && orgFragment.handleBackPressed();
                break;
            case "album_115_disk":
                consume = yywFragment != null && yywFragment.handleBackPressed();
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

    @Override
    public String getTabTitle(String currentTab) {
        // Only the local tab overrides its title; null leaves the others unchanged.
        if (TextUtils.equals(currentTab, "album_local_device")) {
            return getString(R.string.bjq);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * The pager has already moved when this fires; if the old tab still has a selection, the
     * dialog either moves it back or accepts the new tab.
     */
    @Override
    public void onPageSelected(int index) {
        supportInvalidateOptionsMenu();

        String newTab = tabHelper.getCurrentTag();
        // Also stops the re-entry caused by onCancelSwitch moving the pager back to the old tab.
        if (TextUtils.equals(newTab, currentTab)) {
            return;
        }

        if (hasSelection(currentTab)) {
            confirmSwitch(currentTab, newTab);
        } else {
            setCurrentTab(newTab, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    protected String getDefaultTab() {
        return navigator.getPath();
    }

    @OnClick(R.id.toolbar_close)
    void onToolbarCloseClick() {
        // Neither source tab takes any action on close.
        switch (currentTab) {
            case "album_115_office":
                break;
            case "album_115_disk":
                break;
        }
    }

    /**
     * Each fragment type reports a selection through its own method; a missing fragment or an
     * unknown tag counts as none.
     */
    private boolean hasSelection(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        switch (tag) {
            case "album_115_office":
                return orgFragment != null && orgFragment.hasCheckedFiles();
            case "album_115_disk":
                return yywFragment != null && yywFragment.hasSelection();
            case "album_local_device":
                return localFragment != null && localFragment.hasSelectedPhotos();

            default:
                return false;
        }
    }

    /**
     * Called on the old tab after a confirmed switch; it clears the shared list and then resets
     * that fragment's own state.
     */
    private void applyTab(String tab) {
        if (TextUtils.isEmpty(tab)) {
            return;
        }

        switch (tab) {
            case "album_115_office":
                if (orgFragment != null) {
                    clearSelection();
                    orgFragment.setAllChecked(false);
                }
                break;
            case "album_115_disk":
                if (yywFragment != null) {
                    clearSelection();
                    yywFragment.setEditMode(true);
                }
                break;
            case "album_local_device":
                if (localFragment != null) {
                    clearSelection();
                    localFragment.deselectAllFolder();
                }
                break;
        }
    }

    protected void clearSelection() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
    }

    protected List<FileModel2> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    private void setCurrentTab(String tag, boolean savePath) {
        currentTab = tag;
        if (savePath) {
            navigator.setPath(tag);
        }
    }

    /**
     * Not cancelable in any way, so the user must pick one of the buttons; otherwise the pager
     * would stay on the new tab while currentTab still names the old one.
     */
    private void confirmSwitch(final String oldTab, final String newTab) {
        AlertDialog alertDialog = new AlertDialog.Builder(AbsMediaChoiceActivityV1.this)
                .setMessage(R.string.f3)
                .setNegativeButton(R.string.a6l, (dialog, which) -> onCancelSwitch(oldTab, dialog, which))
                .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmSwitch(newTab, oldTab, dialog, which))
                .create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void onCancelSwitch(String oldTab, DialogInterface dialog, int which) {
        // Returns to the old tab; currentTab is left unchanged, so its selection is kept.
        mViewPager.setCurrentItem(tabHelper.getTabIndex(oldTab));
    }

    private void onConfirmSwitch(String newTab, String oldTab, DialogInterface dialog, int which) {
        // The new tab is stored as the default path for the next launch.
        setCurrentTab(newTab, true);
        applyTab(oldTab);
    }

    // Tabs are added in the order local, disk, office.
    private int getOfficeTabIndex() {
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

    protected String getCurrentTab() {
        return currentTab;
    }

    protected boolean hasCurrentSelection() {
        return hasSelection(currentTab);
    }

    /**
     * Null items are ignored; the local tab takes no added items, and a null currentTab would
     * throw in the switch.
     */
    protected void addItem(FileModel2 item) {
        if (item == null) {
            return;
        }

        switch (currentTab) {
            case "album_115_office":
                if (orgFragment != null) {
                    orgFragment.updateCheckedFile(item);
                }
                break;
            case "album_115_disk":
                if (yywFragment != null) {
                    yywFragment.updateSelectedItem(item);
                }
                break;
        }
    }

    /**
     * Returns null when no tab is current; the fragment for the current tab is assumed to exist,
     * since it is not null-checked.
     */
    protected AlbumGroup createAlbumInfo() {
        String tab = currentTab;
        if (TextUtils.isEmpty(tab)) {
            return null;
        }

        AlbumGroup albumGroup = new AlbumGroup(tab);
        switch (tab) {
            case "album_115_office":
                albumGroup.addAlbums(orgFragment.getCheckedFiles());
                break;
            case "album_115_disk":
                albumGroup.addAlbums(yywFragment.getSelectedItems());
                break;
            case "album_local_device":
                albumGroup.addAlbums(localFragment.getSelectedPhotos());
                break;
        }
        return albumGroup;
    }

    protected boolean isSingleSource() {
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

    protected void setupViewPager() {
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        if (isSingleSource() && showLocalDevice) {
            mTitleWithCloseLayout.setVisibility(View.VISIBLE);
            mToolbarCloseView.setVisibility(View.GONE);
            mToolbarTitleDivider.setVisibility(View.GONE);
        }
    }

    protected void initFragments(Bundle savedInstanceState) {
        localFragment = restoreLocalFragment(savedInstanceState);
        orgFragment = restoreOfficeFragment(savedInstanceState);
        yywFragment = restoreDiskFragment(savedInstanceState);
    }

    protected void setupTabs() {
        if (showLocalDevice) {
            tabHelper.addTab("album_local_device", localFragment, getString(R.string.f4));
        }
        if (show115Disk) {
            tabHelper.addTab("album_115_disk", yywFragment, getString(R.string.f1));
        }
        if (show115Office) {
            tabHelper.addTab("album_115_office", orgFragment, getString(R.string.f2));
        }
        tabHelper.build();
        // Opens on the stored path saved by previous tab switches.
        mViewPager.setCurrentItem(tabHelper.getTabIndex(getDefaultTab()));
        setCurrentTab(tabHelper.getCurrentTag(), false);
    }

    //恢复Office空间Fragment
    protected OrgFileContainerFragment restoreOfficeFragment(Bundle savedInstanceState) {
        // On recreation the pager's fragment is reused by item id, which relies on the index
        // helpers matching the addTab order.
        return savedInstanceState == null ? createOfficeFragment() :
                (OrgFileContainerFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getOfficeTabIndex()));
    }

    //恢复115空间Fragment
    protected YywFileContainerFragment restoreDiskFragment(Bundle savedInstanceState) {
        return savedInstanceState == null ? createDiskFragment() :
                (YywFileContainerFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getDiskTabIndex()));
    }

    //恢复本地相册Fragment
    protected AbsMediaChoiceFragment restoreLocalFragment(Bundle savedInstanceState) {
        return savedInstanceState == null ? createLocalFragment() :
                (AbsMediaChoiceFragment) FragmentUtils.findPagerFragment(getSupportFragmentManager(), mViewPager, tabHelper.getAdapter().getItemId(getLocalTabIndex()));
    }

    //创建office空间fragment
    protected abstract OrgFileContainerFragment createOfficeFragment();

    //创建115disk空间fragment
    protected abstract YywFileContainerFragment createDiskFragment();

    //创建本地相册fragment
    protected abstract AbsMediaChoiceFragment createLocalFragment();

}
