/*
 * Activity result contract that opens the phone dialer with a given number filled in. No result is
 * read; parseResult always gives Unit.
 */
package com.melsatro.csma.utils.activity_contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.Unit;

public final class DialPhoneNumberContract extends ActivityResultContract {

	@Override
	public Intent createIntent(Context context, Object number) {
		// The input must be a String, or this cast throws ClassCastException.
		return buildDialIntent(context, (String) number);
	}

	public Intent buildDialIntent(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// Example: "5551234" becomes the Uri tel:5551234; ACTION_DIAL shows the number in the
		// dialer but does not place the call.
		intent.setData(Uri.parse(TextUtils.concat("tel", ":", number).toString()));
		return intent;
	}

	@Override
	public Object parseResult(int resultCode, Intent intent) {
		handleResult(resultCode, intent);
		return Unit.INSTANCE;
	}

	public void handleResult(int resultCode, Intent intent) {

	}
}
