package com.melverel.cloudoffice.UI.Attend.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Attend.Service.AttendPunchService;
import com.melverel.cloudoffice.UI.Attend.event.ResultEvent;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.model.LocationData;
import com.melverel.cloudoffice.UI.Attend.model.PostActionResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.AttendContract;
import com.melverel.cloudoffice.UI.Attend.presenter.UploadPresenter;
import com.melverel.cloudoffice.UI.Attend.utils.AttendServiceUtils;
import com.melverel.cloudoffice.UI.Attend.utils.NullChecks;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.News.Fragment.PictureChoicePreviewFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

public class AttendOutsidePunchActivity extends AttendBaseActivity implements AttendContract.ListView2, PictureChoicePreviewFragment.PictureChoiceListener, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener, AlbumHelper.Callback {
    String aoid = "";
    String endAoid = "";
    boolean hasEndAoid;
    boolean draftEnabled = true;
    @BindView(R.id.news_bar_fragment_container)
    View mBottomLayout;
    @BindView(R.id.attend_input_choose_image)
    View pickImage;
    @BindView(R.id.attend_refresh_location)
    TextView locationRefresh;
    @BindView(R.id.attend_location_txt)
    TextView locationTxt;
    @BindView(R.id.tv_pick_image_count)
    TextView mImageCountTv;
    @BindView(R.id.root_layout)
    AutoHeightLayout mKeyboardLayout;
    @BindView(R.id.attend_punch_bar)
    View mBottomBar;
    @BindView(R.id.picture_choice_preview_layout)
    View mPicturePreviewLayout;
    @BindView(R.id.attend_punch_editor)
    MsgReplyEditText mEditText;
    MenuItem submitItem;
    boolean frozenPhoto = false;
    PictureChoicePreviewFragment previewFragment;
    LoadDialog loadDialog3;
    private boolean submitting;
    private Uri cameraUri;
    private UploadPresenter punchPresenter;
    AttendContract.UploadView presenter;
    private RemoteAttendApi locationModel;
    private LocationHelper locationHelper;
    private LocationData locationInfo;
    String poiName;
    String address;
    String longitude;
    String latitude;

    int selectedImageCount;
    AlbumHelper albumHelper;
    AlbumGroup albumSelection;

    /**
     * Passes an empty endAoid, so hasEndAoid is false and the screen acts as a start punch, or a
     * punch against taskId.
     */
    public static void start(Context context, String gid, String taskId, boolean mFrozenPhoto) {
        MethodBeat.i(69467);
        startWithEndAoid(context, gid ,taskId, "", mFrozenPhoto);
        MethodBeat.o(69467);
    }

    public static void startWithEndAoid(Context context, String gid, String aoid, String endAoid, boolean frozenPhoto) {
        MethodBeat.i(69468);
        Intent intent = new Intent(context, AttendOutsidePunchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("aoid", aoid);
        intent.putExtra("endaoid", endAoid);
        intent.putExtra("isFrozenPhoto", frozenPhoto);
        // NEW_TASK lets callers pass a non-activity context. Without a network connection nothing
        // is started and only a toast is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (NetworkUtils.isNetworkAvailable(context)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showNoNetwork(context);
        }
        MethodBeat.o(69468);
    }

    @OnClick({2131296454})
    public void onImageClick() {
        MethodBeat.i(69469);
        if (frozenPhoto) {
            if (previewFragment != null) {
                // 9 matches the album picker's setMaxCount(9), so camera and album share one
                // limit.
                if (previewFragment.getSelectedCount() < 9) {
                    openCamera();
                } else {
                    ToastUtils.showWithType(this, this.getString(R.string.bjy, new Object[]{9}), 3);
                }
            } else {
                openCamera();
            }
        } else {
            openMediaChoice(); //启动相册
        }
        MethodBeat.o(69469);
    }

