package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonCityListActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.SearchResultAdapter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.StringEvent;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter.MapCommonPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.PoiSearchView;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Search screen that queries points of interest by keyword, optionally near the device location
 * and within a chosen city code, and pages the results 20 at a time into a list with a load-more
 * footer.
 */
public class MapFindJobSearchActivity extends MVPBaseActivity implements PoiSearchView {

    @BindView(R.id.current_city)
    protected TextView switchCity;
    @BindView(android.R.id.empty)
    TextView tv_empty;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.search_view)
    YYWSearchView search_view;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.location_search_result)
    ListViewExtensionFooter location_search_result;
    SearchResultAdapter adapter;

    String initialResult;
    private String searchSign;
    private String longitude, latitude;
    private String keyword;
    /**
     * Page index starts at 1; onSuccess treats page 1 as a fresh result set and any other page as
     * an append.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int totalCount = 0;
    /**
     * Cleared when the first page already holds every item or a later page comes back empty;
     * onLoadMore then stops requesting.
     */
    private boolean hasMore = true;
    private boolean itemSelected = false;

    private String selectedName;
    private String selectedAddress;
    private String selectedLongitude;
    private String selectedLatitude;
    private String selectedPic;
    private String selectedMid;
    private String selectedCityName;

    private String currentCity;//当前定位城市
    private String cityCode;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    private int searchModule = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85627);
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        adapter = new SearchResultAdapter(this);
        location_search_result.setAdapter(adapter);

        // The location client is created before the saved or intent state is read, but locating is
        // not started here, so longitude, latitude and cityCode stay null until the listener
        // fires.
        initLocation();

        initViews();

        if (savedInstanceState != null) {
            searchSign = savedInstanceState.getString("search_sign");
            longitude = savedInstanceState.getString("search_longitude");
            latitude = savedInstanceState.getString("search_latitude");
            searchModule = savedInstanceState.getInt("search_module");
            currentCity = savedInstanceState.getString("search_current_city");
            initialResult = savedInstanceState.getString("search_result");
        } else {
            searchSign = getIntent().getStringExtra("search_sign");
            searchModule = getIntent().getIntExtra("search_module", -1);
            initialResult = getIntent().getStringExtra("search_result");
        }
        // Module 1 hides the city switcher and shows the close icon; other modules show the
        // located city with the "市" suffix stripped, or "全国" when no city is known.
        if (searchModule == 1) {
            switchCity.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(currentCity)) {
                switchCity.setText(currentCity.replace("市", ""));
            } else {
                switchCity.setText("全国");
            }
        }
        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(85496);
                // trim() is called on newText without a null check, so the search view must never
                // pass null here.
                if (TextUtils.isEmpty(newText.trim())) {
                    if (tv_empty != null) {
                        tv_empty.setVisibility(View.GONE);
                    }
                    adapter.clearItems();
                    location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
                    showEmptyView(false);
                    clearSearchResults();
                }
                boolean onQueryTextChange = super.onQueryTextChange(newText);
                MethodBeat.o(85496);
                return onQueryTextChange;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(85497);
                if (!TextUtils.isEmpty(query)) {
                    search(query);
                } else {
                    adapter.clearItems();
                }
                boolean onQueryTextSubmit = super.onQueryTextSubmit(query);
                MethodBeat.o(85497);
                return onQueryTextSubmit;
            }
        });
        // Runs after the module branch above, so the city switcher and search view end up hidden
        // in every module.
        switchCity.setVisibility(View.GONE);
        search_view.setVisibility(View.GONE);
        location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
        location_search_result.setOnItemClickListener((parent, view, position, id) -> {
            MethodBeat.i(85647);
            PoiSearchResponse.PoiSearchItem item = adapter.getItem(position);
            selectedName = item.name;
            selectedAddress = item.address;
            selectedLongitude = item.longitude;
            selectedLatitude = item.latitude;
            selectedPic = item.pic;
            selectedMid = item.mid;
            itemSelected = true;
            // Opens the map only when every field is non-null, and searchSign is checked too;
            // launch() passes an empty string, not null, so it does not block that path.
            if (selectedName != null && selectedAddress != null && selectedLatitude != null && selectedLongitude != null && selectedPic != null && searchSign != null && selectedMid != null) {
                // Double.parseDouble throws on a non-numeric coordinate string; only null is
                // guarded above.
                DynamicShowMapViewActivity.startWithAddress(MapFindJobSearchActivity.this, "", selectedName, Double.parseDouble(selectedLatitude),
                        Double.parseDouble(selectedLongitude), selectedAddress);
            } else {
                ToastUtils.show(MapFindJobSearchActivity.this,
                        getResources().getString(R.string.bn9));
            }
            MethodBeat.o(85647);
        });
        closeLoadDialog();
        location_search_result.setOnListViewLoadMoreListener(this::onLoadMore);
        autoScrollBackLayout.init();
        setTitle(getString(R.string.b7b));

        // launch() places the keyword in "search_result", so the screen searches immediately;
        // after recreation the same keyword comes back from the saved state and the search runs
        // again.
        if (!TextUtils.isEmpty(initialResult)) {
            CalendarUtils.reportEvent("", "search " + initialResult);
            search(initialResult);
        }
        MethodBeat.o(85627);
    }

    public void onLoadMore() {
        MethodBeat.i(85628);
        // totalCount stays 0 until a first page succeeds with items, so scrolling before that, or
        // after an empty result, sends no request.
        if (totalCount != 0 && hasMore) {
            location_search_result.setState(ListViewExtensionFooter.FooterState.LOADING);
            // The page is advanced before the request; onFailure steps it back by one for the one
            // recoverable error message.
            pageNum = pageNum + 1;
            requestSearch(pageNum, pageSize, longitude, latitude, searchModule, keyword, cityCode);
        }
        MethodBeat.o(85628);
    }

    @OnClick(R.id.current_city)
    public void switchCity() {
        MethodBeat.i(85629);
        if (NetworkChecker.isNetworkAvailable(this)) {
            MapCommonCityListActivity.start(this, currentCity, longitude, latitude);
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(85629);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d2;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(85630);
        super.onDestroy();
        // Unregistered after super.onDestroy(); both onEventMainThread handlers stay live until
        // this line.
        EventBus.getDefault().unregister(this);
        destroyLocation();
        MethodBeat.o(85630);
    }

    private void search(String keyword) {
        MethodBeat.i(85631);
        if (NetworkChecker.isNetworkAvailable(this)) {
            this.recordKeyword(keyword);
            this.keyword = keyword;
            // A new keyword always restarts at page 1, so onSuccess replaces the list instead of
            // appending.
            pageNum = 1;
            requestSearch(pageNum, pageSize, longitude, latitude, searchModule, this.keyword, cityCode);
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(85631);
    }

    private void recordKeyword(String newText) {
    }

    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(85632);
        search_view.setText(event.getQuery());
        // Sets the text and searches explicitly, so results do not depend on the search view
        // firing a submit.
        search(event.getQuery());
        MethodBeat.o(85632);
    }

    @OnClick(R.id.iv_close)
    public void onCloseCllick() {
        MethodBeat.i(85633);
        finish();
        MethodBeat.o(85633);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(85634);
        super.onSaveInstanceState(outState);
        outState.putString("search_sign", searchSign);
        outState.putString("search_longitude", longitude);
        outState.putString("search_latitude", latitude);
        outState.putString("search_current_city", currentCity);
        outState.putInt("search_module", searchModule);
        // cityCode and selectedCityName are not saved, so a city picked from the list is lost on
        // recreation.
        outState.putString("search_result", initialResult);
        MethodBeat.o(85634);
    }

    //====================init UI and data
    private void initViews() {
    }

    private void clearSearchResults() {

    }

    public void requestSearch(int pageNum, int pageSize, String longitude, String latitude,
                              int module, String words, String cityCode) {
        MethodBeat.i(85635);
        ((MapCommonPresenter) presenter).searchPoi(pageNum, pageSize, longitude, latitude,
                module, words, cityCode);
        // pageNum starts at 1 and only grows, so this loading dialog is never shown by the calls
        // in this class.
        if (pageNum == 0) {
            showLoadDialog();
        }
        MethodBeat.o(85635);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(85646);
        MapCommonPresenter newPresenter = newPresenter();
        MethodBeat.o(85646);
        return newPresenter;
    }

    protected MapCommonPresenter newPresenter() {
        MethodBeat.i(85636);
        MapCommonPresenter mapCommonPresenter = new MapCommonPresenter();
        MethodBeat.o(85636);
        return mapCommonPresenter;
    }

    @Override
    public void onSuccess(PoiSearchResponse result) {
        MethodBeat.i(85637);
        hideLoading();
        search_view.clearFocus();
        closeLoadDialog();
        //收索成功
        if (result.isSuccess()) {
            // A first page replaces the list; for example, count 45 with 20 items leaves hasMore
            // true and the footer in RESET state.
            if (pageNum == 1) {
                totalCount = result.getCount();
                if (totalCount == 0) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                    location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
                }
                adapter.clearItems();
                adapter.addAll(result.getItems());
                location_search_result.setHeaderDividersEnabled(true);
                location_search_result.setFooterDividersEnabled(true);
                // Compares the server count with the items in this page only; a count equal to or
                // less than the page size hides the footer.
                if (totalCount > result.getItems().size()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                    location_search_result
                            .setState(ListViewExtensionFooter.FooterState.HIDE);
                }
                ListScrollHelper.scrollListToTop(location_search_result);
            } else {
                // Later pages end paging on the first empty page, not when the total reaches
                // totalCount.
                if (result.getItems().size() == 0) {
                    hasMore = false;
                    location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
                } else {
                    location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
                    adapter.addAll(result.getItems());
                }
            }
        }
        MethodBeat.o(85637);
    }

    @Override
    public void onFailure(PoiSearchResponse response) {
        MethodBeat.i(85638);
        hideLoading();
        closeLoadDialog();
        // A null message counts as fatal: a toast is shown and the screen closes.
        if (response.getMessage() == null) {
            ToastUtils.show(this, getString(R.string.bmz));
            finish();
            MethodBeat.o(85638);
            return;
        }
        // Only this exact message is treated as recoverable: the page number is rolled back so the
        // next load-more asks for the same page again. Any other message closes the screen.
        if (response.getMessage().equals(getResources().getString(R.string.cn6))) {
            pageNum--;
            location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
            ToastUtils.show(this,
                    response.getMessage());
        } else {
            ToastUtils.show(this, response.getMessage());
            finish();
        }
        MethodBeat.o(85638);
    }

    /**
     * 更换城市时，清除之前的搜索结果并显示新城市
     *
     * @param event StringEvent 事件
     */
    public void onEventMainThread(StringEvent event) {
        MethodBeat.i(85639);
        if (event != null) {
            adapter.clearItems();
            location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
            search_view.clearText();
            selectedCityName = event.getValue();
            cityCode = event.getKey();
            switchCity.setText(selectedCityName);
        }
        MethodBeat.o(85639);
    }

    public void showEmptyView(boolean show) {
        MethodBeat.i(85640);
        if (show) {
            tv_empty.setVisibility(View.VISIBLE);
            // The empty-state text is formatted with the last searched keyword.
            tv_empty.setText(getString(R.string.byz, keyword));
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        MethodBeat.o(85640);
    }

    /**
     * 打开搜索页，并用给定的关键词立即搜索
     *
     * @param activity
     * @param keyword
     */
    public static void launch(Activity activity, String keyword) {
        MethodBeat.i(85641);
        Intent intent = new Intent(activity, MapFindJobSearchActivity.class);
        intent.putExtra("search_sign", "");
        intent.putExtra("search_result", keyword);
        intent.putExtra("search_module", 4);
        // Request code 2 is what the calling activity sees in onActivityResult.
        activity.startActivityForResult(intent, 2);
        MethodBeat.o(85641);
    }

    /*###################### 定位需要的方法####################################*/

    private void initLocation() {
        MethodBeat.i(85642);
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationOption(createLocationOption());
        //设置定位监听
        locationClient
                .setLocationListener(locationListener);
        MethodBeat.o(85642);
    }

    /**
     * 创建定位参数
     *
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption createLocationOption() {
        MethodBeat.i(85643);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        //单单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        option.setHttpTimeOut(30000);
        // Repeats every 2000 ms while no fix with error code 0 arrives; stopLocation runs after
        // the first success.
        option.setInterval(2000);
        //设置是否返回地址信息（默认返回地址信息）
        option.setNeedAddress(true);
        //持续定位
        option.setOnceLocation(false);
        //设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        option.setOnceLocationLatest(false);
        // A static setter, so the HTTP protocol applies to every AMap location client in the
        // process, not just this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        MethodBeat.o(85643);
        return option;
    }


    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            MethodBeat.i(85744);
            if (null != loc) {
                // Coordinates and city code are taken even when the error code is non-zero, so a
                // failed fix can still overwrite them.
                longitude = loc.getLongitude() + "";
                latitude = loc.getLatitude() + "";
                cityCode = loc.getCityCode();
                int ret = loc.getErrorCode();
                // Only a fix with error code 0 updates the city label and stops updates; failed
                // fixes leave locating running.
                if (ret == 0) {
                    currentCity = loc.getCity();
                    if (!TextUtils.isEmpty(loc.getCity())) {
                        switchCity.setText(loc.getCity().replace("市", ""));
                    } else {
                        switchCity.setText("全国");
                    }
                    stopLocation();
                }
            } else {
                ToastUtils.show(getApplicationContext(), "定位失败，loc is null");
            }
            MethodBeat.o(85744);
        }
    };

    /**
     * 停止定位
     */
    private void stopLocation() {
        MethodBeat.i(85644);
        //停止定位
        locationClient.stopLocation();
        MethodBeat.o(85644);
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        MethodBeat.i(85645);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Set to null so a second destroy call does nothing.
            locationClient = null;
            locationOption = null;
        }
        MethodBeat.o(85645);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
