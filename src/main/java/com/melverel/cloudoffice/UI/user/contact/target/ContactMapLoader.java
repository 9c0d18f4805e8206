package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactDataSource;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult3;

import java.util.List;
import java.util.Map;

public class ContactMapLoader extends ContactRequestLoader<ContactListResult3> {

    private String keyword;
    private Map<String, List<String>> paramMap;


    /**
     * There's no group here; the parent gets null.
     */
    public ContactMapLoader(Context context, String keyword, Map<String, List<String>> paramMap) {
        super(context, null);
        this.keyword = keyword;
        this.paramMap = paramMap;
    }

    @Override
    protected ContactListResult3 checkViewAttached() {
        MethodBeat.i(63694);
        ContactListResult3 result = buildMapResult();
        MethodBeat.o(63694);
        return result;
    }

    protected ContactListResult3 buildMapResult() {
        MethodBeat.i(63693);
        ContactListResult3 result = new ContactListResult3();

        // Unlike the search loader, missing input is reported as a failed state, not an empty
        // success.
        if (TextUtils.isEmpty(keyword) || paramMap == null) {
            result.setState(false);
            MethodBeat.o(63693);
            return result;
        }

        result.setState(true);
        ContactDataSource dataSource = ContactCacheBusiness.getInstance();
        ContactListResult2 tempResult;
        String key;
        List<String> values;
        // Each map key names a group and its value lists ids to look up inside it; results are
        // grouped under the same key.
        for (Map.Entry<String, List<String>> entry : paramMap.entrySet()) {
            key = entry.getKey();
            values = entry.getValue();
            //获取到联系人里面符合条件的联系人
            tempResult = dataSource.findContactsByIds(keyword, key, values, false);
            // Groups with no lookup result are left out entirely rather than added as empty.
            if (tempResult == null) {
                continue;
            }
            result.addContactsToGroup(key, tempResult.getMembers());
        }
        MethodBeat.o(63693);
        return result;
    }


}
