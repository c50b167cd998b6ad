/*
 * Wraps at most one child view over a map and lays it out centered horizontally and pinned to its
 * bottom edge, raised by annotationBottomOffset. Every accessor reads the child through
 * getAnnotationView, which returns child 0, or null when the overlay is empty, so show, hide and
 * visibility checks do nothing before a child exists. setAnnotationView swaps the child by
 * removing the current one first, because addView and addViewInLayout refuse to add while exactly
 * one child is present. onFinishInflate applies a single-child rule to children declared in layout
 * XML.
 */
package com.melsatro.csma.reservation.vehicle_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Note: this view currently only supports a single child view...
 */
public final class MapFragmentAnnotationOverlay extends FrameLayout {

  /**
   * Gap between the child's bottom and the overlay's bottom, read only in onLayout; the setter
   * does not request a layout, so a new value takes effect at the next layout pass.
   */
  public int annotationBottomOffset;

  public MapFragmentAnnotationOverlay(Context context) {
    super(context);
    Intrinsics.checkNotNull(context);
  }

  /**
   * Changes the child to GONE only when it is VISIBLE; a child that is INVISIBLE stays INVISIBLE
   * and keeps its space.
   */
  public final void hideAnnotationView() {
    View getAnnotationView = getAnnotationView();
    if (getAnnotationView != null && isAnnotationVisible()) {
      getAnnotationView.setVisibility(GONE);
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    Intrinsics.checkNotNullParameter(child, "child");
    Intrinsics.checkNotNullParameter(params, "params");
    // Throws when one child is already present, so the child can only be replaced through
    // setAnnotationView, which removes it first.
    if (!(getChildCount() != 1)) {
      throw new IllegalArgumentException(
        "MapFragmentAnnotationOverlay must wrap a single view.".toString());
    }
    super.addView(child, index, params);
  }

  @Override
  public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
                                 boolean preventRequestLayout) {
    Intrinsics.checkNotNullParameter(child, "child");
    Intrinsics.checkNotNullParameter(params, "params");
    if (!(getChildCount() != 1)) {
      throw new IllegalArgumentException(
        "MapFragmentAnnotationOverlay must wrap a single view.".toString());
    }
    return super.addViewInLayout(child, index, params, preventRequestLayout);
  }

  public final boolean isAnnotationVisible() {
    View getAnnotationView = getAnnotationView();
    return getAnnotationView != null && getAnnotationView.getVisibility() == VISIBLE;
  }

  public final void showAnnotationView() {
    View getAnnotationView = getAnnotationView();
    if (getAnnotationView != null) {
      getAnnotationView.setVisibility(VISIBLE);
    }
  }

  public final View getAnnotationView() {
    return getChildAt(0);
  }

  public MapFragmentAnnotationOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context);
  }

  public MapFragmentAnnotationOverlay(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkNotNull(context);
  }


  @Override
  public void onFinishInflate() {
    if (!(getChildCount() <= 1)) {
      throw new IllegalArgumentException(
        "MapFragmentAnnotationOverlay must wrap a single view.".toString());
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    View annotationView = getAnnotationView();
    if (annotationView != null) {
      int childHeight = annotationView.getMeasuredHeight();
      int childWidth = annotationView.getMeasuredWidth();
      int bottomOffset = annotationBottomOffset;

      // center horizontally, align to the bottom minus the offset
      int widthDiff = r - l - childWidth;
      // Coordinates are relative to the overlay; for example, overlay width 1080 and child width
      // 300 give widthDiff 780, so left is 390 and right is 690.
      int left = widthDiff / 2;
      int right = r - l - widthDiff / 2;
      // Example: overlay height 800, child height 50, offset 20 gives top=730, bottom=780.
      int top = (b - t - childHeight) - bottomOffset;
      int bottom = b - t - bottomOffset;

      annotationView.layout(left, top, right, bottom);
    } else {
      // With no child, the default FrameLayout layout is used.
      super.onLayout(changed, l, t, r, b);
    }
  }

  public final void setAnnotationBottomOffset(int annotationBottomOffset) {
    this.annotationBottomOffset = annotationBottomOffset;
  }


  public final void setAnnotationView(View view) {
    if (getChildCount() > 0) {
      removeViewAt(0);
    }
    addView(view);
  }
}
