package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;

/**
 * 合并转发弹窗
 */

public class CheckShareMulMsgFragment extends ShareDialogFragement {


    /**
     * baseItem's tag must be an ArrayList. Its first element is the list of messages to forward,
     * and its optional second element is the reply TaggedText.
     */
    public static CheckShareMulMsgFragment newInstance(int actionId, BaseItem baseItem, ArrayList<ShareItem> chats) {
        MethodBeat.i(62019);
        CheckShareMulMsgFragment fragment = new CheckShareMulMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_content", (ArrayList) baseItem.getTag());
        bundle.putInt("share_id", actionId);
        bundle.putSerializable("share_chat", chats);
        // The item's expanded flag is reused to say whether @ notifications are allowed in the
        // reply box.
        bundle.putBoolean("share_can_at_notify", baseItem.isExpanded());
        fragment.setArguments(bundle);
        MethodBeat.o(62019);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62020);
        ArrayList<?> dates = (ArrayList<?>) getArguments().getSerializable("share_content");
        // Throws if the content list is empty, since the first element is read without a check.
        ArrayList<?> reqs = (ArrayList<?>) dates.get(0);
        ArrayList<ShareItem> chats = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.l5, null);
        bindReplyEditText(view, R.id.postscript);//绑定留言输入框
        ImageView img = (ImageView) view.findViewById(R.id.img);

        img.setVisibility(View.GONE);

        Button mSubmit = (Button) view.findViewById(R.id.dialog_submit);
        mSubmit.setText(R.string.c0_);

        // The reply box is bound and then hidden, so the delayed setup in the base class still
        // runs on it; any reply text comes from the arguments, not the box.
        replyEditText.setVisibility(View.GONE);

        TextView content = (TextView) view.findViewById(R.id.content);
        content.setText(R.string.cuh);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt)
                .setView(view)
                .create();

        view.findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.dialog_submit).setOnClickListener(v -> onSubmitClick(reqs, dates, chats, v));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        MethodBeat.o(62020);
        return dialog;
    }

    private void onSubmitClick(ArrayList<?> reqs, ArrayList<?> dates, ArrayList<ShareItem> chats, View v) {
        MethodBeat.i(62021);
        if (listener != null) {
            // With no messages to forward, the activity just closes instead of calling the
            // listener.
            if (reqs.size() > 0) {
                TaggedText replyMsg = null;
                // A missing or null second element leaves the reply null, and the listener must
                // accept null.
                if (dates.size() > 1 && dates.get(1) != null) {
                    replyMsg = (TaggedText) dates.get(1);
                }
                listener.forwardMessages(chats, reqs, replyMsg);
            } else {
                getActivity().finish();
            }
        }
        MethodBeat.o(62021);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(62022);
        hideInputAndFinish(v);
        MethodBeat.o(62022);
    }
}
