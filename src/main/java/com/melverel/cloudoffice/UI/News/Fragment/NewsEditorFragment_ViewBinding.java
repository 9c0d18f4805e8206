package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds the editor fragment's views and click handlers to the fragment's fields, layered over the
 * bindings that the base class sets up.
 */
public class NewsEditorFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsEditorFragment target;
    /**
     * Each clickable view is kept here only so that unbind() can take its listener off again.
     * Fields that have no click handler are not kept.
     */
    private View newsCategoryView;
    private View chooseAtView;
    private View editorLabelView;
    private View selectFileView;
    private View chooseImageView;
    private View chooseEmotionView;
    private View chooseTopicView;

    @UiThread
    public NewsEditorFragment_ViewBinding(final NewsEditorFragment target, View source) {
        // The base binding runs first, so the fields it owns are set before this class binds its
        // own.
        super(target, source);
        MethodBeat.i(72716);
        this.target = target;
        // A required view that is missing from the layout, or has the wrong type, throws at once.
        // It is never left as null.
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_editor_view, "field 'mWebView'", CustomWebView.class);
        target.mTypeLayout = Utils.findRequiredView(source, R.id.news_category_layout, "field 'mTypeLayout'");
        // This one view serves as both a field and a click target, so it is looked up once and
        // then cast to the field type.
        View view = Utils.findRequiredView(source, R.id.news_category, "field 'mTypeTv' and method 'onTypeClick'");
        target.mTypeTv = Utils.castView(view, R.id.news_category, "field 'mTypeTv'", TextView.class);
        this.newsCategoryView = view;
        // The debouncing listener drops a click that lands right after an earlier one, so a double
        // tap calls onTypeClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72546);
                target.onTypeClick();
                MethodBeat.o(72546);
            }
        });
        target.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        target.mBottomLayout = Utils.findRequiredView(source, R.id.news_bar_fragment_container, "field 'mBottomLayout'");
        target.mContactChoiceTv = Utils.findRequiredViewAsType(source, R.id.news_post_contact_choice, "field 'mContactChoiceTv'", TextView.class);
        target.mTopicCountTv = Utils.findRequiredViewAsType(source, R.id.news_topic_count, "field 'mTopicCountTv'", ImageRedCircleView.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.choose_topic_img = Utils.findRequiredViewAsType(source, R.id.choose_topic_img, "field 'choose_topic_img'", ImageView.class);
        target.paste_layout = Utils.findRequiredView(source, R.id.news_post_paste_layout, "field 'paste_layout'");
        target.news_post_paste_layout_text = Utils.findRequiredViewAsType(source, R.id.news_post_paste_layout_text, "field 'news_post_paste_layout_text'", TextView.class);
        target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
        target.mNewsBottomMenus = Utils.findRequiredView(source, R.id.news_bottom_menus, "field 'mNewsBottomMenus'");
        target.mAttachmentCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mAttachmentCount'", ImageRedCircleView.class);
        target.dateViewer = Utils.findRequiredViewAsType(source, R.id.date_viewer, "field 'dateViewer'", TextView.class);
        target.wordCount = Utils.findRequiredViewAsType(source, R.id.news_text_count, "field 'wordCount'", TextView.class);
        // The next six views are click targets only. The fragment holds no field for them, so the
        // local view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.tv_editor_label, "method 'onClickEditorBtn'");
        this.editorLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72631);
                target.onClickEditorBtn();
                MethodBeat.o(72631);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_file, "method 'onCLickAttachment'");
        this.selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72573);
                target.onCLickAttachment();
                MethodBeat.o(72573);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_input_choose_image, "method 'onImageClick'");
        this.chooseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72673);
                target.onImageClick();
                MethodBeat.o(72673);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_input_choose_emotion, "method 'onEmotionClick'");
        this.chooseEmotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72606);
                target.onEmotionClick();
                MethodBeat.o(72606);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_input_choose_at, "method 'onAtClick'");
        this.chooseAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72738);
                target.onAtClick();
                MethodBeat.o(72738);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_input_choose_topic, "method 'onTopicClick'");
        this.chooseTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72605);
                target.onTopicClick();
                MethodBeat.o(72605);
            }
        });
        MethodBeat.o(72716);
    }

    /**
     * Clears every field this class bound and detaches every listener it set, then hands off to
     * the base class.
     */
    @Override
    public void unbind() {
        MethodBeat.i(72717);
        NewsEditorFragment target = this.target;
        // A second call to unbind finds target already null and throws. The probe is closed before
        // the throw so that it stays paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72717);
            throw illegalStateException;
        }
        // Clearing target first means any later call to unbind fails fast instead of clearing
        // fields twice.
        this.target = null;
        target.mKeyboardLayout = null;
        target.mWebView = null;
        target.mTypeLayout = null;
        target.mTypeTv = null;
        target.mPicturePreviewLayout = null;
        target.mBottomLayout = null;
        target.mContactChoiceTv = null;
        target.mTopicCountTv = null;
        target.mImageCountTv = null;
        target.choose_topic_img = null;
        target.paste_layout = null;
        target.news_post_paste_layout_text = null;
        target.mBottomEditMenus = null;
        target.mNewsBottomMenus = null;
        target.mAttachmentCount = null;
        target.dateViewer = null;
        target.wordCount = null;
        // Detaching the listeners lets the views stop holding the anonymous listeners, and through
        // them the fragment.
        this.newsCategoryView.setOnClickListener(null);
        this.newsCategoryView = null;
        this.editorLabelView.setOnClickListener(null);
        this.editorLabelView = null;
        this.selectFileView.setOnClickListener(null);
        this.selectFileView = null;
        this.chooseImageView.setOnClickListener(null);
        this.chooseImageView = null;
        this.chooseEmotionView.setOnClickListener(null);
        this.chooseEmotionView = null;
        this.chooseAtView.setOnClickListener(null);
        this.chooseAtView = null;
        this.chooseTopicView.setOnClickListener(null);
        this.chooseTopicView = null;
        // The base class is unbound last, after this subclass has released its own state.
        super.unbind();
        MethodBeat.o(72717);
    }
}
