// Stand-in for the Icepick runtime (frankiesardo/icepick): a custom field bundler; the app's helpers register none.
package icepick;

/**
 * Declares neither method, unlike Icepick's Bundler, which has put and get.
 */
public interface Bundler<T> {
}
