package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

/** An opera row of the Bmob table Opera as the Opera find/query listeners pass it on. */
class Opera : BmobObject()
