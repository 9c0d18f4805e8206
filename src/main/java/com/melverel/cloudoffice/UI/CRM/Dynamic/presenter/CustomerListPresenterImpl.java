package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Adapter.CompanyLogoAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.event.IntHolder;
import com.melverel.cloudoffice.UI.CRM.mvp.view.FooterListView;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;

/**
 * The list is paged in steps of 15 through offset. Offset 0 means the first page, and the
 * accumulated items are cleared when that page returns.
 */
public class CustomerListPresenterImpl implements CustomerListPresenter {
    private CompanyLogoAdapter adapter;
    private FooterListView view;
    private com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter model;
    private int offset;
    private ArrayList<CrmGroup> items = new ArrayList<>();
    private String keyword;

    public CustomerListPresenterImpl(FooterListView view) {
        MethodBeat.i(50641);
        this.view = view;
        model = new com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter(view.getActivityContext(), callback);
        MethodBeat.o(50641);
    }

    @Override
    public void loadList(String payload) {
        MethodBeat.i(50642);
        keyword = payload;
        // Each new search replaces the adapter and wires a load-more listener. The offset is reset
        // here, so a later search starts from the first page.
        offset = 0;
        adapter = new CompanyLogoAdapter(view.getActivityContext());
        view.getFooter().setAdapter(adapter);
        view.getFooter().setState(ListViewExtensionFooter.FooterState.HIDE);
        view.getFooter().setOnListViewLoadMoreListener(() -> loadNextPage());
        view.showRefreshing();
        view.hideFooter();
        model.loadList(payload, offset);
        MethodBeat.o(50642);
    }

    private void loadNextPage() {
        MethodBeat.i(50643);
        view.getFooter().setState(ListViewExtensionFooter.FooterState.LOADING);
        model.loadList(keyword, offset);
        MethodBeat.o(50643);
    }


    private ResultCallback callback = new ResultCallback() {

        @Override
        public void onResult(IntHolder marker) {
            MethodBeat.i(50654);
            super.onResult(marker);
            if (view.getActivityContext() == null || view.getActivityContext().isFinishing()) {
                MethodBeat.o(50654);
                return;
            }

            view.hideRefreshing();
            if (marker.isSuccess()) {
                ArrayList<CrmGroup> responseItems = (ArrayList<CrmGroup>) marker.getPayload();
                // Only a first-page response replaces the list. Later pages append to it.
                if (offset == 0) {
                    items.clear();
                }
                items.addAll(responseItems);
                if (items.size() == 0) {
                    view.showFooter();
                } else {
                    view.hideFooter();
                }

                // More pages remain while offset+15 is below the total. For example, offset 15
                // with a total of 40 gives 30 < 40, so the footer resets for another load; offset
                // 30 gives 45 ≥ 40, so the footer hides.
                if (offset + 15 < marker.getValue()) {
                    view.getFooter().setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    view.getFooter().setState(ListViewExtensionFooter.FooterState.HIDE);
                }
                // The offset advances by a fixed 15, whatever the number of items actually
                // returned.
                offset = offset + 15;
                adapter.replaceItems(items);
            } else {
                ToastUtils.show(view.getActivityContext(), marker.getMessage());
            }
            MethodBeat.o(50654);
        }
    };

    @Override
    public void refresh() {
        MethodBeat.i(50644);
        // Resetting the offset to 0 makes the next response clear the accumulated items.
        this.offset = 0;
        model.loadList(keyword, offset);
        MethodBeat.o(50644);
    }
}
