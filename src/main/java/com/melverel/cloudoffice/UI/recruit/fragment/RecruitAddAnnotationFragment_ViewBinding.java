package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;

/**
 * Binds the editor and the at-sign button. unbind may run only once.
 */
public class RecruitAddAnnotationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitAddAnnotationFragment target;
    private View view2131300057;

    @UiThread
    public RecruitAddAnnotationFragment_ViewBinding(RecruitAddAnnotationFragment target, View source) {
        super(target, source);
        MethodBeat.i(40082);
        this.target = target;

        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", DynamicEditText.class);
        // Kept so unbind can remove the listener, which holds the fragment.
        view2131300057 = Utils.findRequiredView(source, R.id.select_at, "method 'onAtClick'");
        // Debounced so a quick double tap opens the picker only once.
        view2131300057.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(40131);
                target.onAtClick();
                MethodBeat.o(40131);
            }
        });
        MethodBeat.o(40082);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40083);
        RecruitAddAnnotationFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            MethodBeat.o(40083);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editText = null;

        view2131300057.setOnClickListener(null);
        view2131300057 = null;

        super.unbind();
        MethodBeat.o(40083);
    }
}
