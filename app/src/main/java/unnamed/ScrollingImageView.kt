package unnamed

import android.content.Context
import android.graphics.Matrix
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatImageView

/**
 * A tall image shown at the view's width from its top; its [scroller] slides it up (the about
 * page's slowly moving picture).
 */
class ScrollingImageView(context: Context) : AppCompatImageView(context) {
    @JvmField
    val scroller = Scroller(context)

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = drawable?.intrinsicWidth ?: 0
        if (width > 0) {
            val scale = w.toFloat() / width
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }
}
