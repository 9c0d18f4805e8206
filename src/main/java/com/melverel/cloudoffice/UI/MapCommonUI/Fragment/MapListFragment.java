/*
 * Picks a place using a map and a paged list of nearby results. The center comes from the preset
 * bundle in the arguments, else from the first location fix, else from where the user drags the
 * map. Each new center restarts the search at page 1, and load-more fetches the next page. Tapping
 * a result posts a LocationInfo tagged with sign and closes the activity; a matching LocationInfo
 * from the search screen closes it too. The coordinates, pageIndex, loadingMore and adapter are
 * inherited from the base fragment and changed by these callbacks.
 */
package com.melverel.cloudoffice.UI.MapCommonUI.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonSearchActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

/**
 * 地图列表页：地图上标出中心点，下方列出中心点周边的地点（可翻页）；拖动地图换中心点重新搜索，
 * 点选地点后以 sign 发出 LocationInfo 并关闭页面。moduleSign 区分打开地图的模块。
 */
public class MapListFragment extends MapCommonBaseFragment implements AdapterView.OnItemClickListener,
        ListViewExtensionFooter.OnLoadMoreListener {

    /**
     * Set from the last successful page. It starts false, so load-more does nothing until the
     * first search succeeds.
     */
    protected boolean hasMore;

    public static MapListFragment newInstance(Bundle resetBundle, String sign, int moduleSign) {
        MapListFragment fragment = new MapListFragment();
        fragment.setArguments(buildArguments(resetBundle, sign, moduleSign));
        return fragment;
    }

    /**
     * resetBundle 带已选的地点（latitude、longitude、name、address），地图以它为中心
     */
    static Bundle buildArguments(Bundle resetBundle, String sign, int moduleSign) {
        // These keys are the ones onCreate reads back; resetBundle may be null, in which case no
        // preset center is taken.
        Bundle args = new Bundle();
        args.putBundle("is_reset_extra", resetBundle);
        args.putString("sign_extra", sign);
        args.putInt("module_sign", moduleSign);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            sign = args.getString("sign_extra");
            // The int is kept as a string, and is "-1" when the argument is missing.
            moduleSign = String.valueOf(args.getInt("module_sign", -1));
            Bundle reset = args.getBundle("is_reset_extra");
            if (reset != null) {
                // The coordinates stay strings: hasCenter tests them for being non-empty, and
                // onResume parses them with Double.parseDouble.
                latitude = reset.getString("latitude");
                longitude = reset.getString("longitude");
                title = reset.getString("name");
                address = reset.getString("address");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentList.setOnItemClickListener(this);
        contentList.setOnListViewLoadMoreListener(this);
        // EventBus throws when an already-registered subscriber registers again, so the check
        // keeps a repeated onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 有预设地点时先以它为中心搜索，否则等第一次定位
        if (hasCenter() && adapter.getCount() == 0) {
            // The empty-adapter test stops a return to the page from repeating the search over
            // results already shown, while startLocation below runs on every resume.
            moveTo(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
            searchFirstPage();
        }
        startLocation();
    }

    protected boolean hasCenter() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    protected void moveTo(LatLng latLng) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            addMarker(latLng);
        }
    }

    protected void searchFirstPage() {
        pageIndex = 1;
        search(pageIndex, pageSize, "", sign, 0, null, 1);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // In AMap an error code of 0 means success. Failed fixes are dropped without touching
        // lastLocation or city.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation);
        }
        boolean first = lastLocation == null;
        lastLocation = aMapLocation;
        city = aMapLocation.getCity();
        // Only the first good fix can set the center, and only when none exists yet. For example,
        // if the page opened with a preset point, hasCenter is true, so fixes just update
        // lastLocation and city.
        if (first && !hasCenter()) {
            latitude = String.valueOf(aMapLocation.getLatitude());
            longitude = String.valueOf(aMapLocation.getLongitude());
            moveTo(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            searchFirstPage();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 只有用户拖动地图后才换中心点重新搜索
        if (cameraPosition == null || !needReload) {
            return;
        }
        // The dragged-to center replaces the stored coordinates, then the marker moves there and
        // the search restarts at page 1.
        latitude = String.valueOf(cameraPosition.target.latitude);
        longitude = String.valueOf(cameraPosition.target.longitude);
        addMarker(cameraPosition.target);
        searchFirstPage();
    }

    @Override
    public void onSearchSuccess(MapCommonView mapCommonView) {
        super.onSearchSuccess(mapCommonView);
        hideLoading();
        loadingMore = false;
        // Page 1 replaces the list and later pages are appended. The footer shows RESET while more
        // pages exist and is hidden otherwise.
        if (mapCommonView.getPage() <= 1) {
            adapter.clearData();
        }
        adapter.addItems(mapCommonView.getItems());
        hasMore = mapCommonView.hasMore();
        contentList.setState(hasMore ? ListViewExtensionFooter.FooterState.RESET : ListViewExtensionFooter.FooterState.HIDE);
    }

    @Override
    public void onSearchFail(MapCommonView mapCommonView) {
        super.onSearchFail(mapCommonView);
        hideLoading();
        loadingMore = false;
        // onLoadMore raised pageIndex before sending the request. A failed page n sets it back to
        // n-1, so the next load-more asks for n again. Page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onLoadNext() {
        // Both load-more entry points share onLoadMore, so its guard covers each of them.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // loadingMore blocks a second request until success or failure clears it.
        if (!hasMore || loadingMore) {
            return;
        }
        loadingMore = true;
        contentList.setState(ListViewExtensionFooter.FooterState.LOADING);
        pageIndex++;
        search(pageIndex, pageSize, "", sign, 0, null, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows of any other type are ignored.
        if (!(item instanceof MapCommonView.MapCommonListener)) {
            return;
        }
        selectedListener = (MapCommonView.MapCommonListener) item;
        adapter.setSelectedItem(selectedListener);
        onPlaceSelected(selectedListener);
    }

    /**
     * 把选中的地点交给打开地图的页面（按 sign 认领）并关闭
     */
    protected void onPlaceSelected(MapCommonView.MapCommonListener place) {
        LocationInfo info = LocationInfo.selection(place.getName(), place.getAddress(), place.getLongitude(),
                place.getLatitude(), null, null, sign);
        // city is the one stored by the last location fix, not taken from the chosen place.
        info.city = city;
        EventBus.getDefault().post(info);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 搜索页选中地点后发出同一 sign 的 LocationInfo，本页随之关闭
     */
    public void onEventMainThread(LocationInfo info) {
        // This handler also receives the info this fragment posts itself in onPlaceSelected, since
        // the sign matches. The isFinishing check keeps it from finishing an activity that is
        // already closing.
        if (info != null && sign != null && sign.equals(info.sign) && getActivity() != null
                && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.calendar_location_search) {
            // moduleSign is kept as a string; a value that does not parse as a number sends -1.
            int module = -1;
            try {
                module = Integer.parseInt(moduleSign);
            } catch (NumberFormatException ignored) {
            }
            MapCommonSearchActivity.start(getActivity(), sign, module);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
