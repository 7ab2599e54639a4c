/*
 * Translates a failure into an InterstitialError. Null input, non-NextGenError throwables and a
 * missing error code become INTERNAL_ERROR, as do unlisted codes.
 */
package com.smaato.sdk.interstitial;

import com.belrivia.ng.sdk.NextGenError;

public final class ErrorMapper {

    public static InterstitialError mapInterstitialError(Throwable exception) {
        if (exception == null) {
            return InterstitialError.INTERNAL_ERROR;
        }

        if (exception instanceof NextGenError) {
            final NextGenError error = (NextGenError) exception;
            final NextGenError.ErrorCode code = error.getErrorCode();
            if (code == null) {
                return InterstitialError.INTERNAL_ERROR;
            }

            // Three request-side codes map to INVALID_REQUEST and two empty-auction codes to
            // NO_AD_AVAILABLE. Unlike the banner mapping, NOT_INITIALISED gets its own
            // SDK_INITIALISATION_ERROR here.
            switch (code) {
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                case INVALID_URL:
                    return InterstitialError.INVALID_REQUEST;
                case NO_FILL:
                case AUCTION_NO_AD:
                    return InterstitialError.NO_AD_AVAILABLE;
                case OUT_OF_MEMORY:
                    return InterstitialError.CACHE_LIMIT_REACHED;
                case EXPIRED_AD:
                    return InterstitialError.CREATIVE_RESOURCE_EXPIRED;
                case NOT_INITIALISED:
                    return InterstitialError.SDK_INITIALISATION_ERROR;
                default:
                    return InterstitialError.INTERNAL_ERROR;
            }
        }

        return InterstitialError.INTERNAL_ERROR;
    }
}
