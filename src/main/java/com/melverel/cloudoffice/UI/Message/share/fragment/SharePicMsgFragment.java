package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.CropTransformation;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Picture share dialog that builds its content in onCreateView instead of onCreateDialog and
 * styles the framework dialog itself.
 */
public class SharePicMsgFragment extends ShareDialogFragement {

    public static SharePicMsgFragment newInstance(int shareId, BaseItem item, ArrayList<ShareItem> shares) {
        MethodBeat.i(62025);

        SharePicMsgFragment fragment = new SharePicMsgFragment();
        Bundle bundle = new Bundle();
        if (item.getTag() instanceof ArrayList) {
            bundle.putSerializable("share_content", (ArrayList<ChatMessage3>) item.getTag());
        } else {
            // Any tag that is not an ArrayList is cast to PictureMessage, so other types throw.
            bundle.putSerializable("share_content", (PictureMessage) item.getTag());
        }
        bundle.putInt("share_id", shareId);
        bundle.putSerializable("share_chat", shares);
        bundle.putBoolean("share_can_at_notify", item.isExpanded());
        fragment.setArguments(bundle);

        MethodBeat.o(62025);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MethodBeat.i(62026);

        // The title feature must be requested before the content view is attached, which is why it
        // happens while the view is still being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(true);
        ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");

        Serializable content = getArguments().getSerializable("share_content");
        PictureMessage pictureMessage;
        if (content instanceof ArrayList) {
            // For a message list, only the first message's picture is previewed; an empty list
            // throws here.
            pictureMessage = ((ChatMessage3) ((ArrayList) content).get(0)).getPicture();
        } else {
            pictureMessage = (PictureMessage) content;
        }

        View view = inflater.inflate(R.layout.na, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView title = (TextView) view.findViewById(R.id.title);
        bindReplyEditText(view, R.id.edt);

        String mTitle;
        if (shares.size() == 1) {
            mTitle = getString(R.string.cuf, shares.get(0).getDisplayName());
        } else {
            StringBuilder recName = new StringBuilder();
            for (ShareItem share : shares) {
                recName.append(share.getName());
                recName.append("、");
            }
            // Removes the trailing separator after the last recipient name.
            recName.deleteCharAt(recName.length() - 1);
            mTitle = getString(R.string.cuf, recName.toString());
        }

        title.setText(mTitle);

        // The thumbnail url is resolved first; file urls load as given, other urls go through
        // ImageUrlHelper.
        final String url = UrlUtils.resolveImageUrl(pictureMessage.getThumbPicUrl());

        GlideApp.with(this).asBitmap()
                .load(URLUtil.isFileUrl(url) ? (Object) url : ImageUrlHelper.getInstance().buildUrl(url))
                .dontAnimate()
                .placeholder(PictureShowFragment.isSvgUrl(url) ? R.drawable.ahk : R.drawable.a32)
                .signature(new com.bumptech.glide.signature.ObjectKey(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CropTransformation(YYWCloudOfficeApplication.getInstance().getApplicationContext(), DisplayUtil.dp2px(getActivity(), 100.0F),
                        DisplayUtil.dp2px(getActivity(), 100.0F), CropTransformation.CropType.CENTER))
                .into(img);

        view.findViewById(R.id.dialog_cancel).setOnClickListener((v) -> onCancelClick(v));
        view.findViewById(R.id.dialog_submit).setOnClickListener((v1) -> onSubmitClick(content, shares, pictureMessage, v1));

        MethodBeat.o(62026);
        return view;
    }

    private void onSubmitClick(Serializable content, ArrayList<ShareItem> shares, PictureMessage pictureMessage, View v1) {
        MethodBeat.i(62027);

        // The keyboard is hidden even when there is no listener.
        hideSoftInput(replyEditText);
        if (listener != null) {
            // A list is forwarded as the original Serializable; a single picture is sent as its
            // PictureMessage.
            if (content instanceof ArrayList) {
                listener.forwardMessages(shares, content, getReplyMsg());
            } else {
                listener.forwardMessages(shares, pictureMessage, getReplyMsg());
            }
        }

        MethodBeat.o(62027);
    }


    private void onCancelClick(View v) {
        MethodBeat.i(62028);

        hideInputAndFinish(v);

        MethodBeat.o(62028);
    }

}
