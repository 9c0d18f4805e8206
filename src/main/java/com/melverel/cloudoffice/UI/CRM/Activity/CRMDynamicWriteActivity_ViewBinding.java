package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;

public class CRMDynamicWriteActivity_ViewBinding implements Unbinder {
  private CRMDynamicWriteActivity target;

  private View viewRlLocationRequest;

  private View viewIvLocationClose;

  private View viewTextView;

  private View viewFlIvChooseImage;

  private View viewFlRlAtPeople;

  private View viewFlIvLocationRequest;

  private View viewRbSharpeRequest;

  private View viewRootLayout;

  @UiThread
  public CRMDynamicWriteActivity_ViewBinding(CRMDynamicWriteActivity target, View source) {
    MethodBeat.i(50975);
    this.target = target;

    View view;
    // Binding throws if a required view is missing from the layout, so these ids must stay in the
    // activity layout.
    view = Utils.findRequiredView(source, R.id.rl_location_request, "field 'locationRequest' and method 'onRlLocationReuquestClick'");
    target.locationRequest = view;
    viewRlLocationRequest = view;
    // Debouncing listeners drop repeated clicks that arrive close together, so one tap triggers
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51449);
        target.onRlLocationReuquestClick();
        MethodBeat.o(51449);
      }
    });
    target.shareLinkLayout = Utils.findRequiredViewAsType(source, R.id.sl_share_link, "field 'shareLinkLayout'", ShareLinkLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_close, "field 'iv_location_close' and method 'onLocationClose'");
    // castView checks the view type, so changing the widget type in the layout fails here at bind
    // time.
    target.iv_location_close = Utils.castView(view, R.id.iv_location_close, "field 'iv_location_close'", ImageView.class);
    viewIvLocationClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51137);
        target.onLocationClose();
        MethodBeat.o(51137);
      }
    });
    target.iv_location_check_pic = Utils.findRequiredViewAsType(source, R.id.iv_location_check_pic, "field 'iv_location_check_pic'", ImageView.class);
    target.et_dynamic_content = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'et_dynamic_content'", DynamicEditText.class);
    target.tv_customer_info = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tv_customer_info'", TextView.class);
    // chooseImageView and memberBar are bound as plain Views, with no type check.
    target.chooseImageView = Utils.findRequiredView(source, R.id.iv_choose_image, "field 'chooseImageView'");
    target.memberBar = Utils.findRequiredView(source, R.id.rl_customer_position, "field 'memberBar'");
    target.dynamic_write_scroll = Utils.findRequiredViewAsType(source, R.id.dynamic_write_scroll, "field 'dynamic_write_scroll'", ScrollView.class);
    target.dynamic_topic_count = Utils.findRequiredViewAsType(source, R.id.dynamic_topic_count, "field 'dynamic_topic_count'", RedCircleView.class);
    target.dynamic_image_count = Utils.findRequiredViewAsType(source, R.id.dynamic_image_count, "field 'dynamic_image_count'", RedCircleView.class);
    target.choose_topic_img = Utils.findRequiredViewAsType(source, R.id.choose_topic_img, "field 'choose_topic_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_view, "field 'tv_watch_info' and method 'onAllowWatchClick'");
    target.tv_watch_info = Utils.castView(view, R.id.text_view, "field 'tv_watch_info'", TextView.class);
    viewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51444);
        target.onAllowWatchClick();
        MethodBeat.o(51444);
      }
    });
    target.mPicturePreviewLayout = Utils.findRequiredView(source, R.id.picture_choice_preview_layout, "field 'mPicturePreviewLayout'");
    target.btn_view = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btn_view'", RoundedButton.class);
    // These views get only click handlers and are kept so unbind can remove those listeners.
    view = Utils.findRequiredView(source, R.id.fl_iv_choose_image, "method 'onChooseImageClick'");
    viewFlIvChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51423);
        target.onChooseImageClick();
        MethodBeat.o(51423);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_rl_at_people, "method 'onAtClick'");
    viewFlRlAtPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51505);
        target.onAtClick();
        MethodBeat.o(51505);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_iv_location_request, "method 'onLocationRequestClick'");
    viewFlIvLocationRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51219);
        target.onLocationRequestClick();
        MethodBeat.o(51219);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sharpe_request, "method 'onSharepeClick'");
    viewRbSharpeRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51571);
        target.onSharepeClick();
        MethodBeat.o(51571);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onInputMethodShowClick'");
    viewRootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(50949);
        target.onInputMethodShowClick();
        MethodBeat.o(50949);
      }
    });
    MethodBeat.o(50975);
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(50976);
    CRMDynamicWriteActivity target = this.target;
    if (target == null) {
      MethodBeat.o(50976);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared first so that any later unbind call fails instead of clearing the fields
    // again.
    this.target = null;

    target.locationRequest = null;
    target.shareLinkLayout = null;
    target.tv_address = null;
    target.iv_location_close = null;
    target.iv_location_check_pic = null;
    target.et_dynamic_content = null;
    target.tv_customer_info = null;
    target.chooseImageView = null;
    target.memberBar = null;
    target.dynamic_write_scroll = null;
    target.dynamic_topic_count = null;
    target.dynamic_image_count = null;
    target.choose_topic_img = null;
    target.tv_watch_info = null;
    target.mPicturePreviewLayout = null;
    target.btn_view = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewRlLocationRequest.setOnClickListener(null);
    viewRlLocationRequest = null;
    viewIvLocationClose.setOnClickListener(null);
    viewIvLocationClose = null;
    viewTextView.setOnClickListener(null);
    viewTextView = null;
    viewFlIvChooseImage.setOnClickListener(null);
    viewFlIvChooseImage = null;
    viewFlRlAtPeople.setOnClickListener(null);
    viewFlRlAtPeople = null;
    viewFlIvLocationRequest.setOnClickListener(null);
    viewFlIvLocationRequest = null;
    viewRbSharpeRequest.setOnClickListener(null);
    viewRbSharpeRequest = null;
    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;

    MethodBeat.o(50976);
  }
}
