package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendDynamicDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * Dynamic list adapter for attendance feeds; only the tap on a feed's text content is changed so
 * that it opens the attendance detail screen.
 */
public class AttendDynamicAdapter extends DynamicListAdapter {
    private AccountManager2 account;

    public AttendDynamicAdapter(Context context, DynamicActionListener listener) {
        super(context, listener);
        MethodBeat.i(69627);
        account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        MethodBeat.o(69627);
    }

    @Override
    public void onBindExtra(final DynamicFeed dynamicFeed, int position, View convertView, BaseListAdapter.ViewHolder holder, DynamicContentView dynamicContentView) {
        MethodBeat.i(69628);
        super.onBindExtra(dynamicFeed, position, convertView, holder, dynamicContentView);
        // The listener captures this bind's feed, so a recycled row always opens the feed it was
        // last bound to, not an earlier one.
        dynamicContentView.getContentView().setmTweentyListener(v->openDetails(dynamicFeed, v));
        MethodBeat.o(69628);
    }

    private void openDetails(DynamicFeed dynamicFeed, TextView tv) {
        MethodBeat.i(69629);
        // The group id is passed as a string, and the final flag is always false from this
        // adapter.
        AttendDynamicDetailActivity.startSelectingComment(context, dynamicFeed.getFeedId(),String.valueOf(dynamicFeed.getGid()), false);
        MethodBeat.o(69629);
    }
}
