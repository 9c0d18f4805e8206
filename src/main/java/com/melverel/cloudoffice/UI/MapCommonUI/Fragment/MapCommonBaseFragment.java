package com.melverel.cloudoffice.UI.MapCommonUI.Fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarChooseLocationActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.Activity.MapCommonBaseActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.View.ListViewExtensionFooterWithGestures;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.MapCommonAdapter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.MapCommonCloseEvent;
import com.melverel.cloudoffice.UI.MapCommonUI.model.MapCommonView;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.presenter.MapCommonPresenter;
import com.melverel.cloudoffice.UI.MapCommonUI.mvp.view.MapCommonCallback;
import com.melverel.cloudoffice.UI.Me.entity.UserInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment for the map-plus-list screens: a map on top, a result list below, resized by
 * collapseMap and expandMap and animated by animateView.
 */
public class MapCommonBaseFragment extends MVPBaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnMapTouchListener, LocationSource, com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        ListViewExtensionFooterWithGestures.FlingListener, MapCommonCallback {

    /**
     * Fallback map center used when no user info is set; DEFAULT_CAMERA wraps it at zoom 18 with a
     * 30 degree tilt.
     */
    public static final LatLng DEFAULT_LATLNG = new LatLng(39.904030, 116.407525);
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition.Builder()
            .target(DEFAULT_LATLNG).zoom(18).bearing(0).tilt(30).build();


    public LatLng myLatLng = null;
    public CameraPosition myCameraPosition = null;
    protected boolean mapReady = false;
    protected boolean gesturesEnabled = false;

    private boolean mapAnimating;
    private boolean listAnimating;

    protected int mode = 1;
    protected int pageSize = 20;
    protected int pageIndex = 0;
    protected String query = "";
    protected String sign;
    protected boolean fromSearch = false;
    protected boolean loadingMore = false;
    protected boolean enableLocation = true;
    protected boolean mapLocked = false;
    protected boolean autoLoad = true;
    protected boolean locateOnly = false;
    protected boolean calendarMode = false;
    protected String moduleSign;

    protected int totalPages = 1;
    protected int currentPage = 0;

    //define location
    protected String longitude;
    protected String latitude;
    protected String address;
    protected String city;
    protected String title;
    protected AMapLocation lastLocation;
    protected LatLng lastLatLng;
    protected boolean refreshing = false;

    @BindView(R.id.local_content_list)
    protected ListViewExtensionFooterWithGestures contentList;

    @BindView(R.id.tv_push_new)
    protected TextView initTips;

    protected MapCommonAdapter adapter;
    protected MapView supportMapFragment;
    protected LocationSource.OnLocationChangedListener locationListener;
    protected AMapLocationClient locationClient;
    protected AMapLocationClientOption locationOption;
    protected AMap map;
    protected UiSettings uiSettings;
    protected Marker marker;
    protected LatLng targetLatLng;
    protected LatLng currentLatLng;
    protected float distance = 0;
    protected float minDistance = 25;
    protected MapCommonView.MapCommonListener selectedListener;
    protected String keyword;

    protected Context context;
    protected List<MapCommonView.MapCommonListener> listeners;
    protected boolean needReload;
    protected String searchText;
    protected Dialog loadingDialog;
    public UserInfo userInfo;

    @BindView(R.id.container)
    protected FrameLayout mapLayout;

    @BindView(R.id.map_view_container)
    FrameLayout mapViewContainer;

    @BindView(R.id.map_list_container)
    FrameLayout listContainer;

    @BindView(R.id.root_view)
    View rootView;

    /**
     * Half of rootView's height, set only by the delayed layout pass in onViewCreated; until then
     * it stays 0 and collapseMap and expandMap compare against 0.
     */
    int halfHeight;

    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment with the event bus so onEventMainThread receives
        // MapCommonCloseEvent; onDestroy unregisters it.
        EventBusUtil.register(this);
        context = getActivity();
        listeners = new ArrayList<MapCommonView.MapCommonListener>();
        AMapOptions options = new AMapOptions();
        adapter = new MapCommonAdapter(context);
        contentList.setAdapter(adapter);

        // With user info but an invalid stored coordinate, no camera is set on the options at all,
        // so the map starts at its own default rather than DEFAULT_CAMERA.
        if (userInfo != null) {
            if (DisplayUtil.isValidLocation(userInfo.getLongitude(), userInfo.getLatitude())) {
                myLatLng = new LatLng(userInfo.getLatitude(), userInfo.getLongitude());
                myCameraPosition = new CameraPosition.Builder()
                        .target(myLatLng).zoom(16).bearing(0).tilt(30).build();
                options.camera(myCameraPosition);
            }
        } else {
            options.camera(DEFAULT_CAMERA);
        }

