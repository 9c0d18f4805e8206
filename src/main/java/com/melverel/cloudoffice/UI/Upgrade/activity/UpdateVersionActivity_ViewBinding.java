package com.melverel.cloudoffice.UI.Upgrade.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;

/**
 * Connects the views and click handlers of UpdateVersionActivity to its layout, then clears them
 * on unbind.
 */
public class UpdateVersionActivity_ViewBinding implements Unbinder {
    private UpdateVersionActivity target;

    private View downloadBtnView;
    private View wifiBtnView;

    @UiThread
    public UpdateVersionActivity_ViewBinding(final UpdateVersionActivity target, View source) {
        MethodBeat.i(41234);
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, naming the field in the
        // message.
        target.update_version_code_tv = Utils.findRequiredViewAsType(source, R.id.update_version_code_tv, "field 'update_version_code_tv'", TextView.class);
        target.update_version_content_tv = Utils.findRequiredViewAsType(source, R.id.update_version_content_tv, "field 'update_version_content_tv'", TextView.class);
        target.update_version_progress_tv = Utils.findRequiredViewAsType(source, R.id.update_version_progress_tv, "field 'update_version_progress_tv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.update_version_download_btn, "field 'update_version_download_btn' and method 'onDownLoadClick'");
        target.update_version_download_btn = Utils.castView(view, R.id.update_version_download_btn, "field 'update_version_download_btn'", MaterialRippleThemeButton.class);
        downloadBtnView = view;
        // The debouncing listener drops rapid repeat taps, so one tap starts only one download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41236);
                target.onDownLoadClick();
                MethodBeat.o(41236);
            }
        });

        view = Utils.findRequiredView(source, R.id.update_version_wifi_lv, "field 'update_version_wifi_lv' and method 'onWifiClick'");
        target.update_version_wifi_lv = view;
        wifiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41230);
                target.onWifiClick();
                MethodBeat.o(41230);
            }
        });

        target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
        MethodBeat.o(41234);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41235);
        UpdateVersionActivity target = this.target;
        // Unbinding twice is an error; the target is cleared first so a second call reaches this
        // check.
        if (target == null) {
            MethodBeat.o(41235);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.update_version_code_tv = null;
        target.update_version_content_tv = null;
        target.update_version_progress_tv = null;
        target.update_version_download_btn = null;
        target.update_version_wifi_lv = null;
        target.layout_bottom = null;

        // Listeners are removed so the views no longer hold the activity after unbinding.
        downloadBtnView.setOnClickListener(null);
        downloadBtnView = null;
        wifiBtnView.setOnClickListener(null);
        wifiBtnView = null;
        MethodBeat.o(41235);
    }
}
