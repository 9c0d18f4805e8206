package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * Binds both views optionally, so a layout without them leaves the fields null instead of
 * throwing.
 */
public class ABSTagStringFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ABSTagStringFragment target;

    @UiThread
    public ABSTagStringFragment_ViewBinding(ABSTagStringFragment target, View source) {
        super(target, source);
        MethodBeat.i(82383);

        this.target = target;

        target.tagView = Utils.findOptionalViewAsType(source, R.id.tag, "field 'tagView'", TagGroup.class);
        target.root_layout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'root_layout'", ViewGroup.class);

        MethodBeat.o(82383);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82384);

        ABSTagStringFragment target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82384);
            throw e;
        }
        // The target is cleared before the fields are nulled, so a repeated call hits the check
        // above.
        this.target = null;

        target.tagView = null;
        target.root_layout = null;

        super.unbind();
        MethodBeat.o(82384);
    }
}
