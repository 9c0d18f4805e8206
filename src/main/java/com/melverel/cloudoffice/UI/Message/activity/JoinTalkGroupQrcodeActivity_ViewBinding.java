package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds icon and name and sends join_btn clicks to onJoinClick; the button is held so its listener
 * can be removed in unbind.
 */
public class JoinTalkGroupQrcodeActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private JoinTalkGroupQrcodeActivity activity;
    private View joinButton;

    @UiThread
    public JoinTalkGroupQrcodeActivity_ViewBinding(JoinTalkGroupQrcodeActivity target, View source) {
        super(target, source);
        MethodBeat.i(56258);
        this.activity = target;
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The description names the method being bound, so a missing join_btn throws an error that
        // points at onJoinClick.
        View view = Utils.findRequiredView(source, R.id.join_btn, "method 'onJoinClick'");
        this.joinButton = view;
        // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from sending
        // two invite requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(56352);
                target.onJoinClick();
                MethodBeat.o(56352);
            }
        });
        MethodBeat.o(56258);
    }

    @Override
    public void unbind() {
        MethodBeat.i(56259);
        JoinTalkGroupQrcodeActivity target = this.activity;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56259);
            throw illegalStateException;
        }
        this.activity = null;
        target.icon = null;
        target.name = null;
        // The listener is removed before the view reference is dropped, so a later tap cannot
        // reach the unbound activity.
        this.joinButton.setOnClickListener(null);
        this.joinButton = null;
        // Our own fields are cleared first and the base class is unbound last.
        super.unbind();
        MethodBeat.o(56259);
    }
}
