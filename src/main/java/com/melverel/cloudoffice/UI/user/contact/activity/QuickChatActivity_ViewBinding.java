package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Butter Knife binding: fills searchView and iv_close and sends taps on the close icon to
 * onExitClick.
 */
public class QuickChatActivity_ViewBinding implements Unbinder {
    private QuickChatActivity activity;
    private View clickView;

    @UiThread
    public QuickChatActivity_ViewBinding(QuickChatActivity activity, View source) {
        MethodBeat.i(62569);
        this.activity = activity;
        activity.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onExitClick'");
        activity.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        clickView = view;
        // The debouncing listener drops a rapid second tap, so finish is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                MethodBeat.i(62800);
                activity.onExitClick();
                MethodBeat.o(62800);
            }
        });
        MethodBeat.o(62569);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(62570);
        QuickChatActivity activityView = activity;
        // A second unbind call fails loudly instead of quietly clearing the fields again.
        if (activityView == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62570);
            throw e;
        }
        activity = null;
        activityView.searchView = null;
        activityView.iv_close = null;
        // The click listener is removed so the view no longer holds a reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
        MethodBeat.o(62570);
    }
}
