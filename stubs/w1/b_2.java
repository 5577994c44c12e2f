/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package w1;

/**
 * Hears how an interstitial's load ends: a on failure, b with the loaded ad.
 */
public abstract class b_2 {
    public void a(r1.k_2 error) {
    }

    public void b(a_2 ad) {
    }
}
