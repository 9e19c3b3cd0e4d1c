package com.telnovan.huangmei.entity

import java.io.Serializable

/** A picture with its caption, as a festival history's image list stores them. */
class TitleImage(var title: String = "", var image: String = "") : Serializable
