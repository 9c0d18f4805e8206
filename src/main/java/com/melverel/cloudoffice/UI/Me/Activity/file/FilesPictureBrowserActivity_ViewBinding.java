package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity_ViewBinding;
import com.melverel.cloudoffice.R;

public class FilesPictureBrowserActivity_ViewBinding extends BasePictureBrowserActivity_ViewBinding {

    private FilesPictureBrowserActivity target;

    private View fileMoreView;

    @UiThread
    public FilesPictureBrowserActivity_ViewBinding(FilesPictureBrowserActivity filesPictureBrowserActivity, View view) {
        super(filesPictureBrowserActivity, view);
        MethodBeat.i(75350);
        this.target = filesPictureBrowserActivity;
        // Throws if the layout has no file_more view, so the activity's layout must provide it;
        // the message names the field and the click handler it feeds.
        View findRequiredView = Utils.findRequiredView(view, R.id.file_more, "field 'moreMenu' and method 'onClickFileMore'");
        filesPictureBrowserActivity.moreMenu = findRequiredView;
        this.fileMoreView = findRequiredView;
        // Debouncing drops rapid repeat taps so onClickFileMore is not run several times for one
        // burst of clicks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(75349);
                filesPictureBrowserActivity.onClickFileMore();
                MethodBeat.o(75349);
            }
        });
        MethodBeat.o(75350);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75351);
        FilesPictureBrowserActivity filesPictureBrowserActivity = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (filesPictureBrowserActivity != null) {
            this.target = null;
            filesPictureBrowserActivity.moreMenu = null;
            // Detach the listener before dropping the reference so the view no longer holds the
            // activity through the anonymous listener.
            this.fileMoreView.setOnClickListener(null);
            this.fileMoreView = null;
            super.unbind();
            MethodBeat.o(75351);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(75351);
        throw illegalStateException;
    }
}
