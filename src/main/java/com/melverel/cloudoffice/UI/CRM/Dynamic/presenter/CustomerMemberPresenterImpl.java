/*
 * Loads a company's member names into a list and reports the tapped one. loadMembers attaches the
 * shared adapter, shows the refreshing state and asks CRMPresenter for company info using the
 * given payload. The answer arrives through callback, which the model received at construction; it
 * runs before the constructor body despite being declared later, so it is not null then. The
 * callback fills the adapter or shows a toast. onItemClick posts the chosen LabelValuePair on
 * EventBus and finishes the activity.
 */
package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmNameAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.LabelValuePair;
import com.melverel.cloudoffice.UI.CRM.event.CrmMarker;
import com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.ListPageView;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class CustomerMemberPresenterImpl implements CustomerMemberPresenter {
    private CrmNameAdapter adapter;
    private ListPageView view;
    private CRMPresenter model;
    private String keyword;

    public CustomerMemberPresenterImpl(ListPageView view) {
        MethodBeat.i(50646);
        this.view = view;
        // The adapter is created once and reused across loads, with its items replaced on each
        // result.
        model = new CRMPresenter(view.getActivityContext(), callback);
        adapter = new CrmNameAdapter(view.getActivityContext());
        MethodBeat.o(50646);
    }

    @Override
    public void loadMembers(String payload) {
        MethodBeat.i(50647);
        view.hideFooter();
        keyword = payload;

        view.getListView().setAdapter(adapter);
        view.showRefreshing();
        // The result is not returned here; it comes back asynchronously through callback.
        model.loadCompanyInfo(payload);
        MethodBeat.o(50647);
    }


    private ResultCallback callback = new ResultCallback() {

        @Override
        public void onResult(CrmMarker marker) {
            MethodBeat.i(50653);
            // This check runs before super.onResult, so a closed or finishing activity skips the
            // base handling too.
            if (view.getActivityContext() == null || view.getActivityContext().isFinishing()) {
                MethodBeat.o(50653);
                return;
            }

            super.onResult(marker);
            view.hideRefreshing();
            if (marker.isSuccess()) {
                // Only the ArrayList type is checked by this cast, not its element type; a
                // non-list payload throws here.
                ArrayList<LabelValuePair> pairs = (ArrayList<LabelValuePair>) marker.getPayload();
                // An empty result shows the footer, used as the empty state.
                if (pairs.size() == 0) {
                    view.showFooter();
                } else {
                    view.hideFooter();
                }
                adapter.replaceItems(pairs);
            } else {
                ToastUtils.show(view.getActivityContext(), marker.getMessage());
            }

            MethodBeat.o(50653);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(50648);
        // The tapped pair is posted on EventBus as the selection, and the picker activity then
        // closes.
        LabelValuePair item = (LabelValuePair) adapterView.getAdapter().getItem(i);
        EventBus.getDefault().post(item);
        // this.view is required because the parameter named view, the tapped row, shadows the
        // field.
        this.view.getActivityContext().finish();
        MethodBeat.o(50648);
    }
}
