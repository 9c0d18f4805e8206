package com.melverel.cloudoffice.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the two text views. A missing or wrongly typed view throws during binding.
 */
public class RootPromptDialog_ViewBinding implements Unbinder {
  private RootPromptDialog target;

  @UiThread
  public RootPromptDialog_ViewBinding(RootPromptDialog target, View source) {
    this.target = target;

    target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
    target.tv_ignore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tv_ignore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootPromptDialog target = this.target;
    // Unbinding a second time throws, so the dialog must unbind once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the view references so the dialog no longer holds its views.
    target.tv_i_know = null;
    target.tv_ignore = null;
  }
}
