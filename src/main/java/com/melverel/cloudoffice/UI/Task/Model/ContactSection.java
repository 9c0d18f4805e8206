package com.melverel.cloudoffice.UI.Task.Model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;

/**
 * List section wrapping a contact, combined group, cloud group or Tgroup; any other type gives
 * empty text and no match.
 */
public class ContactSection extends SectionEntity<Object> {
    public ContactSection(Object obj) {
        super(obj);
    }

    /**
     * Uses the remark name only when it is non-empty and the contact's gid equals the current user
     * code; otherwise it uses the user name.
     */
    public String getDisplayName() {
        MethodBeat.i(83453);
        String str = "";
        if (this.t instanceof CloudContact) {
            CloudContact contact = (CloudContact) this.t;
            // The remark name is only shown within the current user's own group.
            str = (TextUtils.isEmpty(contact.getRemarkName()) || !contact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) ? contact.getUserName() : contact.getRemarkName();
        } else if (this.t instanceof CombineGroup) {
            str = ((CombineGroup) this.t).combineName;
        } else if (this.t instanceof CloudGroup) {
            str = ((CloudGroup) this.t).getCateName();
        } else if (this.t instanceof Tgroup) {
            str = ((Tgroup) this.t).getName();
        }
        MethodBeat.o(83453);
        return str;
    }

    /**
     * Matching is case-sensitive. When the remark name applies, a hit on either the remark name or
     * the user name counts.
     */
    public boolean matchesKeyword(String str) {
        MethodBeat.i(83454);
        if (this.t instanceof CloudContact) {
            CloudContact contact = (CloudContact) this.t;
            if (TextUtils.isEmpty(contact.getRemarkName()) || !contact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                boolean contains = contact.getUserName().contains(str);
                MethodBeat.o(83454);
                return contains;
            }
            boolean z = contact.getRemarkName().contains(str) || contact.getUserName().contains(str);
            MethodBeat.o(83454);
            return z;
        } else if (this.t instanceof CombineGroup) {
            boolean contains2 = ((CombineGroup) this.t).combineName.contains(str);
            MethodBeat.o(83454);
            return contains2;
        } else if (this.t instanceof CloudGroup) {
            boolean contains3 = ((CloudGroup) this.t).getCateName().contains(str);
            MethodBeat.o(83454);
            return contains3;
        } else if (this.t instanceof Tgroup) {
            boolean contains4 = ((Tgroup) this.t).getName().contains(str);
            MethodBeat.o(83454);
            return contains4;
        } else {
            MethodBeat.o(83454);
            return false;
        }
    }

    public String getSubtitle() {
        MethodBeat.i(83455);
        String str = "";
        if (this.t instanceof CloudContact) {
            str = ((CloudContact) this.t).getCateName();
        }
        MethodBeat.o(83455);
        return str;
    }

    /**
     * Combined groups have no avatar key and return "".
     */
    public String getAvatar() {
        MethodBeat.i(83456);
        String str = "";
        if (this.t instanceof CloudContact) {
            str = ((CloudContact) this.t).getUserId();
        } else if (this.t instanceof Tgroup) {
            str = ((Tgroup) this.t).getUserId();
        } else if (this.t instanceof CloudGroup) {
            str = ((CloudGroup) this.t).getCateId();
        }
        MethodBeat.o(83456);
        return str;
    }

    /**
     * The user id of a contact entry; other entries have none and return "".
     */
    public String getUserId() {
        return this.t instanceof CloudContact ? ((CloudContact) this.t).getUserId() : "";
    }

    public String getName() {
        return getDisplayName();
    }

    /**
     * The department of a contact entry.
     */
    public String getDepartment() {
        return getSubtitle();
    }
}
