package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Me.entity.ServiceRecordList;
import com.melverel.cloudoffice.UI.Me.view2.GroupView;
import com.melverel.cloudoffice.UI.Me.request.PagedLoader;

public class RecordListPresenter extends MvpPresenter {

    /**
     * Each call makes a new PagedLoader, so overlapping calls each deliver their own result.
     */
    public void loadRecords(String id, int page, int pageSize) {
        MethodBeat.i(74675);
        PagedLoader task = new PagedLoader(getContext());
        // The callback is set before loadPage so a quick result is not missed.
        task.setCallback(result -> onRecordLoaded((ServiceRecordList) result));
        task.loadPage(id, page, pageSize);
        MethodBeat.o(74675);
    }

    private void onRecordLoaded(ServiceRecordList result) {
        MethodBeat.i(74676);
        GroupView view = (GroupView) getView();
        // Once the view is detached, the result is dropped.
        if (view == null) {
            MethodBeat.o(74676);
            return;
        }

        // result is not null-checked, so a null result throws here.
        if (result.isSuccess()) {
            view.showRecords(result);
        } else {
            view.showError(result.getCode(), result.getMessage());
        }
        MethodBeat.o(74676);
    }

}
