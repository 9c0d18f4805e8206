package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.event.ItemSelectEvent;
import com.melverel.cloudoffice.UI.File.event.TextEvent;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.List;

public class CacheFileFragment extends FileListFragment {

    FileListResult3 fileModel;
    int position;
    int visiblePosition;
    int tag;


    /**
     * Argument keys here must match those read in onActivityCreated. The "Tag" key is
     * case-sensitive.
     */
    public static FileListFragment newInstance(String cid, FileListParams fileParams,
                                               FileListResult3 fileModel, int position,
                                               int visiblePosition, int tag) {
        MethodBeat.i(49666);
        Bundle args = new Bundle();
        args.putString("key_common_gid", cid);
        args.putParcelable("key_file_filemodel", fileModel);
        args.putInt("key_file_position", position);
        args.putInt("key_file_visibleposition", visiblePosition);
        args.putInt("Tag", tag);
        args.putParcelable("key_file_params", fileParams);

        CacheFileFragment listFragment = new CacheFileFragment();
        listFragment.setArguments(args);
        MethodBeat.o(49666);
        return listFragment;
    }

    @Override
    protected boolean shouldShowFolders() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(49667);

        super.onActivityCreated(savedInstanceState);

        fileModel = getArguments().getParcelable("key_file_filemodel");
        // A position of -1 means none was passed; updateSelectionMode only finishes the activity
        // and posts a result when position is above -1.
        position = getArguments().getInt("key_file_position", -1);
        visiblePosition = getArguments().getInt("key_file_visibleposition", 0);
        tag = getArguments().getInt("Tag", -1);
        fileParams = getArguments().getParcelable("key_file_params");

        if (fileModel != null) {
            // currentData is set before the title and list updates below, which all read from it.
            currentData = fileModel;

            if (dataSource != null) {
                dataSource.onRenameStart(fileModel);
                // The data source gets this model once and is then dropped, so later lifecycle
                // calls do not feed it again.
                dataSource = null;
            }

            // fileParams comes from arguments and is not null-checked; a missing "key_file_params"
            // throws here.
            if (currentData != null && fileParams.isRefreshTitle()) {
                List<FilePathModel> paths = currentData.getPaths();
                if (paths != null && paths.size() > 0) {
                    FilePathModel lastModel = paths.get(paths.size() - 1);
                    String name = lastModel.getName();
                    getActivity().setTitle(name);
                    fileParams.setFolderName(name);
                }

                // Reset so the title is taken from the path only once.
                fileParams.setRefreshTitle(false);
            }

            clearPendingState();

            if (mRefreshLayout.isRefreshing()) {
                // 隐藏状态指示器
                mRefreshLayout.setRefreshing(false);
            }

            fileParams.setOrder(fileModel.getOrder());
            fileParams.setAsc((fileModel.getAscending()));

            // Offset 0 means a first page, which replaces the list; any other offset appends a
            // further page.
            if (fileParams.getOffset() == 0) {
                listAdapter.replaceItems(fileModel.getFiles());
                currentItems = fileModel.getPaths();
                if (fileModel.updatePath) {
                    TextEvent.post();
                }
            } else {
                listAdapter.addAll(fileModel.getFiles());
            }

            // Example: count 50 with 20 items shown leaves the footer in its reset state so more
            // can load; once 50 are shown it is hidden.
            if (fileModel.getCount() > listAdapter.getCount()) {
                //数据未全部加载 还原footer状态
                mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                // 全部加载完毕 隐藏footer
                mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }

            // 调整UI显示
            if (listAdapter.getCount() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }

            if (fileParams.getOffset() == 0 && isShareFolder()) {
                ((FilePresenter) presenter).onFileChangeIgnored(groupId, false);
            }

            // Delayed 200 ms so the selection is applied after the list has laid out its new
            // items; the null check covers a view that is gone by then.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(50124);

                    if (mListView != null) {
                        mListView.setSelection(visiblePosition);
                    }
                    MethodBeat.o(50124);
                }
            }, 200L);

            // Removes the entry at the passed position from the adapter. A position of -1 is
            // skipped; one past the list end throws.
            if (position > -1) {
                listAdapter.removeItem(currentData.getFiles().get(position));
            }

            updateSelectionMode();
        }
        MethodBeat.o(49667);

    }

    @Override
    protected void updateSelectionMode() {
        MethodBeat.i(49668);

        super.updateSelectionMode();
        // Leaving edit mode with a valid position closes the screen and reports the adapter's
        // current items back.
        if (!isEditMode() && position > -1) {

            getActivity().finish();

            // The cached file list is replaced with the adapter contents so the posted model
            // reflects removals made here.
            currentData.getFiles().clear();
            currentData.getFiles().addAll(0, listAdapter.getItems());

            // Carries the first visible row so the receiver can restore the scroll position.
            ItemSelectEvent.post(currentData, mListView.getFirstVisiblePosition(), tag);

        }
        MethodBeat.o(49668);
    }
}
