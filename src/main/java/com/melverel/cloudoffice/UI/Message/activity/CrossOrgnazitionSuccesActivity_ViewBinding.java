package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.InvitingCodeView;

/**
 * Binds the invitation screen's views and click handlers to the activity, and releases them in
 * unbind.
 */
public class CrossOrgnazitionSuccesActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private CrossOrgnazitionSuccesActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View notifyView;
    private View enterButtonView;

    @UiThread
    public CrossOrgnazitionSuccesActivity_ViewBinding(CrossOrgnazitionSuccesActivity target, View source) {
        super(target, source);
        MethodBeat.i(56306);

        this.target = target;

        View view;
        // Missing ids throw during binding, which keeps the layout and field names in step.
        view = Utils.findRequiredView(source, R.id.inviting_notify, "field 'invitingNotify' and method 'notifyInvited'");
        target.invitingNotify = Utils.castView(view, R.id.inviting_notify, "field 'invitingNotify'", TextView.class);
        notifyView = view;
        // Debounced so a quick double tap opens the options dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55288);

                target.notifyInvited();

                MethodBeat.o(55288);
            }
        });
        view = Utils.findRequiredView(source, R.id.inviting_enter_btn, "field 'invitingEnterBtn' and method 'enterGroupTalk'");
        target.invitingEnterBtn = Utils.castView(view, R.id.inviting_enter_btn, "field 'invitingEnterBtn'", TextView.class);
        enterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(54086);

                target.enterGroupTalk();

                MethodBeat.o(54086);
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.inviting_code_view = Utils.findRequiredViewAsType(source, R.id.inviting_code_view, "field 'inviting_code_view'", InvitingCodeView.class);
        target.validate_Code_Info = Utils.findRequiredViewAsType(source, R.id.tv_input_validate_code_info, "field 'validate_Code_Info'", TextView.class);

        MethodBeat.o(56306);
    }

    @Override
    public void unbind() {
        MethodBeat.i(56307);

        CrossOrgnazitionSuccesActivity target = this.target;
        // Unbinding twice throws, so unbind must run once per binding.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56307);
            throw exception;
        }
        this.target = null;

        target.invitingNotify = null;
        target.invitingEnterBtn = null;
        target.loadingView = null;
        target.inviting_code_view = null;
        target.validate_Code_Info = null;

        // Removing the listeners drops their captured target, so the views cannot keep the
        // destroyed activity alive.
        notifyView.setOnClickListener(null);
        notifyView = null;
        enterButtonView.setOnClickListener(null);
        enterButtonView = null;

        super.unbind();

        MethodBeat.o(56307);
    }
}
