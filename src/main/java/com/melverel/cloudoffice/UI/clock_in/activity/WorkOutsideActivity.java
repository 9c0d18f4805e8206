package com.melverel.cloudoffice.UI.clock_in.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInSuccessDialogFragment;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockRemarkDialog;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockLocationContract;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockResultContract;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockSettingForwarder;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockShiftForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockLocationModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockResultModelImpl;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInResultPresenter;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInSettingsPresenter;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WorkOutsideActivity extends BaseActivity implements ClockInLocationHelper.ClockInCallback, ClockRemarkDialog.CancelListener {

    @BindView(R.id.toolbar_close)
    TextView toolbarClose;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_adapter_outside_clock_i)
    RoundedButton tvAdapterOutsideClockI;

    @BindView(R.id.tv_outside_clock_item_address)
    TextView tvOutsideClockItemAddress;

    @BindView(R.id.map_outside)
    MapView mapOutside;

    @BindView(R.id.add_map)
    ImageView addMap;

    @BindView(R.id.del_map)
    ImageView delMsp;

    @BindView(R.id.ll_outside_clock_button)
    LinearLayout llOutsideClockButton;

    @BindView(R.id.ll_outside_refresh)
    LinearLayout llOutsideRefresh;

    private Handler timeHandler;
    private ClockInSuccessDialogFragment successDialog;
    private Uri photoUri;
    private ClockRemarkDialog remarkDialog;
    private String groupId;
    private ClockInResultPresenter clockPresenter;
    private ClockInSettingsPresenter updatePresenter;
    private MyLocationStyle locationStyle;
    private AMap aMap;
    private MapView mapView = null;
    private boolean isMapReady = false;
    private boolean isUpdate = false;
    private int clockId;
    private long prescribedTime;
    private String dateSelect;

    /**
     * Launches a fresh outside clock-in for a group. prescribedTime is a timestamp and dateSelect
     * is a compact date string; both are compared when clocking in.
     */
    public static void startForPrescribed(Context context, String gid, long prescribedTime, String dateSelect) {
        MethodBeat.i(84335);
        Intent intent = new Intent(context, WorkOutsideActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("PrescribedTime", prescribedTime);
        intent.putExtra("dateSelect", dateSelect);
        context.startActivity(intent);
        MethodBeat.o(84335);
    }

    /**
     * Launches the screen to replace an existing record. The id is read back as "ClockId", and 0
     * means no record.
     */
    public static void startForUpdate(Context context, String gid, int id, boolean isUpdate) {
        MethodBeat.i(84336);
        Intent intent = new Intent(context, WorkOutsideActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ClockId", id);
        intent.putExtra("isUpdate", isUpdate);
        context.startActivity(intent);
        MethodBeat.o(84336);
    }

    @Override
    public void onLocateFailed() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hq;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c1z;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84318);
        super.onCreate(savedInstanceState);
        // State restored after process death takes priority over the launch intent, so a clock-in
        // begun before the activity was recreated keeps its mode, id and times.
        if (savedInstanceState != null) {
            isUpdate = savedInstanceState.getBoolean("isUpdate", false);
            clockId = savedInstanceState.getInt("ClockId", 0);
            prescribedTime = savedInstanceState.getLong("PrescribedTime");
            dateSelect = savedInstanceState.getString("dateSelect");
        } else {
            isUpdate = getIntent().getBooleanExtra("isUpdate", false);
            clockId = getIntent().getIntExtra("ClockId", 0);
            prescribedTime = getIntent().getLongExtra("PrescribedTime", 0);
            dateSelect = getIntent().getStringExtra("dateSelect");
        }

        EventBus.getDefault().register(this);
        toolbarTitle.setText(getResources().getString(R.string.c1z));
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("uri");
            groupId = savedInstanceState.getString("gid");
        } else {
            groupId = getIntent().getStringExtra("gid");
        }

        mapView = (MapView) findViewById(R.id.map_outside);
        mapView.onCreate(savedInstanceState);
        ClockSettingForwarder clockSettingForwarder = new ClockSettingForwarder(new ClockResultModelImpl());
        clockPresenter = new ClockInResultPresenter(clockListener, clockSettingForwarder);

        ClockShiftForwarder clockShiftForwarder = new ClockShiftForwarder(new ClockLocationModelImpl());
        updatePresenter = new ClockInSettingsPresenter(updateClockListener, clockShiftForwarder);

        ClockInLocationHelper.getInstance().startLocation(this);
        startClockTimer();


        aMap = mapView.getMap();

        locationStyle = new MyLocationStyle();
        // The blue location dot refreshes every 2000 ms, which is independent of the 1000 ms text
        // tick.
        locationStyle.interval(2000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);

        // Starts at zoom level 15. The add and del buttons then step this by one level per tap,
        // for example 15 to 16 or 14, keeping the current centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//地图缩放定制
        ClockInLocationHelper.getInstance().startLocation(WorkOutsideActivity.this);
        ClockInLocationHelper.getInstance().setListener(this);
        MethodBeat.o(84318);
    }

    /**
     * Each call clears any pending tick on the shared Handler and schedules a new one-second tick.
     * The first tick runs one second after the call.
     */
    public void startClockTimer() {
        MethodBeat.i(84319);
        if (timeHandler == null) {
            timeHandler = new Handler();
        }
        timeHandler.removeCallbacksAndMessages(null);
        Runnable updateThread = new Runnable() {

            @Override
            public void run() {
                MethodBeat.i(84376);
                // Refreshes the shown time and address every second
                if (tvAdapterOutsideClockI != null) {
                    tvAdapterOutsideClockI.setText(getResources().getString(R.string.c1z) + DateFormatUtil.formatTimestampWithSeconds(System.currentTimeMillis()));
                    tvOutsideClockItemAddress.setText(ClockInLocationHelper.getInstance().getAddress());
                    // The tick reschedules itself only while the button view is still bound, so
                    // the loop ends once the views are gone; onDestroy also clears every pending
                    // tick.
                    timeHandler.postDelayed(this, 1000);
                }
                MethodBeat.o(84376);
            }

        };

        timeHandler.postDelayed(updateThread, 1000);
        MethodBeat.o(84319);
    }

    /**
     * Map teardown, event unregistration and cancelling the ticks all belong here, so the handler
     * does not touch views after destroy.
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(84320);
        super.onDestroy();
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        timeHandler.removeCallbacksAndMessages(null);
        MethodBeat.o(84320);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(84321);
        super.onResume();
        mapView.onResume();
        // Reattaches the camera callback after resume, since remarkDialog keeps a method reference
        // to this activity.
        if (remarkDialog != null) {
            remarkDialog.setWorkOutsideListener(this::requestCameraPermission);
        }

        MethodBeat.o(84321);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(84322);
        super.onPause();
        mapView.onPause();
        // A finishing screen stops location and drops itself as listener here, before the
        // clock-in screen below resumes and starts its own location.
        if (isFinishing()) {
            ClockInLocationHelper.getInstance().stopLocation();
            ClockInLocationHelper.getInstance().setListener(null);
        }
        MethodBeat.o(84322);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(84323);
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // Keys here must match the ones read in onCreate. A missing "uri" after recreation would
        // drop the captured photo when the camera result arrives.
        outState.putParcelable("uri", photoUri);
        outState.putString("gid", groupId);
        outState.putBoolean("isUpdate", isUpdate);
        outState.putInt("ClockId", clockId);
        outState.putLong("PrescribedTime", prescribedTime);
        outState.putString("dateSelect", dateSelect);
        MethodBeat.o(84323);
    }

    /**
     * Resets the cached fix and registers again before starting, so the next update comes from a
     * fresh location request.
     */
    @OnClick(R.id.ll_outside_refresh)
    public void refrshClick() {
        MethodBeat.i(84324);
        ClockInLocationHelper.getInstance().stopLocation();
        ClockInLocationHelper.getInstance().setListener(this);
        ClockInLocationHelper.getInstance().startLocation(WorkOutsideActivity.this);
        MethodBeat.o(84324);
    }

    @OnClick(R.id.tv_adapter_outside_clock_i)
    public void outsideClock() {
        MethodBeat.i(84325);
        // Update mode resubmits the record identified by clockId. The other mode creates a new
        // clock-in. Both send the current device, wifi and position readings from the shared
        // location helper.
        if (isUpdate) {
            updatePresenter.load(this, groupId, clockId,
                    ClockInLocationHelper.getMacAddress(this),
                    ClockInLocationHelper.getInstance().getWifiName(this), "" + ClockInLocationHelper.getInstance().getLongitude(), "" + ClockInLocationHelper.getInstance().getLatitude(),
                    ClockInLocationHelper.getInstance().getPoiName(), ClockInLocationHelper.getInstance().getAddress());
        } else {
            String dateWeek = DateFormatUtil.weekdayOf(DateFormatUtil.formatCompactDate(dateSelect));
            String weekDay = DateFormatUtil.weekdayOf(DateFormatUtil.formatTimestampDate(prescribedTime));

            if (DateFormatUtil.isSameDayAsPrevious(dateWeek, weekDay)) {
                try {
                    int data = Integer.valueOf(dateSelect);
                } catch (Exception e) {

                }
            }
            // The trailing 0 is passed unchanged for every new outside clock-in.
            clockPresenter.load(this, groupId,
                    ClockInLocationHelper.getMacAddress(this),
                    ClockInLocationHelper.getInstance().getWifiName(this), "" + ClockInLocationHelper.getInstance().getLongitude(), "" + ClockInLocationHelper.getInstance().getLatitude(),
                    ClockInLocationHelper.getInstance().getPoiName(), ClockInLocationHelper.getInstance().getAddress(), 0);
        }
        MethodBeat.o(84325);
    }

    private void showRemarkDialog(RecordResponse.ClockInRecord successRecord) {
        MethodBeat.i(84326);
        // Clears the success dialog's out-success callback first, so opening the remark dialog
        // does not also trigger that finish path.
        successDialog.setOutSuccessListener(null);
        remarkDialog = ClockRemarkDialog.newInstance(groupId);
        remarkDialog.setWorkOutsideListener(this::requestCameraPermission);
        remarkDialog.setCancelListener(this);
        remarkDialog.setRemarkLook(false);
        if (successRecord != null) {
            remarkDialog.setClockLocation(successRecord.getCardTime(), successRecord.getGpsInfo().getAddress(),
                    successRecord.getWifiInfo().getWifiName(), successRecord.getId());
        }
        remarkDialog.show(getSupportFragmentManager(), ClockRemarkDialog.class.getSimpleName());
        // getDialog can be null right after show because the fragment transaction has not yet run.
        // In that case no dismiss listener is attached and finish is not called on dismiss.
        Dialog dialog = remarkDialog.getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this::onRemarkDialogDismiss);
        }
        MethodBeat.o(84326);
    }

    /**
     * Closing the remark dialog by any route ends the whole activity, so the user never returns to
     * the clock-in screen after reaching the remark step.
     */
    private void onRemarkDialogDismiss(DialogInterface dialog) {
        MethodBeat.i(84340);
        remarkDialog = null;
        finish();
        MethodBeat.o(84340);
    }

    /**
     * Uses request code 2015, which onActivityResult checks. The camera result is handled there.
     */
    protected void requestCameraPermission() {
        MethodBeat.i(84327);
        checkUserPermission(Manifest.permission.CAMERA, getResources().getString(R.string.c4b),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int message, int index, boolean isFinally) {
                        MethodBeat.i(84375);
                        photoUri = CameraIntentHelper.openCameraForActivity(WorkOutsideActivity.this, 2015);
                        MethodBeat.o(84375);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int message, int index) {
                        return false;
                    }
                });
        MethodBeat.o(84327);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(84328);
        super.onActivityResult(requestCode, resultCode, data);
        // 2015 must match the request code passed to the camera intent in requestCameraPermission.
        // photoUri is the only link to the captured file, which is why it is saved and restored
        // with the instance state.
        if (requestCode == 2015 && resultCode == RESULT_OK && photoUri != null) {
            handleImageUri(photoUri);
        }
        MethodBeat.o(84328);
    }

    /**
     * Ignores a URI with no path. Otherwise it notifies the media scanner and then opens a
     * single-photo, read-only preview.
     */
    private void handleImageUri(Uri uri) {
        MethodBeat.i(84329);
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            MethodBeat.o(84329);
            return;
        }
        cropImage(uri);
        openAlbumPreview(uri);
        MethodBeat.o(84329);
    }

    private void cropImage(Uri uri) {
        MethodBeat.i(84330);
        ImageFileUtils.notifyMediaScanner(this, uri);
        MethodBeat.o(84330);
    }

    private void openAlbumPreview(Uri uri) {
        MethodBeat.i(84331);
        LocalPhoto photo = new LocalPhoto();
        photo.path = uri.getPath();
        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        // A preview of this one photo, with no preset selection and the original-image option
        // turned off.
        builder.setSign(IdentityUtils.identityString(WorkOutsideActivity.this))
                .setLimitCount(1)
                .setMaxCount(-1)
                .setMinSize(-1L)
                .setOriginChecked(false)
                .setOriginEnabled(false)
                .setItem(photo)
                .setPresetItems(null)
                .setActivityClass(LocalAlbumPreviewForTaskActivity.class);
        builder.start();
        MethodBeat.o(84331);
    }

    @Override
    public void onCancel() {
        MethodBeat.i(84332);
        finish();
        MethodBeat.o(84332);
    }

    /**
     * Runs on each location callback: it restarts the tick and moves the location anchor to the
     * helper's latest longitude and latitude.
     */
    @Override
    public void onLocated() {
        MethodBeat.i(84333);
        startClockTimer();
        locationStyle.anchor((float) ClockInLocationHelper.getInstance().getLongitude(), (float) ClockInLocationHelper.getInstance().getLatitude());
        locationStyle.showMyLocation(true);

        MethodBeat.o(84333);
    }

    /**
     * Handles the result of an updated clock-in. The success flow matches clockListener, with an
     * extra network check first.
     */
    ClockLocationContract.ClockLocationView updateClockListener = new ClockLocationContract.ClockLocationView() {
        @Override
        public void showRecord(RecordResponse response) {
            MethodBeat.i(84370);
            // With no network the response is ignored and only the no-network toast is shown.
            if (!NetworkUtils.isNetworkAvailable(WorkOutsideActivity.this)) {
                ToastUtils.showNoNetwork(WorkOutsideActivity.this);
                MethodBeat.o(84370);
                return;
            }
            if (response.isSuccess()) {
                RecordResponse.ClockInRecord successRecord = response.getRecord();
                successDialog = new ClockInSuccessDialogFragment();
                successDialog.setOutSuccessListener(this::finishAfterOutSuccess);
                successDialog.setClockInfo(successRecord.getCardTime(), successRecord.getGpsInfo().getAddress(),
                        successRecord.getWifiInfo().getWifiName(), successRecord.getId(), successRecord.getCardType(), successRecord.getCardStatus(),
                        successRecord.getAbnormal(), successRecord.getClockTime(), successRecord.getPrescribedTime());
                successDialog.setWorkOutsideListener(() -> showRemarkDialogFor(successRecord));
                successDialog.show(getSupportFragmentManager(), ClockInSuccessDialogFragment.class.getSimpleName());
                successDialog.setClockSuccessListener(this::finishAfterClockSuccess);
            } else {
                // Type 2 selects the toast style used for every failure message on this screen.
                ToastUtils.showWithType(WorkOutsideActivity.this, response.getMessage(), 2);
            }
            MethodBeat.o(84370);
        }

        @Override
        public void showError(int errorCode, String errorMsg) {
            MethodBeat.i(84371);
            ToastUtils.showWithType(WorkOutsideActivity.this, errorMsg, 2);
            MethodBeat.o(84371);
        }

        private void finishAfterClockSuccess() {
            MethodBeat.i(84372);
            finish();
            MethodBeat.o(84372);
        }

        private void showRemarkDialogFor(RecordResponse.ClockInRecord successRecord) {
            MethodBeat.i(84373);
            showRemarkDialog(successRecord);
            MethodBeat.o(84373);
        }

        private void finishAfterOutSuccess() {
            MethodBeat.i(84374);
            finish();
            MethodBeat.o(84374);
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Handles the result of a new clock-in. On success it shows the success dialog, whose buttons
     * either finish the activity or open the remark dialog for the returned record.
     */
    ClockResultContract.ClockResultView clockListener = new ClockResultContract.ClockResultView() {
        @Override
        public void showResult(RecordResponse response) {
            MethodBeat.i(84366);
            if (response.isSuccess()) {
                RecordResponse.ClockInRecord successRecord = response.getRecord();
                successDialog = new ClockInSuccessDialogFragment();
                successDialog.setOutSuccessListener(this::finishAfterOutSuccess);
                successDialog.setClockInfo(successRecord.getCardTime(), successRecord.getGpsInfo().getAddress(),
                        successRecord.getWifiInfo().getWifiName(), successRecord.getId(), successRecord.getCardType(), successRecord.getCardStatus(),
                        successRecord.getAbnormal(), successRecord.getClockTime(), successRecord.getPrescribedTime());
                successDialog.setWorkOutsideListener(() -> showRemarkDialogFor(successRecord));
                successDialog.show(getSupportFragmentManager(), ClockInSuccessDialogFragment.class.getSimpleName());
                successDialog.setClockSuccessListener(this::finishAfterClockSuccess);
            } else {
                ToastUtils.showWithType(WorkOutsideActivity.this, response.getMessage(), 2);
            }
            MethodBeat.o(84366);
        }

        private void finishAfterOutSuccess() {
            MethodBeat.i(84369);
            finish();
            MethodBeat.o(84369);
        }

        private void showRemarkDialogFor(RecordResponse.ClockInRecord successRecord) {
            MethodBeat.i(84368);
            showRemarkDialog(successRecord);
            MethodBeat.o(84368);
        }

        private void finishAfterClockSuccess() {
            MethodBeat.i(84367);
            finish();
            MethodBeat.o(84367);
        }
    };

    /**
     * Only crop events carrying this activity's identity are handled. The cropped file is wrapped
     * as a one-photo local album group and posted as a media selection.
     */
    public void onEventMainThread(CropEvent event) {
        MethodBeat.i(84334);
        if (event == null) {
            MethodBeat.o(84334);
            return;
        }
        if (!IdentityUtils.hasIdentity(this, groupId)) {
            MethodBeat.o(84334);
            return;
        }
        AlbumGroup group = new AlbumGroup("album_local_device");
        ArrayList list = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.path = event.path;
        photo.mimeType = 1;
        list.add(photo);
        group.addAlbums(list);
        MediaSelectEvent.post(group);
        MethodBeat.o(84334);
    }

    @OnClick(R.id.add_map)
    public void largeMap() {
        MethodBeat.i(84337);
        CameraPosition position = aMap.getCameraPosition();
        float level = position.zoom;
        animateToZoom(position.target, level + 1f);
        MethodBeat.o(84337);
    }

    public void animateToZoom(LatLng latLng, float zoom) {
        MethodBeat.i(84338);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        MethodBeat.o(84338);
    }

    @OnClick(R.id.del_map)
    public void smallMap() {
        MethodBeat.i(84339);
        CameraPosition position = aMap.getCameraPosition();
        float level = position.zoom;
        animateToZoom(position.target, level - 1f);
        MethodBeat.o(84339);
    }

    public interface CameraClickListener {
        void onCaremaClick();
    }

    public interface RemarkClickListener {
        void onRemarkClick();
    }
}