    @OnClick({2131296460})
    public void onRefreshLocation() {
        MethodBeat.i(69470);
        if (locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        requestLocationPermission2();
        MethodBeat.o(69470);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69471);
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("gid");
        aoid = getIntent().getStringExtra("aoid");
        endAoid = getIntent().getStringExtra("endaoid");
        frozenPhoto = getIntent().getBooleanExtra("isFrozenPhoto", false);
        // A null or empty endAoid extra both mean this is not a finishing punch.
        hasEndAoid = !TextUtils.isEmpty(endAoid);

        if (locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        locationHelper.setLocationReceiver((resultCode, latitude, longitude, location) -> {
            this.onLocationResult(resultCode, latitude, longitude, location);
        });
        initViews();

        albumHelper = AlbumHelper.attach(getSupportFragmentManager(), null);
        albumHelper.setListener(this);

        locationModel = new RemoteAttendApi(this);
        punchPresenter = new UploadPresenter(this, locationModel);

        restoreDraft();

        updateImageCount(0);
        MethodBeat.o(69471);
    }

    private void onLocationResult(int code, double latitude, double longitude, AMapLocation location) {
        MethodBeat.i(69514);
        // Invalid coordinates are ignored and updates keep running. The first valid fix stops
        // location updates and overwrites locationInfo in place.
        if (DisplayUtil.isValidLocation(longitude, latitude)) {
            locationHelper.stopLocation();
            if (locationInfo == null) {
                locationInfo = new LocationData();
            }
            locationInfo.setMode(code);
            locationInfo.setLatitude(latitude);
            locationInfo.setLongitude(longitude);
            locationInfo.setAMapLocation(location);

            locationTxt.setText(location.getPoiName());
        }
        MethodBeat.o(69514);
    }

    @Override
    protected int getTitleResId() {
        return R.string.v8;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.af;
    }

    @Override
    public void onPause() {
        MethodBeat.i(69472);
        super.onPause();
        // Skipped once clearDraft has run after a successful submit.
        if (draftEnabled) {
            saveDraft();
        }
        MethodBeat.o(69472);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(69473);
        super.onResume();
        mKeyboardLayout.requestLayout();
        mKeyboardLayout.postInvalidate();
        if (mKeyboardLayout.isAutoViewShown()) {
            hideSoftInput2();
        }
        MethodBeat.o(69473);
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(69474);
        // Only typed text triggers the exit confirmation. Selected images alone let back close the
        // screen directly.
        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(69474);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(69475);
        // submitItem is assigned in onCreateOptionsMenu, which runs before the first prepare.
        // Every text or image change invalidates the menu and re-enables it here.
        submitItem.setEnabled(true);
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(69475);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(69476);
        getMenuInflater().inflate(R.menu.r, menu);
        submitItem = menu.findItem(R.id.action_submit);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(69476);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(69477);
        if (item.getItemId() == R.id.action_submit) {
            submitPunch();
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(69477);
        return result;
    }

    private void initViews() {
        MethodBeat.i(69478);
        mKeyboardLayout.setOnResizeListener(this);
        mKeyboardLayout.setAutoHeightLayoutView(mBottomLayout);
        mKeyboardLayout.setAutoViewHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight());
        mKeyboardLayout.hideAutoView();

        Drawable drawable = ThemeDrawableUtils.tintWithThemeColor(this, getResources().getDrawable(R.mipmap.o));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        locationRefresh.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.kx));
        locationRefresh.setCompoundDrawables(drawable, null, null, null);
        mPicturePreviewLayout.setVisibility(View.GONE);
        mKeyboardLayout.setAutoViewUIListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(69548);
                AttendOutsidePunchActivity.this.supportInvalidateOptionsMenu();
                MethodBeat.o(69548);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        locationHelper.startLocation();
        // The punch service is started at most once. If it is already running, it keeps the gid it
        // was started with.
        if (!AttendServiceUtils.isServiceRunning(this, AttendPunchService.class.getName())) {
            Intent intent = new Intent(this, AttendPunchService.class);
            intent.putExtra("gid", gid);
            DisplayUtil.startServiceCompat(this, intent);
        }
        requestLocationPermission2();
        MethodBeat.o(69478);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(69479);
        super.onActivityResult(requestCode, resultCode, data);
        // 20233 is the request code passed to the camera in openCamera.
        // cameraUri is set only when the camera was launched.
        if (requestCode == 20233 && resultCode == RESULT_OK && cameraUri != null) {
            handlePhotoUri(cameraUri);
        }
        MethodBeat.o(69479);
    }

    public void requestLocationPermission2() {
        MethodBeat.i(69480);
        checkUserPermission(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.c4m), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int requestCode, int permRejectTimes) {
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int requestCode, int permRejectTimes, boolean byUser) {
                MethodBeat.i(69590);
                AttendOutsidePunchActivity.this.locationHelper.startLocation();
                MethodBeat.o(69590);
                return false;
            }
        });
        MethodBeat.o(69480);
    }

    public void restoreDraft() {
        MethodBeat.i(69481);
        // The editor is emptied first so that, after loading, it holds only the draft text. The
        // cursor is then put at the end.
        mEditText.setText(null);
        EditTextUtils.previewDraft(mEditText, gid, 0, "AttendOutsidePunch");
        mEditText.setSelection(mEditText.length());
        supportInvalidateOptionsMenu();
        MethodBeat.o(69481);
    }

    public void saveDraft() {
        MethodBeat.i(69482);
        EditTextUtils.saveDraft(mEditText, gid, this);
        MethodBeat.o(69482);
    }

    public void clearDraft() {
        MethodBeat.i(69483);
        draftEnabled = false;
        EditTextUtils.clearDraft();
        MethodBeat.o(69483);
    }

    private void showExitConfirm() {
        MethodBeat.i(69484);
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.bvb).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.bv2,  (dialog13, which) -> {
                this.onExitConfirmed(dialog13, which);
            }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(69484);
    }

    private void onExitConfirmed(DialogInterface dialog1, int which) {
        MethodBeat.i(69513);
        dialog1.dismiss();
        finish();
        MethodBeat.o(69513);
    }

    public String getMessageText() {
        MethodBeat.i(69485);
        String messageText = mEditText != null ? mEditText.getMessageText() : null;
        MethodBeat.o(69485);
        return messageText;
    }

    private void dismissLoadDialog3() {
        MethodBeat.i(69486);
        if (loadDialog3 != null && loadDialog3.isShowing()) {
            loadDialog3.dismiss();
        }
        MethodBeat.o(69486);
    }


    private void updatePreviewFragment(AlbumGroup albumSelection) {
        MethodBeat.i(69487);
        if (previewFragment == null) {
            if (albumSelection != null && albumSelection.getAlbumCount() > 0) {
                previewFragment = PictureChoicePreviewFragment.newInstance(albumSelection);
                previewFragment.setListener(this);
                // commitAllowingStateLoss lets the fragment be added even if this runs after the
                // activity saved its state, such as when returning from the picker.
                getSupportFragmentManager().beginTransaction().add(R.id.picture_choice_preview_fragment_container, previewFragment).commitAllowingStateLoss();
            }
        } else {
            previewFragment.updateAlbum(albumSelection);
        }
        MethodBeat.o(69487);
    }

    private void openMediaChoice() {
        MethodBeat.i(69488);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        builder.setGid(gid);
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(9)
                .setMinSize(-1L)
                .setAlbumData(albumSelection)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setActivityClass(MediaChoiceForTaskActivity.class)
        ;
        builder.start();
        mKeyboardLayout.hideAutoView();
        MethodBeat.o(69488);
    }


    private void updatePreviewVisibility() {
        MethodBeat.i(69489);
        if (previewFragment == null) {
            MethodBeat.o(69489);
        } else if (mKeyboardLayout.isKeyboardVisible()) {
            MethodBeat.o(69489);
        } else {
            if (hasSelectedImages()) {
                // Posting defers showing until after layout. showPreviewLayout re-checks the auto
                // view because it may have opened in between.
                mPicturePreviewLayout.post(() -> {
                    this.showPreviewLayout();
                });
            } else {
                mPicturePreviewLayout.setVisibility(View.GONE);
            }
            MethodBeat.o(69489);
        }
    }

    private void showPreviewLayout() {
        MethodBeat.i(69512);
        if (mKeyboardLayout.isAutoViewShown()) {
            MethodBeat.o(69512);
        } else {
            mPicturePreviewLayout.setVisibility(View.VISIBLE);
            MethodBeat.o(69512);
        }
    }

    private void hidePreview() {
        MethodBeat.i(69490);
        if (previewFragment == null) {
            MethodBeat.o(69490);
        } else {
            mPicturePreviewLayout.setVisibility(View.GONE);
            MethodBeat.o(69490);
        }
    }

    private boolean hasSelectedImages() {
        MethodBeat.i(69491);
        // Precondition: previewFragment is non-null, which every caller checks first. A positive
        // fragment count wins; a negative fragment count falls back to selectedImageCount from the
        // last album callback.
        boolean hasSelected = previewFragment.getSelectedCount() > 0 || previewFragment.getSelectedCount() < 0 && selectedImageCount > 0;
        MethodBeat.o(69491);
        return hasSelected;
    }

    private void hideSoftInput2() {
        MethodBeat.i(69492);
        KeyboardUtils.showSoftInput(mEditText, 0L);
        MethodBeat.o(69492);
    }

    private void updateImageCount(int count) {
        MethodBeat.i(69493);
        if (count > 0) {
            mImageCountTv.setVisibility(View.VISIBLE);
            mImageCountTv.setText(String.valueOf(count));
        } else {
            mImageCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(69493);
    }


    private void submitPunch() {
        MethodBeat.i(69494);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(69494);
        } else if (submitting) {
            MethodBeat.o(69494);
        } else if (locationInfo == null) {
            ToastUtils.show(this, getString(R.string.vb));
            MethodBeat.o(69494);
        } else {
            // locationInfo only exists after a valid fix, and that fix always sets the
            // AMapLocation, so getAMapLocation is not null here.
            poiName = locationInfo.getAMapLocation().getPoiName();
            address = locationInfo.getAddress();
            longitude = String.valueOf(locationInfo.getLongitude());
            latitude = String.valueOf(locationInfo.getLatitude());

            // A fix with an empty POI name is treated like no location: the same toast is shown
            // and nothing is uploaded.
            if (TextUtils.isEmpty(poiName)) {
                ToastUtils.show(this, getString(R.string.vb));
                MethodBeat.o(69494);
            } else {
                // Finishing an outside punch stops location tracking before the upload and sends
                // null in place of aoid, so only endAoid identifies the record.
                if (hasEndAoid) { //完成打卡
                    AttendServiceUtils.stopTracking(this, gid);
                    presenter.upload(gid, null, getMessageText(), albumSelection,poiName,address,longitude,latitude,endAoid);
                } else {
                    presenter.upload( gid, aoid, getMessageText(), albumSelection,poiName,address,longitude,latitude,endAoid);
                }
                // Set only after upload is dispatched, so any early return above leaves submitting
                // false. While true, a second tap is ignored until showUploadResult,
                // showUploadFailure or showUploadError resets it.
                submitting = true;
                MethodBeat.o(69494);
            }
        }
    }

    @Override
    public void onAutoViewShow() {
        MethodBeat.i(69495);
        hidePreview();
        MethodBeat.o(69495);
    }

    @Override
    public void onAutoViewHide() {
        MethodBeat.i(69496);
        updatePreviewVisibility();
        MethodBeat.o(69496);
    }

    @Override
    public void onHeadFull(int keyboardHeight) {
        MethodBeat.i(69497);
        // The 100 ms delay lets the resize settle before preview visibility is changed. The same
        // delay is used when the keyboard hides.
        mKeyboardLayout.postDelayed(() -> {
            this.hidePreview();
        }, 100L);
        MethodBeat.o(69497);
    }

    @Override
    public void onTailFull(int keyboardHeight) {
        MethodBeat.i(69498);
        mKeyboardLayout.postDelayed(() -> {
            this.updatePreviewVisibility();
        }, 100L);
        MethodBeat.o(69498);
    }

    @Override
    public void onAddPictureClick() {
        MethodBeat.i(69499);
        if (frozenPhoto) {
            if (previewFragment != null) {
                if (previewFragment.getSelectedCount() < 9) {
                    openCamera();
                } else {
                    // Same limit check and message as onImageClick, reached from the preview
                    // fragment's add button.
                    ToastUtils.showWithType(this, this.getString(R.string.bjy, new Object[]{9}), 3);
                }
            } else {
                openCamera();
            }
        } else {
            openMediaChoice(); //启动相册
        }
        MethodBeat.o(69499);
    }

    @Override
    public void onReady(String choiceSign, AlbumGroup albumSelection) {
        MethodBeat.i(69501);
        this.albumSelection = albumSelection;
        // The count shown on the badge comes straight from the picker's selection; a count of zero
        // hides the badge.
        selectedImageCount = albumSelection.getAlbumCount();
        updatePreviewFragment(albumSelection);
        updatePreviewVisibility();
        updateImageCount(selectedImageCount);


        supportInvalidateOptionsMenu();
        MethodBeat.o(69501);
    }

    @Override
    public void onPictureCountChanged(int imageCount) {
        MethodBeat.i(69500);
        if (albumSelection != null) {
            // Copies the fragment's albums back so removals made in the preview are reflected in
            // what submitPunch uploads.
            albumSelection.setAlbums(previewFragment.getAlbums());
        }
        selectedImageCount = imageCount;
        supportInvalidateOptionsMenu();
        updateImageCount(selectedImageCount);
        updatePreviewVisibility();
        MethodBeat.o(69500);
    }

    protected void openCamera() {
        MethodBeat.i(69502);
        checkUserPermission(Manifest.permission.CAMERA, getString(R.string.c4b), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int requestCode, int permRejectTimes) {
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] deniedPermissions, int requestCode, int permRejectTimes, boolean byUser) {
                MethodBeat.i(69531);
                AttendOutsidePunchActivity.this.cameraUri = CameraIntentHelper.openCameraForActivity(AttendOutsidePunchActivity.this, 20233);
                MethodBeat.o(69531);
                return false;
            }
        });
        MethodBeat.o(69502);
    }

    private void handlePhotoUri(Uri photoUri) {
        MethodBeat.i(69503);
        if (photoUri == null || TextUtils.isEmpty(photoUri.getPath())) {
            MethodBeat.o(69503);
        } else {
            addImageToGallery(photoUri);
            openPreviewForUri(photoUri);
            if (mKeyboardLayout.isAutoViewShown()) {
                mKeyboardLayout.hideAutoView();
            }
            MethodBeat.o(69503);
        }
    }

    private void addImageToGallery(Uri photoUri) {
        MethodBeat.i(69504);
        ImageFileUtils.notifyMediaScanner(this, photoUri);
        MethodBeat.o(69504);
    }

    protected void openPreviewForUri(Uri photoUri) {
        MethodBeat.i(69505);
        LocalPhoto photo = new LocalPhoto();
        photo.path = photoUri.getPath();
        List<LocalPhoto> localPhotoList = null;
        if (albumSelection != null) {
            localPhotoList = albumSelection.getLocalAlbums();
            // The new photo is appended to the selection's own list, so albumSelection already
            // contains it before preview opens.
            localPhotoList.add(photo);
        }

        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        builder.setSign(albumHelper.getDisplayName())
                .setLimitCount(1)
        .setMinSize(-1L)
                .setOriginEnabled(true)
                .setItem(photo)
                .setActivityClass(LocalAlbumPreviewForTaskActivity.class);
        // The original-image toggle is taken from the first photo in the list. The whole list,
        // including the new photo, is preset in the preview.
        if (localPhotoList != null && localPhotoList.size() > 0) {
            LocalPhoto localPhotoNull = localPhotoList.get(0);
            builder.setOriginChecked(localPhotoNull.original);
            builder.setPresetItems(localPhotoList);
        }
        builder.start();

        MethodBeat.o(69505);
    }

    @Override
    public void showUploadResult(PostActionResponse response) {
        MethodBeat.i(69506);
        if (response != null) {
            // An empty aoid means this punch starts an outside session. Tracking begins only after
            // the server accepts it, never on failure.
            if (TextUtils.isEmpty(aoid)) {//开始打卡（需要跟踪位置）
                AttendServiceUtils.startTracking(this, gid);
            }
            submitting = false;
            dismissLoadDialog3();
            // Besides clearing the draft, this sets draftEnabled to false, so the onPause that
            // follows finish() does not save the submitted text back as a draft.
            clearDraft();
            ResultEvent.post(response.getPostAction());
            finish();
        }

        MethodBeat.o(69506);
    }

    @Override
    public void showUploadError(int errorCode, String errorText) {
        MethodBeat.i(69507);
        // The loading dialog is dismissed here as well, and the toast depends on whether the
        // network is still available.
        hideLoading3();
        submitting = false;
        dismissLoadDialog3();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            ToastUtils.showErrorWithCode(this, gid, errorCode, errorText);
        }
        MethodBeat.o(69507);
    }

    @Override
    public void showProgress(int index, int total) {
        MethodBeat.i(69508);
        if (loadDialog3 == null) {
            loadDialog3 = new LoadDialog(this);
            loadDialog3.setCancelable(true);
        }
        // A single file shows a plain message. Otherwise index and total are formatted, for
        // example 2 and 3 for the second of three.
        loadDialog3.setMessage(total == 1 ? getString(R.string.bv4) : getString(R.string.d_q, new Object[]{index, total}));
        if (!loadDialog3.isShowing()) {
            loadDialog3.show();
        }
        MethodBeat.o(69508);
    }

    @Override
    public void showUploadFailure(String message) {
        MethodBeat.i(69509);
        ToastUtils.show(this, message);
        submitting = false;
        dismissLoadDialog3();
        MethodBeat.o(69509);
    }

    /**
     * presenter is what submitPunch uploads through; punchPresenter is created separately in
     * onCreate. A null argument is rejected by requireNonNull.
     */
    public void setPresenter(@NonNull AttendContract.UploadView presenter) {
        MethodBeat.i(69510);
        this.presenter = NullChecks.requireNonNull(presenter);
        MethodBeat.o(69510);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTaskList(LocalPhoto localPhoto) {
    }

    @Override
    public void onError(String choiceSign) {
    }

    @Override
    public void onNeitherFull(int keyboardHeight) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
