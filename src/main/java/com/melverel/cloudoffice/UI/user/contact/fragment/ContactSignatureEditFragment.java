/*
 * Lets the user edit a signature inside a WebView whose body is a single contenteditable div, then
 * saves it through ContactSignatureLoader when the menu's confirm item is picked. The gid, uid and
 * initial content come from the arguments written by newInstance and read back in onCreate;
 * onCreateView renders the escaped content into the editor. The edited text is read only through
 * readText, which evaluates JavaScript asynchronously, so both saving and the close check in
 * checkHasData continue in callbacks. A successful save finishes the activity; a failed one shows
 * the server's message in a toast.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactSignatureEditActivity;
import com.melverel.cloudoffice.UI.user.contact.target.ContactSignatureLoader;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 在 WebView（contenteditable）里编辑个性签名，菜单“确定”保存
 */
public class ContactSignatureEditFragment extends Fragment {

    private static final int MENU_SAVE = 1;

    private String gid;
    private String uid;
    /**
     * The signature as opened; edits are compared against it, and it is replaced after a
     * successful save.
     */
    private String content;
    private WebView webView;
    /**
     * Changed only by toggleKeyboard, so it does not follow the keyboard when it is opened or
     * closed any other way.
     */
    private boolean keyboardShown;

    public static ContactSignatureEditFragment newInstance(String gid, String uid, String content) {
        ContactSignatureEditFragment fragment = new ContactSignatureEditFragment();
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putString("uid", uid);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            gid = args.getString("key_common_gid");
            uid = args.getString("uid");
            content = args.getString("content");
        }
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Escaping keeps characters such as < or & in the signature from being read as markup;
        // null or empty content gives an empty editor.
        String body = TextUtils.isEmpty(content) ? "" : TextUtils.htmlEncode(content);
        webView.loadDataWithBaseURL(null, "<html><body><div id=\"editor\" contenteditable=\"true\">" + body
                + "</div></body></html>", "text/html", "utf-8", null);
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 键盘收起后再次打开或关闭软键盘
     */
    public void toggleKeyboard() {
        if (webView == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (keyboardShown) {
            imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        } else {
            webView.requestFocus();
            imm.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT);
        }
        // Flipped after every call that gets past the null checks, so two calls in a row show and
        // then hide the keyboard.
        keyboardShown = !keyboardShown;
    }

    /**
     * 读出编辑内容，告诉界面是否有改动：1 表示内容与打开时不同
     */
    public void checkHasData() {
        readText(text -> {
            if (getActivity() instanceof ContactSignatureEditActivity) {
                // Null original content counts as empty, so an untouched empty editor reports 0;
                // the original is not trimmed, while readText trims the edited text.
                boolean changed = !TextUtils.equals(text, content == null ? "" : content);
                ((ContactSignatureEditActivity) getActivity()).onCloseRequested(changed ? 1 : 0);
            }
        });
    }

    private interface TextCallback {
        void onText(String text);
    }

    private void readText(TextCallback callback) {
        if (webView == null) {
            // Before the view exists, the original content is reported as the current text.
            callback.onText(content == null ? "" : content);
            return;
        }
        // evaluateJavascript hands back its result JSON-encoded; wrapping innerText in an array
        // makes that result a JSON array literal that JSONArray can parse to recover the plain
        // string.
        webView.evaluateJavascript("[document.getElementById('editor').innerText]", value -> {
            String text = "";
            try {
                JSONArray array = new JSONArray(value);
                // Leading and trailing whitespace is dropped, and a missing first element gives an
                // empty string.
                text = array.optString(0, "").trim();
            } catch (JSONException e) {
                // A result that cannot be parsed counts as empty text.
                text = "";
            }
            callback.onText(text);
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(0, MENU_SAVE, 0, R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            // Saving waits for the asynchronous read and runs in its callback.
            readText(this::save);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save(String text) {
        ContactSignatureLoader loader = new ContactSignatureLoader(getActivity(), gid, uid, text);
        loader.setCallback(result -> {
            // The request can finish after the user has left the screen; nothing is touched then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (result.isState()) {
                // Recording the saved text makes any later change check compare against it.
                content = text;
                getActivity().finish();
            } else {
                ToastUtils.show(getActivity(), result.getErrorMessage());
            }
        });
        loader.execute(HttpMethod.Post);
    }
}
