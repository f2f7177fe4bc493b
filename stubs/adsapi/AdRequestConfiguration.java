package adsapi;

import java.util.List;

/** Stand-in for the Mobile Ads RequestConfiguration: the test device ids. */
public final class AdRequestConfiguration {
    public final List testDeviceIds;

    public AdRequestConfiguration(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
