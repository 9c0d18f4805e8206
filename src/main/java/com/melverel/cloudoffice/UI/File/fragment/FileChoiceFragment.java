package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceActivity;
import com.melverel.cloudoffice.UI.File.activity.FileChoiceSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceActivityV2;
import com.melverel.cloudoffice.UI.File.adapter.FileChoiceAdapter;
import com.melverel.cloudoffice.UI.File.adapter.FileListAdapter;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.event.ControlStateEvent;
import com.melverel.cloudoffice.UI.File.view.FileTypeFilterView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Picker variant of the file list: long-press does nothing, the FAB is hidden, and tapping a file
 * selects it through the choice adapter instead of opening it.
 */
public class FileChoiceFragment extends FileListFragment {
    /**
     * The "more" panel is added and looked up under this one tag, so updateEmptyState and
     * findMoreFragment must keep using the same value.
     */
    private final String fragmentTag = "file_all_more_fragment_org";

    private int filterType;
    private FileAllMoreFragment moreFragment;

    /**
     * Refresh is switched off on the instance before the arguments are attached. newStarInstance
     * sets the same three keys and adds isStarList.
     */
    public static FileListFragment newInstance9(String gid, FileListParams element) {
        MethodBeat.i(50127);

        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", element);
        args.putBoolean("common_path_bar", true);
        FileListFragment fragment = new FileChoiceFragment();
        fragment.disableRefresh();
        fragment.setArguments(args);

        MethodBeat.o(50127);
        return fragment;
    }

