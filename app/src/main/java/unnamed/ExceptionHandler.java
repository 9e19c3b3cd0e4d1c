/*
 * ProxyListener that receives a ProxyTarget with its Throwable and may rethrow reflection
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ProxyListener {
    void handleError(ProxyTarget proxy, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
