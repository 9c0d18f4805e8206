package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity_ViewBinding;
import com.melverel.cloudoffice.View.RelativeLayoutThatDetectsSoftKeyboard;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search view, the ok button and the keyboard layout into the activity, and routes ok
 * clicks to onOkBtnClick.
 */
public class DefaultContactSearchChoiceActivity_ViewBinding extends ContactBaseUiActivity_ViewBinding {
    private DefaultContactSearchChoiceActivity target;

    private View okButton;

    @UiThread
    public DefaultContactSearchChoiceActivity_ViewBinding(DefaultContactSearchChoiceActivity target, View source) {
        super(target, source);
        MethodBeat.i(63917);
        this.target = target;

        View view;
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", YYWSearchView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onOkBtnClick'");
        target.mOkView = view;
        // A separate reference is kept so unbind can detach the listener after the target's fields
        // are cleared.
        okButton = view;
        // The debouncing listener drops rapid repeat taps, so onOkBtnClick, which posts and
        // finishes, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(64036);
                target.onOkBtnClick();
                MethodBeat.o(64036);
            }
        });
        target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mKeyboardLayout'", RelativeLayoutThatDetectsSoftKeyboard.class);
        MethodBeat.o(63917);
    }

    @Override
    public void unbind() {
        MethodBeat.i(63918);
        DefaultContactSearchChoiceActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(63918);
            throw illegalStateException;
        }
        this.target = null;

        target.mSearchView = null;
        target.mOkView = null;
        target.mKeyboardLayout = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // class.
        okButton.setOnClickListener(null);
        okButton = null;

        super.unbind();
        MethodBeat.o(63918);
    }
}
