package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.BaseModelList;
import com.melverel.cloudoffice.UI.Message.Model.MsgPicListBuilder;
import com.melverel.cloudoffice.Util.HttpUtils;

import org.json.JSONObject;

/**
 * Fetches one page of pictures for a message and reports to the listener; nothing is sent when no
 * listener is set.
 */
public class GetMsgPicListBusiness extends BaseMsgBusiness {

    public interface GetMsgPicListListener {
        void onLoaded(BaseModelList models);

        void onError();
    }

    private GetMsgPicListListener listener;
    private BaseMessage message;
    private boolean ascending;
    private int pageSize;
    private int offset;

    public void setListener(GetMsgPicListListener listener) {
        this.listener = listener;
    }

    public GetMsgPicListBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessage(BaseMessage message) {
        this.message = message;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Sort order, page size and offset must be set before the request completes, since
            // they are read only here while parsing.
            BaseModelList models = new MsgPicListBuilder(message).parsePicList(jsonObject, ascending, pageSize, offset);
            if (listener != null) {
                // A parsed list that is not selected counts as a failure, so the listener sees
                // onError rather than an empty page.
                if (models.isSelected()) {
                    listener.onLoaded(models);
                } else {
                    listener.onError();
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
        }

    }

    @Override
    public void onFailure(int code, String message) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_picture);
    }

    private boolean gif;
    private int height;
    private int width;

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
