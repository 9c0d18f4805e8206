package com.melverel.cloudoffice.UI.File.video.model;

import java.io.Serializable;

/**
 * Count defaults to 0, needPlay to true and the page size is fixed at 50.
 */
public class VideoRequestParams implements Serializable {
    public String fileId;

    public int type;

    public String sort = "1";

    public int count = 0;

    public final int pageSize = 50;

    public String order = "1";

    public boolean needPlay = true;

    public String extra = null;
}
