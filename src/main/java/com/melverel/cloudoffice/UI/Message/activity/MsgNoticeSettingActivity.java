package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class MsgNoticeSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55278);

        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so a DismissEvent closes this screen only
        // while it is alive.
        EventBusUtil.register(this);
        setTitle(R.string.bpc);

        MethodBeat.o(55278);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55279);

        super.onDestroy();
        EventBusUtil.unregister(this);

        MethodBeat.o(55279);
    }

    public static void start(Context context) {
        MethodBeat.i(55280);

        Intent i = new Intent(context, MsgNoticeSettingActivity.class);
        context.startActivity(i);

        MethodBeat.o(55280);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MethodBeat.i(55281);

        // Reuses a shared menu and turns its first item into the help entry; the item must exist
        // in that menu or findItem returns null.
        getMenuInflater().inflate(R.menu.b5, menu);
        MenuItem msgSetting = menu.findItem(R.id.msg_more_item1);

        msgSetting.setTitle(R.string.bbr);
        msgSetting.setIcon(R.mipmap.q4);
        msgSetting.setVisible(true);
        boolean z = super.onCreateOptionsMenu(menu);

        MethodBeat.o(55281);
        return z;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55282);

        int id = item.getItemId();

        if (id == R.id.msg_more_item1) {
            // The help page opens only with a network; otherwise a no-network toast appears and
            // the item still counts as handled.
            if (NetworkUtils.isNetworkAvailable(this)) {
                WebUtils.handleUrl(this, "http://help.example/notice.html");

            } else {
                ToastUtils.showNoNetwork(this);
            }
            MethodBeat.o(55282);
            return true;
        }
        boolean z = super.onOptionsItemSelected(item);

        MethodBeat.o(55282);
        return z;
    }


    public void onEventMainThread(DismissEvent event) {
        MethodBeat.i(55283);

        finish();

        MethodBeat.o(55283);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ad7;
    }

    /**
     * Returns 0, so the title set with setTitle in onCreate is the one shown.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
