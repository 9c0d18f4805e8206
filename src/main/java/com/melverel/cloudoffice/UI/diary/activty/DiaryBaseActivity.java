package com.melverel.cloudoffice.UI.diary.activty;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class DiaryBaseActivity extends BaseActivity {

    protected String groupId;
    protected String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(88147);
        super.onCreate(savedInstanceState);
        // Subclass hooks run before groupId and accessToken are set, so they see null for both
        // fields.
        readArguments(savedInstanceState);
        loadData(savedInstanceState);
        this.groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        this.accessToken = SettingManager.getInstance().getDiarySettings().getToken();
        MethodBeat.o(88147);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(88148);
        super.onSaveInstanceState(outState);
        MethodBeat.o(88148);
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    protected void readArguments(Bundle savedInstanceState) {

    }

    protected void loadData(Bundle savedInstanceState) {

    }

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
