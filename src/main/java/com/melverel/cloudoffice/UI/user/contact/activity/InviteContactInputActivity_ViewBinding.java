package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

/**
 * Binds the views for InviteContactInputActivity and routes clicks on next_btn to onNext.
 */
public class InviteContactInputActivity_ViewBinding extends ContactBaseUiActivity_ViewBinding {
    private InviteContactInputActivity target;

    private View nextBtnView;

    @UiThread
    public InviteContactInputActivity_ViewBinding(final InviteContactInputActivity target, View source) {
        super(target, source);
        MethodBeat.i(62846);

        this.target = target;

        View view;
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_input, "field 'mMobileEt'", MultiInputSizeEditText.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameEt'", MultiInputSizeEditText.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onNext'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", MaterialRippleThemeButton.class);
        // The button view is kept so that unbind can detach its click listener.
        nextBtnView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap launches
        // onNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(62925);
                target.onNext();
                MethodBeat.o(62925);
            }
        });
        target.mOpenContacts = Utils.findRequiredViewAsType(source, R.id.btnOpenContacts, "field 'mOpenContacts'", ImageButton.class);
        MethodBeat.o(62846);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62847);
        InviteContactInputActivity target = this.target;
        // Calling unbind a second time is an error rather than a silent no-op.
        if (target == null) {
            MethodBeat.o(62847);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMobileEt = null;
        target.mNameEt = null;
        target.mNextBtn = null;
        target.mOpenContacts = null;

        // The listener is removed before the reference is dropped, so a late click cannot reach
        // the cleared target.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        super.unbind();
        MethodBeat.o(62847);
    }
}
