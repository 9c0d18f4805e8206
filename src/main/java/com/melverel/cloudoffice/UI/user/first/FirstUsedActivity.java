package com.melverel.cloudoffice.UI.user.first;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.fragment.FirstUsedFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Full-screen intro shown the first time a module is used; the user cannot leave with Back.
 */
public class FirstUsedActivity extends BaseActivity {

    private FirstUsedFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.dt;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Deliberately empty, so Back does not dismiss the intro and the user must finish it through
     * the fragment.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(67026);
        super.onCreate(bundle);
        setBackEnabled(false);
        // Only a fresh launch builds the fragment; after recreation the manager has restored it,
        // and adding another would stack a duplicate.
        if (bundle == null) {
            String stringExtra = getIntent().getStringExtra("first_used_type");
            String stringExtra2 = getIntent().getStringExtra("first_used_type_signature");
            this.fragment = FirstUsedFragment.newInstance(stringExtra, getIntent().getIntExtra("first_used_type_id", 0), stringExtra2);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, this.fragment).commit();
        } else {
            this.fragment = (FirstUsedFragment) getSupportFragmentManager().findFragmentById(R.id.content_container);
        }
        MethodBeat.o(67026);
    }

    /**
     * Returns false and opens nothing unless the settings still mark this module type as first
     * used, so callers can fall through to their normal flow.
     */
    public static boolean start(Context context, int i, String str, Object obj) {
        MethodBeat.i(67027);
        if (!SettingManager.getInstance().getModuleFirstUsedSettings().hasAccount(str)) {
            MethodBeat.o(67027);
            return false;
        }
        Intent intent = new Intent(context, FirstUsedActivity.class);
        intent.putExtra("first_used_type", str);
        intent.putExtra("first_used_type_id", i);
        intent.putExtra("first_used_type_signature", IdentityUtils.identityString(obj));
        // A non-Activity context has no task to join, so the new-task flag is required or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(67027);
        return true;
    }
}
