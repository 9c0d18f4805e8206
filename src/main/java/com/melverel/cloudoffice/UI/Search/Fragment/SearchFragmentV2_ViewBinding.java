package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the fields of SearchFragmentV2 to the views in its root; each field is assigned exactly
 * once here and cleared in unbind.
 */
public class SearchFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
  private SearchFragmentV2 target;

  private View contentView;

  @UiThread
  public SearchFragmentV2_ViewBinding(SearchFragmentV2 target, View source) {
    super(target, source);
    MethodBeat.i(70614);

    this.target = target;

    View view;
    // The view bound to content is android.R.id.content, not an app id, so the click listener sits
    // on that container view.
    view = Utils.findRequiredView(source, android.R.id.content, "field 'content' and method 'onClick'");
    target.content = view;
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {MethodBeat.i(70622);
        target.onClick();
        MethodBeat.o(70622);
      }
    });
    // Plain findViewById, so layout_tip_and_clear may be null when the layout lacks that id, while
    // every other field here must exist.
    target.layout_tip_and_clear = source.findViewById(R.id.layout_tip_and_clear);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_clear_history = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tv_clear_history'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ViewStubCompat.class);
    MethodBeat.o(70614);
  }

  @Override
  public void unbind() {
    MethodBeat.i(70615);
    SearchFragmentV2 target = this.target;
    // A second unbind throws rather than silently doing nothing, since target was already cleared
    // by the first call.
    if (target == null) {MethodBeat.o(70615);throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.content = null;
    target.layout_tip_and_clear = null;
    target.tv_tip = null;
    target.tv_clear_history = null;
    target.recycler_view = null;
    target.empty = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the fragment.
    contentView.setOnClickListener(null);
    contentView = null;

    // Subclass fields are cleared first, then the base binding clears its own.
    super.unbind();
    MethodBeat.o(70615);
  }
}
