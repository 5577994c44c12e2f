/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for every request: the devices that get test ads.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
