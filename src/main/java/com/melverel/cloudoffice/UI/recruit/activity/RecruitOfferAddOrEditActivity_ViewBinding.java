package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the offer add/edit screen's own views and click handlers on top of the parent binding.
 * Each view that gets a listener is also held in a field here so that unbind() can detach the
 * listener later.
 */
public class RecruitOfferAddOrEditActivity_ViewBinding extends RecruitH5BaseActivity_ViewBinding {
    private RecruitOfferAddOrEditActivity target;
    /**
     * These fields exist only so unbind() can clear the listeners. Some of the views, such as
     * ib_pick_image and iv_location_close, have no field on the target.
     */
    private View selectTagView;
    private View selectImageView;
    private View selectFileView;
    private View selectTemplateView;
    private View selectAtView;
    private View recorderButtonView;
    private View locationLayoutView;
    private View chooseLocationView;
    private View pickImageView;
    private View locationCloseView;

    @UiThread
    public RecruitOfferAddOrEditActivity_ViewBinding(RecruitOfferAddOrEditActivity target, View source) {
        // The parent binds its part first. unbind() reverses this order and calls super.unbind()
        // last.
        super(target, source);
        MethodBeat.i(37287);
        this.target = target;

        View view;
        // findRequiredView* throws if the id is not in the layout or the view is the wrong type.
        // The quoted text names the field in that error, so keep it matching the field name.
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.sch_content = Utils.findRequiredViewAsType(source, R.id.sch_content, "field 'sch_content'", RelativeLayout.class);
        target.mBottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenuLayout'", ViewGroup.class);
        target.mPickImageLayout = Utils.findRequiredView(source, R.id.pick_image_layout, "field 'mPickImageLayout'");
        target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
        target.mBottomReplylayout = Utils.findRequiredView(source, R.id.bottom_reply_menus_layout, "field 'mBottomReplylayout'");
        // One lookup serves both the target field and the listener. The view goes into the target
        // and is also kept locally for unbind().
        view = Utils.findRequiredView(source, R.id.select_tag, "field 'mSelectTagsMenu' and method 'onClick'");
        target.mSelectTagsMenu = view;
        selectTagView = view;
        // The debouncing listener drops rapid repeat clicks. The anonymous class captures target,
        // so the view keeps the activity reachable until unbind() clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(37937);
                target.onClick(clickedView);
                MethodBeat.o(37937);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImageMenu' and method 'onClick'");
        target.mSelectImageMenu = view;
        selectImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38454);
                target.onClick(clickedView);
                MethodBeat.o(38454);
            }
        });
        target.mImageCountView = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountView'", ImageRedCircleView.class);
        view = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFileMenu' and method 'onClick'");
        target.mSelectFileMenu = view;
        selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38138);
                target.onClick(clickedView);
                MethodBeat.o(38138);
            }
        });
        target.mFileCountView = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mFileCountView'", ImageRedCircleView.class);
        view = Utils.findRequiredView(source, R.id.select_template, "field 'mSelectTemplate' and method 'onClick'");
        target.mSelectTemplate = view;
        selectTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38925);
                target.onClick(clickedView);
                MethodBeat.o(38925);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_at, "field 'mSelectAt' and method 'onClick'");
        target.mSelectAt = view;
        selectAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38320);
                target.onClick(clickedView);
                MethodBeat.o(38320);
            }
        });
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        view = Utils.findRequiredView(source, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onRecorder'");
        // castView checks that the view found at line 111 is a TextView before storing it. The
        // click handler calls onRecorder() without the view.
        target.mRecorderBtn = Utils.castView(view, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        recorderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38957);
                target.onRecorder();
                MethodBeat.o(38957);
            }
        });
        target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddrTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.include_location, "field 'mAddrLayout' and method 'onClick'");
        target.mAddrLayout = view;
        locationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38187);
                target.onClick(clickedView);
                MethodBeat.o(38187);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_location, "field 'mLocaleBtn' and method 'onClick'");
        target.mLocaleBtn = view;
        chooseLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(37019);
                target.onClick(clickedView);
                MethodBeat.o(37019);
            }
        });
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        target.mEditorTv = Utils.findRequiredViewAsType(source, R.id.tv_editor_label, "field 'mEditorTv'", TextView.class);
        target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
        target.mBottomMenus = Utils.findRequiredView(source, R.id.layout_post_menus, "field 'mBottomMenus'");
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        // No target field is bound here. This binding holds the only reference, so it alone can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onClick'");
        pickImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(37232);
                target.onClick(clickedView);
                MethodBeat.o(37232);
            }
        });
        // Calls onLocationClose() rather than the shared onClick. This is the only field that
        // keeps the view.
        view = Utils.findRequiredView(source, R.id.iv_location_close, "method 'onLocationClose'");
        locationCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(38340);
                target.onLocationClose();
                MethodBeat.o(38340);
            }
        });
        MethodBeat.o(37287);
    }


    /**
     * Can be called only once. A second call throws, because target is cleared first.
     */
    @Override
    public void unbind() {
        MethodBeat.i(37288);
        RecruitOfferAddOrEditActivity target = this.target;
        if (target == null) {
            IllegalStateException error = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing so the i/o pair stays balanced.
            MethodBeat.o(37288);
            throw error;
        }
        this.target = null;

        // Clearing the target's view fields keeps the activity from holding views after unbind.
        target.root_layout = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.sch_content = null;
        target.mBottomMenuLayout = null;
        target.mPickImageLayout = null;
        target.mPickListView = null;
        target.mBottomReplylayout = null;
        target.mSelectTagsMenu = null;
        target.mSelectImageMenu = null;
        target.mImageCountView = null;
        target.mSelectFileMenu = null;
        target.mFileCountView = null;
        target.mSelectTemplate = null;
        target.mSelectAt = null;
        target.mRecorderLayout = null;
        target.mPlayLayout = null;
        target.mVoiceCompleteView = null;
        target.mRecorderBtn = null;
        target.mAddrTv = null;
        target.mAddrLayout = null;
        target.mLocaleBtn = null;
        target.bottom_bar = null;
        target.mEditorTv = null;
        target.mBottomEditMenus = null;
        target.mBottomMenus = null;
        target.full_record_layout = null;

        // Detaching each listener breaks the view-to-activity reference that the captured target
        // creates. Every field set in the constructor must be cleared here, or a later unbind
        // would hit a null field.
        this.selectTagView.setOnClickListener(null);
        this.selectTagView = null;
        this.selectImageView.setOnClickListener(null);
        this.selectImageView = null;
        this.selectFileView.setOnClickListener(null);
        this.selectFileView = null;
        this.selectTemplateView.setOnClickListener(null);
        this.selectTemplateView = null;
        this.selectAtView.setOnClickListener(null);
        this.selectAtView = null;
        this.recorderButtonView.setOnClickListener(null);
        this.recorderButtonView = null;
        this.locationLayoutView.setOnClickListener(null);
        this.locationLayoutView = null;
        this.chooseLocationView.setOnClickListener(null);
        this.chooseLocationView = null;
        this.pickImageView.setOnClickListener(null);
        this.pickImageView = null;
        this.locationCloseView.setOnClickListener(null);
        this.locationCloseView = null;

        // The parent's cleanup runs after this class's own, in reverse of the constructor.
        super.unbind();
        MethodBeat.o(37288);
    }
}
