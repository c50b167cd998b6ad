/*
 * Shows an alert dialog with a message and an optional title taken from its fragment arguments. It
 * has two buttons: a call button that opens the phone dialer with the brand's contact number, and
 * a dismiss button. The two public dependency fields are filled through the application component
 * in onAttach, and the call handler reads both of them.
 */
package com.melsatro.csma.profile.jailed_user.jailed_dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.utils.AppUtils;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDialog;
import unnamed.AppLogger;
public final class GenericJailedCallDialog extends JailedDialog {
    public ProgramManager programManager;
    public EHAnalytics ehAnalytics;

    // region Initialiazation /////////////////////////
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This must run before any button is tapped, because onCallClick reads programManager and
        // ehAnalytics and would hit null fields without it.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = "";
        String title = "";
        // Bundle.getString with a default also returns the default when the key holds null, so a
        // null title or message from JailedDialog's factory becomes an empty string here.
        if(args != null) {
            message = args.getString(ARGS_MESSAGE, message);
            title = args.getString(ARGS_TITLE, title);
        } else {
            // Without arguments the error is only logged, and the dialog still opens with an empty
            // message.
            AppLogger.e(new IllegalArgumentException("A message wasn't passed in!"), "ExpiredLicense:NoMessage");
        }

        String dismissButton = "";
        // Without an activity the dismiss button keeps an empty label but still works.
        Context activity = getActivity();
        if(activity != null) {
            dismissButton = activity.getString(R.string.t_plain_dismiss).toUpperCase(Locale.ROOT);
        }

        AlertDialog.Builder build = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(getString(R.string.t_plain_call).toUpperCase(Locale.ROOT), this::onCallClick)
                .setNegativeButton(dismissButton, this::onDismissClick);

        // The title is set only when it is non-empty, so a null or empty title gives a dialog with
        // no title bar.
        if(!TextUtils.isEmpty(title)) {
            build.setTitle(title);
        }
        return build.create();
    }
    // endregion //////////////////////////////////////

    // region Getters /////////////////////////////////
    public ProgramManager getProgramManager() {
        return programManager;
    }

    public EHAnalytics getEhAnalytics() {
        return ehAnalytics;
    }
    // endregion //////////////////////////////////////

    // region Handlers ////////////////////////////////
    private void onCallClick(DialogInterface d, int which) {
        Context context = getActivity();
        // The call is tracked on every tap, even when no app can handle the dial action.
        getEhAnalytics().trackJailedCall();
        // The dialer is launched only when some app can handle ACTION_DIAL, which avoids starting
        // an activity that nothing would receive.
        if(context != null && AppUtils.Companion.canHandleIntentAction(context, Intent.ACTION_DIAL)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String phoneNumber = null;
            BrandDetails brandDetails = getProgramManager().getBrandDetails();
            if (brandDetails != null) {
                phoneNumber = brandDetails.getContactPhoneNumber();
            }
            // Builds a URI of the form "tel:<number>" from the scheme constant in JailedDialog.
            intent.setData(Uri.parse(TextUtils.concat(SCHEME_TEL, ":", phoneNumber).toString()));
            context.startActivity(intent);
        }
        // The dialog closes whether or not the dialer was opened.
        dismiss();
    }

    private void onDismissClick(DialogInterface d, int which) {
        dismiss();
    }
    // endregion //////////////////////////////////////
}
