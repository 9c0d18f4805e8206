package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the settings rows and attaches click handlers. The clickable rows are kept in fields so
 * that unbind can detach them.
 */
public class GlobalSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GlobalSettingFragment target;

  private View typeSettingView;

  private View clearMemoryView;

  private View multiLanguageView;

  private View exitView;

  private View fontSizeView;

  @UiThread
  public GlobalSettingFragment_ViewBinding(final GlobalSettingFragment target, View source) {
    super(target, source);MethodBeat.i(74494);

    this.target = target;

    // Reused for each row that gets a click handler.
    View view;
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.tvMultiLanguageLabel = Utils.findRequiredViewAsType(source, R.id.tv_multi_language_label, "field 'tvMultiLanguageLabel'", TextView.class);
    target.cacheLoading = Utils.findRequiredViewAsType(source, R.id.cache_progress, "field 'cacheLoading'", ProgressBar.class);
    target.tv_textSizeLabel = Utils.findRequiredViewAsType(source, R.id.tv_textSizeLabel, "field 'tv_textSizeLabel'", TextView.class);
    target.fullScreenSetting = Utils.findRequiredViewAsType(source, R.id.csv_full_screen_setting, "field 'fullScreenSetting'", CustomSwitchSettingView.class);
    target.mtTrafficButton = Utils.findRequiredViewAsType(source, R.id.csv_traffic_button, "field 'mtTrafficButton'", CustomSwitchSettingView.class);
    target.flAutomaticTypeSetting = Utils.findRequiredViewAsType(source, R.id.lr_automatic_typesetting, "field 'flAutomaticTypeSetting'", FrameLayout.class);
    // This row is both a field and a click target. castView checks the type after the plain
    // lookup.
    view = Utils.findRequiredView(source, R.id.lr_type_setting, "field 'flTypeSetting' and method 'typeSettingClick'");
    target.flTypeSetting = Utils.castView(view, R.id.lr_type_setting, "field 'flTypeSetting'", FrameLayout.class);
    typeSettingView = view;
    // In ButterKnife, a debounced click is dropped while an earlier one is still pending. This
    // holds across every DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(74496);
        
        target.typeSettingClick();

        MethodBeat.o(74496);
      }
    });
    target.timeShowWeekSetting = Utils.findRequiredViewAsType(source, R.id.time_show_week_setting, "field 'timeShowWeekSetting'", CustomSwitchSettingView.class);
    target.replyContentAlignmentSetting = Utils.findRequiredViewAsType(source, R.id.reply_content_alignment_setting, "field 'replyContentAlignmentSetting'", CustomSwitchSettingView.class);
    // The lr_clear_memory row's click goes to onFontClick.
    view = Utils.findRequiredView(source, R.id.lr_clear_memory, "method 'onFontClick'");
    clearMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(74446);
        
        target.onFontClick();

        MethodBeat.o(74446);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_exit, "method 'onExitClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(74485);
        
        target.onExitClick();

        MethodBeat.o(74485);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_multi_language, "method 'onMultiLanguageClick'");
    multiLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(74483);
        
        target.onMultiLanguageClick();

        MethodBeat.o(74483);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_font_size, "method 'onFontSizeClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(74500);
        
        target.onFontSizeClick();

        MethodBeat.o(74500);
      }
    });MethodBeat.o(74494);
  }

  /**
   * A second unbind throws, with MethodBeat.o called before the throw.
   */
  @Override
  public void unbind() {MethodBeat.i(74495);
    GlobalSettingFragment target = this.target;
    if (target == null) {
      MethodBeat.o(74495);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cacheSize = null;
    target.tvMultiLanguageLabel = null;
    target.cacheLoading = null;
    target.tv_textSizeLabel = null;
    target.fullScreenSetting = null;
    target.mtTrafficButton = null;
    target.flAutomaticTypeSetting = null;
    target.flTypeSetting = null;
    target.timeShowWeekSetting = null;
    target.replyContentAlignmentSetting = null;

    // Each click listener holds the final target. Removing the listeners stops the views from
    // keeping the fragment reachable.
    typeSettingView.setOnClickListener(null);
    typeSettingView = null;
    clearMemoryView.setOnClickListener(null);
    clearMemoryView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    multiLanguageView.setOnClickListener(null);
    multiLanguageView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();MethodBeat.o(74495);
  }
}