    public static FileListFragment newStarInstance(String gid, FileListParams fileParams, boolean isStarList) {
        MethodBeat.i(50128);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putParcelable("key_file_params", fileParams);
        args.putBoolean("common_path_bar", true);
        args.putBoolean("isStarList", isStarList);
        FileListFragment fragment = new FileChoiceFragment();
        fragment.disableRefresh();
        fragment.setArguments(args);

        MethodBeat.o(50128);
        return fragment;
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(50129);
        super.onViewCreated(view, savedInstanceState);
        mListView.setDividerHeight(0);
        MethodBeat.o(50129);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(50130);
        super.onActivityCreated(savedInstanceState);

        // Registered here and unregistered in onDestroyView. Keep the two paired so
        // ControlStateEvent only reaches a fragment that still has its view.
        EventBusUtil.register(this);
        // The filter bar is only made visible when the layout provides it.
        Optional.ofNullable(file_filter).ifPresent(view -> showFilterView(view));
        // Throttle clicks on the filter bar before toggling the "more" panel
        if (file_filter != null)
        com.jakewharton.rxbinding.view.RxView.clicks(file_filter).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onMoreClicked(aVoid);
        }, Throwable -> {
            // An error ends the click stream. It is swallowed here rather than rethrown.
            ignoreError(Throwable);
        });
        MethodBeat.o(50130);
    }


    private static void showFilterView(FileTypeFilterView file_filter) {
        MethodBeat.i(50149);
        file_filter.setVisibility(View.VISIBLE);
        MethodBeat.o(50149);
    }


    private void onMoreClicked(Void aVoid) {
        MethodBeat.i(50148);
        updateSelectionMenu();
        MethodBeat.o(50148);
    }


    private static void ignoreError(Throwable th) {
    }



    @Override
    public void onDestroyView() {
        MethodBeat.i(50131);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(50131);
    }

    /**
     * Acts only while this page is user-visible and only on events labelled "FileChoiceFragment",
     * which is the label handed to the more panel at creation. A numeric hint becomes the filter
     * type, for example "3" gives 3. Anything unparsable gives 0.
     */
    public void onEventMainThread(ControlStateEvent event) {
        MethodBeat.i(50132);
        if (getUserVisibleHint() && event != null && file_filter != null && TextUtils.equals(event.getLabel(), "FileChoiceFragment")) {
            file_filter.setFiterType(event.getHint());
            try {
                filterType = Integer.parseInt(event.getHint());
            } catch (Exception e) {
                filterType = 0;
            }
            if (fileParams != null)
                fileParams.setType(filterType);
            // Type -1 takes reloadList. Every other type shows the loading state and refreshes.
            if (filterType == -1 && fileParams != null) {
                reloadList();
            } else {
                showLoading();
                onRefresh();
            }
        }
        MethodBeat.o(50132);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(50133);
        // Back closes an open "more" panel first and leaves the list where it is.
        if (isMoreShowing()) {
            resetStackToRoot();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(50133);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    @Override
    public void onFileItemClick2(View v, int position, FileModel2 fileModel2) {
    }

    @Override
    public void onFileItemLongClick2(View v, int position, FileModel2 fileModel2) {
    }

    /**
     * The panel counts as showing only when it exists under the tag and is not hidden.
     */
    public boolean isMoreShowing() {
        MethodBeat.i(50134);
        boolean showing = findMoreFragment() != null && !findMoreFragment().isHidden();
        MethodBeat.o(50134);
        return showing;
    }

    /**
     * Toggles the panel: it closes it when it is showing and opens it otherwise.
     */
    public void updateSelectionMenu() {
        MethodBeat.i(50135);
        if (isMoreShowing()) {
            resetStackToRoot();
        } else {
            updateEmptyState();
        }
        MethodBeat.o(50135);
    }

    /**
     * Opens the panel. MethodBeat.o must also run on the early return, or the trace brackets stop
     * matching.
     */
    public void updateEmptyState() {
        MethodBeat.i(50136);
        if (moreFragment != null && moreFragment.isVisible()) {
            MethodBeat.o(50136);
            return;
        }

        if (getActivity() != null) {
            // A fresh panel is built each time, seeded with the current filterType, and it
            // replaces any earlier one in fl_file_more.
            moreFragment = FileAllMoreFragment.newInstance(String.valueOf(filterType), "FileChoiceFragment");
            getChildFragmentManager().beginTransaction().replace(R.id.fl_file_more, moreFragment, fragmentTag).commitAllowingStateLoss();
        }
        MethodBeat.o(50136);

    }

    public void resetStackToRoot() {
        MethodBeat.i(50137);
        FileAllMoreFragment fragment = findMoreFragment();
        if (fragment != null)
            fragment.dismiss();
        MethodBeat.o(50137);
    }

    /**
     * Returns the child under the tag, or null. The cast assumes only FileAllMoreFragment is ever
     * added under that tag.
     */
    public FileAllMoreFragment findMoreFragment() {
        MethodBeat.i(50138);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            FileAllMoreFragment justAFragment = (FileAllMoreFragment) fragment;
            MethodBeat.o(50138);
            return justAFragment;
        }
        MethodBeat.o(50138);
        return null;
    }

    @Override
    protected FileListAdapter createAdapter() {
        MethodBeat.i(50139);
        FileChoiceAdapter fileChoiceAdapter = new FileChoiceAdapter(getActivity(), this);
        MethodBeat.o(50139);
        return fileChoiceAdapter;
    }

    @Override
    protected boolean isShareFolder() {
        return false;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(50140);
        super.onDestroy();
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(50140);
    }

    /**
     * The cast assumes every adapter item is a FileModel2. Folders open behind a 500 ms fast-click
     * guard, while files are selected at once.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(50141);
        FileModel2 model = (FileModel2) adapterView.getItemAtPosition(i);
        if (model.isFolder()) {
            if (!DisplayUtil.isFastClick(500L)) {
                openFolderItem(model);
            }
        } else {
            openFile(model);
        }
        MethodBeat.o(50141);
    }



    @Override
    protected void openFile(FileModel2 fileModel2) {
        MethodBeat.i(50142);
        listAdapter.toggleItemSelection(fileModel2);
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(50142);
    }


    @Override
    public void startSearch() {
        MethodBeat.i(50143);
        // The search starts from offset 0 whatever page this list has reached.
        FileListParams params = new FileListParams(fileParams);
        params.setOffset(0);
        FileChoiceSearchActivity.start(getActivity(), groupId, params);
        MethodBeat.o(50143);
    }

    @Override
    public void onFileListLoaded(FileListResult3 fileListResult) {
        MethodBeat.i(50144);
        super.onFileListLoaded(fileListResult);

        // When the name of the last path entry is non-empty and differs, it becomes folderName.
        // For paths [root, Docs], folderName becomes "Docs".
        if (fileListResult.getPaths().size() > 0) {
            FilePathModel pathModel = fileListResult.getPaths().get(fileListResult.getPaths().size() - 1);
            if (!TextUtils.isEmpty(pathModel.getName()) && !pathModel.getName().equals(fileParams.getFolderName())) {
                fileParams.setFolderName(pathModel.getName());
            }
        }

        // The close button is shown everywhere except at the root.
        if (getActivity() instanceof FileChoiceActivity) {
            ((FileChoiceActivity) getActivity()).setCloseButtonVisible(!isAtRoot());
        }
        MethodBeat.o(50144);
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> files) {
        MethodBeat.i(50145);
        filterAndLoad(files);

        if (getActivity() != null && getActivity() instanceof FileListChoiceActivityV2) {
            ((FileListChoiceActivityV2) getActivity()).setCurrentPageIndex(isNewRoot ? 1 : 0);
        }
        MethodBeat.o(50145);
    }

    /**
     * Hook run on every selection change. Here it only rebuilds the menu; the search fragment also
     * updates its count.
     */
    protected void filterAndLoad(ArrayList<FileModel2> files) {
        MethodBeat.i(50146);
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(50146);
    }

    /**
     * Returns the selection held by the choice adapter.
     */
    public ArrayList<FileModel2> getVideoDownloader() {
        MethodBeat.i(50147);
        ArrayList<FileModel2> label = listAdapter.getSelectedItems();
        MethodBeat.o(50147);
        return label;
    }
}
