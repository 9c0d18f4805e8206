package com.melverel.cloudoffice.UI.Message.Model;

/**
 * Event carrying a company's id, its name, and whether it is the current one.
 */
public class CurCompanyEvent {

    
    /**
     * True when this company is the current one.
     */
    private boolean current;
    private String companyName;
    private String companyId;

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
