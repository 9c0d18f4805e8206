package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileDetail;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.request.ShareFileLoader;
import com.melverel.cloudoffice.UI.File.fragment.OrgFileContainerFragment;
import com.melverel.cloudoffice.UI.File.fragment.YywFileContainerFragment;
import com.melverel.cloudoffice.UI.File.callback2.FileSelectListener;
import com.melverel.cloudoffice.UI.File.callback2.FileItemListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumFolder;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.ChoiceParams;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.fragment.AbsMediaChoiceFragment;
import com.melverel.cloudoffice.plugin.gallery.album.fragment.MediaChoiceFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hosts the local album, the office file tree and the disk file tree as tabs, and posts one
 * AlbumGroup through MediaSelectEvent when the user confirms.
 */
public class MediaChoiceActivity extends AbsMediaChoiceActivityV1 implements FileSelectListener, FileItemListener, AbsMediaChoiceFragment.Callback {

    protected String galleryTitle;
    protected String choiceSign;
    protected boolean alwaysEnableOkMenu;
    protected Uri outputUri;

    protected ChoiceParams localAlbumParams;
    protected FileListParams fileParams;
    protected FileChoiceParams fileChoiceParams;

    protected int selectedCount;
    protected boolean submitting = false;
    protected boolean showHistory = false;

    // select-all state per folder, keyed by the folder id's hash code
    protected SparseArray<Boolean> checkedCache = new SparseArray<>();

    public MediaChoiceActivity() {
        MethodBeat.i(90782);
        MethodBeat.o(90782);
    }

    /**
     * Hides the tapped view in the title-with-close layout.
     */
    private static void handleToolbarClick(View view) {
        MethodBeat.i(90809);
        view.setVisibility(View.GONE);
        MethodBeat.o(90809);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(90783);
        super.onCreate(savedInstanceState);

        Optional.ofNullable(mTitleWithCloseLayout).ifPresent(view -> handleToolbarClick(view));

        // Only a single-source screen sets its own title, falling back to a built-in string when
        // no gallery title was passed.
        if (isSingleSource()) {
            if (TextUtils.isEmpty(galleryTitle)) {
                setTitle(R.string.bjq);
            } else {
                setTitle(galleryTitle);
            }
        }

        MethodBeat.o(90783);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * With a null intent every field keeps its default, and localAlbumParams stays null, which
     * prepareMenu dereferences.
     */
    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(90784);
        super.readIntent(intent, savedInstanceState);
        if (intent != null) {

            galleryTitle = intent.getStringExtra("gallery_title");
            choiceSign = intent.getStringExtra("choice_sign");
            alwaysEnableOkMenu = intent.getBooleanExtra("always_enable_ok_menu", false);

            // The extra keys read here must match those written by MediaChoiceBuilder.putExtras.
            outputUri = intent.getParcelableExtra("gallery_output_uri");

            localAlbumParams = (ChoiceParams) intent.getSerializableExtra("local_album_choice_params");
            fileParams = intent.getParcelableExtra("key_file_params");
            fileChoiceParams = intent.getParcelableExtra("key_file_choice_params");

            showHistory = intent.getBooleanExtra("key_show_history", false);
        }

        MethodBeat.o(90784);
    }

    /**
     * Picks the opening tab from the preselected items, in this order: local photos first, then
     * office files, then disk files, then the base default. As a side effect, selectedCount is set
     * to the number of preselected files on the chosen cloud tab.
     */
    @Override
    protected String getDefaultTab() {
        MethodBeat.i(90785);
        if (localAlbumParams != null && localAlbumParams.hasPhotos()) {
            MethodBeat.o(90785);
            return "album_local_device";
        }

        if (fileChoiceParams != null) {
            FileChoiceParams officeParams = filterParams("album_115_office");
            if (officeParams.hasSelectedFiles()) {
                selectedCount = officeParams.getSelectedFiles().size();
                MethodBeat.o(90785);
                return "album_115_office";
            }

            FileChoiceParams diskParams = filterParams("album_115_disk");
            if (diskParams.hasSelectedFiles()) {
                selectedCount = diskParams.getSelectedFiles().size();
                MethodBeat.o(90785);
                return "album_115_disk";
            }
        }

        String tab = super.getDefaultTab();
        MethodBeat.o(90785);
        return tab;
    }

