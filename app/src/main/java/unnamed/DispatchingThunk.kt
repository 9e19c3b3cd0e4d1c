/*
 * Performs one deferred action chosen by kind, using the two stored operands. Each branch casts
 * first and second to the types it needs, so a wrong pairing throws ClassCastException only when
 * invoke runs, not at construction. Kinds 0 through 28 each match a numbered branch, and every
 * other kind falls to the staggered-grid branch at the end. Branches that act only through side
 * effects return UnitMarker.INSTANCE; the others return a built object, a value passed through, or
 * null. The class keeps nothing between calls beyond its three fields, so each invoke re-reads the
 * operands and repeats the work.
 */
package unnamed

import android.app.Dialog
import android.graphics.Rect
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import com.umeng.analytics.MobclickAgent
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.SearchKeyword
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.drama.DramaDetailActivity
import com.telnovan.huangmei.ui.home.HomePage
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.launchMina
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import java.util.UUID

/**
 * kind is fixed at construction and selects the branch; first and second stay untyped so that one
 * class can serve every branch.
 */
class DispatchingThunk(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) :
    Thunk {
    override fun invoke(): Any? {
        val unit = UnitMarker.INSTANCE
        return when (kind) {
            0 -> AndroidComposeView.h(first as AndroidComposeView, second as KeyEvent)
            1 -> {
                val wrapperInfo = first as SemanticsInfo
                val androidComposeView = second as androidx.compose.ui.platform.a
                // Either range may be null; a null range or a missing last value counts as no
                // movement on that axis.
                val f1 = wrapperInfo.xRange
                val f2 = wrapperInfo.yRange
                val old1 = wrapperInfo.lastX
                val old2 = wrapperInfo.lastY
                // The offset is the current value minus the last one. With lastX 100 and a current
                // value of 120, o1 is 20 and the update below runs. On the first call lastX is
                // null, so o1 is 0 and only the last values are recorded.
                val o1 = if (f1 != null && old1 != null) (f1.valueProvider.invoke() as Number).toFloat() - old1 else 0f
                val o2 = if (f2 != null && old2 != null) (f2.valueProvider.invoke() as Number).toFloat() - old2 else 0f
                if (o1 != 0f || o2 != 0f) {
                    val id = androidComposeView.A(wrapperInfo.nodeId)
                    val focused = androidComposeView.s().b(androidComposeView.k) as SemanticsNodeEntry?
                    if (focused != null) {
                        // An IllegalStateException while computing or applying the bounds is
                        // swallowed, so the second lookup, the invalidate and the node update
                        // still run.
                        try {
                            val wrapper = androidComposeView.m
                            if (wrapper != null) {
                                val rect: Rect = androidComposeView.k(focused)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    val accessibilityFocused = androidComposeView.s().b(androidComposeView.l) as SemanticsNodeEntry?
                    if (accessibilityFocused != null) {
                        try {
                            val wrapper = androidComposeView.n
                            if (wrapper != null) {
                                val rect: Rect = androidComposeView.k(accessibilityFocused)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    androidComposeView.d.invalidate()
                    // Ranges are passed on only for axes that exist, and w runs only when the
                    // entry, its node and its layout node are all present.
                    val pair1 = androidComposeView.s().b(id) as SemanticsNodeEntry?
                    if (pair1 != null) {
                        val value = pair1.node
                        if (value != null) {
                            val k = value.layoutNode
                            if (k != null) {
                                if (f1 != null) {
                                    androidComposeView.p.i(id, f1)
                                }
                                if (f2 != null) {
                                    androidComposeView.q.i(id, f2)
                                }

                                androidComposeView.w(k)
                            }
                        }
                    }
                }
                // Last values are stored on every call, whether or not anything moved, so the next
                // call measures from this point.
                if (f1 != null) {
                    wrapperInfo.lastX = f1.valueProvider.invoke() as Float?
                }
                if (f2 != null) {
                    wrapperInfo.lastY = f2.valueProvider.invoke() as Float?
                }
                unit
            }
            2 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as Thunk).invoke()
                unit
            }
            3 -> {
                (first as ValueSink).accept(second)
                unit
            }
            4 -> {
                val drawModifierNode = first as OutlineCacheNode
                val node = second as DrawScopeNode
                // The outline is rebuilt from the current draw size and layout direction,
                // replacing the previously cached one.
                drawModifierNode.outline =
                    drawModifierNode.shape.createOutline(node.drawScope.currentSize(), node.layoutDirection, node)
                unit
            }
            5 -> {
                val pDialog = first as Dialog
                val activity = second as BaseActivity
                // The dialog is dismissed before the launch, and the event is recorded only after
                // launchMina returns.
                pDialog.dismiss()
                HashMap<Any?, Any?>()
                activity.launchMina(1)
                MobclickAgent.onEvent(activity, "feedback")
                unit
            }
            6 -> {
                val focusState = first as SelectionValue
                val focusState1 = second as MutableValueHolder
                // The holder is written only when the range or the composition differs, so an
                // equal selection leaves the holder untouched.
                if (!RangeUtils.rangeEquals(focusState.range, (focusState1.value as SelectionValue).range) ||
                    !ObjectUtils.areEqual(focusState.composition, (focusState1.value as SelectionValue).composition)
                ) {
                    focusState1.value = focusState
                }
                unit
            }
            7 -> {
                val textFieldState = first as androidx.compose.foundation.text.j?
                var mouseCursorBuilder = second as StyledText?
                if (textFieldState != null) {
                    // Transforms run in list order against one builder, so each sees the output of
                    // the ones before it; an empty list keeps b as it is.
                    val transforms = textFieldState.c
                    val empty = transforms.isEmpty()
                    var text = textFieldState.b
                    if (!empty) {
                        val builder = StyledTextTransformer(text)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as Func1).invoke(builder)
                        }
                        text = builder.result
                    }
                    // The result is written back to b. The returned text falls back to second when
                    // the state is null or its text is null.
                    textFieldState.b = text
                    if (text != null) {
                        mouseCursorBuilder = text
                    }
                }
                mouseCursorBuilder
            }
            8 -> {
                val areTransitionsComplete = first as Thunk?
                val navBackStackEntry1 = second as LayoutAwareNode
                // A non-null result from the first thunk wins and returns early; otherwise the
                // bounds come from the node's own size.
                if (areTransitionsComplete != null) {
                    val bounds = areTransitionsComplete.invoke() as Bounds?
                    if (bounds != null) {
                        return bounds
                    }
                }
                var attachedNode: LayoutAwareNode? = navBackStackEntry1
                // A detached node yields null; an attached one yields a rectangle at offset 0 with
                // the node's size.
                if (!navBackStackEntry1.getNode().isAttached) {
                    attachedNode = null
                }
                if (attachedNode != null) {
                    RectFactory.fromOffsetAndSize(0L, SizeConverter.toSize(attachedNode.size))
                } else {
                    null
                }
            }
            9 -> {
                val multiParagraph = first as ItemHandler
                val position = second as ItemEvent
                multiParagraph.onEvent.invoke(position)
                unit
            }
            10 -> {
                val workManager = first as androidx.work.impl.b
                val id = second as UUID
                val database = workManager.c
                // The work id goes into another thunk of kind 9, which is handed to database.o
                // inside a RunnableBox; scheduling then runs with the manager's b, c and e.
                val task = CallbackThunk(workManager, 9, id)
                database.o(RunnableBox(1, task))
                WorkScheduling.schedule(workManager.b, workManager.c, workManager.e)
                unit
            }
            11 -> {
                val slotReader = (first as CompositionHolder).composition
                val store = slotReader.slotStore
                val cursor = store.openReader()
                var location: SlotLocation? = null
                // Find the first group node or group slot that holds the value, directly or wrapped.
                try {
                    // Groups are scanned in order. Each group's node is checked before its slots,
                    // and the first identity match, direct or through a ValueWrapper, ends both
                    // loops.
                    var group = 0
                    search@ while (group < store.groupsSize) {
                        if (cursor.isNode(group)) {
                            val node = cursor.node(group)
                            if (node === second || (node as? ValueWrapper)?.value === second) {
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = cursor.groups
                        val anchor = SlotMath.dataAnchor(group, groups)
                        val next = group + 1
                        // Each group takes five ints. A group's slot count is the next group's
                        // data anchor at index next*5+4 minus this group's anchor, or slotsSize
                        // minus the anchor for the last group. For example, an anchor of 10 and a
                        // next anchor of 14 give four slots.
                        val count = (if (next < cursor.groupsSize) groups[next * 5 + 4] else cursor.slotsSize) - anchor
                        var slot = 0
                        while (slot < count) {
                            val slotValue = cursor.slotAt(group, slot)
                            if (slotValue === second || (slotValue as? ValueWrapper)?.value === second) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    cursor.close()
                }
                // A second reader collects the trace from the matched group and slot; slot is null
                // when the match was the group's node.
                val list: List<*> = if (location != null) {
                    val group = location.group
                    val slot = location.slot
                    val cursor1 = store.openReader()
                    val list1 = try {
                        SourceTrace.collect(cursor1, group, slot)
                    } finally {
                        cursor1.close()
                    }
                    // The collected list and parentFrames are passed to t0, and its result becomes
                    // the trace list; when nothing matched, the list is empty.
                    kotlin.collections.a.t0(list1, slotReader.parentFrames() as Iterable<*>)
                } else {
                    emptyList<Any?>()
                }
                // The label is attached whether or not a match was found.
                CompositionTrace(list, slotReader.label)
            }
            // The anchor comes from calling the thunk now, and the resulting position is packed
            // into one value before wrapping.
            12 -> PackedOffset(PackedMath.pack((first as Positioner).position((second as Thunk).invoke() as Anchor)))
            13 -> {
                val observer = first as EventObserver
                val event = second as ObservedEvent
                observer.onEvent.invoke(event)
                unit
            }
            14 -> {
                val drama = first as Drama?
                val activity = second as DramaDetailActivity
                // A null drama does nothing.
                if (drama != null) {
                    MinaUtil.openResource(
                        activity,
                        MinaUtil.ResType.DRAMA,
                        drama
                    )
                }
                unit
            }
            // Reads the node's current value for LocalKeys.shared and stores it in the shared
            // reference.
            15 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    NodeUtils.currentValueOf(second as androidx.compose.ui.viewinterop.e, LocalKeys.shared)
                unit
            }
            16 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as ValueSource).fetch()
                unit
            }
            17 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    NodeUtils.currentValueOf(second as androidx.compose.foundation.f, LocalKeys.shared)
                unit
            }
            18 -> {
                (first as NodeVisitor).visit(second as ChainNode)
                unit
            }
            19 -> {
                (first as Func1).invoke(second as FocusNews)
                unit
            }
            20 -> {
                (first as Func1).invoke(second as SearchKeyword)
                unit
            }
            21 -> {
                PicViewer.show(first as BaseActivity, second as HmPic)
                unit
            }
            22 -> {
                val homeScreen = first as HomePage
                val listState: ValueHolder = second as MutableValueHolder
                // The index is read from the holder at call time, so the holder must already
                // contain a PagerPosition when this runs.
                homeScreen.viewModel().selectTab((listState.value as PagerPosition).index)
                unit
            }
            23 -> Http2Connection.ReaderRunnable.c(
                first as Http2Connection,
                second as Http2Stream
            )
            24 -> Http2Connection.ReaderRunnable.a(
                first as Http2Connection,
                second as Ref.ObjectRef<Any?>
            )
            25 -> {
                val layoutNode = first as androidx.compose.ui.node.b
                val ref = second as Ref.ObjectRef<Any?>
                // The head's aggregate mask lets the whole walk be skipped when no node in the
                // chain has bit 8.
                val chain = layoutNode.G
                // Visit every node of kind 8, expanding delegating nodes through a stack.
                if (((chain.head as ChainNode).aggregateMask and 8) != 0) {
                    // The walk goes from the tail toward the head through parent links and handles
                    // only nodes whose own mask has bit 8.
                    var node: ChainNode? = chain.tail as TailNode
                    while (node != null) {
                        if ((node.kindMask and 8) != 0) {
                            var current: ChainNode? = node
                            var stack: NodeStack? = null
                            while (current != null) {
                                // A merging provider replaces ref.element with fresh settings.
                                // Otherwise ref.element must already hold SemanticsSettings,
                                // because both the clear flag and applySemantics cast it.
                                if (current is SemanticsProvider) {
                                    if (current.shouldMergeDescendants()) {
                                        val settings = SemanticsSettings()
                                        ref.element = settings
                                        settings.mergeDescendants = true
                                    }
                                    if (current.shouldClearDescendants()) {
                                        (ref.element as SemanticsSettings).clearDescendants = true
                                    }
                                    current.applySemantics(ref.element as SemanticsReceiver)
                                } else if ((current.kindMask and 8) != 0 && current is DelegatingChainNode) {
                                    // The first delegate with bit 8 becomes current directly. From
                                    // the second match on, the held current and each later match
                                    // are pushed onto a stack created with room for 16. With
                                    // matches A, B and C, the stack holds A, B, C and the pops
                                    // yield C, then B, then A.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.push(current)
                                                    current = null
                                                }
                                                stack.push(delegate)
                                            }
                                        }
                                        delegate = delegate.sibling
                                    }
                                    // A single match loops straight into that delegate. Zero or
                                    // several matches fall through to the pop, and the inner walk
                                    // ends once pop gives null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                unit
            }
            26 -> {
                val measureScope = first as LazyValue
                val lazyGridState = second as androidx.compose.foundation.lazy.grid.b
                val singleAxisViewportSize =
                    measureScope.value as GridContent
                // The key map pairs the state's current range value with the content, and the item
                // source receives the state, the content and that map.
                val before = KeyIndexMap(
                    lazyGridState.d.f.value as IntRangeValue,
                    singleAxisViewportSize
                )
                GridItemSource(lazyGridState, singleAxisViewportSize, before)
            }
            27 -> {
                val measureScope = first as LazyValue
                val pagerState = second as androidx.compose.foundation.pager.d
                val singleAxisViewportSize =
                    measureScope.value as PagerContent
                // Same as kind 26, but the range is read through the pager state's d.f.
                val before = KeyIndexMap(
                    (pagerState.d.f as ObservedState).value as IntRangeValue,
                    singleAxisViewportSize
                )
                PagerItemSource(pagerState, singleAxisViewportSize, before)
            }
            28 -> {
                val storable = first as StateRegistry
                val value = second as RestoredState
                // The registry and the restored state are paired with the result of
                // kotlin.collections.b.O().
                RegistryHolder(storable, kotlin.collections.b.O(), value)
            }
            else -> {
                // Any kind not matched above lands here and builds a staggered-grid source the
                // same way as kind 26.
                val measureScope = first as LazyValue
                val lazyStaggeredGridState = second as androidx.compose.foundation.lazy.staggeredgrid.b
                val singleAxisViewportSize =
                    measureScope.value as StaggeredContent
                val before = KeyIndexMap(
                    (lazyStaggeredGridState.c.h as ObservedState).value as IntRangeValue,
                    singleAxisViewportSize
                )
                StaggeredItemSource(lazyStaggeredGridState, singleAxisViewportSize, before)
            }
        }
    }
}
