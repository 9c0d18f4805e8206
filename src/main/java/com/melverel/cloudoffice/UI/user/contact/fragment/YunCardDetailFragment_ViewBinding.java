package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the card detail views for YunCardDetailFragment; all are required and throw if missing
 * from the layout.
 */
public class YunCardDetailFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private YunCardDetailFragment target;

    @UiThread
    public YunCardDetailFragment_ViewBinding(YunCardDetailFragment target, View source) {
        super(target, source);
        MethodBeat.i(65005);
        this.target = target;
        target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewExtensionFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.yunCardCode = Utils.findRequiredViewAsType(source, R.id.yun_card_code, "field 'yunCardCode'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.userCount = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'userCount'", TextView.class);
        MethodBeat.o(65005);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65006);
        YunCardDetailFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65006);
            throw illegalStateException;
        }
        // The target is cleared first so any later unbind call fails the check above.
        this.target = null;
        target.mViewContainer = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.empty_view = null;
        target.yunCardCode = null;
        target.endTime = null;
        target.userCount = null;
        // The parent clears its own bindings after this class's fields are released.
        super.unbind();
        MethodBeat.o(65006);
    }
}
