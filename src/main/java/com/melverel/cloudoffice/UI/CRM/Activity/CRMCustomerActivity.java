package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMCustomerMainFragment;

/**
 * Root CRM screen. It is not counted, so it never changes openCount, and its close-button views
 * keep their layout visibility.
 */
public class CRMCustomerActivity extends AbsDynamicCloseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.tencent.matrix.trace.core.MethodBeat.i(50996);
        super.onCreate(savedInstanceState);
        setTitle(R.string.c3p);
        // On recreation the fragment manager restores the fragment. Adding it only on a fresh
        // start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, CRMCustomerMainFragment.newInstance(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()),
                    "CRMCustomerMainFragment").commitAllowingStateLoss();
        }
        // Set after super.onCreate, which skips the count for this screen. This keeps
        // finishDynamicActivities from finishing it.
        isFirstOpen = true;
        com.tencent.matrix.trace.core.MethodBeat.o(50996);
    }

    @Override
    public boolean isCounted() {
        return false;
    }

    public static void start(Context context) {
        com.tencent.matrix.trace.core.MethodBeat.i(50997);
        Intent intent = new Intent(context, CRMCustomerActivity.class);
        context.startActivity(intent);
        com.tencent.matrix.trace.core.MethodBeat.o(50997);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        com.tencent.matrix.trace.core.MethodBeat.at(this, hasFocus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
