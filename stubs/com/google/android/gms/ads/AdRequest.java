package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest, from an ad service that no public registry serves
 * and that is not rebuilt here. A request carries nothing; only the builder the app calls exists.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
