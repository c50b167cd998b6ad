// Stand-in for androidx.activity's enableEdgeToEdge (activity 1.8), which needs androidx.core 1.9:
// core from 1.7 on declares android:lStar, which the API 29 resource table of Debian's aapt lacks,
// so the build keeps activity 1.2 and core 1.6. It lays the window out behind transparent system
// bars, as the real function does.
package androidx.activity

import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Unlike androidx.activity's enableEdgeToEdge, sets no bar icon style or scrim, only transparent
 * bars.
 */
fun ComponentActivity.enableEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
