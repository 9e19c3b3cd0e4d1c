/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): several inserts/updates/deletes on the local store at once. */
package cn.bmob.v3;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.ArrayList;
import java.util.List;

public class BmobBatch {
    private final List<String> kinds = new ArrayList<>();
    private final List<BmobObject> objects = new ArrayList<>();

    public BmobBatch insertBatch(List<? extends BmobObject> list) { return add("insert", list); }

    public BmobBatch updateBatch(List<? extends BmobObject> list) { return add("update", list); }

    public BmobBatch deleteBatch(List<? extends BmobObject> list) { return add("delete", list); }

    private BmobBatch add(String kind, List<? extends BmobObject> list) {
        for (BmobObject o : list) {
            kinds.add(kind);
            objects.add(o);
        }
        return this;
    }

    /** Runs the operations in order; each one's outcome is one BatchResult. */
    public BmobDisposable doBatch(QueryListListener<BatchResult> listener) {
        List<BatchResult> results = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            BmobObject o = objects.get(i);
            try {
                switch (kinds.get(i)) {
                    case "insert": LocalStore.save(o); break;
                    case "update": LocalStore.update(o, o.getObjectId()); break;
                    default: LocalStore.delete(o.getTableName(), o.getObjectId()); break;
                }
                results.add(new BatchResult(o.getObjectId(), null));
            } catch (BmobException e) {
                results.add(new BatchResult(o.getObjectId(), e));
            }
        }
        // Every operation has already run on the local store before doBatch returns, and only the
        // listener call is posted. Bmob's SDK instead sends the whole batch to its server.
        return LocalStore.post(() -> listener.done(results, null));
    }
}
