package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.CityIndexAdapter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.StringEvent;
import com.melverel.cloudoffice.UI.MapCommonUI.model.CityItem;
import com.melverel.cloudoffice.UI.MapCommonUI.model.CityListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiListResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.model.ResultResponse;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter.MapCommonPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityListView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.CityPickView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.KeywordView;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * City picker with pinned section headers and a letter index. Picking a city posts a StringEvent
 * and searches by its city code.
 */
public class MapCommonCityListActivity extends MVPBaseActivity
        implements CityListView, CityPickView, KeywordView, RightCharacterListView.OnLetterChangedListener {

    @BindView(R.id.city_list)
    PinnedHeaderListView listView;

    @BindView(R.id.current_city_name)
    TextView currentCity;

    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    CityIndexAdapter adapter;
    List<CityItem> cities;

    private String currentCityName;

    private String latitude;
    private String longitude;
    /**
     * Version of the city data last applied. A response with a different version replaces the list
     * and the cache.
     */
    private int cityType = 1;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(78259);
        MapCommonPresenter mapCommonPresenter = newPresenter();
        MethodBeat.o(78259);
        return mapCommonPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(78245);
        super.onCreate(savedInstanceState);
        // Keys must match those written in start(). A missing extra leaves the field null.
        if (getIntent() != null) {
            currentCityName = getIntent().getStringExtra("search_current_city");
            longitude = getIntent().getStringExtra("search_longitude");
            latitude = getIntent().getStringExtra("search_latitude");
        }
        if (TextUtils.isEmpty(currentCityName)) {
            currentCity.setText(getString(R.string.bmz));
        } else {
            currentCity.setText(getString(R.string.bmy, currentCityName));
        }
        initData();
        MethodBeat.o(78245);
    }

    /**
     * Requests the city list first. Listeners and the adapter are attached only once
     * onSuccess(CityListResponse) arrives.
     */
    public void initData() {
        MethodBeat.i(78246);
        ((MapCommonPresenter) presenter).refresh();
        showLoadDialog();
        if (cities == null) {
            cities = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CityIndexAdapter(this);
        }
        MethodBeat.o(78246);
    }

    /**
     * Runs on every onSuccess(CityListResponse), so the adapter and listeners are set again each
     * time.
     */
    public void bindListeners() {
        MethodBeat.i(78247);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                MethodBeat.i(78298);
                if (NetworkUtils.isNetworkAvailable(MapCommonCityListActivity.this)) {
                    CityItem item = adapter.getItem(section, position);
                    StringEvent.post(item.getCityCode(), item.getCityName());
                    ((MapCommonPresenter) presenter).searchByKeyword(item.getCityCode());
                } else {
                    ToastUtils.showNoNetwork(MapCommonCityListActivity.this);
                }
                MethodBeat.o(78298);
            }

            @Override
            public void onHeaderClick(AdapterView<?> parent, View view, int section, long id) {

            }
        });

        updateLetterList();
        MethodBeat.o(78247);
    }

    protected MapCommonPresenter newPresenter() {
        MethodBeat.i(78248);
        MapCommonPresenter mapCommonPresenter = new MapCommonPresenter();
        MethodBeat.o(78248);
        return mapCommonPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9j;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bn1;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onLetterSelected(int position, String letter) {
        MethodBeat.i(78249);
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, letter);
        // -1 means no section for the letter, so the list jumps to the top. Otherwise the header
        // view count is added, because setSelection counts header rows, e.g. section 3 with 1
        // header selects row 4.
        int section = adapter.getSectionPosition(letter);
        if (section != -1) {
            section += listView.getHeaderViewsCount();
        } else {
            section = 0;
        }
        listView.setSelection(section);

        MethodBeat.o(78249);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(78250);
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(78250);
    }

    @Override
    public void onSuccess(CityListResponse response) {
        MethodBeat.i(78251);
        // A new version is taken as fresh data. Its version is stored only when non-zero, and the
        // JSON is cached under "cityListName".
        if (response != null && cityType != response.getVersion()) {
            cityType = response.getVersion();
            if (cityType != 0) {
                MapNavigator.setCityDataVersion(cityType);
            }
            if (cities != null) {
                // Appends to whatever cities already holds. Only onSuccess(PoiListResponse) clears
                // it.
                cities.addAll(response.getCities());
            }
            adapter.setCities(cities);
            MapNavigator.writeCityFile(response.toJsonString(), "cityListName");
        } else if (response != null) {
            CityListResponse cachedResponse = null;
            String json = MapNavigator.readCityFile("cityListName");
            if (!TextUtils.isEmpty(json)) {
                try {
                    cachedResponse = new CityListResponse().parseJson(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (cities != null && cachedResponse != null) {
                    cities.addAll(cachedResponse.getCities());
                }
            } else {
                // With no cached file to fall back on, the stored version is reset to 1 and the
                // list is requested again.
                MapNavigator.setCityDataVersion(1);
                ((MapCommonPresenter) presenter).refresh();
            }
            adapter.setCities(cities);
        }
        closeLoadDialog();
        bindListeners();
        MethodBeat.o(78251);
    }

    @Override
    public void onFailure(CityListResponse response) {
        MethodBeat.i(78252);
        closeLoadDialog();
        MethodBeat.o(78252);
    }

    /**
     * 更新字母索引列表
     */
    private void updateLetterList() {
        MethodBeat.i(78253);
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(getLetterList());
        }
        MethodBeat.o(78253);
    }

    private List<String> getLetterList() {
        MethodBeat.i(78254);
        List<String> letters = adapter.getSectionNames();
        MethodBeat.o(78254);
        return letters;
    }

    public static void start(Context context, String currentCity, String longitude, String latitude) {
        MethodBeat.i(78255);
        Intent intent = new Intent(context, MapCommonCityListActivity.class);
        intent.putExtra("search_current_city", currentCity);
        intent.putExtra("search_longitude", longitude);
        intent.putExtra("search_latitude", latitude);
        context.startActivity(intent);
        MethodBeat.o(78255);
    }

    /**
     * Replaces the list with the search results, then reloads the city page using the stored data
     * version.
     */
    @Override
    public void onSuccess(PoiListResponse response) {
        MethodBeat.i(78256);
        if (response.isSuccess()) {
            cities.clear();
            cities.addAll(response.getItems());
            cityType = MapNavigator.getCityDataVersion();
            ((MapCommonPresenter) presenter).loadCityPage(cityType);
        }
        MethodBeat.o(78256);
    }

    @Override
    public void onFailure(PoiListResponse response) {
        MethodBeat.i(78257);
        closeLoadDialog();
        MethodBeat.o(78257);
    }

    /**
     * The screen closes only when isSuccess2() holds. Otherwise it stays open with a retry
     * message.
     */
    @Override
    public void onResult(ResultResponse response) {
        MethodBeat.i(78258);
        if (response.isSuccess2()) {
            finish();
        } else {
            ToastUtils.show(this, "切换城市失败，请重试");
        }
        MethodBeat.o(78258);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
