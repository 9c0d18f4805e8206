package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class TalentStartYunResumeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TalentStartYunResumeFragment target;

    @UiThread
    public TalentStartYunResumeFragment_ViewBinding(TalentStartYunResumeFragment talentStartYunResumeFragment, View view) {
        super(talentStartYunResumeFragment, view);
        MethodBeat.i(39974);
        this.target = talentStartYunResumeFragment;
        talentStartYunResumeFragment.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        talentStartYunResumeFragment.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        talentStartYunResumeFragment.scrollBackLayout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        talentStartYunResumeFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        talentStartYunResumeFragment.progress = Utils.findRequiredViewAsType(view, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        talentStartYunResumeFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        talentStartYunResumeFragment.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        MethodBeat.o(39974);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39975);
        TalentStartYunResumeFragment talentStartYunResumeFragment = this.target;
        if (talentStartYunResumeFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39975);
            throw illegalStateException;
        }
        this.target = null;
        talentStartYunResumeFragment.listView = null;
        talentStartYunResumeFragment.empty_view = null;
        talentStartYunResumeFragment.scrollBackLayout = null;
        talentStartYunResumeFragment.swipeRefreshLayout = null;
        talentStartYunResumeFragment.progress = null;
        talentStartYunResumeFragment.loadingView = null;
        talentStartYunResumeFragment.rlRoot = null;
        super.unbind();
        MethodBeat.o(39975);
    }
}
