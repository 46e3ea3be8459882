/*
 * Stand-in for an obfuscated interface (g5.e) of a library whose internals app.model.AbstractRequestHandler
 * implements; no member of it is called.
 */
package g5;

public interface e {
}
