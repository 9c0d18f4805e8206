package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the empty view, refresh layout and web view; the base class binds the rest.
 */
public class RecruitHistoryPhotoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitHistoryPhotoFragment target;

    @UiThread
    public RecruitHistoryPhotoFragment_ViewBinding(RecruitHistoryPhotoFragment target, View source) {
        super(target, source);
        MethodBeat.i(39861);
        this.target = target;

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebContentView'", CustomWebView.class);
        MethodBeat.o(39861);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39862);
        RecruitHistoryPhotoFragment target = this.target;
        // Throws on a second unbind, since target has already been cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39862);
            throw illegalStateException;
        }
        this.target = null;

        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mWebContentView = null;

        // The base bindings are cleared after this class's fields.
        super.unbind();
        MethodBeat.o(39862);
    }
}
