/*
 * Five delimiter tokens, with a raw map from symbol text to constant that is filled once after all
 * constants exist.
 */
package enums.symbols;

import java.util.HashMap;

public enum Delimiter implements Token {
	LEFT_PAREN("("),
	RIGHT_PAREN(")"),
	LEFT_BRACKET("["),
	RIGHT_BRACKET("]"),
	COMMA(",");
	public static final HashMap bySymbol = new HashMap<>(128);

	static {
		for (Delimiter symbol : values()) {
			bySymbol.put(symbol.symbol, symbol);
		}
	}
	public final String symbol;
	Delimiter(String symbol) {
		this.symbol = symbol;
	}
}
