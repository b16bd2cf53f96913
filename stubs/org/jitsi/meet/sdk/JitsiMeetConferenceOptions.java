// Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (org.jitsi.meet.sdk): which room on
// which server, with feature flags and the user's info.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

/**
 * Unlike the Jitsi Meet SDK's class, which implements Parcelable so options can travel in an
 * Intent, this stub implements no interface.
 */
public class JitsiMeetConferenceOptions {
    final URL serverURL;
    final String room;
    final Bundle featureFlags;
    final JitsiMeetUserInfo userInfo;

    JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        featureFlags = builder.featureFlags;
        userInfo = builder.userInfo;
    }

    public static class Builder {
        URL serverURL;
        String room;
        final Bundle featureFlags = new Bundle();
        JitsiMeetUserInfo userInfo;

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
