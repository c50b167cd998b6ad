/*
 * Builds an alert dialog whose message and optional title come from its arguments. Its update
 * button opens a page in the in-app browser, and its other button dismisses the dialog. The page
 * URL is looked up in the URL store under driverLicenseExpiredUrl with the current program's
 * country id, and then the same program's brand id is appended as a query. The program manager and
 * URL store are injected in onAttach and must be present before the update button is pressed.
 */
package com.melsatro.csma.profile.jailed_user.jailed_dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.data.Country;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.internal_browser.InternalBrowserActivity;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import unnamed.AppLogger;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GenericJailedDialog extends JailedDialog {

    public ProgramManager programManager;

    public UrlStoreUtil urlStoreUtil;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs after the base onAttach, so the program manager and URL store are set
        // from this point on, including for the button handlers.
        super.onAttach(context);
        CarShareApplication application = CarShareApplication.Companion.getCarShareApplication();
        application.getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        String title;
        String messageText = "";
        // Missing keys fall back to empty strings. With no arguments at all, the error is logged
        // and the dialog is built with an empty message and no title.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            messageText = arguments != null ? arguments.getString("ARGS_MESSAGE", "") : null;
            Bundle arguments2 = getArguments();
            title = arguments2 != null ? arguments2.getString("ARGS_TITLE", "") : null;
        } else {
            AppLogger.e(new IllegalArgumentException("A message wasn't passed in!"), "ExpiredLicense:NoMessage");
            title = "";
        }
        AlertDialog.Builder message = new AlertDialog.Builder(getActivity()).setMessage(messageText);
        message.setPositiveButton(R.string.lbl_update, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                String id;
                Region region;
                Country country;
                // Walks from program to region to country to id; any null step leaves the country
                // id empty instead of throwing.
                Program program = GenericJailedDialog.this.getProgramManager().getProgram();
                if (!(program != null && (region = program.getRegion()) != null && (country = region.getCountry()) != null && (id = country.getId()) != null)) {
                    id = "";
                }
                UrlStoreUtil urlStoreUtil = GenericJailedDialog.this.getUrlStoreUtil();
                // The country id is passed to the URL store under the name country, and the store
                // builds the address for the stored key.
                String url = urlStoreUtil.getUrl("driverLicenseExpiredUrl", MapsKt.mapOf(TuplesKt.to("country", id)));
                // Appends the brand as a query string; for example, brand 42 adds ?brand=42 to the
                // looked-up URL.
                StringBuilder query = new StringBuilder().append("?brand=");
                Program program2 = GenericJailedDialog.this.getProgramManager().getProgram();
                query.append(program2 != null ? program2.getBrandId() : null);
                String link = Intrinsics.stringPlus(url, query.toString());
                AppLogger.d("Update driver's license link: " + link);
                Intent intent = InternalBrowserActivity.Companion.newIntent(GenericJailedDialog.this.getContext(), link);
                GenericJailedDialog.this.startActivity(intent);
            }
        });
        message.setNegativeButton(R.string.renewal_dismiss_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                GenericJailedDialog.this.dismiss();
            }
        });
        // TextUtils.isEmpty treats null and empty alike, so the title is set only when one was
        // given.
        if (!TextUtils.isEmpty(title)) {
            message.setTitle(title);
        }
        AlertDialog create = message.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        return create;
    }

    /**
     * Throws an uninitialized-property exception if injection has not run yet.
     */
    public final ProgramManager getProgramManager() {
        ProgramManager programManager = this.programManager;
        if (programManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("programManager");
            throw null;
        }
        return programManager;
    }

    public final UrlStoreUtil getUrlStoreUtil() {
        UrlStoreUtil urlStoreUtil = this.urlStoreUtil;
        if (urlStoreUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("urlStoreUtil");
            throw null;
        }
        return urlStoreUtil;
    }
}
