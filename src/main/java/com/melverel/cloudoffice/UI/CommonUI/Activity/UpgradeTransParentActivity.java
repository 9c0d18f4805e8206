package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Shows the upgrade message. Accept opens the upgrade link in another app, and both buttons close
 * this screen.
 */
public class UpgradeTransParentActivity extends AppCompatActivity{

    @BindView(R.id.btn_accept)
    TextView btnAccept;

    @BindView(R.id.tv_upgrade_message)
    TextView tvUpgradeMessage;

    private Unbinder unbinder;

    private String upgradeInfo;

    private String upgradeUrl;

    @OnClick(R.id.btn_accept)
    public void onAcceptClick(){

        MethodBeat.i(73301);

        Intent intent = new Intent(Intent.ACTION_VIEW); //实例化Intent
        // The viewer starts in its own task instead of on top of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(upgradeUrl)); //获得版本信息的链接
        startActivity(intent); //启动Activity

        // This screen finishes right after the hand-off, so returning to the app does not show the
        // prompt again.
        finish();

        MethodBeat.o(73301);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(){

        MethodBeat.i(73302);

        finish();

        MethodBeat.o(73302);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MethodBeat.i(73300);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aqf);
        unbinder = ButterKnife.bind(this);

        // Extras must be present. launch passes the caller's bundle, which has to hold
        // UPGRADE_INFO and UPGRADE_URL.
        Bundle b = this.getIntent().getExtras();
        upgradeInfo = b.getString("UPGRADE_INFO");
        upgradeUrl = b.getString("UPGRADE_URL");


        tvUpgradeMessage.setText(upgradeInfo);

        MethodBeat.o(73300);
    }


    /**
     * NEW_TASK is required because the context may not be an Activity, and starting an activity
     * from such a context without it throws.
     */
    public static void launch(Context context, Bundle bundle){

        MethodBeat.i(73303);

        Intent intent = new Intent(context, UpgradeTransParentActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        MethodBeat.o(73303);
    }

    @Override
    protected void onDestroy() {

        MethodBeat.i(73304);

        super.onDestroy();
        // This clears the bound view fields. A second unbind on the same binder throws.
        unbinder.unbind();

        MethodBeat.o(73304);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
