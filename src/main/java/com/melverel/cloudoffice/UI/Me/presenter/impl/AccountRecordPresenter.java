package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;
import com.melverel.cloudoffice.UI.Me.presenter.RecordPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;
import com.melverel.cloudoffice.UI.Me.request3.ListRequester;

/**
 * 监听数据
 */
public class AccountRecordPresenter extends RecordPresenter {

    /**
     * Issues the list requests; results come back through callback.
     */
    private ListRequester loader;

    PresenterListener callback;

    /**
     * The requester is built from the view's activity, so the view must already have an activity
     * when this presenter is created.
     */
    public AccountRecordPresenter(AccountView view) {
        super(view);
        MethodBeat.i(74712);
        // Forwards each list result and its data unchanged to the AccountView passed in by the
        // listener.
        callback = new PresenterListener<FileListResponse, AccountRecordPresenter, AccountView>(this) {
            @Override
            public void onResult(AccountView adapter, ResultHolder<FileListResponse> result, FileListResponse data) {
                MethodBeat.i(74767);
                adapter.onFileListLoaded(result, data);
                MethodBeat.o(74767);
            }

        };
        loader = new ListRequester(view.getHostActivity(), callback);
        MethodBeat.o(74712);
    }

    @Override
    public void onRecordLoaded(int page, String size, int start, int count, String sort, int mode) {
        MethodBeat.i(74713);
        // All paging and sort values go to the requester as given; nothing is checked here.
        loader.searchList(page, size, start, count, sort, mode);

        MethodBeat.o(74713);
    }
}
