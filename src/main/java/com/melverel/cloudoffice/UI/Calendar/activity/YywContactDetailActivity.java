package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.contact.ContactDetailYunFragment;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 个人联系人信息展示页面
 */
public class YywContactDetailActivity extends CalendarBaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.aj1;
    }

    /**
     * With no network, the user gets a toast and the page is not opened.
     */
    public static void start(Context context, String contactId) {
        MethodBeat.i(43129);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(43129);
            return;
        }

        Intent intent = new Intent(context, YywContactDetailActivity.class);
        intent.putExtra("key_contact_id", contactId);
        // Outside an Activity context, Android needs FLAG_ACTIVITY_NEW_TASK to start the page.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(43129);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43128);
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a first launch. On recreation the FragmentManager restores the
        // existing one.
        if (savedInstanceState == null) {
            String contactId = getIntent().getStringExtra("key_contact_id");
            ContactDetailYunFragment detailYunFragment = ContactDetailYunFragment.newInstance(contactId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, detailYunFragment)
                    .commit();
        }
        MethodBeat.o(43128);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
