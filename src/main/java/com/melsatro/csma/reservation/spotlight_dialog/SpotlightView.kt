/*
 * Draws a full-size tinted overlay with a circular hole over one target view and places a content
 * view beside it. setSpotlightTo swaps in the target and content and requests layout. onMeasure
 * sizes the circle from the target's shorter side plus a margin, and onLayout positions the circle
 * and the content in this view's coordinates. The inner view clears its circle with a shrinking
 * radius animation, and reverseAnimation plays that animation back so the caller can act when it
 * ends.
 */
package com.melsatro.csma.reservation.spotlight_dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewGroup
import com.melsatro.csma.R

class SpotlightView : ViewGroup {

  private var innerSpotlightView: InnerSpotlightView? = null
  private var margin: Int = 0
  private var contentView: View? = null
  private var targetView: View? = null
  /**
   * The circle radius in pixels is set in onMeasure and read in onLayout, so layout relies on a
   * prior measure with the same target.
   */
  private var radius: Int = 0
  private var animationDuration: Int = 0

  /**
   * These objects are reused on every pass, so measure and layout allocate nothing.
   */
  private val highlightRect = Rect()
  private val contentRect = Rect()
  private val centerPoint = Point()
  private val targetLocation = IntArray(2)
  private val parentLocation = IntArray(2)

  constructor(context: Context) : super(context) {
    init(context, null, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context, attrs, defStyleAttr, 0)
  }

  private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
    setBackgroundColor(resources.getColor(R.color.widget_spotlight_background))
    margin = resources.getDimensionPixelSize(
        R.dimen.widget_spotlight_margin)


    clipChildren = false
    // The view stays invisible until setSpotlightTo gives it a target.
    visibility = View.INVISIBLE
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    innerSpotlightView = InnerSpotlightView(context)
    addView(innerSpotlightView)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val target = targetView
    if (target == null)
      return

    target.getLocationOnScreen(targetLocation)
    this.getLocationOnScreen(parentLocation)
    // The center lies half the shorter side in from the target's top-left corner. Example: an
    // 80×120 target at (100, 300) with margin 16 gives radius 56, center (140, 340) and highlight
    // (84, 284)–(196, 396).
    centerPoint.x = targetLocation[0] - parentLocation[0] + radius - margin
    centerPoint.y = targetLocation[1] - parentLocation[1] + radius - margin

    highlightRect.left = centerPoint.x - radius
    highlightRect.top = centerPoint.y - radius
    highlightRect.right = centerPoint.x + radius
    highlightRect.bottom = centerPoint.y + radius
    innerSpotlightView!!.layout(highlightRect.left, highlightRect.top, highlightRect.right,
        highlightRect.bottom)

    contentRect.left = left
    contentRect.right = left + (contentView?.measuredWidth ?: 0)
    // Place the content on whichever side of the highlight has more room.
    if (bottom - centerPoint.y - radius > centerPoint.y - top - radius) {
      contentRect.top = centerPoint.y + radius
      contentRect.bottom = centerPoint.y + radius + (contentView?.measuredHeight ?: 0)
    } else {
      contentRect.top = centerPoint.y - radius - (contentView?.measuredHeight ?: 0)
      contentRect.bottom = centerPoint.y - radius
    }

    // Content running past this view's bottom is shifted up by the overflow. For example, 700 px
    // of content from 396 ends at 1096, so with a height of 1000 it moves up 96 to 300–1000.
    val anchorOverlap = contentRect.bottom - this.measuredHeight
    if (anchorOverlap > 0) {
      contentRect.top -= anchorOverlap
      contentRect.bottom -= anchorOverlap
    }
    // contentView must be set whenever a target is; setSpotlightTo sets both together.
    contentView!!.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val target = targetView
    if (target == null) {
      return
    }
    // Half the shorter side plus the margin: an 80×120 target with margin 16 gives 56, so the
    // inner view is measured exactly 112×112.
    radius = Math.min(target.width, target.height) / 2 + margin
    innerSpotlightView!!.measure(View.MeasureSpec.makeMeasureSpec(radius * 2, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY))
    target.getLocationOnScreen(targetLocation)
    this.getLocationOnScreen(parentLocation)

    if (contentView != null) {
      // The content may take up to this view's full measured width and height.
      val contentViewWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth,
          View.MeasureSpec.AT_MOST)
      val contentViewHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight,
          View.MeasureSpec.AT_MOST)
      contentView!!.measure(contentViewWidthSpec, contentViewHeightSpec)
    }
  }

  fun setSpotlightTo(view: View?, contentView: View?) {
    this.targetView = view
    // The previous content is removed before the new one is added, so at most one content view is
    // a child at a time.
    if (this.contentView != null)
      removeView(this.contentView)
    this.contentView = contentView
    // Index 0 draws the content before the inner view, which stays last.
    addView(contentView, 0)
    visibility = View.VISIBLE
    // Collapsing the inner view to zero size forces a size change at the next layout, which
    // restarts the radius animation even when the new target has the same size.
    innerSpotlightView!!.reset()
    requestLayout()
  }

  fun reverseAnimation(listener: Animator.AnimatorListener?) {
    innerSpotlightView!!.reverseAnimation(listener)
  }

  private inner class InnerSpotlightView internal constructor(context: Context) : View(context) {


    private val paint: Paint
    /**
     * This shadows the outer radius; here it is the animated circle radius.
     */
    private var radius: Int = 0
    private var animator: ObjectAnimator? = null
    private val center = Point()

    init {
      paint = Paint(Paint.ANTI_ALIAS_FLAG)
      // Clears the pixels under the circle so the target shows through the background.
      paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private fun startRadiusAnimation() {
      // A running animation is cancelled so two animators never drive the radius at once.
      if (animator != null && animator!!.isRunning) animator!!.cancel()

      // The property reads and writes this view's radius directly and ignores its object argument.
      val radiusProperty = object : Property<InnerSpotlightView, Int>(
          Int::class.java, "viewRadius") {
        override fun get(`object`: InnerSpotlightView?): Int {
          return this@InnerSpotlightView.radius
        }

        override fun set(`object`: InnerSpotlightView?, value: Int) {
          this@InnerSpotlightView.radius = value
        }
      }
      // The circle shrinks from ten times its final size: with a final radius of 56 it animates
      // from 560 to 56.
      animator = ObjectAnimator.ofInt(this, radiusProperty, radius * 10, radius)
      animator?.duration = animationDuration.toLong()
      // Each frame invalidates the view so the new radius gets drawn.
      animator?.addUpdateListener { invalidate() }
      animator?.start()
    }

    public override fun dispatchDraw(canvas: Canvas) {
      super.dispatchDraw(canvas)
      // The clearing circle is drawn after the children, centered in this view.
      canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius.toFloat(), paint)
    }

    internal fun reverseAnimation(listener: Animator.AnimatorListener?) {
      // This needs a prior startRadiusAnimation. Reversing grows the circle back to ten times its
      // size, and the listener's end callback fires when that finishes.
      animator!!.addListener(listener)
      animator!!.reverse()
    }

    public override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
      super.onSizeChanged(width, height, oldw, oldh)
      // The view is measured square at twice the outer radius, so this equals that radius, and the
      // center is the view's middle.
      radius = Math.min(width / 2, height / 2)
      center.x = radius
      center.y = radius

      startRadiusAnimation()
    }

    internal fun reset() {
      // A zero-size layout here is what makes the next real layout call onSizeChanged.
      layout(0, 0, 0, 0)
    }
  }
}
