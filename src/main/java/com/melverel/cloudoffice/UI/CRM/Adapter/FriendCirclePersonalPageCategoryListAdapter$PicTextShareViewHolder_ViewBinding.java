package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.MultiPlePicLinearLayout;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;

/**
 * Binds the picture-plus-link row's six views; each id carries the "_m" suffix, so this holder
 * needs the type 4 layout, not the plain picture one.
 */
public class FriendCirclePersonalPageCategoryListAdapter$PicTextShareViewHolder_ViewBinding implements Unbinder {
    private FriendCirclePersonalPageCategoryListAdapter.PicTextShareViewHolder target;

    @UiThread
    public FriendCirclePersonalPageCategoryListAdapter$PicTextShareViewHolder_ViewBinding(FriendCirclePersonalPageCategoryListAdapter.PicTextShareViewHolder target, View source) {
        MethodBeat.i(52066);
        this.target = target;
        // Every lookup is required: a missing id or wrong view class in the layout throws at
        // holder creation rather than at bind time.
        target.mBaseImageView = Utils.findRequiredViewAsType(source, R.id.friend_circle_page_pic_m, "field 'mBaseImageView'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.friend_circle_page_layout_m, "field 'layout'", MultiPlePicLinearLayout.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content_m, "field 'textContent'", TextView.class);
        target.picCount = Utils.findRequiredViewAsType(source, R.id.pic_count_m, "field 'picCount'", TextView.class);
        target.mShareLinkLayout = Utils.findRequiredViewAsType(source, R.id.sl_share_link_m, "field 'mShareLinkLayout'", ShareLinkLayout.class);
        target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.sw_m, "field 'mViewSwitcher'", ViewSwitcher.class);
        MethodBeat.o(52066);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52067);
        FriendCirclePersonalPageCategoryListAdapter.PicTextShareViewHolder target = this.target;
        // Unbind is allowed once; target is cleared before the fields so a repeat call throws
        // instead of touching released views.
        if (target == null) {
            MethodBeat.o(52067);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBaseImageView = null;
        target.layout = null;
        target.textContent = null;
        target.picCount = null;
        target.mShareLinkLayout = null;
        target.mViewSwitcher = null;
        MethodBeat.o(52067);
    }
}
