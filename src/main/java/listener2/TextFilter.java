/*
 * Predicate that decides whether a piece of text content is accepted.
 */
package listener2;

public interface TextFilter {
    boolean accept(CharSequence content);
}
