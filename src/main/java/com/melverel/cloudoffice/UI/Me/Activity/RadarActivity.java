package com.melverel.cloudoffice.UI.Me.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.TedPermission.util.PermissionChecker;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResult;
import com.melverel.cloudoffice.UI.Me.entity.model.ShareInfo;
import com.melverel.cloudoffice.UI.Me.event.common.EntityEvent;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.event.common.StatusEvent;
import com.melverel.cloudoffice.UI.Me.event.common.TextPairEvent;
import com.melverel.cloudoffice.UI.Me.request3.LocationApi;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;
import com.melverel.cloudoffice.UI.user2.presenter.UserContract;
import com.melverel.cloudoffice.UI.user2.presenter.UserDetailPresenter;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;


import java.util.Map;

/**
 * Radar screen that polls the current location and sends it for a nearby search, refreshing the
 * list from bus events. actionType picks the request: 0 and 1 save the location, 2 opens the map,
 * and any other value sends nothing.
 */
public class RadarActivity extends BaseRadarActivity implements UserContract.UserView {

    private LocationHelper locationHelper;
    private LocationInfo location;
    private String address;
    private String searchText = "";

    private final int radarMessageWhat = 0x88;

    private LocationApi locationApi;
    private UserContract.UserPresenterApi modelCallback;
    private boolean firstLocate = true; // 第一次定位操作标志
    private boolean locating = true; // 是否在刷新定位中,影响top的布局样式
    private boolean permissionGranted = false;
    /**
     * A group change carries only the group's counts (GroupInfo), no member list, so the
     * adapter's items are left as they are.
     */
    private ContactChangeDispatcher.NoOpContactListener contactListener = new ContactChangeDispatcher.NoOpContactListener() {
        @Override
        public void onGroupChange(boolean success, int startId, String keyword, String gid, GroupInfo g) {
        }
    };
    private boolean radarRunning = false;

    /**
     * Uses the current user code as the gid, so the "group" here is the user's own.
     */
    public static void start(Context context, String gid, int actionType) {
        launchForGroup(context, gid, actionType);
    }

