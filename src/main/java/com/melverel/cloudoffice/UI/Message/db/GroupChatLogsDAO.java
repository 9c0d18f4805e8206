package com.melverel.cloudoffice.UI.Message.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Message.util.MessageParser;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 群消息
 * 
 */
public class GroupChatLogsDAO {
	int pendingCount = 0;

	/**
	 * 单列模式
	 */
	private static class SingletonHolder {
		/**
		 * Created once when getInstance is first called; the holder class defers and serializes
		 * that creation.
		 */
		static GroupChatLogsDAO instance = new GroupChatLogsDAO();
	}

	/**
	 * 获取唯一的GroupChatLogsDAO
	 */
	public static GroupChatLogsDAO getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 构造函数
	 */
	GroupChatLogsDAO() {
	}

	//批量插入消息
	public void saveMessages(Context context, List list, String subTitle) {
		SQLiteDatabase db;
		// Each message is written as its own statement with no enclosing transaction, so a failure
		// partway leaves earlier messages saved.
		db = ChatDBHelper.getInstance(context).getWritableDatabase();
		Iterator localIterator = list.iterator();
		while (localIterator.hasNext()) {
			BaseMessage message = (BaseMessage) localIterator.next();
			insertMessage(message, subTitle, db);
		}
	}

	private void insertMessage(BaseMessage message, String subTitle, SQLiteDatabase db) {
		// Messages of other types, or any message while no account is signed in, are skipped
		// without notice, since every row is tagged with the current user id.
		if ((message instanceof GroupMessageDetail)
				&& (YYWCloudOfficeApplication.getInstance().getAccount() != null)) {
			GroupMessageDetail msg = (GroupMessageDetail) message;
			ContentValues cv = new ContentValues();
			cv.put("mid", msg.getLocalId());
			cv.put("to_id", subTitle);
			cv.put("from_id", msg.getSenderId());
			cv.put("body", msg.getContent());
			cv.put("send_time", String.valueOf(msg.getTimeOrNow()));
			cv.put("from_type", msg.getSubType());
			cv.put("send_state", msg.getState());
			cv.put("att_received", msg.isRead() ? 1 : 0);
			cv.put("upload_pic", Utils.serialize(msg.getThumbnail()));
			cv.put("pic", Utils.serialize(msg.getImage()));
			cv.put("is_read", msg.isFriendRead() ? 1 : 0);
			cv.put("user_id", YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
			cv.put("att", Utils.serialize(msg.getAttachments()));
			cv.put("upload_file", Utils.serialize(msg.getUploadFile()));
			cv.put("read_time", msg.getUpdateTime() + "");
			// Column names do not match the fields they hold: read_count stores the message type,
			// is_net_pic the deleted flag, att_received the read flag. buildMessage reads them
			// back the same way, so both sides must change together.
			cv.put("read_count", msg.getType());
			cv.put("card", Utils.serialize(msg.getCard()));
			cv.put("voice", Utils.serialize(msg.getVoice()));
			cv.put("is_net_pic", msg.isDeleted() ? 1 : 0);
			cv.put("notice", Utils.serialize(msg.getNotice()));
			cv.put("gid", msg.getMessageId());
			// replace rather than insert, so saving a message whose key matches an existing row
			// overwrites that row instead of failing; index is -1 when the write fails.
			long index = db.replace("group_chat_logs", null, cv);
			Logger.debug((new StringBuilder()).append("putMsgIntoDB index=").append(index).toString());
		}
	}

	public void saveMessage(Context context, BaseMessage message, String subTitle) {
		SQLiteDatabase db;
		db = ChatDBHelper.getInstance(context).getWritableDatabase();
		insertMessage(message, subTitle, db);
	}

	public void deleteMessage(Context context, String msgId, String toId) {
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
		// Matches on mid and to_id only, so rows of any user with that id in that conversation are
		// removed.
		db.delete("group_chat_logs", "mid=? and to_id=? ", new String[] { msgId,  toId });
	}

	public void deleteChatLogs(Context context, String toId) {
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
		if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
			int result = db.delete("group_chat_logs",
					"user_id=? and to_id=? ", new String[] {
							YYWCloudOfficeApplication.getInstance().getAccount().getUserId(), toId });
			Logger.debug("handlerRefreshFriend result=" + result);
		}

	}

