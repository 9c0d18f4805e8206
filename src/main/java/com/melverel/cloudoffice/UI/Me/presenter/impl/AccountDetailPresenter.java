package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;
import com.melverel.cloudoffice.UI.Me.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;
import com.melverel.cloudoffice.UI.Me.request3.ListPresenter;
import com.melverel.cloudoffice.UI.Me.request3.ListRequester;

/**
 * Detail presenter that hands both directory and sorted-list loads to one ListRequester.
 */
public class AccountDetailPresenter extends DetailPresenter {

    private ListRequester loader;

    PresenterListener callback;

    public AccountDetailPresenter(AccountView view) {
        super(view);
        MethodBeat.i(74659);
        // Passes each result with its data straight to the AccountView.
        callback = new ListPresenter(this) {
            @Override
            public void onResult(AccountView adapter, ResultHolder<FileListResponse> result, FileListResponse data) {
                MethodBeat.i(74648);
                adapter.onFileListLoaded(result, data);
                MethodBeat.o(74648);
            }

        };
        // The requester takes the view's activity, so that activity must exist during
        // construction.
        loader = new ListRequester(view.getHostActivity(), callback);
        MethodBeat.o(74659);

    }

    @Override
    public void onDetailUpdated(int page, String fileName, int sortType, int filter, String category, int fileIndex, String fileType,
                                 int start, int count, boolean asc, boolean refresh) {
        MethodBeat.i(74660);
        // Arguments go to the requester in the same order they arrive.
        loader.loadDirectory(page, fileName, sortType, filter, category, fileIndex, fileType, start, count, asc, refresh);
        MethodBeat.o(74660);
    }

    @Override
    public void onDetailLoaded(int page, String fileName, int sortType, int filter, int fileIndex, int count, String category) {
        MethodBeat.i(74661);
        // Unlike onDetailUpdated, this load takes no start, asc or refresh values.
        loader.loadSortedList(page, fileName, sortType, filter, fileIndex, count, category);
        MethodBeat.o(74661);
    }

}
