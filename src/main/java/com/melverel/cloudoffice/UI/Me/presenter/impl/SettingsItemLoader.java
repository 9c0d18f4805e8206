package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;
import com.melverel.cloudoffice.UI.Me.view2.QuotaView;
import com.melverel.cloudoffice.UI.Me.query.PickCodeTask;

public class SettingsItemLoader extends MvpPresenter{

    /**
     * Sends the four values to the pick-code task; the result arrives in handleResult.
     */
    public void sendRequest(String image,
                            int id,
                            String title,
                            String content) {
        MethodBeat.i(74706);
        PickCodeTask task = new PickCodeTask(getContext());
        task.setCallback(fileItem -> handleResult((FileItem) fileItem));
        task.requestPickCode(image, id, title, content);
        MethodBeat.o(74706);
    }

    private void handleResult(FileItem result) {
        MethodBeat.i(74707);
        QuotaView quotaView = (QuotaView) getView();
        // A detached view means the result is discarded.
        if (quotaView == null) {
            MethodBeat.o(74707);
            return;
        }
        // Success shows the item; otherwise the response's own code and message are reported.
        if (result.isSuccess()) {
            quotaView.showFile(result);
        } else {
            quotaView.showError(result.getCode(), result.getMessage());
        }
        MethodBeat.o(74707);
    }
}
