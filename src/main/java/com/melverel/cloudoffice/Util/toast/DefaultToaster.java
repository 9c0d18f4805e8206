package com.melverel.cloudoffice.Util.toast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Toaster backed by a platform Toast that wraps the supplied view in a FrameLayout sized by the
 * stored width and height.
 */
public class DefaultToaster implements Toaster {
    Toast toast;

    private View view;
    private int layoutWidth;
    private int layoutHeight;

    public DefaultToaster(Context context) {
        MethodBeat.i(89476);
        // 未設定の値（show()ではWRAP_CONTENTとして扱われます）
        this.layoutWidth = -3;
        this.layoutHeight = -3;
        toast = new Toast(context);
        MethodBeat.o(89476);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setDuration(int duration) {
        MethodBeat.i(89477);
        toast.setDuration(duration);
        MethodBeat.o(89477);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        MethodBeat.i(89478);
        toast.setGravity(gravity, xOffset, yOffset);
        MethodBeat.o(89478);
    }

    @Override
    public void setHeight(int height) {
        layoutHeight = height;
    }

    @Override
    public void show() {
        MethodBeat.i(89479);
        if (view != null) {
            ViewParent parent = view.getParent();
            // A view can only have one parent, so it is detached before being wrapped again; this
            // lets the same view be shown twice without addView throwing.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            // Wrapping in a fresh FrameLayout lets the stored width and height apply as layout
            // params to the supplied view.
            FrameLayout layout = new FrameLayout(view.getContext());
            // Width is never changed from its initial -3, so it always resolves to WRAP_CONTENT
            // here; only non-negative sizes, WRAP_CONTENT (-2) and MATCH_PARENT (-1) pass through
            // unchanged.
            int width = layoutWidth >= 0 ? layoutWidth : (layoutWidth != ViewGroup.LayoutParams.WRAP_CONTENT && layoutWidth != ViewGroup.LayoutParams.MATCH_PARENT) ? ViewGroup.LayoutParams.WRAP_CONTENT : layoutWidth;
            int height =
            layoutHeight >= 0 ? layoutHeight : (layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT || layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) ? layoutHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            layout.addView(view, params);
            toast.setView(layout);
        }
        // With no view set, the Toast is shown with whatever view it already has.
        toast.show();
        MethodBeat.o(89479);
    }

    @Override
    public void cancel() {
        MethodBeat.i(89480);
        toast.cancel();
        MethodBeat.o(89480);
    }
}
