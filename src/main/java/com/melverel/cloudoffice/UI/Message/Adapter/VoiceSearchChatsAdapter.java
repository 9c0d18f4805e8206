package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.Cache2;
import com.melverel.cloudoffice.UI.Task.cache.LruCache2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

import java.util.Date;

/**
 * List of voice messages found by a search, with playback state and sender avatars.
 */
public class VoiceSearchChatsAdapter extends SolidListAdapter<ChatMessage4> {

    protected int playingPosition;
    protected VoiceLineView visualizerView;
    protected VoicePlayLinearLayout playLayout;
    protected VoicePlayListener playListener;
    private VoiceMessageClickListener messageClickListener;

    private String searchName;
    private String searchUid;
    private String groupId;

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSearchUid(String searchUid) {
        this.searchUid = searchUid;
    }

    private int avatarSize;
    Cache2<String> nameCache;
    private String groupCode;

    /**
     * groupId is used to look up contacts and gid to check the group flag. The name cache holds a
     * quarter of the heap in KB, for example 256 MB max memory gives 65536.
     */
    public VoiceSearchChatsAdapter(Context context, String groupId, String gid) {
        super(context);
        MethodBeat.i(57980);
        this.groupId = groupId;
        avatarSize = DisplayUtil.getThemeColor(context);
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;
        nameCache = new LruCache2<>(cacheSize);
        this.groupCode = gid;
        MethodBeat.o(57980);
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        MethodBeat.i(57981);
        VoiceViewHolder holder = new VoiceViewHolder(view);
        MethodBeat.o(57981);
        return holder;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Sets up one voice row. Expired messages switch to preview mode, hide the controls and skip
     * the rest.
     */
    protected void renderVoice(final int pos, final ChatMessage4 message, View controls, ProgressBar loading, VoicePlayLinearLayout playLayout, boolean anim) {
        MethodBeat.i(57982);
        final MsgVoice msgVoice = message.getSender();
        if (DisplayUtil.isExpired(message.getTime())) {
            playLayout.setPreviewMode(true, true);
            controls.setVisibility(View.GONE);
            MethodBeat.o(57982);
            return;
        }
        playLayout.setMsgVoice(msgVoice);
        // The row that is playing takes over the shared visualizer and layout; a row that is not
        // playing has its progress reset, so a recycled view never shows stale progress.
        if (msgVoice.isPlaying()) {
            setVisualizerView(playLayout.getVoiceLineView());
            setPlayLayout(playLayout);
            playingPosition = pos;
            System.out.println("renderVoiceData isPlay pos=" + pos);
        } else {
            msgVoice.setProgress(0.0F);
            msgVoice.setCurrentPosition(0);
            System.out.println("renderVoiceData !isPlay pos=" + pos);
        }
        // The unread marker never shows for the user's own messages. Here controls is used before
        // the null check below.
        if (message.getSenderId().equals(AccountUtil.getCurrentUserId())) {
            controls.setVisibility(View.GONE);
        } else {
            if (controls != null) {
                if (message.getSender().isRead()) {
                    controls.setVisibility(View.GONE);
                } else {
                    controls.setVisibility(View.VISIBLE);
                }
            }
        }
        if (message.getSender().isLoading()) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }

        MethodBeat.o(57982);
    }

    public void setVisualizerView(VoiceLineView visualizerView) {
        MethodBeat.i(57983);
        System.out.println("setVisualizerView position=" + getPlayingPosition());
        this.visualizerView = visualizerView;
        MethodBeat.o(57983);
    }

    public void setPlayLayout(VoicePlayLinearLayout playLayout) {
        this.playLayout = playLayout;
    }

    public VoiceLineView getVisualizerView() {
        return visualizerView;
    }

    public VoicePlayLinearLayout getPlayLayout() {
        return this.playLayout;
    }


