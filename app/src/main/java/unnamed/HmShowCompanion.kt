package unnamed

/**
 * The companion object of [com.telnovan.huangmei.data.model.HmShow]. The show's state constants
 * are static fields of HmShow itself; nothing calls into the companion.
 */
class HmShowCompanion
