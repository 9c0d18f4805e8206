/*
 * ButterKnife view binding for MainSearchNormalStateFragment. The constructor looks up the history
 * ListView and the label TextView in the inflated view and writes them into the fragment's fields.
 * unbind clears those fields. Bindings declared on the base class are handled by
 * BaseFragment_ViewBinding through the super calls.
 */
package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class MainSearchNormalStateFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MainSearchNormalStateFragment target;

    @UiThread
    public MainSearchNormalStateFragment_ViewBinding(MainSearchNormalStateFragment target, View source) {
        super(target, source);
        MethodBeat.i(70588);
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the quoted field name goes into that message.
        target.history_listview = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'history_listview'", ListView.class);
        target.mHistoryLabel = Utils.findRequiredViewAsType(source, R.id.tv_history_label, "field 'mHistoryLabel'", TextView.class);
        MethodBeat.o(70588);
    }

    @Override
    public void unbind() {
        MethodBeat.i(70589);
        // Clearing target first makes a second unbind throw "Bindings already cleared."
        // MethodBeat.o runs before the throw so it stays paired with MethodBeat.i.
        MainSearchNormalStateFragment target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(70589);
            throw localIllegalStateException;
        } else {
            this.target = null;

            target.history_listview = null;
            target.mHistoryLabel = null;

            super.unbind();
            MethodBeat.o(70589);
            return;
        }
    }
}
