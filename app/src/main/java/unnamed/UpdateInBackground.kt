package unnamed

import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener

/** Writes the object's fields (and any pending increment) back to its table; the result is not awaited and a failure is ignored. */
fun BmobObject.updateInBackground() {
    update(object : UpdateListener() {
        override fun done(e: BmobException?) {}
    })
}
