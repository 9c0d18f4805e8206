package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Both views must exist in the fragment's layout, or binding throws.
 */
public class PersonStatisticsFragment_ViewBinding extends AttendBaseFragment_ViewBinding {
    private PersonStatisticsFragment fragment;

    @UiThread
    public PersonStatisticsFragment_ViewBinding(PersonStatisticsFragment fragment, View
            source) {
        super(fragment, source);
        MethodBeat.i(69730);
        this.fragment = fragment;
        fragment.webView = Utils.findRequiredViewAsType(source, R.id.statistics_person_webview, "field 'webView'", CustomWebView.class);
        fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        MethodBeat.o(69730);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69731);
        PersonStatisticsFragment fragment = this.fragment;
        // unbind may run only once; a second call throws. Afterwards the fragment's view fields
        // are null, which the progress callback checks.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69731);
            throw illegalStateException;
        } else {
            this.fragment = null;
            fragment.webView = null;
            fragment.mProgressBar = null;
            super.unbind();
            MethodBeat.o(69731);
        }
    }
}
