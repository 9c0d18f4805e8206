/*
 * Holds account member data as a nested profile value. The user id, name and face URL are fixed in
 * the constructor, and only the face URL has a getter.
 */
package com.melverel.cloudoffice.UI.user.account.entity;

/**
 * 帐号实体(AccountManager2)里的成员资料。
 */
public class AccountEntity {

    /**
     * 一个用户的资料：id、名字和头像，来自当前帐号本人或当前组织的联系人。
     */
    public static class AccountProfile {
        /**
         * The fields are final, so a profile never changes after it is built.
         */
        private final String userId;
        private final String name;
        private final String faceUrl;

        public AccountProfile(String userId, String name, String faceUrl) {
            this.userId = userId;
            this.name = name;
            this.faceUrl = faceUrl;
        }

        public String getFaceUrl() {
            return faceUrl;
        }
    }
}
