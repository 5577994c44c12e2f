/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

/**
 * Hears a full-screen ad: b when it is dismissed, c when it fails to show, e when it shows.
 */
public abstract class j_2 {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
