package com.melverel.cloudoffice.UI.Me.entity.model;

/**
 * Base result with an extra boolean flag that has a setter but no getter.
 */
public class FlagEntity extends BaseEntity {

    private boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
