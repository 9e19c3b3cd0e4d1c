/*
 * Holds the final outcome of a continuation as an immutable value: its result, an optional cancel
 * handler, an optional cancellation callback, an idempotent-resume token and the cause of a
 * cancellation. Instances are never changed after construction; the static copy builds a new one
 * with a different handler or cause, and the bitmask constructor fills only the chosen fields.
 * equals, hashCode and toString all cover the same five fields, so two instances with equal fields
 * act as one key.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancelHandlerNode cancelHandler;
    public final Object idempotentResume;
    public final TriFunction onCancellation;
    public final Object result;

    public CompletedContinuation(Object obj, CancelHandlerNode cancelHandlerNode, TriFunction triFunction, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandlerNode;
        this.onCancellation = triFunction;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Bit 2 of i keeps the source's cancelHandler and bit 16 keeps its cancelCause; otherwise the
     * passed values are used. result, onCancellation and idempotentResume always come from the
     * source. For example copy(c, h, t, 2) keeps c's handler with cause t, while copy(c, null, t,
     * 0) drops the handler.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, CancelHandlerNode cancelHandlerNode, Throwable th, int i) {
        Object obj2 = completedContinuation.result;
        if ((i & 2) != 0) {
            cancelHandlerNode = completedContinuation.cancelHandler;
        }
        CancelHandlerNode cancelHandlerNode2 = cancelHandlerNode;
        TriFunction triFunction = completedContinuation.onCancellation;
        Object obj3 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj2, cancelHandlerNode2, triFunction, obj3, th);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return CoroutineIntrinsics.areEqual(this.result, completedContinuation.result) && CoroutineIntrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && CoroutineIntrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && CoroutineIntrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && CoroutineIntrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and counts a null field as 0,
        // so it agrees with equals over the same fields.
        Object obj = this.result;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandlerNode cancelHandlerNode = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandlerNode == null ? 0 : cancelHandlerNode.hashCode())) * 31;
        TriFunction triFunction = this.onCancellation;
        int hashCode3 = (hashCode2 + (triFunction == null ? 0 : triFunction.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * Bits 2, 4 and 16 of i null out the handler, the callback and the cause, and idempotentResume
     * is always null; with i = 22 only the result survives.
     */
    public CompletedContinuation(Object obj, CancelHandlerNode cancelHandlerNode, TriFunction triFunction, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandlerNode, (i & 4) != 0 ? null : triFunction, (Object) null, (i & 16) != 0 ? null : th);
    }
}
