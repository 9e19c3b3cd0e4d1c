/*
 * Bmob-stored record for one face-merge template: its image URL, id, face rectangle and display
 * fields, plus a transient checked flag that picks its status colour.
 */
package com.telnovan.huangmei.data.model;

import cn.bmob.v3.BmobObject;

public class FaceMergeModel extends BmobObject {
    public String modelUrl;
    public String modelId;
    public String tag;
    public String tag1;
    public String genre;
    public String artist;
    public String info;
    public String appId;
    public String appName;
    public String appKey;
    public Integer playedCount = 0;
    public String faceZone = "";
    public String joinImage;
    public int sortOrder = 0;
    public transient boolean checked;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FaceMergeModel)) return false;
        // Two models match only when both carry non-null modelId and modelUrl and both pairs are
        // equal; the list containsAll checks in the view model rely on this.
        return modelId != null && modelUrl != null && ((FaceMergeModel) obj).modelId != null && ((FaceMergeModel) obj).modelUrl != null && ((FaceMergeModel) obj).modelId.equals(modelId) && ((FaceMergeModel) obj).modelUrl.equals(modelUrl);
    }

    public int getStatusColor() {
        if (checked)
            return com.couplower.qin.R.color.green;
        return com.couplower.qin.R.color.white;
    }
}
