package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.TitleImageAdapter;
import com.melverel.cloudoffice.UI.recruit.event.FlagEvent;
import com.melverel.cloudoffice.UI.recruit.event.IdNameEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitEvaluationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubInterviewSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.LocationRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSettingsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitTabPresenter;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

public class RecruitNewPositionAddAddressFragment extends BaseFragment implements RecruitEvaluationContract.RecruitEvaluationView {

    @Override
    public int getLayoutResId() {
        return R.layout.tt;
    }

    @BindView(R.id.list)
    ListViewExtensionFooter mListView;
    @BindView(R.id.tv_add_address)
    RoundedButton mAddAddress;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    private TitleImageAdapter adapter;
    private int selectedPosition;
    private ArrayList<LocationList.LocationItem> addressItems;
    private String selectAddress;
    private ArrayList<LocationList.LocationItem> pendingItems;
    private RecruitTabPresenter presenter;

    /**
     * selectAddress is a comma separated list of location ids to preselect, such as "3,7"; null or
     * empty preselects nothing.
     */
    public static RecruitNewPositionAddAddressFragment newInstance(String selectAddress) {
        MethodBeat.i(40814);
        RecruitNewPositionAddAddressFragment frag = new RecruitNewPositionAddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectAddress", selectAddress);
        frag.setArguments(bundle);
        MethodBeat.o(40814);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40815);
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events are still delivered while the view
        // is torn down and recreated.
        EventBusUtil.register(this);
        MethodBeat.o(40815);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40816);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40816);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40817);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The adapter must exist before initData starts the load, because onAddressMessage hands
        // the result straight to it.
        initListView();
        initData();
        showProgress();
        MethodBeat.o(40817);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(40818);
        inflater.inflate(R.menu.bh, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(40818);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(40819);
        // The 500 ms fast-click guard keeps a double tap from posting the selection twice before
        // the activity finishes.
        if (item.getItemId() == R.id.action_ok && !DisplayUtil.isFastClick(500)) {
            submitSelectedAddresses();
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(40819);
        return result;
    }

    /**
     * Joins the ids of every item flagged default, which serves as the selection flag; ids 3 and 7
     * give "3,7" and a count of 2 formatted into the label. With nothing selected the ids are an
     * empty string and a fixed label is used.
     */
    private void submitSelectedAddresses() {
        MethodBeat.i(40820);
        List<LocationList.LocationItem> selectedItems = adapter.getItems();
        StringBuffer line = new StringBuffer();
        int i = 0;
        for (LocationList.LocationItem it : selectedItems) {
            if (it.isDefault()) {
                i++;
                if (i == 1) {
                    line.append(it.getGpLocationId());
                } else {
                    line.append(",");
                    line.append(it.getGpLocationId());
                }
            }
        }
        EventBusUtil.post(new IdNameEvent(line.toString(), i == 0 ? getString(R.string.b7_) : YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cac, i)));
        MethodBeat.o(40820);
    }

    private void initListView() {
        MethodBeat.i(40821);
        mAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40061);
                if (DisplayUtil.isFastClick(500)) {
                    MethodBeat.o(40061);
                    return;
                }
                // at most five addresses can be added
                if (adapter.getCount() >= 5) {
                    ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cdf));
                    MethodBeat.o(40061);
                    return;
                }
                openAddressMap();
                MethodBeat.o(40061);
            }
        });
        adapter = new TitleImageAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemToggled(parent, view, position, id));
        // Returning true consumes the long press, so the item is not also toggled by the click
        // listener.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(39648);
                // permission bit 32768 is required to manage addresses
                if (ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),
                        32768)) {
                    // Kept for onDeleteResult, which removes the item at this position once the
                    // server confirms.
                    selectedPosition = position;
                    showAddressMenu(position);
                }
                MethodBeat.o(39648);
                return true;
            }
        });
        MethodBeat.o(40821);
    }

    private void onItemToggled(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(40841);
        // The bounds are checked against addressItems, which is the list last given to the adapter
        // and is trimmed alongside it on delete.
        if (position < 0 || addressItems == null || position >= addressItems.size()) {
            MethodBeat.o(40841);
            return;
        }
        if (adapter.getItems().get(position).isDefault()) {
            adapter.getItem(position).setDefault(false);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getItem(position).setDefault(true);
            adapter.notifyDataSetChanged();
        }
        updateSelectedText();
        MethodBeat.o(40841);
    }

    private void openAddressMap() {
        MethodBeat.i(40822);
        CommonShowMapActivity.CommonMapIntentBuilder mapIntentBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
        mapIntentBuilder.setTargetClass(CommonShowMapActivity.class);
        mapIntentBuilder.setModuleSign(4)
                .setSignExtra("RecruitNewPositionAddAddressFragment").start();
        MethodBeat.o(40822);
    }

    /**
     * Only events whose country field equals the tag passed in openAddressMap are handled, so map
     * results opened by other screens are ignored.
     */
    public void onEventMainThread(LocationInfo event) {
        MethodBeat.i(40823);
        if (event != null && "RecruitNewPositionAddAddressFragment".equals(event.country)) {
            LocationList.LocationItem item = new LocationList.LocationItem();
            item.setAddress(event.getName());
            item.setAddressText(event.getAddress());
            item.setLatitude(event.getLatitude());
            item.setLongitude(event.getLongitude());
            item.setProvince(event.getStreet());
            presenter.loadTabDetail(item);
        }
        MethodBeat.o(40823);
    }

    private void showAddressMenu(final int position) {
        MethodBeat.i(40824);
        SortOptionAdapter adapter = new SortOptionAdapter(getActivity(), 0, new String[]{getString(R.string.au7)});
        final ListPopWindow popWindow = new ListPopWindow(getActivity(), adapter, getString(R.string.a6l), "");
        popWindow.setBottomListener(popWindow::dismiss);
        popWindow.setPopItemListener((view, which) -> onMenuItemClicked(popWindow, position,view,which));

        popWindow.showAtLocation(this.mListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(40824);
    }

    private void onMenuItemClicked(ListPopWindow popWindow, int position,View view, int which) {
        MethodBeat.i(40840);
        if (DisplayUtil.isFastClick(1000)) {
            MethodBeat.o(40840);
            return;
        }
        popWindow.dismiss();
        if (which == 0) {
            confirmDelete(position);
        }
        MethodBeat.o(40840);
    }

    /**
     * Keeps selectAddress in step with the toggles so that a later reload in onAddressMessage
     * re-marks the same items.
     */
    private void updateSelectedText() {
        MethodBeat.i(40825);
        List<LocationList.LocationItem> selectedItems = adapter.getItems();
        StringBuffer line = new StringBuffer();
        int i = 0;
        for (LocationList.LocationItem it : selectedItems) {
            if (it.isDefault()) {
                i++;
                if (i == 1) {
                    line.append(it.getGpLocationId());
                } else {
                    line.append(",");
                    line.append(it.getGpLocationId());
                }
            }
        }
        selectAddress = line.toString();
        MethodBeat.o(40825);
    }

    private void initData() {
        MethodBeat.i(40826);
        addressItems = new ArrayList<>();
        selectAddress = getArguments().getString("selectAddress");
        pendingItems = new ArrayList<>();
        presenter = new RecruitTabPresenter(this, new DelegatingSettingsApi(new LocationRemoteSource(getActivity()), new StubInterviewSource(getActivity())));
        presenter.loadTabs();
        MethodBeat.o(40826);
    }

    private void reloadAddresses() {
        MethodBeat.i(40827);
        if (presenter != null) {
            presenter.loadTabs();
        }
        MethodBeat.o(40827);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40828);
        super.onResume();
        MethodBeat.o(40828);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(40829);
        // A detached fragment has no activity, so no reload is started.
        if (getActivity() == null) {
            MethodBeat.o(40829);
            return;
        }
        if (event != null && event.isChecked()) {
            presenter.loadTabs();
        }
        MethodBeat.o(40829);
    }

    public void onEventMainThread(RefreshEvent event) {
        MethodBeat.i(40830);
        if (event.getFlag()) {
            showProgress();
            presenter.loadTabs();
        }
        MethodBeat.o(40830);
    }

    /**
     * An unsuccessful or null list leaves the current items and views as they were and only hides
     * the progress.
     */
    @Override
    public void onLocationsLoaded(LocationList list) {
        MethodBeat.i(40831);
        hideProgress();
        if (list != null && list.isSuccess()) {
            addressItems = list.getLocations();
            // Flags must be applied before setItems so the first draw already shows the
            // preselected items.
            if (!TextUtils.isEmpty(selectAddress)) {
                selectAddresses(selectAddress);
            }
            adapter.setItems(addressItems);
            boolean hasPermission = ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768);
            // The add button needs both fewer than five addresses and permission bit 32768.
            mAddAddress.setVisibility(addressItems.size() < 5 && hasPermission ? View.VISIBLE : View.GONE);
            if (addressItems.size() > 0) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getString(hasPermission ? R.string.cdx : R.string.cdy));
            }
        }
        MethodBeat.o(40831);
    }

    // marks the items whose ids appear in the comma separated list as selected
    private void selectAddresses(String ids) {
        MethodBeat.i(40832);
        if (!TextUtils.isEmpty(ids)) {
            if (ids.contains(",")) {
                String[] split = ids.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < addressItems.size(); j++) {
                        if (TextUtils.equals(split[i], String.valueOf(addressItems.get(j).getGpLocationId()))) {
                            addressItems.get(j).setDefault(true);
                        }
                    }
                }
            } else {
                for (int i = 0; i < addressItems.size(); i++) {
                    if (TextUtils.equals(ids, String.valueOf(addressItems.get(i).getGpLocationId()))) {
                        addressItems.get(i).setDefault(true);
                    }
                }
            }
        }
        MethodBeat.o(40832);
    }

    @Override
    public void onError(int code, String msg) {
        MethodBeat.i(40833);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg);
        MethodBeat.o(40833);
    }

    @Override
    public void onLocationUpdated(RecentLocationUpdate update) {

    }

    @Override
    public void onLocationUpdateResult(LocationUpdateResult result) {
        MethodBeat.i(40834);
        if(result != null && result.isSuccess()){
            ToastUtils.showWithType(this.getActivity(), getString(R.string.cao), 1);
            showProgress();
            reloadAddresses();
            // The selection is posted again so the receiver reflects the current state after a
            // successful save.
            submitSelectedAddresses();
        } else if (result != null && !result.isSuccess()) {
            ToastUtils.showWithType(this.getActivity(), result.getErrorMessage(), 3);
        }
        MethodBeat.o(40834);
    }

    @Override
    public void onDeleteError(int code, String msg) {
        hideProgress();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg);
    }

    @Override
    public void onUpdateError(int code, String msg) {
        MethodBeat.i(40835);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg);
        MethodBeat.o(40835);
    }

    @Override
    public void onEmptyLoaded(EmptyJsonModel empty) {
        MethodBeat.i(40836);
        hideProgress();
        if (empty != null && empty.isSuccess()) {
            // Both lists are trimmed at the same index to keep the bounds check in onItemToggled
            // aligned with the adapter.
            adapter.removeItemAt(selectedPosition);
            addressItems.remove(selectedPosition);
            mAddAddress.setVisibility(addressItems.size() >= 5 ? View.GONE : View.VISIBLE);
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.auy));
            boolean hasPermission = ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768);
            if (addressItems.size() > 0) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getString(hasPermission ? R.string.cdx : R.string.cdy));
            }
            // The selection is posted again so a deleted id no longer appears in the result.
            submitSelectedAddresses();
        }
        MethodBeat.o(40836);
    }

    private void confirmDelete(int position) {
        MethodBeat.i(40837);
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cdq)
                .setPositiveButton(getText(R.string.au7), (dialog1, which) -> onDeleteConfirmed(position, dialog1, which))
                .setNegativeButton(R.string.a6l, null).setCancelable(false).show();
        MethodBeat.o(40837);
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog1, int which) {
        MethodBeat.i(40839);
        // Checked first so no progress is shown for a request that cannot be sent.
        if (!NetworkChecker.isNetworkConnected(getActivity())) {
            ToastUtils.show(getContext().getApplicationContext(), getString(R.string.bt_));
            MethodBeat.o(40839);
            return;
        }
        // The position was captured when the menu opened; it is checked again because a reload may
        // have shortened the list since then.
        if (adapter != null && position < adapter.getCount()) {
            // The progress stays visible until a presenter callback hides it.
            showProgress();
            presenter.loadTabByKey(String.valueOf(adapter.getItem(position).getGpLocationId()));
        }
        MethodBeat.o(40839);
    }

    public void setPresenter(RecruitEvaluationContract.RecruitEvaluationViewContract presenter) {}

}
