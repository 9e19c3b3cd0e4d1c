/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3): the process-wide local data store behind BmobQuery,
 * BmobObject, BmobUser, BmobSMS and BmobBatch. Each table is loaded lazily from the classpath
 * resource /bmob/<Table>.json (a JSON array of rows) and kept in memory with what the app writes.
 * Results are computed synchronously under one lock, then handed to the listener on the main thread.
 */
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every table as a list of JsonObject rows in one static map, filled on first access and
 * changed in place by save, insert, update and delete, each of which runs under the shared LOCK.
 * Objects become rows through write, which reflects over the model's fields below BmobObject and
 * turns each value into Bmob's typed JSON via value. Rows become objects again through toObject,
 * whose Gson reads any JSON into a String field the way text does. scalar, compare and same reduce
 * typed values to numbers, booleans or text so that they can be ordered and matched. The logged-in
 * user is read lazily from the app's SharedPreferences and rewritten on setCurrentUser or on an
 * update of that user's row, while SMS codes and counts live only in this process's memory.
 */
final class LocalStore {
    static final String TAG = "BmobStub";
    static final String USER_TABLE = "_User";
    static final Object LOCK = new Object();
    static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new LenientStrings()).create();
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The logged-in user's row (without password), or null; mirrored in SharedPreferences. */
    private static JsonObject currentUser;
    private static boolean currentUserLoaded;
    /** SMS codes by phone number, and how many codes each number was sent per day. */
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, Integer> smsCounts = new HashMap<>();

    private LocalStore() {
    }

    // ---- tables --------------------------------------------------------------------------------

    /** The rows of a table; the caller holds LOCK. */
    static List<JsonObject> table(String name) {
        List<JsonObject> rows = TABLES.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            // Rows come from a bundled resource and stay inside this process, unlike Bmob, whose
            // SDK reads and writes tables on its cloud server. Writes are never saved back to the
            // resource, so a new process starts again from the file's contents; only the current
            // user is carried over, through SharedPreferences.
            InputStream in = LocalStore.class.getResourceAsStream("/bmob/" + name + ".json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    for (JsonElement row : JsonParser.parseReader(reader).getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "bad data file bmob/" + name + ".json", e);
                }
            }
            TABLES.put(name, rows);
        }
        return rows;
    }

    static JsonObject row(String table, String objectId) {
        if (objectId == null) return null;
        for (JsonObject row : table(table)) {
            if (objectId.equals(text(row.get("objectId")))) return row;
        }
        return null;
    }

    static String tableOf(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? USER_TABLE : cls.getSimpleName();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String newId() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        // The objectId is made on the device from SecureRandom, while Bmob's server assigns the
        // objectId of a new row.
        for (int i = 0; i < 10; i++) id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return id.toString();
    }

    static BmobException notFound(String objectId) {
        return new BmobException(101, "object not found for " + objectId + ".");
    }

    // ---- values ----------------------------------------------------------------------------------

    /** A Java value as it is stored in a row: pointers, dates and files in Bmob's typed form. */
    static JsonElement value(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BmobObject) return pointer(((BmobObject) v).getTableName(), ((BmobObject) v).getObjectId());
        if (v instanceof BmobPointer) return pointer(((BmobPointer) v).getClassName(), ((BmobPointer) v).getObjectId());
        JsonObject typed = new JsonObject();
        if (v instanceof BmobDate) {
            typed.addProperty("__type", "Date");
            typed.addProperty("iso", ((BmobDate) v).getDate());
            return typed;
        }
        if (v instanceof BmobFile) {
            typed.addProperty("__type", "File");
            typed.addProperty("filename", ((BmobFile) v).getFilename());
            typed.addProperty("url", ((BmobFile) v).getUrl());
            return typed;
        }
        if (v instanceof Collection || v instanceof Object[]) {
            JsonArray array = new JsonArray();
            for (Object item : v instanceof Collection ? (Collection<?>) v : java.util.Arrays.asList((Object[]) v)) {
                array.add(value(item));
            }
            return array;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject pointer(String className, String objectId) {
        JsonObject p = new JsonObject();
        p.addProperty("__type", "Pointer");
        p.addProperty("className", className);
        p.addProperty("objectId", objectId);
        return p;
    }

    /** The comparable form of a stored value: numbers as Double, dates as their iso text, pointers as their objectId. */
    static Comparable<?> scalar(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) return p.getAsDouble();
            if (p.isBoolean()) return p.getAsBoolean();
            return p.getAsString();
        }
        return text(e);
    }

    /** The text of a stored value (also how a typed value reads into a String field). */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("iso")) return text(o.get("iso"));
            if ("Pointer".equals(text(o.get("__type")))) return text(o.get("objectId"));
        }
        return e.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(JsonElement a, JsonElement b) {
        Comparable x = scalar(a), y = scalar(b);
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        if (x.getClass() == y.getClass()) return x.compareTo(y);
        return x.toString().compareTo(y.toString());
    }

    /** Equality as a where-clause sees it: an array or relation column matches when it holds the value. */
    static boolean same(JsonElement field, JsonElement want) {
        if (field == null || field.isJsonNull()) return want == null || want.isJsonNull();
        if (want == null || want.isJsonNull()) return false;
        if (field.isJsonArray()) {
            for (JsonElement item : field.getAsJsonArray()) if (same(item, want)) return true;
            return false;
        }
        if (field.isJsonObject() && field.getAsJsonObject().has("objects")) {
            return field.getAsJsonObject().getAsJsonArray("objects").contains(new JsonPrimitive(String.valueOf(text(want))));
        }
        Comparable<?> x = scalar(field), y = scalar(want);
        return x != null && x.equals(y);
    }

    // ---- rows <-> objects ------------------------------------------------------------------------

    /** A row as the app sees it: a copy, without the user's password. */
    static JsonObject publicCopy(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("password");
        return copy;
    }

    static <T> T toObject(JsonObject row, Class<T> cls) {
        return GSON.fromJson(row, cls);
    }

    /**
     * Writes the object's non-null fields, its relation changes and its pending increments into the
     * row. The row's own objectId/createdAt/updatedAt are left to the caller.
     */
    static void write(BmobObject o, JsonObject row) {
        Set<String> seen = new HashSet<>();
        for (Class<?> c = o.getClass(); c != null && c != BmobObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.getName().contains("$")) continue;
                SerializedName sn = f.getAnnotation(SerializedName.class);
                String key = sn != null ? sn.value() : f.getName();
                if (!seen.add(key) || o.increments().containsKey(key)) continue;
                Object v;
                try {
                    f.setAccessible(true);
                    v = f.get(o);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    continue;
                }
                if (v == null) continue;
                if (v instanceof BmobRelation) {
                    relate(row, key, (BmobRelation) v);
                    continue;
                }
                try {
                    row.add(key, value(v));
                } catch (RuntimeException e) {
                    Log.w(TAG, "field " + key + " of " + c.getSimpleName() + " is not stored", e);
                }
            }
        }
        for (Map.Entry<String, Number> inc : o.increments().entrySet()) {
            JsonElement old = row.get(inc.getKey());
            Number by = inc.getValue();
            boolean number = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber();
            double base = number ? old.getAsDouble() : 0;
            boolean whole = !(by instanceof Double || by instanceof Float) && base == Math.rint(base);
            row.addProperty(inc.getKey(), whole ? (Number) ((long) base + by.longValue()) : (Number) (base + by.doubleValue()));
        }
    }

    /** Applies a BmobRelation's adds and removes to the row's relation column. */
    static void relate(JsonObject row, String key, BmobRelation relation) {
        if (relation.getAdded().isEmpty() && relation.getRemoved().isEmpty()) return;
        JsonObject column = row.has(key) && row.get(key).isJsonObject() ? row.getAsJsonObject(key) : new JsonObject();
        JsonArray ids = column.has("objects") ? column.getAsJsonArray("objects") : new JsonArray();
        for (BmobPointer p : relation.getAdded()) {
            column.addProperty("className", p.getClassName());
            if (!ids.contains(new JsonPrimitive(p.getObjectId()))) ids.add(p.getObjectId());
        }
        for (BmobPointer p : relation.getRemoved()) ids.remove(new JsonPrimitive(p.getObjectId()));
        column.addProperty("__type", "Relation");
        column.add("objects", ids);
        row.add(key, column);
    }

    // ---- writes ----------------------------------------------------------------------------------

    /** Inserts the object as a new row (or updates its row when its objectId is already stored). */
    static String save(BmobObject o) throws BmobException {
        synchronized (LOCK) {
            String table = o.getTableName();
            if (row(table, o.getObjectId()) != null) {
                update(o, o.getObjectId());
                return o.getObjectId();
            }
            JsonObject row = new JsonObject();
            write(o, row);
            String id = insert(table, row);
            o.setObjectId(id);
            o.setCreatedAt(text(row.get("createdAt")));
            o.setUpdatedAt(text(row.get("updatedAt")));
            o.increments().clear();
            return id;
        }
    }

    /** Adds a new row with a fresh objectId and createdAt = updatedAt = now; gives the objectId. */
    static String insert(String table, JsonObject row) throws BmobException {
        synchronized (LOCK) {
            if (USER_TABLE.equals(table)) checkUnique(row, null);
            // createdAt and updatedAt come from the device clock, whereas Bmob sets them on its
            // server.
            String id = newId(), time = now();
            row.addProperty("objectId", id);
            row.addProperty("createdAt", time);
            row.addProperty("updatedAt", time);
            table(table).add(row);
            return id;
        }
    }

    static void update(BmobObject o, String objectId) throws BmobException {
        synchronized (LOCK) {
            String table = o.getTableName();
            JsonObject row = row(table, objectId);
            if (row == null) throw notFound(objectId);
            JsonObject changed = row.deepCopy();
            write(o, changed);
            if (USER_TABLE.equals(table)) checkUnique(changed, objectId);
            String time = now();
            changed.addProperty("objectId", objectId);
            changed.addProperty("updatedAt", time);
            for (String key : new ArrayList<>(row.keySet())) row.remove(key);
            for (Map.Entry<String, JsonElement> e : changed.entrySet()) row.add(e.getKey(), e.getValue());
            o.setObjectId(objectId);
            o.setUpdatedAt(time);
            o.increments().clear();
            if (USER_TABLE.equals(table) && currentUser() != null && objectId.equals(text(currentUser.get("objectId")))) {
                setCurrentUser(row);
            }
        }
    }

    static void delete(String table, String objectId) throws BmobException {
        synchronized (LOCK) {
            JsonObject row = row(table, objectId);
            if (row == null) throw notFound(objectId);
            table(table).remove(row);
        }
    }

    /** Usernames and phone numbers are unique among users (Bmob's codes 202 and 209). */
    static void checkUnique(JsonObject user, String selfId) throws BmobException {
        for (JsonObject other : table(USER_TABLE)) {
            if (java.util.Objects.equals(text(other.get("objectId")), selfId)) continue;
            String name = text(user.get("username")), phone = text(user.get("mobilePhoneNumber"));
            if (name != null && name.equals(text(other.get("username")))) {
                throw new BmobException(202, "username '" + name + "' already taken.");
            }
            if (phone != null && phone.equals(text(other.get("mobilePhoneNumber")))) {
                throw new BmobException(209, "mobilePhoneNumber '" + phone + "' already taken.");
            }
        }
    }

    // ---- the logged-in user ------------------------------------------------------------------------

    static JsonObject currentUser() {
        synchronized (LOCK) {
            if (!currentUserLoaded) {
                currentUserLoaded = true;
                SharedPreferences prefs = prefs();
                String saved = prefs == null ? null : prefs.getString("currentUser", null);
                if (saved != null) {
                    currentUser = JsonParser.parseString(saved).getAsJsonObject();
                    // A user saved by an earlier run is put back into this run's table.
                    if (row(USER_TABLE, text(currentUser.get("objectId"))) == null) table(USER_TABLE).add(currentUser.deepCopy());
                }
            }
            return currentUser;
        }
    }

    static void setCurrentUser(JsonObject row) {
        synchronized (LOCK) {
            currentUserLoaded = true;
            currentUser = row == null ? null : publicCopy(row);
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                if (currentUser == null) prefs.edit().remove("currentUser").apply();
                else prefs.edit().putString("currentUser", currentUser.toString()).apply();
            }
        }
    }

    /** The app's SharedPreferences "bmob_stub", when an Application is running. */
    private static SharedPreferences prefs() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getSharedPreferences("bmob_stub", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    // ---- SMS codes ---------------------------------------------------------------------------------

    private static int smsId;

    /** Makes a 6-digit code for the number and logs it under the tag "BmobSMS"; gives the SMS id. */
    static int sendSmsCode(String phone, String template) throws BmobException {
        synchronized (LOCK) {
            String day = phone + "@" + now().substring(0, 10);
            int sent = smsCounts.containsKey(day) ? smsCounts.get(day) : 0;
            if (sent >= 10) throw new BmobException(10010, "mobile phone number " + phone + " reached today's limit of 10 SMS codes.");
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
            smsCodes.put(phone, code);
            smsCounts.put(day, sent + 1);
            // Unlike Bmob, which delivers the code to the phone as a text message, the code
            // reaches only the log here, and the template is written into the log line without
            // being applied.
            Log.i("BmobSMS", "SMS code for " + phone + " (template " + template + "): " + code);
            return ++smsId;
        }
    }

    /** A code is good once: the last one sent to the number (Bmob's code 207 otherwise). */
    static void useSmsCode(String phone, String code) throws BmobException {
        synchronized (LOCK) {
            String sent = smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) throw new BmobException(207, "code error.");
            smsCodes.remove(phone);
        }
    }

    // ---- listeners ---------------------------------------------------------------------------------

    /** The model class a listener was declared with, e.g. Opera for {@code new FindListener<Opera>() {...}}. */
    static Class<?> typeArgument(Object listener, Class<?> base) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                return null;
            }
        }
        return null;
    }

    /** Runs the callback on the main thread unless the handle was disposed first. */
    static BmobDisposable post(Runnable callback) {
        BmobDisposable handle = new BmobDisposable();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!handle.disposed) callback.run();
        });
        return handle;
    }

    /** Reads any JSON value into a String field: dates give their iso text, pointers their objectId. */
    private static final class LenientStrings implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <X> TypeAdapter<X> create(Gson gson, TypeToken<X> type) {
            if (type.getRawType() != String.class) return null;
            TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<X>) new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    return text(json.read(in));
                }
            };
        }
    }
}
