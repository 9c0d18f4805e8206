package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the views of RecruitConversationListActivity and wires the search icon to searchMore;
 * unbind clears every reference it set.
 */
public class RecruitConversationListActivity_ViewBinding implements Unbinder {
    private RecruitConversationListActivity target;

    private View searchView;

    @UiThread
    public RecruitConversationListActivity_ViewBinding(RecruitConversationListActivity target, View source) {
        MethodBeat.i(55658);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_main_menu_search, "field 'mSearch' and method 'searchMore'");
        target.mSearch = Utils.castView(view, R.id.iv_main_menu_search, "field 'mSearch'", ImageView.class);
        // The search view is kept only so unbind can remove its click listener.
        searchView = view;
        // The debouncing listener blocks a second click in the same frame; searchMore adds its own
        // 1000 ms throttle on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(55200);
                target.searchMore();
                MethodBeat.o(55200);
            }
        });
        target.mClickMore = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_more, "field 'mClickMore'", ImageView.class);
        // Bound as a plain View because only its visibility and clicks are used.
        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        MethodBeat.o(55658);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55659);
        RecruitConversationListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55659);
            throw ise;
        }
        this.target = null;

        target.mSearch = null;
        target.mClickMore = null;
        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;

        // Drops the listener so the view no longer holds a reference to the activity.
        searchView.setOnClickListener(null);
        searchView = null;

        MethodBeat.o(55659);
    }
}
