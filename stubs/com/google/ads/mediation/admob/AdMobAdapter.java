/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.ads.mediation.admob;

/**
 * Names the network whose extras a request carries.
 */
public class AdMobAdapter {
}
