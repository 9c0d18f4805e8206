package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The tgroup role of the chat part.
 */
public class TgroupRole {

    public TgroupRole() {
    }

    /**
     * A member's role with its server code (0 member, 1 creator, 2 manager).
     */
    public enum Type {
        NORMAL(0), CREATOR(1), MANAGER(2);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

}
