package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class ContactCommonGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContactCommonGroupFragment target;

  private View rootView;

  @UiThread
  public ContactCommonGroupFragment_ViewBinding(final ContactCommonGroupFragment target, View source) {
    super(target, source);
    MethodBeat.i(65226);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
    rootView = view;
    // The debouncing listener drops quick repeat taps, so onClick fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65452);
        target.onClick();
        MethodBeat.o(65452);
      }
    });
    MethodBeat.o(65226);
  }

  @Override
  public void unbind() {
    MethodBeat.i(65227);
    ContactCommonGroupFragment target = this.target;
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65227);
      throw localIllegalStateException;
    }
    this.target = null;

    target.titleTv = null;
    target.countTv = null;

    // The root view listener is removed so the detached view no longer refers to the fragment.
    rootView.setOnClickListener(null);
    rootView = null;

    super.unbind();
    MethodBeat.o(65227);
  }
}
