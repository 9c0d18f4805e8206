package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Plain id and name pair for a member.
 */
public class MemberInfo {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class MemberInfoBuilder {

        private String id;
        private String name;

        public MemberInfoBuilder withId(String userId) {
            this.id = userId;
            return this;
        }

        public MemberInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }


        public MemberInfo build() {
            MethodBeat.i(56733);
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setId(id);
            memberInfo.setName(name);
            MethodBeat.o(56733);
            return memberInfo;
        }


        /**
         * Throws if cloudContact is null.
         */
        public MemberInfo fromContact(CloudContact cloudContact) {

            MethodBeat.i(56734);

            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setName(cloudContact.getUserName());
            memberInfo.setId(cloudContact.getUserId());

            MethodBeat.o(56734);

            return memberInfo;
        }

        /**
         * The name comes from getSortKey3 and the id from the nested member, so at and its member
         * must both be non-null.
         */
        public MemberInfo fromMention(MemberContact at) {
            MethodBeat.i(56735);
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setName(at.getSortKey3());
            memberInfo.setId(at.getMember().getId());
            MethodBeat.o(56735);

            return memberInfo;
        }
    }

    /**
     * The builder under the short name some callers use; same as MemberInfoBuilder.
     */
    public static class Builder extends MemberInfoBuilder {
    }

}
