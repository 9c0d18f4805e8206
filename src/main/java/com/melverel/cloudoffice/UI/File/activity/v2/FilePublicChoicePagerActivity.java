package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.File.adapter.FileListChoicePagerAdapter;
import com.melverel.cloudoffice.UI.File.callback2.FileItemListener;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.LocalFileChooseFragment;
import com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.YywFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.Upload.callback.UploadListener;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用文件选择器
 */
public class FilePublicChoicePagerActivity extends FileListChoiceBaseActivity implements FileItemListener,
        UploadListener {

    /**
     * Starts at the primary external storage root; replaced when the user picks another volume
     * from the storage chooser on the local tab.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    FileListChoicePagerAdapter pagerAdapter;

    @BindView(R.id.view_pager)
    SlideCtrlViewPager viewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStripWithRedDot mPagerTabs;
    @BindView(R.id.title_layout)
    View titleWithCloseLayout;
    @BindView(R.id.toolbar_close)
    View toolBarClose;
    /**
     * Counted against the maximum selection together with selectedItems and any queued upload
     * tasks.
     */
    public ArrayList<UploadInfo> selectedFiles = new ArrayList<>();

    /**
     * Never assigned here, so it stays false unless a subclass sets it; this keeps three offscreen
     * pages and routes search on tab 1 to the cloud search screen.
     */
    private boolean singleChoiceMode;

    /**
     * Reads the current page and local tab index but discards both, so a tap on the close button
     * changes nothing.
     */
    @OnClick(R.id.toolbar_close)
    public void onToolbarCloseClick() {
        MethodBeat.i(47706);
        viewPager.getCurrentItem();
        getLocalTabIndex();
        MethodBeat.o(47706);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47707);

        super.onCreate(savedInstanceState);

        // The adapter must be built and loaded before setAdapter, and the tab strip can only
        // attach once the pager has an adapter.
        pagerAdapter = new FileListChoicePagerAdapter(getSupportFragmentManager(), groupId, fileParams, choiceParams);
        pagerAdapter.reloadPages();

        viewPager.setAdapter(pagerAdapter);

        mPagerTabs.setViewPager(viewPager);

        // Each page change saves the tab index for the next launch and rebuilds the menu, because
        // search is hidden on the local tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(47647);

                //记录当前页面
                SettingManager.getInstance().getFileSettings().setLastTabIndex(position);
                //重新更新menu
                invalidateMenu();

                if (position == getLocalTabIndex()) {
                    // The storage check and volume chooser run at most once per activity instance,
                    // even if the user leaves and returns to the local tab.
                    if (!storageChecked) {
                        storageChecked = true;

                        //判断是否有存储卡
                        if (!isStorageAvailable()) {
                            ToastUtils.showResString(FilePublicChoicePagerActivity.this, R.string.bl1);
                            MethodBeat.o(47647);
                            return;
                        } else {
                            //有多个存储卡，允许用户选择
                            final List<String> storageRoots = StorageUtils.getExternalStorageRoots(FilePublicChoicePagerActivity.this);
                            // The chooser appears only with two or more volumes; with one,
                            // rootPath keeps the primary storage root.
                            if (storageRoots.size() > 1) {
                                final String[] items = new String[storageRoots.size()];

                                for (int i = 0; i < storageRoots.size(); i++) {
                                    // The primary storage gets a fixed label; other volumes get a
                                    // prefix plus their directory name, e.g. a label ending in
                                    // "sdcard1" for "/storage/sdcard1".
                                    if (storageRoots.get(i).equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                                        items[i] = getString(R.string.bg3);
                                    } else {
                                        items[i] = getString(R.string.b2u) + new File(storageRoots.get(i)).getName();
                                    }
                                }

                                MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(FilePublicChoicePagerActivity.this);
                                builder.setItems(items, (dialog, which) -> onPathChosen(storageRoots, dialog, which));
                                builder.buildListDialog().show();
                            }
                        }
                    }
                }

                MethodBeat.o(47647);
            }

            private void onPathChosen(List<String> storageRoots, DialogInterface dialog, int which) {
                MethodBeat.i(47648);

                dialog.dismiss();

                // which indexes items, which was filled in the same order as storageRoots, so the
                // two stay aligned.
                rootPath = storageRoots.get(which);
                getLocalFragment().initViews();

                MethodBeat.o(47648);
            }
        });
        // Keeping the neighbouring pages alive preserves their fragments and selection state while
        // the user swipes.
        viewPager.setOffscreenPageLimit(singleChoiceMode ? 2 : 3);
        // Restores the tab saved by onPageSelected; setCurrentItem here may itself fire
        // onPageSelected for the local tab.
        int selectIndex = SettingManager.getInstance().getFileSettings().getLastTabIndex();
        viewPager.setCurrentItem(selectIndex);
        mPagerTabs.setCurrentItem(selectIndex);
        // Both titles stay hidden in this screen; updateTitleBar also hides the layout again every
        // time it runs.
        Optional.ofNullable(toolbarTitle).ifPresent(FilePublicChoicePagerActivity::hideTitle);
        Optional.ofNullable(titleWithCloseLayout).ifPresent(FilePublicChoicePagerActivity::hideView);
        MethodBeat.o(47707);
    }

    private static void hideView(View view) {
        MethodBeat.i(47729);
        view.setVisibility(View.GONE);
        MethodBeat.o(47729);
    }

    private static void hideTitle(TextView view) {
        MethodBeat.i(47730);
        view.setVisibility(View.GONE);
        MethodBeat.o(47730);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.or;
    }

    @Override
    public void setTitle(CharSequence title) {
        MethodBeat.i(47708);
        super.setTitle(title);
        MethodBeat.o(47708);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47709);

        getMenuInflater().inflate(R.menu.e, menu);

        // In single-choice mode a selection completes at once, so the confirm action is hidden.
        menu.findItem(R.id.action_ok).setVisible(!choiceParams.isMultiSelect());
        boolean result = super.onCreateOptionsMenu(menu);

        MethodBeat.o(47709);
        return result;
    }

    public void invalidateMenu() {
        MethodBeat.i(47710);
        supportInvalidateOptionsMenu();
        MethodBeat.o(47710);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(47711);
        // Search is not offered on the local storage tab.
        if (viewPager.getCurrentItem() == getLocalTabIndex()) {
            menu.findItem(R.id.action_search).setVisible(false);
        } else {
            menu.findItem(R.id.action_search).setVisible(true);
        }
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(47711);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(47712);

        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_ok:
                this.checkFiles(selectedItems);
                MethodBeat.o(47712);
                return true;
            case R.id.action_search:
                openSearch();
                MethodBeat.o(47712);
                return true;
        }

        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(47712);
        return result;
    }

    /**
     * Keeps selectedItems, the shared choice params and the other pages in step with each check or
     * uncheck.
     */
    @Override
    public void onSelectionChanged(ArrayList<FileModel2> selectedItemsInFiles, FileModel2 item, boolean checked) {
        MethodBeat.i(47713);

        // Single choice replaces the whole selection with the fragment's list and finishes through
        // checkFiles straight away.
        if (choiceParams.isMultiSelect()) {
            selectedItems.clear();
            selectedItems.addAll(selectedItemsInFiles);
            checkFiles(selectedItems);
            MethodBeat.o(47713);
            return;
        }

        if (checked) {//选择文件
            int maxChoice = choiceParams.getSelectLimit();
            // Upload tasks are keyed by type concatenated with id; a missing entry counts as zero.
            List<MessageItem> taskList = PublicUploadTaskExecutor.filesByKey.get(type + id);

            // The new item is already counted before this check, so with max 5, 3 selected, 1
            // queued and 1 local file it is rejected. A maxCount of zero or less means no limit.
            if (maxChoice > 0 && (selectedItems.size() + (taskList == null ? 0 : taskList.size()) + selectedFiles.size()) >= maxChoice) {
                // Takes the item back out of the fragment's list so its checkbox state matches the
                // refused selection.
                selectedItemsInFiles.remove(item);
                ToastUtils.show(this, getString(R.string.b3b, maxChoice));
            } else {
                selectedItems.add(item);
            }
        } else {//取消选择文件
            selectedItems.remove(item);
        }

        choiceParams.setSelectedFiles(selectedItems);

        if (null != viewPager) {
            Fragment fragment = FragmentUtils.getFragment(viewPager, viewPager.getCurrentItem());

            // 同步当前页面的选中项
            if (fragment instanceof YywFileContainerFragment) {
                ((YywFileContainerFragment) fragment).syncOtherPages(selectedItems);
            } else if (fragment instanceof OrgFileContainerFragment) {
                ((OrgFileContainerFragment) fragment).syncCheckedFiles(selectedItems);
            }
        }
        MethodBeat.o(47713);
    }

    @Override
    public void onTaskAdded(MessageItem message) {
    }

    @Override
    public void onTaskRemoved(MessageItem message, UploadInfo taskInfo) {
        MethodBeat.i(47725);
        // Forwards task removal as an event so other screens can update their upload lists.
        EventBus.getDefault().post(new UploadTask(message, taskInfo, UploadTask.counter));
        MethodBeat.o(47725);
    }

    @Override
    public void onTaskStateChanged(MessageItem item) {
    }

    @Override
    public void onTaskFinished(MessageItem item) {
    }

    @Override
    public void onTaskUpdated(MessageItem item) {
    }

    @Override
    public void onTaskProgress(MessageItem item) {
    }

    @Override
    protected void onResume() {
        MethodBeat.i(47714);
        super.onResume();
        // The listener is held only while the activity is in the foreground; it must be removed in
        // onPause under the same id and tag.
        PublicUploadTaskExecutor.addListener((UploadListener) this, id, "news");
        MethodBeat.o(47714);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(47715);
        super.onPause();
        PublicUploadTaskExecutor.removeListener(this, id, "news");
        MethodBeat.o(47715);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47716);
        // On the local tab, back first moves up the folder tree; only at the root does the
        // activity close with RESULT_OK.
        boolean local = viewPager != null && viewPager.getCurrentItem() == getLocalTabIndex() && showLocalFile;
        if (local) {
            if (!getLocalFragment().onBackPressed()) {
                setResult(RESULT_OK);
                super.onBackPressed();
                MethodBeat.o(47716);
                return;
            }
            MethodBeat.o(47716);
            return;
        } else if (viewPager != null) {
            Fragment fragment = FragmentUtils.getFragment(viewPager, viewPager.getCurrentItem());
            if (fragment instanceof YywFileContainerFragment) {
                Optional.ofNullable(((YywFileContainerFragment) fragment).getCurrentFragment())
                        .filter((com.annimon.stream.function.Predicate<FileListChoiceBaseFragment>) item -> isYywFragment(item))
                        .ifPresent(item -> {
                            finishIfYywBack(item);
                        });
            } else if (fragment instanceof OrgFileContainerFragment) {
                Optional.ofNullable(((OrgFileContainerFragment) fragment).getCurrentFragment())
                        .filter((com.annimon.stream.function.Predicate<FileListChoiceBaseFragment>) item -> isOfficeFragment(item))
                        .ifPresent(item -> {
                            finishIfOfficeBack(item);
                        });
            }
            // Returns without calling super, so when the inner fragment is neither type back press
            // does nothing.
            MethodBeat.o(47716);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(47716);
    }

    private static boolean isYywFragment(FileListChoiceBaseFragment item) {
        return item instanceof YywFileListChoiceFragment;
    }

    private void finishIfYywBack(FileListChoiceBaseFragment item) {
        MethodBeat.i(47728);
        if (!((YywFileListChoiceFragment) item).goBack()) {
            super.onBackPressed();
        }
        MethodBeat.o(47728);
    }

    private static boolean isOfficeFragment(FileListChoiceBaseFragment item) {
        return item instanceof OfficeFileListChoiceFragment;
    }

    private void finishIfOfficeBack(FileListChoiceBaseFragment item) {
        MethodBeat.i(47727);
        if (!((OfficeFileListChoiceFragment) item).goBack()) {
            super.onBackPressed();
        }
        MethodBeat.o(47727);
    }

    boolean storageChecked = false;

    /**
     * Assumes the local tab holds a LocalFileChooseFragment; the cast fails if that page holds
     * anything else.
     */
    private LocalFileChooseFragment getLocalFragment() {
        MethodBeat.i(47717);
        LocalFileChooseFragment fragment = (LocalFileChooseFragment) FragmentUtils.getFragment(viewPager, getLocalTabIndex());
        MethodBeat.o(47717);
        return fragment;
    }

    public int getLocalTabIndex() {
        return 0;
    }

    @Override
    public void finishActivity() {
        MethodBeat.i(47718);
        // Local files chosen on a mobile network with the prompt enabled need confirmation first;
        // with no network nothing is posted and the screen stays open.
        if (getLocalFragment().getCheckedFiles() != null && getLocalFragment().getCheckedFiles().size() > 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (!NetworkChecker.isWifiConnected(this) && SettingManager.getInstance().getFileSettings().isMobileNetworkPromptEnabled()) {
                    ChoiceDialog dialog = new ChoiceDialog(this);
                    dialog.setup(ChoiceDialog.DialogType.upload,
                            ChoiceDialog.DialogOption.ALL,
                            (di, i) -> onStorageChoice(di, i),
                            FilePublicChoicePagerActivity::onDialogIgnored);
                    dialog.showDialog();
                } else {
                    FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, getLocalFragment().getCheckedFiles(), 3);
                    finish();
                }
            } else {
                ToastUtils.showNoNetwork(this);
            }
        } else {
            // With no local files, only the cloud selection is posted, along with an empty upload
            // list.
            FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, new ArrayList<UploadInfo>(), 3);
            finish();
        }
        MethodBeat.o(47718);
    }

    private void onStorageChoice(DialogInterface dialog, int which) {
        MethodBeat.i(47726);
        FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, getLocalFragment().getCheckedFiles(), 3);
        finish();
        MethodBeat.o(47726);
    }

    /**
     * The dialog's cancel choice just closes it and keeps the selection.
     */
    private static void onDialogIgnored(DialogInterface dialog, int which) {
    }

    /**
     * 检索文件
     */
    private void openSearch() {
        MethodBeat.i(47719);

        choiceParams.setSelectedFiles(selectedItems);

        // Tab 1 in multi-choice mode uses the dedicated cloud search screen; all other tabs use
        // the general search.
        if (singleChoiceMode || viewPager.getCurrentItem() != 1) {

            if (fileParams != null && null != viewPager) {
                Fragment fragment = FragmentUtils.getFragment(viewPager, viewPager.getCurrentItem());
                if (fragment instanceof OrgFileContainerFragment) {
                    // The org container's second sub-page is treated as the starred and marked
                    // view, and the search is filtered the same way.
                    fileParams.setStar(((OrgFileContainerFragment) fragment).getCurrentItem() == 1);
                    fileParams.setMark(((OrgFileContainerFragment) fragment).getCurrentItem() == 1);
                }
            }
            FileListChoiceBaseActivity.start(this, groupId, fileParams, choiceParams, FileListChoiceSearchActivity.class, 555);
        } else {
            FileListChoiceBaseActivity.start(this, groupId, fileParams, choiceParams, YywFileListChoiceSearchActivity.class, 556);
        }
        MethodBeat.o(47719);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(47720);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Search results replace the whole selection and finish at once; a cancelled search
            // leaves it unchanged.
            ArrayList tempSelectedItems = (ArrayList) data.getSerializableExtra("selected");
            if (tempSelectedItems != null) {
                selectedItems.clear();
                selectedItems.addAll(tempSelectedItems);
                checkFiles(selectedItems);
            }
        }
        MethodBeat.o(47720);
    }

    @Override
    public void onItemSelected(int level, FileListParams params) {
        MethodBeat.i(47721);
        // Levels above 1 are inside a folder; the pager stops swiping there so a horizontal drag
        // cannot leave the folder tree.
        updateTitleBar(level > 1, params.getFolderName(), level);
        fileParams = params;
        MethodBeat.o(47721);
    }

    @Override
    public void onItemDeselected(int level, FileListParams params) {
        MethodBeat.i(47722);
        updateTitleBar(level > 1, params.getFolderName(), level);
        fileParams = params;
        MethodBeat.o(47722);
    }

    public void updateTitleBar(boolean showClose, String title, int level) {
        MethodBeat.i(47723);

        // The close button appears only from level 3; whatever is set here, the last lines hide
        // both views and clear the title.
        if (showClose) {
            if (titleWithCloseLayout.getVisibility() != View.VISIBLE) {
                titleWithCloseLayout.setVisibility(View.VISIBLE);
            }

            if (level > 2) {
                toolBarClose.setVisibility(View.VISIBLE);
            } else {
                toolBarClose.setVisibility(View.GONE);
            }
            viewPager.setCanSlide(false);
        } else {
            if (titleWithCloseLayout.getVisibility() != View.GONE) {
                titleWithCloseLayout.setVisibility(View.GONE);
            }
            viewPager.setCanSlide(true);
        }
        toolBarClose.setVisibility(View.GONE);
        titleWithCloseLayout.setVisibility(View.GONE);
        setTitle("");

        MethodBeat.o(47723);
    }

    public boolean isStorageAvailable() {
        MethodBeat.i(47724);
        String state = Environment.getExternalStorageState();

        int ready;
        // A read-only mount still counts as available for picking files; unmounted and every other
        // state do not.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            ready = 1;
        } else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            ready = 0;
        } else if (state.equals(Environment.MEDIA_UNMOUNTED)) {
            ready = -1;
        } else {
            ready = -1;
        }
        boolean result = ready > -1;
        MethodBeat.o(47724);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
