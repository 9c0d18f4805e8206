package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class AccountSafeOptionSwitchActivity_ViewBinding extends AccountBaseActivity_ViewBinding
{
    private AccountSafeOptionSwitchActivity target;

    @UiThread
    public AccountSafeOptionSwitchActivity_ViewBinding(AccountSafeOptionSwitchActivity target, View source)
    {
        super(target, source);
        MethodBeat.i(67940);

        this.target = target;

        // Both views are required. A layout without these ids fails here at bind time instead of
        // later.
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.safe_list, "field 'mListView'",
                RecyclerView.class);

        MethodBeat.o(67940);
    }

    @Override
    public void unbind()
    {
        MethodBeat.i(67941);
        AccountSafeOptionSwitchActivity target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null)
        {
            IllegalStateException localIllegalStateException = new IllegalStateException(
                "Bindings already cleared.");
            MethodBeat.o(67941);
            throw localIllegalStateException;
        }
        // The target reference is dropped before the fields are nulled. The base class unbind runs
        // last.
        this.target = null;

        target.mTopLayout = null;
        target.mListView = null;

        super.unbind();
        MethodBeat.o(67941);
    }
}
