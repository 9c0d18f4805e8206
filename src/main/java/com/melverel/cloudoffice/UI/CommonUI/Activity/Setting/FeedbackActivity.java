package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsHelper;
import com.melverel.cloudoffice.UI.CommonUI.Model.ApiResponse;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CommonView;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ComposeContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ComposePresenter;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult2;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.MessageUtils.ToastUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.ToastUtil;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.location.LocationHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

/**
 * @description: 意见反馈
 */
public class FeedbackActivity extends BaseCaptureActivity implements CommonView, PhotoAdapter.RemoveListener {

    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    @BindView(R.id.edt_content)
    EditText mContentEdt;

    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mPickListView;

    @BindView(R.id.select_image)
    FrameLayout selectImage;


    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mPickImageCountTv;
    /**
     * Holds the picked images. Its count drives the 15-image limit and the red badge.
     */
    private PhotoAdapter imageAdapter;

    private LoadDialog progressDialog;
    private LoadDialog uploadDialog;
    ParamBundle params;
    private ComposeContract.Draft presenterHelper;
    AMapLocation lastLocation;
    private ComposeContract presenter;
    LocationHelper locationHelper;
    MenuItem submitMenuItem;

    @Override
    public void showNews(NewsTypeResult newsTypeResult) {
    }

    @Override
    public void showFiles(NewsDetailResult2 newsDetailResult2) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      MethodBeat.i(73809);
      super.onCreate(savedInstanceState);

        // The adapter must exist before restoreDraft and the image callbacks below, which all read
        // it.
        imageAdapter = new PhotoAdapter(this, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        imageAdapter.setOnRemoveListener(this);
        mPickListView.setAdapter(imageAdapter);

        // If no "parameter" extra arrives, params becomes an empty ParamBundle, so the presenter
        // never receives null.
        params = getIntent().getParcelableExtra("parameter");
        if (getIntent() != null) {
            params = getIntent().getParcelableExtra("parameter");
        }
        if (params == null) {
            params = new ParamBundle();
        }

        presenter = new ComposePresenter(this, params);
        presenterHelper = new ComposeContract.Draft();

        //checkPermission
        checkUserPermission(Manifest.permission.ACCESS_FINE_LOCATION, "", new PermissionRequester.PermissionDeniedListener() {
            // Denial only logs. The form still works, and presenterHelper.setLocation is simply
            // never called.
            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int resultCode) {
              MethodBeat.i(73665);
              Logger.debug("onPermissionDenied", new Object[]{"fale"});
              MethodBeat.o(73665);
              return false;
            }

            // Location starts only once permission is granted. Any exception from startLocation is
            // printed and swallowed so the screen still opens.
            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int requestCode, int resultCode, boolean isFromSetting) {
              MethodBeat.i(73664);
              locationHelper = new LocationHelper();
                locationHelper.setLocationReceiver(
                        this::onLocation
                );
                try {
                    locationHelper.startLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
              MethodBeat.o(73664);
              return false;
            }

            // One-shot: updates stop on the first callback whatever its type. Only a TYPE_OUTSIDE
            // result is kept and handed to presenterHelper.
            private void onLocation(int type, double lat, double lon, AMapLocation aMapLocation) {
              MethodBeat.i(73666);
              locationHelper.stopLocation();
                if (type == LocationHelper.TYPE_OUTSIDE) {
                    lastLocation = aMapLocation;
                    presenterHelper.setLocation(lastLocation);
                }
              MethodBeat.o(73666);
            }
        });


        setTitle(getResources().getString(R.string.dc6));

