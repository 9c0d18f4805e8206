package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.RenameConfig;
import com.melverel.cloudoffice.UI.File.event.FileEntryEvent;
import com.melverel.cloudoffice.UI.File.listener.FileOpenCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.utils.SerialNumberUtil;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ThemeCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * module：文件重命名页面
 */

public class FilesRenameActivity extends BaseActivity implements FileOpenCallback {

    @BindView(R.id.ll_new)
    View llNew;

    @BindView(R.id.ll_now)
    View llNow;

    @BindView(R.id.ll_rename_edit)
    LinearLayout llRenameEdit;

    @BindView(R.id.file_input_locate_view)
    TextView file_input_locate_view;

    @BindView(R.id.file_separate_view)
    TextView file_separate_view;

    @BindView(R.id.files_rename_edit)
    EditText files_rename_edit;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.iv_btn)
    ImageView ivDelete;

    @BindView(R.id.use_now_button)
    ThemeCheckBox use_now_button;

    @BindView(R.id.use_new_button)
    ThemeCheckBox use_new_button;

    @BindView(R.id.start_num_view)
    EditText start_num_view;

    @BindView(R.id.file_separate_len_view)
    EditText file_separate_len_view;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.ll_show)
    LinearLayout llSHow;

    private String tag;
    private String title;
    private boolean newNameChosen;
    private FileRenameAdapter adapter;
    private boolean hasNewName;
    private String newName;
    private String startNum;
    private String separator;
    private String digitCount;
    private boolean locateAtEnd;
    private FilePresenter renamePresenter;

    public List<FileModel2> files = new ArrayList<>();

    MenuItem okMenuItem;

    public FilesRenameActivity() {
        MethodBeat.i(47424);
        MethodBeat.o(47424);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(47425);
        super.onDestroy();
        if (renamePresenter != null) {
            renamePresenter.detachView(this);
        }
        MethodBeat.o(47425);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(47426);
        super.onResume();
        // The delay lets the window settle before showing the keyboard; showKeyboard checks
        // isFinishing so it does nothing if the page is closing.
        if (newNameChosen && files_rename_edit!=null) {
            files_rename_edit.postDelayed(this::showKeyboard, 300);
        }
        MethodBeat.o(47426);
    }

    private void showKeyboard() {
        MethodBeat.i(47444);
        if (files_rename_edit!=null) {
            if (!isFinishing()) { showInput(files_rename_edit); }
        }
        MethodBeat.o(47444);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47427);
        super.onCreate(savedInstanceState);
        renamePresenter = new FilePresenter();
        renamePresenter.setView(this);
        loadIntentData();
        setTitle(title);
        bindTextWatchers();
        adapter = new FileRenameAdapter(this);
        listview.setAdapter(adapter);
        use_now_button.setChecked(true);
        hasNewName = false;
        newName = "";
        files_rename_edit.setEnabled(false);
        llNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(48145);
                newNameChosen = false;
                use_now_button.setChecked(true);
                use_new_button.setChecked(false);
                hasNewName = false;
                newName = "";
                files_rename_edit.setEnabled(false);
                llRenameEdit.setVisibility(View.GONE);
                refreshPreview();
                MethodBeat.o(48145);
            }
        });
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(48318);
                newNameChosen = true;
                files_rename_edit.setEnabled(true);
                if (files_rename_edit.getText().length() > 0) {
                    llRenameEdit.setVisibility(View.VISIBLE);
                }
                use_now_button.setChecked(false);
                use_new_button.setChecked(true);
                hasNewName = true;
                newName = files_rename_edit.getText().toString().trim();
                refreshPreview();
                files_rename_edit.requestFocus();
                showInput(files_rename_edit);
                MethodBeat.o(48318);
            }
        });
        file_input_locate_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(48144);
                showLocatePopup();
                MethodBeat.o(48144);
            }
        });
        file_separate_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(48299);
                showSeparatorPopup();
                MethodBeat.o(48299);
            }
        });
        // Taps on the clear button are throttled to one per 500 ms before the text is cleared.
        com.jakewharton.rxbinding.view.RxView.clicks(ivDelete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::clearRenameText);

        start_num_view.setSelection(start_num_view.length());
        refreshPreview();
        // Runs after the first layout pass so the page opens scrolled to the top, not at the
        // focused field.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(47963);
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
                MethodBeat.o(47963);
            }
        }, 100);
        MethodBeat.o(47427);
    }

    private void clearRenameText(Void unused) {
        MethodBeat.i(47443);
        files_rename_edit.setText("");
        MethodBeat.o(47443);
    }

    public String filterIllegalChars(String value) {
        MethodBeat.i(47428);
        String dest = value;
        // The class holds the quote, backslash, slash, ASCII and full-width colon and question
        // mark, asterisk, angle brackets, pipe and newline.
        String R = "[\\\\/:：*?？\"<>|\\n]";
        Pattern p = Pattern.compile(R);
        Matcher m = p.matcher(dest);
        dest = m.replaceAll("");
        MethodBeat.o(47428);
        return dest;
    }

    private void loadIntentData() {
        MethodBeat.i(47429);
        tag = getIntent().getStringExtra("tag");
        title = getIntent().getStringExtra("title");
        // Throws if the "files" extra is missing, since addAll is given the value directly.
        files.addAll(getIntent().getParcelableArrayListExtra("files"));
        MethodBeat.o(47429);
    }

    private void refreshPreview() {
        MethodBeat.i(47430);
        // When both number fields are empty and the menu exists, OK is disabled and the preview is
        // left as it was; if the menu is not created yet, the method falls through and still
        // builds a preview.
        if (TextUtils.isEmpty(start_num_view.getText().toString())
                && TextUtils.isEmpty(file_separate_len_view.getText().toString())) {
            if (okMenuItem != null) {
                okMenuItem.setEnabled(false);
                MethodBeat.o(47430);
                return;
            }
        } else if (TextUtils.isEmpty(files_rename_edit.getText().toString()) && hasNewName) {
            if (okMenuItem != null) {
                okMenuItem.setEnabled(false);
            }
        } else {
            if (okMenuItem != null) {
                okMenuItem.setEnabled(true);
            }
        }
        // hasNewName is recomputed on every refresh from the chosen radio option and the edit box;
        // an empty box behaves as "keep current name" in the preview.
        newName = newNameChosen ? files_rename_edit.getText().toString().trim() : "";
        if (TextUtils.isEmpty(newName)) {
            hasNewName = false;
        } else {
            hasNewName = true;
        }
        // Empty fields fall back to start number "1" and digit count "1", so the request built
        // later always has values that parse as integers.
        if (TextUtils.isEmpty(start_num_view.getText().toString().trim())) {
            startNum = "1";
        } else {
            startNum = start_num_view.getText().toString().trim();
        }
        // Separator is derived from the popup position; any index past 3 yields an empty
        // separator.
        separator = separatorForIndex(separatorIndex);
        digitCount = "";
        digitCount = file_separate_len_view.getText().toString().trim();
        if (TextUtils.isEmpty(digitCount)) {
            digitCount = "1";
        }
        List<String> previewNames = new ArrayList<>();
        int previewCount = 10;
        // Only the first ten files are previewed; with more than ten, the list stops at ten while
        // the request still carries every file.
        if (files.size() <= 10) {
            previewCount = files.size();
        }
        if (hasNewName) {
            if (locateAtEnd) {
                for (int i = 0; i < previewCount; i++) {
                    FileModel2 f = files.get(i);
                    String extension;
                    if (TextUtils.isEmpty(f.getIcon())) {
                        extension = "";
                    } else {
                        // The extension comes from getIcon, so an entry with an empty icon gets no
                        // dot and no suffix.
                        extension = "." + f.getIcon();
                    }
                    String name = SerialNumberUtil.nextSerial(startNum, digitCount, i) + separator + newName + extension;
                    previewNames.add(name);
                }
            } else {
                for (int i = 0; i < previewCount; i++) {
                    FileModel2 f = files.get(i);
                    String extension;
                    if (TextUtils.isEmpty(f.getIcon())) {
                        extension = "";
                    } else {
                        extension = "." + f.getIcon();
                    }
                    String name = newName + separator + SerialNumberUtil.nextSerial(startNum, digitCount, i) + extension;
                    previewNames.add(name);
                }
            }
        } else {
            if (locateAtEnd) {
                for (int i = 0; i < previewCount; i++) {
                    FileModel2 f = files.get(i);
                    // Prefix placement on an original name needs no extension handling, because
                    // the serial goes in front and the name keeps its own suffix.
                    String name = SerialNumberUtil.nextSerial(startNum, digitCount, i) + separator + f.getName();
                    previewNames.add(name);
                }
            } else {
                for (int i = 0; i < previewCount; i++) {
                    FileModel2 f = files.get(i);
                    // Keeps the original name but inserts the serial before the extension, e.g.
                    // "report.doc" with "-" and serial "01" becomes "report-01.doc". If the name
                    // ends with neither the lower- nor upper-case extension, no preview row is
                    // added, so the rows after it shift by one against the files list.
                    String name = f.getName();
                    if (TextUtils.isEmpty(f.getIcon())) {
                        previewNames.add(name + separator + SerialNumberUtil.nextSerial(startNum, digitCount, i));
                    } else {
                        if (name.endsWith("." + f.getIcon())) {
                            // Cuts the extension plus its dot from the end; the length of the icon
                            // string is used for both the lower- and upper-case match since case
                            // does not change length.
                            String name1 = name.substring(0, name.length() - f.getIcon().length() - 1)
                                    + separator + SerialNumberUtil.nextSerial(startNum, digitCount, i) + "." + f.getIcon();
                            previewNames.add(name1);
                        } else if (name.endsWith("." + f.getIcon().toUpperCase())) {
                            String name1 = name.substring(0, name.length() - f.getIcon().length() - 1)
                                    + separator + SerialNumberUtil.nextSerial(startNum, digitCount, i) + "." + f.getIcon().toUpperCase();
                            previewNames.add(name1);
                        }

                    }
                }
            }
        }
        adapter.setFiles(files);
        adapter.setPreviewNames(previewNames);
        MethodBeat.o(47430);
    }

    int separatorIndex = 0;

    private void bindTextWatchers() {
        MethodBeat.i(47431);
        files_rename_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(48210);
                // Removes the characters listed in filterIllegalChars. setText re-enters this
                // watcher, but the second pass finds nothing to remove, so the recursion stops
                // after one round.
                String oldValue = files_rename_edit.getText().toString();
                String newValue = filterIllegalChars(oldValue);
                if (!oldValue.equals(newValue)) {
                    files_rename_edit.setText(newValue);
                }
                MethodBeat.o(48210);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MethodBeat.i(48211);
                if (null == editable) {
                    MethodBeat.o(48211);
                    return;
                }
                // Caps the name at 30 characters; clearing and appending fires the watchers again,
                // where the text is already within the limit.
                if (editable.toString().length() > 30) {
                    ToastUtils.showWithType(FilesRenameActivity.this, getString(R.string.b3k), 2);
                    String newValue = editable.toString().substring(0, 30);
                    editable.clear();//清理原来输入的内容
                    editable.append(newValue);//新内容重新添加
                }
                // Counter is read after any trimming above so it never shows more than 30.
                tvNum.setText(FilesRenameActivity.this.files_rename_edit.getText().length() + "/30");
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    llRenameEdit.setVisibility(View.GONE);
                } else {
                    llRenameEdit.setVisibility(View.VISIBLE);
                }
                refreshPreview();
                MethodBeat.o(48211);
            }
        });

        start_num_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(47978);
                try {
                    if (s == null || s.length() == 0) {
                        refreshPreview();
                        MethodBeat.o(47978);
                        return;
                    }
                    // Valid start numbers are 1 to 999; a value that is out of range or not a
                    // number clears the field, which fires this watcher again with empty text and
                    // refreshes the preview.
                    int start = Integer.parseInt(s.toString());
                    if (start > 999 || start <= 0) {
                        ToastUtils.show(FilesRenameActivity.this, getString(R.string.b3w));
                        start_num_view.setText("");
                        MethodBeat.o(47978);
                        return;
                    }
                    refreshPreview();
                } catch (Exception e) {
                    ToastUtils.show(FilesRenameActivity.this, getString(R.string.b3w));
                    start_num_view.setText("");
                }
                MethodBeat.o(47978);
            }
        });
        file_separate_len_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(47490);
                try {
                    if (s == null || s.length() == 0) {
                        refreshPreview();
                        MethodBeat.o(47490);
                        return;
                    }
                    // Digit count must be 1 to 5; anything else clears the field the same way as
                    // the start number.
                    int start = Integer.parseInt(s.toString());
                    if (start < 1 || start > 5) {
                        ToastUtils.show(FilesRenameActivity.this, getString(R.string.b3l));
                        file_separate_len_view.setText("");
                        MethodBeat.o(47490);
                        return;
                    }
                    refreshPreview();
                } catch (Exception e) {
                    ToastUtils.show(FilesRenameActivity.this, getString(R.string.b3l));
                    file_separate_len_view.setText("");
                }
                MethodBeat.o(47490);
            }
        });
        MethodBeat.o(47431);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(47432);
        getMenuInflater().inflate(R.menu.ch, menu);
        okMenuItem = menu.findItem(R.id.action_ok);
        okMenuItem.setOnMenuItemClickListener(this::onOkClicked);
        boolean rsv = super.onCreateOptionsMenu(menu);
        MethodBeat.o(47432);
        return rsv;
    }

    private boolean onOkClicked(MenuItem item) {
        MethodBeat.i(47442);
        if (!NetworkChecker.isAvailable(this)) {
            ToastUtils.showDefaultError(this);
            MethodBeat.o(47442);
            return false;
        }
        String newName = files_rename_edit.getText().toString().trim();
        if (hasNewName && TextUtils.isEmpty(newName)) {
            ToastUtils.showResString(this, R.string.as8);
            MethodBeat.o(47442);
            return false;
        }
        // An ASCII ampersand is swapped for the full-width form before validation and submission.
        // This local copy is only checked, while the request uses the field that refreshPreview
        // last set.
        newName = newName.replace("&", "＆");
        if (hasNewName && !FileUtils.isValidFileName(newName)) {
            ToastUtils.showResString(this, R.string.d9r);
            MethodBeat.o(47442);
            return false;
        }
        showLoadDialogWithMessage(getString(R.string.b6f));
        String fileId;
        // The group id of the first file decides the target; with no files or an empty id the
        // current user's code is used.
        if (this.files != null && this.files.size() > 0) {
            fileId = this.files.get(0).getGroupId();
        } else {
            fileId = "";
        }
        renamePresenter.loadRecycledFile(TextUtils.isEmpty(fileId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode(): fileId, buildRenameRequest());
        MethodBeat.o(47442);
        // Returning false in every branch leaves the click result to the framework, and the
        // outcome arrives later in onOpen.
        return false;
    }

    public RenameConfig buildRenameRequest() {
        MethodBeat.i(47433);
        RenameConfig request = new RenameConfig();
        // 1 means the serial goes before the name (end locate option), 0 means after.
        request.setPreFlag(locateAtEnd ? 1 : 0);
        request.setNewName(newName);
        // The parse cannot throw here because refreshPreview always leaves digitCount and startNum
        // set to numeric text or to "1".
        request.setStartLength(Integer.parseInt(digitCount));
        request.setStartNumber(Integer.parseInt(startNum));
        request.setDelimiter(separator);
        request.setUseFixedName(hasNewName);
        request.setFileList(files);
        MethodBeat.o(47433);
        return request;
    }

    private void showDiscardDialog() {
        MethodBeat.i(47434);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.cjm))
                .setPositiveButton(getString(R.string.b1c), this::onDiscardConfirmed)
                .setNegativeButton(getString(R.string.a6l), null)
                .setCancelable(true)
                .create()
                .show();
        MethodBeat.o(47434);
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(47441);
        finish();
        MethodBeat.o(47441);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(47435);
        // Only a non-blank new name asks for confirmation before leaving; otherwise back closes at
        // once.
        if (!TextUtils.isEmpty(files_rename_edit.getText().toString().trim())) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(47435);
    }

    @Override
    public void onOpen(FileDetailResult resp) {
        MethodBeat.i(47436);
        dismissLoadDialog();
        // On success other screens are told through the event bus with the caller's tag before
        // this page closes.
        if (resp.isSuccess()) {
            ToastUtils.show(this, resp.getMessage());
            FileEntryEvent event = new FileEntryEvent(tag, resp);
            EventBusUtil.post(event);
            finish();
        } else {
            ToastUtils.show(this, resp.getMessage());
        }
        MethodBeat.o(47436);
    }

    private void showLocatePopup() {
        MethodBeat.i(47437);
        hideSoftInput();
        final String[] options = getResources().getStringArray(R.array.a_);
        SortOptionAdapter adapter = new SortOptionAdapter(this, 0, options);
        adapter.setNormalColor(getResources().getColor(R.color.o6));
        final ListPopWindow pop = new ListPopWindow(this, adapter, getString(R.string.a6l), "");
        pop.setBottomListener(pop::dismiss);
        pop.setPopItemListener((view, position) -> onLocateSelected(pop, options, view, position));
        pop.showAtLocation(file_input_locate_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(47437);
    }

    private void onLocateSelected(ListPopWindow pop, final String[] options, View view, int position) {
        MethodBeat.i(47440);
        pop.dismiss();
        // Position 0 puts the serial after the name, 1 before it; other positions only change the
        // label.
        if (position == 0) {
            locateAtEnd = false;
        } else if (position == 1) {
            locateAtEnd = true;
        }
        file_input_locate_view.setText(options[position]);
        refreshPreview();
        MethodBeat.o(47440);
    }

    private void showSeparatorPopup() {
        MethodBeat.i(47438);
        hideSoftInput();
        final String[] options = getResources().getStringArray(R.array.aa);
        SortOptionAdapter adapter = new SortOptionAdapter(this, 0, options);
        adapter.setNormalColor(getResources().getColor(R.color.o6));
        final ListPopWindow pop = new ListPopWindow(this, adapter, getString(R.string.a6l), "");
        pop.setBottomListener(pop::dismiss);
        pop.setPopItemListener((view, position) -> onSeparatorSelected(pop, options, view, position));
        pop.showAtLocation(file_separate_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(47438);
    }

    private void onSeparatorSelected(ListPopWindow pop, final String[] options, View view, int position) {
        MethodBeat.i(47439);
        pop.dismiss();
        separatorIndex = position;
        file_separate_view.setText(options[position]);
        refreshPreview();
        MethodBeat.o(47439);
    }

    private String separatorForIndex(int index) {
        if (index == 0) {
            return "-";
        }
        if (index == 1) {
            return ".";
        }
        if (index == 2) {
            return "_";
        }
        if (index == 3) {
            return " ";
        }
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ca;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * 重命名适配器
     */
    public static class FileRenameAdapter extends BaseAdapter {

        private Context context;

        private List<String> previewNames = new ArrayList<>();

        private List<FileModel2> files;

        public FileRenameAdapter(Context context) {
            MethodBeat.i(47528);
            this.context = context;
            MethodBeat.o(47528);
        }

        public void setPreviewNames(List<String> previewNames) {
            MethodBeat.i(47529);
            this.previewNames.clear();
            this.previewNames.addAll(previewNames);
            notifyDataSetChanged();
            MethodBeat.o(47529);
        }

        public void setFiles(List<FileModel2> files) {
            this.files = files;
        }

        @Override
        public int getCount() {
            MethodBeat.i(47530);
            int size = previewNames.size();
            MethodBeat.o(47530);
            return size;
        }

        @Override
        public Object getItem(int position) {
            MethodBeat.i(47531);
            Object item = previewNames.get(position);
            MethodBeat.o(47531);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodBeat.i(47532);
            FileRenameAdapter.ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new FileRenameAdapter.ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.hx, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.filename);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.filedate);
                viewHolder.videoIconText = (TextView) convertView.findViewById(R.id.video_ico_text);
                viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.file_icon);
                viewHolder.divider = convertView.findViewById(R.id.line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FileRenameAdapter.ViewHolder) convertView.getTag();
            }
            // Rows are keyed to files by position, which matches previewNames only while every
            // previewed file produced a row.
            FileModel2 f = files.get(position);
            viewHolder.nameText.setText(previewNames.get(position));
            if (f.isFolder()) {
                viewHolder.dateText.setText(f.getModifiedTimeString());
                int iconResId = f.getIconResId();
                viewHolder.iconImage.setImageResource(iconResId);
            } else {
                viewHolder.dateText.setText(f.getSizeString() + "    " + f.getModifiedTimeString());
                // Files use an icon chosen from the extension, while folders use their own icon
                // resource.
                int iconResId = FileUtils.getIconByExtension("." + f.getIcon());
                viewHolder.iconImage.setImageResource(iconResId);
            }
            // Hides the divider on the row for the last file; with more than ten files that row is
            // not shown, so the last visible row keeps its divider.
            if (position == files.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            viewHolder.iconImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            MethodBeat.o(47532);
            return convertView;
        }

        public static class ViewHolder {
            public TextView nameText;
            public TextView dateText;
            public TextView videoIconText;
            public ImageView iconImage;
            public View divider;
        }
    }

}
