package com.melverel.cloudoffice.UI.user.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CountryCodeListToNotLetterAdapter$CountryCodeViewHolder_ViewBinding implements Unbinder {
    private CountryCodeListToNotLetterAdapter.CountryCodeViewHolder holder;

    /**
     * Fills the holder's views from source; a missing view or wrong type fails here instead of at
     * bind time.
     */
    @UiThread
    public CountryCodeListToNotLetterAdapter$CountryCodeViewHolder_ViewBinding(CountryCodeListToNotLetterAdapter.CountryCodeViewHolder target, View source) {
        MethodBeat.i(68466);
        this.holder = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        MethodBeat.o(68466);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(68467);
        CountryCodeListToNotLetterAdapter.CountryCodeViewHolder target = this.holder;
        // A second unbind call throws rather than silently passing, so each binding must be
        // unbound exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68467);
            throw illegalStateException;
        }
        // Dropping the holder and its views lets them be collected after the rows are discarded.
        this.holder = null;
        target.name = null;
        target.code = null;
        MethodBeat.o(68467);
    }
}
