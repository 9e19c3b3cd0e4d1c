/* Stand-in for the Bmob cloud SDK (see BmobObject): a pointer to another row. */
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;
import java.io.Serializable;

public class BmobPointer implements Serializable {
    private final String className;
    private final String objectId;

    public BmobPointer(BmobObject target) {
        this.className = target.getTableName();
        this.objectId = target.getObjectId();
    }

    public String getClassName() { return className; }

    public String getObjectId() { return objectId; }
}
