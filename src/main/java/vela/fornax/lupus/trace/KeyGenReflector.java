package vela.fornax.lupus.trace;

import android.security.keystore.KeyGenParameterSpec;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyGenReflector {

  public static KeyGenParameterSpec.Builder invokeBuilderMethod(
          KeyGenParameterSpec.Builder pBuilder, String[] pKeys) throws Throwable {
    Class<?> builderClass = Class.forName(StringDecoder2.decodeIndexed("",(short)(Entropy.nextSeed()^0x7ad1),(short)(Entropy.nextSeed()^0xa3c)));
    Class<?>[] paramTypes={String[].class};
    Object[] args=new Object[]{pKeys};
    short key=(short)(ConstantProvider.getConstant()^0x3af2);
    int[] nameChars=new int[13];
    int count=0;
    CharReader reader=new CharReader("");
    while(reader.hasNext()){
        int code=reader.nextChar();
        ModeStrategy strategy=ModeStrategy.select(code);
        int decoded=strategy.decodeStep(code);
        nameChars[count]=strategy.encodeStep(a_2.v(key,key,key,count,decoded));
        count++;
    }
    Method method=builderClass.getMethod(new String(nameChars,0,count),paramTypes);
    try {
        method.setAccessible(true);
        pBuilder = (KeyGenParameterSpec.Builder) method.invoke(pBuilder, args);
    } catch (InvocationTargetException e) {
        throw e.getCause();
    }
    return pBuilder;
  }
}
