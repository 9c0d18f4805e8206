package com.melverel.cloudoffice.Util.spans;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SupportUser;

/**
 * 客户动态联系人超链接
 *
 */
public class CrmDynamicLinker{

    /**
     * Returns only the user's name, with a click span over its whole length.
     */
    public SpannableString buildSpan(final SupportUser supportUser, String source) {

        MethodBeat.i(89720);
        SpannableString spannableString = new SpannableString(supportUser.getUserName());
        LinkSpannableString.ColoredClickSpan clickSpan = new LinkSpannableString.ColoredClickSpan(new DynamicClickListener(supportUser.getUid(), source, supportUser.getUserName()));
        spannableString.setSpan(clickSpan, 0, supportUser.getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodBeat.o(89720);

        return spannableString;
    }
    /**
     * Click listener class for routing contact clicks to the appropriate context.
     */
    class DynamicClickListener implements View.OnClickListener {

        private String userId;
        private String source;
        private String label;

        public DynamicClickListener(String userId, String source, String label) {
            this.userId = userId;
            this.source = source;
            this.label = label;
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(89736);
            // The user id must be numeric, or parseInt throws on click.
            DynamicMyPageActivity.start(AppManager.getInstance().getTopActivity(), Integer.parseInt(userId), source, label);
            MethodBeat.o(89736);
        }

    }
}
