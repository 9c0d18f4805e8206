package com.melverel.cloudoffice.UI.File.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileBatchRenameActivityV17;
import com.melverel.cloudoffice.UI.File.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Screen for renaming one entry. For a non-folder icon entry the extension is fixed and only the
 * part before the last dot is edited. Submitting posts a FileFilterEvent and then closes the host
 * activity.
 */
public class FileRenameFragment extends BaseFragment {

    private static final String RENAME_FILE = "rename_file";
    private static final String RENAME_FILE_MODEL = "rename_file_model";
    private static final String RENAME_IS_FOLDER = "rename_is_folder";
    private static final String RENAME_IS_ICON = "rename_is_icon";
    private static final String RENAME_EVENT_SIGNATURE = "rename_event_signature";

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.iv_btn)
    ImageView closeBtn;
    @BindView(R.id.tvAdv)
    TextView tvAdv;
    @BindView(R.id.original_name)
    TextView originalNameTextView;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private String fileName;
    private FileModel2 fileModel;
    private String baseName;
    private boolean isFolder, isIcon;
    private int maxLength;
    private String eventSignature;

    public FileRenameFragment() {
    }

    /**
     * Keeps the arguments in a Bundle so that onActivityCreated can read them again. The
     * eventSignature becomes the event key when no file model is supplied.
     */
    public static FileRenameFragment newInstance(FileModel2 fileModel, String file, boolean isFolder, boolean isIcon, String eventSignature) {
        FileRenameFragment fragment = new FileRenameFragment();
        Bundle args = new Bundle();
        args.putString(RENAME_FILE, file);
        args.putParcelable(RENAME_FILE_MODEL, fileModel);
        args.putBoolean(RENAME_IS_FOLDER, isFolder);
        args.putBoolean(RENAME_IS_ICON, isIcon);
        args.putString(RENAME_EVENT_SIGNATURE, eventSignature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.t5;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState == null) {
            fileName = getArguments().getString(RENAME_FILE);
            fileModel = getArguments().getParcelable(RENAME_FILE_MODEL);
            isFolder = getArguments().getBoolean(RENAME_IS_FOLDER);
            isIcon = getArguments().getBoolean(RENAME_IS_ICON);
            eventSignature = getArguments().getString(RENAME_EVENT_SIGNATURE, "");
        } else {
            fileName = savedInstanceState.getString(RENAME_FILE);
            fileModel = savedInstanceState.getParcelable(RENAME_FILE_MODEL);
            isFolder = savedInstanceState.getBoolean(RENAME_IS_FOLDER);
            isIcon = savedInstanceState.getBoolean(RENAME_IS_ICON);
            eventSignature = savedInstanceState.getString(RENAME_EVENT_SIGNATURE);
        }
        // Without a name there is nothing to edit, so the host activity is closed at once.
        if (fileName == null) {
            getActivity().finish();
            return;
        }
        fileName.contains(".");
        // The extension is removed only for non-folder icon entries; "report.pdf" gives "report".
        // Folders and other entries edit the full name.
        baseName = (isFolder || !isIcon || !fileName.contains(".")) ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
        // The extension keeps its length, so the whole name stays within 255 chars. For
        // "report.pdf" the extension is 6 chars, so maxLength is 249.
        maxLength = 255 - (fileName.length() - baseName.length());
        editName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        originalNameTextView.setText(getString(R.string.ckg) + baseName);

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                RxUtils.logMessage("CharSequence: " + s + " start:" + start + " count" + count + " after:" + after);
                if (after > 5) {
                    editName.requestLayout();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String text = s.length() + "/" + maxLength;
                tvNum.setText(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // This second cap at 255 shows a toast and truncates. Replacing the text calls
                // this watcher again, and that second pass is under the cap, so it cannot loop.
                if (s.toString().length() > 255) {
                    ToastUtils.showWithType(getActivity(), getString(R.string.bfk), 2);
                    String text = s.toString().substring(0, 255);
                    s.clear();
                    s.append(text);
                }
                s.toString().replace("\n", "");
                // Submit is enabled, and the clear button shown, only when the text holds a
                // non-whitespace character.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    updateSubmitState(false);
                } else {
                    updateSubmitState(true);
                }

            }
        });
        // The listener is added first, so this initial text also sets the counter and the submit
        // state.
        editName.setText(baseName);
        // The LengthFilter can shorten baseName on setText, so the cursor is clamped to maxLength
        // to stay in range.
        editName.setSelection(baseName.length() <= maxLength ? baseName.length() : maxLength);

        com.jakewharton.rxbinding.view.RxView.clicks(closeBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::clearName);

        com.jakewharton.rxbinding.view.RxView.clicks(tvAdv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::openBatchRename);
    }

    private void clearName(Void aVoid) {
        editName.setText("");
    }

    private void openBatchRename(Void aVoid) {
        ArrayList<FileModel2> paramses = new ArrayList<>();
        paramses.add(fileModel);
        FileBatchRenameActivityV17.start(getActivity(), paramses, eventSignature);
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so every use must check it.
     */
    private MenuItem submitItem;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.br, menu);
        submitItem = menu.findItem(R.id.action_submit);
        MenuItemCompat.setShowAsAction(submitItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before the network check. With no connection only an error toast
        // is shown.
        if (item.getItemId() == R.id.action_submit) {
            KeyboardUtils.hideSoftInput(editName);
            if (NetworkChecker.isNetworkConnected(getActivity())) {
                submitRename();
            } else {
                ToastUtils.showDefaultError(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * "&" is replaced by the full-width "＆" before any check. If the name is unchanged after that,
     * the activity closes and no event is posted.
     */
    private void submitRename() {
        String newName = getInputName().replace("&", "＆");
        if (baseName.equals(newName)) {
            getActivity().finish();
        } else {
            // The limit is 255 * 3 = 765 bytes in the default charset. In UTF-8 that allows 255
            // three-byte CJK characters.
            if (newName.getBytes().length > 255 * 3) {
                ToastUtils.showResString(getActivity(), R.string.bj6);
                return;
            }
            if (!FileUtils.isValidFileName(newName)) {
                ToastUtils.showResString(getActivity(), R.string.d9s);
                return;
            }
            // The event key is the file id when a model exists; otherwise it is eventSignature.
            FileFilterEvent.post(newName, fileModel != null ? fileModel.getFileId() : eventSignature);
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(RENAME_FILE, fileName);
        outState.putParcelable(RENAME_FILE_MODEL, fileModel);
        outState.putBoolean(RENAME_IS_FOLDER, isFolder);
        outState.putBoolean(RENAME_IS_ICON, isIcon);
        outState.putString(RENAME_EVENT_SIGNATURE, eventSignature);
    }

    /**
     * Either target can be null: the menu may not exist yet, or the views may be unbound.
     */
    private void updateSubmitState(boolean enable) {
        if (submitItem != null) {
            submitItem.setEnabled(enable);
        }
        if (closeBtn != null) {
            closeBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns an empty string once the views are unbound.
     */
    private String getInputName() {
        if (editName != null) {
            return editName.getText().toString().trim().replace("\n", "");
        }
        return "";
    }

    /**
     * Returns true when the host may leave. Otherwise it shows a confirm dialog and returns false.
     */
    public boolean onBackPressed() {
        boolean exit = isNameUnchanged();
        if (!exit) {
            showExitDialog();
        }

        return exit;
    }

    private void showExitDialog() {
        // Only the positive button closes the activity; the negative one just dismisses the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.cjm))
                .setPositiveButton(getString(R.string.b1c), (di, which) -> onExitConfirmed(di, which))
                .setNegativeButton(getString(R.string.a6l), null)
                .setCancelable(true)
                .create()
                .show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    private boolean isNameUnchanged() {
        // This compares the raw, untrimmed text, so an added trailing space counts as a change.
        if (baseName.equals(editName.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }
}
