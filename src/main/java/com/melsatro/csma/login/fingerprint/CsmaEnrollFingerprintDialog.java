/*
 * Runs a three-step dialog that turns on fingerprint sign-in. A password step re-checks the member
 * through AccountManager, a sensor step listens for a finger through FingerprintUiHelper, and an
 * error step reports a wrong password and counts down the tries left. The factory methods put the
 * starting step and the cancellable flag into the arguments, and onCreate reads them before
 * onCreateView draws that step. onResume and onPause start and stop sensor listening, and a
 * matching scan marks fingerprint as enabled and closes the dialog. On dismissal the optional
 * enrollment listener hears success or failure, and three failed passwords log the member out and
 * open the login screen.
 */
package com.melsatro.csma.login.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.AuthenticationFailedHandler;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.progress_view.ProgressView;
import com.melsatro.csma.utils.progress_view.ProgressViewFactory;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import unnamed.BaseDialogFragment;
import unnamed.AppLogger;
public final class CsmaEnrollFingerprintDialog extends BaseDialogFragment implements FingerprintUiHelper.Callback, View.OnClickListener {
    /**
     * Argument keys that the Companion factories write and that onCreate reads once.
     */
    private static final String CANCELLABLE = "CANCELLABLE";
    private static final String INITIAL_STATE = "INITIAL_STATE";
    /**
     * Step codes held in state and initialState: 0 shows the password form, 1 the wrong-password
     * warning and 2 the sensor prompt. onCreateView draws the sensor prompt for any value other
     * than 0.
     */
    private static final int STATE_ERROR = 1;
    private static final int STATE_FINGERPRINT = 2;
    private static final int STATE_PASSWORD = 0;

    /**
     * The one holder of the factory methods, reached as CsmaEnrollFingerprintDialog.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * The injector fills these fields during onAttach, so nothing here may be used before the
     * fragment is attached.
     */
    @Inject public CsmaFingerprintMonitor csmaFingerprintMonitor;
    @Inject public NavigationMediator navigationMediator;
    @Inject public AccountManager accountManager;
    @Inject public EHAnalytics analytics;
    @Inject public AuthenticationFailedHandler authenticationFailedHandler;

    /**
     * Built in onCreate and passed to the helper on each startListening call; it stays null if
     * building it threw.
     */
    public FingerprintManager.CryptoObject cryptoObject;

    /**
     * Created only when the activity supplies a FingerprintManager, and each use checks it for
     * null.
     */
    public FingerprintUiHelper fingerprintUiHelper;

    /**
     * Set only by a matching scan; onDismiss reads it to report success rather than failure.
     */
    public boolean confirmed;
    public boolean cancellable;
    /**
     * state is the step on screen now; initialState is the step the dialog opened with, which sets
     * the right button's label and whether a skip is tracked.
     */
    public int state;
    public FingerprintEnrollmentListener enrollmentListener;
    public int initialState;
    /**
     * Password tries left; each failed login lowers it by one. Starting from 3, the first failure
     * shows the plural warning with "2", the second shows the singular warning, and the third logs
     * out.
     */
    public int remainingAttempts = 3;


