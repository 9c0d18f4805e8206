package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;

/**
 * Binds the share-link row's text and link views; the link view id lacks the "_m" suffix, so this
 * matches only the type 3 layout.
 */
public class FriendCirclePersonalPageCategoryListAdapter$shareLinkType_ViewBinding implements Unbinder {
    private FriendCirclePersonalPageCategoryListAdapter.shareLinkType target;

    @UiThread
    public FriendCirclePersonalPageCategoryListAdapter$shareLinkType_ViewBinding(FriendCirclePersonalPageCategoryListAdapter.shareLinkType target, View source) {
        MethodBeat.i(51945);
        this.target = target;
        // Both lookups are required and typed, so the layout must hold a TextView and a
        // ShareLinkLayout with these ids or creation throws.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.shareLinkLayout = Utils.findRequiredViewAsType(source, R.id.sl_share_link, "field 'shareLinkLayout'", ShareLinkLayout.class);
        MethodBeat.o(51945);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(51946);
        FriendCirclePersonalPageCategoryListAdapter.shareLinkType target = this.target;
        // A repeat unbind throws because target was already nulled by the first call.
        if (target == null) {
            MethodBeat.o(51946);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_content = null;
        target.shareLinkLayout = null;
        MethodBeat.o(51946);
    }
}
