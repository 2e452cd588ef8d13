package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (an ad service, not rebuilt here). It exists only as
 * the type that AdLoadCallback.onAdFailedToLoad takes; the stand-in never fails a load.
 */
public final class LoadAdError {
    private LoadAdError() {
    }
}
