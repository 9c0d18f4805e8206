package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Parses recruit permission flags. Only the integer 1 counts as granted, so absent keys, 0 and any
 * other number all read as false.
 */
public class PermissionInfo extends BaseResponse {

    private Permissions permissions;

    public Permissions getPermissions() {
        return permissions;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36710);
        // For a null object, permissions stays null and getPermissions() returns null.
        if (jsonObject != null) {
            permissions = new Permissions();
            // optInt also coerces numeric strings, so "1" is granted, while a JSON true is not a
            // number and reads as 0, which means denied.
            permissions.setAllowChangeProfessionLevel(jsonObject.optInt("allow_change_profession_level") == 1);
            permissions.setAllowCommunicate(jsonObject.optInt("allow_communicate")== 1);
            permissions.setAllowAddCate(jsonObject.optInt("allow_add_cate")== 1);
            permissions.setAllowEditResume(jsonObject.optInt("allow_edit_resume")== 1);
            permissions.setAllowStarResume(jsonObject.optInt("allow_star_resume")== 1);
            permissions.setSendMember(jsonObject.optInt("send_member")== 1);
            permissions.setChangeStatus(jsonObject.optInt("change_status")==1);
            permissions.setAllowSendSchedule(jsonObject.optInt("allow_send_schedule")==1);
            permissions.setAllowSendOffer(jsonObject.optInt("allow_send_offer")==1);
            permissions.setAllowInviteToPerfect(jsonObject.optInt("allow_invite_to_perfect")==1);
            permissions.setAllowSendPositionTest(jsonObject.optInt("allow_send_position_test")==1);
            permissions.setAddProfession(jsonObject.optInt("add_profession")==1);
        }
        MethodBeat.o(36710);
    }

    /**
     * Most flags have setters only. changeStatus is the only one exposed through a getter.
     */
    public static class Permissions implements Serializable {
        private boolean allowChangeProfessionLevel;
        private boolean allowCommunicate;
        private boolean allowAddCate;
        private boolean allowEditResume;
        private boolean allowStarResume;
        private boolean sendMember;

        private boolean changeStatus;
        private boolean allowSendSchedule;
        private boolean allowSendOffer;
        private boolean allowInviteToPerfect;
        private boolean allowSendPositionTest;

        private boolean addProfession;

        public void setAllowChangeProfessionLevel(boolean allowChangeProfessionLevel) {
            this.allowChangeProfessionLevel = allowChangeProfessionLevel;
        }

        public void setAllowCommunicate(boolean allowCommunicate) {
            this.allowCommunicate = allowCommunicate;
        }

        public void setAllowAddCate(boolean allowAddCate) {
            this.allowAddCate = allowAddCate;
        }

        public void setAllowEditResume(boolean allowEditResume) {
            this.allowEditResume = allowEditResume;
        }

        public void setAllowStarResume(boolean allowStarResume) {
            this.allowStarResume = allowStarResume;
        }

        public void setSendMember(boolean sendMember) {
            this.sendMember = sendMember;
        }

        public boolean getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(boolean changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setAllowSendSchedule(boolean allowSendSchedule) {
            this.allowSendSchedule = allowSendSchedule;
        }

        public void setAllowSendOffer(boolean allowSendOffer) {
            this.allowSendOffer = allowSendOffer;
        }

        public void setAllowInviteToPerfect(boolean allowInviteToPerfect) {
            this.allowInviteToPerfect = allowInviteToPerfect;
        }

        public void setAllowSendPositionTest(boolean allowSendPositionTest) {
            this.allowSendPositionTest = allowSendPositionTest;
        }

        public void setAddProfession(boolean addProfession) {
            this.addProfession = addProfession;
        }
    }
}