        // Runs last so the restored text can reach a fully built screen. submitMenuItem is still
        // null here, so the submit state is applied again in onCreateOptionsMenu.
        restoreDraft();
      MethodBeat.o(73809);
    }

    /**
     * The current text is saved even when empty. After a successful send the field is cleared
     * first, so the stored draft becomes "".
     */
    @Override
    protected void onDestroy() {
      MethodBeat.i(73810);
      saveDraft(mContentEdt.getText().toString());
        super.onDestroy();
      MethodBeat.o(73810);
    }

    /**
     * Trimmed check: whitespace-only text keeps submit disabled.
     */
    @OnTextChanged(R.id.edt_content)
    public void onTextChanged(CharSequence s) {
      MethodBeat.i(73811);
      if (TextUtils.isEmpty(s.toString().trim())) {
            setSubmitEnabled(false);
        } else {
            setSubmitEnabled(true);
        }
      MethodBeat.o(73811);
    }

    /**
     * No-op until onCreateOptionsMenu has found the submit item.
     */
    private void setSubmitEnabled(boolean enable) {
      MethodBeat.i(73812);
      if (submitMenuItem != null) {
            submitMenuItem.setEnabled(enable);
        }
      MethodBeat.o(73812);
    }

    /**
     * Drafts live in the "feedback_draft" preferences keyed by user id, so each account keeps its
     * own. Nothing is written when there is no current user. apply() writes asynchronously.
     */
    private void saveDraft(String text) {
      MethodBeat.i(73813);
      if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance().getPreferences("feedback_draft").edit();
            editor.putString(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), text);
            editor.apply();
        }
      MethodBeat.o(73813);
    }

    /**
     * An empty stored value leaves the field as it is. The cursor moves to the end of the restored
     * text, then the submit state is synced to it.
     */
    private void restoreDraft() {
      MethodBeat.i(73814);
      String content = "";
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            content = PreferenceHelper.getInstance().getPreferences("feedback_draft").getString(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId(), "");
        }
        if (!TextUtils.isEmpty(content)) {
            mContentEdt.setText(content);
            mContentEdt.setSelection(content.length());
        }
        onTextChanged(mContentEdt.getText().toString());
      MethodBeat.o(73814);
    }



    @OnClick({R.id.ib_pick_image})
    public void onChooseClick(View v) {
      MethodBeat.i(73815);
      pickImagesOrWarn(true);
      MethodBeat.o(73815);
    }

    @OnClick(R.id.select_image)
    public void onSelectClick(View v) {
      MethodBeat.i(73816);
      pickImagesOrWarn(false);
      MethodBeat.o(73816);
    }


    /**
     * The limit of 15 matches the maximum passed to startMediaChoice. Example: with 15 images,
     * ib_pick_image shows a toast, while select_image still opens the picker. With 14, both open
     * it.
     */
    private void pickImagesOrWarn(boolean warn) {
      MethodBeat.i(73817);
      int imagesCount = imageAdapter.getCount();
        int imageLimit = 15;
        boolean countExceeded = imagesCount >= imageLimit;
        if (!countExceeded) {
            launchImagePicker();
        } else if (warn) {
            ToastUtils.showWithType(this, getString(R.string.bjy, imageLimit), 3);
        } else {
            launchImagePicker();
        }
      MethodBeat.o(73817);
    }

    private void launchImagePicker() {
      MethodBeat.i(73818);
      startMediaChoice(15, selectedMedia);
      MethodBeat.o(73818);
    }

    private boolean checkContentNotEmpty(String content) {
      MethodBeat.i(73819);
      if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, R.string.bx9);
          MethodBeat.o(73819);
          return false;
      }

      MethodBeat.o(73819);
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oo;
    }

    /**
     * Posts only when the field is not empty. Untrimmed, this check alone would let whitespace
     * through; the trimmed check in onTextChanged keeps submit disabled for it.
     */
    private void submitFeedback() {
      MethodBeat.i(73820);
      String content = mContentEdt.getText().toString();
        if (checkContentNotEmpty(content)) {
            presenter.post(presenterHelper, "", -1, AccountUtil.getSessionUid());
        }
      MethodBeat.o(73820);
    }

    public static void start(Context context) {
      MethodBeat.i(73821);
      Intent i = new Intent(context, FeedbackActivity.class);
        context.startActivity(i);
      MethodBeat.o(73821);
    }

    public static void startWithParams(Context context, ParamBundle params) {
      MethodBeat.i(73822);
      Intent i = new Intent(context, FeedbackActivity.class);
        i.putExtra("parameter", params);
        context.startActivity(i);
      MethodBeat.o(73822);
    }

    /**
     * onTextChanged must run after findItem so the restored draft decides the initial enabled
     * state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      MethodBeat.i(73823);
      getMenuInflater().inflate(R.menu.av, menu);
        submitMenuItem = menu.findItem(R.id.action_submit);
        onTextChanged(mContentEdt.getText().toString());
        boolean createdMenu = super.onCreateOptionsMenu(menu);
      MethodBeat.o(73823);
        return createdMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
      MethodBeat.i(73824);
      boolean preparedMenu = super.onPrepareOptionsMenu(menu);
      MethodBeat.o(73824);
        return preparedMenu;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Submit is handled here, then the item still goes to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      MethodBeat.i(73825);
      if (item.getItemId() == R.id.action_submit) {
            submitFeedback();
        }
      
        boolean handledMenu = super.onOptionsItemSelected(item);
      MethodBeat.o(73825);
        return handledMenu;
    }

    /**
     * The badge is hidden at zero and shows the exact count otherwise.
     */
    private void updatePickImageCount(int count) {
      MethodBeat.i(73826);
      mPickImageCountTv.setText(String.valueOf(count));
        mPickImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      MethodBeat.o(73826);
    }


    //回调
    @Override
    protected void onReady(String rootPath, AlbumGroup album) {
      // The picker result replaces the adapter content instead of appending, so the list mirrors
      // the album's current selection.
      MethodBeat.i(73827);
      super.onReady(rootPath, album);
        imageAdapter.clear();
        imageAdapter.addAll(album.getAlbums());
        mBottomLayout.setVisibility(View.VISIBLE);
        updatePickImageCount(imageAdapter.getCount());
      MethodBeat.o(73827);
    }

    public void showToast(String message) {
      MethodBeat.i(73828);
      ToastUtils.show(FeedbackActivity.this, message);
      MethodBeat.o(73828);
    }

    @Override
    public EditText getSearchInput() {
        return mContentEdt;
    }

    @Override
    public PhotoAdapter getAdapter() {
        return imageAdapter;
    }

    protected void dismissLoadDialog() {
      MethodBeat.i(73829);
      if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

      MethodBeat.o(73829);
    }

    @Override
    public void showEmpty() {
      MethodBeat.i(73830);
      ToastUtils.showWithType(this, getString(R.string.bx9), 3);
      MethodBeat.o(73830);
    }

    /**
     * Shows a cancelable progressDialog, created once and reused. It is skipped while finishing so
     * no dialog is attached to a closing window.
     */
    @Override
    public void showError() {
      MethodBeat.i(73831);
      if (isFinishing()) {
            MethodBeat.o(73831);
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
      MethodBeat.o(73831);
    }

    /**
     * Example: hasCompleted 2 and count 5 format R.string.d_q with 2 and 5. The same uploadDialog
     * is updated and shown once.
     */
    @Override
    public void updateCount(int hasCompleted, int count) {
      MethodBeat.i(73832);
      if (uploadDialog == null) {
            uploadDialog = new LoadDialog(this);
            uploadDialog.setCancelable(true);
        }
        uploadDialog.setMessage(getString(R.string.d_q, hasCompleted, count));
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
      MethodBeat.o(73832);
    }

    private void dismissUploadDialog() {
      MethodBeat.i(73833);
      if (null != uploadDialog && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
      MethodBeat.o(73833);
    }

    /**
     * Both dialogs close first on either outcome. On success the text and images are cleared
     * before finish, so onDestroy stores an empty draft. A failure shows the server message with
     * code 998.
     */
    @Override
    public void showItems(ApiResponse response) {
      MethodBeat.i(73834);
      dismissLoadDialog();
        dismissUploadDialog();
        if (response.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.b39), 1);
            mContentEdt.setText(null);
            imageAdapter.clear();
            mBottomLayout.setVisibility(View.GONE);
            EventBusUtil.post(new CacheSettingsHelper());
            finish();
        } else {
            ToastUtils.showError(this, 998, response.getMessage());
        }
      MethodBeat.o(73834);
    }

    @Override
    public void showContent() {
      MethodBeat.i(73835);
      ToastUtils.showNoNetwork(this);
      MethodBeat.o(73835);
    }

    @Override
    public void showMessage(MessageItem message) {
      MethodBeat.i(73836);
      ToastUtils.showWithType(this, message.getMessage(), Integer.parseInt(message.getType()));
        dismissLoadDialog();
        dismissUploadDialog();
      MethodBeat.o(73836);
    }

    /**
     * The adapter's remaining items are written back to selectedMedia so the next picker launch
     * starts from them. The bottom layout hides when the last image goes.
     */
    @Override
    public void onRemove(View view, int position) {
      MethodBeat.i(73837);
      if (selectedMedia != null) {
            selectedMedia.setAlbums(imageAdapter.getItems());
        }

        int count = imageAdapter.getCount();
        if (count == 0) {
            mBottomLayout.setVisibility(View.GONE);
        }
        updatePickImageCount(count);
      MethodBeat.o(73837);
    }

    /**
     * hasUnsavedContent opens the discard dialog as a side effect, so any call here with text
     * shows it.
     */
    @Override
    protected boolean shouldInterceptBack() {
      MethodBeat.i(73841);
      if (hasUnsavedContent()) {
          MethodBeat.o(73841);
          return true;
      }
      MethodBeat.o(73841);
        return false;
    }

    /**
     * The negative button has no handler and only dismisses. Confirming finishes; onDestroy still
     * stores the text as the draft.
     */
    private void showDiscardDialog() {
      MethodBeat.i(73838);
      new AlertDialog.Builder(this)
                .setMessage(R.string.bha)
                .setPositiveButton(R.string.c0_, (dialog, which) -> onDiscardConfirmed(dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .create().show();
      MethodBeat.o(73838);
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
      MethodBeat.i(73843);
      finish();
      MethodBeat.o(73843);
    }

    /**
     * The check is untrimmed, so whitespace-only text also triggers the dialog. Every true result
     * has already shown it.
     */
    private boolean hasUnsavedContent() {
      MethodBeat.i(73839);
      if (!TextUtils.isEmpty(mContentEdt.getText().toString())) {
            showDiscardDialog();
          MethodBeat.o(73839);
          return true;
      }
      MethodBeat.o(73839);
        return false;
    }

    @Override
    public void onBackPressed() {
      MethodBeat.i(73840);
      if (hasUnsavedContent()) {
          MethodBeat.o(73840);
          return;
      }
        super.onBackPressed();
      MethodBeat.o(73840);
    }

    /**
     * Only a false flag cancels the upload and hides its dialog. A true flag, or a missing
     * presenter, changes nothing.
     */
    public void onEventMainThread(FlagEvent msg) {
      MethodBeat.i(73842);
      if (!msg.getFlag() && presenter != null) {
            presenter.cancelUpload();
            dismissUploadDialog();
        }
      MethodBeat.o(73842);
    }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    MethodBeat.at(this, hasFocus);

  }
}
