package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the views of a TaskPublishActivity and wires their click handlers; unbind() undoes both.
 * Every lookup is required, so the inflated layout must contain each id or construction throws
 * before the activity can use any field.
 */
public class TaskPublishActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here as the "already cleared"
     * marker.
     */
    private TaskPublishActivity target;
    /**
     * Views that received listeners are kept here, apart from the target's fields, so unbind() can
     * detach the listeners after the target's fields are nulled.
     */
    private View selectTagView;
    private View selectImageView;
    private View selectFileView;
    private View selectTemplateView;
    private View selectAtView;
    private View recorderBtnView;
    private View addrLayoutView;
    private View localeBtnView;
    private View editorTvView;
    private View locationCloseView;
    private View pickImageView;

    /**
     * Must run on the UI thread. Fields are assigned in layout order, and a missing id fails at
     * the first absent view, leaving earlier fields set and later ones null.
     */
    @UiThread
    public TaskPublishActivity_ViewBinding(TaskPublishActivity target, View source) {
        // MethodBeat.i/o pairs bracket each method for tracing; every exit path must call the
        // matching o with the same number.
        MethodBeat.i(80462);
        this.target = target;
        target.layout_check_group = Utils.findRequiredViewAsType(source, R.id.layout_check_group, "field 'layout_check_group'", LinearLayout.class);
        target.layout_this_group = Utils.findRequiredViewAsType(source, R.id.layout_this_group, "field 'layout_this_group'", RelativeLayout.class);
        target.tv_this_group = Utils.findRequiredViewAsType(source, R.id.tv_this_group, "field 'tv_this_group'", TextView.class);
        target.v_line_this_group = Utils.findRequiredView(source, R.id.v_line_this_group, "field 'v_line_this_group'");
        target.layout_multi_group = Utils.findRequiredViewAsType(source, R.id.layout_multi_group, "field 'layout_multi_group'", RelativeLayout.class);
        target.tv_multi_group = Utils.findRequiredViewAsType(source, R.id.tv_multi_group, "field 'tv_multi_group'", TextView.class);
        target.v_line_multi_group = Utils.findRequiredView(source, R.id.v_line_multi_group, "field 'v_line_multi_group'");
        target.mRootPanel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'mRootPanel'", KPSwitchPanelLinearLayout.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        target.mH5PostContent = Utils.findRequiredViewAsType(source, R.id.frame_h5_post_content, "field 'mH5PostContent'", FrameLayout.class);
        target.mParentView = Utils.findRequiredView(source, R.id.view_parent_task, "field 'mParentView'");
        target.mParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_title, "field 'mParentTitle'", TextView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.sch_content, "field 'mDrawerLayout'", FrameLayout.class);
        target.mBottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenuLayout'", ViewGroup.class);
        target.mPickImageLayout = Utils.findRequiredView(source, R.id.pick_image_layout, "field 'mPickImageLayout'");
        target.mPickListView = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'mPickListView'", HorizontalListView.class);
        target.mBottomReplylayout = Utils.findRequiredView(source, R.id.bottom_reply_menus_layout, "field 'mBottomReplylayout'");
        // The description string names both the field and the handler, so a lookup failure says
        // which binding needs this id.
        View view = Utils.findRequiredView(source, R.id.select_tag, "field 'mSelectTagsMenu' and method 'onClick'");
        target.mSelectTagsMenu = view;
        this.selectTagView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
        // target.onClick once. That handler tells the menus apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79835);
                target.onClick(v);
                MethodBeat.o(79835);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImageMenu' and method 'onClick'");
        target.mSelectImageMenu = view2;
        this.selectImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79609);
                target.onClick(v);
                MethodBeat.o(79609);
            }
        });
        target.mImageCountView = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountView'", ImageRedCircleView.class);
        View view3 = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFileMenu' and method 'onClick'");
        target.mSelectFileMenu = view3;
        this.selectFileView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79703);
                target.onClick(v);
                MethodBeat.o(79703);
            }
        });
        target.mFileCountView = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mFileCountView'", ImageRedCircleView.class);
        View view4 = Utils.findRequiredView(source, R.id.select_template, "field 'mSelectTemplate' and method 'onClick'");
        target.mSelectTemplate = view4;
        this.selectTemplateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79317);
                target.onClick(v);
                MethodBeat.o(79317);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.select_at, "field 'mSelectAt' and method 'onClick'");
        target.mSelectAt = view5;
        this.selectAtView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79621);
                target.onClick(v);
                MethodBeat.o(79621);
            }
        });
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        // The listener goes on the raw view found by id, while the field gets the TextView cast.
        // The cast throws if the layout supplies another type under btn_recorder.
        View view6 = Utils.findRequiredView(source, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onClick'");
        target.mRecorderBtn = Utils.castView(view6, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        this.recorderBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79279);
                target.onClick(v);
                MethodBeat.o(79279);
            }
        });
        target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddrTv'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.include_location, "field 'mAddrLayout' and method 'onClick'");
        target.mAddrLayout = view7;
        this.addrLayoutView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79690);
                target.onClick(v);
                MethodBeat.o(79690);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.choose_location, "field 'mLocaleBtn' and method 'onClick'");
        target.mLocaleBtn = view8;
        this.localeBtnView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(80697);
                target.onClick(v);
                MethodBeat.o(80697);
            }
        });
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        // This view calls onClickEditorBtn() without the view argument, unlike the shared onClick
        // handlers.
        View view9 = Utils.findRequiredView(source, R.id.tv_editor_label, "field 'mEditorTv' and method 'onClickEditorBtn'");
        target.mEditorTv = Utils.castView(view9, R.id.tv_editor_label, "field 'mEditorTv'", TextView.class);
        this.editorTvView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(80479);
                target.onClickEditorBtn();
                MethodBeat.o(80479);
            }
        });
        target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
        target.mBottomMenus = Utils.findRequiredView(source, R.id.layout_post_menus, "field 'mBottomMenus'");
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        // No activity field is bound here; only the listener is attached. The view is kept in
        // locationCloseView so unbind() can remove that listener.
        View view10 = Utils.findRequiredView(source, R.id.iv_location_close, "method 'onLocationClose'");
        this.locationCloseView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79494);
                target.onLocationClose();
                MethodBeat.o(79494);
            }
        });
        // ib_pick_image also routes to the shared onClick, so that handler must recognise this id
        // as well as select_image.
        View view11 = Utils.findRequiredView(source, R.id.ib_pick_image, "method 'onClick'");
        this.pickImageView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(79838);
                target.onClick(v);
                MethodBeat.o(79838);
            }
        });
        MethodBeat.o(80462);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80463);
        TaskPublishActivity target = this.target;
        if (target == null) {
            // The trace exit is recorded before the throw so the i/o pair stays balanced on this
            // path too.
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80463);
            throw exc;
        }
        // Cleared first, so any later call fails the null check even if nulling below throws
        // partway.
        this.target = null;
        target.layout_check_group = null;
        target.layout_this_group = null;
        target.tv_this_group = null;
        target.v_line_this_group = null;
        target.layout_multi_group = null;
        target.tv_multi_group = null;
        target.v_line_multi_group = null;
        target.mRootPanel = null;
        target.mKeyboardLayout = null;
        target.mH5PostContent = null;
        target.mParentView = null;
        target.mParentTitle = null;
        target.mDrawerLayout = null;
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
        // Listeners hold the target through their anonymous classes. Clearing them stops clicks
        // after unbind from reaching a destroyed activity and stops the view tree from keeping it
        // alive.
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
        this.recorderBtnView.setOnClickListener(null);
        this.recorderBtnView = null;
        this.addrLayoutView.setOnClickListener(null);
        this.addrLayoutView = null;
        this.localeBtnView.setOnClickListener(null);
        this.localeBtnView = null;
        this.editorTvView.setOnClickListener(null);
        this.editorTvView = null;
        this.locationCloseView.setOnClickListener(null);
        this.locationCloseView = null;
        this.pickImageView.setOnClickListener(null);
        this.pickImageView = null;
        MethodBeat.o(80463);
    }
}
