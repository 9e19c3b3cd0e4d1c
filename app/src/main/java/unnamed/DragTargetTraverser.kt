/*
 * Serves as a tree-traversal callback for drag nodes, with its behaviour fixed by which
 * constructor ran. Mode 0 expects DragTargetNode values: inactive nodes have their subtree
 * skipped, and an active node with a non-null self reference throws through CheckHelper before
 * traversal continues. Mode 1 expects DragEventNode values and cancels the whole walk at the first
 * consumed node.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

/**
 * Traversal callback over drag nodes; [mode] 0 resets drag targets, mode 1 stops at a consumed node.
 */
class DragTargetTraverser : (Any?) -> Any? {
    val mode: Int
    val result: Ref.BooleanRef

    constructor(startEvent: DragStartEvent, node: DragTargetNode, result: Ref.BooleanRef) {
        mode = 0
        this.result = result
    }

    constructor(result: Ref.BooleanRef) {
        mode = 1
        this.result = result
    }

    override fun invoke(o: Any?): Any? {
        val result = this.result
        return when (mode) {
            0 -> {
                val node = o as DragTargetNode
                if (!node.isActive) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    if (node.targetSelfReference != null) {
                        CheckHelper.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                    }
                    node.targetSelfReference = null
                    result.element = result.element
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            else -> {
                if ((o as DragEventNode).isConsumed) {
                    // Mode 1 only ever writes false, so a flag still holding the caller's value
                    // means no visited node was consumed.
                    result.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
    }
}
