// Stand-in for the arch library's Lifecycle, which is not served.
package android.arch.lifecycle;

/**
 * This stub has no observers or state, unlike the arch library's Lifecycle.
 */
public abstract class Lifecycle {
}
