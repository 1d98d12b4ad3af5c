package orion.acquila.libra.net;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Reads an empty response body as null; any other body goes to the converter Retrofit chose next. */
public class EmptyBodyConverter implements Converter<ResponseBody, Object> {
    final ConverterFactoryProvider factory;
    final Converter<ResponseBody, ?> delegate;

    public EmptyBodyConverter(ConverterFactoryProvider factory, Converter<ResponseBody, ?> delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        if (body.contentLength() == 0) {
            return null;
        }
        return delegate.convert(body);
    }
}
