/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), which no registry serves: a small working
 * replacement over a local data set (see the README). This is the base of every stored row;
 * save/update/delete/increment work on the local store (LocalStore).
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;
    private String updatedAt;
    private transient String tableName;
    /** Pending atomic increments, applied by the next save or update. */
    private transient Map<String, Number> increments;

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

    Map<String, Number> increments() {
        if (increments == null) increments = new HashMap<>();
        return increments;
    }

    public void increment(String key) { increment(key, 1); }

    public void increment(String key, Number amount) {
        Number old = increments().get(key);
        if (old == null) {
            increments().put(key, amount);
        } else if (old instanceof Double || amount instanceof Double || amount instanceof Float) {
            increments().put(key, old.doubleValue() + amount.doubleValue());
        } else {
            increments().put(key, old.longValue() + amount.longValue());
        }
    }

    /** Inserts a new row (an object whose objectId is already stored is updated instead); gives the objectId. */
    public BmobDisposable save(SaveListener<String> listener) {
        try {
            String id = LocalStore.save(this);
            return LocalStore.post(() -> { if (listener != null) listener.done(id, null); });
        } catch (BmobException e) {
            return LocalStore.post(() -> { if (listener != null) listener.done(null, e); });
        }
    }

    /** Writes the object's non-null fields (and pending increments / relation changes) to its row. */
    public BmobDisposable update(UpdateListener listener) { return update(getObjectId(), listener); }

    public BmobDisposable update(String objectId, UpdateListener listener) {
        BmobException error = null;
        try {
            LocalStore.update(this, objectId);
        } catch (BmobException e) {
            error = e;
        }
        BmobException result = error;
        return LocalStore.post(() -> { if (listener != null) listener.done(result); });
    }

    public BmobDisposable delete(UpdateListener listener) {
        BmobException error = null;
        try {
            LocalStore.delete(getTableName(), getObjectId());
        } catch (BmobException e) {
            error = e;
        }
        BmobException result = error;
        return LocalStore.post(() -> { if (listener != null) listener.done(result); });
    }
}
