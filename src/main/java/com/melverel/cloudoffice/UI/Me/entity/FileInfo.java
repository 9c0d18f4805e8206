package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

/**
 * 文件信息实体类
 */
public class FileInfo extends BaseEntity {

    private String title;
    private String dir;
    private long size;
    private int kind;
    private long time;
    private int order;
    private String author;
    private String owner;
    private String remark;
    private int flag;
    private String url;
    private int state3;
    private int mode;
    private int status;
    private long modifiedTime;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the int state3 field; it is separate from the boolean setState inherited from
     * BaseEntity.
     */
    public int getState() {
        return state3;
    }

    public void setState(int state3) {
        this.state3 = state3;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Only forwards to BaseEntity. Because of the overload, setState(int) and setState(boolean)
     * change different state.
     */
    @Override
    public void setState(boolean state) {
        MethodBeat.i(76746);
        super.setState(state);
        MethodBeat.o(76746);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Price of the cloud coupon product (data.product.yun_coupon.price). */
    private int couponPrice;

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }
}
