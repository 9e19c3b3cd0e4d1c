package unnamed

import android.graphics.RectF
import android.widget.ImageView
import androidx.compose.material3.SheetValue
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.artist.ArtistActivity
import com.telnovan.huangmei.ui.artist.ArtistComposeContent
import com.telnovan.huangmei.ui.artist.ArtistListActivity
import com.telnovan.huangmei.ui.focus.FocusListActivity
import com.telnovan.huangmei.ui.focus.FocusScreenContent
import com.telnovan.huangmei.ui.home.HomeVideoPage
import com.telnovan.huangmei.ui.image.DisplayBitmapActivity
import com.telnovan.huangmei.ui.image.ImageScreenContent
import com.telnovan.huangmei.ui.image.ImageSliderActivity
import com.telnovan.huangmei.ui.nlg.NlgListActivity
import com.telnovan.huangmei.ui.nlg.NlgScreenContent
import com.telnovan.huangmei.ui.opera.OperaScreenContent
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.organization.OrganizationActivity
import com.telnovan.huangmei.ui.organization.OrganizationScreenContent
import com.telnovan.huangmei.ui.show.HmShowActivity
import com.telnovan.huangmei.ui.show.ShowScreenContent
import com.telnovan.huangmei.ui.user.ActivityDispatchLambda
import com.telnovan.huangmei.ui.user.BindPhoneActivity
import com.telnovan.huangmei.ui.user.PswActivity
import kotlin.Pair
import kotlin.jvm.internal.Ref.ObjectRef

