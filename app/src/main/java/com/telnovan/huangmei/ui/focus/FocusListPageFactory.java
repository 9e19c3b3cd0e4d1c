/*
 * Produces a value on demand from one held scroll state, picking one of four screen evaluators by
 * kind. Kinds 0 and 1 feed the focus list screen and 2 the yfy special screen, each with a
 * LazyListState. Any other kind casts the state to LazyGridState, so that pairing must hold or the
 * cast throws.
 */
package com.telnovan.huangmei.ui.focus;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import unnamed.Callback0;
import unnamed.ScrollStateOwner;

public final class FocusListPageFactory implements Callback0 {

  public final int kind;
  public final ScrollStateOwner lazyState;

  public FocusListPageFactory(ScrollStateOwner lazyState, int kind) {
    this.kind = kind;
    this.lazyState = lazyState;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    ScrollStateOwner state = this.lazyState;
    switch (kind) {
      case 0:
        return FocusListActivityKt$FocusListScreen$1$1.evaluate((LazyListState) state);
      case 1:
        return FocusListActivityKt$FocusListScreen$2$1.evaluate((LazyListState) state);
      case 2:
        return FocusSpecialYfyActivityKt$FocusSpecialYfyScreen$2$1.evaluate((LazyListState) state);
      default:
        return FocusSpecialActivityKt$FocusSpecialScreen$2$1.evaluate((LazyGridState) state);
    }
  }
}
