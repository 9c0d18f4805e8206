package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.text.TextUtils;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * A comment box variant that sends through the inherited presenter when the send button is
 * pressed.
 */
public class AttendDynamicListCommentFragment extends DynamicListCommentFragment {
    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListCommentFragment
    @OnClick({2131296617})
    public void onDynamicCommentSend() {
        MethodBeat.i(52429);
        // With no network, the input and reply state are kept so the text is not lost.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(52429);
            return;
        }
        // Blank or whitespace-only text is not sent, but the original untrimmed text goes out when
        // it is sent.
        if (!(this.dynamic == null || TextUtils.isEmpty(this.etDynamicContent.getIDandText().trim()))) {
            this.commentSender.sendComment(this.dynamic.getFeedId(), this.dynamic.getGid(), this.replyTo, this.etDynamicContent.getIDandText());
        }
        // The input is cleared and the reply closed whether a comment was sent or skipped.
        resetInput();
        hideReply(getActivity() instanceof DynamicDetailsActivity);
        MethodBeat.o(52429);
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListCommentFragment, com.melverel.cloudoffice.Base.BaseFragment
    public int getLayoutId() {
        return R.layout.o5;
    }
}
