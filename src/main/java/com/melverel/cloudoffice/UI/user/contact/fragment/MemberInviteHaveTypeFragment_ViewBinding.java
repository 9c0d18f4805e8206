package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the type fragment's seven views. Each required lookup throws if its id is missing from the
 * layout.
 */
public class MemberInviteHaveTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MemberInviteHaveTypeFragment target;

    @UiThread
    public MemberInviteHaveTypeFragment_ViewBinding(MemberInviteHaveTypeFragment target, View view) {
        super(target, view);
        MethodBeat.i(64952);
        this.target = target;

        // Writes straight into the fragment's package-visible fields. Renaming or hiding them
        // breaks this binding.
        target.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.recycler_view_type = Utils.findRequiredViewAsType(view, R.id.recycler_view_type, "field 'recycler_view_type'", RecyclerView.class);
        target.layout_style = Utils.findRequiredViewAsType(view, R.id.layout_style, "field 'layout_style'", LinearLayout.class);
        target.recycler_view_style = Utils.findRequiredViewAsType(view, R.id.recycler_view_style, "field 'recycler_view_style'", RecyclerView.class);
        target.tv_reset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.linAll = Utils.findRequiredViewAsType(view, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        MethodBeat.o(64952);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64953);
        MemberInviteHaveTypeFragment target = this.target;
        // Unbinding twice throws instead of silently passing.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64953);
            throw ise;
        }
        // The target is dropped first so a repeat call fails fast. The views are then released,
        // and the parent unbinds last.
        this.target = null;

        target.tv_type = null;
        target.recycler_view_type = null;
        target.layout_style = null;
        target.recycler_view_style = null;
        target.tv_reset = null;
        target.tv_ok = null;
        target.linAll = null;

        super.unbind();
        MethodBeat.o(64953);
    }
}