// Bodies of several two-argument lambdas; caseId selects which one runs.
class ComposeLambdaHandler(
    @JvmField val capturedValue: Any?,
    @JvmField val caseId: Int
) : TwoArgFunction {
    /**
     * Secondary form ignores its first argument and swaps the other two into the primary order.
     */
    constructor(unused: Int, caseId: Int, capturedValue: Any?) : this(capturedValue, caseId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any caseId outside 0 to 28 falls to the last branch, which expects a PswActivity as the
        // captured value.
        return when (caseId) {
            0 -> {
                val _cap = capturedValue as ImageView
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed are binary
                // 10, e.g. changed = 6 gives 6 and 3 = 2. Otherwise, or when shouldExecute
                // refuses, the whole group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Outer box is full width and fixed at 250 tall; the hosted view fills it.
                    val modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 250.0f)
                    val policy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materializeModifier(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.b.T
                    // The node must be created or reused before any setter below runs, and
                    // endGroup(true) at the end closes this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy)
                    NodeUpdater.set(composer, NodeSetters.setLocals, locals)
                    NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash)
                    NodeUpdater.updateKeyHash(composer)
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized)
                    // The factory is rebuilt only when the captured ImageView differs from the
                    // last composition or nothing has been remembered yet; otherwise the
                    // remembered one is reused.
                    val viewChanged = composer.changed(_cap)
                    var viewFactory: Any? = composer.rememberedValue()
                    if (viewChanged || viewFactory === ComposerSentinel.EMPTY) {
                        viewFactory = CapturingLambda(_cap, 8)
                        composer.updateRememberedValue(viewFactory)
                    }
                    AndroidViewHost.hostView(viewFactory as OneArgFunction, SizeModifiers.fillMaxSize, null, composer, 48, 4)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            1 -> {
                val _cap = capturedValue as Opera
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifierRoot = EmptyModifier.INSTANCE
                    // A column holds a 120-tall box with the avatar and optional artist label,
                    // followed by the title text.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materializeModifier(composer, modifierRoot)
                    val nodeFactory = androidx.compose.ui.node.b.T
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, setLocals, locals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    NodeUpdater.updateKeyHash(composer)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, setModifier, materialized)
                    // Inner box node is nested inside the column node, so it reuses the same
                    // setters and node factory.
                    val boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 120.0f)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxMaterialized = ModifierMaterializer.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, setLocals, boxLocals)
                    KeyHashHelper.applyKeyHash(boxKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, setModifier, boxMaterialized)
                    val boxScope = BoxScopeValue.INSTANCE
                    // The avatar fills the whole 120-tall box.
                    AsyncImages.image(_cap.avatar, SizeModifiers.fillMaxSize, null, null, false, false, null, 0, 0, null, composer, 48, 1020)
                    val artistName = _cap.artist
                    // The artist label is drawn only for a non-null, non-empty artist.
                    if (!artistName.isNullOrEmpty()) {
                        // Both branches open a replace group, with different keys, so the single
                        // endGroup(false) below always has a group to close.
                        composer.startReplaceGroup(-592069917)
                        val labelColor = ColorPalette.labelColor
                        val fontSize = TextUnits.sp(12)
                        TextComponents.text(
                            artistName,
                            PaddingModifiers.paddingSymmetric(
                                ColorModifiers.background(
                                    boxScope.align(modifierRoot, Alignments.labelAlignment),
                                    ColorModifiers.colorResource(composer, R.color.background_22_transparent_black),
                                    CornerShapes.rounded()
                                ), 6.0f, 4.0f
                            ),
                            labelColor, fontSize, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 24960, 24960, 241640
                        )
                    } else {
                        composer.startReplaceGroup(-603351778)
                    }
                    // Closes the replace group, then the inner box node.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    // A null title is shown as an empty string.
                    val title = _cap.title ?: ""
                    val titleSize = TextUnits.sp(13)
                    TextComponents.text(
                        title, PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 3.0f), 0L, titleSize,
                        null, null, 0L, null, TextAlignValue(3), 0L, 2, false, 1, 0, null, null, composer, 24624, 24960, 240620
                    )
                    // Closes the outer column node opened above.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            2 -> {
                val block = capturedValue as ContentBlock
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Delegates the whole body to the captured block when not skipped.
                    block.render(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            3 -> {
                val predicate = capturedValue as RectPredicate
                val current = p1 as RectF
                val other = p2 as RectF
                val currentRect = RectConversions.toRect(current)
                val otherRect = RectConversions.toRect(other)
                // Case 14 of the predicate tests overlap; every other case tests whether the
                // center of the current rect lies inside the other rect.
                when (predicate.caseId) {
                    14 -> currentRect.intersects(otherRect)
                    else -> otherRect.contains(currentRect.center())
                }
            }
            4 -> {
                val activity = capturedValue as ArtistActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Wraps the activity's screen content in AppTheme. The same pattern repeats
                    // for the other activity cases below with their own keys.
                    AppTheme.themed(ComposableLambdas.rememberLambda(-1981714052, ArtistComposeContent(activity, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            5 -> {
                val activity = capturedValue as ArtistListActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(-1246253252, ArtistComposeContent(activity, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            6 -> {
                val activity = capturedValue as BindPhoneActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(-550191294, ActivityDispatchLambda(activity, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            7 -> {
                val block = capturedValue as SlotContent
                val composer = p1 as UiComposer
                p2 as Int
                block.render(composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            8 -> {
                val newComposer = capturedValue as UiComposer
                val thisModifier = p1 as UiModifier
                var next: UiModifier = p2 as ModifierElement
                // A composed element is first expanded with newComposer, then materialized; plain
                // elements are chained as they are.
                if (next is ComposedModifier) {
                    val factory = next.factory
                    next = ModifierMaterializer.materialize(newComposer, factory.invoke(EmptyModifier.INSTANCE, newComposer, 0) as UiModifier)
                }
                // Appends to the accumulated modifier, so the fold keeps element order.
                thisModifier.then(next)
            }
            9 -> {
                val tracker = capturedValue as RememberTracker
                p1 as Int
                // The three type checks are independent, so one entry can be recorded, tracked as
                // reusable and released in the same call.
                if (p2 is RememberedEntry) {
                    var pending = tracker.pendingSet as EntrySet?
                    if (pending == null) {
                        // The pending set is created lazily on the first remembered entry and
                        // stored back on the tracker.
                        pending = EntrySet()
                        tracker.pendingSet = pending
                    }
                    pending.add(p2)
                    (tracker.rememberList as EntryList).add(p2)
                }
                if (p2 is ReusableEntry) {
                    tracker.recordReusable(p2)
                }
                if (p2 is ReleasableEntry) {
                    p2.release()
                }
                UnitResult.INSTANCE
            }
            10 -> {
                val selection = capturedValue as androidx.compose.foundation.text.selection.h
                val composer = p1 as UiComposer
                p2 as Int
                androidx.compose.foundation.text.a.e(selection, composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            11 -> {
                val holder = capturedValue as LabelHolder
                val composer = p1 as UiComposerImpl
                p2 as Int
                // The label is read inside its own replace group, and this case returns the label,
                // not Unit.
                composer.startReplaceGroup(666084174)
                val label = holder.label
                composer.endGroup(false)
                label
            }
            12 -> {
                val block = capturedValue as DecorationContent
                val composer = p1 as UiComposer
                p2 as Int
                block.render(composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            13 -> {
                val activity = capturedValue as DisplayBitmapActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(735301654, ImageScreenContent(activity, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            14 -> {
                val drama = capturedValue as Drama
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The view factory is rebuilt only when the drama changed or nothing is
                    // remembered yet.
                    val dramaChanged = composer.changed(drama)
                    var viewFactory: Any? = composer.rememberedValue()
                    if (dramaChanged || viewFactory === ComposerSentinel.EMPTY) {
                        viewFactory = IndexedLambda(drama, 27)
                        composer.updateRememberedValue(viewFactory)
                    }
                    // The hosted view is full width and fixed at 300 tall.
                    AndroidViewHost.hostView(
                        viewFactory as OneArgFunction,
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 300.0f),
                        null, composer, 48, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            15 -> {
                val activity = capturedValue as FocusListActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(-49243277, FocusScreenContent(activity), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            16 -> {
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                UnitResult.INSTANCE
            }
            17 -> {
                val activity = capturedValue as HmShowActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(108996070, ShowScreenContent(activity, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            18 -> {
                val page = capturedValue as HomeVideoPage
                val video = p1 as HmVideo
                val imageView = p2 as ImageView
                // Opens the video from the page's host activity, passing the tapped ImageView
                // along.
                VideoLauncher.openVideo(page.hostActivity(), video, imageView)
                UnitResult.INSTANCE
            }
            19 -> {
                val activity = capturedValue as ImageSliderActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(1262711798, ImageScreenContent(activity, 2), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            20 -> {
                val e = capturedValue as androidx.compose.animation.core.e
                val composer = p1 as UiComposer
                p2 as Int
                e.a(composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            21 -> {
                val target = capturedValue as OffsetTarget
                // Only p2 is used, and its packed offset is unwrapped and handed to the target.
                target.update((p2 as PackedOffset).value)
                UnitResult.INSTANCE
            }
            22 -> {
                val block = capturedValue as LayoutContent
                val composer = p1 as UiComposer
                p2 as Int
                block.render(composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            23 -> {
                val v = capturedValue as androidx.compose.material3.v
                val uy = p1 as PackedSize
                // Anchors are offsets from the top. Hidden sits at the full available height, so
                // the sheet is entirely below view.
                val heightPx = PackedConstraints.maxHeight((p2 as PackedConstraints).value)
                val anchors = java.util.LinkedHashMap<SheetValue, Float>()
                anchors[SheetValue.Hidden] = heightPx
                // The low 32 bits of the packed size hold the content height.
                val intHeight = (uy.value and 0xffffffffL).toInt().toFloat()
                val partiallyExpandedOffset = heightPx / 2f
                // Partially expanded stops at half height, and is offered only when content is
                // taller than that and v.a is false. With height 2000 and content 1500 the anchors
                // are Hidden 2000, PartiallyExpanded 1000, Expanded 500. With content 800 there is
                // no partial anchor.
                if (intHeight > partiallyExpandedOffset && !v.a) {
                    anchors[SheetValue.PartiallyExpanded] = partiallyExpandedOffset
                }
                val contentHeight = (uy.value and 0xffffffffL).toInt()
                // Zero-height content gets no Expanded anchor. Content taller than the screen
                // clamps Expanded to 0, e.g. height 2000 and content 2400 gives 0.
                if (contentHeight != 0) {
                    anchors[SheetValue.Expanded] = maxOf(0f, heightPx - contentHeight)
                }
                val newAnchors = SheetAnchors(anchors)
                // Keeps the current state if its anchor still exists. Otherwise PartiallyExpanded
                // falls back to Expanded and then to Hidden, and Expanded falls back to Hidden,
                // which is always present.
                val animationTarget = when (v.e.h.getValue() as SheetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.PartiallyExpanded ->
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded
                        else if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded
                        else SheetValue.Hidden
                    SheetValue.Expanded ->
                        if (anchors.containsKey(SheetValue.Expanded)) SheetValue.Expanded
                        else SheetValue.Hidden
                }
                // Returns the new anchors together with the state to settle on.
                Pair(newAnchors, animationTarget)
            }
            24 -> {
                val registry = capturedValue as ObserverRegistry
                val changedSet = p1 as Set<*>
                val ref = ObjectRef<Any?>()
                // The lock is held for both the scan and the resumption of pending continuations.
                synchronized(registry.lock) {
                    val observers = registry.observers
                    val visitor = ObserverVisitor(changedSet, 10, registry, ref)
                    val elements = observers.elements
                    val metadata = observers.metadata
                    // With fewer than two metadata words nothing is scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            // Scan each group of eight slots and visit the occupied ones
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Every group yields 8 slots except the one at lastIndex, which
                                // yields 7. For example, with lastIndex 2, group 0 gives 8 - 0 =
                                // 8, while group 2 gives (0).inv() ushr 31 = 1, so 7.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only slots whose metadata byte has its high bit clear are
                                    // passed to the visitor.
                                    if ((0xffL and slots) < 128L) {
                                        visitor.invoke(elements[(groupIndex shl 3) + slot])
                                    }
                                    // Moves the next slot's byte into the low eight bits.
                                    slots = slots shr 8
                                }
                                // A short count means the last group was just scanned.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // The visitor may have gathered continuations into ref. Each one is resumed
                    // with Unit after the scan.
                    val pending = ref.element as List<*>?
                    if (pending != null) {
                        val size = pending.size
                        for (i in 0 until size) {
                            (pending[i] as PendingContinuation).resume(UnitResult.INSTANCE)
                        }
                    }
                }
                UnitResult.INSTANCE
            }
            25 -> {
                val activity = capturedValue as NlgListActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(348427812, NlgScreenContent(activity), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            26 -> {
                val activity = capturedValue as OperasActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(-2047902538, OperaScreenContent(activity, 2), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            27 -> {
                val activity = capturedValue as OrganizationActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(-1424160304, OrganizationScreenContent(activity), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            28 -> {
                val block = capturedValue as RowContent
                val composer = p1 as UiComposer
                p2 as Int
                block.render(composer, ChangedFlags.update(1))
                UnitResult.INSTANCE
            }
            else -> {
                val activity = capturedValue as PswActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppTheme.themed(ComposableLambdas.rememberLambda(956344060, ActivityDispatchLambda(activity, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
        }
    }
}
