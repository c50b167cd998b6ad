/*
 * Supplies the undecorated, non-cancelable dialog that CsmaToastManager shows, and three builders
 * for the normal, update and error styles. Each builder inflates its own layout and puts the text
 * into the snackbar_message view. It then creates a ToastDialog on the activity, sets gravity and
 * offsets through setPosition, and finally sets the content view. The constructor fixes window
 * features, flags and background before any content exists, and onStart sets the window size each
 * time the dialog appears while keeping the position already set.
 */
package com.melsatro.csma.aaa_needs_organized.utils.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.melsatro.csma.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**Custom dialog displayed by CsmaToastManager**/
public final class ToastDialog extends AppCompatDialog {
    public static final Companion companion = new Companion(null);

    public ToastDialog(Context context) {
        super(context);
        // Not cancelable, so the back key does not close it; it goes away only when dismissed in
        // code, as the manager does when a message expires.
        setCancelable(false);
        // Window features are requested in the constructor because Android accepts them only
        // before content is set, and every builder sets content after construction.
        supportRequestWindowFeature(11);
        supportRequestWindowFeature(1);
        // Each window step is null-checked on its own; with no window, the dialog keeps its
        // default flags and background.
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(2);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setFlags(32, 32);
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // Colour 0 draws a fully transparent background, so only the inflated layout is
            // visible.
            window3.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public ToastDialog(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * Gravity replaces the current value, but x and y are added to the window's existing offsets:
     * two calls with y = 40 on a window starting at 0 give y = 80.
     */
    public final void setPosition(int gravity, int x, int y) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window == null ? null : window.getAttributes();
        if (layoutParams != null) {
            layoutParams.gravity = gravity;
        }
        // Both offset checks amount to layoutParams being non-null, since Integer.valueOf never
        // returns null.
        if ((layoutParams == null ? null : Integer.valueOf(layoutParams.x)) != null) {
            layoutParams.x += x;
        }
        if ((layoutParams == null ? null : Integer.valueOf(layoutParams.y)) != null) {
            layoutParams.y += y;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copies the current attributes first so the gravity and offsets from setPosition survive;
        // only width and height are overwritten, on every start.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        layoutParams.copyFrom(window == null ? null : window.getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The vertical offset is the snackbar margin, cut to an int, plus the action bar height.
         * For example a 16 px margin under a 56 px bar gives y = 72. With a non-AppCompat activity
         * or no support action bar the height counts as 0, leaving only the margin.
         */
        public final ToastDialog createErrorDialog(Activity activity, String str) {
            AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
            ActionBar supportActionBar = appCompatActivity == null ? null : appCompatActivity.getSupportActionBar();
            int dimension = supportActionBar == null ? 0 : supportActionBar.getHeight();
            int dimension2 = ((int) activity.getResources().getDimension(R.dimen.snackbar_vertical_margin)) + dimension;
            View inflate = LayoutInflater.from(activity).inflate(R.layout.crouton_toast_error, null);
            ((TextView) inflate.findViewById(R.id.snackbar_message)).setText(str);
            ToastDialog toastDialog = new ToastDialog(activity, null);
            // Uses a different gravity from the normal and update builders, so error messages sit
            // apart from them.
            companion.positionDialog(toastDialog, 49 | 6, 0, dimension2);
            toastDialog.setContentView(inflate);
            return toastDialog;
        }

        /**
         * Follows the same steps as the error builder, except that the offset is the margin alone
         * and the inflater comes from the activity.
         */
        public final ToastDialog createNormalDialog(Activity activity, String str) {
            int dimension = (int) activity.getResources().getDimension(R.dimen.snackbar_vertical_margin);
            View inflate = activity.getLayoutInflater().inflate(R.layout.crouton_toast_normal, null);
            ((TextView) inflate.findViewById(R.id.snackbar_message)).setText(str);
            ToastDialog toastDialog = new ToastDialog(activity, null);
            companion.positionDialog(toastDialog, 80 | 7, 0, dimension);
            toastDialog.setContentView(inflate);
            return toastDialog;
        }

        /**
         * Differs from createNormalDialog only in the layout it inflates.
         */
        public final ToastDialog createUpdateDialog(Activity activity, String str) {
            int dimension = (int) activity.getResources().getDimension(R.dimen.snackbar_vertical_margin);
            View inflate = activity.getLayoutInflater().inflate(R.layout.crouton_toast_update, null);
            ((TextView) inflate.findViewById(R.id.snackbar_message)).setText(str);
            ToastDialog toastDialog = new ToastDialog(activity, null);
            companion.positionDialog(toastDialog, 80 | 7, 0, dimension);
            toastDialog.setContentView(inflate);
            return toastDialog;
        }

        /**
         * Goes through setPosition, so these offsets add to any already on the window.
         */
        private final void positionDialog(ToastDialog toastDialog, int gravity, int x, int y) {
            toastDialog.setPosition(gravity, x, y);
        }
    }
}
