/*
 * Shows a non-cancelable dialog that asks the user to rate the app and forwards every user action
 * to an AppRatingPresenter, which picks the next step and calls back into the view methods here.
 * Dependencies are injected in onAttach, then onCreateDialog builds the presenter, inflates the
 * layout, wires the listeners and disables the action button, and onStart lets the presenter hide
 * the checkbox on the first showing. The first action press switches to a feedback prompt or a
 * store-review prompt, and a second press opens feedback or the store. Every way out goes through
 * dismissDialog, so the presenter can record the request.
 */
package com.melsatro.csma.reservation.rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.rating.starrating.RatingView;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.countrystoreutil.CountryContentType;

import java.util.Locale;

public final class AppRatingDialog extends DialogFragment implements AppRatingContract$AppRatingView, View.OnClickListener {
    public AppRatingContract$AppRatingPresenter presenter;
    public AppRatingTracker appRatingTracker;
    public EHAnalytics ehAnalytics;
    public NavigationMediator navigationMediator;
    public CountryContentStoreUtil countryContentStoreUtil;
    public TextView headerView;
    public TextView subHeaderView;
    public RatingView ratingBar;
    public Button actionButton;
    public Button dismissButton;
    public CheckBox doNotShowCheckBox;
    public static final Companion Companion = new Companion();
    
    public AppRatingDialog() {
        super();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The presenter needs the tracker and analytics fields, which injection in onAttach sets.
        // A new presenter is built on each dialog creation, so a re-created dialog starts again at
        // the rating step.
        presenter = new AppRatingPresenter(getAppRatingTracker(), getEhAnalytics());
        presenter.attachView(this);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView below, or Android throws; here it
            // removes the title bar.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_rating, null);
        dialog.setContentView(view);

        ratingBar = (RatingView) view.findViewById(R.id.rating_bar);
        if (ratingBar != null) {
            ratingBar.setOnRatingSelectionListener(new RatingView.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(int rating) {
                    if (presenter != null) {
                        presenter.setRating(rating);
                    }
                }
            });
        }

        doNotShowCheckBox = (CheckBox) view.findViewById(R.id.do_not_show);
        if (doNotShowCheckBox != null) {
            doNotShowCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (presenter != null) {
                    // The flag is inverted here and again in the presenter. Checking the box sends
                    // false, so the presenter stores doNotShowAgain as true and passes false to
                    // the tracker's setShouldRequestAppRatingDialog.
                    presenter.setDoNotShowAgain(!isChecked);
                }
            });
        }

        // The header stays null when the fragment has no activity, which leaves the text view
        // empty. Otherwise the app name from the country content fills the string's placeholder.
        String header = null;
        Context activity = getActivity();
        if (activity != null) {
            header = activity.getString(R.string.t_plain_do_you_like_the_r1_app_question,
                    getCountryContentStoreUtil().getContentText(CountryContentType.AppName));
        }
        headerView = (TextView) view.findViewById(R.id.header);
        if (headerView != null) {
            headerView.setText(header);
        }
        subHeaderView = (TextView) view.findViewById(R.id.sub_header);

        dismissButton = (Button) view.findViewById(R.id.dismiss);
        if (dismissButton != null) {
            dismissButton.setOnClickListener(this);
        }
        actionButton = (Button) view.findViewById(R.id.action);
        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }
        // The action stays disabled until a rating is selected
        if (actionButton != null) {
            actionButton.setEnabled(false);
        }
        // With cancel disabled, the back key and touches outside cannot close the dialog, so it
        // closes only through the buttons, which all end in dismissDialog.
        setCancelable(false);
        return dialog;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs before onCreateDialog in the fragment lifecycle, so the injected fields are
        // ready when the presenter is built.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // start reads the tracker's last request time; a zero value hides the do-not-show
        // checkbox.
        if (presenter != null) {
            presenter.start();
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dismiss button closes the dialog at every step, while the meaning of the action
        // button depends on the presenter's current step.
        if (id == R.id.dismiss) {
            dismissDialog();
        } else if (id == R.id.action) {
            if (presenter != null) {
                presenter.onActionClicked();
            }
        }
    }
    
    /**
     * The dismissal reaches the presenter before the dialog closes. The tracker records a request,
     * and if no action was pressed yet, analytics gets setPushEnabled(false).
     */
    public final void dismissDialog() {
        if (presenter != null) {
            presenter.dismiss();
        }
        dismiss();
    }
    
    @Override
    public void showFeedbackView() {
        if (doNotShowCheckBox != null) {
            doNotShowCheckBox.setVisibility(View.GONE);
        }
        if (ratingBar != null) {
            ratingBar.setVisibility(View.GONE);
        }
        if (subHeaderView != null) {
            subHeaderView.setVisibility(View.GONE);
        }
        if (headerView != null) {
            headerView.setText(R.string.s_plain_please_provide_more_detail_to_improve_experience);
        }
        if (dismissButton != null) {
            dismissButton.setText(R.string.t_plain_dismiss);
        }
        if (dismissButton != null) {
            // Reads back the text just set so it shows in upper case with the locale-independent
            // ROOT mapping.
            dismissButton.setText(String.valueOf(dismissButton.getText()).toUpperCase(Locale.ROOT));
        }
        if (actionButton != null) {
            actionButton.setText(getString(R.string.t_plain_give_feedback).toUpperCase(Locale.ROOT));
        }
    }
    
    @Override
    public void hideDoNotShowCheckBox() {
        if (doNotShowCheckBox != null) {
            doNotShowCheckBox.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void showThanksRatePrompt() {
        if (doNotShowCheckBox != null) {
            doNotShowCheckBox.setVisibility(View.GONE);
        }
        if (ratingBar != null) {
            ratingBar.setVisibility(View.GONE);
        }
        if (subHeaderView != null) {
            subHeaderView.setVisibility(View.GONE);
        }
        if (headerView != null) {
            headerView.setText(R.string.s_plain_thanks_post_rating_to_play_store_question);
        }
        if (dismissButton != null) {
            dismissButton.setText(getString(R.string.t_plain_no_thanks).toUpperCase(Locale.ROOT));
        }
        if (actionButton != null) {
            actionButton.setText(getString(R.string.t_plain_sure_exclaim).toUpperCase(Locale.ROOT));
        }
    }
    
    @Override
    public void navigateAway() {
        // Opens the feedback screen first and then closes the dialog, which also records the
        // request with the tracker.
        getNavigationMediator().openSendAppFeedback();
        dismissDialog();
    }
    
    @Override
    public void openPlayStore() {
        try {
            // Tries the store app's market scheme first. ActivityNotFoundException means no
            // activity handles that scheme, so the same listing opens as a web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.melsatro.csma")));
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.melsatro.csma")));
        }
        dismissDialog();
    }
    
    @Override
    public void enableActionButton() {
        if (actionButton != null) {
            // This is called on every rating change, and nothing here disables the button again,
            // so it stays enabled for the rest of the dialog's life.
            actionButton.setEnabled(true);
        }
    }
    
    public final AppRatingTracker getAppRatingTracker() {
        return appRatingTracker;
    }
    
    public final EHAnalytics getEhAnalytics() {
        return ehAnalytics;
    }
    
    public final NavigationMediator getNavigationMediator() {
        return navigationMediator;
    }
    
    public final CountryContentStoreUtil getCountryContentStoreUtil() {
        return countryContentStoreUtil;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final AppRatingDialog newInstance() {
            return new AppRatingDialog();
        }
    }
}
