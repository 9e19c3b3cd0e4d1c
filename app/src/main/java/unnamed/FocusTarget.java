/*
 * Sends a focus request to the nodes registered on a requester. The shared DEFAULT and CANCEL
 * instances are rejected with an illegal-state error, and an empty requester only prints a
 * warning. Otherwise each registered node's subtree is searched depth first for focus-target nodes
 * until one accepts. Nodes are found through kind bit 1024 in each node's kind set and aggregate
 * child kind set, and delegating nodes are opened up so their delegates are searched too.
 */
package unnamed;

public final class FocusTarget {
    /**
     * The three sentinels are told apart only by identity, since visitChildren compares them with
     * ==.
     */
    public static final FocusTarget DEFAULT = new FocusTarget();
    public static final FocusTarget CANCEL = new FocusTarget();
    public static final FocusTarget INACTIVE = new FocusTarget();
    /**
     * Requester nodes registered with this target, held in a vector that starts with room for 16.
     */
    public final NodeVector children = new NodeVector(new FocusRequesterNode[16]);

    public static void visitChildren(FocusTarget focusTarget) {
        String message;
        if (focusTarget == DEFAULT) {
            message = "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n";
        } else {
            if (focusTarget == CANCEL) {
                message = "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n";
            } else {
                NodeVector nodeVector = focusTarget.children;
                int size = nodeVector.size;
                // A target with no registered nodes falls through to the printed warning below
                // instead of throwing.
                if (size != 0) {
                    Object[] content = nodeVector.content;
                    for (int i = 0; i < size; i++) {
                        FocusRequesterNode requesterNode = (FocusRequesterNode) content[i];
                        // Each requester node must be attached; an unattached one reports a failed
                        // check before its subtree is searched.
                        if (!((ModifierNode) requesterNode).node.isAttached) {
                            InlineChecks.checkFailed("visitChildren called on an unattached node");
                        }
                        NodeVector stack = new NodeVector(new ModifierNode[16]);
                        ModifierNode root = ((ModifierNode) requesterNode).node;
                        ModifierNode firstChild = root.child;
                        // A root without a child link has its children pushed through addChildren;
                        // otherwise only its child is pushed, to be expanded later.
                        if (firstChild == null) {
                            LaunchKt.addChildren(stack, root);
                        } else {
                            stack.add(firstChild);
                        }
                        // depth-first search for the first focus target (kind 0x400) that accepts the request
                        search:
                        while (true) {
                            int stackSize = stack.size;
                            if (stackSize == 0) {
                                break;
                            }
                            // Popping from the end makes the stack last in, first out, so the
                            // search goes depth first.
                            ModifierNode node = (ModifierNode) stack.removeAt(stackSize - 1);
                            // A node whose aggregate kind set lacks bit 1024 is not examined
                            // itself; its children are pushed and the loop goes on.
                            if ((node.aggregateChildKindSet & 1024) == 0) {
                                LaunchKt.addChildren(stack, node);
                                continue;
                            }
                            // Walks down the child links to the first node with bit 1024 in its
                            // own kind set, handles that node and then stops walking, so nodes
                            // further down that chain are not pushed from here.
                            for (; node != null; node = node.child) {
                                if ((node.kindSet & 1024) != 0) {
                                    NodeVector branches = null;
                                    while (node != null) {
                                        if (node instanceof FocusTargetNode) {
                                            // A focus target that accepts the request ends the
                                            // search for the current requester node, and the outer
                                            // loop goes on to the next registered node. A target
                                            // that refuses falls through to the next pending
                                            // branch.
                                            if (((FocusTargetNode) node).requestFocus(7)) {
                                                break search;
                                            }
                                        } else if ((node.kindSet & 1024) != 0 && (node instanceof DelegatingModifierNode)) {
                                            int count = 0;
                                            // Counts the delegates that carry bit 1024. The first
                                            // becomes the next node; from the second on, both the
                                            // pending node and each further delegate go into
                                            // branches. With matching delegates A and B, node is
                                            // cleared and branches holds A, then B.
                                            for (ModifierNode delegate = ((DelegatingModifierNode) node).delegate; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 1024) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        node = delegate;
                                                    } else {
                                                        if (branches == null) {
                                                            branches = new NodeVector(new ModifierNode[16]);
                                                        }
                                                        if (node != null) {
                                                            branches.add(node);
                                                            node = null;
                                                        }
                                                        branches.add(delegate);
                                                    }
                                                }
                                            }
                                            // When exactly one delegate matches, it is searched
                                            // straight away in place of its delegating node.
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // Takes the next pending branch, or null when none remain,
                                        // which ends the walk for this node.
                                        node = LaunchKt.popOrNull(branches);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    return;
                }
                // Printed rather than thrown when the children vector is empty.
                System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                return;
            }
        }
        // Reached only for DEFAULT or CANCEL, which carry the same message.
        ErrorReporter.illegalState(message);
    }
}
