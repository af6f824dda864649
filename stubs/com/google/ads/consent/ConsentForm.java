// Stand-in for the consent library: a plain dialog.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final Context context;
    private final URL privacyUrl;
    private ConsentFormListener listener;

    private ConsentForm(Context context, URL privacyUrl) {
        this.context = context;
        this.privacyUrl = privacyUrl;
    }

    /**
     * Calls onConsentFormLoaded at once on the calling thread, where the Consent SDK first loads a
     * web form and reports later; with no listener set, this throws a NullPointerException.
     */
    public void load() {
        listener.onConsentFormLoaded();
    }

    /**
     * Opens a non-cancelable dialog listing two choices and titled with the privacy URL, instead
     * of the SDK's web form, and always reports userPrefersAdFree as false.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(privacyUrl.toString())
                .setCancelable(false)
                .setItems(new String[]{"Personalised ads", "Non-personalised ads"}, (dialog, which) -> listener
                        .onConsentFormClosed(which == 0 ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED, false))
                .show();
    }

    public static class Builder {

        private final ConsentForm form;

        public Builder(Context context, URL privacyUrl) {
            form = new ConsentForm(context, privacyUrl);
        }

        public Builder withListener(ConsentFormListener listener) {
            form.listener = listener;
            return this;
        }

        /**
         * Both option methods are ignored here; the SDK uses them to pick which choices its form
         * offers, while this dialog always lists both.
         */
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return form;
        }
    }
}
