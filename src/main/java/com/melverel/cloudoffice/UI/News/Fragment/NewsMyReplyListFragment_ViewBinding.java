package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the reply list's header, refresh, list and empty views; the scroll-back layout is optional
 * and may stay null.
 */
public class NewsMyReplyListFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsMyReplyListFragment target;

    @UiThread
    public NewsMyReplyListFragment_ViewBinding(NewsMyReplyListFragment target, View source) {
        super(target, source);
        MethodBeat.i(72085);
        this.target = target;

        target.switchGroup = Utils.findRequiredView(source, R.id.top_group_switch, "field 'switchGroup'");
        target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvatar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // Optional lookup: a layout without this id leaves the field null instead of failing.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListViewExtensionFooter.class);
        MethodBeat.o(72085);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72086);
        NewsMyReplyListFragment target = this.target;
        // A second unbind throws, so the bindings are released exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72086);
            throw illegalStateException;
        }
        this.target = null;

        // Each view reference is nulled so the fragment does not hold destroyed views after
        // unbind.
        target.switchGroup = null;
        target.groupAvatar = null;
        target.groupName = null;
        target.mRefreshLayout = null;
        target.autoScrollBackLayout = null;
        target.emptyView = null;
        target.mList = null;

        super.unbind();
        MethodBeat.o(72086);
    }
}
