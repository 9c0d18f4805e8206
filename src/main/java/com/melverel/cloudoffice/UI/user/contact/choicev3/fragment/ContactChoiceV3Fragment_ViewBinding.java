package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment_ViewBinding;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

/**
 * Binds the optional scroll-back layout, which stays null when the layout has no view with that
 * id.
 */
public class ContactChoiceV3Fragment_ViewBinding extends AbsContactListFragment_ViewBinding {
    private ContactChoiceV3Fragment target;

    @UiThread
    public ContactChoiceV3Fragment_ViewBinding(ContactChoiceV3Fragment target, View source) {
        super(target, source);
        MethodBeat.i(66947);

        this.target = target;


        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field \'autoScrollBackLayout\'", AutoScrollBackLayout.class);
        MethodBeat.o(66947);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66948);
        ContactChoiceV3Fragment target = this.target;
        // Calling unbind twice fails fast instead of silently clearing again.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66948);
            throw e;
        }
        this.target = null;


        // Clears the view reference before the parent unbinds so the fragment holds no stale view.
        target.autoScrollBackLayout = null;

        super.unbind();
        MethodBeat.o(66948);
    }
}
