package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment_ViewBinding;

public class DefaultContactSearchChoiceFragment_ViewBinding extends AbsContactListFragment_ViewBinding {
    private DefaultContactSearchChoiceFragment target;

    @UiThread
    public DefaultContactSearchChoiceFragment_ViewBinding(DefaultContactSearchChoiceFragment target, View source) {
        super(target, source);
        MethodBeat.i(64341);
        this.target = target;
        target.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        MethodBeat.o(64341);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64342);
        DefaultContactSearchChoiceFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64342);
            throw illegalStateException;
        }
        this.target = null;
        target.mSearchEmptyTv = null;
        super.unbind();
        MethodBeat.o(64342);
    }
}
