/*
 * Component-wise addition and subtraction of Points, plus integer division that truncates toward
 * zero.
 */
package com.melsatro.csma.utils.kotlin

import android.graphics.Point

operator fun Point.plus(right: Point): Point = Point(x + right.x, y + right.y)

operator fun Point.minus(right: Point): Point = Point(x - right.x, y - right.y)

operator fun Point.div(rhs: Int): Point = Point(x / rhs, y / rhs)
