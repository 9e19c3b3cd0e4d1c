/*
 * Carries a single image string, and toString builds its text through CommonUtils.concat.
 */
package com.telnovan.huangmei.entity.gson;

import unnamed.CommonUtils;

public class DataImage {
  public String image;

@Override
public String toString() {
    return CommonUtils.concat(new StringBuilder("DataImage{image='"), image, "'}");
}
}
