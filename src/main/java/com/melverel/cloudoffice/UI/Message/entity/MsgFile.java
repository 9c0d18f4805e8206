package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

public class MsgFile extends Model implements Serializable {
    @Column(name = "pick_code")
    public String pickcode;
    @Column(name = "sha")
    public String sha1;
    @Column(name = "file_name")
    public String fileName;

    @Column(name = "send_time")
    public long send_time;

    public long getSendTime(){ return send_time;}
    public void setSendTime(long time){send_time = time;}

    public String getFileName(){ return fileName;}
    public void setFileName(String name){fileName = name;}

    /**
     * An empty or null pick code is replaced by the fixed text "pick_code" and stored in the
     * field. As a result equals and hashCode never hit null, but all files without a code compare
     * equal.
     */
    public String getPickcode() {
        MethodBeat.i(50493);
        if (TextUtils.isEmpty(pickcode)) {
            pickcode = "pick_code";
        }

        String str = pickcode;
        MethodBeat.o(50493);

        return str;
    }

    public void setPickcode(String code) {
        this.pickcode = code;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha) {
        this.sha1 = sha;
    }

    @Override
    public boolean equals(Object o) {
        MethodBeat.i(50494);
        if (null == o) {
            MethodBeat.o(50494);
            return false;
        }
        if (this == o) {
            MethodBeat.o(50494);
            return true;
        }
        if (getClass() != o.getClass()) {
            MethodBeat.o(50494);
            return false;
        }

        // Equality depends only on the pick code, and hashCode follows the same rule, so both stay
        // consistent in hashed collections.
        boolean equals = getPickcode().equals(((MsgFile) o).getPickcode());
        MethodBeat.o(50494);

        return equals;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(50495);
        int hashCode = 31 + getPickcode().hashCode();
        MethodBeat.o(50495);

        return hashCode;
    }
}
