package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.VetricalViewpage;

/**
 * Binds the views of DiaryMonthlListFragment and the return click, and clears them again on
 * unbind.
 */
public class DiaryMonthlListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiaryMonthlListFragment target;

    private View returnView;

    @UiThread
    public DiaryMonthlListFragment_ViewBinding(DiaryMonthlListFragment target, View source) {
        super(target, source);
        // Every MethodBeat.i is paired with MethodBeat.o on each exit path, including the throw.
        MethodBeat.i(88445);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.return_text, "field 'return_text' and method 'clickReturn'");
        target.return_text = Utils.castView(view, R.id.return_text, "field 'return_text'", TextView.class);
        // The view is kept so that unbind can detach the listener.
        returnView = view;
        // The debouncing listener ignores rapid repeat taps on return.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(88604);
                target.clickReturn();
                MethodBeat.o(88604);
            }
        });
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.lockIv = Utils.findRequiredViewAsType(source, R.id.lock_iv, "field 'lockIv'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", VetricalViewpage.class);
        MethodBeat.o(88445);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88446);
        DiaryMonthlListFragment target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88446);
            throw e;
        }
        this.target = null;

        target.return_text = null;
        target.headText = null;
        target.lockIv = null;
        target.countTv = null;
        target.view_page = null;

        // Detaching the listener drops its reference to the fragment.
        returnView.setOnClickListener(null);
        returnView = null;

        super.unbind();
        MethodBeat.o(88446);
    }
}
