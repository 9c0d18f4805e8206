package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.SearchResultAdapter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.MapCommonUI.event.StringEvent;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter.MapCommonPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.PoiSearchView;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

/**
 * Screen for searching places by keyword within a city and returning the picked place as a
 * SelectionEvent. It acts as the view for MapCommonPresenter and as the load-more listener for the
 * result list.
 */
public class MapCommonSearchActivity extends MVPBaseActivity<MapCommonPresenter> implements OnLoadMoreListener, PoiSearchView {

    @Override
    public int getLayoutResId() {
        return R.layout.acl;
    }

    @Override
    protected MapCommonPresenter createPresenter() {
        return newPresenter();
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
    public Context getActivityContext() {
        return this;
    }


    SearchResultAdapter adapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.current_city)
    TextView switchCity;// 切换城市
    @BindView(R.id.location_search_result)
    ListViewExtensionFooter location_search_result;
    // 搜索框空数据提示
    @BindView(android.R.id.empty)
    TextView tv_empty;


    @BindView(R.id.search_view)
    YYWSearchView search_view;//输入框

    private String currentLongitude; // 当前定位的经度
    private String currentLatitude; // 当前定位的纬度
    private String selectedName;
    private String selectedAddress;
    private String selectedLongitude;
    private String selectedLatitude;
    private String selectedPic;
    private String selectedMid;
    private String searchSign;
    private String currentCity;
    private String keyword; // 搜索关键字

    private int pageNumber = 1;
    private int pageSize = 20;
    private int totalCount = 0;
    private boolean hasMore = true;
    private boolean hasSelection = false; // 记录是否设置了选中
    private String cityName;
    private String cityCode;
    public String adCode;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private int searchModule = -1;
    private SearchFragmentV2 searchFragment; // 搜索fragment

    @OnClick(R.id.current_city)
    public void switchCity(){
        if (NetworkUtils.isNetworkAvailable(this)) {
            MapCommonCityListActivity.start(this, currentCity,currentLongitude,currentLatitude); // 切换城市
        } else {
            ToastUtils.showNoNetwork(this);
        }
    }
    /**
     * Order matters: the adapter must be set before the location listener can fill the list, and
     * the search fragment is added before state is read so the query listener can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        adapter = new SearchResultAdapter(this);
        location_search_result.setAdapter(adapter);

        initLocation();
        searchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag(SearchFragmentV2.class.getName());
        if (searchFragment == null) {
            addSearchFragment();
        }

        // A recreated screen reads searchSign, the coordinates, the module and the city from the
        // bundle. A fresh start has only searchSign and the module from the intent, so the city
        // stays empty until the first location fix.
        if (savedInstanceState != null) {
            searchSign = savedInstanceState.getString("search_sign");
            currentLongitude = savedInstanceState.getString("search_longitude");
            currentLatitude = savedInstanceState.getString("search_latitude");
            searchModule = savedInstanceState.getInt("search_module");
            currentCity = savedInstanceState.getString("search_current_city");
        } else {
            searchSign = getIntent().getStringExtra("search_sign");
            searchModule = getIntent().getIntExtra("search_module", -1);
        }
        // Module 1 hides city switching and shows a close button instead. Any other module,
        // including the default -1, shows the city name with "市" removed, or "全国" when no city is
        // known yet.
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

                // Clearing the box, or typing only spaces, resets the list, the footer and the
                // empty hint, and brings back the search fragment. Non-empty text does nothing
                // until it is submitted.
                if (TextUtils.isEmpty(newText.trim())) {
                    if (isFinishing()) {
                        return false;
                    }

                    if (tv_empty != null) {
                        tv_empty.setVisibility(View.GONE);
                    }

                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    if (location_search_result != null) {
                        location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
                    }
                    setEmptyViewVisible(false);
                    showSearchFragment();
                }

                return super.onQueryTextChange(newText);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    searchKeyword(query);
                } else {
                    adapter.clearItems();
                }
                return super.onQueryTextSubmit(query);
            }
        });
        location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
        location_search_result.setOnItemClickListener(this::onResultItemClick);
        closeLoadDialog();
        startLocation();
        location_search_result.setOnListViewLoadMoreListener(this::onLoadMore);
    }

    /**
     * An item is passed on only when name, address, coordinates, pic, mid and searchSign are all
     * non-null. Otherwise a toast is shown and the screen stays open. The address falls back to
     * item.address when new_address is empty.
     */
    private void onResultItemClick(AdapterView<?> parent, View view, int position, long id) {
        final PoiSearchResponse.PoiSearchItem item = adapter.getItem(position);

        this.selectedName = item.name;
        this.selectedAddress = TextUtils.isEmpty(item.new_address) ? item.address : item.new_address;
        this.selectedLongitude = item.longitude;
        this.selectedLatitude = item.latitude;
        this.selectedPic = item.pic;
        this.selectedMid = item.mid;
        this.hasSelection = true;
        this.adCode = item.adCode;

        if (selectedName == null || selectedAddress == null || selectedLatitude == null || selectedLongitude == null || selectedPic == null || searchSign == null || selectedMid == null) {
            ToastUtils.show(this, getResources().getString(R.string.bn9));
        } else {
            // The screens that opened the picker take the place as a LocationInfo carrying their sign.
            EventBus.getDefault().post(LocationInfo.selection(selectedName, selectedAddress, selectedLongitude, selectedLatitude, selectedPic, selectedMid, searchSign));
            closeWithDelay();
        }
    }

