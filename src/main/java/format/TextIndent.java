package format;

import kotlin.text.StringsKt;

/**
 * Text helpers for the GraphQL query texts.
 */
public final class TextIndent {

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
