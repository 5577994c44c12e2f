/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads.initialization;

/**
 * The status that initialisation hands on.
 */
public class InitializationStatus {
}
