package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.event.FlagEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitEvaluationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubInterviewSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSettingsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.LocationRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitTabPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import org.json.JSONException;

/**
 * 职位信息 编辑工作地点
 */

public class RecruitNewPositionEditAddressFragment extends BaseFragment implements RecruitEvaluationContract.RecruitEvaluationView {

    /**
     * Built once in onViewCreated, after the arguments are read. Every save callback below goes
     * back to this view.
     */
    private RecruitTabPresenter recruitPresenter;

    /**
     * Argument keys shared by newInstance and onViewCreated. Renaming one side alone makes the
     * other read a default (0 or null).
     */
    private static final String EDIT_TYPE = "edit_type";//编辑类型 添加 or 详情编辑
    private static final String LOCATION_ID = "location_id";//工作地点ID
    private static final String ADDRESS = "address";//详细地址
    private static final String CITY_NAME = "city_name";//地址名称
    private static final String LOCATION_CODE = "location_code";//地址code

    @BindView(R.id.rl_assign_position)
    RelativeLayout mChooseArea;
    @BindView(R.id.et_manage_position)
    EditText mEditAddress;
    @BindView(R.id.tv_choose_position)
    TextView mChooseAddressText;

    /**
     * 0 means create and 1 means edit. Any other value shows the form, but a save sends no
     * request.
     */
    private int editType;
    /**
     * Area label shown in the chooser. It is prepended to detailAddress to build the full address
     * text sent on save.
     */
    private String selectedAreaText;
    /**
     * Kept in step with the EditText by the TextWatcher, so it is null until the user types or
     * edit mode prefills it.
     */
    private String detailAddress;
    private String initialAddress;
    private String cityName;
    /**
     * Code sent as the province on save. In edit mode it starts from locationCode; the picker
     * replaces it with the province code, or the city code when a second-level item is picked.
     */
    private String areaCode;
    private String locationCode;
    private DoubleChoicePickFragment areaPicker;
    private AddressModel addressData;
    private int locationId;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated. They are read back
     * only in onViewCreated.
     */
    public static RecruitNewPositionEditAddressFragment newInstance(int editType, int locationId, String address, String cityName, String locationCode) {
        MethodBeat.i(39984);
        RecruitNewPositionEditAddressFragment fragment = new RecruitNewPositionEditAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EDIT_TYPE, editType);
        bundle.putInt(LOCATION_ID, locationId);
        bundle.putString(ADDRESS, address);
        bundle.putString(CITY_NAME, cityName);
        bundle.putString(LOCATION_CODE, locationCode);
        fragment.setArguments(bundle);
        MethodBeat.o(39984);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(39985);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so that event delivery covers the same
        // lifetime as the fragment instance.
        EventBusUtil.register(this);
        MethodBeat.o(39985);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39986);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(39986);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.tv;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39987);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        editType = getArguments().getInt(EDIT_TYPE);
        locationId = getArguments().getInt(LOCATION_ID);
        initialAddress = getArguments().getString(ADDRESS);
        cityName = getArguments().getString(CITY_NAME);
        locationCode = getArguments().getString(LOCATION_CODE);
        initPresenter();
        initViews();
        MethodBeat.o(39987);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(39988);
        inflater.inflate(R.menu.bh, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(39988);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(39989);
        // The 500 ms fast-click guard stops a double tap from sending two create or save requests.
        if (item.getItemId() == R.id.action_ok && !DisplayUtil.isFastClick(500L)) {
            // Checks run in a fixed order: network, then area, then detail address. Only the first
            // failing check shows a toast.
            if(!NetworkChecker.isNetworkAvailable(getActivity())){
                ToastUtils.show(getContext().getApplicationContext(), getString(R.string.bt_));
            } else if(TextUtils.isEmpty(mChooseAddressText.getText())){
                ToastUtils.show(getContext().getApplicationContext(), getString(R.string.cdt));
            } else if(TextUtils.isEmpty(mEditAddress.getText())){
                ToastUtils.show(getContext().getApplicationContext(), getString(R.string.cds));
            } else{
                // hideLoading is called from the success and failure callbacks, so every request
                // path must end in one of them.
                showLoading();
                LocationList.LocationItem item1 = new LocationList.LocationItem();
                // A new location is sent with id 0. Only edit mode sends the existing id.
                item1.setGpLocationId(editType == 0 ? 0 : locationId);
                item1.setAddress(detailAddress);
                // Plain concatenation with no separator. For example, area "AB" and detail "12"
                // give "AB12".
                item1.setAddressText(selectedAreaText + detailAddress);
                item1.setProvince(areaCode);
                // Create and edit go through different presenter calls, which report back through
                // different callbacks.
                if(editType == 0){//新建
                    recruitPresenter.loadTabDetail(item1);
                } else if(editType == 1){//编辑
                    recruitPresenter.saveTab(item1);
                }
            }
        }
        // Always called so that other menu items still get the default handling.
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(39989);
        return result;
    }

    private void initViews() {
        MethodBeat.i(39990);
        mChooseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40772);
                if (!DisplayUtil.isFastClick(500L)) {
                    showAreaPicker();
                }
                MethodBeat.o(40772);
            }
        });
        mEditAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(40274);
                // Mirrors the text into a field so that save reads the current text without
                // touching the view.
                detailAddress = s.toString();
                MethodBeat.o(40274);
            }
        });
        // Prefill happens only in edit mode. A cityName that is empty or a single space shows the
        // placeholder string instead, and the placeholder also becomes the prefix of the saved
        // address text.
        if (editType == 1) {
            if(!TextUtils.isEmpty(cityName) && !TextUtils.equals(" ",cityName)){
                mChooseAddressText.setText(cityName);
                selectedAreaText = cityName;
            }else{
                mChooseAddressText.setText(getString(R.string.cgq));
                selectedAreaText = getString(R.string.cgq);
            }
            if(!TextUtils.isEmpty(initialAddress)){
                mEditAddress.setText(initialAddress);
                detailAddress = initialAddress;
            }
            // Keeps the original code when the user saves without picking a new area.
            areaCode = locationCode;
        }
        MethodBeat.o(39990);
    }

    private void initPresenter(){
        MethodBeat.i(39991);
        recruitPresenter = new RecruitTabPresenter(this,new DelegatingSettingsApi(new LocationRemoteSource(getActivity()), new StubInterviewSource(getActivity())));
        MethodBeat.o(39991);
    }

    @Override
    public void setPresenter(RecruitEvaluationContract.RecruitEvaluationViewContract presenter) {}

    /**
     * Reloads and trims the raw address data on every open. showAreaPicker reads the addressData
     * field, not the return value of loadAddressData, and returns early if parsing never filled
     * the field.
     */
    private void showAreaPicker() {
        MethodBeat.i(39992);
        loadAddressData();
        if (addressData == null) {
            MethodBeat.o(39992);
            return;
        }
        // The picker is built only once, with both wheels starting at the first province. The
        // listener is still reset on every open, so the callbacks use the addressData from the
        // latest load.
        if (areaPicker == null) {
            areaPicker = new DoubleChoicePickFragment();
            areaPicker.setCyclic(true);
            areaPicker.setFirstItems(addressData.getProvinceNames());
            areaPicker.setFirstIndex(0);
            areaPicker.setSecondItems(addressData.getProvinces().get(0).getCityNames());
            areaPicker.setSecondIndex(0);
            areaPicker.setTitle(getString(R.string.a9h));
            areaPicker.setSecondTitle(null);
        }
        areaPicker.setListener(new DoubleChoicePickFragment.Listener() {
            @Override
            public void onFirstChanged(int position) {
                MethodBeat.i(40777);
                // Changing the first wheel swaps in that province's children and resets the second
                // wheel to index 0 before redrawing.
                areaPicker.setSecondItems(addressData.getProvinces().get(position).getCityNames());
                areaPicker.setSecondIndex(0);
                areaPicker.setFirstIndex(position);
                areaPicker.refreshSecondLevel();
                MethodBeat.o(40777);
            }

            @Override
            public void onSecondChanged(int position, int childPosition) {
                MethodBeat.i(40778);
                areaPicker.setSecondIndex(childPosition);
                MethodBeat.o(40778);
            }

            @Override
            public void onConfirmed(int position, int childPosition) {
                MethodBeat.i(40779);
                selectedAreaText = buildAreaText(position, childPosition);
                // Child index 0 or below is treated as "no city". The label and the code then come
                // from the province alone.
                if (childPosition <= 0) {
                    areaCode = addressData.getProvinces().get(position).getId();
                } else {
                    areaCode = addressData.getProvinces().get(position).getCities().get(childPosition).getId();
                }
                mChooseAddressText.setText(buildAreaText(position, childPosition));
                MethodBeat.o(40779);
            }
        });
        areaPicker.show(getActivity().getSupportFragmentManager(), "double");
        MethodBeat.o(39992);
    }

    @NonNull
    private String buildAreaText(int position, int childPosition) {
        MethodBeat.i(39993);
        if (childPosition <= 0) {
            String s = addressData.getProvinceNames().get(position);
            MethodBeat.o(39993);
            return s;
        }
        String s = addressData.getProvinceNames().get(position) + addressData.getProvinces().get(position).getCityNames().get(childPosition);
        MethodBeat.o(39993);
        return s;
    }

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(39994);
        // Events can arrive after the fragment is detached, so nothing is done without an
        // activity.
        if (getActivity() == null) {
            MethodBeat.o(39994);
            return;
        }

        MethodBeat.o(39994);
    }

    @Override
    public void onLocationsLoaded(LocationList result) {
        MethodBeat.i(39995);
        if(result != null)
            result.isState();
        MethodBeat.o(39995);
    }

    @Override
    public void onError(int code, String message) {
        MethodBeat.i(39996);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(),message);
        MethodBeat.o(39996);
    }

    @Override
    public void onLocationUpdateResult(LocationUpdateResult result) {
        MethodBeat.i(39997);
        hideLoading();
        // On success the screen is closed first and then a FlagEvent(true) is posted. The result
        // message is toasted in either case.
        if(result != null && result.isState()){
            // The finishing check avoids calling finish twice on an activity that is already
            // closing.
            if(getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
            EventBusUtil.post(new FlagEvent(true));
        }
        if(result != null)
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(),result.getMessage());
        MethodBeat.o(39997);
    }

    @Override
    public void onUpdateError(int code, String message) {
        MethodBeat.i(39998);
        hideLoading();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(),message);
        MethodBeat.o(39998);
    }

    @Override
    public void onEmptyLoaded(EmptyJsonModel result) {
        MethodBeat.i(39999);
        if(result != null)
         result.isState();
        if(result != null)
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(),result.getMessage());
        MethodBeat.o(39999);
    }

    @Override
    public void onLocationUpdated(RecentLocationUpdate result) {
        MethodBeat.i(40000);
        hideLoading();
        if(result != null && result.isState()){
            if(getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
            EventBusUtil.post(new FlagEvent(true));
        }
        if(result != null)
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(),result.getMessage());
        MethodBeat.o(40000);
    }

    @Override
    public void onDeleteError(int code, String message) {
        MethodBeat.i(40001);
        hideLoading();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(),message);
        MethodBeat.o(40001);
    }

    /**
     * Parses the raw address JSON and drops the first entry and the last three entries. The same
     * cuts are made on both lists so that index i in getProvinces() and in getProvinceNames() still refer to the same
     * province.
     */
    public AddressModel loadAddressData() {
        MethodBeat.i(40002);
        try {
            String text = DisplayUtil.readRawText(YYWCloudOfficeApplication.getInstance(), R.raw.b);
            addressData = new AddressModel(text);
            addressData.getProvinces().remove(0);
            addressData.getProvinces().remove(addressData.getProvinces().size() - 1);
            addressData.getProvinces().remove(addressData.getProvinces().size() - 1);
            addressData.getProvinces().remove(addressData.getProvinces().size() - 1);
            addressData.getProvinceNames().remove(0);
            addressData.getProvinceNames().remove(addressData.getProvinceNames().size() - 1);
            addressData.getProvinceNames().remove(addressData.getProvinceNames().size() - 1);
            addressData.getProvinceNames().remove(addressData.getProvinceNames().size() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40002);
        return null;
    }

}
