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
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCache;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation dialog for forwarding a batch of ChatMessage3 messages, previewing at most the
 * first three.
 */
public class ShareMulMsgFragment extends ShareDialogFragement {


    public static ShareMulMsgFragment newInstance(int shareId, BaseItem item, ArrayList<ShareItem> shares, String sourceName, String contactGid) {
        MethodBeat.i(62052);

        ShareMulMsgFragment fragment = new ShareMulMsgFragment();
        Bundle bundle = new Bundle();
        // The tag is cast to ArrayList, so any other tag type throws before the bundle is built.
        bundle.putSerializable("share_content", (ArrayList<ChatMessage3>) item.getTag());
        bundle.putInt("share_id", shareId);
        bundle.putSerializable("share_chat", shares);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());
        // The source name and contact gid decide later which onShare overload is used.
        bundle.putString("share_source_name", sourceName);
        bundle.putString("share_contact_gid", contactGid);
        fragment.setArguments(bundle);

        MethodBeat.o(62052);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62053);

        final ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final ArrayList<ChatMessage3> sms = (ArrayList<ChatMessage3>) getArguments().getSerializable("share_content");

        // Each message gets its spannable text rebuilt, with highlight, keyword, gid suffix and
        // prefix, before preview text is taken from it.
        if (sms != null && sms.size() > 0) {
            for (int i = 0; i < sms.size(); i++) {
                ChatMessage3 message = sms.get(i);
                LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
                builder.setHighlight(message.isHighlight()).setKeyword(message.getKeyword())
                        .setSuffix(message.getGid()).setPrefix(message.getPrefix());
                message.setSpannableText(builder.build());
            }
        }
        String sourceName = getArguments().getString("share_source_name");
        String contactGid = getArguments().getString("share_contact_gid");

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.n_, null);
        TextView content1 = (TextView) view.findViewById(R.id.content1);
        TextView content2 = (TextView) view.findViewById(R.id.content2);
        TextView content3 = (TextView) view.findViewById(R.id.content3);
        TextView count = (TextView) view.findViewById(R.id.count);
        TextView title = (TextView) view.findViewById(R.id.title);
        bindReplyEditText(view, R.id.edt);
        CloudContact contact;
        String mTitle;

        // Reading element 0 first means an empty share list throws, even though the
        // multi-recipient branch below could cope with it.
        ShareItem item = shares.get(0);
        if (shares.size() == 1) {
            mTitle = getString(R.string.cuf, item.getDisplayName());
        } else {
            StringBuilder recName = new StringBuilder();
            for (ShareItem shareItem : shares) {
                recName.append(shareItem.getName());
                recName.append("、");
            }
            // Drops the trailing separator, e.g. "A、B、" becomes "A、B".
            recName.deleteCharAt(recName.length() - 1);
            mTitle = getString(R.string.cuf, recName.toString());
        }

        title.setText(mTitle);


        // sms is dereferenced here without the null check used above.
        if (sms.size() >= 1) {

            // The contact lookup is skipped when uid or gid is empty; the uid is then used as the
            // displayed name.
            if (TextUtils.isEmpty(sms.get(0).getUid()) || TextUtils.isEmpty(sms.get(0).getGid())) {
                contact = null;
            } else {
                contact = com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.getInstance().findContact(sms.get(0).getGid(), sms.get(0).getUid());
            }
            // Preview lines are flattened: pairs of ideographic spaces and newlines are removed
            // after trimming.
            content1.setText((contact != null ? contact.getUserName() : sms.get(0).getUid()) + "：" +
                    MessageUtils.getMessageText(sms.get(0)).trim().replaceAll("\u3000\u3000","").replaceAll("\n", "") );

            CloudContact data = com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.getInstance().findContact(sms.get(0).getGid(), sms.get(0).getUid());
            if (sms.size() >= 2) {
                data = com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.getInstance().findContact(sms.get(1).getGid(), sms.get(1).getUid());
                content2.setText((data != null ? data.getUserName() : sms.get(1).getUid()) + "：" +
                        MessageUtils.getMessageText(sms.get(1)).trim().replaceAll("\u3000\u3000","").replaceAll("\n", ""));
                if (sms.size() >= 3) {
                    data = com.melverel.cloudoffice.UI.user.contact.CloudContactHelper.getInstance().findContact(sms.get(2).getGid(), sms.get(2).getUid());
                    content3.setText((data != null ? data.getUserName() : sms.get(2).getUid()) + "：" +
                            MessageUtils.getMessageText(sms.get(2)).trim().replaceAll("\u3000\u3000","").replaceAll("\n", ""));
                } else {
                    content3.setVisibility(View.GONE);
                }
            } else {
                content2.setVisibility(View.GONE);
            }
        } else {
            content1.setVisibility(View.GONE);
        }

        // The count shows the full batch size, even though only three previews are drawn.
        count.setText(getString(R.string.cug, sms.size()));

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt)
                .setView(view)
                .create();

        view.findViewById(R.id.dialog_cancel).setOnClickListener((v) -> onCancelClick(v));
        view.findViewById(R.id.dialog_submit).setOnClickListener((v1) -> onSubmitClick(sms, shares, sourceName, contactGid, v1));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        MethodBeat.o(62053);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    private void onSubmitClick(ArrayList<ChatMessage3> sms, ArrayList<ShareItem> shares, String sourceName, String contactGid, View v1) {
        MethodBeat.i(62055);

        if (listener != null) {
            // This list is never filled, so the filtered branch is never taken and every message
            // goes to onShare.
            List<ChatMessage3> needsConfirmation = new ArrayList<>();
            for (int i = 0; i < sms.size(); i++) {
                // the result is not used, so nothing is filtered out here
                needsConfirmation(sms.get(i));
            }

            if (needsConfirmation.size() > 0) {
                sms.removeAll(needsConfirmation);
                listener.forwardMessagesDirectly(shares, sms, getReplyMsg());
            } else {
                // The five-argument onShare is only used when a source name was supplied.
                if (!TextUtils.isEmpty(sourceName)) {
                    listener.forwardMessagesWithNames(shares, sms, getReplyMsg(), sourceName, contactGid);
                } else {
                    listener.forwardMessages(shares, sms, getReplyMsg());
                }
            }
        }
        // The dialog is dismissed even when no listener is set.
        dismiss();

        MethodBeat.o(62055);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(62056);

        hideInputAndFinish(v);

        MethodBeat.o(62056);
    }


    /**
     * True for pictures, file messages that are unhighlighted, have an invalid path or are of type
     * 2, cards and shares.
     */
    private boolean needsConfirmation(ChatMessage3 msg) {
        MethodBeat.i(62054);

        boolean result = (msg.getMessageType() == 2 && msg.getPicture() != null) ||
                (msg.getFileInfo() != null && !msg.isHighlight()) ||
                (msg.getFileInfo() != null && DisplayUtil.isInvalidPath(msg.getFilePath())) ||
                (msg.getFileInfo() != null && msg.getMessageType() == 2) ||
                (msg.getCardInfo() != null) ||
                (msg.getShareInfo() != null);

        MethodBeat.o(62054);

        return result;
    }
}
