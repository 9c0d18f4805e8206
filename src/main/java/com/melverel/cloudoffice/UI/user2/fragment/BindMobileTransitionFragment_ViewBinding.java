package com.melverel.cloudoffice.UI.user2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.ClickableTextView;

/**
 * Binds the button, top layout and tips views to the fragment. The button's clicks go to
 * onBindMobile through a debouncing listener so quick repeated taps are dropped.
 */
public class BindMobileTransitionFragment_ViewBinding extends BaseFragment_ViewBinding {

    private BindMobileTransitionFragment target;

    private View bindMobileView;

    @UiThread
    public BindMobileTransitionFragment_ViewBinding(BindMobileTransitionFragment target, View source) {
        super(target, source);
        MethodBeat.i(41818);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method for the error message.
        view = Utils.findRequiredView(source, R.id.bind_mobile, "field 'mBindMobileBtn' and method 'onBindMobile'");
        target.mBindMobileBtn = view;
        // Kept so unbind can detach the click listener after the target reference is cleared.
        bindMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41755);

                target.onBindMobile();
                MethodBeat.o(41755);
            }
        });
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", ClickableTextView.class);

        MethodBeat.o(41818);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41819);
        BindMobileTransitionFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // Closes the trace section before throwing so the trace i/o pair stays matched.
            MethodBeat.o(41819);
            throw exception;
        }
        this.target = null;

        target.mBindMobileBtn = null;
        target.mTopLayout = null;
        target.tvTips = null;

        bindMobileView.setOnClickListener(null);
        bindMobileView = null;

        super.unbind();
        MethodBeat.o(41819);
    }
}
