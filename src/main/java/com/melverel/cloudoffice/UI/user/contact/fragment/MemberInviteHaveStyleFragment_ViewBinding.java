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
 * Binds the style fragment's views from the inflated layout. Each lookup throws if its view id is
 * missing, so the layout must contain all six ids.
 */
public class MemberInviteHaveStyleFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MemberInviteHaveStyleFragment target;

    @UiThread
    public MemberInviteHaveStyleFragment_ViewBinding(MemberInviteHaveStyleFragment target, View view) {
        super(target, view);
        MethodBeat.i(65658);
        this.target = target;

        // Assigns package-visible fields on the fragment directly, so these fields must stay
        // non-private.
        target.recyclerViewType = Utils.findRequiredViewAsType(view, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
        target.layoutType = Utils.findRequiredViewAsType(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
        target.recyclerViewStyle = Utils.findRequiredViewAsType(view, R.id.recycler_view_style, "field 'recyclerViewStyle'", RecyclerView.class);
        target.layoutStyle = Utils.findRequiredViewAsType(view, R.id.layout_style, "field 'layoutStyle'", LinearLayout.class);
        target.tvReset = Utils.findRequiredViewAsType(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        MethodBeat.o(65658);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65659);
        MemberInviteHaveStyleFragment target = this.target;
        // A second unbind is treated as an error instead of being ignored.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65659);
            throw ise;
        }
        // The target reference is cleared before the views, so any later unbind call takes the
        // exception path above.
        this.target = null;

        target.recyclerViewType = null;
        target.layoutType = null;
        target.recyclerViewStyle = null;
        target.layoutStyle = null;
        target.tvReset = null;
        target.tvOk = null;

        // The parent's bindings are released only after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(65659);
    }
}
