/*
 * Stand-in for an obfuscated library class (P5.i_2) that app.model.AbstractRequestHandler builds;
 * no member of it is called.
 */
package P5;

public final class i_2 {
}