    /**
     * Returns a copy of fileChoiceParams whose selected files keep only items with this source
     * tag. For example, two office files and one disk file filtered by "album_115_disk" leave one
     * file. Removing items happens on the copy's list, so the field itself keeps all three,
     * assuming the copy constructor copies the list.
     */
    private FileChoiceParams filterParams(String tag) {
        MethodBeat.i(90786);
        FileChoiceParams params = new FileChoiceParams(fileChoiceParams);
        Iterator<FileModel2> iterator = params.getSelectedFiles().iterator();
        while (iterator.hasNext()) {
            FileModel2 item = iterator.next();
            if (!TextUtils.equals(tag, item.getSourceTag())) {
                iterator.remove();
            }
        }
        MethodBeat.o(90786);
        return params;
    }

    @Override
    protected OrgFileContainerFragment createOfficeFragment() {
        MethodBeat.i(90787);
        OrgFileContainerFragment fragment = OrgFileContainerFragment.newInstance(groupId, fileParams,
                filterParams("album_115_office"), true);
        MethodBeat.o(90787);
        return fragment;
    }

    @Override
    protected YywFileContainerFragment createDiskFragment() {
        MethodBeat.i(90788);
        YywFileContainerFragment fragment = YywFileContainerFragment.newInstance(groupId, fileParams,
                filterParams("album_115_disk"), showHistory, false);
        MethodBeat.o(90788);
        return fragment;
    }

