package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Sets the four list-screen fields on the activity. Each lookup throws if the id is missing or the
 * view has another type, and names the field in the message.
 */
public class TrustListActivity_ViewBinding implements Unbinder {
    private TrustListActivity target;

    @UiThread
    public TrustListActivity_ViewBinding(TrustListActivity trustListActivity, View view) {
        MethodBeat.i(76500);
        this.target = trustListActivity;
        trustListActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        trustListActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        trustListActivity.mTrustList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mTrustList'", ListViewExtensionFooter.class);
        trustListActivity.mTrustButton = Utils.findRequiredViewAsType(view, R.id.rb_trust_button, "field 'mTrustButton'", RoundedButton.class);
        MethodBeat.o(76500);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76501);
        TrustListActivity trustListActivity = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (trustListActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76501);
            throw illegalStateException;
        }
        this.target = null;
        trustListActivity.mRefreshLayout = null;
        trustListActivity.emptyView = null;
        trustListActivity.mTrustList = null;
        trustListActivity.mTrustButton = null;
        MethodBeat.o(76501);
    }
}
