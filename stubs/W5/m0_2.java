/*
 * Stand-in for an obfuscated library class (W5.m0_2) that app.model.AbstractRequestHandler takes as
 * an item; no member of it is called.
 */
package W5;

public final class m0_2 {
}
