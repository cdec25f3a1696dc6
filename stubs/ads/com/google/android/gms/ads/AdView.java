/*
 * Stand-in for the ad service's AdView, which can't be had here. The app only declares a field of
 * this type, so it has no members.
 */
package com.google.android.gms.ads;

public class AdView {
}
