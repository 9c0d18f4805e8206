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

/**
 * Butter Knife binding for TalentStartResumeFragment: it fills the fragment's view fields from the
 * inflated layout and clears them again in unbind().
 */
public class TalentStartResumeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TalentStartResumeFragment target;

    @UiThread
    public TalentStartResumeFragment_ViewBinding(TalentStartResumeFragment talentStartResumeFragment, View view) {
        // The base binding runs first, so base-class views are bound before this class's fields.
        super(talentStartResumeFragment, view);
        MethodBeat.i(39909);
        this.target = talentStartResumeFragment;
        // Each lookup is required: if the id is missing from the layout or the view has another
        // type, binding throws at once rather than leaving a null field.
        talentStartResumeFragment.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        talentStartResumeFragment.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        talentStartResumeFragment.scrollBackLayout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        talentStartResumeFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The progress view uses the platform id android.R.id.progress, not an app id, so the
        // layout must declare it under that id.
        talentStartResumeFragment.progress = Utils.findRequiredViewAsType(view, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        talentStartResumeFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        talentStartResumeFragment.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        MethodBeat.o(39909);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39910);
        TalentStartResumeFragment talentStartResumeFragment = this.target;
        // A second unbind() is an error, not a no-op; target doubles as the "still bound" flag.
        if (talentStartResumeFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39910);
            throw illegalStateException;
        }
        // target is cleared before the fields so any later call hits the guard above.
        this.target = null;
        talentStartResumeFragment.listView = null;
        talentStartResumeFragment.empty_view = null;
        talentStartResumeFragment.scrollBackLayout = null;
        talentStartResumeFragment.swipeRefreshLayout = null;
        talentStartResumeFragment.progress = null;
        talentStartResumeFragment.loadingView = null;
        talentStartResumeFragment.rlRoot = null;
        // Subclass fields are cleared before the base binding releases its own.
        super.unbind();
        MethodBeat.o(39910);
    }
}
