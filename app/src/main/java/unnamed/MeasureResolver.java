/*
 * Contract for judging a NodeInfo: whether it applies, its node type and its priority.
 */
package unnamed;

public interface MeasureResolver {
    CompatUtils Companion = new CompatUtils(21);

    boolean canHandle(NodeInfo covering);

    NodeType getType(NodeInfo covering);

    int getPriority(NodeInfo covering);
}
