/*
 * Stand-in for the Bmob cloud SDK (see BmobObject): the user table "_User". Sign-up and login by
 * username + password, by phone + SMS code (BmobSMS) and by third-party auth data all work on the
 * local store; the logged-in user is kept in memory and in the SharedPreferences "bmob_stub".
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobUser extends BmobObject {
    private String username;
    private String password;
    private String email;
    private String mobilePhoneNumber;
    private Boolean mobilePhoneNumberVerified;
    private String sessionToken;

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getMobilePhoneNumber() { return mobilePhoneNumber; }

    public void setMobilePhoneNumber(String mobilePhoneNumber) { this.mobilePhoneNumber = mobilePhoneNumber; }

    public Boolean getMobilePhoneNumberVerified() { return mobilePhoneNumberVerified; }

    public void setMobilePhoneNumberVerified(Boolean verified) { this.mobilePhoneNumberVerified = verified; }

    public String getSessionToken() { return sessionToken; }

    public void setSessionToken(String sessionToken) { this.sessionToken = sessionToken; }

    @Override
    public String getTableName() { return "_User"; }

    /** Adds this user (username and password required; a taken username fails with 202) and logs in. */
    @SuppressWarnings("unchecked")
    public <T> BmobDisposable signUp(SaveListener<T> listener) {
        // The user row is written to the local store and made current before signUp returns, and
        // only the listener call is posted. Bmob's SDK instead sends the sign-up to its server and
        // answers later.
        try {
            if (empty(username) || empty(password)) throw new BmobException(304, "username or password is null.");
            synchronized (LocalStore.LOCK) {
                LocalStore.save(this);
                LocalStore.setCurrentUser(LocalStore.row(LocalStore.USER_TABLE, getObjectId()));
            }
            T user = (T) this;
            return LocalStore.post(() -> listener.done(user, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /** Logs in with this object's username and password (wrong ones fail with 101). */
    @SuppressWarnings("unchecked")
    public <T> BmobDisposable login(SaveListener<T> listener) {
        try {
            JsonObject found = null;
            synchronized (LocalStore.LOCK) {
                for (JsonObject row : LocalStore.table(LocalStore.USER_TABLE)) {
                    // Username and password are compared here with the rows of the local store,
                    // where Bmob's SDK has its server check them.
                    if (!empty(username) && username.equals(LocalStore.text(row.get("username")))
                            && password != null && password.equals(LocalStore.text(row.get("password")))) {
                        found = row;
                    }
                }
                if (found == null) throw new BmobException(101, "username or password incorrect.");
                LocalStore.setCurrentUser(found);
            }
            T user = (T) LocalStore.toObject(LocalStore.publicCopy(found), getClass());
            setObjectId(((BmobUser) user).getObjectId());
            return LocalStore.post(() -> listener.done(user, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /** The logged-in user as the given class, or null. Each call gives a fresh object. */
    public static <T> T getCurrentUser(Class<T> cls) {
        JsonObject user = LocalStore.currentUser();
        return user == null ? null : LocalStore.toObject(user.deepCopy(), cls);
    }

    public static void logOut() {
        LocalStore.setCurrentUser(null);
    }

    /** Re-reads the logged-in user's row and keeps it as the current user. */
    public static <T> BmobDisposable fetchUserInfo(FetchUserInfoListener<T> listener) {
        try {
            JsonObject row;
            synchronized (LocalStore.LOCK) {
                JsonObject current = LocalStore.currentUser();
                if (current == null) throw new BmobException(9015, "no user is logged in.");
                String id = LocalStore.text(current.get("objectId"));
                row = LocalStore.row(LocalStore.USER_TABLE, id);
                if (row == null) throw LocalStore.notFound(id);
                LocalStore.setCurrentUser(row);
            }
            T user = asUser(row, LocalStore.typeArgument(listener, FetchUserInfoListener.class));
            return LocalStore.post(() -> listener.done(user, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /** Checks the SMS code (207 if wrong), then logs in the user with this phone number, adding one if new. */
    public static <T> BmobDisposable signOrLoginByMobilePhone(String phone, String smsCode, LogInListener<T> listener) {
        try {
            JsonObject found = null;
            synchronized (LocalStore.LOCK) {
                LocalStore.useSmsCode(phone, smsCode);
                for (JsonObject row : LocalStore.table(LocalStore.USER_TABLE)) {
                    if (phone.equals(LocalStore.text(row.get("mobilePhoneNumber")))) found = row;
                }
                if (found == null) {
                    found = new JsonObject();
                    found.addProperty("username", phone);
                    found.addProperty("mobilePhoneNumber", phone);
                    found.addProperty("mobilePhoneNumberVerified", true);
                    LocalStore.insert(LocalStore.USER_TABLE, found);
                }
                LocalStore.setCurrentUser(found);
            }
            T user = asUser(found, LocalStore.typeArgument(listener, LogInListener.class));
            return LocalStore.post(() -> listener.done(user, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /** Logs in the user holding this platform's openid in authData, adding one if new; gives the user's JSON. */
    public static BmobDisposable loginWithAuthData(BmobThirdUserAuth auth, LogInListener<JSONObject> listener) {
        try {
            JsonObject found = null;
            synchronized (LocalStore.LOCK) {
                for (JsonObject row : LocalStore.table(LocalStore.USER_TABLE)) {
                    JsonObject authData = row.has("authData") && row.get("authData").isJsonObject() ? row.getAsJsonObject("authData") : null;
                    JsonObject platform = authData != null && authData.has(auth.snsType) ? authData.getAsJsonObject(auth.snsType) : null;
                    if (platform != null && auth.userId != null && auth.userId.equals(LocalStore.text(platform.get("openid")))) found = row;
                }
                JsonObject platform = new JsonObject();
                platform.addProperty("openid", auth.userId);
                platform.addProperty("access_token", auth.accessToken);
                platform.addProperty("expires_in", auth.expiresIn);
                if (found == null) {
                    found = new JsonObject();
                    found.addProperty("username", auth.snsType + "_" + LocalStore.newId());
                    found.add("authData", new JsonObject());
                    found.getAsJsonObject("authData").add(auth.snsType, platform);
                    LocalStore.insert(LocalStore.USER_TABLE, found);
                } else {
                    found.getAsJsonObject("authData").add(auth.snsType, platform);
                    found.addProperty("updatedAt", LocalStore.now());
                }
                LocalStore.setCurrentUser(found);
            }
            JSONObject user = new JSONObject(LocalStore.publicCopy(found).toString());
            return LocalStore.post(() -> listener.done(user, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        } catch (JSONException e) {
            return LocalStore.post(() -> listener.done(null, new BmobException(9015, e.getMessage())));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T asUser(JsonObject row, Class<?> cls) {
        Class<?> type = cls != null && BmobUser.class.isAssignableFrom(cls) ? cls : BmobUser.class;
        return (T) LocalStore.toObject(LocalStore.publicCopy(row), type);
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** A third-party login: platform ("qq", "weixin"...), its token, expiry and the user's openid. */
    public static class BmobThirdUserAuth {
        private final String snsType;
        private final String accessToken;
        private final String expiresIn;
        private final String userId;

        public BmobThirdUserAuth(String snsType, String accessToken, String expiresIn, String userId) {
            this.snsType = snsType;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.userId = userId;
        }
    }
}
