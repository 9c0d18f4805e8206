package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileBaseActivity;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.fragment.FileRenameFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 文件重命名
 */

public class FileRenameActivity extends FileBaseActivity {

    private FileModel2 fileModel;
    private String fileName;//文件名

    private boolean isFolder;

    private FileRenameFragment renameFragment;
    private boolean isIcon;
    /**
     * Passed through to the fragment so whoever listens can tell which caller asked for this
     * rename.
     */
    private String eventSignature = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47748);
        super.onCreate(savedInstanceState);

        EventBusUtil.register(this);

        // Fresh launch reads the intent; recreation reads the saved state.
        if (savedInstanceState == null) {
            fileModel = getIntent().getParcelableExtra("rename_file_model");
            fileName = getIntent().getStringExtra("rename_file");
            isFolder = getIntent().getBooleanExtra("rename_is_folder", false);
            isIcon = getIntent().getBooleanExtra("rename_is_icon", false);
            eventSignature = getIntent().getStringExtra("rename_event_signature");
        } else {
            fileModel = savedInstanceState.getParcelable("rename_file_model");
            // A missing saved name becomes the empty string rather than null.
            fileName = savedInstanceState.getString("rename_file", "");
            isFolder = savedInstanceState.getBoolean("rename_is_folder");
            isIcon = savedInstanceState.getBoolean("rename_is_icon");
            eventSignature = savedInstanceState.getString("rename_event_signature");
        }

        // renameFragment is always null in a new instance, so this always builds a new fragment
        // and replace swaps out any restored one.
        if (renameFragment == null) {
            renameFragment = FileRenameFragment.newInstance(fileModel, fileName, isFolder, isIcon, eventSignature);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, renameFragment, "FileRenameFragment").commit();
        } else {
            renameFragment = (FileRenameFragment) getSupportFragmentManager().findFragmentByTag("FileRenameFragment");
        }
        MethodBeat.o(47748);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47749);
        // The fragment gets first chance at back; returning true from it lets the activity close.
        if (renameFragment == null || renameFragment.onBackPressed()) {
            super.onBackPressed();
        }
        MethodBeat.o(47749);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47750);
        super.onDestroy();
        // Registered in onCreate, so the listener matches the activity's lifetime.
        EventBusUtil.unregister(this);
        MethodBeat.o(47750);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(47751);
        super.onSaveInstanceState(outState);

        outState.putParcelable("rename_file_model", (Parcelable) fileModel);
        outState.putString("rename_file", fileName);
        outState.putBoolean("rename_is_folder", isFolder);
        outState.putBoolean("rename_is_icon", isIcon);
        outState.putString("rename_event_signature", eventSignature);
        MethodBeat.o(47751);
    }

    @Override
    protected int getTitleResId() {
        return R.string.cib;
    }

    /**
     * Any FileEntryEvent closes this screen, whatever its contents.
     */
    public void onEventMainThread(FileEntryEvent event) {
        MethodBeat.i(47752);
        if (null != event) {
            navigateBack();
        }
        MethodBeat.o(47752);
    }

    /**
     * Both launchers must use the same extra keys that onCreate reads back.
     */
    public static void start(Context context, FileModel2 fileModel, String fileName, boolean isFolder, boolean isIcon, String eventSignature) {
        MethodBeat.i(47753);
        Intent intent = new Intent(context, FileRenameActivity.class);
        intent.putExtra("rename_file", fileName);
        // The cast picks the Parcelable overload of putExtra.
        intent.putExtra("rename_file_model", (Parcelable) fileModel);
        intent.putExtra("rename_is_folder", isFolder);
        intent.putExtra("rename_is_icon", isIcon);
        intent.putExtra("rename_event_signature", eventSignature);
        context.startActivity(intent);
        MethodBeat.o(47753);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ds;
    }

    public static void startFromFragment(Fragment fragment, FileModel2 fileModel, String fileName, boolean isFolder, boolean isIcon, String eventSignature) {
        MethodBeat.i(47754);
        Intent intent = new Intent(fragment.getActivity(), FileRenameActivity.class);
        intent.putExtra("rename_file", fileName);
        intent.putExtra("rename_file_model", (Parcelable) fileModel);
        intent.putExtra("rename_is_folder", isFolder);
        intent.putExtra("rename_is_icon", isIcon);
        intent.putExtra("rename_event_signature", eventSignature);
        fragment.startActivity(intent);
        MethodBeat.o(47754);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
