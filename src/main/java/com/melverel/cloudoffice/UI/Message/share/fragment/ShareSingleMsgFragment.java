package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条消息分享的dialog
 */
public class ShareSingleMsgFragment extends ShareDialogFragement {
    /**
     * Same argument keys as the merged dialog, without source name or contact gid. The item's tag
     * must be an ArrayList of ChatMessage3.
     */
    public static ShareSingleMsgFragment newInstance(int action, BaseItem item, ArrayList<ShareItem> shareItems) {
        MethodBeat.i(62071);
        ShareSingleMsgFragment fragment = new ShareSingleMsgFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("share_content", (ArrayList<ChatMessage3>) item.getTag());
        bundle.putInt("share_id", action);
        bundle.putSerializable("share_chat", shareItems);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());
        fragment.setArguments(bundle);
        MethodBeat.o(62071);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62072);

        final ArrayList<ShareItem> shareItems = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final ArrayList<ChatMessage3> contents = (ArrayList<ChatMessage3>) getArguments().getSerializable("share_content");

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView = inflater.inflate(R.layout.nc, null);
        TextView content = (TextView) rootView.findViewById(R.id.content);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        bindReplyEditText(rootView, R.id.edt);
        // The first target is read before the size check, so this step needs at least one share
        // item.
        ShareItem item = shareItems.get(0);
        if (shareItems.size() == 1) {
            title.setText(getString(R.string.cuf, item.getDisplayName()));
        } else {
            // Several targets are joined with "、" and the trailing separator is then deleted. For
            // example, targets A and B give "A、B".
            StringBuilder sb = new StringBuilder();
            for (ShareItem shareItem : shareItems) {
                sb.append(shareItem.getName());
                sb.append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            title.setText(getString(R.string.cuf, sb.toString()));
        }
        // Only the first message's text is previewed, so contents must not be empty.
        content.setText(MessageUtils.getMessageText(contents.get(0)));
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt).setView(rootView).create();
        rootView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> onCancelClicked(view));
        rootView.findViewById(R.id.dialog_submit).setOnClickListener(view -> onSubmitClicked(contents, shareItems, view));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        MethodBeat.o(62072);
        return dialog;
    }

    /**
     * The soft keyboard is hidden before the listener is called. Both branches call shareMessages
     * with the current contents.
     */
    private void onSubmitClicked(ArrayList<ChatMessage3> contents, ArrayList<ShareItem> shareItems, View view) {
        MethodBeat.i(62073);
        hideSoftInput(view);
        if (listener != null) {
            List<ChatMessage3> msgIsConvertFailed = new ArrayList<>();

            if (msgIsConvertFailed.size() > 0) {
                contents.removeAll(msgIsConvertFailed);
                listener.forwardMessages(shareItems, contents, getReplyMsg());
            } else {
                listener.forwardMessages(shareItems, contents, getReplyMsg());
            }
        }
        MethodBeat.o(62073);
    }

    private void onCancelClicked(View view) {
        MethodBeat.i(62074);
        hideInputAndFinish(view);
        MethodBeat.o(62074);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
