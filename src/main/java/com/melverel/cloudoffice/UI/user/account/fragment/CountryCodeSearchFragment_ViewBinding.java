package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the search list and the empty-text view of CountryCodeSearchFragment. Both are required
 * views.
 */
public class CountryCodeSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CountryCodeSearchFragment target;

    @UiThread
    public CountryCodeSearchFragment_ViewBinding(CountryCodeSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(68688);

        this.target = target;

        target.lvSearchList = Utils.findRequiredViewAsType(source, R.id.lvSearchList, "field 'lvSearchList'", ListView.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
        MethodBeat.o(68688);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68689);
        CountryCodeSearchFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68689);
            throw e;
        }
        this.target = null;
        target.lvSearchList = null;
        target.tvEmptyContent = null;
        super.unbind();
        MethodBeat.o(68689);
    }
}
