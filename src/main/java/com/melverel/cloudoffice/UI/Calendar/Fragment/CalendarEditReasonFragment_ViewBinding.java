package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.View.H5EditorMenuView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Binds the views and click handlers of CalendarEditReasonFragment on top of the bindings made by
 * the parent class, and clears them again in unbind().
 */
public class CalendarEditReasonFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarEditReasonFragment target;

    private View recorderView;

    private View selectImageView;

    private View selectLocationView;

    private View selectEditorView;

    private View selectEmotionView;

    private View selectAtView;

    @UiThread
    public CalendarEditReasonFragment_ViewBinding(final CalendarEditReasonFragment calendarEditReasonFragment, View view) {
        // The parent binds its own fields first, so the fragment's inherited views exist before
        // the ones below are looked up.
        super(calendarEditReasonFragment, view);
        // MethodBeat.i and MethodBeat.o bracket every method here with the same number; each early
        // exit must call MethodBeat.o before it leaves, as unbind() does before throwing.
        MethodBeat.i(45206);
        this.target = calendarEditReasonFragment;
        calendarEditReasonFragment.mKeyboardLayout = Utils.findRequiredViewAsType(view, R.id.root_h5_layout, "field 'mKeyboardLayout'", KPSwitchRootRelativeLayout.class);
        calendarEditReasonFragment.mKeyboardPanel = Utils.findRequiredViewAsType(view, R.id.root_panel, "field 'mKeyboardPanel'", KPSwitchPanelLinearLayout.class);
        calendarEditReasonFragment.mBottomEmotionLayout = Utils.findRequiredView(view, R.id.emotion_layout, "field 'mBottomEmotionLayout'");
        calendarEditReasonFragment.parent_recorder_btn = Utils.findRequiredViewAsType(view, R.id.parent_recorder_btn, "field 'parent_recorder_btn'", RelativeLayout.class);
        // Each required lookup throws if the id is missing from the layout, and the description
        // string names the field and method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_recorder, "field 'mRecorderBtn' and method 'onRecorder'");
        calendarEditReasonFragment.mRecorderBtn = Utils.castView(findRequiredView, R.id.btn_recorder, "field 'mRecorderBtn'", TextView.class);
        // The clickable views are kept here only so unbind() can detach their listeners after the
        // fragment's fields have been nulled.
        this.recorderView = findRequiredView;
        // DebouncingOnClickListener drops a second tap that arrives before the first click has
        // been handled, so a double tap does not open a picker twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44561);
                calendarEditReasonFragment.onRecorder();
                MethodBeat.o(44561);
            }
        });
        calendarEditReasonFragment.bottom_bar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottom_bar'", InterceptLongClickLinearLayout.class);
        calendarEditReasonFragment.mEditorMenuView = Utils.findRequiredViewAsType(view, R.id.h5_editor_menu_view, "field 'mEditorMenuView'", H5EditorMenuView.class);
        calendarEditReasonFragment.mLocationView = Utils.findRequiredViewAsType(view, R.id.location_view, "field 'mLocationView'", LocationView.class);
        calendarEditReasonFragment.mPickImageLayout = Utils.findRequiredViewAsType(view, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        calendarEditReasonFragment.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", H5EditorView.class);
        calendarEditReasonFragment.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        calendarEditReasonFragment.mBottomCommonMenu = Utils.findRequiredView(view, R.id.layout_bottom_menu, "field 'mBottomCommonMenu'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.select_image, "field 'mSelectImage' and method 'chooseImage'");
        calendarEditReasonFragment.mSelectImage = findRequiredView2;
        this.selectImageView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44123);
                calendarEditReasonFragment.chooseImage();
                MethodBeat.o(44123);
            }
        });
        calendarEditReasonFragment.mSelectFile = Utils.findRequiredView(view, R.id.select_file, "field 'mSelectFile'");
        View findRequiredView3 = Utils.findRequiredView(view, R.id.select_location, "field 'mSelectLocation' and method 'chooseLocation'");
        calendarEditReasonFragment.mSelectLocation = findRequiredView3;
        this.selectLocationView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44637);
                calendarEditReasonFragment.chooseLocation();
                MethodBeat.o(44637);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.select_editor, "field 'mSelectEditor' and method 'onEditorMenuClick'");
        calendarEditReasonFragment.mSelectEditor = findRequiredView4;
        this.selectEditorView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(43913);
                calendarEditReasonFragment.onEditorMenuClick();
                MethodBeat.o(43913);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.select_emotion, "field 'mSelectEmotion' and method 'onClickEmotion'");
        // castView throws if the view under this id is not a TextView, whereas mSelectImage,
        // mSelectLocation and mSelectEditor keep the plain View type.
        calendarEditReasonFragment.mSelectEmotion = Utils.castView(findRequiredView5, R.id.select_emotion, "field 'mSelectEmotion'", TextView.class);
        this.selectEmotionView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44517);
                calendarEditReasonFragment.onClickEmotion();
                MethodBeat.o(44517);
            }
        });
        calendarEditReasonFragment.mImageCountTv = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        calendarEditReasonFragment.full_record_layout = Utils.findRequiredViewAsType(view, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        calendarEditReasonFragment.full_record_view = Utils.findRequiredViewAsType(view, R.id.full_record_view, "field 'full_record_view'", FullDragViewModify.class);
        // select_at has no fragment field; it is bound only for its click handler, so unbind()
        // clears just its listener.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.select_at, "method 'onAtClick'");
        this.selectAtView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(44028);
                calendarEditReasonFragment.onAtClick();
                MethodBeat.o(44028);
            }
        });
        MethodBeat.o(45206);
    }

    /**
     * Calling unbind() a second time throws, because target is set to null on the first call.
     */
    @Override
    public void unbind() {
        MethodBeat.i(45207);
        CalendarEditReasonFragment calendarEditReasonFragment = this.target;
        if (calendarEditReasonFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45207);
            throw illegalStateException;
        }
        // target is cleared before the fields so that any later call hits the guard above.
        this.target = null;
        calendarEditReasonFragment.mKeyboardLayout = null;
        calendarEditReasonFragment.mKeyboardPanel = null;
        calendarEditReasonFragment.mBottomEmotionLayout = null;
        calendarEditReasonFragment.parent_recorder_btn = null;
        calendarEditReasonFragment.mRecorderBtn = null;
        calendarEditReasonFragment.bottom_bar = null;
        calendarEditReasonFragment.mEditorMenuView = null;
        calendarEditReasonFragment.mLocationView = null;
        calendarEditReasonFragment.mPickImageLayout = null;
        calendarEditReasonFragment.mWebView = null;
        calendarEditReasonFragment.mProgressBar = null;
        calendarEditReasonFragment.mBottomCommonMenu = null;
        calendarEditReasonFragment.mSelectImage = null;
        calendarEditReasonFragment.mSelectFile = null;
        calendarEditReasonFragment.mSelectLocation = null;
        calendarEditReasonFragment.mSelectEditor = null;
        calendarEditReasonFragment.mSelectEmotion = null;
        calendarEditReasonFragment.mImageCountTv = null;
        calendarEditReasonFragment.full_record_layout = null;
        calendarEditReasonFragment.full_record_view = null;
        // Listeners are removed so the detached views no longer hold the anonymous handlers, which
        // capture the fragment.
        this.recorderView.setOnClickListener(null);
        this.recorderView = null;
        this.selectImageView.setOnClickListener(null);
        this.selectImageView = null;
        this.selectLocationView.setOnClickListener(null);
        this.selectLocationView = null;
        this.selectEditorView.setOnClickListener(null);
        this.selectEditorView = null;
        this.selectEmotionView.setOnClickListener(null);
        this.selectEmotionView = null;
        this.selectAtView.setOnClickListener(null);
        this.selectAtView = null;
        // The parent is unbound last, after this class has released everything it bound itself.
        super.unbind();
        MethodBeat.o(45207);
    }
}
