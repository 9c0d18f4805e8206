package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.InvitingCodeView;

/**
 * Binds the activity's views and click handlers, and clears them again in unbind.
 */
public class CrossGroupFaceToFaceInviteActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private CrossGroupFaceToFaceInviteActivity target;
    private View helpButtonView;
    private View helpLayoutView;
    private View inviteEnterView;

    @UiThread
    public CrossGroupFaceToFaceInviteActivity_ViewBinding(CrossGroupFaceToFaceInviteActivity target, View source) {
        super(target, source);
        MethodBeat.i(55931);
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails as soon as binding
        // runs, naming the field in the message.
        target.inviting_code_view = Utils.findRequiredViewAsType(source, R.id.inviting_code_view, "field 'inviting_code_view'",
                InvitingCodeView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'",
                RelativeLayout.class);
        target.recycler_had_invited = Utils.findRequiredViewAsType(source, R.id.recycler_had_invited, "field 'recycler_had_invited'",
                RecyclerView.class);
        View viewHelpButton = Utils.findRequiredView(source, R.id.iv_cross_invite_help, "field 'iv_cross_invite_help' and method 'onInviteHelpBtnClick'");
        target.iv_cross_invite_help = Utils.castView(viewHelpButton, R.id.iv_cross_invite_help, "field 'iv_cross_invite_help'",
                ImageButton.class);

        // The views are kept so unbind can remove their listeners.
        helpButtonView = viewHelpButton;
        // The debouncing listener drops rapid repeat clicks, so the handlers are not run twice
        // from a double tap.
        helpButtonView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(54968);
                target.onInviteHelpBtnClick();
                MethodBeat.o(54968);
            }
        });

        View viewHelpLayout = Utils.findRequiredView(source, R.id.fl_invite_help, "field 'fl_invite_help' and method 'onInviteHelpLayoutClick'");
        target.fl_invite_help = viewHelpLayout;
        helpLayoutView = viewHelpLayout;

        helpLayoutView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55458);
                target.onInviteHelpLayoutClick();
                MethodBeat.o(55458);
            }
        });

        // The enter button has no field in the activity, only a click handler.
        inviteEnterView = Utils.findRequiredView(source, R.id.inviting_enter_btn, "method 'onInviteButtonClick'");

        inviteEnterView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55165);
                target.onInviteButtonClick();
                MethodBeat.o(55165);
            }
        });
        MethodBeat.o(55931);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55932);
        CrossGroupFaceToFaceInviteActivity target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55932);
            throw e;
        } else {
            this.target = null;
            target.inviting_code_view = null;
            target.loadingView = null;
            target.recycler_had_invited = null;
            target.iv_cross_invite_help = null;
            target.fl_invite_help = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // the activity.
            this.helpButtonView.setOnClickListener(null);
            this.helpButtonView = null;
            this.helpLayoutView.setOnClickListener(null);
            this.helpLayoutView = null;
            this.inviteEnterView.setOnClickListener(null);
            this.inviteEnterView = null;
            super.unbind();
            MethodBeat.o(55932);
        }
    }
}
