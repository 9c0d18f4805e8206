package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the three group header views on top of the views bound by the parent list binding.
 */
public class NewsMyListFragment_ViewBinding extends NewsListFragment_ViewBinding {
    private NewsMyListFragment target;

    @UiThread
    public NewsMyListFragment_ViewBinding(NewsMyListFragment target, View source) {
        super(target, source);
        MethodBeat.i(72565);
        this.target = target;

        // Every view here is required, so a layout without any of these ids fails binding at once
        // instead of leaving a null field.
        target.switchGroup = Utils.findRequiredView(source, R.id.top_group_switch, "field 'switchGroup'");
        target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvatar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        MethodBeat.o(72565);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72566);
        NewsMyListFragment target = this.target;
        // Calling unbind twice throws; the target is cleared before its fields so a second call is
        // caught.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72566);
            throw illegalStateException;
        }
        this.target = null;

        target.switchGroup = null;
        target.groupAvatar = null;
        target.groupName = null;

        // The parent is unbound last, after this class's own fields are released.
        super.unbind();
        MethodBeat.o(72566);
    }
}
