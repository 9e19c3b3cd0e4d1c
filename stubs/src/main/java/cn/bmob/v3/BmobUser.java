/* Stand-in for the Bmob cloud SDK (see BmobObject): the user table "_User". */
package cn.bmob.v3;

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
}
