package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the guide dialog views and routes clicks on the cancel view to target.cancel().
 */
public class RecruitGuideFragment_ViewBinding implements Unbinder {
    private RecruitGuideFragment target;

    private View cancelView;

    @UiThread
    public RecruitGuideFragment_ViewBinding(final RecruitGuideFragment target, View source) {
        MethodBeat.i(40493);
        this.target = target;

        target.group = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'group'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", RoundedButton.class);
        // One view lookup serves both the cancel field and its click handler.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        cancelView = view;
        // The debouncing listener drops fast repeated taps so cancel() is not called twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(39713);
                target.cancel();
                MethodBeat.o(39713);
            }
        });
        target.guidePages = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'guidePages'", ViewPager.class);
        MethodBeat.o(40493);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(40494);
        RecruitGuideFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40494);
            throw illegalStateException;
        }
        this.target = null;

        target.group = null;
        target.title = null;
        target.switchButton = null;
        target.cancel = null;
        target.guidePages = null;

        // The listener is removed so the view stops holding this binding and, through it, the
        // fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
        MethodBeat.o(40494);
    }
}
