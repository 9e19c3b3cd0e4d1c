package unnamed

import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.QQLoginResponse

/** The Gson type QqLoginListener reads QQ's sign-in answer as. */
class QqLoginResponseType : TypeToken<QQLoginResponse>()
