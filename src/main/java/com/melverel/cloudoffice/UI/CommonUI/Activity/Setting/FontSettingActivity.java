package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ListenerView;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.locale.FontSize;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * Font size screen. The saved size index loads into fontScale. On back, a changed scale is saved
 * and the app restarts at the splash screen.
 */
public class FontSettingActivity extends BaseActivity implements ListenerView {

    private FontSize scaleHelper;

    private float fontScale;

    private UserSettingContract.UserSettingPresenter viewCallback;

    private UserSettingContract.UserSettingView presenter;

    /**
     * The callback is built in the constructor so it exists before onCreate hands it to
     * SettingPresenter.
     */
    public FontSettingActivity() {
        MethodBeat.i(73634);
        scaleHelper = null;
        viewCallback = new UserSettingContract.PresenterWrapper() {
            @Override
            public void showLoadedSettings(boolean animated, DisplaySettings displaySettings) {
                MethodBeat.i(73654);
                // The stored index becomes a scale through LocaleManager. onBackPressed compares
                // against this value.
                FontSettingActivity.this.fontScale = LocaleManager.getInstance(FontSettingActivity.this).indexToFontSize(displaySettings.getTextSizeIndex());
                MethodBeat.o(73654);
            }

            @Override
            public void showItemResult(SettingResponse response) {
                MethodBeat.i(73655);
                FontSettingActivity.this.presenter.showSettings(FontSettingActivity.this, response.getData());
                // Every successful save restarts the app from the splash screen.
                AppManager.restartToSplash((Context) FontSettingActivity.this);
                MethodBeat.o(73655);
            }
        };
        MethodBeat.o(73634);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73635);
        super.onCreate(savedInstanceState);

        setSwipeBackEnable(false);
        setTitle(R.string.bic);
        CompositeSettingRepository repo = new CompositeSettingRepository(new ContextSettingRepository(this), new LocalSettingRepository());
        presenter = new SettingPresenter(viewCallback, repo);
        presenter.showEmpty();
        MethodBeat.o(73635);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73636);
        super.onDestroy();
        presenter.destroy();
        MethodBeat.o(73636);
    }

    private void applyFontScale() {
        MethodBeat.i(73637);
        saveFontScale(scaleHelper.getFontScale());
        MethodBeat.o(73637);
    }

    /**
     * Until a FontSize is bound, applyFontScale cannot run and back does nothing.
     */
    @Override
    public void bindListener(FontSize listener) {
        scaleHelper = listener;
    }

    /**
     * The reverse conversion of the load: the scale goes back to an index before saving.
     */
    private void saveFontScale(float scale) {
        MethodBeat.i(73638);
        DisplaySettings settings = new DisplaySettings();
        settings.setTextSizeIndex(LocaleManager.getInstance(this).fontSizeToIndex(scale));
        presenter.onSettingSaved(settings);
        MethodBeat.o(73638);
    }

    /**
     * A changed scale saves instead of leaving; the restart follows the save. An unchanged scale
     * takes the normal back path. The comparison uses exact float equality.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(73639);
        if (scaleHelper != null) {

            if (fontScale != scaleHelper.getFontScale()) {
                applyFontScale();
            } else {
              super.onBackPressed();
            }
        }
        MethodBeat.o(73639);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ce;
    }

    public static void start(Context context){
      MethodBeat.i(73640);
      Intent i = new Intent(context, FontSettingActivity.class);
      context.startActivity(i);
      MethodBeat.o(73640);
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
