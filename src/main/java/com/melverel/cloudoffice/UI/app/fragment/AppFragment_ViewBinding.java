package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the views and click handlers of AppFragment onto its fields, and clears them again in
 * unbind.
 */
public class AppFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AppFragment target;

    private View errorTextView;

    private View backButtonView;

    @UiThread
    public AppFragment_ViewBinding(final AppFragment target, View source) {
        super(target, source);
        // Every MethodBeat.i here is paired with a MethodBeat.o of the same number on each exit
        // path, including the throw in unbind.
        MethodBeat.i(46261);

        this.target = target;

        View view;
        target.appListView = Utils.findRequiredViewAsType(source, R.id.app_listview, "field 'appListView'", ListView.class);
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.app_fragment_header_bg = Utils.findRequiredView(source, R.id.app_fragment_header_bg, "field 'app_fragment_header_bg'");
        target.tv_back_office_manager = Utils.findRequiredViewAsType(source, R.id.tv_back_office_manager, "field 'tv_back_office_manager'", TextView.class);
        target.ll_switch_group= Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.title= Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.loadingLayout= Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        // This view is both stored in target.errorText and given a click handler, so it is kept in
        // errorTextView to detach the listener later.
        view = Utils.findRequiredView(source, R.id.error_text, "field 'errorText' and method 'onErrorTextClick'");
        target.errorText = view;
        errorTextView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onErrorTextClick runs once per
        // burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(46021);
                target.onErrorTextClick();
                MethodBeat.o(46021);
            }
        });
        // The back button has no field on the target; backButtonView is the only reference used to
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'gotoBack'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45972);
                target.gotoBack();
                MethodBeat.o(45972);
            }
        });
        MethodBeat.o(46261);
    }

    @Override
    public void unbind() {
        MethodBeat.i(46262);

        AppFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called at most
        // once per binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(46262);
            throw illegalStateException;
        }
        this.target = null;

        target.appListView = null;
        target.groupAvartar = null;
        target.groupName = null;
        target.app_fragment_header_bg = null;
        target.tv_back_office_manager = null;
        target.ll_switch_group = null;
        target.title = null;
        target.loadingLayout = null;
        target.errorText = null;

        // Listeners are removed after the fields are nulled because the listeners live on the
        // views kept in this class, not on the target.
        errorTextView.setOnClickListener(null);
        errorTextView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        // The base class unbinds last, after this class has released its own views.
        super.unbind();
        MethodBeat.o(46262);
    }
}
