/*
 * An abstract DialogFragment base that holds the argument keys and the tel scheme shared with its
 * subclass, plus a companion factory. fromStatus and fromNotification each pull a title and a
 * message from their source and delegate to createInstance. createInstance always builds a
 * GenericJailedCallDialog, so every dialog these factories return has the call and dismiss
 * buttons.
 */
package com.melsatro.csma.profile.jailed_user.jailed_dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.melsatro.csma.aaa_needs_organized.model.JailedStatus;
import com.melsatro.csma.aaa_needs_organized.utils.Notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class JailedDialog extends DialogFragment {
    // region Initialiazation /////////////////////////
    public static final Companion Companion = new Companion(null);
    /**
     * These keys have to match the ones GenericJailedCallDialog reads in onCreateDialog; renaming
     * either key drops that value from the dialog.
     */
    protected static final String ARGS_MESSAGE = "ARGS_MESSAGE";
    protected static final String ARGS_TITLE = "ARGS_TITLE";
    /**
     * The scheme is joined with ":" and the brand phone number to form the dial URI.
     */
    protected static final String SCHEME_TEL = "tel";


    public static final class Companion {
        /**
         * This public constructor takes a marker argument and delegates to the private no-argument
         * one, so the static Companion field is the only instance created here.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final JailedDialog fromStatus(JailedStatus status) {
            String title;
            String message = null;
            // A null status gives a null title and a null message. The dialog then falls back to
            // empty strings and shows no title.
            if (status != null) {
                title = status.getErrorTitle();
            } else {
                title = null;
            }
            if (status != null) {
                message = status.getErrorMessage();
            }
            return createInstance(title, message);
        }

        public final JailedDialog fromNotification(Notification notification) {
            String title;
            String message = null;
            if (notification != null) {
                title = notification.getTitle();
            } else {
                title = null;
            }
            if (notification != null) {
                message = notification.getMessage();
            }
            return createInstance(title, message);
        }

        /**
         * Both strings are stored even when null; the reading side replaces null with its empty
         * default.
         */
        public final JailedDialog createInstance(String title, String message) {
            GenericJailedCallDialog dialog = new GenericJailedCallDialog();
            Bundle args = new Bundle();
            args.putString(ARGS_MESSAGE, message);
            args.putString(ARGS_TITLE, title);
            dialog.setArguments(args);
            return dialog;
        }
    }
    // endregion //////////////////////////////////////
}
