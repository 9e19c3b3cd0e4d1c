/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): the rows and the count a BQL statement gave. */
package cn.bmob.v3.datatype;

import java.util.ArrayList;
import java.util.List;

public class BmobQueryResult<T> {
    private final List<T> results;
    private final int count;

    public BmobQueryResult() {
        this(new ArrayList<T>(), 0);
    }

    public BmobQueryResult(List<T> results, int count) {
        this.results = results;
        this.count = count;
    }

    public List<T> getResults() { return results; }

    public int getCount() { return count; }
}
