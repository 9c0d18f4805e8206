package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Attaches the views of NewGroupChatListActivity and the rl_sort click handler. unbind clears them
 * again.
 */
public class NewGroupChatListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private NewGroupChatListActivity target;

    /**
     * Held so unbind can remove the click listener, since the activity's rl_sort field is cleared
     * before that.
     */
    private View sortClickView;

    @UiThread
    public NewGroupChatListActivity_ViewBinding(NewGroupChatListActivity target, View source) {
        super(target, source);
        MethodBeat.i(55082);
        this.target = target;
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rl_sort' and method 'onSortClick'");
        target.rl_sort = Utils.castView(view, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
        sortClickView = view;
        // A debouncing listener, so repeated fast taps do not open stacked sort popups.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                MethodBeat.i(54566);
                target.onSortClick();
                MethodBeat.o(54566);
            }
        });
        target.tv_selected_sort = Utils.findRequiredViewAsType(source, R.id.tv_selected_sort, "field 'tv_selected_sort'", TextView.class);
        target.tv_group_count = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tv_group_count'", TextView.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(55082);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55083);
        NewGroupChatListActivity target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55083);
            throw illegalStateException;
        }
        this.target = null;
        target.pageIndicator = null;
        target.toolbar = null;
        target.rl_sort = null;
        target.tv_selected_sort = null;
        target.tv_group_count = null;
        target.mViewPage = null;
        // The listener is cleared after the target fields are nulled. The view reference comes
        // from this binding, not from the activity.
        sortClickView.setOnClickListener(null);
        sortClickView = null;
        super.unbind();
        MethodBeat.o(55083);
    }
}
