package com.telnovan.huangmei.data.model

/** The kind of an Opera row (its "type" column): the id is stored, the name is shown and searched. */
enum class OperaType(val id: Int, val typeName: String) {
    FULL(1, "全本"),
    EXCERPT(2, "唱段"),
    TALK(3, "访谈"),
    SONG(4, "戏歌"),
    LESSON(5, "教学"),
    QU_PAI(6, "曲牌"),
}
