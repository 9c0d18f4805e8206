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
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片的dialog
 */
public class ShareUploadPicFragment extends ShareDialogFragement {

    /**
     * Reads the same "share_chat" and "share_content" keys as the other share dialogs. Contents
     * must be an ArrayList of ChatMessage3.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62017);
        final ArrayList<ShareItem> shareItems = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final ArrayList<ChatMessage3> contents = (ArrayList<ChatMessage3>) getArguments().getSerializable("share_content");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View rootView = inflater.inflate(R.layout.n_, null);
        TextView content1 = (TextView) rootView.findViewById(R.id.content1);
        TextView content2 = (TextView) rootView.findViewById(R.id.content2);
        TextView content3 = (TextView) rootView.findViewById(R.id.content3);
        TextView count = (TextView) rootView.findViewById(R.id.count);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        bindReplyEditText(rootView, R.id.edt);

        // The first target is read before the size check, so at least one share item is required.
        ShareItem item = shareItems.get(0);
        if (shareItems.size() == 1) {
            title.setText(getString(R.string.cuf, item.getDisplayName()));
        } else {
            // Several targets are joined with "、" and the trailing separator is removed. For
            // example, A, B and C give "A、B、C".
            StringBuilder sb = new StringBuilder();
            for (ShareItem shareItem : shareItems) {
                sb.append(shareItem.getName());
                sb.append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            title.setText(getString(R.string.cuf, sb.toString()));
        }


        // Up to three messages are previewed as "sender:text". When no contact is found, the
        // sender id stands in for the name. Preview rows that have no message are hidden.
        if (contents.size() >= 1) {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(contents.get(0).getGroupId(), contents.get(0).getSenderId());
            String senderName = contact != null ? contact.getName() : contents.get(0).getSenderId();
            content1.setText(senderName + ":" + MessageUtils.getMessageText(contents.get(0)));
            CloudContactHelper.getInstance().findOrFetchContact(contents.get(0).getGroupId(), contents.get(0).getSenderId());
            if (contents.size() >= 2) {
                CloudContact contact2 = CloudContactHelper.getInstance().findOrFetchContact(contents.get(1).getGroupId(), contents.get(1).getSenderId());
                senderName = contact2 != null ? contact2.getName() : contents.get(1).getSenderId();
                content2.setText(senderName + ":" + MessageUtils.getMessageText(contents.get(1)));
                if (contents.size() >= 3) {
                    CloudContact contact3 = CloudContactHelper.getInstance().findOrFetchContact(contents.get(2).getGroupId(), contents.get(2).getSenderId());
                    senderName = contact3 != null ? contact3.getName() : contents.get(2).getSenderId();
                    content3.setText(senderName + ":" + MessageUtils.getMessageText(contents.get(2)));
                } else {
                    content3.setVisibility(View.GONE);
                }
            } else {
                content2.setVisibility(View.GONE);
            }
        } else {
            content1.setVisibility(View.GONE);
        }

        // The count shows the full number of messages, not only the previews. For example, seven
        // messages show three preview lines and a count of 7.
        count.setText(getString(R.string.cug, contents.size()));
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton(R.string.crs, new HideInputListener(replyEditText) {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MethodBeat.i(62080);
                        // The parent listener runs first, acting on the reply edit text before
                        // sharing.
                        super.onClick(dialogInterface, i);
                        if (listener != null) {
                            List<ChatMessage3> msgIsConvertFailed = new ArrayList<ChatMessage3>();
                            for (ChatMessage3 content : contents) {
                                // This filter is stricter than the merged dialog's: any message
                                // with video info is dropped, whatever its upload state. The list
                                // is changed in place before forwardMessages is called.
                                if ((content.getType() == 2 && content.getFileInfo() != null)
                                        || (content.getVideoInfo() != null)
                                        || (content.getEventInfo() != null)
                                        || (content.getVoteInfo() != null)) {
                                    msgIsConvertFailed.add(content);
                                }
                            }

                            if (msgIsConvertFailed.size() > 0) {
                                contents.removeAll(msgIsConvertFailed);
                                listener.forwardMessages(shareItems, contents, getReplyMsg());
                            } else {
                                listener.forwardMessages(shareItems, contents, getReplyMsg());
                            }

                        }
                        MethodBeat.o(62080);
                    }
                })
                .setNegativeButton(R.string.a6l, new HideInputAndFinishListener(replyEditText)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        MethodBeat.o(62017);
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
