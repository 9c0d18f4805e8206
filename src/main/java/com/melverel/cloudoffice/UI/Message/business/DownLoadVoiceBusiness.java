package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness.DownLoadListener;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.event.DownloadVoiceEvent;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 下载语音
 * 
 * 
 */
public class DownLoadVoiceBusiness extends BaseMsgBusiness {
	MsgVoice voice;

	public DownLoadVoiceBusiness(RequestParams params, Context context) {
		super(params, context);
		// The body arrives through this listener and not through onSuccess, which does nothing.
		setDownLoadListener(new DownLoadListener() {
			@Override
			public boolean onDownLoad(int statusCode, byte[] b) {
				// setVoice must run before execute, because voice is used here and in getUrl.
				String path = voice.buildLocalPath();
				boolean isBackSucc = MsgUtil.writeBytesToFile(new File(path), b);
				// On success the voice is marked selected with its local path. On a write failure
				// it is marked unselected with an error title. Either way one event is posted.
				if (isBackSucc) {
					voice.setLocalPath(voice.buildLocalPath());
					voice.setSelected(true);
				} else {
					voice.setSelected(false);
					voice.setTitle(context.getString(2131165472));
				}
				DownloadVoiceEvent evt = new DownloadVoiceEvent();
				evt.setData(voice);
				EventBus.getDefault().post(evt);
				// Returns whether the bytes were written to the file.
				return isBackSucc;
			}
		});
	}

	public void setVoice(MsgVoice voice) {
		this.voice = voice;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {

	}

	@Override
	public void onFailure(int statusCode, String responseString) {
		DownloadVoiceEvent evt = new DownloadVoiceEvent();
		voice.setSelected(false);
		voice.setTitle(responseString);
		evt.setData(voice);
		EventBus.getDefault().post(evt);
	}

	@Override
	public String getUrl() {
		// Example: a base URL "B" and id "7" give "B/voice/7.amr".
		return String.format("%1$s/voice/%2$s.amr", YYWCloudOfficeApplication.getInstance().getAccount().getBaseUrl(), voice.getId());
	}
}
