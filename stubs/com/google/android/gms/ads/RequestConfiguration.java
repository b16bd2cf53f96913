// Stand-in for AdMob's RequestConfiguration (play-services-ads): holds no settings, none is set.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
