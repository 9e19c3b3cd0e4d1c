/*
 * Handles the reply to a batch request by toasting how many of the returned BatchResult entries
 * report success, or the exception's message when there is no result list.
 */
package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;

public final class ImageSliderActivity$deleteAllDeletePic$1$done$1 extends QueryListListener<BatchResult> {
  @Override
  public void done(List<BatchResult> results, BmobException ex) {
    // A result list is processed even if an exception also came back, so the else branch runs only
    // when ex is set and results is null.
    if (ex == null || results != null) {
      Integer count;
      if (results != null) {
        ArrayList<BatchResult> succeeded = new ArrayList<>();
        for (BatchResult result : results) {
          if (result.isSuccess())
            succeeded.add(result); 
        } 
        // Example: three results of which two report isSuccess give a count of 2, shown as the
        // toast text "2".
        count = succeeded.size();
      } else {
        // Reached only when ex is null and results is null; String.valueOf then turns the null
        // Integer into the text "null".
        count = null;
      } 
      ToastUtils.show(null, String.valueOf(count));
      if (results != null) {
        ArrayList<BatchResult> succeeded = new ArrayList<>();
        for (BatchResult result : results) {
          if (result.isSuccess())
            succeeded.add(result); 
        } 
        succeeded.size();
      } 
    } else {
      ToastUtils.show(null, String.valueOf(ex.getMessage()));
    } 
  }
}
