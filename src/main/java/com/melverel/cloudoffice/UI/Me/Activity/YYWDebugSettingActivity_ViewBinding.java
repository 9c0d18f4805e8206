package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

public class YYWDebugSettingActivity_ViewBinding implements Unbinder {
    private YYWDebugSettingActivity target;

    private View importChatLogView;

    private View copyAnrInfoView;

    /**
     * Binds every view by id and throws if a required id is missing from the layout, so layout and
     * field names must stay in step.
     */
    @UiThread
    public YYWDebugSettingActivity_ViewBinding(final YYWDebugSettingActivity target, View source) {
        MethodBeat.i(75050);
        this.target = target;

        View view;
        target.debugCookieView = Utils.findRequiredViewAsType(source, R.id.debug_cookie, "field 'debugCookieView'", CustomSwitchSettingView.class);
        target.debugRcView = Utils.findRequiredViewAsType(source, R.id.debug_rc, "field 'debugRcView'", CustomSwitchSettingView.class);
        target.url_encrypt = Utils.findRequiredViewAsType(source, R.id.url_encrypt, "field 'url_encrypt'", CustomSwitchSettingView.class);
        target.mDebugTcpServerView = Utils.findRequiredViewAsType(source, R.id.tcp_server_setting, "field 'mDebugTcpServerView'", CustomSwitchSettingView.class);
        target.flinger_print = Utils.findRequiredViewAsType(source, R.id.flinger_print, "field 'flinger_print'", CustomSwitchSettingView.class);
        target.proxySettingNew = Utils.findRequiredViewAsType(source, R.id.proxy_setting_new, "field 'proxySettingNew'", CustomSwitchSettingView.class);
        target.proxyTextLayout = Utils.findRequiredViewAsType(source, R.id.proxy_text_layout, "field 'proxyTextLayout'", LinearLayout.class);
        target.proxyTextHost = Utils.findRequiredViewAsType(source, R.id.proxy_text_host, "field 'proxyTextHost'", TextView.class);
        target.proxyTextPort = Utils.findRequiredViewAsType(source, R.id.proxy_text_port, "field 'proxyTextPort'", TextView.class);
        target.cookieView = Utils.findRequiredViewAsType(source, R.id.custom_cookie_et, "field 'cookieView'", CustomSwitchSettingView.class);
        target.chromeView = Utils.findRequiredViewAsType(source, R.id.custom_chrome_debug_et, "field 'chromeView'", CustomSwitchSettingView.class);
        target.cookieContent = Utils.findRequiredViewAsType(source, R.id.custom_cookie_content, "field 'cookieContent'", TextView.class);
        target.cookieContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.custom_cookie_linearlayout, "field 'cookieContentLinearLayout'", LinearLayout.class);
        target.devMsgIdcLinear = Utils.findRequiredViewAsType(source, R.id.custom_idc_linear, "field 'devMsgIdcLinear'", RelativeLayout.class);
        target.customIdcText = Utils.findRequiredViewAsType(source, R.id.custom_idc_text, "field 'customIdcText'", TextView.class);
        target.devYunMsgIdcLinear = Utils.findRequiredViewAsType(source, R.id.custom_yunidc_linear, "field 'devYunMsgIdcLinear'", RelativeLayout.class);
        target.customYunIdcText = Utils.findRequiredViewAsType(source, R.id.custom_yunidc_text, "field 'customYunIdcText'", TextView.class);
        // Kept in a field so unbind can detach the listener; without it the view would keep a
        // reference to the activity.
        view = Utils.findRequiredView(source, R.id.import_chat_log, "method 'onImportChatLogClick'");
        importChatLogView = view;
        view = Utils.findRequiredView(source, R.id.copy_anr_info, "method 'copyAnrInfo'");
        copyAnrInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(75160);
                target.copyAnrInfo();
                MethodBeat.o(75160);
            }
        });

        MethodBeat.o(75050);
    }

    /**
     * Can run only once; a second call throws because the target was cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75051);
        YYWDebugSettingActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75051);
            throw illegalStateException;
        }
        // Cleared before the fields so any later call hits the "already cleared" check.
        this.target = null;

        target.debugCookieView = null;
        target.debugRcView = null;
        target.url_encrypt = null;
        target.mDebugTcpServerView = null;
        target.flinger_print = null;
        target.proxySettingNew = null;
        target.proxyTextLayout = null;
        target.proxyTextHost = null;
        target.proxyTextPort = null;
        target.cookieView = null;
        target.chromeView = null;
        target.cookieContent = null;
        target.cookieContentLinearLayout = null;
        target.devMsgIdcLinear = null;
        target.customIdcText = null;
        target.devYunMsgIdcLinear = null;
        target.customYunIdcText = null;

        // Listeners are removed before the view references are dropped, so clicks after unbinding
        // never reach the activity.
        importChatLogView.setOnClickListener(null);
        importChatLogView = null;
        copyAnrInfoView.setOnClickListener(null);
        copyAnrInfoView = null;

        MethodBeat.o(75051);
    }
}
