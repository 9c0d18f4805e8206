package com.melverel.cloudoffice.UI.File.activity.v2;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileBaseActivity;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback2.FileSelectListener;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

/**
 * Test screen: a choice list in mode 4 with a 100 MiB size limit and a limit of 5 selections.
 */
public class FileListTestActivity extends FileBaseActivity implements FileSelectListener {

    FileListBaseFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileChoiceParams choiceParams = new FileChoiceParams();
        choiceParams.setChoiceMode(4);
        // 100 * 1024 * 1024 = 104857600 bytes; the L keeps the product in long.
        choiceParams.setFileSizeLimit(100L * 1024 * 1024);
        choiceParams.setSelectLimit(5);
        if (savedInstanceState != null) {
            listFragment = (FileListBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (listFragment == null) {
            listFragment = FileListChoiceBaseFragment.newInstance("5", new FileListParams(), choiceParams, FileListChoiceBaseFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment).commit();
        }
    }

    /** The title bar and the container the list fragment goes into. */
    @Override
    public int getLayoutResId() {
        return R.layout.file_frag_layout;
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> selectedItems, FileModel2 item, boolean selected) {
        // Enforced here as well: a sixth pick is removed again straight away and a toast shows the
        // limit of 5.
        if (selected && selectedItems.size() > 5){
            selectedItems.remove(item);
            ToastUtils.show(this, getString(R.string.b78 ,5));
        }
    }

    @Override
    public void onBackPressed() {
        if (!listFragment.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
