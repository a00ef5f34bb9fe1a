/*
 * Empty marker interface; a.a posts b only for activities that implement it.
 */
package android.support.a.a;

public interface c {
}
