package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.View.AutoHeightLayout;

/**
 * Binds views and click handlers for the reply screen. unbind() must run exactly once. A second
 * call throws.
 */
public class NewsPostReplyActivity_ViewBinding extends NewsBaseActivity_ViewBinding {
    private NewsPostReplyActivity target;

    private View pickImageView;
    private View pickEmotionView;
    private View atView;

    @UiThread
    public NewsPostReplyActivity_ViewBinding(NewsPostReplyActivity target, View source) {
        super(target, source);
        MethodBeat.i(71228);

        this.target = target;

        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.news_reply_edittext, "field 'mEditText'", MsgReplyEditText.class);
        target.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        target.mBottomLayout = Utils.findRequiredView(source, R.id.news_bar_fragment_container, "field 'mBottomLayout'");
        target.mReplyBar = Utils.findRequiredView(source, R.id.news_reply_bar, "field 'mReplyBar'");
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.news_input_choose_image, "field 'pickImage' and method 'onImageClick'");
        target.pickImage = view;
        pickImageView = view;
        // The debouncing listener drops rapid repeat taps, so the picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(70999);
                target.onImageClick();
                MethodBeat.o(70999);
            }
        });

        view = Utils.findRequiredView(source, R.id.news_input_choose_emotion, "field 'pickEmotion' and method 'onEmotionClick'");
        target.pickEmotion = view;
        pickEmotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(70889);
                target.onEmotionClick();
                MethodBeat.o(70889);
            }
        });

        target.emotionIcon = Utils.findRequiredViewAsType(source, R.id.news_emotion_icon, "field 'emotionIcon'", ImageView.class);
        target.emotionIconTxt = Utils.findRequiredViewAsType(source, R.id.news_emotion_icon_text, "field 'emotionIconTxt'", TextView.class);

        // This view is bound only for its click. The activity has no field for it, so only this
        // class clears its listener.
        view = Utils.findRequiredView(source, R.id.news_input_choose_at, "method 'onAtClick'");
        atView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(70973);
                target.onAtClick();
                MethodBeat.o(70973);
            }
        });
        MethodBeat.o(71228);
    }

    @Override
    public void unbind() {
        MethodBeat.i(71229);
        NewsPostReplyActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(71229);
            throw exception;
        }
        // The target is cleared first so that a re-entrant or repeated unbind hits the check
        // above.
        this.target = null;

        target.mKeyboardLayout = null;
        target.mEditText = null;
        target.mPicturePreviewLayout = null;
        target.mBottomLayout = null;
        target.mReplyBar = null;
        target.mImageCountTv = null;
        target.pickImage = null;
        target.pickEmotion = null;
        target.emotionIcon = null;
        target.emotionIconTxt = null;

        pickImageView.setOnClickListener(null);
        pickImageView = null;

        pickEmotionView.setOnClickListener(null);
        pickEmotionView = null;

        atView.setOnClickListener(null);
        atView = null;

        super.unbind();
        MethodBeat.o(71229);
    }
}
