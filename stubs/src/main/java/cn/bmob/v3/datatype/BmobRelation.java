/* Stand-in for the Bmob cloud SDK (see BmobObject): a many-to-many relation column. */
package cn.bmob.v3.datatype;

import cn.bmob.v3.BmobObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BmobRelation implements Serializable {
    private final List<BmobPointer> added = new ArrayList<>();
    private final List<BmobPointer> removed = new ArrayList<>();

    public void add(BmobObject target) { added.add(new BmobPointer(target)); }

    public void remove(BmobObject target) { removed.add(new BmobPointer(target)); }

    public List<BmobPointer> getAdded() { return added; }

    public List<BmobPointer> getRemoved() { return removed; }
}
