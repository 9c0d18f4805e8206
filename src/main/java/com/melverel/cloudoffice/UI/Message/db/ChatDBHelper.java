package com.melverel.cloudoffice.UI.Message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库帮助类
 */

public class ChatDBHelper extends SQLiteOpenHelper {

    /**
     * A single helper per process, so that every DAO shares one SQLiteOpenHelper and its
     * connection.
     */
    private static ChatDBHelper instance = null;

    /**
     * Double-checked locking. Only the first caller's context is kept; later contexts are ignored.
     */
    public static ChatDBHelper getInstance(Context context){
        if(instance == null){
            synchronized (ChatDBHelper.class){
                if(instance == null){
                    instance =new ChatDBHelper(context);
                }
            }
        }
        return instance;
    }
    /**
     * Closes the shared instance but keeps it, so a later getInstance returns this same helper,
     * which reopens on its next use.
     */
    public void closeDatabase(){
        if(instance != null){
            instance.close();
            Log.i("bin","closeDB ChatDBHeper");
        }
    }
    private ChatDBHelper(Context context) {
        // Schema version 10; changing this number causes every table to be dropped and recreated.
        super(context, "chat.db", null, 10);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade also rebuilds the schema, so opening with an older version wipes the data
        // instead of failing.
        onUpgrade(db,oldVersion,newVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql_create_contact_table = "CREATE TABLE IF NOT EXISTS recent_contacts(" +
                "topic_id char PRIMARY KEY , " +
                "face CHAR , " + //头像URL
                "creator  CHAR, saveTime long," + // 创建者id
                "type INTEGER," + //聊天类型
                "name CHAR," + // 联系人显示名称
                "gid CHAR," + // 所在企业id
                "unread INTEGER," + //未读消息数
                "send_time LONG," + //发送时间
                "content char ," +  // 最后一次对话内容
                "user_id char," +//当前用户id
                "im_notify INTEGER, " + // 是否打开即时消息通知
                "from_id char" + // 最后一次发消息人id
                ", im_at_me INTEGER" + //是否有人@我
                ", is_company INTEGER"+ //是否是企业
                ", mid char" + // 最后一次发消息后，服务端返回的消息id
                ", fix_contacts INTEGER" +// 是否置顶
                " )";


        db.execSQL(sql_create_contact_table);

        String sql_create_group_table = "CREATE TABLE IF NOT EXISTS tgroup( "
                + "tid char PRIMARY KEY, " //群id
                + "user_id char , " //当前用户id
                + "face char , " // 群头像
                + "creator char , " // 逻辑名称：群的创建者(建组人)
                + "gid char , " // 所在组织id
                + "create_time long , " // 组群的创建日期
                + "name char , "
                + "name_all_char char , "
                + "name_header_char char , "
                + "limits integer , " // 是否在主页显示
                + "number char , " // 成员数目
                + "send_voice integer , " // 是否启用语音聊天功能
                + "company integer , " // 是否企业群
                + "member_info blob , " // 成员信息
                + "member_map blob , " // 成员映射表
                + "show_nick_name integer , " // 是否启用昵称/真实名称显示
                + "tgroup_nick_name char "
                + ")";

        db.execSQL(sql_create_group_table);

        // Message ids are unique only within a conversation, hence the composite key of mid and
        // to_id.
        String sql_create_group_chat_log_table = "CREATE TABLE IF NOT EXISTS group_chat_logs("
                + "mid char , " // 本条消息id
                + "user_id char , " // 创建人
                + "to_id char , " // tid
                + "from_id char , " // 本条消息的发送人
                + "gid char , " // 上条消息发送人所在企业的id
                + "body char , " // 消息内容
                + "send_time char , " // 消息发送时间
                + "send_state integer ," // 发送状态
                + "read_count integer ," // 阅读数
                + "att_received integer , " // 附件是否收到
                + "is_read integer ," // 是否已读
                + "pic blob ," // 图片消息列表
                + "pic_infos blob ," // 图片消息列表
                + "att blob ," // 附件列表
                + "read_time char ," // 最后一次阅读时间
                + "upload_file blob ," // 上传附件对象
                + "card blob ," // 名片
                + "voice blob ," // 录音
                + "upload_pic blob ," // 图片
                + "notice blob ," // 群系统通知
                + "is_net_pic integer ,"
                + "from_type integer ,"
                + " primary key ( mid , to_id "
                + ")"
                + ")";
        db.execSQL(sql_create_group_chat_log_table);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades do not migrate anything: all chat tables are dropped and recreated empty, and
        // cached contacts, groups and logs are lost.
        db.execSQL("DROP TABLE IF EXISTS recent_contacts");
        db.execSQL("DROP TABLE IF EXISTS tgroup");
        db.execSQL("DROP TABLE IF EXISTS group_chat_logs");
        onCreate(db);
    }
}
