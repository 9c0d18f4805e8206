package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SettingsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.request.EmptyJsonPostRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.RecentLocationUpdateRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.LocationListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostRecordRequest;
import com.melverel.a.http.RequestParams;

import rx.Observable;

/**
 * 描述：招聘设置远程
 */
public class LocationRemoteSource implements SettingsApi {
    private Context context;

    public LocationRemoteSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LocationList> getSettings() {
        // No filters are sent, so the request returns the full location list.
        RequestParams params = new RequestParams();
        LocationListRequest request = new LocationListRequest(params, context);
        return request.toObservable();
    }

    @Override
    public Observable<LocationUpdateResult> saveSettings(LocationList.LocationItem data) {

        // Each value is read from the item as it is at call time. Later changes to the item do not
        // affect this request.
        RequestParams params = new RequestParams();
        // Keys in page_loc[...] form go out together as one location record inside the post.
        params.put("page_loc[address]", data.getAddress());
        params.put("page_loc[address_text]", data.getAddressText());
        params.put("page_loc[location_code]", data.getProvince());
        params.put("page_loc[longitude]", data.getLongitude());
        params.put("page_loc[latitude]", data.getLatitude());
        params.put("page_loc[sort]", data.getSort());
        // These two keys sit outside page_loc, so they are sent as top-level fields next to the
        // record.
        params.put("location_block_status", data.getStatus());
        params.put("location_block_name", data.getCountry());

        PostRecordRequest request = new PostRecordRequest(params, context);
        return request.toObservable();
    }

    @Override
    public Observable<EmptyJsonModel> getSettingsById(String id) {
        RequestParams params = new RequestParams();
        // A single id is sent and the response body is read as an empty JSON model.
        params.put("gp_location_id", id);
        EmptyJsonPostRequest request = new EmptyJsonPostRequest(params, context);
        return request.toObservable();
    }

    /**
     * 更新指定地址
     */
    @Override
    public Observable<RecentLocationUpdate> updateSettings(LocationList.LocationItem data) {

        // An update names the record by gp_location_id and sends flat keys, unlike the bracketed
        // keys used when saving.
        RequestParams params = new RequestParams();
        params.put("gp_location_id", data.getGpLocationId());
        params.put("address", data.getAddress());
        params.put("address_text", data.getAddressText());
        params.put("location_code", data.getProvince());
        params.put("longitude", data.getLongitude());
        params.put("latitude", data.getLatitude());
        RecentLocationUpdateRequest request = new RecentLocationUpdateRequest(params, context);
        return request.toObservable();
    }

}
