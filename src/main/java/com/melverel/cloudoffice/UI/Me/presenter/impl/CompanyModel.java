package com.melverel.cloudoffice.UI.Me.presenter.impl;

/**
 * The organization details a founder completes: who asks, the organization's name, place and
 * trade, the dealer it belongs to, and the founder's verified identity.
 */
public class CompanyModel {

    public static class CompanyForm {
        public String accountName;
        public String name;
        public String location;
        public String areaId;
        public String tradeId;
        public String groupId;
        public String realName;
        public String idCode;
        public String cardImg;
    }
}
