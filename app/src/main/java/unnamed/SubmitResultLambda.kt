package unnamed

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import com.telnovan.huangmei.data.model.User

/**
 * The account screen's field updates, one class for two of them; id picks the field: 11 sets the
 * nickname, any other id the avatar address, to [value]. The user is then saved, and [done] hears
 * whether that worked.
 */
class SubmitResultLambda(private val value: String, private val id: Int) : (User, (Boolean) -> Unit) -> Unit {
    override fun invoke(user: User, done: (Boolean) -> Unit) {
        when (id) {
            11 -> user.nickName = value
            else -> user.avatarUrl = value
        }
        user.update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                done(e == null)
            }
        })
    }
}
