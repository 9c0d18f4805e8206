package com.melverel.cloudoffice.UI.File.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileSearchActivity;
import com.melverel.cloudoffice.UI.File.activity.MainSearchActivity;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.callback2.FileTouchListener;
import com.melverel.cloudoffice.UI.File.event.EntrySelectEvent;
import com.melverel.cloudoffice.UI.File.event.ItemSelection;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

/**
 * Lists search results. Folders, upload, the FAB and share folders are all turned off, and
 * pull-to-refresh is disabled once the activity is created.
 */
public class FileSearchFragment extends FileMainListFragment {

    private boolean searchFlag;
    private int searchMode;

    public FileSearchFragment() {
    }

    public static FileListFragment newInstance(String cid, FileListParams params) {
        MethodBeat.i(50198);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", cid);
        bundle.putParcelable("key_file_params", params);
        FileListFragment fragment = new FileSearchFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(50198);
        return fragment;
    }

    /**
     * No request is sent for an empty search value or while the presenter is null.
     */
    @Override
    protected void loadData() {
        MethodBeat.i(50199);
        if (presenter != null) {
            if (TextUtils.isEmpty(fileParams.getSearchValue())) {
                MethodBeat.o(50199);
                return;
            }
            ((FilePresenter) presenter).loadMovedFile(groupId, fileParams.getSearchValue(), fileParams);
        }
        MethodBeat.o(50199);
    }

    @Override
    public void updateSelectionMenu() {

    }

    @Override
    protected boolean isShareFolder() {
        return false;
    }

    @Override
    protected boolean shouldShowFolders() {
        return false;
    }

    public boolean allowsUpload() {
        return false;
    }

    @Override
    protected boolean canShowFab() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(50200);
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(false);
        MethodBeat.o(50200);
    }

    /**
     * The setting takes effect only when the host is MainSearchActivity or FileSearchActivity. Any
     * other host ignores it.
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        MethodBeat.i(50201);
        if (getActivity() != null && (getActivity() instanceof MainSearchActivity || getActivity() instanceof FileSearchActivity) && mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enable);
        }
        MethodBeat.o(50201);
    }

    @Override
    public void onOperationDone(FileDetailResult fileDetailResult) {
        MethodBeat.i(50202);
        super.onOperationDone(fileDetailResult);
        // The match is case-insensitive, the same as the search.
        if (fileDetailResult.isSuccess()) {
            String value = fileParams.getSearchValue().toLowerCase();
            if (!fileDetailResult.getFileItem().getName().toLowerCase().contains(value)) {
                //名称不再包含搜索关键字时，刷新列表或移除该项
                if (listAdapter != null) {
                    // When the result carries an item list, the whole list is refreshed after a
                    // delay. Otherwise only this item is removed and the empty state is updated.
                    if (fileDetailResult.getFileItems() != null) {
                        Observable.timer(1L, TimeUnit.SECONDS)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        MethodBeat.i(49473);
                                        onRefresh();
                                        MethodBeat.o(49473);
                                    }
                                });

                    } else {
                        listAdapter.removeItem(fileDetailResult.getFileItem());
                        refreshEmptyState2();
                    }
                }
            }
        }
        MethodBeat.o(50202);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(50203);
        super.onViewCreated(view, savedInstanceState);
        // Only ACTION_DOWN is forwarded to the host. Returning false lets the list still scroll
        // and handle clicks.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(49296);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() instanceof FileTouchListener) {
                        ((FileTouchListener) getActivity()).onTouch(v, event);
                    }
                }
                MethodBeat.o(49296);
                return false;
            }
        });
        MethodBeat.o(50203);
    }


    @Override
    protected void openFolderItem(FileModel2 folder) {
        MethodBeat.i(50204);
        FileListParams params = buildFolderParams(folder, fileParams);
        // searchFlag and searchMode are updated only under FileSearchActivity. Any other host
        // reuses the values from the previous call.
        if (getActivity() instanceof FileSearchActivity) {
            searchFlag = ((FileSearchActivity) getActivity()).hasFilterMenu();
            searchMode = ((FileSearchActivity) getActivity()).toggleFilterMenu();
        }
        if (searchFlag) {
            // Both branches post the same arguments, so searchMode does not change the event.
            if (searchMode == 2)
                EntrySelectEvent.post(params, 0, 0);
            else
                EntrySelectEvent.post(params, 0, 0);
            if (getActivity() instanceof FileSearchActivity) {
                ((FileSearchActivity) getActivity()).onClose();
            }
        } else {
            // The folder title depends on whether the params belong to a group.
            if (params != null && params.hasGroup()) {
                params.setFolderName(getString(R.string.d2p));

            } else if (params != null) {
                params.setFolderName(getString(R.string.b3_));
            }
            FileActivity.start(getActivity(), true, groupId, params);
        }
        MethodBeat.o(50204);
    }

    public void onFilesChanged(ArrayList<FileModel2> files) {
        MethodBeat.i(50205);
        if (mListView != null) {
            // The list is refreshed 1000 ms later instead of being patched with the files passed
            // in. Nothing happens when the list view is null.
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(49432);
                    onRefresh();
                    MethodBeat.o(49432);
                }
            }, 1000);
        }
        MethodBeat.o(50205);
    }

    @Override
    public void onFileListLoaded(FileListResult3 event) {
        MethodBeat.i(50206);
        super.onFileListLoaded(event);
        // The application context is used so that building this text does not depend on the
        // fragment's host.
        setEmptyText(YYWCloudOfficeApplication.getInstance().getString(R.string.cqk, fileParams.getSearchValue()));
        MethodBeat.o(50206);
    }

    @Override
    public void showLoadedContent() {
        MethodBeat.i(50207);
        super.showLoadedContent();
        MethodBeat.o(50207);
    }

    @Override
    public void onEventMainThread(ItemSelection event) {
        MethodBeat.i(50208);
        // This is true only when the runtime class is exactly FileSearchFragment, so subclasses
        // skip the search here.
        if (getClass().isAssignableFrom(FileSearchFragment.class)) {
            loadData();
        }
        MethodBeat.o(50208);
    }
}
