package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds list_view and empty onto the fragment. findRequiredViewAsType throws if either view is
 * missing or of another type.
 */
public class CitySearchFragment_ViewBinding
        extends BaseFragment_ViewBinding {

    private CitySearchFragment target;

    @UiThread
    public CitySearchFragment_ViewBinding(CitySearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(40059);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyTextView'", TextView.class);
        MethodBeat.o(40059);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40060);
        CitySearchFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40060);
            throw e;
        }
        
        // target is cleared first so a repeat call fails. Then the fields are cleared, then the
        // base bindings are released.
        this.target = null;
        target.mListView = null;
        target.mEmptyTextView = null;

        super.unbind();
        MethodBeat.o(40060);
    }
}
