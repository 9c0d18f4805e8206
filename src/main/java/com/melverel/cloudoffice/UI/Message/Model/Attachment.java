package com.melverel.cloudoffice.UI.Message.Model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A message attachment. Equality and hash use only attachmentId, so two attachments with the same
 * id count as one in sets and maps.
 */
public class Attachment extends BaseModel implements Serializable {
	private long attachmentId;
	private String fileName;
	private String filePath;
	private String previewUrl;
	private String downloadUrl;
	private boolean downloaded;
	private String thumbPath;
	private boolean selected2;
	
	public void setDownloaded(boolean downloaded){
		this.downloaded = downloaded;
	}
	
	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Folds the 64-bit id into an int by XOR-ing its high half into its low half.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (int) (attachmentId ^ (attachmentId >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Attachment other = (Attachment) obj;
		if (attachmentId != other.attachmentId)
			return false;
		return true;
	}

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}
	
	private String sizeText;
	/**
	 * Maps a power-of-1024 step to a unit label, from 0 for B up to 6, the catch-all for anything
	 * beyond PB.
	 */
	static Map sizeUnits = new HashMap();
	static{
		sizeUnits.put(0,"B");
		sizeUnits.put(1,"KB");
		sizeUnits.put(2,"MB");
		sizeUnits.put(3,"GB");
		sizeUnits.put(4,"TB");
		sizeUnits.put(5,"PB");
		sizeUnits.put(6,">PB");
	}

	public void setSizeText(String sizeText){
		this.sizeText = sizeText;
	}

	public void setSelected2(boolean selected2) {
		this.selected2 = selected2;
	}

    private int belongTo;
    private long filePtime;
    private boolean folder;
    private String gid;
    private int id;
    private String imagePreviewUrl;
    private String key;
    private String name;
    private int pid;
    private String sha1;
    private String size;
    private int status;
    private String type;
    private String url;
    private int userId;

    public String getUrl() {
        return url;
    }

    public Attachment setFolder(boolean folder) {
        this.folder = folder;
        return this;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }
}
