package com.melverel.cloudoffice.UI.File.music.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

public class MusicDetailPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MusicDetailPagerFragment target;

  @UiThread
  public MusicDetailPagerFragment_ViewBinding(MusicDetailPagerFragment target, View source) {
    super(target, source);
    MethodBeat.i(46555);

    this.target = target;

    target.animateImage = Utils.findRequiredViewAsType(source, R.id.civ_animate_cover, "field 'animateImage'", CircleImageView.class);
    MethodBeat.o(46555);
  }

  @Override
  public void unbind() {
    MethodBeat.i(46556);
    MusicDetailPagerFragment target = this.target;
    // A second unbind throws, so unbind must run only once per binding.
    if (target == null) {
      MethodBeat.o(46556);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.animateImage = null;

    super.unbind();
    MethodBeat.o(46556);
  }
}
