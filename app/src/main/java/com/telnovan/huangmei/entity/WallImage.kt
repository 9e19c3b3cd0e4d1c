package com.telnovan.huangmei.entity

/** A picture of an image wall: its size in pixels and its url. */
interface WallImage {
    val width: Int
    val height: Int
    val url: String
}
