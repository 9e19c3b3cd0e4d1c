/*
 * A Function0 that dismisses its dialog and returns UnitObject.INSTANCE. It can be passed wherever
 * a no-argument Kotlin callback is expected.
 */
package unnamed;

import android.app.Dialog;

import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
   public final int kind;
   public final Dialog dialog;

   public DismissDialogAction(Dialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      UnitObject unit = UnitObject.INSTANCE;
      Dialog dialog = this.dialog;
      // Every kind value, 0 or any other, dismisses the dialog the same way.
      switch (kind) {
      case 0:
         dialog.dismiss();
         return unit;
      default:
         dialog.dismiss();
         return unit;
      }
   }
}