    public static final class Companion {
        /**
         * Opens on the sensor step and lets back or outside taps close it. The right button reads
         * cancel, and tapping it tracks no skip.
         */
        public final CsmaEnrollFingerprintDialog newCancellableInstance() {
            CsmaEnrollFingerprintDialog dialog = new CsmaEnrollFingerprintDialog();
            Bundle args = new Bundle();
            args.putInt(INITIAL_STATE, STATE_FINGERPRINT);
            args.putBoolean(CANCELLABLE, true);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Opens on the sensor step and cannot be cancelled. The right button reads skip, and
         * tapping it tracks a skipped enrollment.
         */
        public final CsmaEnrollFingerprintDialog newInstance() {
            CsmaEnrollFingerprintDialog dialog = new CsmaEnrollFingerprintDialog();
            Bundle args = new Bundle();
            args.putInt(INITIAL_STATE, STATE_FINGERPRINT);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Opens on the password step; CANCELLABLE is not set, so onCreate reads false.
         */
        public final CsmaEnrollFingerprintDialog newSetupInstance() {
            CsmaEnrollFingerprintDialog dialog = new CsmaEnrollFingerprintDialog();
            Bundle args = new Bundle();
            args.putInt(INITIAL_STATE, STATE_PASSWORD);
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Plain accessors for the injected collaborators; they return null until onAttach has run the
     * injection.
     */
    public final AccountManager getAccountManager() {
        return accountManager;
    }

    public final EHAnalytics getAnalytics() {
        return analytics;
    }

    public final AuthenticationFailedHandler getAuthenticationFailedHandler() {
        return authenticationFailedHandler;
    }

    public final CsmaFingerprintMonitor getCsmaFingerprintMonitor() {
        return csmaFingerprintMonitor;
    }

    public final NavigationMediator getNavigationMediator() {
        return navigationMediator;
    }

    /**
     * Called by the helper on a matching scan. It stores the setting, then sets confirmed before
     * dismissing so onDismiss reports success. dismissAllowingStateLoss lets this run even after
     * the activity has saved its state.
     */
    @Override
    public void onFingerprintAuthenticated() {
        csmaFingerprintMonitor.setFingerprintEnabled(true);
        confirmed = true;
        dismissAllowingStateLoss();
    }

    /**
     * The helper asks the dialog to close; confirmed is left as it is, so onDismiss reports
     * failure unless a scan already matched.
     */
    @Override
    public void onFingerprintUiDismissed() {
        dismissAllowingStateLoss();
    }

    public final void setEnrollmentListener(FingerprintEnrollmentListener listener) {
        enrollmentListener = listener;
    }

    /**
     * Switches to the sensor step: it shows the first label and the sensor area and hides the
     * password field and the left button. The right button reads skip only when the dialog opened
     * on this step and is not cancellable; otherwise it reads cancel. It only redraws, because
     * onResume or the login callback starts the listening. A null view still updates state and the
     * title.
     */
    public final void showFingerprintState(View view) {
        state = STATE_FINGERPRINT;
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.setTitle(R.string.enable_fingerprint_title);
        }
        View label1 = view == null ? null : view.findViewById(R.id.fingerprint_label_1);
        if (label1 != null) {
            label1.setVisibility(View.VISIBLE);
        }

        if (view != null) {
            TextView label2 = (TextView) view.findViewById(R.id.fingerprint_label_2);
            if (label2 != null) {
                label2.setText(R.string.fingerprint_confirm_to_cont);
            }
        }
        View fingerprintContainer = view == null ? null : view.findViewById(R.id.fingerprint_container);
        if (fingerprintContainer != null) {
            fingerprintContainer.setVisibility(View.VISIBLE);
        }
        View passwordContainer = view == null ? null : view.findViewById(R.id.password_container);
        if (passwordContainer != null) {
            passwordContainer.setVisibility(View.GONE);
        }
        View btnLeft = view == null ? null : view.findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            btnLeft.setVisibility(View.GONE);
        }
        if (initialState == STATE_FINGERPRINT && !cancellable) {
            if (view != null) {
                Button btnRight = (Button) view.findViewById(R.id.btnRight);
                if (btnRight != null) {
                    btnRight.setText(R.string.enable_fingerprint_skip);
                }
            }
        } else {
            if (view != null) {
                Button btnRight = (Button) view.findViewById(R.id.btnRight);
                if (btnRight != null) {
                    btnRight.setText(R.string.fingerprint_alert_settings_cancel);
                }
            }
        }
    }

    /**
     * Switches to the password step, with cancel on the left button and continue on the right. The
     * keyboard request is posted to the field's queue, so it runs after this pass, once the field
     * has been made visible.
     */
    public final void showPasswordState(View view) {
        state = STATE_PASSWORD;
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.setTitle(R.string.enable_fingerprint_title);
        }
        View label1 = view == null ? null : view.findViewById(R.id.fingerprint_label_1);
        if (label1 != null) {
            label1.setVisibility(View.GONE);
        }
        if (view != null) {
            TextView label2 = (TextView) view.findViewById(R.id.fingerprint_label_2);
            if (label2 != null) {
                label2.setText(R.string.fingerprint_alert_settings_message);
            }
        }
        View fingerprintContainer = view == null ? null : view.findViewById(R.id.fingerprint_container);
        if (fingerprintContainer != null) {
            fingerprintContainer.setVisibility(View.GONE);
        }
        TextInputLayout passwordContainer = (TextInputLayout) (view == null ? null : view.findViewById(R.id.password_container));
        if (passwordContainer != null) {
            passwordContainer.setVisibility(View.VISIBLE);
        }
        final FragmentActivity activity = getActivity();
        final EditText passedText = (passwordContainer == null ? null : passwordContainer.getEditText());
        if (activity != null && passedText != null) {
            passedText.post(() -> AppUtils.INSTANCE.showKeyboard(activity, passedText));
        }
        View btnLeft = view == null ? null : view.findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            btnLeft.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            Button btnLeftBtn = (Button) view.findViewById(R.id.btnLeft);
            if (btnLeftBtn != null) {
                btnLeftBtn.setText(R.string.fingerprint_alert_settings_cancel);
            }
        }
        if (view != null) {
            Button btnRight = (Button) view.findViewById(R.id.btnRight);
            if (btnRight != null) {
                btnRight.setText(R.string.fingerprint_continue);
            }
        }
    }

