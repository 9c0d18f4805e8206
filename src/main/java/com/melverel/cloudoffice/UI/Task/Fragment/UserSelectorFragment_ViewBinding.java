package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.QuickClearEditText;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the five views of UserSelectorFragment by id. Each lookup is required, so a layout missing
 * any of these ids fails at bind time.
 */
public class UserSelectorFragment_ViewBinding extends BaseFragment_ViewBinding {

    private UserSelectorFragment target;

    @UiThread
    public UserSelectorFragment_ViewBinding(UserSelectorFragment target, View source) {
        super(target, source);
        MethodBeat.i(82106);
        this.target = target;

        target.tvSearchLabel = Utils.findRequiredViewAsType(source, R.id.tv_search_label, "field 'tvSearchLabel'", TextView.class);
        target.edtSearchBox = Utils.findRequiredViewAsType(source, R.id.edt_search_box, "field 'edtSearchBox'", QuickClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", PinnedHeaderListView.class);
        target.mAddContactIv = Utils.findRequiredViewAsType(source, R.id.iv_add_contact, "field 'mAddContactIv'", ImageView.class);
        target.tv_user_empty = Utils.findRequiredViewAsType(source, R.id.user_empty, "field 'tv_user_empty'", TextView.class);

        MethodBeat.o(82106);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82107);
        UserSelectorFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82107);
            throw e;
        }
        this.target = null;

        target.tvSearchLabel = null;
        target.edtSearchBox = null;
        target.recyclerView = null;
        target.mAddContactIv = null;
        target.tv_user_empty = null;

        super.unbind();
        MethodBeat.o(82107);
    }
}
