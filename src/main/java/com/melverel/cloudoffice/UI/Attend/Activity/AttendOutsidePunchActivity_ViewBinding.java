package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.View.AutoHeightLayout;

/**
 * Binds the outside-punch screen's views and two click handlers onto the activity's fields. unbind
 * reverses all of it.
 */
public class AttendOutsidePunchActivity_ViewBinding extends AttendBaseActivity_ViewBinding {

    private AttendOutsidePunchActivity target;

    private View pickImageView;

    private View locationRefreshView;

    /**
     * Each required lookup throws an exception naming the field when its id is absent. Every id
     * used here must therefore exist in the layout the activity inflates.
     */
    @UiThread
    public AttendOutsidePunchActivity_ViewBinding(final AttendOutsidePunchActivity attendOutsidePunchActivity, View view) {
        super(attendOutsidePunchActivity, view);
        MethodBeat.i(69557);
        this.target = attendOutsidePunchActivity;
        attendOutsidePunchActivity.mKeyboardLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mKeyboardLayout'", AutoHeightLayout.class);
        attendOutsidePunchActivity.mEditText = Utils.findRequiredViewAsType(view, R.id.attend_punch_editor, "field 'mEditText'", MsgReplyEditText.class);
        attendOutsidePunchActivity.mPicturePreviewLayout = Utils.findRequiredView(view, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
        attendOutsidePunchActivity.mBottomLayout = Utils.findRequiredView(view, R.id.news_bar_fragment_container, "field 'mBottomLayout'");
        attendOutsidePunchActivity.mBottomBar = Utils.findRequiredView(view, R.id.attend_punch_bar, "field 'mBottomBar'");
        attendOutsidePunchActivity.mImageCountTv = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'mImageCountTv'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.attend_input_choose_image, "field 'pickImage' and method 'onImageClick'");
        attendOutsidePunchActivity.pickImage = findRequiredView;
        // The raw view is kept here so unbind can still detach its listener after the activity
        // field has been cleared.
        this.pickImageView = findRequiredView;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so rapid
        // taps do not call onImageClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                MethodBeat.i(69399);
                attendOutsidePunchActivity.onImageClick();
                MethodBeat.o(69399);
            }
        });
        attendOutsidePunchActivity.locationTxt = Utils.findRequiredViewAsType(view, R.id.attend_location_txt, "field 'locationTxt'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.attend_refresh_location, "field 'locationRefresh' and method 'onRefreshLocation'");
        // castView checks that the found view is a TextView for the field. The listener below is
        // set on the uncast view.
        attendOutsidePunchActivity.locationRefresh = Utils.castView(findRequiredView2, R.id.attend_refresh_location, "field 'locationRefresh'", TextView.class);
        this.locationRefreshView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                MethodBeat.i(69440);
                attendOutsidePunchActivity.onRefreshLocation();
                MethodBeat.o(69440);
            }
        });
        MethodBeat.o(69557);
    }

    /**
     * Clears every bound field and both listeners once. A second call finds target already null
     * and throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(69558);
        AttendOutsidePunchActivity attendOutsidePunchActivity = this.target;
        if (attendOutsidePunchActivity != null) {
            this.target = null;
            attendOutsidePunchActivity.mKeyboardLayout = null;
            attendOutsidePunchActivity.mEditText = null;
            attendOutsidePunchActivity.mPicturePreviewLayout = null;
            attendOutsidePunchActivity.mBottomLayout = null;
            attendOutsidePunchActivity.mBottomBar = null;
            attendOutsidePunchActivity.mImageCountTv = null;
            attendOutsidePunchActivity.pickImage = null;
            attendOutsidePunchActivity.locationTxt = null;
            attendOutsidePunchActivity.locationRefresh = null;
            // The anonymous handlers capture the activity, so removing them stops the views from
            // holding it.
            this.pickImageView.setOnClickListener(null);
            this.pickImageView = null;
            this.locationRefreshView.setOnClickListener(null);
            this.locationRefreshView = null;
            super.unbind();
            MethodBeat.o(69558);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // The trace is closed before throwing so the entry at the top of the method stays matched.
        MethodBeat.o(69558);
        throw illegalStateException;
    }
}
