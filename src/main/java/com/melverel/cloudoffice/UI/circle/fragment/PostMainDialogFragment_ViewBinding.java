package com.melverel.cloudoffice.UI.circle.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires the views and the grid's touch handler into the fragment. unbind reverses this once.
 */
public class PostMainDialogFragment_ViewBinding implements Unbinder {
    private PostMainDialogFragment target;

    /**
     * Kept so that unbind can detach the touch listener from the same view it was set on.
     */
    private View viewPostGridview;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public PostMainDialogFragment_ViewBinding(PostMainDialogFragment target, View source) {
        MethodBeat.i(87426);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks post_gridview. The description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.post_gridview, "field 'postGridview' and method 'onGvTouch'");
        target.postGridview = Utils.castView(view, R.id.post_gridview, "field 'postGridview'", GridView.class);
        viewPostGridview = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(87429);
                // Forwards every touch event. The return value from onGvTouch decides whether the
                // grid consumes the event.
                boolean onGvTouch = target.onGvTouch(v, event);
                MethodBeat.o(87429);
                return onGvTouch;
            }
        });
        target.postmainDelete = Utils.findRequiredViewAsType(source, R.id.postmain_delete, "field 'postmainDelete'", ImageView.class);
        target.relatAll = Utils.findRequiredViewAsType(source, R.id.relat_all, "field 'relatAll'", RelativeLayout.class);
        MethodBeat.o(87426);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(87427);
        PostMainDialogFragment target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87427);
            throw illegalStateException;
        }
        this.target = null;

        target.postGridview = null;
        target.postmainDelete = null;
        target.relatAll = null;

        // Detaching the listener drops the anonymous class's reference to the fragment held by the
        // view.
        viewPostGridview.setOnTouchListener(null);
        viewPostGridview = null;
        MethodBeat.o(87427);
    }
}
