package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerMemberPresenter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerMemberPresenterImpl;
import com.melverel.cloudoffice.UI.CRM.mvp.view.ListPageView;

/**
 * Desc 客户部门列表
 */

public class CustomerDepartmentListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ListPageView {
    /**
     * Bound by the generated view binding; null once unbind() has run, so view access belongs
     * between binding and unbind.
     */
    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Stays null when the attaching activity does not implement Host; the interface declares no
     * methods.
     */
    Host host;
    private String companyId;


    private CustomerMemberPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.pw;
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52733);
        super.onAttach(activity);
        // A non-Host activity is accepted silently rather than rejected.
        if (activity instanceof Host) {
            host = (Host) activity;
        }
        MethodBeat.o(52733);
    }

    /**
     * The id is stored under "company_id", the key onActivityCreated reads back; both must change
     * together.
     */
    public static CustomerDepartmentListFragment newInstance(String gid) {
        MethodBeat.i(52734);
        Bundle data = new Bundle();
        data.putString("company_id", gid);
        CustomerDepartmentListFragment f = new CustomerDepartmentListFragment();
        f.setArguments(data);
        MethodBeat.o(52734);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52735);
        super.onActivityCreated(savedInstanceState);

        // Throws if the fragment was created without arguments, so construct it through
        // newInstance.
        companyId = getArguments().getString("company_id");

        text.setText(R.string.atk);

        // The presenter must exist before the click listener is set, since onItemClick forwards to
        // it without a null check.
        presenter = new CustomerMemberPresenterImpl(this);
        presenter.loadMembers(companyId);

        listView.setOnItemClickListener(this);
        MethodBeat.o(52735);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(52736);
        presenter.onItemClick(parent,view,position,id);
        MethodBeat.o(52736);
    }

    public interface Host {

    }


    @Override
    public Activity getActivityContext() {
        MethodBeat.i(52737);
        Activity activity = getActivity();
        MethodBeat.o(52737);
        return activity;
    }

    @Override
    public void showRefreshing() {

    }

    @Override
    public void hideRefreshing() {

    }

    /**
     * The empty view stands in for the footer here, so a visible footer means the empty view is
     * shown.
     */
    @Override
    public void showFooter() {
        MethodBeat.i(52738);
        empty_view.setVisibility(View.VISIBLE);
        MethodBeat.o(52738);
    }

    @Override
    public void hideFooter() {
        MethodBeat.i(52739);
        empty_view.setVisibility(View.GONE);
        MethodBeat.o(52739);
    }


}
