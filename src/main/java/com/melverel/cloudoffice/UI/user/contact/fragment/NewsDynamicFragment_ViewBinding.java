package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the list and the root. The root also carries the click that calls onNewsDynamicClick.
 */
public class NewsDynamicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsDynamicFragment target;

  private View rootView;

  @UiThread
  public NewsDynamicFragment_ViewBinding(NewsDynamicFragment target, View source) {
    super(target, source);
    MethodBeat.i(64938);

    this.target = target;

    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dynamic_layout_root, "field 'root' and method 'onNewsDynamicClick'");
    target.root = view;
    // Kept so unbind can detach the click listener after the target's fields are cleared.
    rootView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks on top of the fragment's
    // own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65068);
        target.onNewsDynamicClick();
        MethodBeat.o(65068);
      }
    });
    MethodBeat.o(64938);
  }

  @Override
  public void unbind() {
    MethodBeat.i(64939);
    NewsDynamicFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(64939);
      throw illegalStateException;
    }
    this.target = null;

    target.dynamicLayout = null;
    target.root = null;

    // The listener is removed before the parent binding is unbound.
    rootView.setOnClickListener(null);
    rootView = null;

    super.unbind();
    MethodBeat.o(64939);
  }
}
