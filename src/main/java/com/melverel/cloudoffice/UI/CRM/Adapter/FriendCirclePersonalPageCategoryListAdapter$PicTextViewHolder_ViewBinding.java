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

/**
 * Binds the picture row's five views, using ids without the "_m" suffix, so it only matches the
 * type 0 layout.
 */
public class FriendCirclePersonalPageCategoryListAdapter$PicTextViewHolder_ViewBinding implements Unbinder {
    private FriendCirclePersonalPageCategoryListAdapter.PicTextViewHolder target;

    @UiThread
    public FriendCirclePersonalPageCategoryListAdapter$PicTextViewHolder_ViewBinding(FriendCirclePersonalPageCategoryListAdapter.PicTextViewHolder target, View source) {
        MethodBeat.i(51907);
        this.target = target;
        // Required lookups throw when the layout lacks an id or holds a different view class, e.g.
        // if the switcher is not a ViewSwitcher.
        target.mBaseImageView = Utils.findRequiredViewAsType(source, R.id.friend_circle_page_pic, "field 'mBaseImageView'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.friend_circle_page_layout, "field 'layout'", MultiPlePicLinearLayout.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
        target.picCount = Utils.findRequiredViewAsType(source, R.id.pic_count, "field 'picCount'", TextView.class);
        target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mViewSwitcher'", ViewSwitcher.class);
        MethodBeat.o(51907);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(51908);
        FriendCirclePersonalPageCategoryListAdapter.PicTextViewHolder target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) {
            MethodBeat.o(51908);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBaseImageView = null;
        target.layout = null;
        target.textContent = null;
        target.picCount = null;
        target.mViewSwitcher = null;
        MethodBeat.o(51908);
    }
}
