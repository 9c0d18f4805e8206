package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the activity's text fields and click handlers to views found under the source view, and
 * undoes that in unbind. Each click handler calls the matching click method on the target.
 */
public class ShowSSLExceptionInfoActivity_ViewBinding implements Unbinder {
    private ShowSSLExceptionInfoActivity target;

    private View urlLayout;
    private View cookieLayout;
    private View queryStringLayout;
    private View statusCodeLayout;
    private View responseStringLayout;
    private View networkLayout;
    private View modelLayout;
    private View exceptionLayout;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the constructor throw
     * instead of leaving a field null.
     */
    @UiThread
    public ShowSSLExceptionInfoActivity_ViewBinding(ShowSSLExceptionInfoActivity target, View source) {
        MethodBeat.i(73886);
        this.target = target;

        // The string argument only names the field in the error message when the view is missing
        // or has the wrong type.
        target.cur_system_time = Utils.findRequiredViewAsType(source, R.id.cur_system_time, "field 'cur_system_time'", TextView.class);
        target.url_content_tv = Utils.findRequiredViewAsType(source, R.id.url_content_tv, "field 'url_content_tv'", TextView.class);
        target.cookie_content_tv = Utils.findRequiredViewAsType(source, R.id.cookie_content_tv, "field 'cookie_content_tv'", TextView.class);
        target.queryString_content_tv = Utils.findRequiredViewAsType(source, R.id.queryString_content_tv, "field 'queryString_content_tv'", TextView.class);
        target.statusCode_content_tv = Utils.findRequiredViewAsType(source, R.id.statusCode_content_tv, "field 'statusCode_content_tv'", TextView.class);
        target.responseString_content_tv = Utils.findRequiredViewAsType(source, R.id.responseString_content_tv, "field 'responseString_content_tv'", TextView.class);
        target.network_content_tv = Utils.findRequiredViewAsType(source, R.id.network_content_tv, "field 'network_content_tv'", TextView.class);
        target.model_content_tv = Utils.findRequiredViewAsType(source, R.id.model_content_tv, "field 'model_content_tv'", TextView.class);
        target.exception_content_tv = Utils.findRequiredViewAsType(source, R.id.exception_content_tv, "field 'exception_content_tv'", TextView.class);

        // Layout views are kept in fields only so unbind can remove their listeners later.
        urlLayout = Utils.findRequiredView(source, R.id.url_layout, "method 'clickURL'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        urlLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73581);
                target.clickURL();
                MethodBeat.o(73581);
            }
        });
        cookieLayout = Utils.findRequiredView(source, R.id.cookie_layout, "method 'clickCookie'");
        cookieLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73470);
                target.clickCookie();
                MethodBeat.o(73470);
            }
        });
        queryStringLayout = Utils.findRequiredView(source, R.id.queryString_layout, "method 'clickQueryString'");
        queryStringLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73598);
                target.clickQueryString();
                MethodBeat.o(73598);
            }
        });
        statusCodeLayout = Utils.findRequiredView(source, R.id.statusCode_layout, "method 'clickStatusCode'");
        statusCodeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73561);
                target.clickStatusCode();
                MethodBeat.o(73561);
            }
        });
        responseStringLayout = Utils.findRequiredView(source, R.id.responseString_layout, "method 'clickResponseString'");
        responseStringLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73888);
                target.clickResponseString();
                MethodBeat.o(73888);
            }
        });
        networkLayout = Utils.findRequiredView(source, R.id.network_layout, "method 'clickNetwork'");
        networkLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73579);
                target.clickNetwork();
                MethodBeat.o(73579);
            }
        });
        modelLayout = Utils.findRequiredView(source, R.id.model_layout, "method 'clickModel'");
        modelLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73885);
                target.clickModel();
                MethodBeat.o(73885);
            }
        });
        exceptionLayout = Utils.findRequiredView(source, R.id.exception_layout, "method 'clickException'");
        exceptionLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73329);
                target.clickException();
                MethodBeat.o(73329);
            }
        });
        MethodBeat.o(73886);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws, because target is cleared the first time.
        MethodBeat.i(73887);
        ShowSSLExceptionInfoActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing so the entry and exit calls stay paired
            // on this path.
            MethodBeat.o(73887);
            throw exception;
        }
        // The target is cleared before its fields so a repeated unbind fails at the check above.
        this.target = null;

        target.cur_system_time = null;
        target.url_content_tv = null;
        target.cookie_content_tv = null;
        target.queryString_content_tv = null;
        target.statusCode_content_tv = null;
        target.responseString_content_tv = null;
        target.network_content_tv = null;
        target.model_content_tv = null;
        target.exception_content_tv = null;

        // Removing the listeners drops the reference from each view to the activity through the
        // anonymous handler.
        urlLayout.setOnClickListener(null);
        urlLayout = null;
        cookieLayout.setOnClickListener(null);
        cookieLayout = null;
        queryStringLayout.setOnClickListener(null);
        queryStringLayout = null;
        statusCodeLayout.setOnClickListener(null);
        statusCodeLayout = null;
        responseStringLayout.setOnClickListener(null);
        responseStringLayout = null;
        networkLayout.setOnClickListener(null);
        networkLayout = null;
        modelLayout.setOnClickListener(null);
        modelLayout = null;
        exceptionLayout.setOnClickListener(null);
        exceptionLayout = null;
        MethodBeat.o(73887);
    }
}
