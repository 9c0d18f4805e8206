package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the category container; unbinding clears it.
 */
public class SlideCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SlideCategoryFragment target;

    @UiThread
    public SlideCategoryFragment_ViewBinding(SlideCategoryFragment target, View source) {
        super(target, source);
        MethodBeat.i(87451);
        this.target = target;
        // Throws if the container id is missing or is not a FrameLayout.
        target.mCategoryContent = Utils.findRequiredViewAsType(source, R.id.fragment_category_content, "field 'mCategoryContent'", FrameLayout.class);
        MethodBeat.o(87451);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87452);
        SlideCategoryFragment target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87452);
            throw illegalStateException;
        }
        this.target = null;
        target.mCategoryContent = null;
        super.unbind();
        MethodBeat.o(87452);
    }
}
