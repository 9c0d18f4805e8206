package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the detail fragment's annotated views; each lookup throws if the id is missing or the view
 * type differs.
 */
public class CustomerDetailFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CustomerDetailFragment target;

    @UiThread
    public CustomerDetailFragment_ViewBinding(CustomerDetailFragment target, View source) {
        super(target, source);
        MethodBeat.i(52299);

        this.target = target;

        target.upload_name = Utils.findRequiredViewAsType(source, R.id.upload_name, "field 'upload_name'", TextView.class);
        target.publish_dynamic = Utils.findRequiredViewAsType(source, R.id.publish_dynamic, "field 'publish_dynamic'", RoundedButton.class);
        target.customer_detail_dynamic_des = Utils.findRequiredView(source, R.id.customer_detail_dynamic_des, "field 'customer_detail_dynamic_des'");
        target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
        target.birthday_time = Utils.findRequiredViewAsType(source, R.id.tv_birthday_time, "field 'birthday_time'", TextView.class);
        MethodBeat.o(52299);

    }

    @Override
    public void unbind() {
        MethodBeat.i(52300);
        CustomerDetailFragment target = this.target;
        // Unbinding twice throws rather than clearing silently.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52300);
            throw e;
        }
        // Cleared before the fields so a repeat call hits the guard.
        this.target = null;

        target.upload_name = null;
        target.publish_dynamic = null;
        target.customer_detail_dynamic_des = null;
        target.ll_birthday = null;
        target.birthday_time = null;


        // The parent binding is cleared after this class's fields.
        super.unbind();
        MethodBeat.o(52300);
    }
}
