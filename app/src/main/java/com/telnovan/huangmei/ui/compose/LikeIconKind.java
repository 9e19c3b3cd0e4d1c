package com.telnovan.huangmei.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 点赞图标类型枚举，定义两种点赞按钮形态：Heart(心形图标)、Thumb(拇指图标)。
 * 值0: 心形图标，值1: 拇指图标。
 */
public enum LikeIconKind {
	/** 心形点赞按钮，未点赞时显示 heart_off，点赞时显示 heart_on */

	Heart,
	/** 拇指点赞按钮，未点赞时显示 thumb_off，点赞时显示 thumb_on */
	Thumb;
	/**
	 * Built once from values(). Ordinals are compared during change detection, so keep the
	 * declaration order.
	 */
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
