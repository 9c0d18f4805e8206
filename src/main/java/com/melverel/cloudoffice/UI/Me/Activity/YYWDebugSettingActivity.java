package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.settings.SettingsManager;
import com.melverel.cloudoffice.Util.FileOpener;
import com.melverel.cloudoffice.Util.toast.NetworkErrorTip;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 调试设置
 */
public class YYWDebugSettingActivity extends BaseActivity {

    public enum DialogType {
        COOKIE, PROXY,
    }

    @BindView(R.id.custom_cookie_et)
    CustomSwitchSettingView cookieView;
    @BindView(R.id.proxy_setting_new)
    CustomSwitchSettingView proxySettingNew;
    @BindView(R.id.proxy_text_host)
    TextView proxyTextHost;
    @BindView(R.id.proxy_text_port)
    TextView proxyTextPort;
    @BindView(R.id.proxy_text_layout)
    LinearLayout proxyTextLayout;
    @BindView(R.id.custom_chrome_debug_et)
    CustomSwitchSettingView chromeView;
    @BindView(R.id.debug_rc)
    CustomSwitchSettingView debugRcView;
    @BindView(R.id.tcp_server_setting)
    CustomSwitchSettingView mDebugTcpServerView;
    @BindView(R.id.url_encrypt)
    CustomSwitchSettingView url_encrypt;
    @BindView(R.id.flinger_print)
    CustomSwitchSettingView flinger_print;
    @BindView(R.id.debug_cookie)
    CustomSwitchSettingView debugCookieView;
    @BindView(R.id.custom_cookie_linearlayout)
    LinearLayout cookieContentLinearLayout;
    @BindView(R.id.custom_idc_linear)
    RelativeLayout devMsgIdcLinear;
    @BindView(R.id.custom_yunidc_linear)
    RelativeLayout devYunMsgIdcLinear;
    @BindView(R.id.custom_idc_text)
    TextView customIdcText;
    @BindView(R.id.custom_yunidc_text)
    TextView customYunIdcText;
    @BindView(R.id.custom_cookie_content)
    TextView cookieContent;

    private EditText dialogEditText;
    private AlertDialog cookieDialog;
    private AlertDialog proxyDialog;
    /**
     * TreeMap keeps keys sorted, so value order is "", "hb", "hn". Dialog indexes and findIdcKey
     * rely on this order. The empty key means automatic selection.
     */
    private static Map<String, String> idcNames = new TreeMap<>();

    static {
        idcNames.put("", "自动切换");
        idcNames.put("hn", "华南");
        idcNames.put("hb", "华北");
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        debugCookieView.setChecked(SettingsManager.getInstance().getDebugConfig().isDebugCookie());

        debugRcView.setChecked(SettingsManager.getInstance().getDebugConfig().isDebugRc());

        mDebugTcpServerView.setChecked(SettingsManager.getInstance().getDebugConfig().isDebugTcpServer());
        debugCookieView.setOnCheckedChangeListener(isChecked -> setDebugCookie(isChecked));
        debugRcView.setOnCheckedChangeListener(isChecked -> setDebugRc(isChecked));

        flinger_print.setOnCheckedChangeListener(isChecked -> setFlingerPrint(isChecked));
        flinger_print.setChecked(SettingsManager.getInstance().getDebugConfig().isFingerprint());
        mDebugTcpServerView.setOnCheckedChangeListener(isChecked -> setDebugTcpServer(isChecked));
        debugCookieView.setVisibility(View.GONE);
        debugRcView.setVisibility(View.VISIBLE);

        url_encrypt.setChecked(SettingsManager.getInstance().getDebugConfig().isUrlEncrypt());
        url_encrypt.setOnCheckedChangeListener(isChecked -> setUrlEncrypt(isChecked));

        // The cookie switch reflects whether an active cookie is set, and the text shows that
        // cookie.
        boolean initEnabled = !"".equals(SettingsManager.getInstance().getDebugConfig().getCookie());
        setCookieText(SettingsManager.getInstance().getDebugConfig().getCookie());
        cookieView.setChecked(initEnabled);
        if (initEnabled) {
            cookieContentLinearLayout.setVisibility(View.VISIBLE);
        } else {
            cookieContentLinearLayout.setVisibility(View.GONE);
        }

        boolean chromeInitEnabled = SettingsManager.getInstance().getDebugConfig().isChromeDebug();
        chromeView.setChecked(chromeInitEnabled);
        chromeView.setOnCheckedChangeListener(isChecked -> setChromeDebug(isChecked));

        boolean proxyInitEnabled = SettingsManager.getInstance().getDebugConfig().isProxyEnabled();
        proxySettingNew.setChecked(proxyInitEnabled);
        // The stored port int is shown as-is, including zero or negative values.
        setProxyText(SettingsManager.getInstance().getDebugConfig().getProxyHost(), SettingsManager.getInstance().getDebugConfig().getProxyPort() + "");
        if (proxyInitEnabled) {
            proxyTextLayout.setVisibility(View.VISIBLE);
        } else {
            proxyTextLayout.setVisibility(View.GONE);
        }
        // An empty IDC leaves the label blank, which the dialog treats as automatic.
        if (!TextUtils.isEmpty(SettingsManager.getInstance().getDebugConfig().getIdc())) {
            customIdcText.setText(idcNames.get(SettingsManager.getInstance().getDebugConfig().getIdc()));
        }
        if (!TextUtils.isEmpty(SettingsManager.getInstance().getDebugConfig().getYunIdc())) {
            customYunIdcText.setText(idcNames.get(SettingsManager.getInstance().getDebugConfig().getYunIdc()));
        }
        bindListeners();
    }

