// Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging Platform
// (consent SDK, not served): consent is never required here, so the under-age tag the app sets is accepted
// and not kept.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {}

    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
