package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;

/**
 * Plain mutable holder; width and height stay 0 and url and model stay null until set.
 */
public class QRCodeEvent {
    private QRCodeUrlModel model ;

    public QRCodeUrlModel getModel() {
        return model;
    }

    public void setModel(QRCodeUrlModel model) {
        this.model = model;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private  String url ;
    private  int width;
    private  int height;

    /** Request state (1 = success), kept in the width field that the older requests fill. */
    public int getState() {
        return width;
    }

    public void setState(int state) {
        this.width = state;
    }

    /** Server message of a failed request, kept in the url field. */
    public String getMessage() {
        return url;
    }

    public void setMessage(String message) {
        this.url = message;
    }

    /** Error code of a failed request, kept in the height field. */
    public int getErrorCode() {
        return height;
    }
}
