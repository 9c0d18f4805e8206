package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.Util.ColorPalette;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发个人 分享给群中名片弹窗
 */

public class ShareCustomerMsgFragment extends ShareDialogFragement {


    @Override
    public void onResume() {
        MethodBeat.i(62029);
        super.onResume();
        Window win = getDialog().getWindow();
        // Fixes the width from a dimension resource while keeping the current height. This has to
        // run after super.onResume, once the window exists.
        win.setLayout(getActivity().getResources().
                getDimensionPixelSize(R.dimen.lk), win.getAttributes().
                height);
        MethodBeat.o(62029);
    }

    public static ShareCustomerMsgFragment newInstance(int actionId, BaseItem baseItem, ArrayList<ShareItem> chats) {
        MethodBeat.i(62030);
        ShareCustomerMsgFragment fragment = new ShareCustomerMsgFragment();
        Bundle bundle = new Bundle();
        // baseItem's tag must be a MessageCard.
        MessageCard card = (MessageCard) baseItem.getTag();
        bundle.putSerializable("share_content", card);
        bundle.putSerializable("share_chat", chats);
        bundle.putInt("share_id", actionId);
        bundle.putBoolean("share_can_at_notify", baseItem.isExpanded());
        fragment.setArguments(bundle);
        MethodBeat.o(62030);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62031);
        // The avatar size and corner radius are both 58dp, with 50dp text, matching the 58/58/50
        // passed to loadTextAvatar below.
        int avatarSize = DisplayUtil.dpToPx(getContext(), 58.0F);
        int radius = DisplayUtil.dpToPx(getContext(), 58.0F);
        int fontSize = DisplayUtil.dpToPx(getContext(), 50.0F);

        avatarBuilder = AvatarDrawable.builder()
                .configure()
                .strokeWidth(DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 1.0F))
                .width(avatarSize)
                .height(avatarSize)
                .fontSize(fontSize)
                .toShapeStep()
                .roundRect(radius);

        final MessageCard card = (MessageCard) getArguments().getSerializable("share_content");
        final ArrayList<ShareItem> shareChats = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.n7, null);
        TextView content = (TextView) v.findViewById(R.id.content);
        TextView title = (TextView) v.findViewById(R.id.share_title);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        TextView group = (TextView) v.findViewById(R.id.title);
        TextView sub_content = (TextView) v.findViewById(R.id.sub_content);

        bindReplyEditText(v, R.id.edt);//绑定要留言的输入框

        title.setText(card.getName());

        // The avatar string is split on commas. Three parts give a color string in the third part;
        // two parts give an index in the second part for the color generator. Any other count
        // leaves the previous avatarColor, which starts at 0.
        String[] info = card.getAvatar().split(",");
        // Uses the first character of the name as the letter avatar, so an empty name throws.
        String spiling = "" + card.getName().charAt(0);

        if (shareChats.size() > 0) {
            group.setText(getString(R.string.cuf, shareChats.get(0).getName()));
        }

        // A card with a remark uses a text avatar built from the remark instead of the color
        // letter avatar.
        if (TextUtils.isEmpty(card.getRemark())) {
            if (info.length == 3) {
                avatarColor = Color.parseColor(info[2]);
            } else if (info.length == 2) {
                avatarColor = ImageLoadHelper.getAvatarColor(Integer.parseInt(info[1]));
            }
            img.setImageDrawable(avatarBuilder.build(spiling, avatarColor, avatarColor));
        } else {
            ImageLoadHelper.loadTextAvatar(img, card.getRemark(), "", 0, 58, 58, 50);
        }

        try {
            // The card URL is read as JSON. Keys c and p fill the two text lines. If parsing
            // fails, both lines are left as the layout defines them.
            JSONObject jsonObject = new JSONObject(card.getUrl());
            if (jsonObject.has("c")) {
                content.setVisibility(View.VISIBLE);
                content.setText(jsonObject.optString("c"));
            } else {
                content.setVisibility(View.GONE);
            }

            if (jsonObject.has("p")) {
                sub_content.setVisibility(View.VISIBLE);
                sub_content.setText(jsonObject.optString("p"));
            } else {
                sub_content.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.jt)
                .setView(v)
                .create();
        v.findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);
        v.findViewById(R.id.dialog_submit).setOnClickListener(v1 -> onSubmitClick(shareChats, card, imm, v, v1));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        MethodBeat.o(62031);
        return dialog;
    }

    private void onSubmitClick(ArrayList<ShareItem> shareChats, MessageCard card, InputMethodManager imm, View v, View v1) {
        MethodBeat.i(62032);
        if (listener != null) {
            listener.forwardMessages(shareChats, card, getReplyMsg());
            // The keyboard is hidden only when a listener exists and the forward was started.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        MethodBeat.o(62032);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(62033);
        hideInputAndFinish(v);
        MethodBeat.o(62033);
    }

    private AvatarDrawable.AvatarDrawableBuilder avatarBuilder;
    private int avatarColor;

    private static final ColorPalette cornerStyle = ColorPalette.accentPalette;
}
