/*
 * Translates a failure into a BannerError. Null input, any throwable that is not a NextGenError, a
 * NextGenError with a null code, and any code not listed below all yield INTERNAL_ERROR.
 */
package com.smaato.sdk.banner.widget;

import com.belrivia.ng.sdk.NextGenError;

public final class ErrorMapper {

    public static BannerError mapBannerError(final Throwable exception) {
        if (exception == null) {
            return BannerError.INTERNAL_ERROR;
        }

        if (exception instanceof NextGenError) {
            final NextGenError error = (NextGenError) exception;
            final NextGenError.ErrorCode code = error.getErrorCode();
            if (code == null) {
                return BannerError.INTERNAL_ERROR;
            }

            // Request-side codes collapse to INVALID_REQUEST and both empty-auction codes to
            // NO_AD_AVAILABLE. OUT_OF_MEMORY is reported as CACHE_LIMIT_REACHED, while
            // NOT_INITIALISED has no case and falls to the default.
            switch (code) {
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                case INVALID_URL:
                    return BannerError.INVALID_REQUEST;

                case NO_FILL:
                case AUCTION_NO_AD:
                    return BannerError.NO_AD_AVAILABLE;

                case EXPIRED_AD:
                    return BannerError.CREATIVE_RESOURCE_EXPIRED;

                case OUT_OF_MEMORY:
                    return BannerError.CACHE_LIMIT_REACHED;

                default:
                    return BannerError.INTERNAL_ERROR;
            }
        }

        return BannerError.INTERNAL_ERROR;
    }

}
