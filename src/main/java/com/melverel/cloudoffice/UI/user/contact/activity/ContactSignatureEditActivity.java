package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactSignatureEditFragment;
import com.melverel.cloudoffice.Util.KeyboardWatcher;

/**
 * Edits a contact signature in a WebView fragment and asks before discarding changes.
 */
public class ContactSignatureEditActivity extends BaseActivity implements KeyboardWatcher.KeyboardListener {

    private String gid;

    private String uid;

    private String content;

    private KeyboardWatcher keyboardWatcher;
    private ContactSignatureEditFragment fragment;
    /**
     * True when the screen opened with non-empty content, so closing always asks to confirm.
     */
    public boolean hasInitialContent = false;

    public static void start(Context context, String str, String str2, String str3) {
        MethodBeat.i(62721);
        Intent intent = new Intent(context, ContactSignatureEditActivity.class);
        intent.putExtra("key_common_gid", str);
        intent.putExtra("uid", str2);
        intent.putExtra("content", str3);
        context.startActivity(intent);
        MethodBeat.o(62721);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(62722);
        // Called before super.onCreate so only one instance of this editor stays open.
        AppManager.getInstance().finishActivitiesOfClass(ContactSignatureEditActivity.class);
        super.onCreate(bundle);
        this.gid = getIntent().getStringExtra("key_common_gid");
        this.uid = getIntent().getStringExtra("uid");
        this.content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(this.content)) {
            this.hasInitialContent = true;
        }
        // After recreation the fragment manager restores the fragment itself; adding a new one
        // would stack a duplicate in the container.
        if (bundle == null) {
            this.fragment = ContactSignatureEditFragment.newInstance(this.gid, this.uid, this.content);
            getSupportFragmentManager().beginTransaction().add(R.id.signature_fragment_container, this.fragment).commit();
        } else {
            this.fragment = (ContactSignatureEditFragment) getSupportFragmentManager().findFragmentById(R.id.signature_fragment_container);
        }
        this.keyboardWatcher = KeyboardWatcher.create((Activity) this);
        this.keyboardWatcher.register(this);
        MethodBeat.o(62722);
    }

    @Override
    public void onKeyboardShown(int i) {
    }

    @Override
    public void onKeyboardHidden() {
        MethodBeat.i(62723);
        if (this.fragment != null) {
            // The 200 ms delay lets the hide finish before the fragment toggles the keyboard
            // again; posting on the WebView ties the callback to its message queue.
            this.fragment.getWebView().postDelayed(() -> toggleFragmentKeyboard(), 200L);
        }
        MethodBeat.o(62723);
    }

    private void toggleFragmentKeyboard() {
        MethodBeat.i(62730);
        this.fragment.toggleKeyboard();
        MethodBeat.o(62730);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gc;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }

    /**
     * Back never finishes directly while a fragment exists; the fragment checks its data and
     * reports back through onCloseRequested.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(62727);
        if (this.fragment != null && (this.fragment instanceof ContactSignatureEditFragment)) {
            this.fragment.checkHasData();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(62727);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(62728);
        super.onDestroy();
        // Matches the register in onCreate so the watcher stops calling this activity.
        this.keyboardWatcher.unregister();
        MethodBeat.o(62728);
    }

    /**
     * Value 1 forces the discard dialog even when the editor started empty; any other value then
     * finishes at once.
     */
    public void onCloseRequested(int i) {
        MethodBeat.i(62724);
        if (this.hasInitialContent || i == 1) {
            showDiscardDialog();
        } else {
            finish();
        }
        MethodBeat.o(62724);
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(62729);
        dialog.dismiss();
        finish();
        MethodBeat.o(62729);
    }

    private void showDiscardDialog() {
        MethodBeat.i(62725);
        // The negative button passes no listener, so it only dismisses and keeps the editor open.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.bvb).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.bv2, (di, which) -> onDiscardConfirmed(di, which)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(62725);
    }

    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(62726);
        if (this.fragment != null) {
            this.fragment.checkHasData();
        } else {
            finish();
        }
        MethodBeat.o(62726);
        // Always true, so the base class never runs its own back handling here.
        return true;
    }

    protected boolean needsKeyboardHandling() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cvb;
    }
}
