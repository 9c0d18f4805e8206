package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.VIPUpgradeDialogFragment;

/**
 * This activity only hosts the dialog fragment and sets no layout of its own.
 */
@Deprecated
public class VIPUpgradeDialogActivity extends AppCompatActivity {
    private VIPUpgradeDialogFragment dialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MethodBeat.i(73571);

        // Registered before super.onCreate and removed in onDestroy, so AppManager tracks the
        // activity for its whole life.
        AppManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        // If an extra is missing, it reaches newInstance as null.
        dialogFragment = VIPUpgradeDialogFragment.newInstance(getIntent().getStringExtra("gid"), getIntent().getStringExtra("title"), getIntent().getStringExtra("info"));
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        MethodBeat.o(73571);
    }

    @Override
    protected void onDestroy() {

        MethodBeat.i(73572);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        MethodBeat.o(73572);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