        // Guarded so a second onActivityCreated on the same instance does not add a second map
        // view into R.id.container.
        if (supportMapFragment == null) {
            // The map is a view inside R.id.container; its lifecycle follows this fragment's.
            supportMapFragment = new MapView(getActivity(), options);
            supportMapFragment.onCreate(savedInstanceState);
            mapLayout.addView(supportMapFragment);
        } else if (supportMapFragment.getParent() != mapLayout) {
            ViewGroup oldParent = (ViewGroup) supportMapFragment.getParent();
            if (oldParent != null) {
                oldParent.removeView(supportMapFragment);
            }
            mapLayout.addView(supportMapFragment);
        }

        // Both branches set mapReady; only gesturesEnabled depends on mapLocked, and initMap reads
        // it once when the map is first fetched.
        if (mapLocked) {
            mapReady = true;
            gesturesEnabled = false;
        } else {
            mapReady = true;
            gesturesEnabled = true;
        }

        contentList.setState(ListViewExtensionFooter.FooterState.HIDE);
        contentList.setOnFlingListener(this);
    }


    /**
     * Runs from onResume and does its work only once per map instance; gestures and the camera
     * listener are off by default and turned on only when gesturesEnabled is true, so changing
     * mapLocked later has no effect.
     */
    protected void initMap() {
        if (map == null) {
            map = supportMapFragment.getMap();
            uiSettings = map.getUiSettings();
            map.setLocationSource(this);
            uiSettings.setMyLocationButtonEnabled(true);
            map.getUiSettings().setZoomGesturesEnabled(false);
            map.getUiSettings().setScaleControlsEnabled(true);
            map.getUiSettings().setScrollGesturesEnabled(false);

            if (gesturesEnabled) {
                map.setOnCameraChangeListener(this);
                map.getUiSettings().setZoomGesturesEnabled(true);
                map.getUiSettings().setScrollGesturesEnabled(true);
            }

            map.setMyLocationEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setOnMapTouchListener(this);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delayed 300 ms so rootView has been measured; reading its height immediately could give
        // 0. For a root 1600 px tall, map and list each get 800 px.
        mapViewContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views are checked because the fragment may be unbound before the delayed
                // task runs.
                if (mapViewContainer != null && listContainer != null) {
                    ViewGroup.LayoutParams mapParam = mapViewContainer.getLayoutParams();
                    ViewGroup.LayoutParams listParam = listContainer.getLayoutParams();
                    int height = rootView.getHeight();
                    halfHeight = height / 2;
                    mapParam.height = halfHeight;
                    listParam.height = halfHeight;
                    mapViewContainer.setLayoutParams(mapParam);
                    listContainer.setLayoutParams(listParam);

                    if (contentList != null) {
                        contentList.setAnimationRunning(false);
                        contentList.setNormalView(true);
                    }

                    mapViewContainer.invalidate();
                    listContainer.invalidate();
                }
            }
        }, 300);
    }

    protected boolean shouldBindViews() {
        return true;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.aaa;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (supportMapFragment != null) {
            supportMapFragment.onResume();
        }
        initMap();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (supportMapFragment != null) {
            supportMapFragment.onPause();
        }
        // Stops and destroys the location client on every pause; activate or startLocation creates
        // a new one later.
        deactivate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (supportMapFragment != null) {
            supportMapFragment.onDestroy();
        }
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * Same as activate but also disables the location cache, and uses getActivity(), which is null
     * if the fragment is detached.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setLocationCacheEnable(false);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    protected MapCommonPresenter createPresenter() {
        return new MapCommonPresenter();
    }

    @Override
    public void onSearchSuccess(MapCommonView mapCommonView) {
        // A touch on the map sets needReload; the next successful search in mode 1 restores the
        // half-and-half layout once and clears the flag.
        if (mode == 1 && needReload) {
            expandMap();
            needReload = false;
        }
    }

    @Override
    public void onSearchFail(MapCommonView mapCommonView) {
        contentList.setState(ListViewExtensionFooter.FooterState.HIDE);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * The presenter search always runs; only the loading UI depends on the flags. A first page
     * (nation 1) that is not from search clears the list outside calendar mode.
     */
    public void search(int nation, int page, String ntext, String sign, int distance, String queryType, int points) {
        ((MapCommonPresenter) presenter).search(nation, page, ntext, sign, distance, queryType, points, latitude, longitude);
        if (nation == 1) {
            if (!fromSearch) {
                if (!calendarMode) {
                    adapter.clearData();
                    contentList.setState(ListViewExtensionFooter.FooterState.HIDE);
                    showLoading();
                }
            }
        }

        if (calendarMode) {
            // In calendar mode the loading indicator is shown only when hosted outside
            // CalendarChooseLocationActivity, and showLoading itself acts only inside a
            // MapCommonBaseActivity.
            if (!(getActivity() instanceof CalendarChooseLocationActivity)) {
                showLoading();
            }
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof MapCommonBaseActivity) {
            ((MapCommonBaseActivity) getActivity()).showLoading();
        }
    }


    @Override
    public void hideLoading() {
        if (getActivity() instanceof MapCommonBaseActivity) {
            ((MapCommonBaseActivity) getActivity()).hideLoading();
        }
    }

    protected Marker addMarker(LatLng latLng) {
        // Clearing the map removes every overlay, not only the previous marker, so at most one
        // marker is kept.
        if (marker != null) {
            map.clear();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.mk)).position(latLng);
        marker = map.addMarker(markerOption);
        return marker;
    }

    public void onEventMainThread(MapCommonCloseEvent map) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void onLoadMore() {
    }


    // An upward fling on the list gives it more room; a downward fling at its top restores the map
    @Override
    public void onFlingUp() {
        collapseMap();
    }

    @Override
    public void onFlingDown() {
        expandMap();
    }

    // Halves the map area and gives the freed height to the list
    public void collapseMap() {
        FrameLayout.LayoutParams mapParam = (FrameLayout.LayoutParams) mapLayout.getLayoutParams();
        ViewGroup.LayoutParams container = mapViewContainer.getLayoutParams();
        ViewGroup.LayoutParams list = listContainer.getLayoutParams();

        int heightParent = mapLayout.getHeight();
        int heightList = listContainer.getHeight();

        // Acts only when the map is exactly at half height, so repeated calls do not shrink it
        // further. With halfHeight 800 and list 800, the map goes to 400 and the list to 1200.
        if (heightParent == halfHeight) {
            mapParam.height = halfHeight / 2;
            container.height = halfHeight / 2;
            list.height = heightList + heightParent / 2;

            mapViewContainer.setLayoutParams(container);

            // The map animation also writes mapLayout's height, so the target height set on
            // mapParam above is applied through the animator.
            animateView(halfHeight, mapParam.height, true);
            animateView(halfHeight, list.height, false);
            if (contentList != null) {
                contentList.setNormalView(false);
            }
        }
    }


    // Restores map and list to half of the screen each
    public void expandMap() {
        FrameLayout.LayoutParams parentViewParam = (FrameLayout.LayoutParams) mapLayout.getLayoutParams();
        ViewGroup.LayoutParams container = mapViewContainer.getLayoutParams();
        ViewGroup.LayoutParams list = listContainer.getLayoutParams();

        int heightParent = mapLayout.getHeight();
        int heightList = listContainer.getHeight();
        // Acts only when the map is below half height. From a 400 px map and 1200 px list, the
        // container is set to 800 and the list to 800 before both animate back to halfHeight.
        if (heightParent < halfHeight) {
            container.height = heightParent * 2;
            list.height = heightList - heightParent;
            mapViewContainer.setLayoutParams(container);
            mapLayout.setLayoutParams(parentViewParam);

            animateView(heightParent, halfHeight, true);
            animateView(heightList, halfHeight, false);
            if (contentList != null) {
                contentList.setNormalView(true);
            }
        }
    }

    /**
     * A request for a view already animating is dropped, not queued, so an expand during a running
     * collapse leaves that view at the collapse target.
     */
    private void animateView(int start, int end, final boolean isMap) {
        if (isMap && mapAnimating) {
            return;
        }
        if (!isMap && listAnimating) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int dataHeight = (Integer) animation.getAnimatedValue();
                // The map branch drives both the inner container and the outer mapLayout so they
                // keep the same height while animating.
                if (isMap) {
                    mapViewContainer.getLayoutParams().height = dataHeight;
                    mapViewContainer.requestLayout();
                    mapLayout.getLayoutParams().height = dataHeight;
                    mapLayout.requestLayout();
                } else {
                    listContainer.getLayoutParams().height = dataHeight;
                    listContainer.requestLayout();
                }
                contentList.requestLayout();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isMap) {
                    mapAnimating = true;
                } else {
                    listAnimating = true;
                }
                // One shared flag on the list for both animators, so whichever animator ends first
                // clears it while the other may still run.
                contentList.setAnimationRunning(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isMap) {
                    mapAnimating = false;
                } else {
                    listAnimating = false;
                }
                contentList.setAnimationRunning(false);
            }

            // The animating flags are reset only in onAnimationEnd.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }


    float downX = 0;
    float downY = 0;
    float upX = 0;
    float upY = 0;

    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
            downY = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            upX = motionEvent.getX();
            upY = motionEvent.getY();
            // Any completed touch on the map marks the list for reload; the swipe direction
            // branches do nothing.
            needReload = true;
            if (downY - upY > 0) {
            } else if (upY - downY > 0) {
            }
        }
    }

    /**
     * Without a selected item the last computed distance is returned unchanged, starting at 0.
     * latitude and longitude are parsed as decimal strings, so null or non-numeric values throw.
     */
    protected float getDistance() {
        if (selectedListener != null) {
            currentLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            targetLatLng = new LatLng(Double.valueOf(selectedListener.getLatitude()),
                    Double.valueOf(selectedListener.getLongitude()));
            distance = AMapUtils.calculateLineDistance(currentLatLng, targetLatLng);
        }
        return distance;
    }
}
