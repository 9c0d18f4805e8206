package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password state of a file plus the action it guards.
 */
public class FilePasswordInfo extends JsonResponse {

    private int inputPassword;
    private String passwordNote;
    private String label;
    private int mode;
    private Object payload;

    private boolean flag = false;
    private FileActionParams params;



    public FileActionParams getActionParams() {
        return params;
    }

    public void setParams(FileActionParams params) {
        this.params = params;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }



    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getInputPassword() {
        return inputPassword;
    }

    public void setInputPassword(int inputPassword) {
        this.inputPassword = inputPassword;
    }

    public String getPasswordNote() {
        return passwordNote;
    }

    public void setPasswordNote(String passwordNote) {
        this.passwordNote = passwordNote;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {

    }

    /**
     * Lets the base parse run first, then reads the password fields from the top level of the same
     * JSON.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {
        MethodBeat.i(50369);

        super.<M>parse(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            setInputPassword(jsonObject.optInt("input_file_password"));
            setPasswordNote(jsonObject.optString("file_password_note"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(50369);
        // Always returns this, whatever the base parse returned.
        return (M) this;
    }

    /** The action the result belongs to (3 removed, 4 verify, 5 check). */
    public int getRequestType() {
        return getMode();
    }

    public int getAction() {
        return getMode();
    }

    /** 1 when the request succeeded. */
    public int getResult() {
        return isState() ? 1 : 0;
    }

    public int getStatus() {
        return getResult();
    }

    public int getResultCode() {
        return getErrorCode();
    }

    /** 0 when the file opens without a password. */
    public int getLockState() {
        return getInputPassword();
    }

    /** The file id, or the comma-joined ids of a batch. */
    public String getFileId() {
        return getLabel();
    }

    public String getFileIds() {
        return getLabel();
    }

    public boolean isTagged() {
        return isFlag();
    }

    public boolean hasTag() {
        return isFlag();
    }

    public FileActionParams getParams() {
        return getActionParams();
    }
}
