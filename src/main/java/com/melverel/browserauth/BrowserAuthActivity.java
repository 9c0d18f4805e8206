/*
 * Runs a confirmation screen that is opened with an encoded payload in its "data" extra and
 * answers the caller through a custom URL scheme. Opening the screen starts a sign request. The
 * SignResponseEvent that comes back puts its signature in signBytes. Confirming sends the decoded
 * payload and that signature through TokenRequest. The ticket in the TokenResponseEvent is encoded
 * with the device id and handed back through redirectToApp, while cancel or back sends the cancel
 * URL instead. Subclasses change only the scheme, the tip text and platform.
 */
package com.melverel.browserauth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PermissionDialog;

public class BrowserAuthActivity extends BaseActivity {
    @BindView(R.id.tv_login_tip_text)
    protected TextView loginTipTv;
    @BindView(R.id.login_logo_user)
    ImageView loginLogoUser;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;

    /**
     * Sent with the token request; this class leaves it null and subclasses set it in onCreate.
     */
    protected String platform;

    /**
     * Raw payload from the "data" extra, decoded lazily by buildAuthParam.
     */
    private String authData;
    private String deviceId;
    /**
     * Cache for the decoded payload, where empty means not built yet, so buildAuthParam keeps
     * trying to decode until it gets a non-empty result.
     */
    private String cachedAuthParam = "";
    /**
     * Signature from the last successful sign response; once set, a confirm click goes straight to
     * the token request.
     */
    private byte[] signBytes;
    /**
     * Passed to AuthCrypto on both the payload decode and the ticket encode; it is false unless a
     * subclass changes it.
     */
    protected boolean useEncryption = false;

    /**
     * A null context does nothing. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires to start an activity from outside an activity task.
     */
    public static void start(Context context, String authUrl) {
        // MethodBeat.i and MethodBeat.o bracket each method with the same id, and every early
        // return calls o first so the pair always closes.
        MethodBeat.i(96126);
        if (context == null) {
            MethodBeat.o(96126);
            return;
        }

        Intent intent = new Intent(context, BrowserAuthActivity.class);
        intent.putExtra("data", authUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(96126);
    }

    @OnClick(R.id.cancel)
    public void loginCancel() {
        MethodBeat.i(96127);
        // A click that DisplayUtil.isFastClick(1000L) reports as a repeat does nothing.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(96127);
            return;
        }
        // cancelAuth does not close the screen itself, so finish must follow it.
        cancelAuth();
        finish();
        MethodBeat.o(96127);
    }


