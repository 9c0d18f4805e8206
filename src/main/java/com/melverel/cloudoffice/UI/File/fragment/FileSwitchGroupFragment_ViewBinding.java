package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the required list view, and the lookup throws if it is missing. Unbinding twice throws;
 * the field is cleared so the fragment keeps no view.
 */
public class FileSwitchGroupFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private FileSwitchGroupFragment target;

    @UiThread
    public FileSwitchGroupFragment_ViewBinding(FileSwitchGroupFragment target, View source) {
        super(target, source);
        MethodBeat.i(49297);

        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        MethodBeat.o(49297);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49298);
        FileSwitchGroupFragment target = this.target;
        if (target == null) {
            MethodBeat.o(49298);
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.listView = null;

        super.unbind();
        MethodBeat.o(49298);
    }
}
