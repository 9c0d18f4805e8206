package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerGroupDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmCompanyAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Lists CRM sub-groups with counts; tapping one opens its detail page, but only when the network
 * is available.
 */
public class CustomerSubGroupListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private CrmCompanyAdapter adapter;
    @BindView(R.id.list)
    public ListView list;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52590);
        super.onActivityCreated(savedInstanceState);
        // The adapter exists only after this point, so setGroups called earlier throws
        // NullPointerException.
        adapter = new CrmCompanyAdapter(getActivity());
        // Makes the adapter show each group's count.
        adapter.setShowCount(true);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        MethodBeat.o(52590);
    }

    public void setGroups(List<CrmGroup> groups) {
        MethodBeat.i(52591);
        adapter.setItems(groups);
        MethodBeat.o(52591);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(52592);
        CrmGroup group = adapter.getItem(position);
        // With no network the detail page is not opened and a toast appears instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            CustomerGroupDetailActivity.start(getActivity(), group.getGid(), group.getCompanyId());
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(52592);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q1;
    }

}
