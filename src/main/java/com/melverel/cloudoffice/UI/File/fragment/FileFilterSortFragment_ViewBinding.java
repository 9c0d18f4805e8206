package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Wires FileFilterSortFragment's views and click handlers to the inflated layout, and undoes all
 * of it in unbind.
 */
public class FileFilterSortFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FileFilterSortFragment target;

  private View viewFileActionCancel;

  private View viewFakeBg;

  private View viewRlSize;

  private View viewRlName;

  private View viewRlTime;

  private View viewRlDesc;

  private View viewRlAsc;

  @UiThread
  public FileFilterSortFragment_ViewBinding(final FileFilterSortFragment target, View source) {
    super(target, source);
    MethodBeat.i(49744);

    this.target = target;

    View view;
    // fake_bg is stored both as a field on the fragment and as a click target, so unbind clears it
    // twice: the field and the listener.
    view = Utils.findRequiredView(source, R.id.fake_bg, "field 'fakeBg' and method 'onActionClick'");
    target.fakeBg = view;
    viewFakeBg = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot report the sort
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49299);
        target.onActionClick(v);
        MethodBeat.o(49299);
      }
    });
    // Row views are looked up once here for their listeners and again below for rlSort. The same
    // id resolves to the same view, so the == comparison in updateSortChecks matches.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onActionSelectClick'");
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49477);
        target.onActionSelectClick(v);
        MethodBeat.o(49477);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onActionSelectClick'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49236);
        target.onActionSelectClick(v);
        MethodBeat.o(49236);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_size, "method 'onActionSelectClick'");
    viewRlSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49352);
        target.onActionSelectClick(v);
        MethodBeat.o(49352);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asc, "method 'onActionSelectClick'");
    viewRlAsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49170);
        target.onActionSelectClick(v);
        MethodBeat.o(49170);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onActionSelectClick'");
    viewRlDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49326);
        target.onActionSelectClick(v);
        MethodBeat.o(49326);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_action_cancel, "method 'onActionClick'");
    viewFileActionCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(49190);
        target.onActionClick(v);
        MethodBeat.o(49190);
      }
    });
    // Array order must stay name, time, size, asc, desc, because the fragment uses fixed indexes 0
    // to 4.
    target.rlSort = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.rl_name, "field 'rlSort'"), 
        Utils.findRequiredView(source, R.id.rl_time, "field 'rlSort'"), 
        Utils.findRequiredView(source, R.id.rl_size, "field 'rlSort'"), 
        Utils.findRequiredView(source, R.id.rl_asc, "field 'rlSort'"), 
        Utils.findRequiredView(source, R.id.rl_desc, "field 'rlSort'"));
    target.rbSort = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbSort'", ThemeCheckView.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbSort'", ThemeCheckView.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_size, "field 'rbSort'", ThemeCheckView.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_asc, "field 'rbSort'", ThemeCheckView.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_desc, "field 'rbSort'", ThemeCheckView.class));
    target.tvSort = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSort'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvSort'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSort'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_asc, "field 'tvSort'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvSort'", TextView.class));

    MethodBeat.o(49744);
  }

  @Override
  public void unbind() {
    MethodBeat.i(49745);

    FileFilterSortFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) {
      IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(49745);
      throw ex;
    }
    this.target = null;

    target.fakeBg = null;
    target.rlSort = null;
    target.rbSort = null;
    target.tvSort = null;

    // Listeners are removed so the views no longer hold references back to the fragment after it
    // is unbound.
    viewFakeBg.setOnClickListener(null);
    viewFakeBg = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewRlSize.setOnClickListener(null);
    viewRlSize = null;
    viewRlAsc.setOnClickListener(null);
    viewRlAsc = null;
    viewRlDesc.setOnClickListener(null);
    viewRlDesc = null;
    viewFileActionCancel.setOnClickListener(null);
    viewFileActionCancel = null;

    super.unbind();

    MethodBeat.o(49745);
  }
}
