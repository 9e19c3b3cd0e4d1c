package com.telnovan.huangmei.mvvm;

/** A keyword chip of the old screens: its name, whether it is the chosen one, and its status code. */
public class SimpleTag {
    private String name = "";
    private boolean selected;
    private String status;

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