    @OnClick(R.id.btn_login)
    public void loginConfirm() {
        MethodBeat.i(96128);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(96128);
            return;
        }
        // Without a network, a default error toast is shown and no loading dialog opens.
        if (!NetworkChecker.isNetworkAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(96128);
            return;
        }
        // The dialog is closed by the sign-failure branch or by the token response handler.
        showLoadDialog();
        // Reuses the signature from the sign request started in onCreate if it has arrived.
        // Otherwise the sign request is rerun with resubmit true, and the token is sent from the
        // sign event handler if that response asks for it.
        if (signBytes != null) {
            submitAuth(buildAuthParam(), signBytes);
        } else {
            startAuthRequest(true);
        }
        MethodBeat.o(96128);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(96129);
        AppManager.getInstance().finishActivitiesOfClass(BrowserAuthActivity.class);
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        // The payload is read before anything that decodes it, and loadAccountInfo fills the bound
        // views.
        handleIntent(getIntent());
        loadAccountInfo();
        // Paired with unregister in onDestroy, so events reach only a live screen.
        EventBusUtil.register(this);
        if (isPhoneStateReady(this)) {
            // deviceId must be set before any decode or encode, since getDeviceId returns this
            // field.
            deviceId = DisplayUtil.getDeviceId(this);
            startAuthRequest(false);
        } else {
            checkPhonePermission();
        }
        MethodBeat.o(96129);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(96130);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(96130);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(96131);
        super.onNewIntent(intent);
        handleIntent(intent);
        MethodBeat.o(96131);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(96132);
        cancelAuth();
        super.onBackPressed();
        MethodBeat.o(96132);
    }

    private void handleIntent(Intent intent) {
        MethodBeat.i(96133);
        authData = intent.getStringExtra("data");
        // Clearing the cache forces buildAuthParam to decode the new authData.
        cachedAuthParam = "";
        MethodBeat.o(96133);
    }

    private String buildAuthParam() {
        MethodBeat.i(96134);
        // After one successful decode, later calls return the cached string without calling
        // AuthCrypto again.
        if (!TextUtils.isEmpty(cachedAuthParam)) {
            String authParam = cachedAuthParam;
            MethodBeat.o(96134);
            return authParam;
        }
        // On any exception the cache stays empty, so "" is returned and the next call tries again.
        try {
            cachedAuthParam = AuthCrypto.decrypt(getDeviceId(this), authData, useEncryption);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String authParam = cachedAuthParam;
        MethodBeat.o(96134);
        return authParam;
    }

    /**
     * Shows the current account's name and avatar; with no current user the views keep their
     * layout contents.
     */
    private void loadAccountInfo() {
        MethodBeat.i(96135);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user != null) {
            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(uid, user.getAccountName());
            String logoUrl;
            String accountName;
            // A found contact supplies the face URL and user name. Otherwise the account's
            // getPrimaryDomain is used as the image URL and getSecondaryDomain as the name.
            if (contact != null) {
                logoUrl = contact.getFullFaceUrl();
                accountName = contact.getUserName();
            } else {
                logoUrl = user.getPrimaryDomain();
                accountName = user.getSecondaryDomain();
            }
            tvDeviceName.setText(accountName);
            ImageLoader.loadImage(this, UrlUtils.resolveUrl(logoUrl), loginLogoUser);
        }
        MethodBeat.o(96135);
    }

    /**
     * Each call builds a new SignRequest. resubmit is false from onCreate and true from a confirm
     * click made before any signature arrived.
     */
    private void startAuthRequest(boolean resubmit) {
        MethodBeat.i(96136);
        new SignRequest(this, null).startGetRequest(resubmit);
        MethodBeat.o(96136);
    }

    private void submitAuth(String authParam, byte[] signBytes) {
        MethodBeat.i(96137);
        new TokenRequest(this, null).requestToken(authParam, signBytes, platform);
        MethodBeat.o(96137);
    }

    /**
     * Delivered on the main thread through the registration made in onCreate. Events are dropped
     * after finish and when IdentityUtils.hasIdentity rejects the response's client id.
     */
    public void onEventMainThread(SignResponseEvent event) {
        MethodBeat.i(96138);
        if (isFinishing() || event == null) {
            MethodBeat.o(96138);
            return;
        }
        SignResult response = event.getResponse();
        if (!IdentityUtils.hasIdentity(this, response.getClientId())) {
            MethodBeat.o(96138);
            return;
        }
        // On success the signature is stored even when no token request follows, so the next
        // confirm can use it. On failure the dialog closes and any non-empty server message is
        // toasted.
        if (response.isSuccess()) {
            signBytes = response.getSignature();
            if (response.getSignRequired()) {
                submitAuth(buildAuthParam(), signBytes);
            }
        } else {
            dismissLoadDialog();
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.show(this, response.getMessage());
            }
        }
        MethodBeat.o(96138);
    }

    /**
     * Ends the flow by dropping events after finish or when hasIdentity rejects the response's
     * token, then closing the dialog. It redirects only for a non-empty ticket, so an empty ticket
     * leaves the screen open.
     */
    public void onEventMainThread(TokenResponseEvent event) {
        MethodBeat.i(96139);
        if (isFinishing() || event == null) {
            MethodBeat.o(96139);
            return;
        }
        TokenResponse response = event.getResponse();
        if (!IdentityUtils.hasIdentity(this, response.getToken())) {
            MethodBeat.o(96139);
            return;
        }
        dismissLoadDialog();
        if (!TextUtils.isEmpty(response.getTicket())) {
            redirectToApp(response.getTicket());
        }
        MethodBeat.o(96139);
    }

    /**
     * Encodes the ticket with the device id and opens the scheme URL with the result appended, as
     * a browsable VIEW intent. The screen finishes only if that succeeds. If encoding throws, or
     * no app handles the URL and startActivity throws ActivityNotFoundException, the error is
     * printed and the screen stays open.
     */
    protected void redirectToApp(String ticket) {
        MethodBeat.i(96140);
        try {
            String result = AuthCrypto.encrypt(getDeviceId(this), ticket, useEncryption);
            String authResultUrl = "oof.browser://officeauth/" + result;
            Intent intent = new Intent();
            intent.setData(Uri.parse(authResultUrl));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96140);
    }

    /**
     * Sends the fixed cancel URL the same way; failures are printed and ignored, and the screen is
     * not finished here.
     */
    protected void cancelAuth() {
        MethodBeat.i(96141);
        try {
            String url = "oof.browser://officeauth/cancel_auth";
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96141);
    }

    /**
     * Ignores the context and returns the field set in onCreate or in the permission callback; it
     * is null before then.
     */
    protected String getDeviceId(Context context) {
        return deviceId;
    }

    private void checkPhonePermission() {
        MethodBeat.i(96142);
        checkUserPermission(Manifest.permission.READ_PHONE_STATE, getString(R.string.c4k), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] perms, int requestCode, int dialogTitle, boolean isAlwaysDenied) {
                MethodBeat.i(96146);
                // On denial the state is checked again: the device id is read if it is ready,
                // otherwise the settings dialog is shown.
                if (isPhoneStateReady(getApplicationContext())) {
                    deviceId = DisplayUtil.getDeviceId(getApplicationContext());
                } else {
                    showPermissionDialog();
                }
                MethodBeat.o(96146);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] perms, int requestCode, int dialogTitle) {
                return false;
            }
        });
        MethodBeat.o(96142);
    }

    /**
     * The dialog cannot be dismissed by touch or back. Confirm opens the app settings and closes
     * this screen, and cancel does nothing.
     */
    private void showPermissionDialog() {
        MethodBeat.i(96143);
        new PermissionDialog.Builder(this)
                .setDescription(getString(R.string.c4k))
                .setPermissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new PermissionDialog.PermissionListener() {
                    @Override
                    public void onConfirm() {
                        MethodBeat.i(96097);
                        DisplayUtil.openAppSettings(BrowserAuthActivity.this);
                        finish();
                        MethodBeat.o(96097);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build()
                .show();
        MethodBeat.o(96143);
    }

    private boolean isPhoneStateReady(Context context) {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ix;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