    @Override
    protected AbsMediaChoiceFragment createLocalFragment() {
        MethodBeat.i(90789);
        AbsMediaChoiceFragment.Builder builder = new AbsMediaChoiceFragment.Builder();
        builder.setSign(choiceSign)
                .setOutputUri(outputUri)
                .copyFrom(localAlbumParams);
        AbsMediaChoiceFragment fragment = builder.create(MediaChoiceFragment.class);
        MethodBeat.o(90789);
        return fragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(90790);
        inflateOptionsMenu(menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(90790);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(90791);
        prepareMenu(menu);
        boolean superResult = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(90791);
        return superResult;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(90792);
        switch (item.getItemId()) {
            case R.id.menu_search:
                openSearch();
                break;
            case R.id.menu_select_all:
                toggleSelectAll();
                break;
            case R.id.menu_send:
                submitSelection();
                break;
            default:
                break;
        }
        // The menu is rebuilt after every item so the send title, count and select-all title
        // follow the new state.
        supportInvalidateOptionsMenu();
        boolean superResult = super.onOptionsItemSelected(item);
        MethodBeat.o(90792);
        return superResult;
    }

    private MenuItem selectAllItem;

    protected void inflateOptionsMenu(Menu menu) {
        MethodBeat.i(90793);
        getMenuInflater().inflate(R.menu.b3, menu);
        selectAllItem = menu.findItem(R.id.menu_select_all);
        MethodBeat.o(90793);
    }

    protected void prepareMenu(Menu menu) {
        MethodBeat.i(90794);

        int mode = localAlbumParams.getChoiceMode();

        MenuItem itemSend = menu.findItem(R.id.menu_send);

        itemSend.setTitle(selectedCount > 0 ? getString(R.string.bjp, selectedCount) : getString(R.string.crs));
        itemSend.setVisible(mode == 0);
        // Send is enabled only while no submit is running and at least one item is selected. In
        // mode 0 it also needs alwaysEnableOkMenu or a current selection. Send is shown only in
        // mode 0.
        itemSend.setEnabled(!submitting
                && (mode != 0 || alwaysEnableOkMenu || hasCurrentSelection())
                && selectedCount > 0);

        MenuItem selectAllMenu = menu.findItem(R.id.menu_select_all);
        if (localAlbumParams.isCropEnabled()) {
            selectAllMenu.setVisible(true);
            if (isAllSelected()) {
                selectAllMenu.setTitle(R.string.crh);
            } else {
                selectAllMenu.setTitle(R.string.cr7);
            }
        } else {
            selectAllMenu.setVisible(false);
        }

        MenuItem itemSearch = menu.findItem(R.id.menu_search);
        // Search works only on the cloud tabs, so it is hidden on the local device tab.
        itemSearch.setVisible(!TextUtils.equals("album_local_device", getCurrentTab()));

        // The select-all title is also switched when the local item count equals the selected
        // count, even if the cached folder state says otherwise. This dereferences localFragment,
        // so that fragment must exist whenever crop is enabled.
        if (localAlbumParams.isCropEnabled()) {
            if (localFragment.getSelectableCount() == selectedCount || isAllSelected()) {
                if (selectAllItem != null)
                    selectAllItem.setTitle(R.string.crh);
            } else {
                if (selectAllItem != null)
                    selectAllItem.setTitle(R.string.cr7);
            }
        } else {
            selectAllMenu.setVisible(false);
        }
        MethodBeat.o(90794);
    }

    @Override
    public boolean deliverItem(LocalPhoto photo, List<LocalPhoto> photos, String group, boolean selected) {
        MethodBeat.i(90795);
        submitLocalItem(photo);
        MethodBeat.o(90795);
        return false;
    }

    @Override
    public void onCountChanged(int count) {
        MethodBeat.i(90796);
        selectedCount = count;
        if (!TextUtils.equals("album_local_device", getCurrentTab()))
            getDefaultTab();
        if (localFragment != null) {
            AlbumFolder currentFolder = localFragment.getCurrentFolder();
            if (currentFolder != null) {
                // A selected count inside the item range that is short of the selectable count marks
                // the folder as not fully selected. A count equal to the selectable count marks it as
                // fully selected. Any other count leaves the cached state alone.
                if (localFragment.getFolderSelectCount() >= 0 && localFragment.getFolderSelectCount() < localFragment.getSelectableCount()
                        && localFragment.getFolderSelectCount() != localFragment.getSelectableCount()) {
                    setTagSelected(currentFolder.folderId, false);
                } else if (localFragment.getFolderSelectCount() == localFragment.getSelectableCount() || localFragment.getFolderSelectCount() == localFragment.getSelectableCount()) {
                    setTagSelected(currentFolder.folderId, true);
                }
            }
        }
        supportInvalidateOptionsMenu();
        MethodBeat.o(90796);
    }

    @Override
    public void onAlbumChanged(AlbumFolder folder) {
        MethodBeat.i(90797);
        if (folder == null) {
            MethodBeat.o(90797);
            return;
        }
        supportInvalidateOptionsMenu();
        MethodBeat.o(90797);
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> allSelectedFiles, FileModel2 selectedItem, boolean selected) {
        MethodBeat.i(90798);
        // In multi-select mode any selection change submits at once. The rest of this method only
        // runs in the other mode.
        if (fileChoiceParams.isMultiSelect()) {
            submitSelection();
        } else {
            if (selected) {
                int selectLimit = fileChoiceParams.getSelectLimit();
                // The count comes from the combined album info, not from allSelectedFiles. A null
                // list or null album info counts as 0.
                selectedCount = allSelectedFiles == null || createAlbumInfo() == null ? 0 : createAlbumInfo().getAlbumCount();
                // A negative select limit means there is no limit. For example, with a limit of 9
                // and 10 items counted, the toast names 9 and the item is not added to the
                // selected list.
                if (selectLimit >= 0 && selectedCount > selectLimit) {
                    addItem(selectedItem);
                    ToastUtils.showWithType(MediaChoiceActivity.this, getString(R.string.bjy, selectLimit), 3);
                    MethodBeat.o(90798);
                    return;
                }
                getSelectedItems().add(selectedItem);
            } else {
                getSelectedItems().remove(selectedItem);
            }

            // The current page is told about the new selection so its other sub-pages show the
            // same checked items.
            if (mViewPager != null) {
                int index = mViewPager.getCurrentItem();
                Fragment fragment = FragmentUtils.getFragmentAt(mViewPager, index);
                if (fragment instanceof YywFileContainerFragment) {
                    YywFileContainerFragment container = ((YywFileContainerFragment) fragment);
                    container.syncOtherPages(getSelectedItems());
                } else if (fragment instanceof OrgFileContainerFragment) {
                    ((OrgFileContainerFragment) fragment).syncCheckedFiles(getSelectedItems());
                }
            }
            selectedCount = allSelectedFiles == null || createAlbumInfo() == null ? 0 : createAlbumInfo().getAlbumCount();

            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(90798);
    }

    @Override
    public void onItemSelected(int position, FileListParams fileListParams) {
        fileParams = fileListParams;
    }

    @Override
    public void onItemDeselected(int position, FileListParams fileListParams) {
        fileParams = fileListParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(90799);
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, including those from the search screens.
        if (resultCode != RESULT_OK) {
            MethodBeat.o(90799);
            return;
        }
        boolean handled = true;
        switch (requestCode) {
            // 555 and 556 are the request codes openSearch uses for the office and disk search
            // screens. Each result replaces the matching fragment's selection and then submits.
            case 555:
                ArrayList<FileModel2> files = (ArrayList<FileModel2>) data.getSerializableExtra("selected");
                if (files != null && orgFragment != null) {
                    selectedCount = files.size();

                    orgFragment.setCheckedFiles(files);
                }

                if (!fileChoiceParams.isMultiSelect()) {
                    submitSelection();
                }
                break;

            case 556:
                ArrayList<FileModel2> yywFiles = (ArrayList<FileModel2>) data.getSerializableExtra("selected");
                if (yywFiles != null && yywFragment != null) {
                    selectedCount = yywFiles.size();

                    yywFragment.setSelectedItems(yywFiles);
                }

                if (!fileChoiceParams.isMultiSelect()) {
                    submitSelection();
                }
                break;
            default:
                handled = false;
                break;
        }

        // A handled result submits here in multi-select mode. Otherwise only the menu is
        // refreshed.
        if (handled) {
            if (fileChoiceParams.isMultiSelect()) {
                submitSelection();
                MethodBeat.o(90799);
                return;
            } else {
                supportInvalidateOptionsMenu();
            }
        }

        MethodBeat.o(90799);
    }

    /**
     * The submitting flag disables the send menu until the outcome is known, and it is cleared
     * only on failure. With no album info the screen just closes without posting anything.
     */
    private void submitSelection() {
        MethodBeat.i(90800);
        submitting = true;
        final AlbumGroup group = createAlbumInfo();
        if (group == null) {
            finish();
            MethodBeat.o(90800);
            return;
        }
        ArrayList<FileModel2> cloudAlbums = group.getCloudAlbums();
        // When cloud files are among the selection, they are first checked through
        // ShareFileLoader. The event is posted and the screen closed only on success. Selections
        // that are purely local are posted at once.
        if (cloudAlbums != null && cloudAlbums.size() > 0) {
            showLoadDialogWithMessage("检测中");

            final ShareFileLoader loader = new ShareFileLoader(this, groupId);
            loader.submitShareFiles(group.getCloudAlbums());
            loader.setDownloadListener(new NetPresenter.FinishCallback<FileDetail>() {
                @Override
                public void onFinish(FileDetail fileDetail) {
                    MethodBeat.i(90837);
                    handleResult(fileDetail);
                    MethodBeat.o(90837);
                }

                public void handleResult(FileDetail fileDetail) {
                    MethodBeat.i(90836);
                    dismissLoadDialog();
                    if (fileDetail.isSuccess()) {
                        group.setSign(choiceSign);
                        group.setChoiceParams(localAlbumParams);
                        MediaSelectEvent.post(group);

                        finish();
                    } else {
                        submitting = false;
                        // Recognised error codes get the loader's own dialog. Anything else shows
                        // the server message as a toast.
                        if (loader.isErrorCode(fileDetail.getErrorCode())) {
                            loader.showDialog(fileDetail);
                        } else {
                            ToastUtils.showWithType(MediaChoiceActivity.this, fileDetail.getErrorMessage(), 2);
                        }

                        supportInvalidateOptionsMenu();
                    }
                    MethodBeat.o(90836);
                }
            });
        } else {
            group.setSign(choiceSign);
            group.setChoiceParams(localAlbumParams);
            MediaSelectEvent.post(group);

            finish();
        }

        MethodBeat.o(90800);
    }

    /**
     * Submits a single tapped local photo as a new local-device group, bypassing the current
     * multi-selection. It runs the same cloud check as submitSelection.
     */
    private void submitLocalItem(final LocalPhoto album) {
        MethodBeat.i(90801);

        showLoadDialogWithMessage("检测中");
        final AlbumGroup group = new AlbumGroup("album_local_device");
        group.setSign(choiceSign);
        group.setChoiceParams(localAlbumParams);
        group.addAlbum(album);

        ArrayList<FileModel2> cloudAlbums = group.getCloudAlbums();
        if (cloudAlbums != null && cloudAlbums.size() > 0) {
            final ShareFileLoader loader = new ShareFileLoader(this, groupId);
            loader.submitShareFiles(cloudAlbums);
            loader.setDownloadListener(new NetPresenter.FinishCallback<FileDetail>() {
                @Override
                public void onFinish(FileDetail fileDetail) {
                    MethodBeat.i(90842);
                    handleResult(fileDetail);
                    MethodBeat.o(90842);
                }

                public void handleResult(FileDetail fileDetail) {
                    MethodBeat.i(90841);
                    dismissLoadDialog();
                    if (fileDetail.isSuccess()) {
                        MediaSelectEvent.post(group);

                        finish();
                    } else {
                        // On failure the photo is taken back out of the group, so the group does
                        // not keep an item that was never confirmed.
                        group.removeAlbum(album);
                        if (loader.isErrorCode(fileDetail.getErrorCode())) {
                            loader.showDialog(fileDetail);
                        } else {
                            ToastUtils.showWithType(MediaChoiceActivity.this, fileDetail.getErrorMessage(), 2);
                        }

                        supportInvalidateOptionsMenu();
                    }

                    MethodBeat.o(90841);
                }
            });
        } else {
            MediaSelectEvent.post(group);

            finish();
        }

        MethodBeat.o(90801);
    }

    /**
     * If everything is already selected, this clears the selected path. Otherwise it selects the
     * current path. With no path it does nothing.
     */
    private void toggleSelectAll() {
        MethodBeat.i(90802);
        boolean allSelected = isAllSelected();
        String selectedPath = allSelected ? getSelectedPath() : getCurrentPath();
        if (selectedPath == null) {
            MethodBeat.o(90802);
            return;
        }
        setTagSelected(selectedPath, !allSelected);
        MethodBeat.o(90802);
    }

    /**
     * Reports false until the local fragment and a current folder with an id exist.
     */
    private boolean isAllSelected() {
        MethodBeat.i(90803);
        if (localFragment == null) {
            MethodBeat.o(90803);
            return false;
        }
        AlbumFolder currentFolder = localFragment.getCurrentFolder();
        if (null != currentFolder && currentFolder.folderId != null) {
            boolean selected = isTagSelected(currentFolder.folderId);
            MethodBeat.o(90803);
            return selected;
        }
        MethodBeat.o(90803);
        return false;
    }

    /**
     * Folders without their own entry inherit the value stored for the empty tag, which acts as
     * the select-all default for every folder; an empty tag with no entry starts as false. The
     * inherited value is cached, so later changes to the empty tag no longer reach this folder.
     */
    private boolean isTagSelected(String tag) {
        MethodBeat.i(90804);
        // Entries are keyed by hash code, so two folder ids with equal hash codes share one
        // select-all state.
        int key = tag.hashCode();
        Boolean cached = checkedCache.get(key);
        if (cached == null) {
            if ("".equals(tag)) {
                cached = false;
            } else {
                cached = isTagSelected("");
            }
            checkedCache.put(key, cached);
        }

        boolean result = cached;
        MethodBeat.o(90804);
        return result;
    }

    /**
     * @param tag      目录
     * @param selected 是否选择
     * @return 返回选择的结果
     */
    private boolean setTagSelected(String tag, boolean selected) {
        MethodBeat.i(90805);
        int key = tag.hashCode();
        boolean old = isTagSelected(tag);
        if (selected == old) {
            MethodBeat.o(90805);
            return selected;
        }
        // Setting the empty tag wipes every per-folder entry, so all folders fall back to the new
        // default on their next lookup.
        if ("".equals(tag)) {
            checkedCache.clear();
        }

        // Deselecting a folder that was selected also resets the empty-tag default to false.
        // Folders looked up afterwards then start unselected instead of inheriting select-all.
        if (!selected && old) {
            checkedCache.put("".hashCode(), false);
        }

        checkedCache.put(key, selected);
        MethodBeat.o(90805);
        return selected;
    }

    private String getCurrentPath() {
        MethodBeat.i(90806);
        String currPath = localFragment.selectAllFolder();
        MethodBeat.o(90806);
        return currPath;
    }

    private String getSelectedPath() {
        MethodBeat.i(90807);
        String selectedPath = localFragment.deselectAllFolder();
        MethodBeat.o(90807);
        return selectedPath;
    }

    private void openSearch() {
        MethodBeat.i(90808);
        // Each case writes straight into the fileChoiceParams field, because newFileChoiceParams
        // is the same object and not a copy. Image mode and the preselected files therefore stay
        // set after the search screen returns.
        switch (getCurrentTab()) {
            case "album_115_office": {
                FileChoiceParams newFileChoiceParams = fileChoiceParams;
                newFileChoiceParams.setChoiceImage(true);
                AlbumGroup group = createAlbumInfo();
                if (group != null) {
                    newFileChoiceParams.setSelectedFiles(group.getAlbumsByTag("album_115_office"));
                }

                if (fileParams != null && mViewPager != null) {
                    Fragment fragment = FragmentUtils.getFragmentAt(mViewPager, mViewPager.getCurrentItem());
                    if (fragment instanceof OrgFileContainerFragment) {
                        OrgFileContainerFragment container = (OrgFileContainerFragment) fragment;
                        // The star and mark filters are both turned on only when the office
                        // container shows page 1, and both are turned off on any other page.
                        fileParams.setStar(container.getCurrentItem() == 1);
                        fileParams.setMark(container.getCurrentItem() == 1);
                    }
                }

                FileListChoiceBaseActivity.start(this, groupId, fileParams, newFileChoiceParams,
                        FileListChoiceSearchActivity.class, 555);
            }

            break;
            case "album_115_disk": {
                FileChoiceParams newFileChoiceParams = fileChoiceParams;
                newFileChoiceParams.setChoiceImage(true);
                AlbumGroup group = createAlbumInfo();
                if (group != null) {
                    newFileChoiceParams.setSelectedFiles(group.getAlbumsByTag("album_115_disk"));
                }

                FileListChoiceBaseActivity.start(this, groupId, fileParams, newFileChoiceParams,
                        YywFileListChoiceSearchActivity.class, 556);
            }
            break;
            default:
                break;
        }
        MethodBeat.o(90808);
    }

    @Override
    public boolean interceptListPreview(int offset, List<LocalPhoto> photos, List<LocalPhoto> currentAlbum,
                                 String currentFolder, int buckedId, int resultLimit,
                                 long resultMin, long resultMax, boolean reload) {
        return false;
    }

    @Override
    public boolean interceptItemPreview(LocalPhoto photo, List<LocalPhoto> photos, String group, boolean selected) {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Collects every option into three params objects plus plain fields. putExtras then writes
     * them under the keys that readIntent reads.
     */
    public static class MediaChoiceBuilder extends AbsMediaChoiceActivity.IntentBuilder {
        private final ChoiceParams localParams;
        private final FileListParams fileParams;
        private final FileChoiceParams fileChoiceParams;
        private String title;
        private Uri outputUri;
        private String choiceSign;
        private boolean alwaysEnableOkMenu;
        private String gid;
        private boolean showHistory = false;

        public MediaChoiceBuilder(Context context) {
            super(context);
            MethodBeat.i(90723);
            localParams = new ChoiceParams();
            fileParams = new FileListParams();
            fileChoiceParams = new FileChoiceParams();
            // File list defaults applied before any setter runs.
            fileParams.setType(2);
            fileParams.setStdir(1);
            fileParams.setShowSysdir(1);
            MethodBeat.o(90723);
        }

        public MediaChoiceBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public MediaChoiceBuilder setTitleRes(@StringRes int titleId, Object... formatArgs) {
            MethodBeat.i(90724);
            MediaChoiceBuilder mediaChoiceBuilder = setGalleryTitle(context.getString(titleId, formatArgs));
            MethodBeat.o(90724);
            return mediaChoiceBuilder;
        }

        public MediaChoiceBuilder setGalleryTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The sign is also stored as the event bus flag on the cloud params, so both sources carry
         * the same sign.
         */
        public MediaChoiceBuilder setChoiceSign(String sign) {
            MethodBeat.i(90725);
            choiceSign = sign;
            fileChoiceParams.setEventBusFlag(sign);
            MethodBeat.o(90725);
            return this;
        }

        public MediaChoiceBuilder setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
            return this;
        }

        /**
         * Stores the local choice mode and also maps it to the cloud choice mode: 0 becomes 3 and
         * 1 becomes 1. Other types leave the cloud mode unchanged.
         */
        public MediaChoiceBuilder setAlbumType(int type) {
            MethodBeat.i(90726);
            localParams.setChoiceMode(type);
            switch (type) {
                case 0:
                    setFileType(3);
                    break;
                case 1:
                    setFileType(1);
                    break;
                default:
                    break;
            }
            MethodBeat.o(90726);
            return this;
        }

        /**
         * One count limits both the local selection and the cloud select limit.
         */
        public MediaChoiceBuilder setMaxCount(int count) {
            MethodBeat.i(90727);
            localParams.setLimit(count);
            setFileSort(count);
            MethodBeat.o(90727);
            return this;
        }

        public MediaChoiceBuilder setMinSize(long size) {
            MethodBeat.i(90728);
            localParams.setMinSize(size);
            MethodBeat.o(90728);
            return this;
        }

        public MediaChoiceBuilder setMaxSize(long size) {
            MethodBeat.i(90729);
            localParams.setMaxSize(size);
            MethodBeat.o(90729);
            return this;
        }

        private MediaChoiceBuilder setLocalItems(List<LocalPhoto> photos) {
            MethodBeat.i(90730);
            localParams.setPhotos(photos);
            MethodBeat.o(90730);
            return this;
        }

        /**
         * A null group is ignored. Local albums go to the local params and cloud albums become the
         * preselected files.
         */
        public MediaChoiceBuilder setAlbumData(AlbumGroup group) {
            MethodBeat.i(90731);
            if (group != null) {
                setLocalItems((List) group.getLocalAlbums());
                setFileItems(group.getCloudAlbums());
            }
            MethodBeat.o(90731);
            return this;
        }

        public MediaChoiceBuilder setSortType(int sortType) {
            MethodBeat.i(90732);
            localParams.setMaxCount(sortType);
            MethodBeat.o(90732);
            return this;
        }

        public MediaChoiceBuilder setFilterType(int filterType) {
            MethodBeat.i(90733);
            localParams.setMinCount(filterType);
            MethodBeat.o(90733);
            return this;
        }

        public MediaChoiceBuilder setOkMenuAlways(boolean alwaysEnableOkMenu) {
            this.alwaysEnableOkMenu = alwaysEnableOkMenu;
            return this;
        }

        public MediaChoiceBuilder setMultiSelect(boolean multiSelect) {
            MethodBeat.i(90734);
            localParams.setCropEnabled(multiSelect);
            MethodBeat.o(90734);
            return this;
        }

        public MediaChoiceBuilder setSingleSelect(boolean singleSelect) {
            MethodBeat.i(90735);
            localParams.setShowCamera(singleSelect);
            MethodBeat.o(90735);
            return this;
        }

        public MediaChoiceBuilder setLimitCount(int limitCount) {
            MethodBeat.i(90736);
            localParams.setSpanCount(limitCount);
            MethodBeat.o(90736);
            return this;
        }

        public MediaChoiceBuilder setShowHidden(boolean showPreview) {
            MethodBeat.i(90737);
            localParams.setShowPreview(showPreview);
            MethodBeat.o(90737);
            return this;
        }

        public MediaChoiceBuilder setPath(String path) {
            MethodBeat.i(90738);
            localParams.setSign(path);
            MethodBeat.o(90738);
            return this;
        }

        public MediaChoiceBuilder setFileType(int type) {
            MethodBeat.i(90739);
            fileChoiceParams.setChoiceMode(type);
            MethodBeat.o(90739);
            return this;
        }

        public MediaChoiceBuilder setFileSort(int sort) {
            MethodBeat.i(90740);
            fileChoiceParams.setSelectLimit(sort);
            MethodBeat.o(90740);
            return this;
        }

        public MediaChoiceBuilder setFileItems(ArrayList<FileModel2> items) {
            MethodBeat.i(90741);
            fileChoiceParams.setSelectedFiles(items);
            MethodBeat.o(90741);
            return this;
        }

        public MediaChoiceBuilder setOutputUri(Uri uri) {
            this.outputUri = uri;
            return this;
        }

        private boolean showImage = true;
        private boolean showVideo = false;

        /** Lists pictures, videos or both (media type 1, 2 or 5). */
        private void applyMediaType() {
            localParams.setMediaType(showImage && showVideo ? 5 : (showVideo ? 2 : 1));
        }

        public MediaChoiceBuilder setShowImage(boolean showImage) {
            this.showImage = showImage;
            applyMediaType();
            return this;
        }

        public MediaChoiceBuilder setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
            applyMediaType();
            return this;
        }

        public MediaChoiceBuilder setVideoOnly(boolean videoOnly) {
            if (videoOnly) {
                showVideo = true;
                showImage = false;
                applyMediaType();
            }
            return this;
        }

        public MediaChoiceBuilder setMediaType(int mediaType) {
            localParams.setMediaType(mediaType);
            return this;
        }

        public MediaChoiceBuilder setShowCamera(boolean showCamera) {
            localParams.setShowCamera(showCamera);
            return this;
        }

        public MediaChoiceBuilder setCrop(boolean crop) {
            localParams.setCropEnabled(crop);
            return this;
        }

        public MediaChoiceBuilder setShowOriginal(boolean showOriginal) {
            localParams.setOriginalEnabled(showOriginal);
            return this;
        }

        public MediaChoiceBuilder setSign(String sign) {
            return setChoiceSign(sign);
        }

        /** The helper's key is the sign its selection events come back with. */
        public MediaChoiceBuilder setHelperKey(String helperKey) {
            return setChoiceSign(helperKey);
        }

        public MediaChoiceBuilder setTitle(@StringRes int titleId) {
            return setTitleRes(titleId);
        }

        /** The limit of all chosen files together. */
        public MediaChoiceBuilder setSizeLimit(long sizeLimit) {
            localParams.setMaxTotalFileSize(sizeLimit);
            return this;
        }

        /** Files chosen for upload come from the device only, so the cloud tabs are hidden. */
        public MediaChoiceBuilder setForUpload(boolean forUpload) {
            setShow115Office(!forUpload);
            setShow115Disk(!forUpload);
            return this;
        }

        public MediaChoiceBuilder setTargetActivity(Class cls) {
            setActivityClass(cls);
            return this;
        }

        /** Single choice (ChoiceParams choice mode 1) or multi choice (0). */
        public MediaChoiceBuilder setMultiChoice(boolean multiChoice) {
            localParams.setChoiceMode(multiChoice ? 0 : 1);
            return this;
        }

        public MediaChoiceBuilder setSingleMode(boolean singleMode) {
            return setMultiChoice(!singleMode);
        }

        /** What a tap on a picture does (ChoiceParams option). */
        public MediaChoiceBuilder setMode(int mode) {
            localParams.setOption(mode);
            return this;
        }

        /** Width the picked picture is cropped to. */
        public MediaChoiceBuilder setCropWidth(int cropWidth) {
            localParams.setCropSize(cropWidth, localParams.getCropHeight());
            return this;
        }

        /** Height the picked picture is cropped to. */
        public MediaChoiceBuilder setCropHeight(int cropHeight) {
            localParams.setCropSize(localParams.getCropWidth(), cropHeight);
            return this;
        }

        @Override
        public void putExtras(Intent intent) {
            MethodBeat.i(90742);
            super.putExtras(intent);
            intent.putExtra("gallery_title", title);
            intent.putExtra("gallery_output_uri", outputUri);
            intent.putExtra("choice_sign", choiceSign);
            intent.putExtra("always_enable_ok_menu", alwaysEnableOkMenu);
            intent.putExtra("gid", gid);

            intent.putExtra("local_album_choice_params", localParams);
            intent.putExtra("key_file_params", fileParams);
            intent.putExtra("key_file_choice_params", fileChoiceParams);
            intent.putExtra("key_show_history", showHistory);
            MethodBeat.o(90742);
        }
    }
}
