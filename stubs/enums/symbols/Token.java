/*
 * Stand-in for the token type of the small lexer library whose symbol enum is enums.symbols.Delimiter.
 */
package enums.symbols;

public interface Token {
}
