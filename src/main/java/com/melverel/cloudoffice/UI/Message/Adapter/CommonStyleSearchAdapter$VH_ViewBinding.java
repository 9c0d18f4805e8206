package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the three VH fields by resource id; a missing view or one of the wrong type makes the
 * lookup throw.
 */
public class CommonStyleSearchAdapter$VH_ViewBinding implements Unbinder {
     private CommonStyleSearchAdapter.VH target;

     @UiThread
     public CommonStyleSearchAdapter$VH_ViewBinding(CommonStyleSearchAdapter.VH target, View source) {
          MethodBeat.i(58019);
          this.target = target;

          target.styleIcon = Utils.findRequiredViewAsType(source, R.id.style_icon, "field 'styleIcon'", ImageView.class);
          target.styleName = Utils.findRequiredViewAsType(source, R.id.style_name, "field 'styleName'", TextView.class);
          target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
          MethodBeat.o(58019);
     }

     @Override
     @CallSuper
     public void unbind() {
          MethodBeat.i(58020);
          CommonStyleSearchAdapter.VH target = this.target;
          // A second unbind finds target already null and throws instead of silently succeeding.
          if (target == null) {
               IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
               MethodBeat.o(58020);
               throw exception;
          } else {
               // Clearing target first makes this binding single-use, while the field resets drop
               // the view references.
               this.target = null;
               target.styleIcon = null;
               target.styleName = null;
               target.layout = null;
               MethodBeat.o(58020);
          }
     }
}
