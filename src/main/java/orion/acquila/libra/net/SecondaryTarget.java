package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SecondaryTarget implements Runnable {
    public static int counter;
    public static SessionInfo sessionInfo;
    /** State of the obfuscator's opaque predicates. */
    public static int target;
    public static int strength;
    public static int value;

    @Override
    public void run() {
        runTask(23113);
    }

    // Resolves a static method from decoded names, invokes it and calls clearPending on the returned service.
    private Object runTask(int id,Object... args) {
        try{
            if(id % (SeedMixer.nextInt() ^ 0x3ab574e5) == 991){

                Object result0 = null;

                short methodStringKey = (short) (RandomSource2.nextInt4()^0xffff99bd);
                int methodCodeOffset = 0;
                int[] methodCodes = new int[25] ;
                CharReader decodeReader = new CharReader("");
                while(decodeReader.hasNext()){
                    int ch = decodeReader.nextChar();
                    Transform transform = Transform.select(ch);

                    int step1 = transform.rotate((int)ch) ;
                    int step2 = methodStringKey + methodStringKey + methodCodeOffset;
                    while (step1 != 0){
                        int tt = step2 ^ step1;
                        step1 = (step1 & step2) << 1;
                        step2 = tt;
                    }

                    methodCodes[methodCodeOffset++] = transform.mix(step2);
                }
                Class<?> currentClass = a_2.k(methodCodes,0,methodCodeOffset);
                int keySeed = SeedProvider.intSeed();
                short keyKey = (short)((~keySeed | 0xffffcd8f) & (keySeed | 0x3270));
                short fieldKey = (short)(SeedProvider.intSeed() ^ 0x8cf);
                methodCodeOffset = 0;
                methodCodes = new int[2];
                decodeReader = new CharReader("");
                while(decodeReader.hasNext()){
                    int ch = decodeReader.nextChar();
                    Transform transform = Transform.select(ch);
                    methodCodes[methodCodeOffset] = a_2.D(keyKey & methodCodeOffset,keyKey | methodCodeOffset,transform.rotate((int)ch),fieldKey,transform);
                    methodCodeOffset++;
                }
                Method method = a_2.q(methodCodes,0,methodCodeOffset,currentClass,null);
                Object ownerHint = null;
                Object[] methodArgHint = {};
                method.setAccessible(true);
                try {
                    result0 = method.invoke(ownerHint,methodArgHint);
                }catch(InvocationTargetException ex){
                    throw ex.getCause();
                }
                ((TelemetryService) result0).clearPending();


            }
            return null;
        }catch(Throwable e){
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public Object dispatch(int id, Object... args) {
        return runTask(id, args);
    }
}
