package com.telnovan.huangmei.entity

/** A picture of a picture wall: its address and size (the wall keeps each tile's aspect ratio). */
interface WallImage {
    var width: Int
    var height: Int
    var url: String
}
