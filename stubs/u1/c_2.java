/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package u1;

/**
 * Hears that initialisation is complete.
 */
public interface c_2 {
    void a(b_2 status);
}
