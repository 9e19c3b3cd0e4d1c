/*
 * Wraps one value with value-based equality and hashing, and offers static helpers over a raw
 * result object. getSuccess yields null for a FailureMarker and the object itself otherwise.
 * getFailure yields the cause held by a ClosedMarker and null for anything else.
 */
package unnamed;

public final class ResultWrapper {
    public static final FailureMarker EMPTY_FAILURE = new FailureMarker();
    public final Object value;

    public ResultWrapper(Object v) {
        this.value = v;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultWrapper && KotlinHelpers.areEqual(this.value, ((ResultWrapper) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        // A ClosedMarker value prints as its own text; any other value, including null, prints as
        // Value(...).
        return this.value instanceof ClosedMarker ? this.value.toString() : "Value(" + this.value + ')';
    }

    public static final Object getSuccess(Object result) {
        return result instanceof FailureMarker ? null : result;
    }

    public static final Throwable getFailure(Object result) {
        Throwable failure;
        if (result instanceof ClosedMarker) {
            ClosedMarker closed = (ClosedMarker) result;
            failure = closed.cause;
        } else {
            failure = null;
        }

        return failure;
    }
}
