/*
 * Connects ManageTaskH5Activity to its layout. The constructor looks up twenty-four views in the
 * source tree and stores them in the activity's fields. It then attaches debounced click listeners
 * to seven controls, each of which calls one handler method on the activity. unbind reverses both
 * steps and may run only once: a second call throws. The activity's fields therefore hold views
 * only between the constructor and unbind.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the views and click handlers that ManageTaskH5Activity declares with @BindView and @OnClick.
 */
public class ManageTaskH5Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to detect a second
     * unbind.
     */
    private ManageTaskH5Activity target;
    /**
     * view0 to view6 hold the seven views that received click listeners, so that unbind can detach
     * those listeners without searching the tree again.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    /**
     * Must run on the UI thread after the layout has been inflated into source. ButterKnife's
     * findRequiredView throws IllegalStateException when an id is missing, and the quoted field or
     * method text names the failing binding in that message.
     */
    @UiThread
    public ManageTaskH5Activity_ViewBinding(ManageTaskH5Activity target, View source) {
        this.target = target;
        target.mBottomCommonMenu = Utils.findRequiredView(source, R.id.layout_bottom_menu, "field 'mBottomCommonMenu'");
        target.mBottomEmotionLayout = Utils.findRequiredView(source, R.id.emotion_layout, "field 'mBottomEmotionLayout'");
        target.mSelectFile = Utils.findRequiredView(source, R.id.select_file, "field 'mSelectFile'");
        target.mSelectLocation = Utils.findRequiredView(source, R.id.select_location, "field 'mSelectLocation'");
        target.mSelectImage = Utils.findRequiredView(source, R.id.select_image, "field 'mSelectImage'");
        target.mSelectEditor = Utils.findRequiredView(source, R.id.select_editor, "field 'mSelectEditor'");
        // findRequiredViewAsType also casts the view to the given class, so a layout element of a
        // different type fails here instead of at first use.
        target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        target.mVoiceCompleteView = Utils.findRequiredView(source, R.id.include_voice_layout, "field 'mVoiceCompleteView'");
        target.mSelectEmotion = Utils.findRequiredViewAsType(source, R.id.select_emotion, "field 'mSelectEmotion'", TextView.class);
        target.parent_recorder_btn = Utils.findRequiredViewAsType(source, R.id.parent_recorder_btn, "field 'parent_recorder_btn'", RelativeLayout.class);
        target.mRecorderBtn = Utils.findRequiredViewAsType(source, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        target.mRecorderLayout = Utils.findRequiredViewAsType(source, R.id.recorder_view, "field 'mRecorderLayout'", ViewGroup.class);
        target.mPlayLayout = Utils.findRequiredViewAsType(source, R.id.voice_play_layout_task, "field 'mPlayLayout'", VoicePlayLinearLayout.class);
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_h5_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        target.mKeyboardPanel = Utils.findRequiredViewAsType(source, R.id.root_panel, "field 'mKeyboardPanel'", KPSwitchPanelLinearLayout.class);
        target.mBottomControlBtn = Utils.findRequiredView(source, R.id.bottom_reply_layout, "field 'mBottomControlBtn'");
        target.mFileCountTv = Utils.findRequiredViewAsType(source, R.id.tv_sel_file_count, "field 'mFileCountTv'", ImageRedCircleView.class);
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        target.frame_content_editor = Utils.findRequiredViewAsType(source, R.id.frame_content_editor, "field 'frame_content_editor'", FrameLayout.class);
        target.mEditorMenuView = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuViewReplce.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", LocationView.class);
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", RelativeLayout.class);
        // Several ids, such as select_editor, select_image and select_file, were already bound to
        // fields above. They are looked up a second time here to attach their click handlers.
        View view;
        view = Utils.findRequiredView(source, R.id.select_editor, "method 'onEditorMenuClick'");
        view0 = view;
        // DebouncingOnClickListener from ButterKnife ignores a click that arrives before the
        // previous debounced click has been processed. This keeps a double tap from opening the
        // editor menu twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditorMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_image, "method 'onImageClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_file, "method 'onFileClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFileClick();
            }
        });
        // select_at is bound only for its click handler and has no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.select_at, "method 'onAtClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAtClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_emotion, "method 'onClickEmotion'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmotion();
            }
        });
        // btn_recorder is the same view as the mRecorderBtn field. A tap on it calls onRecorder.
        view = Utils.findRequiredView(source, R.id.btn_recorder, "method 'onRecorder'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecorder();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_location, "method 'onLocaleClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocaleClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the null check and the clearing below act on a
        // single reference.
        ManageTaskH5Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes any later unbind call throw. The fields and
        // listeners are still cleared through the local copy.
        this.target = null;
        // Setting every bound field to null lets the activity drop its references to the view tree
        // once it no longer uses it.
        target.mBottomCommonMenu = null;
        target.mBottomEmotionLayout = null;
        target.mSelectFile = null;
        target.mSelectLocation = null;
        target.mSelectImage = null;
        target.mSelectEditor = null;
        target.bottom_bar = null;
        target.mVoiceCompleteView = null;
        target.mSelectEmotion = null;
        target.parent_recorder_btn = null;
        target.mRecorderBtn = null;
        target.mRecorderLayout = null;
        target.mPlayLayout = null;
        target.full_record_layout = null;
        target.mKeyboardLayout = null;
        target.mKeyboardPanel = null;
        target.mBottomControlBtn = null;
        target.mFileCountTv = null;
        target.mPickImageLayout = null;
        target.mImageCountTv = null;
        target.frame_content_editor = null;
        target.mEditorMenuView = null;
        target.mLocationView = null;
        target.linAll = null;
        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