    /**
     * Load more is ignored until a first page has reported a non-zero count and more items are
     * known to exist. pageNumber is raised before the request, and onFailure lowers it again on a
     * recoverable error.
     */
    @Override
    public void onLoadMore() {
        if (totalCount == 0 || !hasMore) {
            return;
        } else {
            location_search_result.setState(ListViewExtensionFooter.FooterState.LOADING);
        }
        pageNumber += 1;
        requestSearch(pageNumber, pageSize, currentLongitude, currentLatitude, searchModule, keyword,cityCode);
    }

    /**
     * 选中后延迟结束界面
     */
    protected void closeWithDelay() {
        // The 200 ms delay lets the SelectionEvent be handled before the activity goes away.
        new Handler().postDelayed(this::finish, 200);
    }

    /**
     * Unregistering here stops the events from reaching a destroyed activity. It also releases the
     * location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    /**
     * 搜索关键词
     */
    private void searchKeyword(String query) {
        // The keyword and page are reset only when the network is up. With no network the previous
        // keyword and page stay unchanged.
        if (NetworkUtils.isNetworkAvailable(this)) {
            doSearch(query);
            // The keyword must be stored before the request, because setEmptyViewVisible later
            // puts it into the "no results" text.
            keyword = query;
            pageNumber = 1;
            requestSearch(pageNumber, pageSize, currentLongitude, currentLatitude, searchModule, keyword,cityCode);
            search_view.clearFocus();
        } else {
            ToastUtils.showNoNetwork(this);
        }
    }

