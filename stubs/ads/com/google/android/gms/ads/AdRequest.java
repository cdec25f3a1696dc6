/*
 * Stand-in for the ad service's AdRequest, which can't be had here. Its Builder takes the test
 * devices and builds a request that nothing sends.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * Ignores the device id, unlike the real Builder, which records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