	public void deleteMessages(Context context, List list, String toId) {
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getWritableDatabase();
		if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
			GroupMessageDetail msg;
			// The delete in the loop update clause runs after each body step, so every element is
			// cast first and then removed by user_id, to_id and its local id. Every element must
			// be a GroupMessageDetail or the cast throws partway, leaving earlier rows already
			// deleted.
			for (Iterator localIterator = list.iterator(); localIterator
					.hasNext(); db.delete("group_chat_logs",
					"user_id=? and to_id=? and mid=? ", new String[] {
							YYWCloudOfficeApplication.getInstance().getAccount().getUserId(), toId,
							msg.getLocalId() })) {
				msg = (GroupMessageDetail) localIterator.next();
			}
		}
	}

	private GroupMessageDetail buildMessage(Cursor cursor,
			MessageParser messageParser) {
		GroupMessageDetail msg = new GroupMessageDetail();
		msg.setLocalId(cursor.getString(cursor
				.getColumnIndex("mid")));

		msg.setSubtitle(cursor.getString(cursor
				.getColumnIndex("to_id")));

		msg.setSenderId(cursor.getString(cursor
				.getColumnIndex("from_id")));

		msg.setContent(cursor.getString(cursor
				.getColumnIndex("body")));

		// send_time is stored as String.valueOf(getTimeOrNow()), so it must always hold a decimal
		// long; a null or non-numeric value throws here and the load methods catch it and return
		// the rows built so far.
		msg.setTime(Long.parseLong(cursor.getString(cursor
				.getColumnIndex("send_time"))));

		msg.setSubType(cursor.getInt(cursor
				.getColumnIndex("from_type")));

		msg.setState(cursor.getInt(cursor
				.getColumnIndex("send_state")));
		msg.setRead(cursor.getInt(cursor
				.getColumnIndex("att_received")) != 0);

		Logger.debug("setFriend_read BuildMsg");
		msg.setFriendRead(cursor.getInt(cursor
				.getColumnIndex("is_read")));

		msg.setImage((MsgPic) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("pic"))));

		ArrayList attachments = (ArrayList) Utils.deserialize(cursor
				.getBlob(cursor.getColumnIndex("att")));

		msg.setAttachments(attachments);

		msg.setUploadFile((UploadFile) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("upload_file"))));

		// read_time is written as getUpdateTime() + "", so it parses back to the same long; the
		// same parse rule as send_time applies.
		msg.setUpdateTime(Long.parseLong(cursor.getString(cursor
				.getColumnIndex("read_time"))));

		msg.setType(cursor.getInt(cursor
				.getColumnIndex("read_count")));

		msg.setCard((MsgCard) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("card"))));

		msg.setVoice((MsgVoice) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("voice"))));

		msg.setNotice((MsgNotice) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("notice"))));

		msg.setDeleted(cursor.getInt(cursor
				.getColumnIndex("is_net_pic")) == 1);

		// The source id is always taken from the stored local id.
		msg.setSourceId(msg.getLocalId());

		msg.setThumbnail((MsgPic) Utils.deserialize(cursor.getBlob(cursor
				.getColumnIndex("upload_pic"))));

		msg.setMessageId(cursor.getString(cursor
				.getColumnIndex("gid")));

		// Only group and friend conversations get parsed spannable content; for any other subtitle
		// it stays unset.
		if (MsgUtil.getMsgType(msg.getSubtitle()) == BaseMessage.MsgType.MSG_TYPE_GROUP) {
			msg.setSpannableContent(messageParser.parseMessage(
					msg.getContent(), msg));
		} else {
			if (MsgUtil.getMsgType(msg.getSubtitle()) == BaseMessage.MsgType.MSG_TYPE_FRIEND) {
				msg.setSpannableContent(messageParser.parseMessage(
						msg.getContent(), msg));
			}
		}

		return msg;
	}

	public ArrayList loadLatestMessages(Context context, String toId) {
		MessageParser parser = new MessageParser(context);
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();

		ArrayList<GroupMessageDetail> groupMessageDetailList = new ArrayList<GroupMessageDetail>();
		Cursor cursor = null;
		try {
			// Newest 15 rows first ("0,15" is offset 0, limit 15), with mid breaking ties on equal
			// send_time; the list is then reversed so the caller gets them oldest to newest.
			cursor = db.query("group_chat_logs", null,
					"to_id=? and user_id=?", new String[] { toId,
							YYWCloudOfficeApplication.getInstance().getAccount().getUserId() }, null,
					null, "send_time desc, mid desc",
					"0,15");

			// An empty result leaves the list empty; any exception, including no signed-in
			// account, is only printed and whatever was built is returned.
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					groupMessageDetailList.add(buildMessage(cursor, parser));
				}
			}

			Collections.reverse(groupMessageDetailList);
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return groupMessageDetailList;
	}

	public ArrayList loadOlderMessages(Context context, String toId,
			String msgId) {

		MessageParser parser = new MessageParser(context);
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();

		ArrayList<GroupMessageDetail> groupMessageDetailList = new ArrayList<GroupMessageDetail>();
		Cursor cursor = null;
		try {
			cursor = db
					.query("group_chat_logs",
							null,
							"to_id=? and user_id=? and mid<?",
							new String[] { toId,
									YYWCloudOfficeApplication.getInstance().getAccount().getUserId(),
									msgId }, null, null,
							"send_time desc, mid desc", "0,15");

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					groupMessageDetailList.add(buildMessage(cursor, parser));
				}
			}

			Collections.reverse(groupMessageDetailList);
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return groupMessageDetailList;
	}
	public ArrayList loadPicMessages(Context context, String toId) {

		ArrayList msgpicList = new ArrayList();
		SQLiteDatabase db = ChatDBHelper.getInstance(context).getReadableDatabase();

		Cursor cursor = null;
		try {
			cursor = db.query("group_chat_logs", new String[] {
							"pic", "upload_pic" },
					"user_id=? and to_id=? ", new String[] {
							YYWCloudOfficeApplication.getInstance().getAccount().getUserId(), toId }, null,
					null, "send_time asc, mid asc", null);

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					// The uploaded image is preferred; the network image is used only when no
					// uploaded one was stored, and rows with neither add nothing.
					MsgPic pic = (MsgPic) Utils.deserialize(cursor.getBlob(cursor.getColumnIndex("upload_pic")));
					if (pic != null) {
						msgpicList.add(pic);
					} else {
						MsgPic netPic = (MsgPic)Utils.deserialize(cursor.getBlob(cursor
								.getColumnIndex("pic")));
						if (netPic != null) {
							msgpicList.add(netPic);
						}
					}
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return msgpicList;
	}
}
