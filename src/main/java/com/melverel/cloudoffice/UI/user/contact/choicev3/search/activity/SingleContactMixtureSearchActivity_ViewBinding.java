package com.melverel.cloudoffice.UI.user.contact.choicev3.search.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2_ViewBinding;
import com.melverel.cloudoffice.View.YYWSearchView;

public class SingleContactMixtureSearchActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {
    private SingleContactMixtureSearchActivity target;

    @UiThread
    public SingleContactMixtureSearchActivity_ViewBinding(SingleContactMixtureSearchActivity target, View source) {
        super(target, source);
        MethodBeat.i(66797);
        this.target = target;

        // Throws if the layout has no search view of type YYWSearchView.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", YYWSearchView.class);
        MethodBeat.o(66797);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66798);
        SingleContactMixtureSearchActivity target = this.target;
        // A second unbind is an error rather than a no-op; each binding may be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66798);
            throw illegalStateException;
        }
        this.target = null;

        // This field is cleared before the parent unbinds, which is the reverse of the order used
        // when binding.
        target.mSearchView = null;

        super.unbind();
        MethodBeat.o(66798);
    }
}