    private static void setDebugCookie(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setDebugCookie(isChecked);
    }

    private static void setDebugRc(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setDebugRc(isChecked);
    }

    private static void setFlingerPrint(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setFingerprint(isChecked);
    }

    private static void setDebugTcpServer(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setDebugTcpServer(isChecked);
    }

    private static void setUrlEncrypt(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setUrlEncrypt(isChecked);
    }

    private static void setChromeDebug(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setChromeDebug(isChecked);
    }

    private void bindListeners() {
        cookieView.setOnCheckedChangeListener(isChecked -> onCookieToggled(isChecked));
        cookieView.setOnClickListener(v -> onCookieClick(v));
        proxySettingNew.setOnCheckedChangeListener(isChecked -> onProxyToggled(isChecked));
        proxySettingNew.setOnClickListener(v -> onProxyClick(v));
        proxyTextLayout.setOnClickListener(v -> onProxyLayoutClick(v));
        devYunMsgIdcLinear.setOnClickListener(v -> onIdcClick(v));
        devMsgIdcLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showIdcDialog(false);
            }
        });
    }

    /**
     * Switching on activates the last saved cookie, which may be empty and is then shown as the
     * empty marker. Switching off clears only the active cookie and keeps the saved one for
     * re-enabling.
     */
    private void onCookieToggled(boolean isChecked) {
        if (isChecked) {
            String seiyuu = getCookie();
            SettingsManager.getInstance().getDebugConfig().setCookie(seiyuu);
            if (isEmptyString(seiyuu)) {
                setCookieText("空");
            } else {
                setCookieText(SettingsManager.getInstance().getDebugConfig().getCookie());
            }
            cookieContentLinearLayout.setVisibility(View.VISIBLE);
        } else {
            SettingsManager.getInstance().getDebugConfig().setCookie("");
            cookieContentLinearLayout.setVisibility(View.GONE);
        }
    }

    private void onCookieClick(View v) {
        showInputDialog(DialogType.COOKIE, "端口号 ", (dialog, which) -> onCookieConfirm(dialog, which),
                (dialog, which) -> onCookieCancel(dialog, which));
    }

    /**
     * The saved cookie is always overwritten, even with empty input, which turns the cookie off.
     * Non-empty input becomes the active cookie, is shown, and turns the switch on.
     */
    private void onCookieConfirm(DialogInterface dialog, int which) {
        cookieDialog.cancel();
        String seiyuu = dialogEditText.getText().toString();
        saveCookie(seiyuu);
        if (seiyuu == null || "".equals(seiyuu)) {
            cookieContentLinearLayout.setVisibility(View.GONE);
            cookieView.setChecked(false);
        } else {
            setCookieText(seiyuu);
            SettingsManager.getInstance().getDebugConfig().setCookie(seiyuu);
            cookieContentLinearLayout.setVisibility(View.VISIBLE);
            cookieView.setChecked(true);
        }
    }

    private void onCookieCancel(DialogInterface dialog, int which) {
        cookieDialog.dismiss();
    }

    private void onProxyToggled(boolean isChecked) {
        SettingsManager.getInstance().getDebugConfig().setProxyEnabled(isChecked);
        if (isChecked) {
            proxyTextLayout.setVisibility(View.VISIBLE);
        } else {
            proxyTextLayout.setVisibility(View.GONE);
        }
    }

    private void onProxyClick(View v) {
        showProxyDialog();
    }

    private void onProxyLayoutClick(View v) {
        showProxyDialog();
    }

    private void onIdcClick(View v) {
        showIdcDialog(true);
    }

    /**
     * The EditText and dialog are created once and then reused. Later calls only refill the text
     * and show the dialog again, so the title and listeners from the first call stay.
     */
    private void showInputDialog(final DialogType type, String title, DialogInterface.OnClickListener listenerpositive,
                                 DialogInterface.OnClickListener listenernegative) {
        if (dialogEditText == null) {
            dialogEditText = new EditText(this);
            dialogEditText.setTextColor(getResources().getColor(R.color.dialog_edit_text_color));
        }
        switch (type) {
            case COOKIE:
                dialogEditText.setHint("cookie");
                dialogEditText.setText(getCookie());
                break;
        }
        if (cookieDialog == null) {
            cookieDialog = new AlertDialog.Builder(this).setTitle(title).setView(dialogEditText)
                    .setPositiveButton("确定", listenerpositive).setNegativeButton("取消", listenernegative).show();

        } else {

            cookieDialog.setView(dialogEditText);
            cookieDialog.show();
        }
    }

    /**
     * The fields are filled after show(). A port of zero or less leaves the port field blank. The
     * cursor goes to the end of the host text.
     */
    private void showProxyDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_proxy_setting, null);
        final EditText host = (EditText) view.findViewById(R.id.setting_activity_proxy_host);
        final EditText port = (EditText) view.findViewById(R.id.setting_activity_proxy_port);
        host.setSelection(host.length());
        if (proxyDialog == null) {
            proxyDialog = new AlertDialog.Builder(this).setTitle("代理设置").setView(view)
                    .setPositiveButton("确定", (dialog, which) -> onProxyConfirm(host, port, dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> onProxyCancel(dialog, which))
                    .setMessage("在下面输入代理主机和端口号即可,不需要再系统中设置WiFi代理").show();
        } else {
            proxyDialog.setView(view);
            proxyDialog.show();
        }

        host.setText(SettingsManager.getInstance().getDebugConfig().getProxyHost());
        int portNum = SettingsManager.getInstance().getDebugConfig().getProxyPort();
        if (portNum > 0) {
            port.setText(String.valueOf(portNum));
        }

        host.setSelection(host.length());
    }

    /**
     * The port is parsed with -1 as fallback, but the raw text is what gets displayed. The proxy
     * layout is shown whatever the switch state.
     */
    private void onProxyConfirm(EditText hostText, EditText portText, DialogInterface dialog, int which) {
        proxyDialog.dismiss();
        String seiyuu = hostText.getText().toString();
        String seiyuuSecond = portText.getText().toString();
        SettingsManager.getInstance().getDebugConfig().setProxyHost(seiyuu);
        SettingsManager.getInstance().getDebugConfig().setProxyPort(ClipboardUtil.parseInt(seiyuuSecond + "", -1));
        setProxyText(seiyuu, seiyuuSecond);
        proxyTextLayout.setVisibility(View.VISIBLE);
    }

    private void onProxyCancel(DialogInterface dialog, int which) {
        proxyDialog.dismiss();
    }

    /**
     * Preselects the item whose label matches the current text. A blank label matches nothing, so
     * item 0 (automatic) is selected. clickIndex is a one-element array so the lambdas can write
     * to it.
     */
    private void showIdcDialog(final boolean yun) {
        idcNames.keySet();
        String[] idcValues = idcNames.values().toArray(new String[0]);

        int position = 0;
        int clickIndex[] = {0};
        String currentIdcName = yun ? customYunIdcText.getText().toString() : customIdcText.getText().toString();
        for (int i = 0; i < idcValues.length; i++) {
            if (idcValues[i].equals(currentIdcName)) {
                position = i;
            }
        }
        // Confirming without a new choice keeps the preselected item
        clickIndex[0] = position;

        new AlertDialog.Builder(this).setTitle("设置IDC")
                .setSingleChoiceItems(idcValues, position, (dialog, which) -> onIdcItemSelected(clickIndex, dialog, which))
                .setPositiveButton(R.string.ok, (dialog, which) -> onIdcConfirm(idcValues, clickIndex, yun, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onDialogNoop(dialog, which)).show();
    }

    private static void onIdcItemSelected(int[] clickIndex, DialogInterface dialog, int which) {
        clickIndex[0] = which;
    }

    /**
     * The empty key turns the override off and blanks the label. Any other key turns it on and
     * stores the key.
     */
    private void onIdcConfirm(String[] idcValues, int[] clickIndex, boolean yun, DialogInterface dialog, int which) {
        String idcValue = idcValues[clickIndex[0]];
        String idcKey = findIdcKey(idcValue);
        if (yun) {
            if (!"".equals(idcKey)) {
                SettingsManager.getInstance().getDebugConfig().setYunIdcEnabled(true);
                SettingsManager.getInstance().getDebugConfig().setYunIdc(idcKey);
                customYunIdcText.setText(idcValue);
            } else {
                SettingsManager.getInstance().getDebugConfig().setYunIdcEnabled(false);
                SettingsManager.getInstance().getDebugConfig().setYunIdc("");
                customYunIdcText.setText("");
            }
        } else {
            if (!"".equals(idcKey)) {
                SettingsManager.getInstance().getDebugConfig().setIdcEnabled(true);
                SettingsManager.getInstance().getDebugConfig().setIdc(idcKey);
                customIdcText.setText(idcValue);
            } else {
                SettingsManager.getInstance().getDebugConfig().setIdcEnabled(false);
                SettingsManager.getInstance().getDebugConfig().setIdc("");
                customIdcText.setText("");
            }
        }
    }

    /**
     * Reverse lookup by label. With no match it returns the empty key, which is treated as
     * automatic.
     */
    private String findIdcKey(String idcValue) {
        for (String idcKey : idcNames.keySet()) {
            if (idcValue.equals(idcNames.get(idcKey))) {
                return idcKey;
            }
        }
        return "";
    }

    private void setCookieText(String seiyuu) {
        cookieContent.setText("cookie : " + seiyuu);
    }

    private void setProxyText(String seiyuu, String yuu) {
        proxyTextHost.setText("IP地址:" + seiyuu);
        proxyTextPort.setText("端口:" + yuu);
    }

    private String getCookie() {
        return SettingsManager.getInstance().getDebugConfig().getSavedCookie();
    }

    private void saveCookie(String seiyuu) {
        SettingsManager.getInstance().getDebugConfig().setSavedCookie(seiyuu);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_debug_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isEmptyString(String string) {
        if (string == null || "".equals(string)) {
            return true;
        }
        return false;
    }

    private static void onDialogNoop(DialogInterface dialog, int which) {

    }

    /**
     * Log collection is subscribed on Schedulers.io(). Errors only print a stack trace.
     */
    @OnClick(R.id.btn_del_file)
    public void copyAnrInfo() {
        showLoading();
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> subscribeLog(subscriber)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(file -> onLogReady((File) file),
                throwable -> printError(throwable));
    }

    private static void subscribeLog(Subscriber subscriber) {
        subscriber.onNext(AnrTraceCopier.copyAnrTraces());
        subscriber.onCompleted();
    }

    /**
     * A null file means no log was collected. Otherwise the path is shown and the file is opened.
     */
    private void onLogReady(File file) {
        hideLoading();
        if (file != null) {
            NetworkErrorTip.show(this, "生成日志成功：" + file.getPath());
            FileOpener.open(this, file);
        } else {
            NetworkErrorTip.show(this, "获取不到日志");
        }
    }

    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
