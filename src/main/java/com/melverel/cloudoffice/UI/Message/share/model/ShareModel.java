package com.melverel.cloudoffice.UI.Message.share.model;

import com.melverel.cloudoffice.UI.Message.Model.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.io.Serializable;

/**
 * Holds one share target (a group, a contact or a recent contact) in a single serializable form
 * for display and sending.
 */
public class ShareModel implements Serializable {


    public enum ShareType {
        TGROUP, CONTACT, RECENT_CONTACT, OTHER
    }

    private ShareType shareType;
    private String id;
    private String name;
    private String summary;
    private int count;

    /**
     * An unknown object type gives OTHER, with id, name and summary left null.
     */
    public ShareModel(Object obj){
        if(obj instanceof Tgroup){
            shareType = ShareType.TGROUP;
            Tgroup tgroup = (Tgroup)obj;
            name = tgroup.getName();
            id = tgroup.getId();
            summary = tgroup.getSummary();
            // Only groups set count; for other types it stays 0.
            count = tgroup.getMembers().size();
        }else if(obj instanceof  CloudContact){
            shareType = ShareType.CONTACT;
            CloudContact contact  = (CloudContact)obj;
            name = contact.getUserName();
            id = contact.getUserId();
            summary = contact.getSubtitle();
        }else if(obj instanceof RecentContact){
            shareType = ShareType.RECENT_CONTACT;
            RecentContact recentContact = (RecentContact)obj;
            name = recentContact.getDisplayName();
            id = recentContact.getContactId();
            summary = recentContact.getSubtitle();
        }else{
            shareType =ShareType.OTHER;
        }
    }

    public String getId(){
        return id;
    }

    public String getSummary(){
        return summary;
    }

    public  String getDisplayName(){
        // Only groups show a member count. For example, "Team" with 5 members shows as "Team(5)".
        if(shareType == ShareType.TGROUP){
            return name + "(" + count + ")";
        }
        return name;
    }

    public String getName(){
        return name;
    }
}
