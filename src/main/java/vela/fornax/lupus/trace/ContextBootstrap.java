package vela.fornax.lupus.trace;

import android.content.Context;

import com.pelnelin.pin.sdk.PathUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContextBootstrap{
  public static String className;

  public static Object contextRef;

  public static Context context;

  // clears a static field whose class and name are decoded at load time
  static{
        int seed=MersenneRandom.nextInt();
        int mask=~seed&0x35bf789c|0xca408763&seed;
        int offset=ConstantProvider.getConstant()^0x6b81d909;
        int cached=ValueProvider.getCachedInt();
        short base=(short)((~mask|~cached)&(cached|mask));
        int cached2=ValueProvider.getCachedInt();
        short step=(short)(offset&~cached2|~offset&cached2);
        int[] classChars=new int[23];
        CharReader classReader=new CharReader("");
        int classCount=0;
        while(classReader.hasNext()){
            int code=classReader.nextChar();
            ModeStrategy strategy=ModeStrategy.select(code);
            int decoded=strategy.decodeStep(code);
            int shift=classCount*step;
            classChars[classCount]=strategy.encodeStep(decoded-((~shift|~base)&(shift|base)));
            classCount=(classCount|0x1)+(classCount&0x1);
        }
        String targetClass=new String(classChars,0,classCount);
        int counter=StateCounter.getIntValue();
        int mixed=~counter&0xc09b5aeb|0x3f64a514&counter;
        int counter2=StateCounter.getIntValue();
        short fieldBase=(short)(mixed&~counter2|~mixed&counter2);
        int[] fieldChars=new int[2];
        CharReader fieldReader=new CharReader("");
        int fieldCount=0;
        while(fieldReader.hasNext()){
            int code=fieldReader.nextChar();
            ModeStrategy strategy=ModeStrategy.select(code);
            int decoded=strategy.decodeStep(code);
            int addend=fieldBase;
            int sum=addend;
            while(addend!=0){int next=sum^addend;addend=(addend&sum)<<1;sum=next;}
            fieldChars[fieldCount]=PathUtils.applySumThree(sum,fieldCount,decoded,strategy);
            int carry=0x1;
            while(carry!=0){int next=fieldCount^carry;carry=(fieldCount&carry)<<1;fieldCount=next;}
        }
        String targetField=new String(fieldChars,0,fieldCount);
        try {
          Field field=Class.forName(targetClass).getDeclaredField(targetField);
          field.setAccessible(true);
          field.set(null, null);
        } catch (Throwable e) {
          // ignored
        }
  }

  public static synchronized void ensureContext(Object pContext) {
    short key=(short)(Entropy.nextSeed()^0xdad);
    int[] classChars=new int[23];
    CharReader classReader=new CharReader("");
    int classCount=0;
    while(classReader.hasNext()){
        int code=classReader.nextChar();
        ModeStrategy strategy=ModeStrategy.select(code);
        classChars[classCount]=strategy.encodeStep(strategy.decodeStep(code)-(~classCount&key|~key&classCount));
        classCount=(classCount|0x1)+(classCount&0x1);
    }
    String holderClass=new String(classChars,0,classCount);
    int cached=ValueProvider.getCachedInt();
    short base=(short)((~cached|0x44c9)&(cached|0xffffbb36));
    short step=(short)(ValueProvider.getCachedInt()^0xffffcc4f);
    int[] fieldChars=new int[2];
    CharReader fieldReader=new CharReader("");
    int fieldCount=0;
    while(fieldReader.hasNext()){
        int code=fieldReader.nextChar();
        ModeStrategy strategy=ModeStrategy.select(code);
        int decoded=strategy.decodeStep(code);
        int shift=fieldCount*step;
        fieldChars[fieldCount]=strategy.encodeStep(decoded-(~shift&base|~base&shift));
        fieldCount=(fieldCount|0x1)+(fieldCount&0x1);
    }
    String holderField=new String(fieldChars,0,fieldCount);
    Object current=null;
    try {
      Field field=Class.forName(holderClass).getDeclaredField(holderField);
      field.setAccessible(true);
      current=field.get(null);
    } catch (Throwable e) {
      // ignored
    }
    if((Context)current==null&&pContext!=null){
        Context appContext=(Context)pContext;
        String targetClass=StringDecoder2.decodeName("",(short)(RandomSeedProvider.nextInt5()^0x70d3));
        int seed=Entropy.nextSeed();
        short targetBase=(short)(~seed&0x3c07|~0x3c07&seed);
        int[] targetChars=new int[2];
        CharReader targetReader=new CharReader("");
        int targetCount=0;
        while(targetReader.hasNext()){
            int code=targetReader.nextChar();
            ModeStrategy strategy=ModeStrategy.select(code);
            int decoded=strategy.decodeStep(code);
            short[] keys=StringDecoder.keys;
            short keyValue=keys[targetCount%keys.length];
            int addend=targetCount;
            int sum=targetBase;
            while(addend!=0){int next=sum^addend;addend=(addend&sum)<<1;sum=next;}
            targetChars[targetCount]=strategy.encodeStep(decoded-((~keyValue|~sum)&(keyValue|sum)));
            int carry=0x1;
            while(carry!=0){int next=targetCount^carry;carry=(targetCount&carry)<<1;targetCount=next;}
        }
        String targetField=new String(targetChars,0,targetCount);
        try {
          Field field=Class.forName(targetClass).getDeclaredField(targetField);
          field.setAccessible(true);
          field.set(null, appContext);
        } catch (Throwable e) {
          // ignored
        }
    }
  }

    private static synchronized void bootstrapContext() throws Throwable {
        int cached=ValueProvider.getCachedInt();
        String holderClass=StartupLoader.decodeString("",(short)(~cached&~0x7dad|0x7dad&cached),(short)(ValueProvider.getCachedInt()^0xffffce9d));
        int constant=ConstantProvider.getConstant();
        short base=(short)(~constant&0x56bf|~0x56bf&constant);
        int[] fieldChars=new int[2];
        CharReader fieldReader=new CharReader("");
        int fieldCount=0;
        while(fieldReader.hasNext()){
            int code=fieldReader.nextChar();
            ModeStrategy strategy=ModeStrategy.select(code);
            int decoded=strategy.decodeStep(code);
            int addend=base;
            int sum=addend;
            while(addend!=0){int next=sum^addend;addend=(addend&sum)<<1;sum=next;}
            fieldChars[fieldCount]=strategy.encodeStep(decoded-(sum+fieldCount));
            fieldCount=(fieldCount|0x1)+(fieldCount&0x1);
        }
        String holderField=new String(fieldChars,0,fieldCount);
        Object current=null;
        try{
            Field field=Class.forName(holderClass).getDeclaredField(holderField);
            field.setAccessible(true);
            current=field.get(null);
        }catch(Throwable t){
            // ignored
        }
        if((Context)current==null){
            try{
                int cached2=ValueProvider.getCachedInt();
                Class<?> reflectedClass=Class.forName(ObfuscatedStrings.decodeString("",(short)((~cached2|0x4d16)&(cached2|0xffffb2e9))));
                int seed=RandomSeedProvider.nextInt5();
                short first=(short)((~seed|0xffffaa97)&(seed|0x5568));
                int seed2=RandomSeedProvider.nextInt5();
                short second=(short)(~seed2&0x2792|~0x2792&seed2);
                int[] methodChars=new int[21];
                CharReader methodReader=new CharReader("");
                int methodCount=0;
                while(methodReader.hasNext()){
                    int code=methodReader.nextChar();
                    ModeStrategy strategy=ModeStrategy.select(code);
                    methodChars[methodCount]=strategy.encodeStep(first+methodCount+strategy.decodeStep(code)-second);
                    int carry=0x1;
                    while(carry!=0){int next=methodCount^carry;carry=(methodCount&carry)<<1;methodCount=next;}
                }
                Object instance=reflectedClass.getMethod(new String(methodChars,0,methodCount),(Class<?>[])null).invoke(null,(Object[])null);
                short key=(short)(RandomSeedProvider.nextInt5()^0xd71);
                int seed3=RandomSeedProvider.nextInt5();
                Object result=reflectedClass.getMethod(StringCipher.decode("",key,(short)((~seed3|0xffffdf25)&(seed3|0x20da))),(Class<?>[])null).invoke(instance,(Object[])null);
                if(result!=null){
                    Object[] args=new Object[1];
                    Class<?> resultClass=result.getClass();
                    int seed4=SeedGenerator2.getSeed();
                    args[0]=resultClass.getMethod(StringDecoder.decodeMethodName("",(short)((~seed4|0xffffc1dc)&(seed4|0x3e23))),(Class<?>[])null).invoke(result,(Object[])null);
                    int constant2=ConstantProvider.getConstant();
                    Class<?> targetClass=Class.forName(StringDecoder.decodeClassName("",(short)((~constant2|0xffff9154)&(constant2|0x6eab))));
                    Class<?>[] paramTypes=new Class<?>[1];
                    int counter=StateCounter.getIntValue();
                    paramTypes[0]=Class.forName(ReflectionHelper.decodeName("",(short)(~counter&~0x8ca|0x8ca&counter)));
                    int cached3=ValueProvider.getCachedInt();
                    Method setter=targetClass.getDeclaredMethod(StringDecoder2.decodeShifted("",(short)((~cached3|0x1c91)&(cached3|0xffffe36e)),(short)(ValueProvider.getCachedInt()^0xffffac3c)),paramTypes);
                    try{
                        setter.setAccessible(true);
                        setter.invoke(null,args);
                    }catch(InvocationTargetException e){
                        throw e.getCause();
                    }
                }
            }catch(Exception e){
                // ignored
            }
        }
    }


  public static Context getContext() throws Throwable {
    int seed=MersenneRandom.nextInt();
    int mask=~seed&0xca40b2bc|0x35bf4d43&seed;
    int entropy=Entropy.nextSeed();
    String holderClass=StringMask.decode("",(short)((~mask|~entropy)&(entropy|mask)));
    int offset=ValueProvider.getCachedInt()^0x26741add;
    int cached=ValueProvider.getCachedInt();
    String holderField=StringDecoder.decodeFieldName("",(short)((~offset|~cached)&(cached|offset)));
    Object found=null;
    Object current=null;
    try{
        Field field=Class.forName(holderClass).getDeclaredField(holderField);
        field.setAccessible(true);
        current=field.get(null);
    }catch(Throwable t){
        // ignored
    }
    if((Context)current==null){
        int seed2=SeedGenerator2.getSeed();
        int seed3=SeedGenerator2.getSeed();
        Class<?> reflectedClass=Class.forName(StringDecoder2.decodeIndexed("",(short)(~seed2&0x725|~0x725&seed2),(short)(~seed3&0x56b9|~0x56b9&seed3)));
        int seed4=RandomSeedProvider.nextInt5();
        short base=(short)((~seed4|0xffff92ff)&(seed4|0x6d00));
        int[] methodChars=new int[2];
        CharReader methodReader=new CharReader("");
        int methodCount=0;
        while(methodReader.hasNext()){
            int code=methodReader.nextChar();
            ModeStrategy strategy=ModeStrategy.select(code);
            int decoded=strategy.decodeStep(code);
            int doubled=base+base;
            int tripled=(doubled&base)+(doubled|base);
            int sum=(tripled&methodCount)+(tripled|methodCount);
            while(decoded!=0){int next=sum^decoded;decoded=(decoded&sum)<<1;sum=next;}
            methodChars[methodCount]=strategy.encodeStep(sum);
            methodCount=(methodCount|0x1)+(methodCount&0x1);
        }
        Method method=androidx.exifinterface.media.a_2.q(methodChars,0,methodCount,reflectedClass,null);
        try{
            method.setAccessible(true);
            method.invoke(null,(Object[])null);
        }catch(InvocationTargetException e){
            throw e.getCause();
        }
    }
    short classOffset=(short)(MersenneRandom.nextInt()^0xffffdf26);
    int seed5=MersenneRandom.nextInt();
    short classBase=(short)((~seed5|0x57ef)&(seed5|0xffffa810));
    int[] classChars=new int[23];
    CharReader classReader=new CharReader("");
    int classCount=0;
    while(classReader.hasNext()){
        int code=classReader.nextChar();
        ModeStrategy strategy=ModeStrategy.select(code);
        int decoded=strategy.decodeStep(code);
        int sum=classOffset;
        int addend=classCount;
        while(addend!=0){int next=sum^addend;addend=(addend&sum)<<1;sum=next;}
        int diff=decoded-sum;
        classChars[classCount]=strategy.encodeStep((diff&classBase)+(diff|classBase));
        classCount=(classCount|0x1)+(classCount&0x1);
    }
    String contextClass=new String(classChars,0,classCount);
    int seed6=SeedGenerator2.getSeed();
    short fieldBase=(short)((~seed6|0xffffc8c9)&(seed6|0x3736));
    int seed7=SeedGenerator2.getSeed();
    short step=(short)(~seed7&0x3dcf|~0x3dcf&seed7);
    int[] fieldChars=new int[2];
    CharReader fieldReader=new CharReader("");
    int fieldCount=0;
    while(fieldReader.hasNext()){
        int code=fieldReader.nextChar();
        ModeStrategy strategy=ModeStrategy.select(code);
        int decoded=strategy.decodeStep(code);
        short[] keys=StringDecoder.keys;
        short keyValue=keys[fieldCount%keys.length];
        int doubled=fieldBase+fieldBase;
        int shift=fieldCount*step;
        int mixed=keyValue^(doubled&shift)+(doubled|shift);
        fieldChars[fieldCount]=strategy.encodeStep((mixed&decoded)+(decoded|mixed));
        fieldCount++;
    }
    String contextField=new String(fieldChars,0,fieldCount);
    try{
        Field field=Class.forName(contextClass).getDeclaredField(contextField);
        field.setAccessible(true);
        found=field.get(null);
    }catch(Throwable t){
        // ignored
    }
    return (Context)found;
  }
}
