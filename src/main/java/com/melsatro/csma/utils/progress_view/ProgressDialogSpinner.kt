/*
 * Dialog showing an animated car spinner. onCreate inflates the layout, loads the drawable, starts
 * it if it is Animatable and sets it as the ImageView background.
 */
package com.melsatro.csma.utils.progress_view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.melsatro.csma.R

class ProgressDialogSpinner(context: Context) : AppCompatDialog(context, R.style.SpinnerProgressDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_progess)

        // The cast throws if the layout has no ImageView with this id.
        val imageView: ImageView = findViewById<ImageView>(R.id.animation) as ImageView
        val d: Drawable? = ContextCompat.getDrawable(context, R.drawable.animation_car_spinner_white_68dp)
        // A drawable that is not Animatable is still shown, only without animation.
        val animatable = d as? Animatable
        animatable?.start()
        imageView.background = d
    }

    override fun onStop() {
        super.onStop()
    }
}
