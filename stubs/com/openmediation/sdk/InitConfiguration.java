// Stand-in for the OpenMediation SDK's start settings (see OmAds).
package com.openmediation.sdk;

public final class InitConfiguration {
    final String appKey;
    final boolean logEnable;

    InitConfiguration(String appKey, boolean logEnable) {
        this.appKey = appKey;
        this.logEnable = logEnable;
    }

    public static class Builder {
        private String appKey;
        private boolean logEnable;

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder logEnable(boolean enable) {
            logEnable = enable;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(appKey, logEnable);
        }
    }
}
