// Stand-in for the OpenMediation SDK's start callback (see OmAds).
package com.openmediation.sdk;

import com.openmediation.sdk.utils.error.Error;

public interface InitCallback {
    void onSuccess();

    void onError(Error error);
}
