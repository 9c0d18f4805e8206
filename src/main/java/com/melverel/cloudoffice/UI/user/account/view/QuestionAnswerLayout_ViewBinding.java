package com.melverel.cloudoffice.UI.user.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

/**
 * Holds the target until unbind; the target being null marks the bindings as cleared.
 */
public class QuestionAnswerLayout_ViewBinding<T extends QuestionAnswerLayout> implements Unbinder {
  protected T target;

  public QuestionAnswerLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.question, "field 'mQuestionTv'", TextView.class);
    target.mAnswerEt = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswerEt'", MultiInputSizeEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuestionTv = null;
    target.mAnswerEt = null;

    this.target = null;
  }
}
