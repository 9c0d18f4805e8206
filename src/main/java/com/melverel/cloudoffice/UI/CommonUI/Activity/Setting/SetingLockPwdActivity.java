package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.presenter.LockPwdContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.LockPwdPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.LockView;
import com.melverel.cloudoffice.View.LockPassWordHintView;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Screen for drawing a lock pattern. The presenter drives the steps, and this activity only
 * exposes the views it changes.
 */
public class SetingLockPwdActivity extends BaseActivity implements LockView {

    @BindView(R.id.mLocusPassWordView)
    LocusPassWordView lpwv;
    @BindView(R.id.lock_hint_view)
    LockPassWordHintView lphv;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_lock_step1)
    TextView tvStep1;
    @BindView(R.id.tv_lock_step2)
    TextView tvStep2;
    @BindView(R.id.button_forget_password)
    View buttonForget;
    @BindView(R.id.layout_lock_step1)
    View layout_lock_step1;
    @BindView(R.id.layout_lock_step2)
    View layout_lock_step2;
    @BindView(R.id.top_step_layout)
    View top_step_layout;

    private LockPwdContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73847);
        super.onCreate(savedInstanceState);

        // Set after super.onCreate but before the presenter builds its views.
        fitsStatusBar = true;

        presenter = new LockPwdPresenter(this);
        // The saved state is passed on so the presenter can restore which step the user had
        // reached after recreation.
        presenter.initViews(savedInstanceState);

        // Swipe-back is turned off because a swipe across the screen would clash with drawing the
        // pattern.
        getSwipeBackLayout().setEnableGesture(false);

        lpwv.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                MethodBeat.i(73671);
                presenter.verifyPassword(password);
                MethodBeat.o(73671);
            }

            @Override
            public void onClear() {
                // The title is reset before the presenter clears its input, so the title no longer
                // shows the last result.
                MethodBeat.i(73672);
                title_text.setText(R.string.sp);
                presenter.clearInput();
                MethodBeat.o(73672);
            }
        });
        lpwv.setSelectChangedListener(new LocusPassWordView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int selected) {
                // The count of selected points drives the progress shown by the presenter.
                MethodBeat.i(73642);
                presenter.setProgress(selected);
                MethodBeat.o(73642);
            }

            @Override
            public void onSelectCleared() {
                MethodBeat.i(73643);
                presenter.clearInput();
                MethodBeat.o(73643);
            }
        });
        MethodBeat.o(73847);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(73848);
        super.onPostCreate(savedInstanceState);
        MethodBeat.o(73848);
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        // The presenter writes its state into the bundle before super saves it, so it is kept with
        // the activity state.
        MethodBeat.i(73849);
        presenter.saveState(out);
        super.onSaveInstanceState(out);
        MethodBeat.o(73849);
    }

    @OnClick(R.id.button_forget_password)
    public void onFotgetClick() {
        MethodBeat.i(73850);
        presenter.showForgotDialog();
        MethodBeat.o(73850);
    }

    @Override
    public LocusPassWordView getPassWordView() {
        return lpwv;
    }

    @Override
    public TextView getTitleView() {
        return title_text;
    }

    /**
     * The presenter gets the views by role. Hint maps to step 1 text, tip to step 2 text, header
     * to the step 1 layout, and reset to the top step layout.
     */
    @Override
    public TextView getHintView() {
        return tvStep1;
    }

    @Override
    public TextView getTipView() {
        return tvStep2;
    }

    @Override
    public View getHeaderView() {
        return layout_lock_step1;
    }

    @Override
    public View getFooterView() {
        return buttonForget;
    }

    @Override
    public View getResetView() {
        return top_step_layout;
    }

    /**
     * The visible flag is passed to setIsHideLine unchanged.
     */
    @Override
    public void setErrorVisible(boolean visible) {
        MethodBeat.i(73851);
        lpwv.setIsHideLine(visible);
        MethodBeat.o(73851);
    }

    @Override
    public void setStatus(int state) {
        MethodBeat.i(73852);
        lphv.select(state);
        MethodBeat.o(73852);
    }

    @Override
    public void clearPassword() {
        MethodBeat.i(73853);
        // lphv can be null once the bindings have been cleared, so the reset is skipped then.
        if (lphv != null) {
            // The reset is posted so it runs after the current frame instead of during the pattern
            // callback.
            lphv.post(this::refreshHintView);
        }
        MethodBeat.o(73853);
    }

    private void refreshHintView() {
        MethodBeat.i(73855);
        lphv.reset();
        MethodBeat.o(73855);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73854);
        super.onDestroy();
        MethodBeat.o(73854);
    }

    @Override
    public SetingLockPwdActivity getLockActivity() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aox;
    }

    /**
     * 0 means no title resource. This screen sets its title through title_text.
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
