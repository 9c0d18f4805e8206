package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity_ViewBinding;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds and clears the search view and OK view for YYWContactSearchActivity, wrapping the base
 * activity's bindings.
 */
public class YYWContactSearchActivity_ViewBinding extends ContactBaseUiActivity_ViewBinding {
    private YYWContactSearchActivity target;

    @UiThread
    public YYWContactSearchActivity_ViewBinding(YYWContactSearchActivity target, View source) {
        super(target, source);
        MethodBeat.i(63940);
        this.target = target;

        // Required lookups throw if the layout lacks the id, naming the field in the message.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", YYWSearchView.class);
        target.mOkView = Utils.findRequiredView(source, R.id.ok, "field 'mOkView'");
        MethodBeat.o(63940);
    }

    @Override
    public void unbind() {
        MethodBeat.i(63941);
        YYWContactSearchActivity target = this.target;
        // A second unbind throws; MethodBeat.o is still called first so the trace stays balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(63941);
            throw illegalStateException;
        }
        this.target = null;

        // Fields are nulled before the base unbind so the activity stops holding the views.
        target.mSearchView = null;
        target.mOkView = null;

        super.unbind();
        MethodBeat.o(63941);
    }
}
