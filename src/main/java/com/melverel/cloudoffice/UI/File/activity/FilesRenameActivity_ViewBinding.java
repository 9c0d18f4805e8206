package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckBox;

/**
 * Binds the views of a FilesRenameActivity to its fields and clears them again; each instance
 * serves one activity and can be unbound once.
 */
public class FilesRenameActivity_ViewBinding implements Unbinder {

    private FilesRenameActivity target;

    @UiThread
    public FilesRenameActivity_ViewBinding(FilesRenameActivity target, View source) {
        // Every MethodBeat.i here is closed by an MethodBeat.o with the same number on each exit
        // path, including before a throw.
        MethodBeat.i(47511);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change must keep these ids and types.
        target.use_now_button = Utils.findRequiredViewAsType(source, R.id.use_now_button, "field 'use_now_button'", ThemeCheckBox.class);
        target.use_new_button = Utils.findRequiredViewAsType(source, R.id.use_new_button, "field 'use_new_button'", ThemeCheckBox.class);
        target.files_rename_edit = Utils.findRequiredViewAsType(source, R.id.files_rename_edit, "field 'files_rename_edit'", EditText.class);
        target.file_input_locate_view = Utils.findRequiredViewAsType(source, R.id.file_input_locate_view, "field 'file_input_locate_view'", TextView.class);
        target.start_num_view = Utils.findRequiredViewAsType(source, R.id.start_num_view, "field 'start_num_view'", EditText.class);
        target.file_separate_view = Utils.findRequiredViewAsType(source, R.id.file_separate_view, "field 'file_separate_view'", TextView.class);
        target.file_separate_len_view = Utils.findRequiredViewAsType(source, R.id.file_separate_len_view, "field 'file_separate_len_view'", EditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.llRenameEdit = Utils.findRequiredViewAsType(source, R.id.ll_rename_edit, "field 'llRenameEdit'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'ivDelete'", ImageView.class);
        target.llSHow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llSHow'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        // These two are bound as plain View, so any view type in the layout is accepted.
        target.llNow = Utils.findRequiredView(source, R.id.ll_now, "field 'llNow'");
        target.llNew = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew'");
        MethodBeat.o(47511);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(47512);
        // Reading the field into a local lets the method null this.target first and still clear
        // the activity's fields.
        FilesRenameActivity target = this.target;
        // A second call to unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47512);
            throw illegalStateException; }
        this.target = null;

        target.use_now_button = null;
        target.use_new_button = null;
        target.files_rename_edit = null;
        target.file_input_locate_view = null;
        target.start_num_view = null;
        target.file_separate_view = null;
        target.file_separate_len_view = null;
        target.listview = null;
        target.llRenameEdit = null;
        target.tvNum = null;
        target.ivDelete = null;
        target.llSHow = null;
        target.scrollView = null;
        target.llNow = null;
        target.llNew = null;
        MethodBeat.o(47512);
    }

}
