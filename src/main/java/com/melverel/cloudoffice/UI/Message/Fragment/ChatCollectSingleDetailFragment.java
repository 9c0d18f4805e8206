package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.audio.MessageSender;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Date;

import rx.functions.Action1;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息收藏 详情页 fragment
 */
public class ChatCollectSingleDetailFragment extends AbsChatCollectDetailFragment {

    @BindView(R.id.tv_content)
    MsgGifTextView tv_content;
    @BindView(R.id.iv_author_icon)
    ImageView iv_author_icon;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_time_collect)
    TextView tv_time_collect;
    @BindView(R.id.tv_time_send)
    TextView tv_time_send;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_uid)
    TextView tv_uid;
    @BindView(R.id.layout_voice)
    RelativeLayout layout_voice;

    @BindView(R.id.user_message_item_content_layout)
    VoicePlayLinearLayout voiceView;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.voice_read)
    ImageView voice_read;

    private DetailedMessage messageModel;

    private LinkSpanBuilder<FlaggedSpannableText> contentLoader;

    public static ChatCollectSingleDetailFragment newInstance(DetailedMessage messageModel) {
        MethodBeat.i(59291);
        ChatCollectSingleDetailFragment fragment = new ChatCollectSingleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_message_model", messageModel);
        fragment.setArguments(bundle);
        MethodBeat.o(59291);
        return fragment;
    }


    /**
     * Content building runs off the main thread, and binding runs on the main thread once the
     * built text is ready. Errors are only printed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59292);
        super.onActivityCreated(savedInstanceState);
        // Without arguments, contentLoader and messageModel stay null, and the loadContent step
        // will then fail inside the stream.
        if (getArguments() != null) {
            contentLoader = new ChatContentBuilder();
            messageModel = (DetailedMessage) getArguments().getSerializable("key_message_model");
        }

        Observable.just(messageModel)
                .flatMap(message -> loadContent(message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> bindContent(message), (Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(59292);
    }

    /**
     * The second setPrefix call replaces the prefix text with the thumbnail URL. The built result
     * becomes the message's content span, as in the message list response.
     */
    private Observable<DetailedMessage> loadContent(DetailedMessage message) {
        MethodBeat.i(59306);
        contentLoader.setPrefix(message.getPrefixText())
                .setSuffix(message.getSuffixText())
                .setKeyword(message.getKeyword())
                .setPrefix(message.getThumbnailUrl());
        message.setContentSpan(contentLoader.build());
        Observable<DetailedMessage> just = Observable.just(message);
        MethodBeat.o(59306);
        return just;
    }

    private void bindContent(DetailedMessage message) {
        MethodBeat.i(59305);
        bindHeader();
        if (message.getVoice() != null) {
            showVoiceContent();
        } else {
            showTextContent();
        }
        MethodBeat.o(59305);
    }

    /**
     * Send and collect times are in seconds, and a missing value on a status-2 message is replaced
     * with the current time. Here the uid text shows the download state.
     */
    private void bindHeader() {
        MethodBeat.i(59293);
        loadAuthorAvatar(iv_author_icon, messageModel.getExtraInfo());
        tv_author_name.setText(messageModel.getAuthorName());
        tv_uid.setText(messageModel.getDownloadState() + "");
        if (messageModel.getSendTime() == 0 && messageModel.getStatus() == 2)
            messageModel.setSendTime(System.currentTimeMillis() / 1000);
        tv_time_send.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(messageModel.getSendTime() * 1000)));
        if (messageModel.getTimestamp() == 0 && messageModel.getStatus() == 2)
            messageModel.setTimestamp(System.currentTimeMillis() / 1000);
        tv_time_collect.setText(DateFormatUtil.getInstance().formatDateSmartText(new Date(messageModel.getTimestamp() * 1000)));
        // The "from" line is hidden for every message type. Group messages still get its text set.
        if (MessageUtils.getMessageType(messageModel.getThumbnailUrl()) != ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            tv_from.setVisibility(View.GONE);
        } else {
            tv_from.setText(getActivity().getString(R.string.a7o, messageModel.getLocalPath()));
            tv_from.setVisibility(View.GONE);
        }
        MethodBeat.o(59293);
    }

    public void renderTextContent(ChatMessage3 message, MsgGifTextView textView) {
        MethodBeat.i(59294);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.parseEmotions(message.getContent(), (text, drawable, scale) -> onEmojiClick(text, drawable, scale));
        MethodBeat.o(59294);
    }

    /**
     * Voice messages hide the text view. A voice that is not playing has its progress and volume
     * reset so a stale waveform is not drawn.
     */
    private void showVoiceContent() {
        MethodBeat.i(59295);
        tv_content.setVisibility(View.GONE);
        layout_voice.setVisibility(View.VISIBLE);
        MsgVoice msgVoice = messageModel.getVoice();
        MessageSender.getInstance(getActivity()).sendMessage(messageModel);
        voiceView.setVoice(msgVoice);
        if (!msgVoice.isPlay()) {
            msgVoice.setPercent(0);
            msgVoice.setPlayVolume(0);
        }

        if (voice_read != null) {
            if (messageModel.getVoice().isVoiceRead()) {
                voice_read.setVisibility(View.GONE);
            } else {
                voice_read.setVisibility(View.VISIBLE);
            }
        }
        if (messageModel.getVoice().isLoading()) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
        voiceView.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {

            @Override
            public void onPlayButtonClick(View view) {
            }

            @Override
            public void onClick(View view) {
                MethodBeat.i(61042);
                Logger.debug("renderVoiceClick setOnClickListener");
                // Tapping a voice that is not recent hands off to the activity's showTask. A
                // recent one is only marked as read.
                if (messageModel.getVoice() != null) {
                    if (!DisplayUtil.isRecent(messageModel.getSendTime())) {
                        if (getActivity() != null &&
                                getActivity() instanceof ChatCollectDetailActivity) {
                            ((ChatCollectDetailActivity) getActivity()).showTask(messageModel);
                        }
                    } else {
                        if (messageModel.getVoice() != null) {
                            if (!messageModel.getVoice().isVoiceRead()) {
                                messageModel.getVoice().setVoiceRead(1);
                            }
                        }
                    }
                }
                MethodBeat.o(61042);
            }

            @Override
            public boolean onLongClick(View view) {
                MethodBeat.i(61043);
                Logger.debug("renderVoiceClick setOnLongClickListener");
                MethodBeat.o(61043);
                return true;
            }
        });
        MethodBeat.o(59295);
    }

    private void showTextContent() {
        MethodBeat.i(59296);
        tv_content.setVisibility(View.VISIBLE);
        layout_voice.setVisibility(View.GONE);
        renderTextContent(messageModel, tv_content);
        MethodBeat.o(59296);
    }


    /**
     * An empty URL falls back to the default avatar. Otherwise the image is loaded with a
     * URL-keyed signature and 4dp rounded corners.
     */
    protected void loadAuthorAvatar(ImageView imageView, String avatarUrl) {
        MethodBeat.i(59297);
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideApp
                    .with(this)
                    .load(ImageUrlHelper.getInstance().resolve(avatarUrl))
                    .placeholder(R.drawable.a08)
                    .dontAnimate()
                    .signature(new ObjectKey(avatarUrl))
                    .transform(new com.bumptech.glide.load.Transformation[]{
                            new CenterCrop(),
                            new RoundedCornersTransform(getActivity(), DisplayUtil.dipToPx(getActivity(), 4.0F), 0)
                    })
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.a08);
        }
        MethodBeat.o(59297);
    }

    /**
     * When updateUI is false, the voice is also marked as stopped and its progress is cleared.
     * This branch updates voiceView only when it is bound.
     */
    public void stopVoiceView(boolean updateUI) {
        MethodBeat.i(59298);
        if (voiceView != null) {
            voiceView.getVoiceLineView().reset();
            voiceView.setProgress(0);
        }
        if (!updateUI && messageModel.getVoice() != null) {
            messageModel.getVoice().setPlay(false);
            if (voiceView != null) {
                voiceView.setVoice(messageModel.getVoice());
            }
            messageModel.getVoice().setPercent(0);
            messageModel.getVoice().setPlayVolume(0);
        }
        MethodBeat.o(59298);
    }

    public void onVoiceReset(MsgVoice voice) {
    }


    public void setVoiceAutoPlay(MsgVoice voice, boolean isNextPlay) {
        MethodBeat.i(59299);
        voice.setPlay(isNextPlay);
        MethodBeat.o(59299);
    }

    public void startVoice(MsgVoice voice) {
        MethodBeat.i(59300);
        voice.setLoading(true);
        MethodBeat.o(59300);
    }

    public void playVoice(MsgVoice voice) {
        MethodBeat.i(59301);
        voice.setState(true);
        onVoiceReset(voice);
        MethodBeat.o(59301);
    }

    /**
     * The bar takes the stored percent from the voice; the duration argument is not used.
     */
    public void onVoicePlaying(MsgVoice msgVoice, int duration) {
        MethodBeat.i(59302);
        Logger.error("voice", "onVoicePlaying percent = " + msgVoice.getPercent());
        if (voiceView != null) {
            voiceView.setProgress(msgVoice.getPercent());
        }
        MethodBeat.o(59302);
    }

    public void onVoiceVolume(MsgVoice voice, double volume) {
        MethodBeat.i(59303);
        if (voiceView != null) {
            voiceView.getVoiceLineView().setVolume(voice.getPlayVolume());
            if (!voiceView.isPlaying()) {
                voice.setPlay(true);
            }
        }
        MethodBeat.o(59303);
    }

    /**
     * The play flag is cleared on both the passed voice and the model's voice, since they may be
     * different objects.
     */
    public void onVoicePlayCompleted(MsgVoice voice) {
        MethodBeat.i(59304);
        Logger.error("voice", "playVoiceCompleted percent = " + voice.getPercent());
        if (voiceView != null) {
            voiceView.getVoiceLineView().reset();
            voiceView.setProgress(0);
            voiceView.setVoice(messageModel.getVoice());
        }
        voice.setPlay(false);
        messageModel.getVoice().setPlay(false);
        MethodBeat.o(59304);
    }

    private static void onEmojiClick(FlaggedSpannableText text, pl.droidsonroids.gif.GifDrawable drawable, boolean isGif) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.r0;
    }
}
