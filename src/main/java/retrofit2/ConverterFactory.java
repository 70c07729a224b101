/*
 * Chooses built-in Retrofit converters for raw OkHttp bodies. responseBodyConverter maps
 * ResponseBody, Void and Kotlin Unit to shared singleton converters, and requestBodyConverter
 * passes RequestBody values through unchanged. Any other type yields null, so Retrofit asks the
 * next factory. The kotlinAvailable flag is shared state that turns off the Unit check once the
 * Kotlin class fails to load.
 */
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.http.Streaming;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A {@linkplain Converter.Factory factory} for creating {@linkplain Converter converters} for
 * {@link RequestBody} and {@link ResponseBody} (including {@link Void} and {@link Unit}).
 *
 * <p>Note: Unit handling requires that the Kotlin stdlib be available at runtime. Unit conversion
 * will be skipped if this library is not available from your classloader.
 */
public final class ConverterFactory extends Converter.Factory {

    /**
     * This starts true and becomes false the first time referencing Unit throws
     * NoClassDefFoundError, so later lookups skip that check entirely.
     */
    public boolean kotlinAvailable = true;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The test is exact identity, so only the raw ResponseBody type matches. A @Streaming
        // method gets the body unread and must close it itself; any other method gets a buffered
        // copy.
        if (type == ResponseBody.class) {
            if (Utils.isAnnotationPresent(annotations, Streaming.class)) {
                return StreamingResponseBodyConverter.INSTANCE;
            } else {
                return BufferingResponseBodyConverter.INSTANCE;
            }
        }

        /* Check for Void/Unit types. */
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }

        if (kotlinAvailable) {
            try {
                // Comparing against Unit.class forces that class to load, which is why the
                // comparison sits inside the try.
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                kotlinAvailable = false;
            }
        }

        // Let another converter factory handle this type.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Because the check uses the raw type with isAssignableFrom, any subclass of RequestBody,
        // such as okhttp's MultipartBody, also gets the identity converter.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        // Let another converter factory handle this type.
        return null;
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ConverterFactory.ToStringConverter INSTANCE = new ConverterFactory.ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws a NullPointerException here.
            return value.toString();
        }
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final ConverterFactory.VoidResponseBodyConverter INSTANCE = new ConverterFactory.VoidResponseBodyConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body is closed without being read, which releases its resources, and the call
            // yields null.
            value.close();
            return null;
        }
    }

    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
        public static final ConverterFactory.UnitResponseBodyConverter INSTANCE = new ConverterFactory.UnitResponseBodyConverter();

        @Override
        public Unit convert(ResponseBody value) {
            value.close();
            // This works like the Void case, but it returns the Unit singleton so that Kotlin
            // callers get a non-null value.
            return Unit.INSTANCE;
        }
    }

    public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        public static final ConverterFactory.RequestBodyConverter INSTANCE = new ConverterFactory.RequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class StreamingResponseBodyConverter
            implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            // The body is returned as it is and still open, so reading and closing it is left to
            // the caller.
            return value;
        }
    }

    public static final class BufferingResponseBodyConverter
            implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // Buffer the entire body to avoid future I/O.
                return Utils.buffer(value);
            } finally {
                // The source body is closed in the finally block, whether buffering succeeds or
                // throws an IOException.
                value.close();
            }
        }
    }
}
