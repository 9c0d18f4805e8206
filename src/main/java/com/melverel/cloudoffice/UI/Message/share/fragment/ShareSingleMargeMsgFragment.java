package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个合并转发消息的dialog
 */
public class ShareSingleMargeMsgFragment extends ShareDialogFragement {
    /**
     * Builds the dialog for one merged-forward item. The item's tag must be an ArrayList of
     * ChatMessage3, because it is cast and stored under "share_content". The item's expanded flag
     * is stored as "share_can_at_notify". The source name and contact gid decide the merged path
     * on submit.
     */
    public static ShareSingleMargeMsgFragment newInstance(int action, BaseItem item, ArrayList<ShareItem> shareItems, String sourceName, String contactGid) {
        MethodBeat.i(62090);
        ShareSingleMargeMsgFragment fragment = new ShareSingleMargeMsgFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("share_content", (ArrayList<ChatMessage3>) item.getTag());
        bundle.putInt("share_id", action);
        bundle.putSerializable("share_chat", shareItems);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());
        bundle.putString("share_source_name", sourceName);
        bundle.putString("share_contact_gid", contactGid);
        fragment.setArguments(bundle);
        MethodBeat.o(62090);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62091);
        // Every value is read back from the bundle written by newInstance, so the keys here must
        // match those used there.
        final ArrayList<ShareItem> shareItems = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final ArrayList<ChatMessage3> contents = (ArrayList<ChatMessage3>) getArguments().getSerializable("share_content");
        final String sourceName = getArguments().getString("share_source_name");
        final String contactGid = getArguments().getString("share_contact_gid");


        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView = inflater.inflate(R.layout.nb, null);
        TextView content = (TextView) rootView.findViewById(R.id.content);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        bindReplyEditText(rootView, R.id.edt);

        // The title uses only the first target's display name. With no targets, the title keeps
        // whatever the layout defines.
        if (shareItems.size() > 0) {
            title.setText(getString(R.string.cuf, shareItems.get(0).getDisplayName()));
        }

        // Only the first message's merge title is previewed. The contact lookup's return value is
        // not used here. With an empty list, the content row is hidden.
        if (contents.size() > 0) {
            content.setText(contents.get(0).getMergeInfo().getTitle());
            CloudContactHelper.getInstance().findOrFetchContact(contents.get(0).getGroupId(), contents.get(0).getSenderId());
        } else {
            content.setVisibility(View.GONE);
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt).setView(rootView).create();
        rootView.findViewById(R.id.dialog_cancel).setOnClickListener(view -> onCancelClicked(view));
        rootView.findViewById(R.id.dialog_submit).setOnClickListener(view -> onSubmitClicked(contents, shareItems, sourceName, contactGid, view));
        // Touching outside does not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        MethodBeat.o(62091);
        return dialog;
    }

    // messages matching this are removed from the list before sharing
    private boolean hasSpecialContent(ChatMessage3 message) {
        MethodBeat.i(62092);
        boolean flag = (message.getType() == 2 && message.getFileInfo() != null)
                || (message.getVideoInfo() != null && !message.isUploaded())
                || (message.getVideoInfo() != null && DisplayUtil.isLocalFile(message.getFilePath()))
                || (message.getVideoInfo() != null && message.getType() == 2)
                || message.getEventInfo() != null
                || message.getVoteInfo() != null;
        MethodBeat.o(62092);
        return flag;
    }

    /**
     * Messages matching hasSpecialContent are removed from contents in place, so the list from the
     * arguments is changed before the listener sees it. If anything was removed,
     * shareRemainingMessages is called even when sourceName is set. For example, five messages
     * with one vote among them send four messages to shareRemainingMessages.
     */
    private void onSubmitClicked(ArrayList<ChatMessage3> contents, ArrayList<ShareItem> shareItems, String sourceName, String contactGid, View view) {
        MethodBeat.i(62093);
        if (listener != null) {
            List<ChatMessage3> msgIsConvertFailed = new ArrayList<>();
            for (ChatMessage3 content : contents) {
                if (hasSpecialContent(content)) {
                    msgIsConvertFailed.add(content);
                }
            }
            if (msgIsConvertFailed.size() > 0) {
                contents.removeAll(msgIsConvertFailed);
                listener.forwardMessagesDirectly(shareItems, contents, getReplyMsg());
            } else if (!TextUtils.isEmpty(sourceName)) {
                listener.forwardMessagesWithNames(shareItems, contents, getReplyMsg(), sourceName, contactGid);
            } else {
                listener.forwardMessages(shareItems, contents, getReplyMsg());
            }
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
        MethodBeat.o(62093);
    }

    private void onCancelClicked(View view) {
        MethodBeat.i(62094);
        hideInputAndFinish(view);
        MethodBeat.o(62094);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