    /**
     * 添加搜索结果fragment
     */
    private void addSearchFragment() {
        // The fragment is tagged with its class name. Each call adds a new instance, so callers
        // add one only when searchFragment is null.
        if (isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        searchFragment = SearchFragmentV2.newInstance(3, YYWCloudOfficeApplication.getInstance().getGroupId());
        transaction.add(R.id.content, searchFragment, SearchFragmentV2.class.getName());
        transaction.commit();
    }

    private void doSearch(String query) {
        if (isFinishing()) {
            return;
        }

        query = query.trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // This lazily adds the fragment if it is missing, then hides it so the POI result list
        // shows through.
        if (searchFragment == null) {
            addSearchFragment();
        }
        hideSearchFragment();

        EventBus.getDefault().post(new QueryChangedEvent(query));
    }

    private void hideSearchFragment() {
        if (isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets these calls run from network callbacks after
        // onSaveInstanceState without throwing.
        if (searchFragment != null)
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
    }

    private void showSearchFragment() {
        if (isFinishing()) {
            return;
        }

        if (searchFragment == null) {
            addSearchFragment();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        searchFragment.refresh();
        ft.show(searchFragment).commitAllowingStateLoss();
    }

    /**
     * Fired when a keyword is chosen in the search fragment. It fills the box and runs the same
     * search as a submit.
     */
    public void onEventMainThread(SearchKeyword keyword) {
        search_view.setText(keyword.getQuery());
        searchKeyword(keyword.getQuery());
    }

    @OnClick(R.id.iv_close)
    public void onCloseCllick() {
        finish();
    }

    /**
     * Stores the same keys that onCreate reads back. cityCode and cityName are not saved, so a
     * chosen city is lost when the screen is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_sign", searchSign);
        outState.putString("search_longitude", currentLongitude);
        outState.putString("search_latitude", currentLatitude);
        outState.putInt("search_module", searchModule);
        outState.putString("search_current_city", currentCity);
    }

    /**
     * The loading dialog is shown after the request starts. Both onSuccess and onFailure dismiss
     * it.
     */
    public void requestSearch(int pageNo, int pageSize, String longitude, String latitude, int module, String keyword, String cityCode) {
        presenter.searchPoi(pageNo, pageSize, longitude, latitude, module, keyword,cityCode);
        showLoadDialog();
    }

    protected MapCommonPresenter newPresenter() {
        return new MapCommonPresenter();
    }

    @Override
    public void onSuccess(PoiSearchResponse poiSearchResponse) {
        hideSearchFragment();
        closeLoadDialog();
        if (poiSearchResponse.isSuccess()) {
            // Page 1 replaces the list and sets totalCount. hasMore is true only while the count
            // is larger than the items received, for example count 45 with 20 items. Later pages
            // only append items, and an empty page ends paging.
            if (pageNumber == 1) {
                totalCount = poiSearchResponse.getCount();
                if (totalCount == 0) {
                    setEmptyViewVisible(true);
                } else {
                    setEmptyViewVisible(false);
                    location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
                }
                adapter.clearItems();
                adapter.addAll(poiSearchResponse.getItems());
                location_search_result.setHeaderDividersEnabled(true);
                location_search_result.setFooterDividersEnabled(true);
                if (totalCount > poiSearchResponse.getItems().size()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                    location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
                ListScrollHelper.scrollListToTop(location_search_result);
            } else {
                if (poiSearchResponse.getItems().size() == 0) {
                    hasMore = false;
                    location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
                } else {
                    location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
                    adapter.addAll(poiSearchResponse.getItems());
                }
            }
        }
    }

    @Override
    public void onFailure(PoiSearchResponse poiSearchResponse) {
        hideSearchFragment();
        closeLoadDialog();
        // Only a failure whose message matches R.string.cn6 is treated as recoverable: the page is
        // rolled back and the screen stays open. Any other failure closes the screen after a
        // toast.
        if (poiSearchResponse.getMessage().equals(getResources().getString(R.string.cn6))) {
            pageNumber -=1;
            location_search_result.setState(ListViewExtensionFooter.FooterState.RESET);
            ToastUtils.show(this, poiSearchResponse.getMessage());
        } else {
            ToastUtils.show(this, poiSearchResponse.getMessage());
            finish();
        }

    }
    /**
     * A city picked from the city list clears the current results and the query. Its key becomes
     * the cityCode used by later searches.
     */
    public void onEventMainThread(StringEvent event){
        if (event != null) {
            adapter.clearItems();
            location_search_result.setState(ListViewExtensionFooter.FooterState.HIDE);
            search_view.clearText();
            cityName = event.getValue();
            cityCode = event.getKey();
            switchCity.setText(cityName);
        }
    }

    public void setEmptyViewVisible(boolean isVisible) {
        if (tv_empty == null) {
            return;
        }

        if (isVisible) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(getString(R.string.byz, keyword));
        } else {
            tv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Always opened for a result with request code 2. searchData becomes searchSign, which must be
     * non-null for a selection to be sent.
     */
    public static void start(Activity context, String searchData, int module) {
        Intent intent = new Intent(context, MapCommonSearchActivity.class);
        intent.putExtra("search_sign", searchData);
        intent.putExtra("search_module", module);
        context.startActivityForResult(intent, 2);
    }

    /**
     * 定位
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationOption(buildLocationOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Only used for the client's first setup. startLocation right after replaces these options
     * with locationOption.
     */
    private AMapLocationClientOption buildLocationOption() {
        AMapLocationClientOption op = new AMapLocationClientOption();
        op.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        op.setGpsFirst(false);
        op.setHttpTimeOut(30000);
        op.setInterval(2000);
        op.setNeedAddress(true);
        op.setOnceLocation(false);
        op.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it changes the protocol for every AMap client in the
        // process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return op;
    }


    /**
     * 应用配置的选项
     */
    private void applyLocationOptions() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(false);
        // The interval and timeout are fixed strings, so the empty checks and try blocks only
        // matter if they are ever read from input.
        String strInterval = "2000";
        if (!TextUtils.isEmpty(strInterval)) { // 设置发送定位请求的时间间隔
            try {
                locationOption.setInterval(Long.valueOf(strInterval));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        String httpTimeout = "30000";
        if (!TextUtils.isEmpty(httpTimeout)) { // 设置网络请求超时时间
            try {
                locationOption.setHttpTimeOut(Long.valueOf(httpTimeout));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    // 开始定位
    private void startLocation() {
        // 重新设置定位参数
        applyLocationOptions();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * locationOption is set to null along with the client, so startLocation must not run after
     * destroy.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // The coordinates, and cityCode unless a city was picked from the list, are taken
                // even when errorCode is not 0; a picked city also keeps its name. Location
                // keeps updating every 2000 ms until a fix without error sets the city and stops
                // it.
                currentLongitude = aMapLocation.getLongitude() + "";
                currentLatitude = aMapLocation.getLatitude() + "";
                if (TextUtils.isEmpty(cityName)) {
                    cityCode = aMapLocation.getCityCode();
                }
                if (aMapLocation.getErrorCode() == 0) {
                    currentCity = aMapLocation.getCity();
                    if (!TextUtils.isEmpty(cityName)) {
                        switchCity.setText(cityName);
                    } else if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        switchCity.setText(aMapLocation.getCity().replace("市", ""));
                    } else {
                        switchCity.setText("全国");
                    }
                    stopLocation();
                }
            } else {
                ToastUtils.show(getApplicationContext(), "定位失败，loc is null");
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
