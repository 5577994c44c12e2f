/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package u1;

/**
 * The status that initialisation hands on.
 */
public class b_2 {
}
