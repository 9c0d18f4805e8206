/*
 * Builds signed upload URLs using the current account's user id and hands tasks to the shared
 * upload client. addUpload and upload register a task and return its id. getUploadInfo then runs
 * that task through the client. checkResumable posts the file size and file id to a
 * resumable-check endpoint and parses the reply. buildResumableUrl signs a host's resumable
 * endpoint the same way.
 */
package com.melverel.cloudoffice.Upload.business;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Upload.UploadFileClient;
import com.melverel.cloudoffice.Upload.UploadFileClientFactory;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.ResumableCheckResponse;
import com.melverel.cloudoffice.Upload.protocol.response.ResponseParser;
import com.melverel.cloudoffice.Upload.model2.UploadFileInfo;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.SHA1Util;

import java.util.HashMap;

import org.json.JSONException;

public class UploadFileBusiness
{
  private UploadFileClient uploadClient;
  private ResponseParser responseParser;

  public UploadFileBusiness()
  {
    this.uploadClient = UploadFileClientFactory.getClient();
    this.responseParser = new ResponseParser();
  }

  /**
   * A resumed task is registered without a big-upload URL; a new task gets the signed URL from
   * buildBigUploadUrl.
   */
  public int addUpload(UploadFileInfo uploadFileInfo, boolean resume)
  {
    String uploadUrl = resume ? "" : buildBigUploadUrl(uploadFileInfo);
    int uploadId = this.uploadClient.addTask(uploadUrl, uploadFileInfo, resume);
    return uploadId;
  }

  /**
   * Uses the info's uploadUrl unchanged and never resumes, unlike addUpload.
   */
  public int upload(UploadFileInfo uploadFileInfo)
  {
    String uploadUrl = uploadFileInfo.uploadUrl;
    int uploadId = this.uploadClient.addTask(uploadUrl, uploadFileInfo, false);
    return uploadId;
  }

  /**
   * The signature is the SHA-1 of a fixed prefix, the upload key and a fixed suffix, uppercased.
   * Target, pick code, user id, file size and uploadTime (as ets) are then concatenated as they
   * are, so they must already be URL-safe.
   */
  private String buildBigUploadUrl(UploadFileInfo uploadFileInfo)
  {
    String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();

    String sig = "000000" + uploadFileInfo.uploadKey + "0";
    sig = SHA1Util.sha1(sig);
    sig = sig.toUpperCase();
    String geturl = uploadFileInfo.uploadUrl + "/" + uploadFileInfo.target + "/" + "bigupload?" + "sig=" + sig + "&pickcode=" + uploadFileInfo.pickCode + "&userid=" + uid + "&filesize=" + uploadFileInfo.fileSize + "&ets=" + uploadFileInfo.uploadTime + "&format=json&appid=0&appversion=1.0&multiple=0";

    Logger.debug("upload", "upload geturl: " + geturl);
    return geturl;
  }

  public UploadInfo getUploadInfo(int uploadId)
  {
    return this.uploadClient.getUploadInfo(uploadId);
  }

  public ResumableCheckResponse checkResumable(String fileLength, String fileId)
    throws JSONException
  {
    String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();

    // signature expires 48 hours from now
    String ets = Long.toString(System.currentTimeMillis() / 1000L + 172800L);
    // The signed string joins a fixed prefix, the expiry in seconds, the appid n and the user id;
    // the same ets, appid and userid values are then sent in the query. For example, at 1,000,000
    // s the ets is 1,172,800.
    String raw = "111111" + ets + "n" + uid;
    String sig = SHA1Util.sha1(raw);

    sig = sig.toUpperCase();
    StringBuffer resumableCheckUrl = new StringBuffer();
    resumableCheckUrl.append("http://upload.example/resumable_check").append("?").append("sig=").append(sig).append("&ets=").append(ets).append("&appid=").append("n").append("&userid=").append(uid);

    HashMap postParams = new HashMap();
    postParams.put("filesize", fileLength);
    postParams.put("fileid", fileId);
    Logger.debug("upload", "===resumableCheck=====url: " + resumableCheckUrl.toString());
    Logger.debug("upload", "===resumableCheck=====postParams: " + postParams);
    // The response string is returned directly and parsed on the next line, so this method waits
    // for the request to finish.
    String responseJson = RequestHelper.post(resumableCheckUrl.toString(), postParams);
    return this.responseParser.parseResumableCheckResponse(responseJson);
  }

  public String buildResumableUrl(String url)
  {
    url = "http://" + url + "/resumable";
    StringBuffer resumableUrl = new StringBuffer();

    String uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
    // Signed exactly like checkResumable, with the same 48-hour expiry.
    String ets = Long.toString(System.currentTimeMillis() / 1000L + 172800L);
    String raw = "111111" + ets + "n" + uid;
    String sig = SHA1Util.sha1(raw);
    sig = sig.toUpperCase();
    resumableUrl.append(url).append("?").append("sig=").append(sig).append("&ets=").append(ets).append("&appid=").append("n").append("&userid=").append(uid);

    return resumableUrl.toString();
  }
}
