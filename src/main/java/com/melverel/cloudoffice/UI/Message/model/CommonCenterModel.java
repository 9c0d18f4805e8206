package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Base center entry; fields are public and also reachable through accessors.
 */
public class CommonCenterModel {
    public String centerName;//中心名称
    public int iconResource;//图片资源ID
    public boolean hasNotice;//是否有通知
    /**
     * Type is kept as a string; toString prints it without quotes.
     */
    public String  type;

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public boolean isHasNotice() {
        return hasNotice;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        MethodBeat.i(53637);
        String sb = "CommonCenterModel{" +
                "centerName='" + centerName + '\'' +
                ", iconResource=" + iconResource +
                ", hasNotice=" + hasNotice +
                ", type=" + type +
                '}';
        MethodBeat.o(53637);
        return sb;
    }
}
