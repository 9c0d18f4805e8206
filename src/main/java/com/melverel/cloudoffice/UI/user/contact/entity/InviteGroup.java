package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of invitable contacts; members starts empty, never null.
 */
public class InviteGroup extends BaseResponse {

    public String label;
    public List<InvitableContact> members = new ArrayList<>();

}
