/*
 * Asks the user for a fingerprint and falls back to a password form on a sensor error or on
 * request, reporting success through FingerprintValidationListener and logging out on refusal or
 * failed login. Two modes are held in viewState, fingerprint (0) and password (1), and onClick
 * reads the mode so the same two buttons do different things in each. FingerprintUiHelper, built
 * in onCreateDialog, listens only while the dialog is resumed and in fingerprint mode, using the
 * CryptoObject set by the caller. The password path logs in again through AccountManager and waits
 * for its success or failure event before closing.
 */
package com.melsatro.csma.login.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.countrystoreutil.CountryContentType;
import com.melsatro.csma.utils.progress_view.ProgressView;
import com.melsatro.csma.utils.progress_view.ProgressViewFactory;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import unnamed.k2;
import unnamed.l2;

/**
 * Dialog that validates the user via fingerprint, with the account password as a fallback.
 * If validation is not successful the user is logged out.
 */
public final class CsmaFingerprintUnlockDialog extends l2 implements FingerprintUiHelper.Callback, View.OnClickListener {

    /**
     * These are filled in by the application component during onAttach and are null before
     * attachment.
     */
    @Inject public CarShareApm carShareApm;
    @Inject public NavigationMediator navigationMediator;
    @Inject public CountryContentStoreUtil countryContentStoreUtil;
    @Inject public AccountManager accountManager;
    @Inject public EHAnalytics analytics;
    @Inject public AuthenticationFailedHandler authenticationFailedHandler;

    /**
     * Starts at FINGERPRINT because int fields default to 0. The code shown only ever moves it to
     * PASSWORD.
     */
    public int viewState;
    /**
     * Set by the caller before showing, and passed to each startListening call in onResume.
     */
    public FingerprintManager.CryptoObject cryptoObject;
    public FingerprintUiHelper fingerprintUiHelper;
    /**
     * Saved in onAttach and used for string formatting in showPasswordFallback.
     */
    public Context context;
    private static final int FINGERPRINT = 0;
    private static final int PASSWORD = 1;
    public FingerprintValidationListener validationListener;

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setValidationListener(FingerprintValidationListener validationListener) {
        this.validationListener = validationListener;

    }

