package unnamed

import cn.bmob.v3.BmobObject
import cn.bmob.v3.listener.UpdateListener

/**
 * Adds [amount] to the numeric column [key] of this object's stored row, in the background. Only
 * the counter is written: the object's other (possibly display-converted) fields stay as stored.
 * An object that was never saved has no row and is left alone.
 */
fun BmobObject.increaseCount(key: String = "readCount", amount: Number = 1) {
    val id = objectId ?: return
    BmobObject(tableName).apply {
        objectId = id
        increment(key, amount)
    }.update(null as UpdateListener?)
}

/** [increaseCount] as the list screens call it. */
object FieldCounter {
    @JvmStatic
    fun increase(obj: BmobObject, key: String, amount: Number) = obj.increaseCount(key, amount)
}
