package com.melverel.cloudoffice.View;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.GroupCheckColorLayout;

/**
 * 描述:H5编辑器菜单
 */
public class H5EditorMenuView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the bindings were already released, so a second
   * unbind throws.
   */
  private H5EditorMenuView target;

  /**
   * Each clickable view is kept in its own field only so unbind can detach its listener. The color
   * swatches below have no field on the target and are reachable only through these.
   */
  private View viewBold;

  private View viewFont;

  private View viewJustify;

  private View viewLine;

  private View viewList;

  private View viewLink;

  private View viewPai;

  private View viewKeyboard;

  private View viewColorSelect;

  private View viewBlack;

  private View viewBlue;

  private View viewOrange;

  private View viewRed;

  private View viewEggplant;

  private View viewGreen;

  private View viewYellow;

  private View viewGray;

  private View viewNavy;

  private View viewRedGreat;

  private View viewRedGray;

  private View viewBlueGray;

  /**
   * Must run on the main thread. If an id is missing from source or a view has the wrong type, the
   * Utils lookups throw IllegalStateException with the quoted field or method text in the message.
   * A layout that drops one of these ids therefore breaks construction.
   */
  @UiThread
  public H5EditorMenuView_ViewBinding(final H5EditorMenuView target, View source) {
    // Every MethodBeat.i(n) is paired with MethodBeat.o(n) using the same number on each exit
    // path.
    MethodBeat.i(93637);
    this.target = target;

    // Views that have no click handler are looked up and cast in one step.
    target.mGroupCheckColorLayout = Utils.findRequiredViewAsType(source, R.id.linear_group_check, "field 'mGroupCheckColorLayout'", GroupCheckColorLayout.class);
    target.mScrollColorSelect = Utils.findRequiredViewAsType(source, R.id.scroll_color_select, "field 'mScrollColorSelect'", HorizontalScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bold, "field 'mBoldIv' and method 'setEditHtml'");
    target.mBoldIv = Utils.castView(view, R.id.iv_bold, "field 'mBoldIv'", ImageView.class);
    viewBold = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks, so a rapid double tap reaches setEditHtml once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94277);
        // All formatting buttons and swatches share setEditHtml and pass the tapped view, so the
        // target must tell them apart from v itself.
        target.setEditHtml(v);
        MethodBeat.o(94277);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_a, "field 'mFontIv' and method 'setEditHtml'");
    target.mFontIv = Utils.castView(view, R.id.iv_a, "field 'mFontIv'", ImageView.class);
    viewFont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(95026);
        target.setEditHtml(v);
        MethodBeat.o(95026);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center, "field 'mJustifyIv' and method 'setEditHtml'");
    target.mJustifyIv = Utils.castView(view, R.id.iv_center, "field 'mJustifyIv'", ImageView.class);
    viewJustify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94438);
        target.setEditHtml(v);
        MethodBeat.o(94438);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'mlineIv' and method 'setEditHtml'");
    target.mlineIv = Utils.castView(view, R.id.iv_line, "field 'mlineIv'", ImageView.class);
    viewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94565);
        target.setEditHtml(v);
        MethodBeat.o(94565);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list02, "field 'mlistIv' and method 'setEditHtml'");
    target.mlistIv = Utils.castView(view, R.id.iv_list02, "field 'mlistIv'", ImageView.class);
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94240);
        target.setEditHtml(v);
        MethodBeat.o(94240);
      }
    });
    // The text color indicator is bound for display only and gets no listener.
    target.mTextColorIv = Utils.findRequiredViewAsType(source, R.id.tv_text_color, "field 'mTextColorIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_link, "field 'mLinkIv' and method 'setEditHtml'");
    target.mLinkIv = Utils.castView(view, R.id.iv_link, "field 'mLinkIv'", ImageView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94616);
        target.setEditHtml(v);
        MethodBeat.o(94616);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pai, "field 'mPaiIv' and method 'setEditHtml'");
    target.mPaiIv = Utils.castView(view, R.id.iv_pai, "field 'mPaiIv'", ImageView.class);
    viewPai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(93963);
        target.setEditHtml(v);
        MethodBeat.o(93963);
      }
    });
    // The keyboard button is the only one not routed to setEditHtml, and its handler takes no
    // view.
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'mKeyboardIv' and method 'onClickKeyboardBtn'");
    target.mKeyboardIv = Utils.castView(view, R.id.iv_keyboard, "field 'mKeyboardIv'", ImageView.class);
    viewKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(93083);
        target.onClickKeyboardBtn();
        MethodBeat.o(93083);
      }
    });
    // From here on the views are wired for clicks only and set no field on the target.
    view = Utils.findRequiredView(source, R.id.linear_color_select, "method 'setEditHtml'");
    viewColorSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(93703);
        target.setEditHtml(v);
        MethodBeat.o(93703);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'setEditHtml'");
    viewBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94416);
        target.setEditHtml(v);
        MethodBeat.o(94416);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blue, "method 'setEditHtml'");
    viewBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94816);
        target.setEditHtml(v);
        MethodBeat.o(94816);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_orange, "method 'setEditHtml'");
    viewOrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94295);
        target.setEditHtml(v);
        MethodBeat.o(94295);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red, "method 'setEditHtml'");
    viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(95117);
        target.setEditHtml(v);
        MethodBeat.o(95117);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eggplant, "method 'setEditHtml'");
    viewEggplant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94102);
        target.setEditHtml(v);
        MethodBeat.o(94102);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green, "method 'setEditHtml'");
    viewGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94624);
        target.setEditHtml(v);
        MethodBeat.o(94624);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yellow, "method 'setEditHtml'");
    viewYellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94155);
        target.setEditHtml(v);
        MethodBeat.o(94155);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gray, "method 'setEditHtml'");
    viewGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(94486);
        target.setEditHtml(v);
        MethodBeat.o(94486);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navy, "method 'setEditHtml'");
    viewNavy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(93886);
        target.setEditHtml(v);
        MethodBeat.o(93886);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_great, "method 'setEditHtml'");
    viewRedGreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(92744);
        target.setEditHtml(v);
        MethodBeat.o(92744);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_gray, "method 'setEditHtml'");
    viewRedGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(92514);
        target.setEditHtml(v);
        MethodBeat.o(92514);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_blue_gray, "method 'setEditHtml'");
    viewBlueGray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(93432);
        target.setEditHtml(v);
        MethodBeat.o(93432);
      }
    });
    MethodBeat.o(93637);
  }

  /**
   * Subclasses overriding this must call super so the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(93638);
    // The target is read and cleared before any field is touched, so a repeated call fails fast
    // instead of clearing twice.
    H5EditorMenuView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the throw to keep the pair balanced.
      MethodBeat.o(93638);
      throw e;
    }
    this.target = null;

    // Drops the target's references to the bound views.
    target.mGroupCheckColorLayout = null;
    target.mScrollColorSelect = null;
    target.mBoldIv = null;
    target.mFontIv = null;
    target.mJustifyIv = null;
    target.mlineIv = null;
    target.mlistIv = null;
    target.mTextColorIv = null;
    target.mLinkIv = null;
    target.mPaiIv = null;
    target.mKeyboardIv = null;

    // Detaching each listener releases the anonymous handlers, which hold a reference to the
    // target.
    viewBold.setOnClickListener(null);
    viewBold = null;
    viewFont.setOnClickListener(null);
    viewFont = null;
    viewJustify.setOnClickListener(null);
    viewJustify = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewPai.setOnClickListener(null);
    viewPai = null;
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
    viewColorSelect.setOnClickListener(null);
    viewColorSelect = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
    viewBlue.setOnClickListener(null);
    viewBlue = null;
    viewOrange.setOnClickListener(null);
    viewOrange = null;
    viewRed.setOnClickListener(null);
    viewRed = null;
    viewEggplant.setOnClickListener(null);
    viewEggplant = null;
    viewGreen.setOnClickListener(null);
    viewGreen = null;
    viewYellow.setOnClickListener(null);
    viewYellow = null;
    viewGray.setOnClickListener(null);
    viewGray = null;
    viewNavy.setOnClickListener(null);
    viewNavy = null;
    viewRedGreat.setOnClickListener(null);
    viewRedGreat = null;
    viewRedGray.setOnClickListener(null);
    viewRedGray = null;
    viewBlueGray.setOnClickListener(null);
    viewBlueGray = null;

    MethodBeat.o(93638);
  }
}
