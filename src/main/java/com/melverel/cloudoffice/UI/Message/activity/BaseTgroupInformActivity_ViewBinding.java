package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Calls the superclass first so its bindings exist; in unbind, this class's own fields are cleared
 * before super.unbind.
 */
public class BaseTgroupInformActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    @UiThread
    public BaseTgroupInformActivity_ViewBinding(BaseTgroupInformActivity target, View source) {
        super(target, source);
        MethodBeat.i(55348);
        this.target = target;
        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        MethodBeat.o(55348);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55349);
        BaseTgroupInformActivity target = this.target;
        // Throws on a second call, before super.unbind would run.
        if (target == null) {
            MethodBeat.o(55349);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.noNetwork = null;
        target.linAll = null;
        super.unbind();
        MethodBeat.o(55349);
    }

    private BaseTgroupInformActivity target;
}
