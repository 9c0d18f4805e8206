package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.ServiceRecordList;

/**
 * RecordListPresenter calls showRecords on success and showError otherwise.
 */
public interface GroupView extends MvpView {

    void showRecords(ServiceRecordList list);

    void showError(int code, String msg);

}
