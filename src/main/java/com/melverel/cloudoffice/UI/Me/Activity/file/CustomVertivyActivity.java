package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.DialogKPSwitchPanelRelativeLayout;
import com.melverel.cloudoffice.UI.user.account.view.CustomProgressBar;
import com.melverel.cloudoffice.UI.user.account.view.SafeKeyGridPasswordView;

public class CustomVertivyActivity  extends AppCompatActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.titles_background)
    LinearLayout titlesBackground;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.gpd_modify)
    SafeKeyGridPasswordView gpdModify;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.cpb_validate)
    CustomProgressBar cpbValidate;
    @BindView(R.id.rl_loading)
    DialogKPSwitchPanelRelativeLayout rlLoading;
    @BindView(R.id.root_layout)
    KPSwitchRootLinearLayout rootLayout;
    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75347);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bv);
        // The unbinder is kept so the view fields can be cleared in onDestroy.
        unbinder = ButterKnife.bind(this);
        MethodBeat.o(75347);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75348);
        super.onDestroy();
        // Unbinds only when the unbinder is present, so a destroy before binding finished does not
        // fail.
        Optional.ofNullable(unbinder).ifPresent(Unbinder::unbind);
        MethodBeat.o(75348);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
