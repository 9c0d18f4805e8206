package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.File.adapter.FileListChoicePagerAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.LocalFileChooseFragment;
import com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.YywFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.callback2.Checkable2;
import com.melverel.cloudoffice.UI.File.callback2.FileItemListener;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.File.utils.StorageUtils;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.CustomAlertDialog;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :文件上传选择首页
 */
public class FileListChoicePagerActivity extends FileListChoiceBaseActivity implements Checkable2,
        FileItemListener, FileOperationListener {

    @BindView(R.id.view_pager)
    SlideCtrlViewPager viewPager;

    FileListChoicePagerAdapter adapter;

    @BindView(R.id.title_layout)
    View titleWithCloseLayout;

    @BindView(R.id.tabs)
    PagerSlidingTabStripWithRedDot mPagerTabs;

    @BindView(R.id.toolbar_close)
    View toolBarClose;

    /**
     * Set once the local tab is first shown, so the storage-mounted check and the volume picker
     * run at most once per activity instance.
     */
    boolean storageChecked;
    /**
     * Never assigned in this class, so it stays false unless a superclass or subclass sets it; it
     * decides the offscreen page limit and which search screen opens.
     */
    private boolean isSingleTab;

    public String currentDirectory;
    public ArrayList<UploadInfo> selectedFiles;

    public FileListChoicePagerActivity() {
        MethodBeat.i(47577);
        // Starts at the primary external storage root; replaced by whichever volume the user picks
        // when more than one storage root exists.
        currentDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        selectedFiles = new ArrayList<>();
        storageChecked = false;
        MethodBeat.o(47577);
    }

    @OnClick(R.id.toolbar_close)
    public void onToolbarCloseClick() {
        MethodBeat.i(47578);
        // The local tab is index 0 (see getCurrentTabIndex) and only exists when showLocalFile is
        // true, so both conditions are needed to know the local page is showing.
        if (viewPager.getCurrentItem() == getCurrentTabIndex() && showLocalFile) {
            // The close button has no action yet.
        }
        MethodBeat.o(47578);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47579);
        super.onCreate(savedInstanceState);

        // The adapter must be built and its pages loaded before it is attached to the pager, and
        // the tab strip can only bind once the pager has an adapter.
        adapter = new FileListChoicePagerAdapter(getSupportFragmentManager(), groupId, fileParams, choiceParams, showLocalFile, showHistory);
        adapter.loadPages(showPlusOption);
        viewPager.setAdapter(adapter);
        mPagerTabs.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(47959);
                // Storing the tab on every change lets the next launch reopen the same tab (read
                // back below through getLastTabIndex).
                SettingManager.getInstance().getFileSettings().setLastTabIndex(position);
                refreshOptionsMenu();
                // storageChecked is set before the mounted test, so an unmounted card shows the
                // toast only once and is not checked again when the user returns to this tab.
                if (position == getCurrentTabIndex() && !storageChecked && showLocalFile) {
                    storageChecked = true;
                    if (!isStorageMounted()) {
                        ToastUtils.showResToast(FileListChoicePagerActivity.this, R.string.bl1);
                        MethodBeat.o(47959);
                        return;
                    }
                    List<String> list = StorageUtils.getExternalStorageRoots(FileListChoicePagerActivity.this);
                    // With a single storage root there is nothing to choose, so no dialog opens
                    // and the constructor's default directory is used.
                    if (list.size() > 1) {
                        String[] items = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            // The primary storage root gets a fixed label; any other root is
                            // labelled by a prefix plus its last path segment, e.g.
                            // "/storage/ABCD-1234" shows as prefix + "ABCD-1234".
                            items[i] = list.get(i).equals(Environment.getExternalStorageDirectory().getAbsolutePath()) ? getString(R.string.bg3) :
                                    getString(R.string.b2u) + new File(list.get(i)).getName();
                        }
                        MessageDialogs.ListDialogBuilder builder = new MessageDialogs.ListDialogBuilder(FileListChoicePagerActivity.this);
                        builder.setItems(items, (dialog, which) -> {
                            MethodBeat.i(47960);
                            dialog.dismiss();
                            // Index which matches items because both were built from the same list
                            // in the same order.
                            currentDirectory = list.get(which);
                            // The local fragment rebuilds its views so it lists the newly chosen
                            // volume.
                            getLocalFragment().initViews();
                            MethodBeat.o(47960);
                        });
                        builder.buildListDialog().show();
                    }
                }
                MethodBeat.o(47959);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps neighbouring pages alive so their fragment state, and the selection they show,
        // survives switching tabs.
        viewPager.setOffscreenPageLimit(isSingleTab ? 2 : 3);
        // A stored index beyond the current page count is passed through unchanged; ViewPager
        // clamps it to the last page.
        int pagerIndex = SettingManager.getInstance().getFileSettings().getLastTabIndex();
        viewPager.setCurrentItem(pagerIndex);
        mPagerTabs.setCurrentItem(pagerIndex);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        Optional.ofNullable(toolbarTitle)
                .ifPresent(FileListChoicePagerActivity::hideTextView);
        Optional.ofNullable(titleWithCloseLayout)
                .ifPresent(FileListChoicePagerActivity::handleToolbarClick);
        MethodBeat.o(47579);

    }

    private void onNavigationClick(View view) {
        MethodBeat.i(47606);
        if (!shouldInterceptBack()) {
            onBackPressed();
        }

        MethodBeat.o(47606);
    }

    private static void hideTextView(TextView view) {
        MethodBeat.i(47605);
        view.setVisibility(View.GONE);
        MethodBeat.o(47605);
    }

    private static void handleToolbarClick(View view) {
        MethodBeat.i(47604);
        view.setVisibility(View.GONE);
        MethodBeat.o(47604);
    }

    @Override
    public void setTitle(CharSequence title) {
        MethodBeat.i(47580);
        // Every title request is replaced with an empty string, so the toolbar never shows a text
        // title here.
        super.setTitle("");
        MethodBeat.o(47580);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47581);
        getMenuInflater().inflate(R.menu.e, menu);
        MenuItem item = menu.findItem(R.id.action_ok);
        // In single-choice mode a tap submits right away (see onSelectionChanged), so the OK
        // action is hidden.
        item.setVisible(!choiceParams.isMultiSelect());
        boolean res = super.onCreateOptionsMenu(menu);
        MethodBeat.o(47581);
        return res;
    }

    public void refreshOptionsMenu() {
        MethodBeat.i(47582);
        supportInvalidateOptionsMenu();
        MethodBeat.o(47582);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(47583);
        int localPager = getCurrentTabIndex();
        // Search is hidden only on the local tab; every cloud tab offers it.
        if (viewPager.getCurrentItem() == localPager && showLocalFile) {
            menu.findItem(R.id.action_search).setVisible(false);
        } else {
            menu.findItem(R.id.action_search).setVisible(true);
        }
        boolean res = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(47583);
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(47584);
        switch (item.getItemId()) {
            case R.id.action_ok:
                if (showConfirmDialog) {
                    showSubmitConfirmDialog(selectedItems);
                } else {
                    checkFiles(selectedItems);
                }
                MethodBeat.o(47584);
                return true;
            case R.id.action_search:
                openSearchPage();
                MethodBeat.o(47584);
                return true;
            default:
                boolean res = super.onOptionsItemSelected(item);
                MethodBeat.o(47584);
                return res;
        }
    }

    private void showSubmitConfirmDialog(final ArrayList<FileModel2> list) {
        MethodBeat.i(47585);
        // A null or empty list shows no dialog, so nothing is submitted.
        if (list != null && list.size() > 0) {

            new CustomAlertDialog.CustomAlertDialogBuilder(this)
                    .setTitle(getString(R.string.d_h))
                    .setMessage(getString(R.string.d_g))
                    .setPositiveButton(R.string.c0_, () -> {
                        checkAndSubmit(list);
                    }).create().show();
        }
        MethodBeat.o(47585);
    }

    private void checkAndSubmit(final ArrayList list) {
        MethodBeat.i(47603);
        // With no connection nothing is submitted, and only a default error is shown.
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(47603);
            return;
        }

        // A single file is accepted only if its extension (the icon value prefixed with a dot) is
        // a previewable document; two or more files skip this type check.
        if (list != null && list.size() == 1) {
            FileModel2 model = (FileModel2) list.get(0);
            if (model != null) {
                if (FileUtils.isPreviewDocument("." + model.getIcon())) {
                    checkFiles(list);
                } else {
                    ToastUtils.showWithType(FileListChoicePagerActivity.this, getString(R.string.c8u), 3);
                }
            }
        } else {
            checkFiles(list);
        }
        MethodBeat.o(47603);
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> arrayList, FileModel2 fileModel2, boolean checked) {
        MethodBeat.i(47586);
        // Single choice: the list passed in becomes the whole selection and is submitted at once.
        if (choiceParams.isMultiSelect()) {
            selectedItems.clear();
            selectedItems.addAll(arrayList);
            checkFiles(selectedItems);
        } else {
            if (checked) {
                final int maxChoice = choiceParams.getSelectLimit();
                final List<MessageItem> messageItems = UploadTaskCache.fileLists.get(schId);
                // Files already queued in the upload cache for this schId count against the limit
                // too. With max 9, 5 selected and 4 queued, 5 + 4 >= 9, so the new file is
                // rejected. A max of 0 or less means no limit.
                if (maxChoice > 0 && selectedItems.size() + (messageItems == null ? 0 : messageItems.size()) >= maxChoice) {
                    // Taking the file out of the caller's list undoes the check the user just
                    // made.
                    arrayList.remove(fileModel2);
                    ToastUtils.show(this, getString(R.string.b3b, maxChoice));
                } else {
                    selectedItems.add(fileModel2);
                }
            } else {
                selectedItems.remove(fileModel2);
            }
            // The selection is written back so choiceParams, which is passed on to the search
            // screens, stays in step with it.
            choiceParams.setSelectedFiles(selectedItems);
            if (viewPager != null) {
                // Only the page currently showing is told about the change; it is left to that
                // container to update its other pages.
                Fragment f = FragmentUtils.getPagerFragment(viewPager, viewPager.getCurrentItem());
                if (f instanceof YywFileContainerFragment) {
                    ((YywFileContainerFragment) f).syncOtherPages(selectedItems);
                } else if (f instanceof OrgFileContainerFragment) {
                    ((OrgFileContainerFragment) f).syncCheckedFiles(selectedItems);
                }
            }
        }
        MethodBeat.o(47586);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47587);
        int localPager = getCurrentTabIndex();
        // On the local tab the fragment gets the back press first and moves up a folder; only when
        // it did not consume it does the activity close with RESULT_OK.
        if (viewPager.getCurrentItem() == localPager && showLocalFile) {
            if (!getLocalFragment().onBackPressed()) {
                setResult(RESULT_OK);
                super.onBackPressed();
                MethodBeat.o(47587);
                return;
            }
            MethodBeat.o(47587);
            return;
        }
        Fragment fragment = FragmentUtils.getPagerFragment(viewPager, viewPager.getCurrentItem());
        // On cloud tabs the back press is passed to the inner list fragment. If that fragment is
        // not the expected type, the back press does nothing.
        if (fragment instanceof YywFileContainerFragment) {
            Optional.ofNullable(((YywFileContainerFragment) fragment).getCurrentFragment())
                    .filter(FileListChoicePagerActivity::isYywFragment)
                    .ifPresent(FileListChoicePagerActivity.this::backFromYywFragment);
        } else if (fragment instanceof OrgFileContainerFragment) {
            Optional.ofNullable(((OrgFileContainerFragment) fragment).getCurrentFragment())
                    .filter(FileListChoicePagerActivity::isOrgFragment)
                    .ifPresent(FileListChoicePagerActivity.this::backFromOrgFragment);
        }
        MethodBeat.o(47587);
    }

    private static boolean isYywFragment(FileListChoiceBaseFragment f) {
        return f instanceof YywFileListChoiceFragment;
    }

    private void backFromYywFragment(FileListChoiceBaseFragment baseFragment) {
        MethodBeat.i(47602);
        if (!((YywFileListChoiceFragment) baseFragment).handleBackPressed()) {
            super.onBackPressed();
        }
        MethodBeat.o(47602);
    }

    private static boolean isOrgFragment(FileListChoiceBaseFragment f) {
        return f instanceof OfficeFileListChoiceFragment;
    }

    private void backFromOrgFragment(FileListChoiceBaseFragment baseFragment) {
        MethodBeat.i(47601);
        if (!((OfficeFileListChoiceFragment) baseFragment).handleBackPressed()) {
            super.onBackPressed();
        }
        MethodBeat.o(47601);
    }

    private LocalFileChooseFragment getLocalFragment() {
        MethodBeat.i(47588);
        // Assumes the page at the local index is a LocalFileChooseFragment; the cast throws if it
        // is not, so call this only when showLocalFile is true.
        LocalFileChooseFragment localFileChooseFragment = (LocalFileChooseFragment) (FragmentUtils.getPagerFragment(viewPager, getCurrentTabIndex()));
        MethodBeat.o(47588);
        return localFileChooseFragment;
    }

    @Override
    public void finishActivity() {
        MethodBeat.i(47589);
        // Local files are checked: upload needs a network, and on a metered connection it first
        // asks the user to confirm when that setting is on.
        if (showLocalFile && getLocalFragment().getCheckedFiles() != null && getLocalFragment().getCheckedFiles().size() > 0) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (!NetworkChecker.isWifi(this) && SettingManager.getInstance().getFileSettings().isUploadConfirmEnabled()) {
                    ChoiceDialog choiceDialog = new ChoiceDialog(this);
                    ChoiceDialog.DialogType type = ChoiceDialog.DialogType.upload;
                    choiceDialog.setup(type, ChoiceDialog.DialogOption.ALL,
                            (dialog, whichButton) -> {
                                confirmUpload(dialog, whichButton);
                            },
                            (dialog, whichButton) -> ignoreDialogClick(dialog, whichButton));
                    choiceDialog.display();

                } else {
                    getLocalFragment().submitChecked(groupId, schId, schType, getLocalFragment().getCheckedFiles(), calId, createUserId);
                    FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, getLocalFragment().getCheckedFiles(), 3);
                    finish();
                }
            } else {
                ToastUtils.showNoNetwork(this);
            }
        } else {
            // With no local files checked, the local fragment still gets an empty submit, and the
            // cloud selection is posted before the screen finishes.
            if (showLocalFile) {
                getLocalFragment().submitChecked(groupId, schId, schType, new ArrayList<UploadInfo>(), calId, createUserId);
            }
            FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, new ArrayList<UploadInfo>(), 3);
            finish();
        }

        MethodBeat.o(47589);
    }

    private void confirmUpload(DialogInterface dialog, int which) {
        MethodBeat.i(47600);
        getLocalFragment().submitChecked(groupId, schId, schType, getLocalFragment().getCheckedFiles(), calId, createUserId);
        FileEvent.postWithDirs(choiceParams.getEventBusFlag(), selectedItems, getLocalFragment().getCheckedFiles(), 3);
        finish();
        MethodBeat.o(47600);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(47590);
        super.onResume();
        // Registered in onResume and removed in onPause, so upload callbacks reach this screen
        // only while it is in the foreground.
        UploadTaskCache.registerObserver((FileOperationListener) this, schId);
        MethodBeat.o(47590);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(47591);
        super.onPause();
        UploadTaskCache.unregisterObserver(this, schId);
        MethodBeat.o(47591);
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private void openSearchPage() {
        MethodBeat.i(47592);
        choiceParams.setSelectedFiles(selectedItems);

        // Index 1 with the local tab, or index 0 without it, is the first cloud page, which uses
        // its own search screen (request 556). Every other page uses the general search (555).
        if (!isSingleTab && (viewPager.getCurrentItem() == 1 && showLocalFile || !showLocalFile && viewPager.getCurrentItem() == 0)) {
            FileListChoiceBaseActivity.start(this, groupId, fileParams, choiceParams,
                    YywFileListChoiceSearchActivity.class, 556);

        } else {
            if (fileParams != null && viewPager != null) {
                Fragment fragment = FragmentUtils.getPagerFragment(viewPager, viewPager.getCurrentItem());
                if (fragment instanceof OrgFileContainerFragment) {
                    OrgFileContainerFragment orgFileContainerFragment = (OrgFileContainerFragment) fragment;
                    // Sub-tab 1 of the org container switches the search to starred and marked
                    // files; any other sub-tab clears both flags.
                    fileParams.setStar(orgFileContainerFragment.getCurrentItem() == 1);
                    fileParams.setMark(orgFileContainerFragment.getCurrentItem() == 1);
                }
            }
            FileListChoiceBaseActivity.start(this, groupId, fileParams, choiceParams,
                    FileListChoiceSearchActivity.class, 555);
        }
        MethodBeat.o(47592);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(47593);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // data is read only when the result is RESULT_OK, so a canceled search never reaches
            // this line with a null intent.
            final ArrayList<FileModel2> selected = (ArrayList<FileModel2>) data.getSerializableExtra("selected");
            if (selected != null) {
                selectedItems.clear();
                selectedItems.addAll(selected);
                if (showConfirmDialog) {
                    showSubmitConfirmDialog(selectedItems);
                } else {
                    checkFiles(selectedItems);
                }
            }
        }
        MethodBeat.o(47593);
    }

    @Override
    public void onItemSelected(int id, FileListParams fileListParams) {
        MethodBeat.i(47594);
        // A group with no cid is handled as depth 3, which also makes the close button eligible to
        // show.
        if (fileListParams.hasGroup() && TextUtils.isEmpty(fileListParams.getCid())) {
            updateTitleLayout(true, getString(R.string.a9k), 3);
        } else {
            updateTitleLayout(id > 1, getString(R.string.a9k), id);
        }
        this.fileParams = fileListParams;
        MethodBeat.o(47594);
    }

    @Override
    public void onItemDeselected(int id, FileListParams fileListParams) {
        MethodBeat.i(47595);
        updateTitleLayout(id > 1, getString(R.string.a9k), id);
        this.fileParams = fileListParams;
        MethodBeat.o(47595);
    }

    /**
     * id is the browse depth. Depth above 1 shows the title bar and locks swiping; depth above 2
     * also shows the close button.
     */
    public void updateTitleLayout(boolean showClose, String title, int id) {
        MethodBeat.i(47596);
        if (showClose) {
            if (titleWithCloseLayout.getVisibility() != View.VISIBLE) {
                titleWithCloseLayout.setVisibility(View.VISIBLE);
            }
            if (id > 2) {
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
        // These last lines run in every case, so the title bar and close button always end hidden
        // whatever the branch above set.
        toolBarClose.setVisibility(View.GONE);
        titleWithCloseLayout.setVisibility(View.GONE);
        setTitle("");
        MethodBeat.o(47596);
    }

    /**
     * The local page is always at index 0.
     */
    public int getCurrentTabIndex() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.or;
    }

    public boolean isStorageMounted() {
        MethodBeat.i(47597);
        boolean pass = false;
        String state = Environment.getExternalStorageState();
        // 1: read-write, 0: read-only, -1: unavailable
        int stateCode = state.equals(Environment.MEDIA_MOUNTED) ? 1 :
                state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) ? 0 : -1;

        if (stateCode > -1) {
            pass = true;
        }
        MethodBeat.o(47597);
        return pass;
    }

    @Override
    public void onUploadTaskCreated(MessageItem task, UploadInfo info, String uploadKey) {
        MethodBeat.i(47598);
        de.greenrobot.event.EventBus.getDefault().post(new UploadTask(task, info, UploadTask.counter));
        MethodBeat.o(47598);
    }

    @Override
    public boolean isChecked() {
        MethodBeat.i(47599);
        // The + 1 counts the item about to be checked. With max 9, 6 selected and 2 uploads, 6 + 1
        // + 2 = 9 is not over the limit, but 10 would be. Despite the name, true means the limit
        // would be exceeded. A limit of 0 or less means no limit, as onSelectionChanged reads it.
        int count = adapter.getSelectedCount() + 1 + choiceParams.getSelectedFiles().size();
        boolean isOverCount = choiceParams.getSelectLimit() > 0 && count > choiceParams.getSelectLimit();
        MethodBeat.o(47599);
        return isOverCount;
    }

    @Override
    public void onFileMoved(MessageItem task, String source) {

    }

    @Override
    public void onFileCopied(MessageItem task, String source) {

    }

    @Override
    public void onFileRenamed(MessageItem task, String rename) {

    }

    @Override
    public void onFileDeleted(MessageItem task, String deleteKey) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
