/*
 * Calls Lottie's internal keyframe parser through a Method looked up on first use and cached in a
 * static field, unwrapping failures so callers see the exceptions the parser itself throws.
 */
package app.anim.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Lottie's keyframe list parser, com.airbnb.lottie.parser.KeyframesParser.parse, which Lottie keeps
 * package-private (as it does its ValueParser type), reached by reflection.
 */
public final class KeyframesParser {
    /**
     * Null until the first parse call succeeds in the lookup.
     */
    private static Method parse;

    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              Object valueParser, boolean isPoint) throws IOException {
        try {
            if (parse == null) {
                // The ValueParser parameter type is resolved by name as well, since that type
                // cannot be referenced from this package.
                Method method = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                        JsonReader.class, LottieComposition.class, float.class,
                        Class.forName("com.airbnb.lottie.parser.ValueParser"), boolean.class);
                // Needed because the method is not public; without it invoke throws
                // IllegalAccessException.
                method.setAccessible(true);
                parse = method;
            }
            // The target is null because parse is static; valueParser must be a Lottie ValueParser
            // instance, or invoke throws IllegalArgumentException, which is not caught here.
            return (List<Keyframe<T>>) parse.invoke(null, reader, composition, scale, valueParser, isPoint);
        } catch (InvocationTargetException e) {
            // IOException and unchecked exceptions from the parser are rethrown as they are; any
            // other cause, such as an Error, is wrapped.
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
