/*
 * Calls Lottie's package-private shape-item parser through reflection, looking the method up once
 * and caching it. Failures are unwrapped so callers see the parser's own IOException or runtime
 * exception.
 */
package parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Lottie's shape-item parser, com.airbnb.lottie.parser.ContentModelParser.parse, which Lottie keeps
 * package-private, reached by reflection. Null for an item Lottie skips.
 */
public final class ContentModelParser {
    /**
     * Filled on the first call and reused afterwards, so the class and method lookup happens once.
     */
    private static Method parse;

    public static ContentModel parseItem(JsonReader reader, LottieComposition composition) throws IOException {
        try {
            if (parse == null) {
                Method method = Class.forName("com.airbnb.lottie.parser.ContentModelParser")
                        .getDeclaredMethod("parse", JsonReader.class, LottieComposition.class);
                method.setAccessible(true);
                parse = method;
            }
            // The parse method is static, so the receiver passed is null.
            return (ContentModel) parse.invoke(null, reader, composition);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
