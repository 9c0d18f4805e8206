package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.view.RateTextCircularProgressBar;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the six CleanCacheActivity views by id and clears them again in unbind.
 */
public class CleanCacheActivity_ViewBinding implements Unbinder {
    private CleanCacheActivity target;

    @UiThread
    public CleanCacheActivity_ViewBinding(CleanCacheActivity target, View source) {
      MethodBeat.i(73661);
      this.target = target;

      // Required lookups fail here, at bind time, if the id is missing or the view has another
      // class, rather than later at first use.
      target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progress_show_space, "field 'mProgressbar'", RateTextCircularProgressBar.class);
      target.mShowSpaceUsageTip = Utils.findRequiredViewAsType(source, R.id.show_space_usage, "field 'mShowSpaceUsageTip'", TextView.class);
      target.mSpaceUsage115Occu = Utils.findRequiredViewAsType(source, R.id.space_usage_115_occu, "field 'mSpaceUsage115Occu'", TextView.class);
      target.mSpaceUsageOthersOccu = Utils.findRequiredViewAsType(source, R.id.space_usage_others_occu, "field 'mSpaceUsageOthersOccu'", TextView.class);
      target.mSpaceUsageLeft = Utils.findRequiredViewAsType(source, R.id.space_usage_left, "field 'mSpaceUsageLeft'", TextView.class);
      target.mSpaceCacheClean = Utils.findRequiredViewAsType(source, R.id.space_cache_clean, "field 'mSpaceCacheClean'", RoundedButton.class);
      MethodBeat.o(73661);
    }
  
    @Override
    @CallSuper public void unbind() {
      MethodBeat.i(73662);
      CleanCacheActivity target = this.target;
      // A second unbind throws, because target is nulled below. MethodBeat.o still runs before the
      // throw so the trace stays paired.
      if (target == null) {
        MethodBeat.o(73662);
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.mProgressbar = null;
      target.mShowSpaceUsageTip = null;
      target.mSpaceUsage115Occu = null;
      target.mSpaceUsageOthersOccu = null;
      target.mSpaceUsageLeft = null;
      target.mSpaceCacheClean = null;
      MethodBeat.o(73662);
    }
}
