/*
 * An ExceptionalResult carrying the idempotent flag and a cause: the given throwable, or, when
 * that is null, a new CancellationException whose message names taskContext. The static block
 * finds the memory offset of _resumed$volatile through Unsafe. Any failure there is rethrown
 * unchanged through sneakyThrow, which gets past the checked-exception rules.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResumeState extends ExceptionalResult {
   public static final long resumedOffset;
   private volatile int _resumed$volatile = 0;

   static {
      try {
         resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeState.class.getDeclaredField("_resumed$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ResumeState(CancellableContinuation taskContext, Throwable cancelled, boolean idempotent) {
      super(idempotent,
              cancelled != null ? cancelled : new CancellationException("Continuation " + taskContext + " was cancelled normally"));
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
