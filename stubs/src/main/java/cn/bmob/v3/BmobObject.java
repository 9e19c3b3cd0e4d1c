/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), which no registry serves: a small working
 * replacement over a local data set (see the README). This is the base of every stored row.
 */
package cn.bmob.v3;

import java.io.Serializable;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private String updatedAt;
    private transient String tableName;

    public BmobObject() {
    }

    public BmobObject(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() { return objectId; }

    public void setObjectId(String objectId) { this.objectId = objectId; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getUpdatedAt() { return updatedAt; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    /** The table is the class's simple name unless a name was given. */
    public String getTableName() { return tableName != null ? tableName : getClass().getSimpleName(); }

    public void setTableName(String tableName) { this.tableName = tableName; }
}
