package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.ViewStubCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

/**
 * Binds SearchFragment views; ll_tip and tip are optional and may be null when the layout has no
 * such ids.
 */
public class SearchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchFragment target;

  private View contentView;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);
    MethodBeat.i(70616);

    this.target = target;

    // content comes from R.id.content, but the click listener below goes on android.R.id.content,
    // which can be a different view.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ViewStubCompat.class);
    target.ll_tip = Utils.findOptionalViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.tip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    target.tv_clear_history = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tv_clear_history'");
    target.history_listview = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'history_listview'", TopicTagGroup.class);
    View view;
    // The framework content view is looked up again only to attach onClick; its reference is kept
    // in contentView for unbind.
    view = Utils.findRequiredView(source, android.R.id.content, "method 'onClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {MethodBeat.i(70535);
        target.onClick();
        MethodBeat.o(70535);
      }
    });
    MethodBeat.o(70616);
  }

  @Override
  public void unbind() {
    MethodBeat.i(70617);
    SearchFragment target = this.target;
    if (target == null) {MethodBeat.o(70617);throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.content = null;
    target.empty = null;
    target.ll_tip = null;
    target.tip = null;
    target.tv_clear_history = null;
    target.history_listview = null;

    contentView.setOnClickListener(null);
    contentView = null;

    super.unbind();
    MethodBeat.o(70617);
  }
}
