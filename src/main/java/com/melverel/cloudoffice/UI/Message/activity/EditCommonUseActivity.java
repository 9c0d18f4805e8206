package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.presenter.MessageGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ArchiveMessageView;

/**
 * Screen that shows a title and a text of at most 500 characters; the menu action only closes the
 * screen, so nothing typed here is returned to the caller.
 */
public class EditCommonUseActivity extends MVPBaseActivity implements ArchiveMessageView {

    @BindView(R.id.edit_common_txt)
    EditText edit_common_txt;
    @BindView(R.id.editor_detail_font_count)
    TextView editor_detail_font_count;

    private MenuItem manageItem;
    private String title;
    private String content;
    private boolean editable;

    private int maxLength = 500;

    private boolean limitReached;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55382);
        MessageGroupPresenter createPresenter = buildPresenter();
        MethodBeat.o(55382);
        return createPresenter;
    }

    /**
     * The three values travel inside a nested Bundle under the key "bundle", and loadArguments
     * reads them back from there, so both must keep the same keys.
     */
    public static void start(Context ctx, String title, boolean edit, String text) {
        MethodBeat.i(55373);
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("content", text);
        b.putBoolean("edit", edit);
        Intent intent = new Intent(ctx, EditCommonUseActivity.class);
        intent.putExtra("bundle", b);
        ctx.startActivity(intent);
        MethodBeat.o(55373);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55374);
        super.onCreate(savedInstanceState);
        loadArguments();

        setTitle(title);
        edit_common_txt.setText(content);
        // Puts the cursor after the last character; an empty text gives position 0.
        edit_common_txt.setSelection(content.length() > 0 ? content.length() : 0);

        // Open the soft keyboard together with the screen
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        MethodBeat.o(55374);
    }

    private void loadArguments() {
        MethodBeat.i(55375);
        // Expects the Bundle built by start; launching this screen without it leaves b null and
        // the next line throws.
        Bundle b = getIntent().getBundleExtra("bundle");
        title = b.getString("title", "");
        content = b.getString("content", "");
        editable = b.getBoolean("edit", false);
        MethodBeat.o(55375);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55376);
        super.onSaveInstanceState(outState);
        // Only reloads the launch arguments into fields and writes nothing into outState, so text
        // typed since launch is not saved here.
        loadArguments();
        MethodBeat.o(55376);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55377);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.at, menu);
        manageItem = menu.findItem(R.id.action_manage);
        // The manage action is shown only when the screen was started with edit set to true.
        if (editable) {
            manageItem.setVisible(true);
        } else {
            manageItem.setVisible(false);
        }
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55377);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55378);
        switch (item.getItemId()) {
            case R.id.action_manage:
                finish();
                boolean onOptionsItemSelected = true;
                MethodBeat.o(55378);
                return onOptionsItemSelected;
            default:
                onOptionsItemSelected = super.onOptionsItemSelected(item);
                MethodBeat.o(55378);
                return onOptionsItemSelected;
        }
    }


    @OnTextChanged(value = R.id.edit_common_txt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        MethodBeat.i(55379);
        int length = s.length();
        editor_detail_font_count.setText(length + "/" + "500");
        if (length >= 500) {
            limitReached = true;
        }
        // limitReached is always true here when length is at least 500, so it is cleared again
        // within the same call.
        if (length >= 500 && limitReached) {
            editor_detail_font_count.setText("500/500");
            limitReached = false;
        }
        MethodBeat.o(55379);
    }


    @OnTextChanged(value = R.id.edit_common_txt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MethodBeat.i(55380);
        Editable editable = edit_common_txt.getText();
        int len = editable.length();
        if (len > maxLength) {
            // Read before setText, which moves the cursor, so the old cursor position can be put
            // back afterwards.
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, maxLength);
            // setText fires the text watchers again; the second pass sees exactly maxLength
            // characters and does not cut.
            edit_common_txt.setText(newStr);
            editable = edit_common_txt.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
        MethodBeat.o(55380);
    }

    protected MessageGroupPresenter buildPresenter() {
        MethodBeat.i(55381);
        MessageGroupPresenter messageGroupPresenter = new MessageGroupPresenter();
        MethodBeat.o(55381);
        return messageGroupPresenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.c1;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
