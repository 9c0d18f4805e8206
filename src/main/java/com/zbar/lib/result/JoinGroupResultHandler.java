package com.zbar.lib.result;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.activity.JoinTalkGroupQrcodeActivity;
import com.melverel.cloudoffice.UI.Message.business.DistinguishQrcodeBusiness;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Handles codes starting with join_table: and joins or opens the group they name.
 */
public class JoinGroupResultHandler extends ResultHandler {

    public JoinGroupResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {
        MethodBeat.i(33483);
        // Removes the prefix wherever it occurs, leaving the group identifier sent to the server.
        final String content = getContent().replace("join_table:", "");


        DistinguishQrcodeBusiness business = new DistinguishQrcodeBusiness(new RequestParams(), getActivity(), content);
        business.setCallback(model -> handleJoinResult((GroupSummary) model));

        business.setMethod(HttpMethod.Get);
        MethodBeat.o(33483);
    }

    /**
     * A joined group that is not in the local TgroupManager gives no visible result.
     */
    private void handleJoinResult(GroupSummary model) {
        MethodBeat.i(33484);
        if (model.isSuccess()) {
            if (model.isJoined()) {
                Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(model.getGroupId());
                if (null != tgroup) {
                    ReloadEvent.postEvent();
                    MessageUtils.openGroupDetail(getActivity(), tgroup, 0);
                }

            } else {
                // Not yet a member, so a join confirmation screen is opened with the summary.
                JoinTalkGroupQrcodeActivity.start(getActivity(), model, true);

            }
        } else {
            // Server rejections show the returned code and message.
            ToastUtils.showError(getActivity(), model.getCode(), model.getMessage());
        }
        MethodBeat.o(33484);
    }
}
