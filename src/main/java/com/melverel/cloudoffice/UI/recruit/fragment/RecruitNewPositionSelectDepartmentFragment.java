package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.ImageTitleAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.SingleSelectAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IdNameEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitReportContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitSettingPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingConfigApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubScheduleSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.SettingsRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增职位
 */
public class RecruitNewPositionSelectDepartmentFragment extends BaseFragment implements RecruitReportContract.RecruitReportView {

    @BindView(R.id.list_left)
    ListViewExtensionFooter mLeftList;
    @BindView(R.id.list_right)
    ListViewExtensionFooter mRightList;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    private SingleSelectAdapter leftAdapter;
    private ImageTitleAdapter rightAdapter;
    private RecruitSettingPresenter presenter;

    /**
     * leftIndex chooses the department whose sub-categories the right list shows, and the
     * right-list click handler reads it.
     */
    private int leftIndex;
    private int rightIndex;

    public static RecruitNewPositionSelectDepartmentFragment newInstance() {
        MethodBeat.i(40062);
        RecruitNewPositionSelectDepartmentFragment fragment = new RecruitNewPositionSelectDepartmentFragment();
        MethodBeat.o(40062);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40063);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40063);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40064);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40064);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40065);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initViews();
        initPresenter();
        // The loading state stays until onCategoriesLoaded or onError runs.
        showLoading();
        MethodBeat.o(40065);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(40066);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(40066);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(40067);

        boolean superRet = super.onOptionsItemSelected(item);
        MethodBeat.o(40067);
        return superRet;
    }

    private void initViews() {
        MethodBeat.i(40068);
        leftAdapter = new SingleSelectAdapter(getActivity());
        mLeftList.setDivider(null);
        mLeftList.setAdapter(leftAdapter);

        rightAdapter = new ImageTitleAdapter(getActivity());
        mRightList.setDivider(null);
        mRightList.setAdapter(rightAdapter);

        mLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(39787);
                if (DisplayUtil.isFastDoubleClick(500L)) {
                    MethodBeat.o(39787);
                    return;
                }
                // Guards against a click that arrives before the data loads or after the list
                // shrinks. Only a valid position changes leftIndex and the right list.
                if (departments != null && position < departments.size()) {
                    leftIndex = position;
                    leftAdapter.setSelectedPosition(position);
                    // replaceItems swaps in the chosen department's children, so the right list
                    // always matches leftIndex.
                    rightAdapter.replaceItems(departments.get(position).getSubCategories());
                }
                MethodBeat.o(39787);
            }
        });

        mRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40129);
                if (DisplayUtil.isFastDoubleClick(500L)) {
                    MethodBeat.o(40129);
                    return;
                }
                // This handler does not check the bounds, so position must index into the
                // sub-categories of departments at leftIndex.
                rightIndex = position;
                // The flag is set on the shared model item, so it remains after the list is
                // redrawn. Earlier selections are not cleared.
                departments.get(leftIndex).getSubCategories().get(position).setSelected(true);
                rightAdapter.notifyDataSetChanged();
                CategoryList.CategoryItem category = departments.get(leftIndex).getSubCategories().get(position);
                // Returns the picked category's id and name through the event bus, then closes the
                // screen.
                EventBusUtil.post(new IdNameEvent(category.getCateId(), category.getCateName()));
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                MethodBeat.o(40129);
            }
        });

        mLeftList.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRightList.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(40068);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tx;
    }

    private void initPresenter() {
        MethodBeat.i(40069);
        // Starts as an empty list so that clicks made before loading find no items, not a null.
        departments = new ArrayList<>();

        presenter = new RecruitSettingPresenter(this, new DelegatingConfigApi(new SettingsRemoteSource(getActivity()),
                new StubScheduleSource(getActivity())));
        presenter.loadSettings();
        MethodBeat.o(40069);
    }

    private List<CategoryList.CategoryItem> departments;

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(40070);
        if (getActivity() == null) {
            MethodBeat.o(40070);
            return;
        }
        MethodBeat.o(40070);
    }

    @Override
    public void setPresenter(RecruitReportContract.RecruitReportViewContract presenter) {

    }

    @Override
    public void onCategoriesLoaded(CategoryList list) {
        MethodBeat.i(40071);
        hideLoading();

        // A failed or null response leaves both lists hidden and unchanged.
        if (list != null && list.isState()) {
            if (departments == null) {
                departments = new ArrayList<>();
            }
            departments.clear();
            departments.addAll(list.getCategories());
            mLeftList.setVisibility(View.VISIBLE);
            mRightList.setVisibility(View.VISIBLE);
            // addAll appends to the adapter, so a second load would show entries twice, even
            // though departments itself is cleared first.
            for (CategoryList.CategoryItem department : departments) {
                leftAdapter.add(new com.melverel.cloudoffice.UI.circle.model.CategoryItem(String.valueOf(department.getCateId()), department.getCateName()));
            }
            // The first department's children are shown by default, which matches leftIndex's
            // initial value of 0.
            if (!departments.isEmpty()) {
                rightAdapter.addAll(departments.get(0).getSubCategories());
            }
        }
        MethodBeat.o(40071);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        MethodBeat.i(40072);
        hideLoading();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), errMsg);
        MethodBeat.o(40072);
    }
}
