/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): the error every listener receives, with Bmob's code. */
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(String message) {
        this(9015, message);
    }

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() { return "errorCode:" + errorCode + ",errorMsg:" + getMessage(); }
}
