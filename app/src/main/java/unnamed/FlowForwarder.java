/*
 * Passes each value a flow emits to a ChannelHandler. It suspends the collecting coroutine
 * whenever handle suspends, and otherwise completes with Unit, dropping handle's result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowForwarder implements FlowCollector {
    public final ChannelHandler handler;

    public FlowForwarder(ChannelHandlerImpl channelHandler) {
        this.handler = channelHandler;
    }

    @Override
    public final Object emit(Object it, Continuation continuation) {
        Object result = this.handler.handle(continuation, it);
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == object) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
