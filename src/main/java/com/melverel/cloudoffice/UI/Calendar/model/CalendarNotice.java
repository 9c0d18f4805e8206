package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import org.json.JSONObject;

public class CalendarNotice {
	public String noticeId;
	public String groupId;
	public String groupName;
	public String avatarUrl;
	public String sourceUserId;
	public String calendarId;
	public String content;
	public String subject;
	public int sendTime;
	public long startTime;
	public long endTime;

	public int recState;
	public int state;
	public int opType;
	public int floor;

	public boolean unread;
	public boolean pinned;
	public int replyId;
	public boolean multi;
	public CharSequence text;

	public CalendarNotice() {
	}

	/**
	 * Missing keys yield empty strings or 0; flags are true only for the value 1.
	 */
	public CalendarNotice(JSONObject object) {
		MethodBeat.i(45578);
		noticeId = object.optString("nid");
		groupId = object.optString("gid");
		groupName = object.optString("gp_name");
		avatarUrl = object.optString("avatar");
		sourceUserId = object.optString("source_user_id");
		calendarId = object.optString("cal_id");
		content = object.optString("content");
		subject = object.optString("subject");
		sendTime = object.optInt("send_time");

		startTime = object.optLong("start_time");
		endTime = object.optLong("end_time");
		recState = object.optInt("rec_state");
		state = object.optInt("state");
		opType = object.optInt("op_type");
		floor = object.optInt("floor");
		unread = object.optInt("cal_unread") == 1;
		pinned = object.optInt("top") == 1;
		replyId = object.optInt("pid");
		multi = object.optInt("multi") == 1;
		// reply_id, when present, overrides the value read from pid.
		if (object.has("reply_id")) {
			replyId = object.optInt("reply_id");
		}
		MethodBeat.o(45578);
	}

	/**
	 * The highlighted text, when set, takes precedence over the plain subject.
	 */
	public CharSequence getText() {
		return text != null ? text : subject;
	}

	public boolean isSentBy(String userId) {
		MethodBeat.i(45579);
		boolean sentBy = userId != null && userId.equals(sourceUserId);
		MethodBeat.o(45579);
		return sentBy;
	}

	/**
	 * A calendar id of "-1" marks a notice with no calendar.
	 */
	public boolean isUnbound() {
		MethodBeat.i(45580);
		boolean unbound = "-1".equals(calendarId);
		MethodBeat.o(45580);
		return unbound;
	}

	/**
	 * Empty calendar ids share one fixed resource id; otherwise the key is the sum of the two
	 * string hashes, which can overflow and collide.
	 */
	public int getNoticeKey() {
		MethodBeat.i(45581);
		if (TextUtils.isEmpty(calendarId)) {
			MethodBeat.o(45581);
			return R.id.calendar_notice_id;
		}
		int code = ("cal_").hashCode() + calendarId.hashCode();
		MethodBeat.o(45581);
		return code;
	}

	/**
	 * A notice is overdue once its end time (in seconds) lies in the past.
	 */
	public boolean isOverdue() {
		return endTime > 0 && endTime * 1000L < System.currentTimeMillis();
	}

	public boolean belongsTo(String gid) {
		return gid != null && gid.equals(groupId);
	}
}
