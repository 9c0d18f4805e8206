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
 * 分享名片
 */
public class ShareVcardMsgFragment extends ShareDialogFragement {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62011);
        final ArrayList<ShareItem> shareItems = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        // Here "share_content" must hold a single MessageCard, not a list, or this cast fails.
        final MessageCard card = (MessageCard) getArguments().getSerializable("share_content");
        // Builder.show() displays the dialog before onCreateDialog returns it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cs0)
                .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MethodBeat.i(62081);
                        if (listener != null) {
                            // Only the card and the reply text are passed. Nothing is filtered
                            // before sharing.
                            listener.forwardMessages(shareItems, card, getReplyMsg());
                        }
                        MethodBeat.o(62081);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .show();
        dialog.setCancelable(true);
        // Unlike the other share dialogs, a touch outside cancels this one.
        dialog.setCanceledOnTouchOutside(true);
        MethodBeat.o(62011);
        return dialog;
    }
}