    /**
     * Shows the wrong-password warning. It puts error text on the password field of the current
     * root view, then hides both the field and the sensor area, leaving the message and the two
     * buttons. The message uses the singular form when one try is left; otherwise it formats the
     * count, so 2 becomes "2".
     */
    public final void showErrorState(View view) {
        state = STATE_ERROR;
        Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.setTitle(R.string.fingerprint_alert_warning_title);
        }
        View label1 = view == null ? null : view.findViewById(R.id.fingerprint_label_1);
        if (label1 != null) {
            label1.setVisibility(View.GONE);
        }
        View rootView = getView();
        if (rootView != null) {
            TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(R.id.password_container);
            if (textInputLayout != null) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(textInputLayout.getResources().getString(R.string.fingerprint_alert_warning_title));
            }
        }
        if (remainingAttempts == 1) {
            TextView label2 = view == null ? null : (TextView) view.findViewById(R.id.fingerprint_label_2);
            if (label2 != null) {
                label2.setText(getResources().getString(R.string.fingerprint_alert_warning_message_singular));
            }
        } else {
            TextView label2 = view == null ? null : (TextView) view.findViewById(R.id.fingerprint_label_2);
            if (label2 != null) {
                label2.setText(getResources().getString(R.string.fingerprint_alert_warning_message, remainingAttempts + ""));
            }
        }
        View fingerprintContainer = view == null ? null : view.findViewById(R.id.fingerprint_container);
        if (fingerprintContainer != null) {
            fingerprintContainer.setVisibility(View.GONE);
        }
        View passwordContainer = view == null ? null : view.findViewById(R.id.password_container);
        if (passwordContainer != null) {
            passwordContainer.setVisibility(View.GONE);
        }
        if (view != null) {
            Button btnLeft = (Button) view.findViewById(R.id.btnLeft);
            if (btnLeft != null) {
                btnLeft.setText(R.string.fingerprint_alert_settings_cancel);
            }
        }
        if (view != null) {
            Button btnRight = (Button) view.findViewById(R.id.btnRight);
            if (btnRight != null) {
                btnRight.setText(R.string.fingerprint_alert_retry);
            }
        }
    }

    /**
     * Injection has to happen here, before onCreate, because onCreate already calls
     * csmaFingerprintMonitor.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    /**
     * The right button acts by step: on the sensor step it closes the dialog, tracking a skip when
     * the button reads skip; on the password step it submits; on the error step it goes back to
     * the password form to retry. Any other clicked view closes the dialog.
     */
    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() == R.id.btnRight) {
            if (state == STATE_FINGERPRINT) {
                if (initialState == STATE_FINGERPRINT && !cancellable) {
                    getAnalytics().trackFingerprintEnrollmentSkipped();
                }
                this.dismiss();
            } else if (state == STATE_PASSWORD) {
                verifyPasswordAndEnroll();
            } else { // error
                showPasswordState(getView());
            }
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so state, remainingAttempts and
        // cryptoObject survive a rotation.
        this.setRetainInstance(true);
        this.setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        // Missing arguments or a missing key both give 0, the password step.
        int initial = getArguments() == null ? 0 : getArguments().getInt(INITIAL_STATE, STATE_PASSWORD);
        state = initial;
        initialState = state;
        cancellable = getArguments() == null ? false : getArguments().getBoolean(CANCELLABLE, false);
        // Back and outside taps close the dialog only when the factory asked for it.
        setCancelable(cancellable);

        // A failure is logged and reported as a failed enrollment. enrollmentListener is set only
        // through setEnrollmentListener, so it hears this only if it was set before onCreate.
        try {
            cryptoObject = csmaFingerprintMonitor.createCryptoObject();
        } catch (CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException | IOException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            AppLogger.e("FINGERPRINT_ENROLLMENT_EXCEPTION");
            if (enrollmentListener != null)
                enrollmentListener.onEnrollmentFailed();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fingerprint, container, false);

        // This same right button is also handed to the helper below.
        View cancel = v.findViewById(R.id.btnRight);
        cancel.setOnClickListener(this);

        View useOtherMethod = v.findViewById(R.id.btnLeft);
        useOtherMethod.setOnClickListener(this);

        // getSystemService with a class returns null when the service is missing, which leaves
        // fingerprintUiHelper unset.
        FingerprintManager fingerprintManager = getActivity() == null ? null : getActivity().getSystemService(FingerprintManager.class);

        if (fingerprintManager != null) {
            fingerprintUiHelper = new FingerprintUiHelper(
                    fingerprintManager,
                    (ImageView) v.findViewById(R.id.fingerprint_icon),
                    (TextView) v.findViewById(R.id.fingerprint_status),
                    cancel,
                    this);
        }

        // Any state other than the password step, including 1, draws the sensor step.
        if (state == STATE_PASSWORD) {
            showPasswordState(v);
        } else {
            showFingerprintState(v);
        }

        return v;
    }

    /**
     * Reports only when a listener is set. Success also stops the monitor's listening; anything
     * else, such as a cancel, a skip or a logout, is reported as failure.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (enrollmentListener != null) {
            if (confirmed) {
                csmaFingerprintMonitor.stopListening();
                if (enrollmentListener != null)
                    enrollmentListener.onEnrollmentSucceeded();

            } else {
                if (enrollmentListener != null)
                    enrollmentListener.onEnrollmentFailed();
            }
        }
    }

    /**
     * Stops the sensor while the dialog is out of the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (fingerprintUiHelper != null) {
            fingerprintUiHelper.stopListening();
        }
    }

    /**
     * Listens only on the sensor step, so the sensor stays off when the dialog resumes on the
     * password or error step.
     */
    @Override
    public void onResume() {
        CsmaFingerprintMonitor csmaFingerprintMonitor = getCsmaFingerprintMonitor();
        AppLogger.d("onResume csmaFingerprintMonitor?.isFingerprintEnabled == " + (csmaFingerprintMonitor == null ? null : csmaFingerprintMonitor.isFingerprintEnabled()));
        super.onResume();

        if ((state == STATE_FINGERPRINT) && (fingerprintUiHelper != null)) {
            fingerprintUiHelper.startListening(cryptoObject);
        }
    }

    /**
     * Re-checks the member with the typed password. It masks the field, locks the field and both
     * buttons, shows a progress view and suspends credential checks while the login runs. A
     * listener added before the login call removes itself on either outcome. Success moves to the
     * sensor step; failure uses up a try and then shows the warning or logs out.
     */
    public final void verifyPasswordAndEnroll() {
        View rootView = getView();
        TextInputLayout textInputLayout = (TextInputLayout) (rootView == null ? null : rootView.findViewById(R.id.password_container));
        EditText editText = textInputLayout == null ? null : textInputLayout.getEditText();
        if (editText != null)
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (textInputLayout != null)
            textInputLayout.setPasswordVisibilityToggleEnabled(false);
        if (textInputLayout != null)
            textInputLayout.setPasswordVisibilityToggleEnabled(true);
        if (textInputLayout != null)
            textInputLayout.setEnabled(false);
        // Stays null when the field is missing; an empty field gives an empty string, which is
        // still sent.
        String password = null;
        if (textInputLayout != null) {
            EditText passwordField = textInputLayout.getEditText();
            Editable passwordFieldText = passwordField == null ? null : passwordField.getText();
            password = passwordFieldText == null ? null : passwordFieldText.toString();
        }

        String memberId = getAccountManager().getDefaultMemberId();
        View rootView1 = getView();
        View btnLeftView = rootView1 == null ? null : rootView1.findViewById(R.id.btnLeft);
        if (btnLeftView != null) {
            btnLeftView.setEnabled(false);
        }
        View rootView2 = getView();
        View btnRightView = rootView2 == null ? null : rootView2.findViewById(R.id.btnRight);
        if (btnRightView != null) {
            btnRightView.setEnabled(false);
        }

        FragmentActivity activity = getActivity();
        final ProgressView progressView = activity == null ? null : ProgressViewFactory.INSTANCE.create(activity);
        if (progressView != null && !progressView.isShowing()) {
            progressView.show();
        }
        // Matched by resumeCredentialChecks in both callbacks below.
        authenticationFailedHandler.suspendCredentialChecks();

        AccountManager accountManager = getAccountManager();
        // Added before loginPersistently, so a result reported during that call is still received.
        accountManager.addListener(new AccountManager.SimpleAccountEventListener() {
            @Override
            public void onUserLoggedIn() {
                authenticationFailedHandler.resumeCredentialChecks();
                getAccountManager().removeListener(this);
                ProgressView progressView2 = progressView;
                if (progressView2 != null)
                    progressView2.dismiss();

                if (getActivity() != null) {
                    showFingerprintState(getView());
                    // If the dialog is paused at this point, onResume starts listening later
                    // because state is already the sensor step.
                    if (isResumed() && fingerprintUiHelper != null) {
                        fingerprintUiHelper.startListening(cryptoObject);
                    }
                }
            }

            @Override
            public void onUserLoginFailed(EcsNetworkError error) {
                authenticationFailedHandler.resumeCredentialChecks();
                getAccountManager().removeListener(this);
                ProgressView progressView2 = progressView;
                if (progressView2 != null)
                    progressView2.dismiss();

                // Lowered before the activity check, so a failure that arrives after detaching
                // still uses up a try.
                remainingAttempts -= 1;
                if (getActivity() != null) {
                    if (remainingAttempts < 1) {
                        logoutAndDismiss();
                    } else {
                        TextInputLayout p1 = textInputLayout;
                        if (p1 != null)
                            p1.setEnabled(true);

                        View rootView3 = getView();
                        View btnLeftView = rootView3 == null ? null : rootView3.findViewById(R.id.btnLeft);
                        if (btnLeftView != null)
                            btnLeftView.setEnabled(true);

                        View rootView4 = getView();
                        View btnRightView = rootView4 == null ? null : rootView4.findViewById(R.id.btnRight);
                        if (btnRightView != null)
                            btnRightView.setEnabled(true);

                        showErrorState(getView());
                    }
                }
            }
        });

        // Without a password or a default member id no login is sent, and only the progress view
        // is dismissed.
        if (password != null && memberId != null) {
            accountManager.loginPersistently(memberId, password);
        } else if (progressView != null) {
            progressView.dismiss();
        }
    }

    /**
     * Signs out, opens the login screen and closes the dialog; confirmed is false, so onDismiss
     * reports failure.
     */
    public final void logoutAndDismiss() {
        accountManager.logout();
        navigationMediator.navigateToLogin();
        this.dismiss();
    }

    /**
     * Told on each dismissal which way enrollment ended, and also from onCreate when the crypto
     * object cannot be built.
     */
    public interface FingerprintEnrollmentListener {
        void onEnrollmentFailed();

        void onEnrollmentSucceeded();
    }
}
