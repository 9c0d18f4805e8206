package com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.location.CityQueryRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.ConvertRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.DetailRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.KeywordSearchRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.PoiSearchRequest;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.MapCommonUI.model.CityListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;
import com.melverel.cloudoffice.UI.MapCommonUI.model.NearbyPoiResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.ResultResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityListView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityPickView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.KeywordView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.MapCommonCallback;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.NearbyPoiView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.PoiSearchView;
import com.melverel.cloudoffice.UI.map.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置选择Presenter
 */
public class MapCommonPresenter extends MvpPresenter {
     /* 搜索周边POI



      */

    public void searchNearby(LocationModel location) {
        MethodBeat.i(78218);
        PoiSearchRequest request = new PoiSearchRequest(getContext(), "");
        // The result is routed to the presenter's attached view, which must implement
        // NearbyPoiView or the cast fails.
        request.setCallback(this::dispatchNearbyPoi);
        // The six location values are passed in this order; the request decides what each one
        // means.
        request.search(location.getType(), location.getPosition(), location.getLatitude(), location.getLongitude(), location.getAddress(), location.getAccuracy());
        MethodBeat.o(78218);
    }

    private void dispatchNearbyPoi(NearbyPoiResponse result) {
        MethodBeat.i(78227);
        NearbyPoiView view = (NearbyPoiView) getView();
        // The view may detach before the response arrives; the result is then dropped without
        // notice.
        if (view == null) {
            MethodBeat.o(78227);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(78227);
    }


    /**
     * 关键词搜索
     *
     * @param latitude   纬度
     * @param longitude  经度
     */
    public void searchPoi(int page, int number, String kw, String table, int filter, String latitude, String longitude) {
        MethodBeat.i(78219);
        KeywordSearchRequest request = new KeywordSearchRequest(getContext(), "");
        // The attached view must implement PoiSearchView for this callback's cast.
        request.setCallback(this::dispatchPoiSearch);
        request.search(page, number, kw, table, filter, latitude, longitude);
        MethodBeat.o(78219);
    }

    private void dispatchPoiSearch(PoiSearchResponse result) {
        MethodBeat.i(78226);
        PoiSearchView view = (PoiSearchView) getView();
        if (view == null) {
            MethodBeat.o(78226);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(78226);
    }

    /**
     * 获取城市列表
     */
    public void loadCityPage(int number) {
        MethodBeat.i(78220);
        ConvertRequest request = new ConvertRequest(getContext(), "");
        // The attached view must implement CityListView for this callback's cast.
        request.setCallback(this::dispatchCityPage);
        request.convert(number);
        MethodBeat.o(78220);
    }

    private void dispatchCityPage(CityListResponse result) {
        MethodBeat.i(78225);
        CityListView view = (CityListView) getView();
        if (view == null) {
            MethodBeat.o(78225);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(78225);
    }

    /**
     * 获取地址信息
     */
    public void refresh() {
        MethodBeat.i(78221);
        DetailRequest request = new DetailRequest(getContext());
        // The attached view must implement CityPickView for this callback's cast.
        request.setCallback(this::dispatchCityPick);
        request.isConfigHostEnabled();
        MethodBeat.o(78221);
    }

    private void dispatchCityPick(PoiListResponse result) {
        MethodBeat.i(78224);
        CityPickView view = (CityPickView) getView();
        if (view == null) {
            MethodBeat.o(78224);
            return;
        }
        if (result.isSuccess()) {
            view.onSuccess(result);
        } else {
            view.onFailure(result);
        }
        MethodBeat.o(78224);
    }


    /**
     * 关键词搜索城市
     */
    public void searchByKeyword(String keyword) {
        MethodBeat.i(78222);
        CityQueryRequest request = new CityQueryRequest(getContext());
        // The attached view must implement KeywordView for this callback's cast.
        request.setCallback(this::applySchedulers);
        request.toTestDomain(keyword);
        MethodBeat.o(78222);
    }

    private void applySchedulers(ResultResponse result) {
        MethodBeat.i(78223);
        KeywordView view = (KeywordView) getView();
        if (view == null) {
            MethodBeat.o(78223);
            return;
        }
        // Failed results are not forwarded, so KeywordView never learns that a query failed.
        if (result.isSuccess()) {
            view.onResult(result);
        }
        MethodBeat.o(78223);
    }


    /**
     * 地图列表页的地点搜索：有关键词时按关键词搜，否则搜中心点周边；结果交给 MapCommonCallback
     *
     * @param page      页码，从 1 开始
     * @param number    每页条数
     * @param keyword   关键词，为空时搜周边
     * @param sign      打开地图的模块标识（周边搜索的 mid）
     * @param distance  搜索半径（米），0 为不限
     * @param cityCode  关键词搜索的城市编码，可为空
     * @param filter    只保留有坐标的地点时为 1
     * @param latitude  中心点纬度
     * @param longitude 中心点经度
     */
    public void search(final int page, final int number, String keyword, String sign, int distance, String cityCode,
                       final int filter, String latitude, String longitude) {
        if (TextUtils.isEmpty(keyword)) {
            PoiSearchRequest request = new PoiSearchRequest(getContext(), "");
            request.setCallback(result -> {
                List<MapCommonView.MapCommonListener> items = new ArrayList<>();
                for (NearbyPoiResponse.NearbyPoiItem item : result.getItems()) {
                    addPlace(items, filter, item.name, item.address, item.latitude, item.longitude);
                }
                dispatchSearch(result.isSuccess(), items, page, number - result.getItems().size() + items.size());
            });
            request.search(page, number, latitude, longitude, sign, distance);
        } else {
            KeywordSearchRequest request = new KeywordSearchRequest(getContext(), "");
            request.setCallback(result -> {
                List<MapCommonView.MapCommonListener> items = new ArrayList<>();
                for (PoiSearchResponse.PoiSearchItem item : result.getItems()) {
                    addPlace(items, filter, item.name, item.address, item.latitude, item.longitude);
                }
                dispatchSearch(result.isSuccess(), items, page, number - result.getItems().size() + items.size());
            });
            request.search(page, number, latitude, longitude, distance > 0 ? distance : -1, keyword, cityCode);
        }
    }

    private static void addPlace(List<MapCommonView.MapCommonListener> items, int filter, final String name,
                                 final String address, final String latitude, final String longitude) {
        if (filter == 1 && (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))) {
            return;
        }
        items.add(new MapCommonView.MapCommonListener() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAddress() {
                return address;
            }

            @Override
            public String getLatitude() {
                return latitude;
            }

            @Override
            public String getLongitude() {
                return longitude;
            }
        });
    }

    private void dispatchSearch(boolean success, List<MapCommonView.MapCommonListener> items, int page, int number) {
        MapCommonCallback view = (MapCommonCallback) getView();
        if (view == null) {
            return;
        }
        MapCommonView result = new MapCommonView(items, page, items.size() >= number);
        if (success) {
            view.onSearchSuccess(result);
        } else {
            view.onSearchFail(result);
        }
    }
}
