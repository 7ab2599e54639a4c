// Stand-in for com.applovin.mediation.MaxError of the AppLovin MAX ad SDK (not served): the error code
// and message of a failed ad load.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