    public void setPlayListener(VoicePlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * @param msgVoice
     * @param status   语音播放状态
     */
    public void updatePlayState(MsgVoice msgVoice, boolean status) {
        MethodBeat.i(57984);
        for (ChatMessage4 data : items) {
            if (data.getSender() != null) {
                data.getSender().setPlaying(false);
            }
        }
        if (msgVoice != null) {
            msgVoice.setPlaying(status);
        }
        notifyDataSetChanged();
        MethodBeat.o(57984);
    }

    protected class VoiceViewHolder extends BindableViewHolder {
        @BindView(R.id.user_message_item_content_layout)
        VoicePlayLinearLayout content_layout;
        @BindView(R.id.message_item_face)
        ImageView message_item_face;
        @BindView(R.id.message_item_name)
        TextView message_item_name;
        @BindView(R.id.message_item_uid)
        TextView messageItemId;
        @BindView(R.id.message_item_time)
        TextView message_item_time;
        @BindView(R.id.voice_read)
        public View voice_read;
        @BindView(R.id.loading)
        protected ProgressBar loading;
        @BindView(R.id.voice_layout)
        RelativeLayout voice_layout;

        View itemView;

        public VoiceViewHolder(View v) {
            super(v);
            itemView = v;
        }

        @Override
        public void bindData(int position) {

            MethodBeat.i(58144);
            final ChatMessage4 message = getItem(position);

            // Message time is in seconds and is multiplied by 1000 for Date.
            message_item_time.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(message.getTime() * 1000L)));
            // When searching by a sender other than the current user, the search name replaces the
            // message text.
            if (TextUtils.isEmpty(searchName) || message.getSenderId().equals(AccountUtil.getCurrentUserId())) {
                message_item_name.setText(message.getText());
            } else {
                message_item_name.setText(searchName);
            }
            messageItemId.setText(message.getSenderId());
            // The message id field is used to hold the avatar key: taken from the search uid,
            // otherwise from the name cache when empty.
            if (TextUtils.isEmpty(searchUid) || message.getSenderId().equals(AccountUtil.getCurrentUserId())) {
                if (TextUtils.isEmpty(message.getMessageId())) {
                    String pic = nameCache.get(message.getSenderId());
                    message.setMessageId(pic);
                }
            } else {
                message.setMessageId(searchUid);
            }
            if (!TextUtils.isEmpty(message.getMessageId())) {
                // Loads the avatar with the key as cache signature, cropped and given rounded
                // corners of 50 dp.
                GlideApp.with(context)
                        .load(ImageUrlHelper.getInstance().getImageUrl(message.getMessageId()))
                        .placeholder(R.drawable.a08)
                        .dontAnimate()
                        .signature(new com.bumptech.glide.signature.ObjectKey(message.getMessageId()))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(
                                new com.bumptech.glide.load.Transformation[]{
                                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 50), 0)
                                }

                        )
                        .into(message_item_face);
            } else {
                // With no avatar key the contact is fetched unless the group is flagged, and a
                // placeholder is shown in the meantime.
                if (!MessageUtils.isGroupFlagged(groupCode)) {
                    CloudContactHelper.getInstance().fetchContact(groupId, message.getSenderId(), contact -> onContactLoaded(message, contact));
                }
                message_item_face.setImageResource(R.drawable.a08);
            }
            renderVoice(position, message,
                    voice_read, loading, content_layout, true);
            bindPlayListeners(position, content_layout, content_layout.getVoiceLineView(), message);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(57928);
                    // Assumes a message click listener has been set; a click with none set fails
                    // with a null pointer.
                    messageClickListener.onMessageClick(message);
                    MethodBeat.o(57928);
                }
            });
            MethodBeat.o(58144);

        }

        /**
         * Caches the contact's face URL by user id and rebinds all rows so the avatar appears; a
         * null contact or one without a face URL changes nothing.
         */
        private void onContactLoaded(ChatMessage4 message, CloudContact contact) {
            MethodBeat.i(58145);
            if (contact != null && !TextUtils.isEmpty(contact.getFullFaceUrl())) {
                nameCache.put(contact.getUserId(), contact.getFullFaceUrl());
                message.setMessageId(contact.getFullFaceUrl());
                notifyDataSetChanged();
            }
            MethodBeat.o(58145);
        }


    }

    protected void bindPlayListeners(final int position, VoicePlayLinearLayout item, final VoiceLineView visualizerView, final ChatMessage4 message) {
        MethodBeat.i(57985);
        item.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(57568);
                Logger.debug("renderVoiceClick setOnClickListener");
                // Play events are passed on only for messages with voice data and when a listener
                // is set.
                if (message.getSender() != null && playListener != null) {
                    playListener.onItemClick(position, message, visualizerView);
                }
                MethodBeat.o(57568);
            }

            @Override
            public void onPlayButtonClick(View v) {

            }

            // Long clicks are consumed and do nothing else.
            @Override
            public boolean onLongClick(View view) {
                MethodBeat.i(57569);
                Logger.debug("renderVoiceClick setOnLongClickListener");
                MethodBeat.o(57569);
                return true;
            }
        });

        MethodBeat.o(57985);
    }


    public interface VoicePlayListener {
        void onItemClick(int position, ChatMessage4 message, VoiceLineView vlv);
    }

    public void setMessageClickListener(VoiceMessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public interface VoiceMessageClickListener {
        void onMessageClick(ChatMessage4 message);
    }


    @Override
    public int setLoadedCount(int type) {
        return R.layout.a42;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
