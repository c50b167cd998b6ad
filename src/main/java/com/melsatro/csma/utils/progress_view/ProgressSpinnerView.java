/*
 * progressContainer tells whether the overlay is attached: show does nothing while it is set, and
 * dismiss clears it so the next show inflates a new overlay. The spinner drawable is started when
 * shown and stopped on dismiss.
 */
package com.melsatro.csma.utils.progress_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsatro.csma.R;

import androidx.core.content.ContextCompat;

/**
 * Overlays a spinner on the activity's content root until dismiss() is called; it can show
 * again after dismiss.
 */
public final class ProgressSpinnerView implements ProgressSpinner {

    public Animatable animation;
    public ViewGroup contentView;
    public View progressContainer;


    public ProgressSpinnerView(Activity activity) {
        // findViewById returns null if the activity has no content root yet; every later use
        // checks contentView for null.
        this.contentView = activity.findViewById(android.R.id.content);
    }

    @Override
    public void show() {
        // Guards against stacking a second overlay when show is called twice without dismiss.
        if (progressContainer == null) {
            // Passing true attaches the inflated layout to contentView, so it is drawn over the
            // existing content.
            LayoutInflater.from(contentView == null ? null : contentView.getContext())
                    .inflate(R.layout.popup_progress, contentView, true);
            // The container is looked up again after inflating because inflate returns the root,
            // not the inner view.
            progressContainer = contentView == null ? null : contentView.findViewById(R.id.progress_container);

            View header = progressContainer == null ? null : progressContainer.findViewById(R.id.header);
            if (header != null)
                header.setClickable(false);

            // Consumes clicks so touches do not reach the views underneath
            View body = progressContainer == null ? null : progressContainer.findViewById(R.id.body);
            if (body != null)
                body.setOnClickListener(view -> onBodyClick(view));

            ImageView animationView = progressContainer == null ? null : progressContainer.findViewById(R.id.animation);

            Context context = progressContainer == null?null:progressContainer.getContext();
            if(context != null) {
                Drawable progressDrawable = ContextCompat.getDrawable(context,
                        R.drawable.animation_car_spinner_white_68dp);
                // Only an Animatable drawable is started and later stopped; any other drawable is
                // still set as the background below but does not animate.
                animation = progressDrawable instanceof Animatable ? (Animatable) progressDrawable : null;

                if (animation != null) {
                    animation.start();
                }

                if (animationView != null) {
                    animationView.setBackground(progressDrawable);
                }
            }
        }
    }

    /**
     * The empty body is enough: having any click listener makes the body consume taps.
     */
    public static final void onBodyClick(View view) {

    }


    @Override
    public void dismiss() {
        if(animation != null) {
            // The animation is stopped before the overlay is removed, and it happens even when no
            // overlay is attached.
            animation.stop();
        }

        if(progressContainer != null) {
            View body = progressContainer == null ? null : progressContainer.findViewById(R.id.body);
            // The listener is cleared before removal so the removed view no longer refers to the
            // click handler.
            if (body != null) body.setOnClickListener(null);

            if (contentView != null) {
                contentView.removeView(progressContainer);
            }
            // Both fields are reset so the next show inflates a new overlay and a new drawable.
            animation = null;
            progressContainer = null;
        }
    }
}
