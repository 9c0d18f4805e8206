package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * 测试用数据库类
 */
@Table(name = "MockModel")
public class MockModel extends Model {
    //field types
    @Column
    public int intField;
    /**
     * Columns with no name take the field name as the column name.
     */
    @Column
    public double doubleField;
    @Column
    public boolean booleanField;
    @Column
    public Date dateField;

    public MockModel() {
        //无参构造函数必须有
    }
}