    public static void launch(Context context, int actionType) {
        launchForGroup(context, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), actionType);
    }

    public static void launchForGroup(Context context, String gid, int actionType) {
        Intent intent = new Intent(context, RadarActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("action_type", actionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagUnused = true;
        ContactChangeDispatcher.getInstance().addListener(contactListener);
        // actionType 0 needs no group members, so only the other modes ask for a remote refresh of
        // the gid.
        if (actionType != 0) {
            refreshGroupMembers();
        }
        EventBusUtil.register(this);
        FallbackCloudService service = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        // The presenter hands itself back through setCallback, which sets modelCallback. The
        // instance is not kept here.
        new UserDetailPresenter(this, service);

        locationApi = new LocationApi(this);
        // The same gate runs again in onActivityResult, so a user returning from the permission
        // screen with it enabled still gets the radar started.
        if (PermissionChecker.ensureLocationPermission(this)) {
            requestLocationPermission3();
        }
    }

    private void refreshGroupMembers() {
        ContactChangeDispatcher.getInstance().requestRemoteSearch(gid);
    }

    public void onEventMainThread(PayStatusEvent event) {
        if (adapter != null && event != null) {
            adapter.onPayResult(event.getPaid());
        }
    }

    // 当前群组的管理员权限被取消时关闭页面
    public void onEventMainThread(ContactSaveEvent event) {
        if (null != event) {
            if (null != event.contact) {
                // The cast assumes every ContactSaveEvent here carries a ContactAuthorityResponse.
                // Any other contact type throws ClassCastException.
                if (null != ((ContactAuthorityResponse) event.contact).authority) {
                    String groupID = ((ContactAuthorityResponse) event.contact).authority.getGid();
                    if (!TextUtils.isEmpty(groupID) && groupID.equalsIgnoreCase(this.gid)) {
                        // Closes the page only when the saved authority is for this gid and the
                        // current user has lost permission 32.
                        if (!ContactAuthorityUtil.hasPermission(this.gid, 32)) {
                            finish();
                        }
                    }
                }
            }
            Logger.debug("jdoe", "管理员权限变化");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (permissionGranted && locationHelper != null && !radarRunning) {
            radarview.startScan();
            startRadar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PermissionChecker.locationRequestCode == requestCode && PermissionChecker.ensureLocationPermission(this)) {
            requestLocationPermission3();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location and animation stop whenever the page leaves the foreground. onResume restarts
        // them.
        stopRadar();
    }

    private void requestLocationPermission3() {
        checkUserPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                getResources().getString(R.string.c4m), new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onGranted(PermissionRequester requester, String[] mPermissions, int permissionCode, int mask, boolean onNeverAsk) {
                        // The granted path sets the location receiver before the first radar
                        // message. startLocating returns early while locationHelper is null.
                        permissionGranted = true;
                        locationHelper = new LocationHelper();
                        locationHelper.setLocationReceiver(this::onLocationResult);
                        radarRunning = true;
                        updateCountText();
                        // Fires the first radar tick at once. startRadar, called after the
                        // request, queues a second tick 2000 ms later.
                        handler.sendEmptyMessage(radarMessageWhat);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] mPermissions, int permissionCode, int mask) {
                        Logger.debug("onPermissionDenied", "fale");
                        RadarActivity.this.finish();
                        return false;
                    }

                    private void onLocationResult(int type, double latitude, double longitude, AMapLocation addr) {
                        // Only a TYPE_OUTSIDE result carries a usable position. Any other type
                        // shows the failure dialog, but only on the first attempt.
                        if (type == LocationHelper.TYPE_OUTSIDE) {
                            if (location == null) {
                                location = new LocationInfo();
                            }
                            location.setLatitude(latitude);
                            location.setLongitude(longitude);
                            address = addr.getAddress();
                            // adjustTopMargins only returns locating. The first fix therefore
                            // triggers a search while the top layout is in its locating style, and
                            // then clears that style.
                            if (adjustTopMargins()) {
                                firstLocate = false;
                                setLocating(false);
                                searchNearby();
                            }
                        } else if (firstLocate) {
                            new AlertDialog.Builder(RadarActivity.this)
                                    .setMessage(R.string.bn5)
                                    .setNegativeButton(R.string.c0_, this::onDialogCancel).show();
                            firstLocate = false;
                        }
                    }

                    private void onDialogCancel(DialogInterface dialog, int which) {
                        // locationHelper is set before any location result can arrive, so this
                        // dialog always has it.
                        locationHelper.stopLocation();
                        RadarActivity.this.finish();
                    }
                });

        startRadar();
    }

    private void startRadar() {
        radarRunning = true;
        updateCountText();
        handler.sendEmptyMessageDelayed(radarMessageWhat, 2000);
    }

    private void stopRadar() {
        // Returns early until permission has been granted, because both helpers may still be null.
        if (locationHelper == null || radarview == null) {
            return;
        }

        // From Android M on, permission is granted at runtime, so stopping waits for the grant
        // flag. Older versions grant at install and always stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionGranted) {
                locationHelper.stopLocation();
                radarview.stopScan();
                radarRunning = false;
            }
        } else {
            locationHelper.stopLocation();
            radarview.stopScan();
            radarRunning = false;
        }
    }

    private void dispatchMessage(Message message) {
        switch (message.what) {
            // Message 110 is the nearby-search poll. It is dropped once the radar is stopped, so a
            // pending delay ends polling.
            case 110:
                if (radarRunning) {
                    searchNearby();
                }
                break;
            case radarMessageWhat:
                // With no network, the tick shows a toast and is not rescheduled, so polling ends
                // until startLocating is called again.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    startLocating();
                } else {
                    ToastUtils.showNoNetwork(this);
                }
                break;
        }
    }

    @Override
    protected void applyHomeIcon() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
    }

    private void applyNeighborResult(NearbyResult result) {

        // The counts from before the adapter is read are kept so the sound plays only when a count
        // changes.
        int previousResultCount = resultCount;
        int previousTotalCount = totalCount;

        if (result.isState()) {
            adapter.setItems(result.getItems());
        }
        if (actionType == 2) {
            resultCount = adapter.getCount();
        } else if (actionType == 1 || actionType == 0) {
            Map<String, Integer> counts = adapter.getStatusCounts();
            // Unboxing fails with a NullPointerException if the adapter's map lacks "joined" or
            // "finded".
            totalCount = counts.get("joined");
            resultCount = counts.get("finded");
        }
        updateCountText();
        if (result.isState()) {
            listView.smoothScrollToPosition(0);
            if (previousResultCount != resultCount || previousTotalCount != totalCount) {
                // A sound that failed to prepare, leaving mediaPlayer null, is skipped without an
                // error.
                AlertHelper.getInstance().alertRingerOnly(false, true);
                if (mediaPlayer == null) {
                    prepareSound();
                }
                if (mediaPlayer != null) {
                    playSound();
                }
            }
        } else if (!TextUtils.isEmpty(result.getMessage()) && !result.getMessage().contains("REQUEST_METHOD")) {
            ToastUtils.showErrorWithCode(this, gid, result.getCode(), result.getMessage());
        }
    }

    private void startLocating() {
        if (locationHelper == null) {
            return;
        }
        try {
            // Without a fix yet, only locating starts. With a saved fix, a search runs straight
            // away on the old coordinates.
            if (location == null) {
                setLocating(true);
                locationHelper.startLocation();
            } else {
                if (adjustTopMargins()) {
                    setLocating(false);
                    locationHelper.startLocation();
                }
                searchNearby();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean adjustTopMargins() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    private void searchNearby() {
        // A latitude or longitude of exactly 0 counts as no fix. The search is retried in 3 s
        // rather than sending it.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            handler.sendEmptyMessageDelayed(110, 3 * 1000);
            return;
        }
        switch (actionType) {
            case 0:
                // Mode 0 sends "0" as the group and 2 as the type, while mode 1 sends the gid and
                // 1.
                locationApi.saveLocation(currentGid, location.getLongitude(), location.getLatitude(), searchText, "0", 2);
                break;
            case 1:
                locationApi.saveLocation(currentGid, location.getLongitude(), location.getLatitude(), searchText, gid, 1);
                break;
            case 2:
                locationApi.openMap(location.getLongitude(), location.getLatitude(), searchText, gid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ContactChangeDispatcher.getInstance().removeListener(contactListener);
        stopRadar();
        // The player is released and set to null here so no sound is prepared again after destroy.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // EventBus is unregistered before super.onDestroy, so events stop reaching a finishing
        // activity.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(TextPairEvent event) {
        LogUtil.log("radar", "onEventMainThread...PushareRecvEvent");
        ContactNameEvent.postClear();
        ContactCacheClearEvent.post(null);
        refreshGroupMembers();
    }

    public void onEventMainThread(EntityEvent event) {
        LogUtil.log("radar", "onEventMainThread...PushareNeighborListEvent");
        NearbyResult result = event.getEntity();
        // The returned id is sent as searchText in the next request.
        searchText = result.getPushareId();
        // Results that arrive after the radar stops are dropped, but the next poll is still
        // scheduled.
        if (radarRunning) {
            applyNeighborResult(result);
        }
        // 使用服务端建议时间
        handler.sendEmptyMessageDelayed(110, result.getReloadSecs() * 1000);
    }

    public void onEventMainThread(StatusEvent event) {
        LogUtil.log("radar", "onEventMainThread...PushareFailEvent");
        // After a failure, the next search is retried in 3 s.
        handler.sendEmptyMessageDelayed(110, 3 * 1000);
        if (!TextUtils.isEmpty(event.getMessage()) && !event.getMessage().contains("REQUEST_METHOD")) {
            ToastUtils.showErrorWithCode(this, gid, event.getCode(), event.getMessage());
        }
    }

    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            startLocating();
        }
    }

    public void onEventMainThread(InviteAcceptEvent event) {
        if (event == null || event.getUser() == null) {
            return;
        }
        // The user is not loaded until an address has come from a successful fix.
        if (!TextUtils.isEmpty(address)) {
            modelCallback.loadUser(new RideRecord(this, 6, address));
        }
    }

    @Override
    public void onGroupInvite(ShareInfo share) {
        updateCountText();
        locationApi.uploadPoi(share, gid);
    }

    @Override
    public void onCardInvite(String url) {
        Intent intent = new Intent(RadarActivity.this, WebBrowserActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        // The radar is closed once the browser opens.
        finish();
    }

    @Override
    public void setPresenter(UserContract.UserPresenterApi callback) {
        this.modelCallback = callback;
    }

    @Override
    public void showEmpty() {
        // An empty result closes the page.
        finish();
    }

    @Override
    public void showError(String error, int code) {
        ToastUtils.showWithType(this, error, 2);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.c96;
    }

    /**
     * Holds the activity through WeakHandler, so queued delayed messages do not keep a destroyed
     * activity alive.
     */
    private static class RadarHandler extends WeakHandler<RadarActivity> {
        public RadarHandler(RadarActivity target) {
            super(target);
        }

        @Override
        public void handleRef(Message msg, RadarActivity target) {
            target.dispatchMessage(msg);
        }
    }

    /**
     * The handler is created at field initialisation, so it exists before onCreate and the
     * permission callback use it.
     */
    private Handler handler = new RadarHandler(this);

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
