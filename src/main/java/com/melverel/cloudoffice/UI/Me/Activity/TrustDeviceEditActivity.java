package com.melverel.cloudoffice.UI.Me.Activity;

import com.jakewharton.rxbinding.view.RxView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.cache.CacheManager;
import com.melverel.account.cache.LocalCache;
import com.melverel.account.cache.RemoteCache;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.account.presenter.AccountInfoContract;
import com.melverel.account.presenter.RequestPresenter;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.SearchRequest;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Screen for renaming one trusted device. The id and current name come from the "id" and
 * "device_name" extras that start() sets. Of the callback methods, only showDetailInfo and
 * hideDetailInfo do any work here.
 */
public class TrustDeviceEditActivity extends BaseActivity implements AccountInfoContract.AccountInfoCallback {
    private String deviceId;
    private String deviceName;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.iv_btn)
    ImageView closeBtn;
    private RequestPresenter presenter;
    private MenuItem editMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76318);
        super.onCreate(savedInstanceState);
        // Both extras must be read before setupListeners(), because that method fills the field
        // from deviceName. A missing extra leaves the value null, and the TextUtils.isEmpty checks
        // treat null as empty.
        deviceName = getIntent().getStringExtra("device_name");
        deviceId = getIntent().getStringExtra("id");
        // The watcher is added before the initial setText, so the close button's visibility and
        // the trimmed deviceName are set from the first text. The presenter is created afterwards,
        // which is why saveName checks it for null.
        setupListeners();
        initPresenter();
        MethodBeat.o(76318);
    }

    private void initPresenter() {
        MethodBeat.i(76319);
        presenter = new RequestPresenter(this,
                new CacheManager(new LocalCache(this), new RemoteCache(this)));
        MethodBeat.o(76319);
    }

    /**
     * Shows the load dialog and sends the rename. The reply arrives in showDetailInfo or
     * hideDetailInfo, and both dismiss the dialog. With no presenter, nothing is sent and no
     * dialog appears.
     */
    private void saveName(String deviceId, String deviceName) {
        MethodBeat.i(76320);
        if (presenter != null) {
            showLoadDialog();
            presenter.queryFile("", deviceId, deviceName);
        }
        MethodBeat.o(76320);
    }

    private void setupListeners() {
        MethodBeat.i(76321);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                MethodBeat.i(76264);
                RxUtils.logMessage("CharSequence: " + charSequence + " start:" + start + " count" + count + " after:" + after);
                if (after > 5) {
                    editName.requestLayout();
                }
                MethodBeat.o(76264);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MethodBeat.i(76265);
                // Each exit path closes the MethodBeat pair with the same id that opened it.
                if (editable == null) {
                    MethodBeat.o(76265);
                    return;
                }
                // The name is limited to 15 characters
                int length = editable.toString().length();
                // Pasting 20 characters keeps the first 15. clear() and append() fire this watcher
                // again, but the second pass sees exactly 15 characters, so the toast does not
                // repeat.
                if (length > 15) {
                    ToastUtils.showWithType(TrustDeviceEditActivity.this, getString(R.string.bqt), 2);
                    String substring = editable.toString().substring(0, 15);
                    editable.clear();
                    editable.append(substring);
                }
                String replace = editable.toString().replace("\n", "");
                // deviceName always holds the trimmed text. This value is what gets saved and what
                // the empty checks test, so a name of only spaces counts as empty.
                deviceName = editable.toString().trim();
                // setCloseVisible also rebuilds the menu, so the save item's enabled state follows
                // deviceName as the user types.
                if (TextUtils.isEmpty(deviceName)) {
                    setCloseVisible(false);
                } else {
                    setCloseVisible(true);
                }
                MethodBeat.o(76265);
            }
        });
        // setText runs the watcher, which replaces deviceName with the trimmed text of at most 15
        // characters. Its length therefore never exceeds the field's length, and setSelection
        // stays in range.
        editName.setText(deviceName);
        if (!TextUtils.isEmpty(deviceName)) {
            editName.setSelection(deviceName.length());
        }
        RxView.clicks(closeBtn).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> clearName(aVoid));
        MethodBeat.o(76321);
    }

    /**
     * setText("") goes through the watcher, which hides the close button and refreshes the menu.
     * The aVoid parameter is not read.
     */
    private void clearName(Void aVoid) {
        MethodBeat.i(76330);
        editName.setText("");
        deviceName = "";
        MethodBeat.o(76330);
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu run again and re-read deviceName for the
     * save item.
     */
    private void setCloseVisible(boolean isVisible) {
        MethodBeat.i(76322);
        supportInvalidateOptionsMenu();
        if (closeBtn != null) {
            closeBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(76322);
    }

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void start(Context context, String deviceName, String deviceId) {
        MethodBeat.i(76323);
        Intent intent = new Intent(context, TrustDeviceEditActivity.class);
        intent.putExtra("device_name", deviceName);
        intent.putExtra("id", deviceId);
        context.startActivity(intent);
        MethodBeat.o(76323);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(76324);
        getMenuInflater().inflate(R.menu.as, menu);
        editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setTitle(R.string.b7z);
        // Saving is disabled while the trimmed name is empty or null.
        editMenuItem.setEnabled(!TextUtils.isEmpty(deviceName));
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(76324);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(76325);
        // Taps within 500 ms of the previous one are dropped. The checks run in this order: empty
        // name, then network, then save. super is called in every case.
        if (menuItem.getItemId() == R.id.action_edit && !DisplayUtil.isFastClick(500L)) {
            KeyboardUtils.hideSoftInput(editName);
            if (TextUtils.isEmpty(deviceName)) {
                ToastUtils.showWithType(this, getString(R.string.bfi), 3);
            } else if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
            } else {
                saveName(deviceId, deviceName);
            }
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(76325);
        return onOptionsItemSelected;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76326);
        super.onDestroy();
        MethodBeat.o(76326);
    }

    @Override
    public void showDetailInfo(LoginDeviceStatus loginDeviceStatus) {
        MethodBeat.i(76327);
        dismissLoadDialog();
        if (loginDeviceStatus == null || !loginDeviceStatus.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.bu0), 2);
        } else {
            SearchRequest.send(deviceId, deviceName);
            ToastUtils.showWithType(this, getString(R.string.cz0), 1);
            finish();
        }
        MethodBeat.o(76327);
    }

    @Override
    public void hideDetailInfo(LoginDeviceStatus loginDeviceStatus) {
        MethodBeat.i(76328);
        dismissLoadDialog();
        ToastUtils.showWithType(this, getString(R.string.bu0), 2);
        MethodBeat.o(76328);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ed;
    }

    @Override
    public void showBasicInfo(LoginDevice loginDevice) {
        //ignore
    }

    @Override
    public void showPhone(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showEmail(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showAvatar(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showNickname(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showGender(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showBirthday(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showRegion(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showSignature(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showExtraInfo(LoginDeviceList loginDeviceList) {
        //ignore
    }

    public void onDataLoaded(AccountInfoContract.AccountInfoView accountInformationEntity) {

    }

    @Override
    public void hideBasicInfo(LoginDevice loginDevice) {
        //ignore
    }

    @Override
    public void hideExtraInfo(LoginDeviceList loginDeviceList) {
        //ignore
    }

    @Override
    protected int getTitleResId() {
        return R.string.d7q;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
