/*
 * Reacts to an updated ad-consent status by showing the consent form only when the status is
 * unknown and the user is in the EEA or the location is unknown. The form is stored on the
 * activity, offers personalized and non-personalized options, is shown once it has loaded, and
 * writes the user's choice back to ConsentInformation. Loading starts only after the form is
 * built, and show runs in the loaded callback, so it is never shown unloaded.
 */
package com.vocab.app.core.ui;

import com.EvvoVel.DeutschLernen.WortschatzA1B1.R;
import com.EvvoVel.DeutschLernen.WortschatzA1B1.activity.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentCallback implements ConsentInfoUpdateListener {

    private final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        final ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // A known status, or a location outside the EEA, ends here without a form.
        if (consentStatus != ConsentStatus.UNKNOWN || !consentInformation.isRequestLocationInEeaOrUnknown()) {
            return;
        }
        try {
            // The privacy policy address comes from a string resource; a malformed one surfaces as
            // IllegalStateException below.
            activity.consentForm = new ConsentForm.Builder(activity, new URL(activity.getString(R.string.privacy_policy_url)))
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            activity.consentForm.show();
                        }

                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Only the chosen status is stored; the ad-free preference is not
                            // used.
                            consentInformation.setConsentStatus(consentStatus);
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        activity.consentForm.load();
    }
}
