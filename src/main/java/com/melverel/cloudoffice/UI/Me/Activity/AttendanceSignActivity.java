package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.presenter.ActionCallback;
import com.melverel.cloudoffice.UI.Me.presenter.impl.HeaderPresenter;
import com.melverel.cloudoffice.UI.Me.view2.BaseMeView;

/**
 * Header screen whose content is produced by HeaderPresenter; errors are shown as the title.
 */
public class AttendanceSignActivity extends BaseActivity implements BaseMeView {

    @BindView(R.id.root_layout)
    View root_layout;
    @BindView(R.id.toolbar)
    View toolbar;

    private ActionCallback presenter;

    @Override
    public View getView() {
        return root_layout;
    }

    /**
     * Errors replace the screen title rather than being shown as a toast.
     */
    @Override
    public void showError(String str) {
        MethodBeat.i(76343);
        setTitle(str);
        MethodBeat.o(76343);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76344);
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which must have inflated the layout and bound toolbar.
        toolbar.setBackgroundResource(R.color.t5);

        presenter = new HeaderPresenter(this);
        presenter.run();
        MethodBeat.o(76344);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a71;
    }

    @Override
    protected int getTitleResId() {
        // Returns 0, so no title resource is set; the title comes only from showError.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
