package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * 文件信息界面
 */
public class GroupFileInfoActivity_ViewBinding extends MVPBaseActivity_ViewBinding  {
    /**
     * Kept so unbind can clear the activity's fields; null after unbind.
     */
    private GroupFileInfoActivity activity;
    /**
     * Held only so unbind can remove the long-click listener.
     */
    private View filePathView;
    @UiThread
    public GroupFileInfoActivity_ViewBinding(final GroupFileInfoActivity activity, View source) {
        // The parent binding runs first and binds its own fields; unbind calls super last so the
        // order is reversed on teardown.
        super(activity,source);
        MethodBeat.i(47533);
        this.activity = activity;
        activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", RecyclerView.class);
        activity.file_name_edit = Utils.findRequiredViewAsType(source, R.id.file_name_edit, "field 'file_name_edit'", TextView.class);
        activity.file_name_text = Utils.findRequiredViewAsType(source, R.id.file_name_text, "field 'file_name_text'", TextView.class);
        activity.file_type_text = Utils.findRequiredViewAsType(source, R.id.file_type_text, "field 'file_type_text'", TextView.class);
        activity.file_size_text = Utils.findRequiredViewAsType(source, R.id.file_size_text, "field 'file_size_text'", TextView.class);
        activity.file_create_time_text = Utils.findRequiredViewAsType(source, R.id.file_create_time_text, "field 'file_create_time_text'", TextView.class);
        activity.file_modify_time_text = Utils.findRequiredViewAsType(source, R.id.file_modify_time_text, "field 'file_modify_time_text'", TextView.class);
        View view;
        // The view is looked up once as View for the listener, then cast to TextView for the
        // field; the error text names the method so a missing id explains both uses.
        activity.file_path_text = Utils.castView(view = Utils.findRequiredView(source, R.id.file_path_text, "field 'file_path_text' and method 'onLongClickLocation'"), R.id.file_path_text, "field 'file_path_text'", TextView.class);
        filePathView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                MethodBeat.i(48324);
                // The activity's return value tells Android whether the long click was consumed.
                boolean handled = activity.onLongClickLocation();
                MethodBeat.o(48324);
                return handled;
            }
        });
        activity.file_include_text = Utils.findRequiredViewAsType(source, R.id.file_include_text, "field 'file_include_text'", TextView.class);
        activity.file_include_layout = Utils.findRequiredViewAsType(source, R.id.file_include_layout, "field 'file_include_layout'", LinearLayout.class);
        activity.file_modify_time_layout = Utils.findRequiredViewAsType(source, R.id.file_modify_time_layout, "field 'file_modify_time_layout'", LinearLayout.class);
        MethodBeat.o(47533);
    }

    @Override
    public void unbind() {
        MethodBeat.i(47534);
        GroupFileInfoActivity activity = this.activity;
        // A second unbind throws here, before super.unbind, so the parent is never cleared twice
        // through this path.
        if (activity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47534);
            throw illegalStateException; }
        this.activity = null;
        activity.gridView = null;
        activity.file_name_edit = null;
        activity.file_name_text = null;
        activity.file_type_text = null;
        activity.file_size_text = null;
        activity.file_create_time_text = null;
        activity.file_modify_time_text = null;
        activity.file_path_text = null;
        activity.file_include_text = null;
        activity.file_include_layout = null;
        activity.file_modify_time_layout = null;
        // Removing the listener drops the anonymous class, which holds the activity, so the view
        // no longer keeps the activity alive.
        this.filePathView.setOnLongClickListener(null);
        this.filePathView = null;
        super.unbind();
        MethodBeat.o(47534);
    }
}
