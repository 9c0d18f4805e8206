package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the renewal screen's views with findOptionalViewAsType, so a missing id leaves the field
 * null instead of throwing. The activity code must tolerate those nulls.
 */
public class RenewalGroupActivityV2_ViewBinding implements Unbinder {
    private RenewalGroupActivityV2 target;

    @UiThread
    public RenewalGroupActivityV2_ViewBinding(RenewalGroupActivityV2 target, View source) {
        MethodBeat.i(55429);
        this.target = target;
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.renewalName = Utils.findOptionalViewAsType(source, R.id.renewal_name, "field 'renewalName'", TextView.class);
        target.tv_invite_expire = Utils.findOptionalViewAsType(source, R.id.tv_invite_expire, "field 'tv_invite_expire'", TextView.class);
        target.renewalUid = Utils.findOptionalViewAsType(source, R.id.renewal_uid, "field 'renewalUid'", TextView.class);
        target.renewalEndtime = Utils.findOptionalViewAsType(source, R.id.renewal_endtime, "field 'renewalEndtime'", TextView.class);
        target.imgleft = Utils.findOptionalViewAsType(source, R.id.img_left, "field 'imgleft'", ImageView.class);
        target.toobarTitle = Utils.findOptionalViewAsType(source, R.id.toobar_title, "field 'toobarTitle'", TextView.class);
        MethodBeat.o(55429);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55430);
        RenewalGroupActivityV2 target = this.target;
        // A second unbind call throws; RenewalGroupActivityV2 calls it once, from onDestroy.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55430);
            throw exception;
        } else {
            // The target is cleared first so a repeated call fails fast; each view field is then
            // nulled to release references to the activity's views.
            this.target = null;
            target.img = null;
            target.renewalName = null;
            target.tv_invite_expire = null;
            target.renewalUid = null;
            target.renewalEndtime = null;
            target.imgleft = null;
            target.toobarTitle = null;
            MethodBeat.o(55430);
        }
    }
}
