package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the three group header views to the fields bound by ContactBaseFragmentV2_ViewBinding.
 */
public class GroupNoAuthorityBaseFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private GroupNoAuthorityBaseFragment target;

    @UiThread
    public GroupNoAuthorityBaseFragment_ViewBinding(GroupNoAuthorityBaseFragment target, View source) {
        // The parent binds first, so its fields are set before this class's fields.
        super(target, source);
        MethodBeat.i(65076);
        this.target = target;
        target.mGroupAvatarIv = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'mGroupAvatarIv'", ImageView.class);
        target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupNameTv'", TextView.class);
        target.mGroupIdTv = Utils.findRequiredViewAsType(source, R.id.group_id, "field 'mGroupIdTv'", TextView.class);
        MethodBeat.o(65076);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65077);
        GroupNoAuthorityBaseFragment target = this.target;
        // A second unbind throws. The exit mark is recorded first so the trace marks stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65077);
            throw illegalStateException;
        }
        this.target = null;
        target.mGroupAvatarIv = null;
        target.mGroupNameTv = null;
        target.mGroupIdTv = null;
        // The parent's fields are released last, after this class clears its own.
        super.unbind();
        MethodBeat.o(65077);
    }
}
