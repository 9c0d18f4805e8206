package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;

/**
 * Binds the list, the no-network layout and the empty view of ProfessionalDegreeFragment, and
 * clears them on unbind.
 */
public class ProfessionalDegreeFragment_ViewBinding extends BaseFragment_ViewBinding{

    private ProfessionalDegreeFragment target;

    @UiThread
    public ProfessionalDegreeFragment_ViewBinding(ProfessionalDegreeFragment target, View view) {
        super(target, view);
        MethodBeat.i(40697);
        this.target = target;

        // All three views are required; a missing or wrongly typed view fails here at bind time.
        target.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.noNetwork = Utils.findRequiredViewAsType(view, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(40697);
    }

    /**
     * Throws if called twice; the target is dropped first so the check works.
     */
    @Override
    public void unbind() {
        MethodBeat.i(40698);
        ProfessionalDegreeFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40698);
            throw illegalStateException;
        }
        this.target = null;

        target.listView = null;
        target.noNetwork = null;
        // The fields are nulled before the base unbind, which clears the bindings it made itself.
        target.empty_view = null;

        super.unbind();
        MethodBeat.o(40698);
    }
}
