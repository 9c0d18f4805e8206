package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.LabelValuePair;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;

/**
 * Dynamics feed for one CRM company, optionally filtered by type; the company is passed through
 * MemoryCache instead of the arguments.
 */
public class CRMCompanyDynamicMainFragment extends DynamicListBaseFragment {
    private CrmGroup company;
    private LabelValuePair filter;

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment
    public void onDynamicLoaded(DynamicListResponse dynamicListResponse) {
    }

    public void onItemRemoved(int position) {
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment
    public void setupHeader(int containerId) {
    }

    public static CRMCompanyDynamicMainFragment newInstance(CrmGroup company, String gid) {
        MethodBeat.i(52504);
        Bundle args = new Bundle();
        // The company goes into a shared cache under a fixed key, which a newer newInstance call
        // overwrites; a recreated fragment reads its own company from its saved state.
        MemoryCache.getInstance().put("customer_company", company);
        args.putString("GID_EXTRA", gid);
        CRMCompanyDynamicMainFragment fragment = new CRMCompanyDynamicMainFragment();
        fragment.setArguments(args);
        MethodBeat.o(52504);
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52505);
        // When the cache entry is missing the activity is finished, but execution goes on with
        // company null.
        Object cache = savedInstanceState != null ? savedInstanceState.getParcelable("customer_company") : MemoryCache.getInstance().get("customer_company");
        if (cache != null) {
            this.company = (CrmGroup) cache;
        } else {
            getActivity().finish();
        }
        if (getView() != null) {
            ((ViewGroup) getView()).removeView(this.floatingActionButton);
        }
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(52505);
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(52506);
        super.onSaveInstanceState(outState);
        // Saved as a parcelable, which onActivityCreated reads back when the fragment is recreated.
        outState.putParcelable("customer_company", this.company);
        MethodBeat.o(52506);
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment, com.melverel.view.ptr.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        MethodBeat.i(52507);
        super.onRefresh();
        if (this.filter != null) {
            // The company id and filter label must be numeric strings; anything else throws
            // NumberFormatException.
            this.operator.loadCompanyFeedList(Integer.parseInt(this.company.getCompanyId()), Integer.parseInt(this.filter.getLabel()), this.gid, this.loadOffset);
        } else {
            this.operator.loadCompanyFeedList(Integer.parseInt(this.company.getCompanyId()), this.gid, this.loadOffset);
        }
        MethodBeat.o(52507);
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment
    public void onLoadNext() {
        MethodBeat.i(52508);
        super.onLoadNext();
        // Paging always loads the unfiltered feed, even while a filter is set.
        this.operator.loadCompanyFeedList(Integer.parseInt(this.company.getCompanyId()), this.gid, this.loadOffset);
        MethodBeat.o(52508);
    }

    @Override // com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListBaseFragment
    public void createDynamic() {
        MethodBeat.i(52509);
        CRMDynamicWriteActivity.launch(getActivity(), null, this.gid);
        MethodBeat.o(52509);
    }

    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(52510);
        // A progress change swaps the group id and reloads the whole feed from the top.
        this.gid = event.getListener().getGid();
        this.swipe_refresh_layout.setRefreshing(true);
        onRefresh();
        MethodBeat.o(52510);
    }

    public void onEventMainThread(ShareEntries entries) {
        MethodBeat.i(52511);
        this.swipe_refresh_layout.setRefreshing(true);
        onRefresh();
        MethodBeat.o(52511);
    }
}
