// Stand-in for the OpenMediation SDK's banner sizes (see OmAds).
package com.openmediation.sdk.banner;

public enum AdSize {
    BANNER
}
