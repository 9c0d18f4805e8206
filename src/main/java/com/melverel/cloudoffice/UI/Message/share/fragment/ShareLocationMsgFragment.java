package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.Util.ImageLoader;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Confirmation dialog for sharing a location MessageCard; the same card read from the arguments is
 * handed to the listener on submit.
 */
public class ShareLocationMsgFragment extends ShareDialogFragement {

    @Override
    public void onResume() {
        MethodBeat.i(62075);

        super.onResume();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Forces the dialog width to the dimen while keeping its current height; reapplied on
        // every resume.
        window.setLayout(getActivity().getResources().getDimensionPixelSize(R.dimen.lk), p.height);

        MethodBeat.o(62075);
    }

    public static ShareLocationMsgFragment newInstance(int shareId, BaseItem item, ArrayList<ShareItem> shares) {
        MethodBeat.i(62076);

        ShareLocationMsgFragment fragment = new ShareLocationMsgFragment();
        Bundle bundle = new Bundle();
        // The tag is cast directly, so any tag other than a MessageCard throws here.
        bundle.putSerializable("share_content", (MessageCard) item.getTag());
        bundle.putSerializable("share_chat", shares);
        bundle.putInt("share_id", shareId);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());

        fragment.setArguments(bundle);

        MethodBeat.o(62076);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62077);

        final MessageCard card = (MessageCard) getArguments().getSerializable("share_content");
        ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.n9, null);
        TextView shareTitle = (TextView) view.findViewById(R.id.share_title);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        bindReplyEditText(view, R.id.edt);

        // An empty remark shows the placeholder drawable; otherwise the remark is loaded as an
        // image.
        if (TextUtils.isEmpty(card.getRemark())) {
            img.setImageResource(R.drawable.a32);
        } else {
            ImageLoadHelper.loadImageMaybeRounded(img, card.getRemark(), false);
        }

        if (shares.size() > 0) {
            title.setText(getString(R.string.cuf, shares.get(0).getDisplayName()));
        }

        // This second load of the remark into the same view runs unconditionally, after the branch
        // above.
        ImageLoader.loadImage(getActivity(), card.getRemark(), img);
        shareTitle.setText(card.getName());
        // The card's url is what the content line shows.
        content.setText(card.getUrl());

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt)
                .setView(view)
                .create();

        view.findViewById(R.id.dialog_cancel).setOnClickListener((v) -> onCancelClick(v));
        view.findViewById(R.id.dialog_submit).setOnClickListener((v1) -> onSubmitClick(shares, card, imm, view, v1));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        MethodBeat.o(62077);
        return dialog;
    }

    private void onSubmitClick(ArrayList<ShareItem> shares, MessageCard card, InputMethodManager imm, View view, View v1) {
        MethodBeat.i(62078);

        if (listener != null) {
            listener.forwardMessages(shares, card, getReplyMsg());
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        MethodBeat.o(62078);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(62079);

        hideInputAndFinish(v);

        MethodBeat.o(62079);
    }

}
