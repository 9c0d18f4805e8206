package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

public class SearchChatAvatarAdapter extends SearchChatsAdapter {

    public SearchChatAvatarAdapter(Activity c, String query, String groupId) {
        super(c, query, groupId);
    }

    /**
     * A missing message id is filled with the sender's face URL.
     */
    @Override
    protected void loadAvatar(ImageView iv, ChatMessage4 item, int position) {
        MethodBeat.i(58000);

        if (TextUtils.isEmpty(item.getMessageId())) {
            item.setMessageId(GroupChoiceAdapter.getFaceUrl(item.getSenderId()));
        }

        // With no keyword only the placeholder is shown.
        if (keyword != null) {
            GlideApp.with(context)
                    .load(ImageUrlHelper.getInstance().getUrl(item.getMessageId()))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(item.getSenderId() + item.getMessageId()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .transform(new AvatarTransform(context))
                    .into(iv);
        } else {
            iv.setImageResource(R.drawable.a08);
        }

        MethodBeat.o(58000);
    }

}
