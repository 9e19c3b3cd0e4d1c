/*
 * Lays out a row of equal-width slots from three lists of children. The first list sets the row
 * height and each TabSlot's size. The second list is measured against the incoming constraints,
 * and the third is fitted to each slot's width. Slot positions are written into the shared state
 * before any child is measured. All placeables, the shared width and the height then go to
 * TabPlacer.
 */
package unnamed

import kotlin.jvm.internal.Ref.IntRef

class MultiSlotMeasurePolicy(@JvmField val state: TabRowState) : MultiMeasurePolicy {
    override fun measure(scope: MeasuringScope, list: List<*>, constraints: Long): LayoutResult {
        val slots = list as ArrayList<*>
        val sizeRatio = slots[0] as List<*>
        val titleMeasurables = slots[1] as List<*>
        val textMeasurables = slots[2] as List<*>
        val width = ConstraintMath.maxWidth(constraints)
        val itemCount = sizeRatio.size

        val itemWidth = IntRef()
        // With no items, itemWidth stays 0. Otherwise integer division drops the remainder, so
        // 1080 px over 7 items gives 154 px each, with 2 px unused.
        if (itemCount > 0) {
            itemWidth.element = width / itemCount
        }

        var maxTitleLines = 0
        // maxTitleLines ends as the tallest intrinsic height of any first-list child at itemWidth,
        // and it becomes the row height.
        for (i in 0 until sizeRatio.size) {
            val measurable: IntrinsicMeasurable = sizeRatio[i] as SlotMeasurable
            maxTitleLines = maxOf(measurable.intrinsicHeight(itemWidth.element), maxTitleLines)
        }

        val items = ArrayList<TabSlot>(itemCount)
        for (i in 0 until itemCount) {
            // Example: an intrinsic width of 100 px against an itemWidth of 270 px keeps 100 px,
            // converted to dp, minus twice TabMetrics.padding. Any result under 24 dp is raised to
            // 24 dp.
            val contentWidth = scope.toDpValue(
                minOf((sizeRatio[i] as SlotMeasurable).intrinsicWidth(maxTitleLines), itemWidth.element)
            ) - TabMetrics.padding * 2.0f
            var itemHeight = DpValue(contentWidth)
            val baseItemHeight = DpValue(24.0f)
            if (itemHeight.compareTo(baseItemHeight) < 0) {
                itemHeight = baseItemHeight
            }
            items.add(
                TabSlot(
                    scope.toDpValue(itemWidth.element) * i,
                    scope.toDpValue(itemWidth.element),
                    itemHeight.value
                )
            )
        }
        // This runs before any child is measured, so readers of state.positions see this pass's
        // offsets of itemWidth times i.
        state.positions.value = items

        val titlePlacement = ArrayList<Any?>(sizeRatio.size)
        for (i in 0 until sizeRatio.size) {
            val measurable = sizeRatio[i] as SlotMeasurable
            val element = itemWidth.element
            // Every first-list child receives the same bounds, with itemWidth and maxTitleLines
            // each passed twice.
            titlePlacement.add(measurable.measure(ConstraintMath.fixed(element, element, maxTitleLines, maxTitleLines)))
        }
        val sizePlacement = ArrayList<Any?>(titleMeasurables.size)
        for (i in 0 until titleMeasurables.size) {
            sizePlacement.add((titleMeasurables[i] as SlotMeasurable).measure(ConstraintMath.copy(constraints, 0, 0, 0, 0, 11)))
        }
        val infoPlacement = ArrayList<Any?>(textMeasurables.size)
        for (i in 0 until textMeasurables.size) {
            val measurable = textMeasurables[i] as SlotMeasurable
            val element = itemWidth.element
            infoPlacement.add(measurable.measure(ConstraintMath.fixed(element, element, 0, maxTitleLines)))
        }
        // The layout spans the full max width and uses maxTitleLines as its height.
        return MeasuringScope.layoutWith(
            scope,
            width,
            maxTitleLines,
            TabPlacer(titlePlacement, sizePlacement, infoPlacement, itemWidth, maxTitleLines)
        )
    }
}
