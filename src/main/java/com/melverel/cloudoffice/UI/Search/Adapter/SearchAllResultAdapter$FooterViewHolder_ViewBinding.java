package com.melverel.cloudoffice.UI.Search.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the footer's text view and routes clicks on ll_more to onShowMoreClick.
 */
public class SearchAllResultAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private SearchAllResultAdapter.FooterViewHolder target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View moreView;

    @UiThread
    public SearchAllResultAdapter$FooterViewHolder_ViewBinding(final SearchAllResultAdapter.FooterViewHolder target, View source) {
        MethodBeat.i(70503);
        this.target = target;

        target.tv_footer_text = Utils.findRequiredViewAsType(source, R.id.tv_footer_text, "field 'tv_footer_text'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onShowMoreClick'");
        moreView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(70520);
                target.onShowMoreClick();
                MethodBeat.o(70520);
            }
        });
        MethodBeat.o(70503);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70504);
        SearchAllResultAdapter.FooterViewHolder target = this.target;
        if (target == null) {
            MethodBeat.o(70504);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.tv_footer_text = null;
        // Detaching the listener stops the view from holding the holder after unbind.
        moreView.setOnClickListener(null);
        moreView = null;

        MethodBeat.o(70504);
    }
}