    @Override
    public void onAuthenticated() {

        // Analytics are tracked only when a listener is present.
        if (validationListener != null) {
            getAnalytics().trackFingerprintAuthenticated();
            validationListener.onValidated();
        }

        // Without a fragment manager the dialog is not attached, so it logs an APM message instead
        // of dismissing. dismissAllowingStateLoss still works after the state has been saved.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        } else {
            getCarShareApm().logMessage("Null Fragment Manager when Authenticating");
        }
    }

    @Override
    public void onFingerprintError() {
        // Ignored once in password mode or when there is no view, so repeated errors do not redo
        // the switch.
        if (viewState != PASSWORD && getView() != null) {
            showPasswordFallback();
        }
    }

    public void showPasswordFallback() {

        //Switch to password mode
        viewState = PASSWORD;

        //Stop listening for fingerprint
        if (fingerprintUiHelper != null) {
            // Stops the sensor so a late fingerprint cannot validate while the password form is
            // showing.
            fingerprintUiHelper.stopListening();
        }

        //Hide the fingerprint views and show the password field
        View fingerprintFrame = getDialog() == null ? null : getDialog().findViewById(R.id.fingerprint_container);
        if (fingerprintFrame != null) {
            fingerprintFrame.setVisibility(View.GONE);
        }

        final TextInputLayout passwordFrame = getDialog() == null ? null : (TextInputLayout) getDialog().findViewById(R.id.password_container);
        if (passwordFrame != null) {
            passwordFrame.setVisibility(View.VISIBLE);
        }

        if (getDialog() != null) {
            getDialog().setTitle(R.string.fingerprint_alert_reauth_title);
        }

        //Update all of the dialog text labels
        Context context = this.context;
        if(context != null) {
            TextView label = (TextView) (getDialog() == null ? null : getDialog().findViewById(R.id.tv_fingerprint_label));
            if (label != null) {
                // The message is formatted with the app name from the country content store, which
                // needs the saved context.
                label.setText(context.getString(R.string.fingerprint_alert_reauth_message, getCountryContentStoreUtil().getContent(CountryContentType.AppName)));
            }
        }

        if (getDialog() != null) {
            Button btnLeft = getDialog().findViewById(R.id.btnLeft);
            if (btnLeft != null) {
                // Relabels both buttons to match the password branch of onClick: left logs out and
                // right submits.
                btnLeft.setText(R.string.fingerprint_log_out);
            }
        }

        if (getDialog() != null) {
            Button btnRight = getDialog().findViewById(R.id.btnRight);
            if (btnRight != null) {
                btnRight.setText(R.string.fingerprint_continue);
            }
        }

        //Bring up the keyboard
        EditText editTextPassword = passwordFrame == null ? null : passwordFrame.getEditText();
        FragmentActivity activity = getActivity();
        if (activity != null && editTextPassword != null) {
            AppUtils.INSTANCE.showKeyboard(activity, editTextPassword);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    /**
     * In fingerprint mode, left opens the password form and any other view logs out. In password
     * mode, left logs out and any other view submits.
     */
    @Override public void onClick(View v) {
        if(viewState == FINGERPRINT) {
            if (v.getId() == R.id.btnLeft) {
                showPasswordFallback();
            } else {
                logoutAndDismiss();
            }
        } else {
            if (v.getId() == R.id.btnLeft) {
                logoutAndDismiss();
            } else {
                submitPassword();
            }
        }
    }

    public void submitPassword() {
        final TextInputLayout passwordContainer = getDialog() == null ? null : (TextInputLayout) getDialog().findViewById(R.id.password_container);
        EditText passwordEditText = passwordContainer == null ? null : passwordContainer.getEditText();
        if(passwordEditText != null) {
            // Masks the password again before reading it. Turning the visibility toggle off and
            // back on just below resets the toggle as well.
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if(passwordContainer != null) {
            //Reset the password visibility toggle
            passwordContainer.setPasswordVisibilityToggleEnabled(false);
        }
        if(passwordContainer != null) {
            passwordContainer.setPasswordVisibilityToggleEnabled(true);
        }
        // This is null only when a view is missing. An empty field is not null, so it still goes
        // on to a login attempt.
        final String password = passwordContainer == null || passwordContainer.getEditText() == null || passwordContainer.getEditText().getText() == null ? null : passwordContainer.getEditText().getText().toString();
        final String username = getAccountManager().getDefaultMemberId();
        // Returning here leaves the form enabled so the user can try again.
        if(username == null || password == null) {
            return;
        }

        if(passwordContainer != null) {
            // Disabling the field and both buttons blocks a second submission while the login
            // runs. They are never re-enabled because both outcomes close the dialog.
            passwordContainer.setEnabled(false);
        }

        if(getDialog() != null && getDialog().findViewById(R.id.btnLeft) != null) {
            getDialog().findViewById(R.id.btnLeft).setEnabled(false);
        }
        if(getDialog() != null && getDialog().findViewById(R.id.btnRight) != null) {
            getDialog().findViewById(R.id.btnRight).setEnabled(false);
        }
        ProgressView progressView = getActivity() == null ? null : ProgressViewFactory.INSTANCE.create(getActivity());
        if(progressView != null && !progressView.isShowing()) {
            progressView.show();
        }

        ProgressView dismissableProgress = progressView;

        // Credential checks are suspended while this login runs, and both callbacks resume them.
        // Values were checked above, so a login is always started below.
        authenticationFailedHandler.suspendCredentialChecks();
        getAccountManager().addListener(new AccountManager.SimpleAccountEventListener() {
            @Override
            public void onUserLoggedIn() {
                authenticationFailedHandler.resumeCredentialChecks();
                getAccountManager().removeListener(this);
                if(validationListener != null) {
                    // The caller's listener runs before the dialog closes, so the monitor marks
                    // the user validated first.
                    validationListener.onValidated();
                }
                if(dismissableProgress != null) {
                    dismissableProgress.dismiss();
                }
                CsmaFingerprintUnlockDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onUserLoginFailed(EcsNetworkError error) {
                authenticationFailedHandler.resumeCredentialChecks();
                getAccountManager().removeListener(this);
                if (dismissableProgress != null) {
                    dismissableProgress.dismiss();
                }
                // A failed password login ends the session in the same way as the log out button.
                logoutAndDismiss();
            }
        });
        if(username != null && password != null) { //Sanity check to be sure values are not null
            getAccountManager().loginPersistently(username, password);
        } else if (progressView != null) {
            //Nothing to log in with, hide the progress view
            progressView.dismiss();
        }
    }

    /**
     * Logs out, then navigates to the post-logout screen, then closes the dialog even if its state
     * was already saved.
     */
    public void logoutAndDismiss() {

        //Log out and close the dialog
        accountManager.logout();
        navigationMediator.navigateAfterLogout();
        dismissAllowingStateLoss();
    }

    @Override
    public k2 onCreateDialog(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built with the theme that onCreate sets through setStyle.
        final k2 dialog = new k2(getActivity(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fingerprint_unlock);

        View rightButton = dialog.findViewById(R.id.btnRight);
        if(rightButton != null) {
            // Both buttons route through onClick, which picks the action from viewState.
            rightButton.setOnClickListener(this);
        }
        View leftButton = dialog.findViewById(R.id.btnLeft);
        if(leftButton != null) {
            leftButton.setOnClickListener(this);
        }

        FingerprintManager fingerprintManager = getActivity() == null ?
                null : getActivity().getSystemService(FingerprintManager.class);
        ImageView fingerprintIcon = (ImageView) dialog.findViewById(R.id.fingerprint_icon);
        TextView tvFingerPrintStatus = (TextView) dialog.findViewById(R.id.fingerprint_status);

        // The helper exists only when the service and all three views are present. Otherwise
        // fingerprint listening never starts and only the buttons work.
        if(fingerprintManager != null && rightButton != null && fingerprintIcon != null && tvFingerPrintStatus != null) {
            fingerprintUiHelper = new FingerprintUiHelper(
                    fingerprintManager,
                    fingerprintIcon,
                    tvFingerPrintStatus,
                    rightButton,
                    this);
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps cryptoObject, viewState and validationListener across
        // configuration changes, since none of them is saved in the bundle.
        setRetainInstance(true);
        setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        // Not cancelable, so the back key and outside taps cannot close it. The user must validate
        // or log out.
        setCancelable(false);
    }

    @Override
    public void onPause() {
        // Stops the sensor whenever the dialog leaves the foreground. onResume restarts it only in
        // fingerprint mode.
        super.onPause();

        if (fingerprintUiHelper != null) {
            fingerprintUiHelper.stopListening();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //Only resume finger print validation of the user is actually trying to validate fingerprint
        if (viewState == FINGERPRINT && fingerprintUiHelper != null) {
            fingerprintUiHelper.startListening(cryptoObject);
        }
    }

    /**
     * Each getter returns the injected field as is, which is null before onAttach.
     */
    public CarShareApm getCarShareApm() {
        return carShareApm;
    }

    public NavigationMediator getNavigationMediator() {
        return navigationMediator;
    }

    public CountryContentStoreUtil getCountryContentStoreUtil() {
        return countryContentStoreUtil;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public EHAnalytics getAnalytics() {
        return analytics;
    }

    public AuthenticationFailedHandler getAuthenticationFailedHandler() {
        return authenticationFailedHandler;
    }

    /**
     * Called when validation succeeds, either by fingerprint in onAuthenticated or by password
     * login in submitPassword.
     */
    public interface FingerprintValidationListener {
        void onValidated();
    }
}
