package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * Base for calendar screens that record and play voice. The presenter exists only when
 * needsPresenter() returns true, and gid is never left empty after onCreate.
 */
public abstract class CalendarRecordBaseActivity extends AbsRecorderAndPlayerActivity {
    protected CalendarSyncApi presenter;
    protected String gid;

    @Nullable
    @BindView(R.id.loading_layout)
    protected View mLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are initialised before the presenter attaches, so the loading layout starts hidden
        // before any presenter callback can show it.
        initViews();
        initGid(getIntent());
        if (needsPresenter()) {
            presenter = new CalendarPresenterImpl();
            presenter.attachView(getMvpView());
        }
    }

    /**
     * The "key_gid" extra wins. A missing, null or empty value falls back to the current user's
     * code.
     */
    protected void initGid(Intent intent) {
        if (intent != null) {
            gid = intent.getStringExtra("key_gid");
        }

        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching and clearing the presenter before super.onDestroy() keeps late callbacks from
        // reaching a view that is going away.
        if (presenter != null) {
            presenter.detachView(getMvpView());
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void showLoadDialog() {
        // mLoading is @Nullable because some layouts have no loading_layout, so every use is
        // null-checked.
        if (mLoading != null)
            mLoading.setVisibility(View.VISIBLE);
    }

    protected void initViews() {
        if (mLoading != null)
            mLoading.setVisibility(View.GONE);
    }

    public void onRecordSelected(MsgVoice model) {
        playVoice(model);
    }

    public void playVoice(MsgVoice voice) {
        playVoiceMessage(voice);
    }

    /** The voice was removed from the form: any playback of it stops. */
    public void deleteVoice() {
        stopPlayback();
    }

    public void stopPlayingVoice() {
        stopPlayback();
    }

    @Override
    protected boolean showsRecordPopup() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8e;
    }


    // View attached to the presenter; subclasses that use a presenter return themselves.
    protected BaseView getMvpView() {
        return null;
    }

    /**
     * When this returns false, presenter stays null and getMvpView() is never attached.
     */
    protected boolean needsPresenter() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
