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

/**
 * Binds the position editor views. Any missing id makes the lookup throw at bind time, so the
 * layout and the fields must match.
 */
public class RecruitAddNewPositionSaveFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitAddNewPositionSaveFragment target;
    private View view2131298807;

    @UiThread
    public RecruitAddNewPositionSaveFragment_ViewBinding(RecruitAddNewPositionSaveFragment target, View source) {
        super(target, source);
        MethodBeat.i(40049);
        this.target = target;
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebContentView'", H5EditorView.class);
        target.h5_editor_menu_view = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'h5_editor_menu_view'", H5EditorMenuViewReplce.class);
        target.select_editor = Utils.findRequiredViewAsType(source, R.id.select_editor, "field 'select_editor'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.bottom_reply_layout = Utils.findRequiredViewAsType(source, R.id.bottom_reply_layout, "field 'bottom_reply_layout'", RelativeLayout.class);
        View view;
        // select_image is both a field and a click target, so it is looked up once, cast to
        // FrameLayout, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.select_image, "field 'select_image' and method 'onImageClick'");
        target.select_image = Utils.castView(view, R.id.select_image, "field 'select_image'", FrameLayout.class);
        view2131298807 = view;
        // Debounced so rapid taps start the image action only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(39854);
                target.onImageClick();
                MethodBeat.o(39854);
            }
        });
        target.tv_pick_image_count = Utils.findRequiredViewAsType(source, R.id.tv_pick_image_count, "field 'tv_pick_image_count'", RedCircleView.class);
        target.mPickImageLayout = Utils.findRequiredViewAsType(source, R.id.pick_image_layout, "field 'mPickImageLayout'", PickImageLayout.class);
        MethodBeat.o(40049);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40050);
        RecruitAddNewPositionSaveFragment target = this.target;
        // Once the bindings are cleared, a second unbind throws.
        if (target == null) {
            MethodBeat.o(40050);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the fragment holds no views after unbind.
        target.mEmptyView = null;
        target.mWebContentView = null;
        target.h5_editor_menu_view = null;
        target.select_editor = null;
        target.bottom_layout = null;
        target.bottom_reply_layout = null;
        target.select_image = null;
        target.tv_pick_image_count = null;
        target.mPickImageLayout = null;

        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        view2131298807.setOnClickListener(null);
        view2131298807 = null;

        super.unbind();
        MethodBeat.o(40050);
    }
}
