package com.solnevex.funciton.bean.teamvisit;

/**
 * A photo (file_type 1) or file (file_type 2) uploaded for a team visit application.
 */
public class TeamVisitorFile {
    private String file_name;
    private String file_url;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
