package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.RedCircleView;

public class RecruitOfferH5Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitOfferH5Fragment target;
    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View selectImageView;

    @UiThread
    public RecruitOfferH5Fragment_ViewBinding(RecruitOfferH5Fragment target, View source) {
        super(target, source);
        MethodBeat.i(40291);
        this.target = target;
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebContentView'", H5EditorView.class);
        target.h5_editor_menu_view = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'h5_editor_menu_view'", H5EditorMenuViewReplce.class);
        target.select_editor = Utils.findRequiredViewAsType(source, R.id.select_editor, "field 'select_editor'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.bottom_reply_layout = Utils.findRequiredViewAsType(source, R.id.bottom_reply_layout, "field 'bottom_reply_layout'", RelativeLayout.class);
        // The same view is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.select_image, "field 'select_image' and method 'onImageClick'");
        target.select_image = Utils.castView(view, R.id.select_image, "field 'select_image'", FrameLayout.class);
        this.selectImageView = view;
        // The debouncing listener ignores clicks in quick succession, so onImageClick does not run
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(40127);
                target.onImageClick();
                MethodBeat.o(40127);
            }
        });
        target.tv_pick_image_count = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'tv_pick_image_count'", RedCircleView.class);
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        MethodBeat.o(40291);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40292);
        RecruitOfferH5Fragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40292);
            throw exception;
        } else {
            // Field references are dropped so the fragment holds no views after unbind.
            this.target = null;
            target.mEmptyView = null;
            target.mWebContentView = null;
            target.h5_editor_menu_view = null;
            target.select_editor = null;
            target.bottom_layout = null;
            target.bottom_reply_layout = null;
            target.select_image = null;
            target.tv_pick_image_count = null;
            target.mPickImageLayout = null;
            // The listener captured target, so removing it releases the fragment from the view.
            this.selectImageView.setOnClickListener(null);
            this.selectImageView = null;
            super.unbind();
            MethodBeat.o(40292);
        }
    }
}
