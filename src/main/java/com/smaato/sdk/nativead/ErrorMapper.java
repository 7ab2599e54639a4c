/*
 * Translates a failure into a NativeAdError. Null input, non-NextGenError throwables and a null
 * error code become INTERNAL_ERROR.
 */
package com.smaato.sdk.nativead;

import com.belrivia.ng.sdk.NextGenError;

public final class ErrorMapper {

    public static NativeAdError mapNativeError(final Throwable exception) {
        if (exception == null) {
            return NativeAdError.INTERNAL_ERROR;
        }

        if (exception instanceof NextGenError) {
            final NextGenError error = (NextGenError) exception;
            final NextGenError.ErrorCode code = error.getErrorCode();
            if (code == null) {
                return NativeAdError.INTERNAL_ERROR;
            }

            // EXPIRED_AD has no case in this switch, so it ends as INTERNAL_ERROR. NOT_INITIALISED
            // maps to SDK_INITIALISATION_ERROR, and the remaining codes follow the same grouping
            // as the other two mappers.
            switch (code) {
                case INVALID_ZONE_ID:
                case INVALID_SIGNAL_DATA:
                case INVALID_URL:
                    return NativeAdError.INVALID_REQUEST;

                case NO_FILL:
                case AUCTION_NO_AD:
                    return NativeAdError.NO_AD_AVAILABLE;

                case OUT_OF_MEMORY:
                    return NativeAdError.CACHE_LIMIT_REACHED;

                case NOT_INITIALISED:
                    return NativeAdError.SDK_INITIALISATION_ERROR;

                default:
                    return NativeAdError.INTERNAL_ERROR;
            }
        }

        return NativeAdError.INTERNAL_ERROR;
    }


}
