/*
 * Stores the row count from the SQL count query in preferences under "totalPic". A null result
 * leaves the stored value unchanged.
 */
package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SQLQueryListener;

import com.telnovan.huangmei.entity.HmPic;

import unnamed.SpUtils;

public final class ImageSliderActivity$onCreate$8 extends SQLQueryListener<HmPic> {
  @Override
  public void done(BmobQueryResult<HmPic> result, BmobException e) {
    if (result != null) {
      SpUtils.putInt(result.getCount(), "totalPic");
    }
  }
}
