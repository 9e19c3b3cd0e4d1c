/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3): a query over the local data store (LocalStore).
 * The table is the one given to BmobQuery(String), else the model class the listener is declared
 * with (its simple name, or "_User" for BmobUser subclasses). Results are computed from the rows.
 */
package cn.bmob.v3;

import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SQLQueryListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class BmobQuery<T> {
    private static final int DEFAULT_LIMIT = 10, MAX_LIMIT = 500;
    private static final Pattern SELECT =
            Pattern.compile("(?is)\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+where\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern TERM = Pattern.compile("(?s)\\s*(\\w+)\\s*(!=|<>|<=|>=|=|<|>)\\s*(.+?)\\s*");

    private String table;
    private final List<Cond> where = new ArrayList<>();
    private final List<List<BmobQuery<T>>> ors = new ArrayList<>();
    private final List<String> includes = new ArrayList<>();
    private String order;
    private String keys;
    private int limit;
    private int skip;
    private String[] groupBy;
    private boolean groupCount;
    private String sql;
    private Object[] params;

    public BmobQuery() {
    }

    public BmobQuery(String tableName) {
        this.table = tableName;
    }

    // ---- constraints ------------------------------------------------------------------------------

    public BmobQuery<T> addWhereEqualTo(String key, Object value) { return add(key, "eq", value); }

    public BmobQuery<T> addWhereNotEqualTo(String key, Object value) { return add(key, "ne", value); }

    /** Substring match (a value that is a regular expression, such as ".*x.*", is matched as one). */
    public BmobQuery<T> addWhereContains(String key, String value) { return add(key, "contains", value); }

    public BmobQuery<T> addWhereContainedIn(String key, Collection<?> values) { return add(key, "in", values); }

    public BmobQuery<T> addWhereNotContainedIn(String key, Collection<?> values) { return add(key, "nin", values); }

    public BmobQuery<T> addWhereExists(String key) { return add(key, "exists", null); }

    public BmobQuery<T> addWhereDoesNotExists(String key) { return add(key, "absent", null); }

    public BmobQuery<T> addWhereLessThan(String key, Object value) { return add(key, "lt", value); }

    public BmobQuery<T> addWhereGreaterThan(String key, Object value) { return add(key, "gt", value); }

    public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) { return add(key, "gte", value); }

    /** Rows that the owner row's relation column {@code key} holds. */
    public BmobQuery<T> addWhereRelatedTo(String key, BmobPointer owner) {
        Cond c = new Cond(key, "related", null);
        c.owner = owner;
        where.add(c);
        return this;
    }

    /** A row must match at least one of the queries (each call adds one such group). */
    public BmobQuery<T> or(List<BmobQuery<T>> queries) {
        ors.add(new ArrayList<>(queries));
        return this;
    }

    private BmobQuery<T> add(String key, String op, Object value) {
        where.add(new Cond(key, op, LocalStore.value(value)));
        return this;
    }

    // ---- shaping ----------------------------------------------------------------------------------

    /** Comma-separated keys, "-" before a key sorts it descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    /** 0 or less means Bmob's default of 10 rows; at most 500. */
    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    /** Replaces the pointer column {@code key} with the row it points to. */
    public BmobQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    /** Only these comma-separated columns (plus objectId, createdAt, updatedAt) come back. */
    public BmobQuery<T> addQueryKeys(String keys) {
        this.keys = keys;
        return this;
    }

    public BmobQuery<T> groupby(String[] keys) {
        this.groupBy = keys;
        return this;
    }

    public BmobQuery<T> setHasGroupCount(boolean hasGroupCount) {
        this.groupCount = hasGroupCount;
        return this;
    }

    public BmobQuery<T> setSQL(String sql) {
        this.sql = sql;
        return this;
    }

    public BmobQuery<T> setPreparedParams(Object[] params) {
        this.params = params;
        return this;
    }

    // ---- running ----------------------------------------------------------------------------------

    public BmobDisposable findObjects(FindListener<T> listener) {
        try {
            ArrayList<T> list = new ArrayList<>();
            Class<?> cls = modelClass(LocalStore.typeArgument(listener, FindListener.class));
            synchronized (LocalStore.LOCK) {
                for (JsonObject row : rows(tableFor(cls), true)) list.add(convert(row, cls));
            }
            return LocalStore.post(() -> listener.done(list, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    public BmobDisposable getObject(String objectId, QueryListener<T> listener) {
        try {
            Class<?> cls = modelClass(LocalStore.typeArgument(listener, QueryListener.class));
            T found;
            synchronized (LocalStore.LOCK) {
                JsonObject row = LocalStore.row(tableFor(cls), objectId);
                if (row == null) throw LocalStore.notFound(objectId);
                found = convert(shape(row), cls);
            }
            return LocalStore.post(() -> listener.done(found, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /**
     * Groups the matching rows by the groupby keys: one JSON object per group holding those keys'
     * values, plus "_count" (the group's rows) when setHasGroupCount(true).
     */
    public BmobDisposable findStatistics(Class<?> cls, QueryListener<JSONArray> listener) {
        JsonArray groups = new JsonArray();
        synchronized (LocalStore.LOCK) {
            Map<String, JsonObject> byKey = new LinkedHashMap<>();
            for (JsonObject row : rows(table != null ? table : LocalStore.tableOf(cls), false)) {
                StringBuilder key = new StringBuilder();
                JsonObject group = new JsonObject();
                for (String g : groupBy == null ? new String[0] : groupBy) {
                    JsonElement v = row.has(g) ? row.get(g).deepCopy() : JsonNull.INSTANCE;
                    group.add(g, v);
                    key.append(v).append('\u0001');
                }
                JsonObject known = byKey.get(key.toString());
                if (known == null) {
                    byKey.put(key.toString(), known = group);
                    if (groupCount) known.addProperty("_count", 0);
                }
                if (groupCount) known.addProperty("_count", known.get("_count").getAsInt() + 1);
            }
            for (JsonObject group : byKey.values()) groups.add(group);
        }
        try {
            JSONArray result = new JSONArray(groups.toString());
            return LocalStore.post(() -> listener.done(result, null));
        } catch (JSONException e) {
            return LocalStore.post(() -> listener.done(null, new BmobException(9015, e.getMessage())));
        }
    }

    public BmobDisposable doSQLQuery(SQLQueryListener<T> listener) { return doSQLQuery(sql, listener); }

    /**
     * BQL of the shape {@code select count(x)|* from Table [where a = v and b != ? ...]} with the
     * comparisons = != <> < > <= >=; "?" takes the next value of setPreparedParams.
     */
    public BmobDisposable doSQLQuery(String bql, SQLQueryListener<T> listener) {
        try {
            Matcher m = SELECT.matcher(bql == null ? "" : bql);
            if (!m.matches()) throw new BmobException(9015, "unsupported BQL: " + bql);
            String what = m.group(1).trim().toLowerCase();
            boolean count = what.matches("count\\(\\s*[\\w*]+\\s*\\)");
            if (!count && !what.equals("*")) throw new BmobException(9015, "unsupported BQL: " + bql);
            BmobQuery<T> q = new BmobQuery<>(m.group(2));
            int next = 0;
            if (m.group(3) != null) {
                for (String term : m.group(3).split("(?i)\\s+and\\s+")) {
                    Matcher t = TERM.matcher(term);
                    if (!t.matches()) throw new BmobException(9015, "unsupported BQL condition: " + term);
                    Object v;
                    if (t.group(3).equals("?")) {
                        if (params == null || next >= params.length) throw new BmobException(9015, "missing BQL parameter");
                        v = params[next++];
                    } else {
                        v = literal(t.group(3));
                    }
                    String op = t.group(2);
                    q.add(t.group(1), op.equals("=") ? "eq" : op.equals("<") ? "lt" : op.equals(">") ? "gt"
                            : op.equals("<=") ? "lte" : op.equals(">=") ? "gte" : "ne", v);
                }
            }
            BmobQueryResult<T> result;
            synchronized (LocalStore.LOCK) {
                if (count) {
                    result = new BmobQueryResult<>(new ArrayList<>(), q.rows(q.table, false).size());
                } else {
                    Class<?> cls = q.modelClass(LocalStore.typeArgument(listener, SQLQueryListener.class));
                    List<T> list = new ArrayList<>();
                    for (JsonObject row : q.rows(q.table, true)) list.add(q.convert(row, cls));
                    result = new BmobQueryResult<>(list, list.size());
                }
            }
            return LocalStore.post(() -> listener.done(result, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    private static Object literal(String raw) {
        if (raw.length() >= 2 && (raw.startsWith("'") && raw.endsWith("'") || raw.startsWith("\"") && raw.endsWith("\""))) {
            return raw.substring(1, raw.length() - 1);
        }
        if (raw.equalsIgnoreCase("true") || raw.equalsIgnoreCase("false")) return Boolean.parseBoolean(raw);
        try {
            return raw.matches("-?\\d+") ? (Object) Long.parseLong(raw) : (Object) Double.parseDouble(raw);
        } catch (NumberFormatException e) {
            return raw;
        }
    }

    // ---- engine -----------------------------------------------------------------------------------

    private Class<?> modelClass(Class<?> fromListener) throws BmobException {
        if (fromListener == null || !BmobObject.class.isAssignableFrom(fromListener)
                || fromListener == BmobObject.class && table == null) {
            throw new BmobException(9015, "cannot tell the model class of this query: declare the listener with it");
        }
        return fromListener;
    }

    private String tableFor(Class<?> cls) { return table != null ? table : LocalStore.tableOf(cls); }

    @SuppressWarnings("unchecked")
    private T convert(JsonObject row, Class<?> cls) throws BmobException {
        try {
            Object o = LocalStore.toObject(row, cls);
            if (table != null && !table.equals(LocalStore.tableOf(cls))) ((BmobObject) o).setTableName(table);
            return (T) o;
        } catch (RuntimeException e) {
            throw new BmobException(9015, "a " + table + " row does not fit " + cls.getName() + ": " + e.getMessage());
        }
    }

    /** The matching rows, ordered; with paging also skipped/limited and shaped (keys, include). Holds LOCK. */
    private List<JsonObject> rows(String tableName, boolean page) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : LocalStore.table(tableName)) if (matches(row)) out.add(row);
        if (order != null && !order.trim().isEmpty()) {
            Comparator<JsonObject> byOrder = (a, b) -> 0;
            for (String part : order.split(",")) {
                String key = part.trim();
                boolean desc = key.startsWith("-");
                String name = desc ? key.substring(1) : key;
                Comparator<JsonObject> one = (a, b) -> LocalStore.compare(a.get(name), b.get(name));
                byOrder = byOrder.thenComparing(desc ? one.reversed() : one);
            }
            out.sort(byOrder);
        }
        if (!page) return out;
        int from = Math.min(Math.max(skip, 0), out.size());
        int n = limit > 0 ? Math.min(limit, MAX_LIMIT) : DEFAULT_LIMIT;
        List<JsonObject> shaped = new ArrayList<>();
        for (JsonObject row : out.subList(from, Math.min(out.size(), from + n))) shaped.add(shape(row));
        return shaped;
    }

    private JsonObject shape(JsonObject row) {
        JsonObject copy = LocalStore.publicCopy(row);
        if (keys != null) {
            Set<String> keep = new HashSet<>(Arrays.asList("objectId", "createdAt", "updatedAt"));
            for (String k : keys.split(",")) keep.add(k.trim());
            for (String k : new ArrayList<>(copy.keySet())) if (!keep.contains(k)) copy.remove(k);
        }
        for (String key : includes) {
            JsonElement p = copy.get(key);
            if (p == null || !p.isJsonObject() || !p.getAsJsonObject().has("className")) continue;
            JsonObject target = LocalStore.row(LocalStore.text(p.getAsJsonObject().get("className")),
                    LocalStore.text(p.getAsJsonObject().get("objectId")));
            if (target != null) copy.add(key, LocalStore.publicCopy(target));
        }
        return copy;
    }

    boolean matches(JsonObject row) {
        for (Cond c : where) if (!c.test(row)) return false;
        for (List<BmobQuery<T>> group : ors) {
            boolean any = false;
            for (BmobQuery<T> q : group) {
                if (q.matches(row)) {
                    any = true;
                    break;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    private static final class Cond {
        final String key, op;
        final JsonElement value;
        BmobPointer owner;

        Cond(String key, String op, JsonElement value) {
            this.key = key;
            this.op = op;
            this.value = value;
        }

        boolean test(JsonObject row) {
            JsonElement f = row.get(key);
            boolean present = f != null && !f.isJsonNull();
            switch (op) {
                case "eq": return LocalStore.same(f, value);
                case "ne": return !LocalStore.same(f, value);
                case "exists": return present;
                case "absent": return !present;
                case "lt": return present && LocalStore.compare(f, value) < 0;
                case "lte": return present && LocalStore.compare(f, value) <= 0;
                case "gt": return present && LocalStore.compare(f, value) > 0;
                case "gte": return present && LocalStore.compare(f, value) >= 0;
                case "in":
                case "nin":
                    boolean in = false;
                    for (JsonElement v : value.getAsJsonArray()) in |= LocalStore.same(f, v);
                    return in == op.equals("in");
                case "contains": return present && contains(f, LocalStore.text(value));
                case "related": {
                    JsonObject ownerRow = LocalStore.row(owner.getClassName(), owner.getObjectId());
                    return ownerRow != null && LocalStore.same(ownerRow.get(key), row.get("objectId"));
                }
                default: return false;
            }
        }

        private static boolean contains(JsonElement f, String part) {
            if (part == null) return false;
            if (f.isJsonArray()) {
                for (JsonElement item : f.getAsJsonArray()) if (!item.isJsonNull() && contains(item, part)) return true;
                return false;
            }
            String text = LocalStore.text(f);
            if (text.contains(part)) return true;
            try {
                return Pattern.compile(part).matcher(text).find();
            } catch (PatternSyntaxException e) {
                return false;
            }
        }
    }
}
