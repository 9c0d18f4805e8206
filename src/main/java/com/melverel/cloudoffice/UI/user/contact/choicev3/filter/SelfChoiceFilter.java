package com.melverel.cloudoffice.UI.user.contact.choicev3.filter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Rejects a selection whose only contact is the signed-in user and shows a toast.
 */
public class SelfChoiceFilter extends DefaultChoiceFilter {
    @Override
    public boolean shouldBlock(Context context, ContactSelection selection) {
        MethodBeat.i(66952);
        // A null selection is never blocked.
        if (selection == null) {
            MethodBeat.o(66952);
            return false;
        }
        // Block when the only selected contact is the current user
        if (selection.getContacts().size() == 1 && selection.getContacts().get(0).getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
            // The toast is shown here, so callers only need to stop on a true result.
            ToastUtils.show(context, context.getString(R.string.d5d));
            MethodBeat.o(66952);
            return true;
        }
        MethodBeat.o(66952);
        return false;
    }
}
