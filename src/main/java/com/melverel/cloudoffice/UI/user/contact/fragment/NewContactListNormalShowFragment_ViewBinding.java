package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Adds this fragment's views on top of the parent binding. The parent's constructor runs first, so
 * its fields are bound before these.
 */
public class NewContactListNormalShowFragment_ViewBinding extends AbsContactListFragment_ViewBinding {
  private NewContactListNormalShowFragment target;

  @UiThread
  public NewContactListNormalShowFragment_ViewBinding(NewContactListNormalShowFragment target, View source) {
    super(target, source);
    MethodBeat.i(65229);

    this.target = target;

    // The company layout, logo and name may be absent from the layout and then stay null. The red
    // count view and the scroll-back layout are required and throw if missing.
    target.mCompanyLayout = source.findViewById(R.id.company_layout);
    target.mGroupIconIv = Utils.findOptionalViewAsType(source, R.id.company_logo, "field 'mGroupIconIv'", ImageView.class);
    target.mGroupNameTv = Utils.findOptionalViewAsType(source, R.id.company_name, "field 'mGroupNameTv'", TextView.class);
    target.redCircleView = Utils.findRequiredViewAsType(source, R.id.view_red_count, "field 'redCircleView'", RedCircleView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    MethodBeat.o(65229);
  }

  @Override
  public void unbind() {
    MethodBeat.i(65230);
    NewContactListNormalShowFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65230);
      throw illegalStateException;
    }
    this.target = null;

    target.mCompanyLayout = null;
    target.mGroupIconIv = null;
    target.mGroupNameTv = null;
    target.redCircleView = null;
    target.autoScrollBackLayout = null;

    // The parent's fields are cleared only after this class's own.
    super.unbind();
    MethodBeat.o(65230);
  }
}
