/*
 * Wraps gridState in a no-argument callback that, depending on variant, passes it to one of two
 * readGridState helpers of the artist list screen and returns that helper's result.
 */
package com.telnovan.huangmei.ui.artist;

import unnamed.Callback0;

public final class ArtistListGridCallback implements Callback0 {
   public final int variant;
   public final androidx.compose.foundation.lazy.grid.b gridState;

   public ArtistListGridCallback(androidx.compose.foundation.lazy.grid.b gridState, int variant) {
      this.variant = variant;
      this.gridState = gridState;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      androidx.compose.foundation.lazy.grid.b gridState = this.gridState;
      // 0 uses the first helper, and any other value uses the second.
      switch (variant) {
         case 0:
            return ArtistListActivityKt$ArtistListScreen$1$1.readGridState(gridState);
         default:
            return ArtistListActivityKt$ArtistListScreen$3$1.readGridState(gridState);
      }
   }
}
