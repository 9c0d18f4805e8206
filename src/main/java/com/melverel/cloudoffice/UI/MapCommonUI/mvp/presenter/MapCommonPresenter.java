package com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.location.CityQueryRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.ConvertRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.DetailRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.KeywordSearchRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.location.PoiSearchRequest;
import com.melverel.cloudoffice.UI.MapCommonUI.model.CityListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.NearbyPoiResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.ResultResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityListView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityPickView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.KeywordView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.NearbyPoiView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.PoiSearchView;
import com.melverel.cloudoffice.UI.map.model.LocationModel;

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


}
