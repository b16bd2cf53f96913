// Stand-in for AdMob's AdRequest (play-services-ads): a request without targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
