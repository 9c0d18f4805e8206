package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.Util.Utils;
import com.melverel.cloudoffice.View.MsgRoundImageView;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：根据图片宽高比计算会话图片的显示尺寸。
 */
public class MsgPicUtil {
    /**
     * Both caps are 240dp converted to pixels once, at construction.
     */
    private Context context;
    private int maxHeight;
    private int maxWidth;
    /**
     * 普通的(宽小于一定值，高>>>>宽,即）
     */
    private final float minRatio = 0.4f;
    /**
     * 正方形图片
     */
    private final float squareRatio = 1f;
    /**
     * 普通的(宽>>>>高,即）
     */
    private final float maxRatio = 2.5f;
    /**
     * 默认宽高值
     */
    private final float defaultSize = 240;
    /**
     * 小图宽高的最大判定值
     */
    private final float minSideLimit = 20;
    /**
     * 正常图片的显示边长
     */
    private final int largeSize = 150;
    /**
     * 小图的默认显示边长
     */
    private final int smallSize = 58;

    public MsgPicUtil(Context context) {
        this.context = context;
        this.maxHeight = Utils.dp2px(context, defaultSize);
        this.maxWidth = Utils.dp2px(context, defaultSize);
    }

    /**
     * The view's parent must lay it out with RelativeLayout params, or the cast throws. The float
     * sizes are truncated to whole pixels.
     */
    public void applyRectToView(MsgRoundImageView imageView, PicRect rect) {
        RelativeLayout.LayoutParams imageLP = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageLP.width = (int)rect.getWidth();
        imageLP.height = (int) rect.getHeight();
        imageView.setLayoutParams(imageLP);
    }

    public void applyRectToUploadView(MsgUploadRoundImageView imageView, PicRect rect){
        RelativeLayout.LayoutParams imageLP = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        imageLP.width = (int)rect.getWidth();
        imageLP.height = (int) rect.getHeight();
        imageView.setLayoutParams(imageLP);
    }

    public class PicRect {
        private float width;
        private float height;

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

    }

    /**
     * Returns the value for key, or null. The string is parsed only when it contains '&'. A string
     * without http/https is split directly; otherwise only the part after '?' is used.
     */
    public static String getUrlParam(String orginurl, String key) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        String strUrlParam = orginurl;
        if (strUrlParam.contains("&")) {
            if (!orginurl.startsWith("http:")&&!orginurl.startsWith("https:")) {
                arrSplit = strUrlParam.split("&");
                if (arrSplit != null) {
                    {
                        for (String strSplit : arrSplit) {
                            String[] arrSplitEqual = null;
                            arrSplitEqual = strSplit.split("=");
                            // Pairs without exactly one '=' are skipped, such as "a" or "a=b=c". A
                            // later duplicate key overwrites the earlier one.
                            if (arrSplitEqual != null && arrSplitEqual.length == 2) {
                                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                            }
                        }
                    }
                }
            }else {
                if (orginurl.contains("?")) {
                    strUrlParam = orginurl.substring(orginurl.indexOf("?") + 1);
                    System.out.println(strUrlParam);
                    arrSplit = strUrlParam.split("&");
                    if (arrSplit != null) {
                        {
                            for (String strSplit : arrSplit) {
                                String[] arrSplitEqual = null;
                                arrSplitEqual = strSplit.split("=");
                                if (arrSplitEqual != null && arrSplitEqual.length == 2) {
                                    mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
                                }
                            }
                        }
                    }
                }
            }
        }
        return mapRequest.get(key);
    }

    /**
     * Scales a picture so its controlling side is 150dp, or 58dp for extreme ratios or sides under
     * 20, then caps each side at 240dp. For example, 300x200 at density 2 gives ratio 1.5; the
     * width becomes 300px and the height 200px.
     */
    public PicRect computePicRect(MsgPic msgPic) {
        float width1 = (float) msgPic.getWidth();
        float height1 = (float) msgPic.getHeight();
        // A zero side is treated as a 240x240 square, which also avoids division by zero.
        if (width1 == 0 || height1 == 0) {
            width1 = defaultSize;
            height1 = defaultSize;
        }
        float rawRatio = width1 * 1.0f / height1;
        float ratio = 1;
        // A tall, thin picture pins its width to 58dp. For example, 40x400 gives 116px wide and
        // 1160px tall, and the height is then capped at 480px at density 2.
        if (rawRatio < minRatio) {
            ratio = (Utils.dp2px(context, smallSize) * 1.0f) / width1;
        } else if (rawRatio > maxRatio) {
            ratio = (Utils.dp2px(context, smallSize) * 1.0f) / height1;
        } else if (rawRatio >= minRatio && rawRatio <= 1) {
            if (height1 >= minSideLimit && width1 >= minSideLimit) {
                ratio = (Utils.dp2px(context, largeSize) * 1.0f) / height1;
            } else {
                ratio = (Utils.dp2px(context, smallSize) * 1.0f) / height1;
            }
        } else if (rawRatio >= 1 && rawRatio <= maxRatio) {
            if (height1 >= minSideLimit && width1 >= minSideLimit) {
                ratio = (Utils.dp2px(context, largeSize) * 1.0f) / width1;
            } else {
                ratio = (Utils.dp2px(context, smallSize) * 1.0f) / width1;
            }
        }
        width1 = width1 * ratio;
        height1 = height1 * ratio;
        float finalWidth;
        float finalHeight;
        if (width1 > maxWidth) {
            finalWidth = maxWidth;
        } else {
            finalWidth = width1;
        }
        if (height1 > maxHeight) {
            finalHeight = maxHeight;
        } else {
            finalHeight = height1;
        }
        PicRect rect = new PicRect();
        rect.setWidth(finalWidth);
        rect.setHeight(finalHeight);
        return rect;
    }
}
