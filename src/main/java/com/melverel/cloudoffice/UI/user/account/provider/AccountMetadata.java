package com.melverel.cloudoffice.UI.user.account.provider;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户功能
 *
 */
public class AccountMetadata {
    /**
     * Holds one record with its auth and data rows, which are kept apart from the record itself.
     */
    private Record record;
    private List<Auth> auths;
    private List<Data> datas;

    String getUserId() {
        return record == null ? null : record.userId;
    }

    Record getRecord() {
        return record;
    }

    List<Auth> getAuths() {
        return auths;
    }

    List<Data> getDatas() {
        return datas;
    }

    void setRecord(Record record) {
        this.record = record;
    }

    /**
     * Null or empty lists are ignored, so auths stays null until the first non-empty list arrives.
     */
    void addAuths(List<Auth> authList) {
        if (authList == null || authList.isEmpty()) {
            return;
        }
        if (auths == null) {
            auths = new ArrayList<>();
        }
        auths.addAll(authList);
    }

    /**
     * Like addAuths, this only appends; duplicates are kept and never merged.
     */
    void addDatas(List<Data> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(dataList);
    }

    /**
     * Auth and Data rows point at this record and are deleted with it through the cascade.
     */
    @Table(name = "raw_account_record", id = "_id")
    public static class Record extends Model {

        @Column(name = "user_id")
        private String userId;

        @Column(name = "last_operation")
        private String lastOperationTime;

        @Column(name = "cookie")
        private String cookie;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        /**
         * Sets the time to the current epoch milliseconds as a string; save must be called to
         * persist it.
         */
        public void refreshLastOperation() {
            lastOperationTime = String.valueOf(System.currentTimeMillis());
        }

        public void setLastOperationTime(String lastOperationTime) {
            this.lastOperationTime = lastOperationTime;
        }
    }

    @Table(name = "raw_account_auth", id = "_id")
    public static class Auth extends Model {

        /**
         * Deleting the linked record removes this row as well.
         */
        @Column(name = "record_id", onDelete = Column.ForeignKeyAction.CASCADE)
        Record record;

        @Column(name = "data1")
        private int data1;

        @Column(name = "data2")
        private int data2;

        @Column(name = "data3")
        private String data3;

        @Column(name = "data4")
        private String data4;

        @Column(name = "data5")
        private String data5;

        public void setRecord(Record record) {
            this.record = record;
        }

        public int getData1() {
            return data1;
        }

        public void setData1(int data1) {
            this.data1 = data1;
        }

        public void setData2(int data2) {
            this.data2 = data2;
        }

        public String getData3() {
            return data3;
        }

        public void setData3(String data3) {
            this.data3 = data3;
        }

        public void setData4(String data4) {
            this.data4 = data4;
        }

        public void setData5(String data5) {
            this.data5 = data5;
        }

        /** 键序号，存在 data1 */
        public void setKey(int key) {
            this.data1 = key;
        }

        /** 键序号，存在 data1 */
        public int getKey() {
            return data1;
        }

        /** 值，存在 data3 */
        public void setValue(String value) {
            this.data3 = value;
        }

        public String getValue() {
            return data3;
        }
    }

    @Table(name = "raw_account_data", id = "_id")
    public static class Data extends Model {

        @Column(name = "mime_type")
        private int mimeType;

        /**
         * Deleting the linked record removes this row as well.
         */
        @Column(name = "record_id", onDelete = Column.ForeignKeyAction.CASCADE)
        Record record;

        @Column(name = "data1")
        private int data1;

        @Column(name = "data2")
        private int data2;

        @Column(name = "data3")
        private int data3;

        @Column(name = "data4")
        private String data4;

        @Column(name = "data5")
        private String data5;

        @Column(name = "data6")
        private String data6;

        @Column(name = "data7")
        private String data7;

        public void setRecord(Record record) {
            this.record = record;
        }

        public int getMimeType() {
            return mimeType;
        }

        public void setMimeType(int mimeType) {
            this.mimeType = mimeType;
        }

        public int getData1() {
            return data1;
        }

        public void setData1(int data1) {
            this.data1 = data1;
        }

        public void setData2(int data2) {
            this.data2 = data2;
        }

        public void setData3(int data3) {
            this.data3 = data3;
        }

        public String getData4() {
            return data4;
        }

        public void setData4(String data4) {
            this.data4 = data4;
        }

        public String getData5() {
            return data5;
        }

        public void setData5(String data5) {
            this.data5 = data5;
        }

        public void setData6(String data6) {
            this.data6 = data6;
        }

        public void setData7(String data7) {
            this.data7 = data7;
        }

        /** 数据类别(1 用户、2 组织、3 团队、4 配置)，存在 mime_type */
        public int getType() {
            return mimeType;
        }

        public void setType(int type) {
            this.mimeType = type;
        }

        /** 字段序号，存在 data1 */
        public int getKey() {
            return data1;
        }

        public void setKey(int key) {
            this.data1 = key;
        }

        /** 所属记录(组织 id、配置键等)，存在 data4 */
        public String getRecId() {
            return data4;
        }

        public void setRecId(String recId) {
            this.data4 = recId;
        }

        /** 字段值，存在 data5 */
        public String getValue() {
            return data5;
        }

        public void setValue(String value) {
            this.data5 = value;
        }
    }
}
