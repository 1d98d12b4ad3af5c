/*
 * Two-valued enum telling a request apart from a response.
 */
package app.image;

public enum Direction {
    REQUEST,
    RESPONSE
}
