package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Picks the ShareMsg sender for a share type id.
 */
public class ShareMsgContextFactory {

    private ShareMsg msg;
    /**
     * A type that matches no case leaves msg null.
     */
    public ShareMsgContextFactory(Context context,int type){
        // type is the numeric id of the share kind
        switch (type){
            case 2131623950:
            case 2131623977:
                msg = new ShareMulMsg(context);
                break;
            case 2131623951:
                msg = new ShareNormalMsg(context);
                break;
            case 2131623952:
            case 2131623979:
                msg = new SharePicMsg(context);
                break;
            case 2131623953:
                msg = new ShareSingleMsg(context);
                break;
            case 2131623980:
                msg = new ShareWebUrlMsg(context);
                break;
            case 2131623981:
				msg = new ShareVcardMsg(context);
				break;
            case 2131623974:
                msg = new ShareBusinessCardMsg(context);
                break;
        }

    }

    public void share(ArrayList<String> names,Object obj, Handler handler,String note){
        // An unmatched type makes share a silent no-op.
        if(msg != null){
            msg.share(names,obj,handler,note);
        }
    }

}
