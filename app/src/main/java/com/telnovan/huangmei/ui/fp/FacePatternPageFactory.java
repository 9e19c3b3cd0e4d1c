/*
 * Produces a value on demand from one held grid state: kind 0 runs the list screen's $1$1
 * evaluator, and any other kind runs the $3$1 one.
 */
package com.telnovan.huangmei.ui.fp;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

public final class FacePatternPageFactory implements Function0 {

  public final int kind;
  public final LazyGridState gridState;

  public FacePatternPageFactory(LazyGridState gridState, int kind) {
    this.kind = kind;
    this.gridState = gridState;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    LazyGridState state = this.gridState;
    switch (kind) {
      case 0:
        return FacePatternListActivityKt$FacePatternListScreen$1$1.evaluate(state);
      default:
        return FacePatternListActivityKt$FacePatternListScreen$3$1.evaluate(state);
    }
  }
}
