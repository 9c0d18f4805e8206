package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;

import java.util.ArrayList;

/**
 * 转发个人：分享给群中好友名片弹窗
 */

public class ShareBusinessCardMsgFragment extends ShareDialogFragement {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62008);
        final ArrayList<ShareItem> shareChats = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final MessageCard card = (MessageCard) getArguments().getSerializable("share_content");

        String msg = "";
        // A single target names the chat. For several targets the card name and chat names are
        // joined with 、.
        if (shareChats.size() == 1) {
            msg = getString(R.string.bot, shareChats.get(0).getName());
        } else {
            StringBuilder sb = new StringBuilder();

            for (ShareItem shareItem : shareChats) {
                sb.append(shareItem.getName());
                sb.append("、");
            }

            // Removes the trailing 、 left by the loop. For example, A、B、 becomes A、B.
            sb.deleteCharAt(sb.length() - 1);
            msg = getString(R.string.bou, card.getName(), sb.toString());
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setPositiveButton(R.string.crs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MethodBeat.i(62018);
                        if (listener != null) {
                            // Card forwards from this dialog never carry reply text.
                            listener.forwardMessages(shareChats, card, null);
                        }
                        MethodBeat.o(62018);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        // Unlike the other dialogs, back and outside taps cannot dismiss it, so only the buttons
        // close it.
        dialog.setCancelable(false);
        MethodBeat.o(62008);
        return dialog;
    }
}
