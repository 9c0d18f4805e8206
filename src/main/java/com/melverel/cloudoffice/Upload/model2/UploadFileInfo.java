package com.melverel.cloudoffice.Upload.model2;

/**
 * Plain holder for one file's upload parameters and storage credentials. Every field is public and
 * mutable.
 */
public class UploadFileInfo {

    public String upsFileName;  //对应文件名，eg:d6bd9e46cb8a557c4629e6e1ddaad569760e37d0.png
    public String sha1;   //对应文件sha1
    public long fileSize;//文件大小
    public long offset;  //用来标记文件偏移量
    public String filePath; //文件路径
    public String pickCode;//文件id
    public String uploadUrl;
    public String uploadKey;
    public String uploadTime;
    public String target;
    public String version;
    public String fileId;
    public String quickId;
    public String cid;      //目标文件夹id
    public String localId;  //本地上传序号


    /**
     * accessKeyId	string	密钥Id
     * accessKeySecret	string	秘钥
     * securityToken	string	token
     * endpoint		string	上传地址
     * bucket		string	bucket
     * object		string 	oss反馈的凭证文件路径
     * callback		Base64	返回数据
     */

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String endpoint;
    public String bucket;
    public String object;

    public String callback;


    @Override
    public String toString() {
        // Includes accessKeySecret and securityToken verbatim, so any log of this string carries
        // them.
        return "UploadFileInfo{" +
                "ups_filename='" + upsFileName + '\'' +
                ", ups_sha1='" + sha1 + '\'' +
                ", fileSize=" + fileSize +
                ", u_offset=" + offset +
                ", filePath='" + filePath + '\'' +
                ", pickcode='" + pickCode + '\'' +
                ", uploadurl='" + uploadUrl + '\'' +
                ", uploadkey='" + uploadKey + '\'' +
                ", uploadtime='" + uploadTime + '\'' +
                ", target='" + target + '\'' +
                ", version='" + version + '\'' +
                ", fileid='" + fileId + '\'' +
                ", quickid='" + quickId + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucket='" + bucket + '\'' +
                ", object='" + object + '\'' +
                ", callback='" + callback + '\'' +
                '}';
    }
}
