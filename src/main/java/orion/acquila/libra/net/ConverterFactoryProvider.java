/*
 * Retrofit converter factory that, for each response body type, asks Retrofit for the converter
 * that would come after this factory and wraps it in an EmptyBodyConverter. Both the static
 * getInstance and responseBodyConverter go through methods that act only when their op code leaves
 * a specific remainder (2 and 3) and otherwise return null.
 */
package orion.acquila.libra.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ConverterFactoryProvider extends Converter.Factory{
    public ConverterFactoryProvider() {
    }

    public static Object createInstance(int op, Object... args) {
        if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 2) {
            return null;
        }
        return new ConverterFactoryProvider();
    }

    private Object buildConverter(int op, Object... args) {
        if ((op % (SeedMixer.nextInt() ^ 0x3ab574e5)) != 3) {
            return null;
        }
        Type ty = (Type)args[0];
        Annotation[] an = (Annotation[])args[1];
        Retrofit ret = (Retrofit)args[2];
        // Passing this as the skip-past factory makes Retrofit return the next matching converter
        // rather than this factory again, so the wrapper does not delegate to itself.
        Converter<ResponseBody, ?> real = ret.nextResponseBodyConverter(this, ty, an);
        return new EmptyBodyConverter(this, real);
    }

    public static ConverterFactoryProvider getInstance() {
        return (ConverterFactoryProvider)createInstance(74971);
    }

    public Object dispatch(int op, Object... args) {
        return buildConverter(op, args);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] anns, Retrofit retrofit) {
        return (Converter<ResponseBody, ?>)buildConverter(111842, type, anns, retrofit);
    }

}
