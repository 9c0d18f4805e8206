package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

public class AccountQuestionAnswerFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
  private AccountQuestionAnswerFragment target;
  private View nextButton;

  /**
   * Both views are required, so a layout missing either id fails here and not at first use.
   */
  public AccountQuestionAnswerFragment_ViewBinding(final AccountQuestionAnswerFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mQuestionLayout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'mQuestionLayout'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onNextClick'");
    nextButton = view;
    // The debouncing listener drops repeat taps that arrive close together, so Next cannot fire
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountQuestionAnswerFragment target = this.target;
    // The base unbind runs first and the target is read before it, since the base class may clear
    // its own reference.
    super.unbind();

    target.mQuestionLayout = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
