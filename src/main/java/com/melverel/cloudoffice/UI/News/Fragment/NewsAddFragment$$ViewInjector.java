package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.ImageRedCircleView;

public class NewsAddFragment$$ViewInjector {
    /**
     * Binds the base fragment's views first, then this fragment's. findRequiredView fails when an
     * id is missing from the layout, naming the field or method given.
     */
    public static void inject(Finder finder, final com.melverel.cloudoffice.UI.News.Fragment.NewsAddFragment target, Object source) {
        View view;
        target.mLoading = finder.findOptionalView(source, R.id.loading_layout, "field 'mLoading'");
        view = finder.findRequiredView(source, R.id.root_layout, "field 'mKeyboardLayout'");
        target.mKeyboardLayout = (AutoHeightLayout) view;
        view = finder.findRequiredView(source, R.id.news_category_layout, "field 'mTypeLayout'");
        target.mTypeLayout = view;
        view = finder.findRequiredView(source, R.id.new_category_info, "field 'mTypeTv'");
        target.mTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.news_input_edittext, "field 'mEditText'");
        target.mEditText = (MsgReplyEditText) view;
        view = finder.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        target.mPicturePreviewLayout = view;
        view = finder.findRequiredView(source, R.id.news_bar_fragment_container, "field 'mBottomLayout'");
        target.mBottomLayout = view;
        view = finder.findRequiredView(source, R.id.news_post_contact_choice, "field 'mContactChoiceTv'");
        target.mContactChoiceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.news_topic_count, "field 'mTopicCountTv'");
        target.mTopicCountTv = (com.melverel.cloudoffice.View.ImageRedCircleView) view;
        view = finder.findRequiredView(source, R.id.tv_pick_image_count, "field 'mImageCountTv'");
        target.mImageCountTv = (com.melverel.cloudoffice.View.ImageRedCircleView) view;
        view = finder.findRequiredView(source, R.id.choose_topic_img, "field 'choose_topic_img'");
        target.choose_topic_img = (ImageView) view;
        view = finder.findRequiredView(source, R.id.news_category, "method 'onTypeClick'");
        // DebouncingOnClickListener ignores a second tap that arrives right after the first, so
        // rapid taps do not open two choosers.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onTypeClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.news_input_choose_image, "method 'onImageClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onImageClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.news_input_choose_emotion, "method 'onEmotionClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onEmotionClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.news_input_choose_at, "method 'onAtClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onAtClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.news_post_contact_choice_layout, "method 'onContactClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onContactClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.news_input_choose_topic, "method 'onTopicClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onTopicClick();
                }
            }
        );
    }

    /**
     * Clears the base fragment's bindings and then every view field bound here, so the fragment
     * holds no views after its view is destroyed. The click listeners stay on the views
     * themselves.
     */
    public static void reset(com.melverel.cloudoffice.UI.News.Fragment.NewsAddFragment target) {
        target.mLoading = null;
        target.mKeyboardLayout = null;
        target.mTypeLayout = null;
        target.mTypeTv = null;
        target.mEditText = null;
        target.mPicturePreviewLayout = null;
        target.mBottomLayout = null;
        target.mContactChoiceTv = null;
        target.mTopicCountTv = null;
        target.mImageCountTv = null;
        target.choose_topic_img = null;
    }
}
