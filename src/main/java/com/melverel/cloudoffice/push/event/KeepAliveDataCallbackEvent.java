package com.melverel.cloudoffice.push.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 重新打开pushService后连接推送服务器的回调
 * 
 */
public class KeepAliveDataCallbackEvent implements Parcelable{

	private String title;
	private byte state;
	private String content;
	private String message="";

	public KeepAliveDataCallbackEvent() {
	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them: title, state, content,
	 * message.
	 */
	public KeepAliveDataCallbackEvent(Parcel source) {
		title = source.readString();
		state = source.readByte();
		content = source.readString();
		message = source.readString();
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message=message;
	}

	/**
	 * Android uses this to rebuild the event from a parcel; it must stay public, static and named
	 * CREATOR.
	 */
	public static final Creator CREATOR = new Parcelable.Creator<KeepAliveDataCallbackEvent>() {
		@Override
		public KeepAliveDataCallbackEvent createFromParcel(Parcel source) {
			return new KeepAliveDataCallbackEvent(source);
		}

		@Override
		public KeepAliveDataCallbackEvent[] newArray(int size) {
			return new KeepAliveDataCallbackEvent[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeByte(state);
		dest.writeString(content);
		dest.writeString(message);
	}
}
