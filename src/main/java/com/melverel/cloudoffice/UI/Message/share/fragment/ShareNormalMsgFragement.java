package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

import java.util.ArrayList;

/**
 * Plain-text share dialog using the AlertDialog's own title and buttons; "share_content" is read
 * as a String.
 */
public class ShareNormalMsgFragement extends ShareDialogFragement {

    protected Handler handler;

    public ShareNormalMsgFragement() {
        MethodBeat.i(62050);

        // This handler handles no message types, so anything posted to it is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }

        };

        MethodBeat.o(62050);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62051);

        final ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        final String content = getArguments().getString("share_content");

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.l5, null);
        TextView tv = (TextView) view.findViewById(R.id.content);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        // The reply field is assigned directly rather than bound, so the button listeners get this
        // view.
        replyEditText = (MsgReplyEditText) view.findViewById(R.id.postscript);

        String title = null;
        if (shares.size() == 1) {
            title = getString(R.string.b9x, shares.get(0).getDisplayName());
        } else {
            StringBuilder recName = new StringBuilder();
            for (ShareItem share : shares) {
                recName.append(share.getName());
                recName.append("、");
            }
            // Removes the final separator left by the loop; with an empty share list this deletes
            // at index -1 and throws.
            recName.deleteCharAt(recName.length() - 1);
            title = getString(R.string.b9x, recName.toString());
        }
        tv.setText(content);
        img.setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.crs, new HideInputListener(replyEditText) {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(62012);

                        // The superclass is called first so the keyboard is hidden before the
                        // share is sent.
                        super.onClick(dialog, which);
                        if (listener != null) {
                            listener.forwardMessages(shares, content, getReplyMsg());
                        }

                        MethodBeat.o(62012);
                    }
                })
                .setNegativeButton(R.string.a6l, new HideInputAndFinishListener(replyEditText))
                .create();

        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by back or an outside touch; it closes only through its
        // buttons.
        dialog.setCancelable(false);

        MethodBeat.o(62051);
        return dialog;
    }

}
