package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

/**
 * A music score (戏本) in the Bmob table OperaScore. Written in Java because Kotlin callers use both
 * its properties (score.image) and its accessors (score.getImage()).
 */
public class OperaScore extends BmobObject {
    private String title;
    /** The score's page images, joined by ",". */
    private String image = "";
    /** When empty, the list uses the first of the images. */
    private String coverImage;
    /** Opera objectIds joined by ",". */
    private String operaId;
    /** Acc objectIds joined by ",". */
    private String accId;
    private String desc;
    private Integer order;
    private boolean isDelete;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getCoverImage() { return coverImage; }

    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }

    public String getOperaId() { return operaId; }

    public void setOperaId(String operaId) { this.operaId = operaId; }

    public String getAccId() { return accId; }

    public void setAccId(String accId) { this.accId = accId; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public Integer getOrder() { return order; }

    public void setOrder(Integer order) { this.order = order; }

    public boolean isDelete() { return isDelete; }

    public void setDelete(boolean isDelete) { this.isDelete = isDelete; }
}
