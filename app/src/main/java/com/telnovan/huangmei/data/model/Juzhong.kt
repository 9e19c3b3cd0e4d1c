package com.telnovan.huangmei.data.model

/** The opera form (剧种) of an Opera row (its "juzhong" column): the id is stored, the name is shown and searched. */
enum class Juzhong(val id: Int, val jzName: String) {
    HUANGMEI(1, "黄梅戏"),
    JING(2, "京剧"),
    YUE(3, "越剧"),
    KUN(4, "昆曲"),
    HUI_JU(5, "徽剧"),
    YANG_JU(6, "扬剧"),
    WU_JU(7, "婺剧"),
    QU_JU(8, "曲剧"),
    YUE_DIAO(9, "越调"),
    ZHUI_ZI(10, "坠子"),
    MEI_HU(11, "梅胡"),
    WAN_WAN_QIANG(12, "弯弯腔"),
    LONG_JU(13, "龙剧"),
    CHAO_JU(14, "潮剧"),
    HB_BANGZI(15, "河北梆子"),
    BJ_QU_JU(16, "北京曲剧"),
    YUE_QU(17, "粤曲"),
}
