// Stand-in for AdMob's RewardItem (play-services-ads): the reward of a watched ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
