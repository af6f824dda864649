/*
 * A rating prompt with three choices: rate now opens the store page for this app's package, and
 * both rate now and never set DISABLED to true in the "rating" preferences. Later has no listener,
 * so it only closes the dialog and leaves the flag unset. getPreferences is static so callers can
 * read the flag before deciding to show the dialog.
 */
package com.vocab.app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;

public class RatingDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("rating", Context.MODE_PRIVATE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, this)
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_never, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = getActivity();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The market: scheme is sent with this app's own package name, so the store opens on
            // this app's page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        }
        // Runs for both positive and negative, since the neutral button has no listener; apply
        // writes the preference in the background.
        getPreferences(context).edit().putBoolean("DISABLED", true).apply();
    }
}
