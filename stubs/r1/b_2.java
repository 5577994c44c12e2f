/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

/**
 * Hears how a banner's load ends: g on failure, i on success.
 */
public abstract class b_2 {
    public void g(k_2 error) {
    }

    public void i() {
    }
}
