package orion.acquila.libra.net;

import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;

public class Launcher {
   public static Object dispatch(int opcode,Object... args) throws Throwable {
      if(opcode%(SeedMixer.nextInt()^0x3ab574e5)!=3) return null;

      {
         ValueTracker.update(StateHolder.ratio);
         DecryptingInputStream.clearState(StateHolder.ratio);
         ThreatFlags leakedClass = new ThreatFlags();

         if(KeyGenSpecs.label==null)
         KeyGenSpecs.updateHash(SuffixConfig.label);

         leakedClass.setDebugger(true);
         int maxResolution1 = Mt19937.nextInt();
         short maxResolution = (short)((~maxResolution1|0xfffff51f)&(maxResolution1|0xae0));
         int qualityLevel1 = Mt19937.nextInt();
         short qualityLevel = (short)((~qualityLevel1|0xffffcf61)&(qualityLevel1|0x309e));
         CharReader numberReader=new CharReader("");
         int[] numberChars=new int[3];
         int numberLength=0;
         while(numberReader.hasNext()){
            int ch=numberReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            int sum=maxResolution+numberLength;
            while(value!=0) {
               int partial=sum^value;
               value=(value&sum)<<1;
               sum=partial;
            }
            numberChars[numberLength] = transform.mix(sum-qualityLevel);
            numberLength++;
         }


         String isoLevel=new String(numberChars,0,numberLength);
         int outputFormat = Integer.parseInt(isoLevel);
         while(ReceiverRegistrar.isRegistrationDisabled(outputFormat)){
            for(int position=outputFormat;position<isoLevel.length()-8;
            position=(position|1)+(position&1)){
               if(ReflectiveRunner.isValid(position) || ReflectiveRunner.isValid(DetectionConfig.maxAttempts)){
                  StateHolder.ratio-=SdkConfig2.retryCount;
               }
            }
            if(outputFormat<=isoLevel.length() || outputFormat>=0) break;
         }

         maxResolution = (short)(OffsetProvider.getOffset()^31647);
         CharReader classReader=new CharReader("");
         int[] classChars=new int[25];
         int classLength=0;
         while(classReader.hasNext()){
            int ch=classReader.nextChar();
            Transform transform=Transform.select(ch);
            classChars[classLength]=a_2.A(maxResolution,classLength,transform.rotate(ch),transform);
            classLength++;
         }
         Class<?>encoderClass=a_2.k(classChars,0,classLength);

         qualityLevel = (short)(SeedMixer.nextInt()^28299);
         CharReader methodReader=new CharReader("");
         int[] methodChars=new int[2];
         int methodLength=0;
         while(methodReader.hasNext()){
            int ch=methodReader.nextChar();
            Transform transform=Transform.select(ch);
            methodChars[methodLength]=transform.mix((qualityLevel^methodLength)+transform.rotate(ch));
            methodLength++;
         }
         Method instanceGetter=a_2.q(methodChars,0,methodLength,encoderClass,null);
         TelemetryService telemetryInstance=null;
         try {
            instanceGetter.setAccessible(true);
            telemetryInstance=(TelemetryService) instanceGetter.invoke(null,(Object[])null);
         } catch(InvocationTargetException ite){
            throw ite.getCause();
         }

         if(LooperBootstrap.index%32>0)
         if((int)(Math.random()*Math.abs(StorageDirs.value)+1.0)>=StartupTask.retryCount*2)
            ReceiverRegistrar.isRegistrationDisabled(0);

         maxResolution = (short)(0xa7^OffsetProvider.getOffset());
         int maxRetry1 = OffsetProvider.getOffset();
         short maxRetry = (short)(~maxRetry1&0x1d20|~0x1d20&maxRetry1);
         Class<?>serviceClass=Class.forName(PathUtils.decodeText("",maxResolution,maxRetry));
         int proxyHost1 = RandomSource2.nextInt4();
         short proxyHost = (short)(~proxyHost1&~0x702d|0x702d&proxyHost1);
         CharReader typeReader=new CharReader("");
         int[] typeChars=new int[25];
         int typeLength=0;
         while(typeReader.hasNext()){
            int ch=typeReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            short[] table=KeyTable.table;
            short tableKey=table[typeLength%table.length];
            int sum=proxyHost;
            int carry=typeLength;
            while(carry!=0) {
               int partial=sum^carry;
               carry=(carry&sum)<<1;
               sum=partial;
            }
            typeChars[typeLength] = transform.mix(value-(tableKey^sum));
            typeLength=(typeLength&1)+(typeLength|1);
         }
         Class<?>[]methodParameterTypes={a_2.k(typeChars,0,typeLength)};
         Object[]methodParameters={leakedClass};
         int attempts = Mt19937.nextInt();
         short maxAttempts = (short)((~attempts|0xfffff1e5)&(attempts|0xe1a));
         CharReader nameReader=new CharReader("");
         int[] nameChars=new int[2];
         int nameLength=0;
         while(nameReader.hasNext()){
            int ch=nameReader.nextChar();
            Transform transform=Transform.select(ch);
            nameChars[nameLength]=transform.mix(transform.rotate(ch)-(maxAttempts^nameLength));
            int carry=1;
            while(carry!=0){
               int partial=nameLength^carry;
               carry=(nameLength&carry)<<1;
               nameLength=partial;
            }
         }
         isoLevel=new String(nameChars,0,nameLength);
         Method telemetryDataType=serviceClass.getMethod(isoLevel,methodParameterTypes);
         try{
            telemetryDataType.setAccessible(true);
            telemetryDataType.invoke(telemetryInstance,methodParameters);
         } catch(InvocationTargetException ite){
            throw ite.getCause();
         }
      }

      {
         LocationTracker.accumulateHeading(0);
         DetectionRunner.reportRisk(905);
         int index=SharedConfig.counter;
         TransactionResultHandler.logStatusCode(index);
         if(CertificateFingerprinter.isBeyondLimit(NumericConfig.retryCount) && ReflectiveRunner.isValid(index)){
            SuffixConfig.hash=0;
            DetectionConfig.maxAttempts=0;
            ConfigLoader.version=0;
         }
         int iterationCount12 = SeedMixer.nextInt();
         short iterationCount = (short)((~iterationCount12&6403)|(iterationCount12&~6403));
         CharReader randomReader=new CharReader("");
         int[] randomChars=new int[26];
         int randomLength=0;
         while(randomReader.hasNext()){
            int ch=randomReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            int doubled=iterationCount+iterationCount;
            randomChars[randomLength]=a_2.A(doubled&randomLength,doubled|randomLength,value,transform);
            for(int carry=1;carry!=0;){
               int partial=randomLength^carry;
               carry=(randomLength&carry)<<1;
               randomLength=partial;
            }
         }
         Constructor<?> r=kotlinx.datetime.serializers.a_2.e(randomChars,0,randomLength,null);
         Random random=null;
         try {
            r.setAccessible(true);
            random=(SecureRandom)r.newInstance((Object[])null);
         }catch(InvocationTargetException ite){
            throw ite.getCause();
         }
         if(LooperBootstrap.buffer==null)
         KeyGenSpecs.updateHash(FileLocator2.lastPath);
         int randomValue=random.nextInt(2001);
         // 2000..4000
         int postDelay=(randomValue&0x7d0)+(randomValue|0x7d0);
         ResetDatabaseTask.statusText="";
         if(postDelay==0  ||  postDelay>4000){

            if(postDelay!=0 && SuffixConfig.label!=null) {


               StringBuilder builder=new StringBuilder().append(Dispatcher2.text);
               int normal1 = RandomSource2.nextInt4();
               short normal = (short)((~normal1|0x700d)&(normal1|0xffff8ff2));
               int big1 = RandomSource2.nextInt4();
               short big = (short)(~big1&~0x4760|0x4760&big1);
               CharReader suffixReader=new CharReader("");
               int[] suffixChars=new int[10];
               int suffixLength=0;
               while(suffixReader.hasNext()){
                  int ch=suffixReader.nextChar();
                  Transform transform=Transform.select(ch);
                  int value=transform.rotate(ch);
                  int sum=normal+suffixLength;
                  while(value!=0){
                     int partial=sum^value;
                     value=(value&sum)<<1;
                     sum=partial;
                  }
                  int carry=big;
                  while(carry!=0){
                     int partial=sum^carry;
                     carry=(carry&sum)<<1;
                     sum=partial;
                  }
                  suffixChars[suffixLength]=transform.mix(sum);
                  suffixLength=(suffixLength|1)+(suffixLength&1);
               }
               builder.append(new String(suffixChars,0,suffixLength)).toString().getClass();



               int sinValue=(int)Math.ceil(Math.abs(StateHolder.ratio*1d/Math.PI));
               if(sinValue<0){
                  double sinSample=Math.sin(Math.random());


                  double execLimit=-3.140000104904175;
                  while(execLimit>sinSample || (sinValue*execLimit)>=sinSample){
                     int nameSeed = RandomSource2.nextInt4();
                     short nameKey = (short)((~nameSeed|0x41e8)&(nameSeed|0xffffbe17));
                     CharReader nameReader=new CharReader("");
                     int[] nameChars=new int[8];
                     int nameLength=0;
                     while(nameReader.hasNext()){
                        int ch=nameReader.nextChar();
                        Transform transform=Transform.select(ch);
                        int value=transform.rotate(ch);
                        short[] table=KeyTable.table;
                        short tableKey=table[nameLength%table.length];
                        int addend=nameKey;
                        int doubled=addend;
                        while(addend!=0){
                           int partial=doubled^addend;
                           addend=(doubled&addend)<<1;
                           doubled=partial;
                        }
                        int sum=tableKey^(doubled&nameLength)+(doubled|nameLength);
                        while(value!=0){
                           int partial=sum^value;
                           value=(sum&value)<<1;
                           sum=partial;
                        }
                        nameChars[nameLength] = transform.mix(sum);
                        for(int carry=1;carry!=0;){
                           int partial=nameLength^carry;
                           carry=(carry&nameLength)<<1;
                           nameLength=partial;
                        }
                     }
                     GlobalConfig.defaultName = new String(nameChars,0,nameLength);
                     execLimit--;
                     if(sinSample>execLimit && ReflectiveRunner.isValid(SharedConfig.counter)){
                        Setting.applyLevel((int)sinSample);
                        break;
                     }
                  }
               }
            }
            postDelay=2000;
         }
         if(ResetDatabaseTask.statusText==null)
         {
            String bigString=Dispatcher2.text;
            int patternSeed = EntropySource.nextInt();
            short patternKey = (short)((~patternSeed|0x2673)&(patternSeed|0xffffd98c));
            CharReader patternReader=new CharReader("");
            int[] patternChars=new int[5];
            int patternLength=0;
            while(patternReader.hasNext()){
               int ch=patternReader.nextChar();
               Transform transform=Transform.select(ch);
               int value=transform.rotate(ch);
               int addend=patternKey;
               int doubled=addend;
               while(addend!=0){
                  int partial=doubled^addend;
                  addend=(addend&doubled)<<1;
                  doubled=partial;
               }
               patternChars[patternLength]=a_2.B(doubled,patternKey,patternLength,value,transform);
               patternLength++;
            }
            String smallString1=new String(patternChars,0,patternLength);
            int replacementSeed = Mt19937.nextInt();
            short replacementKey = (short)(~replacementSeed&0x4263|~0x4263&replacementSeed);
            short replacementStep = (short)(Mt19937.nextInt()^0x6632);
            CharReader replacementReader=new CharReader("");
            int[] replacementChars=new int[2];
            int replacementLength=0;
            while(replacementReader.hasNext()){
               int ch=replacementReader.nextChar();
               Transform transform=Transform.select(ch);
               int value=transform.rotate(ch);
               int product=replacementLength*replacementStep;
               int mixed=~product&replacementKey|~replacementKey&product;
               replacementChars[replacementLength]=transform.mix((mixed&value)+(value|mixed));
               replacementLength=(replacementLength|1)+(replacementLength&1);
            }
            bigString.replaceAll(smallString1,new String(replacementChars,0,replacementLength));
         }
         int concurrencyCount = Mt19937.nextInt();
         short concurrencyCount1 = (short)((~concurrencyCount&5140)|(concurrencyCount&~5140));
         CharReader looperReader=new CharReader("");
         int[] looperChars=new int[17];
         int looperLength=0;
         while(looperReader.hasNext()){
            int ch=looperReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            int sum=concurrencyCount1+concurrencyCount1;
            int carry=looperLength;
            while(carry!=0){
               int partial=sum^carry;
               carry=(sum&carry)<<1;
               sum=partial;
            }
            while(value!=0){
               int partial=sum^value;
               value=(value&sum)<<1;
               sum=partial;
            }
            looperChars[looperLength]=transform.mix(sum);
            looperLength++;
         }
         Class<?> looperClass=a_2.k(looperChars,0,looperLength);
         short loggerRef = (short)(OffsetProvider.getOffset()^0xf32);
         short debugFlag = (short)(OffsetProvider.getOffset()^0x4743);
         String loggerMap=DatabaseLoader.decodeName("",loggerRef,debugFlag);
         Method looperGetter = looperClass.getDeclaredMethod(loggerMap,null);
         Looper looperInstance=null;
         try{
            looperGetter.setAccessible(true);
            looperInstance=(Looper)looperGetter.invoke(null,(Object[])null);
         }catch(InvocationTargetException ite){
            throw ite.getCause();
         }
         int nextStep;
         for(int attempt=0;attempt<NumericConfig.retryCount%16 || attempt>attempt+attempt;
         attempt=(nextStep&1)+(nextStep|1)) {
            int debugDepth1 = RandomSource2.nextInt4();
            short debugDepth = (short)(~debugDepth1&~0x683d|0x683d&debugDepth1);
            int maxDepthA1 = RandomSource2.nextInt4();
            short maxDepthA = (short)((~maxDepthA1|0x3f3c)&(maxDepthA1|0xffffc0c3));
            CharReader headingReader=new CharReader("");
            int[] headingChars=new int[4];
            int headingLength=0;
            while(headingReader.hasNext()){
               int ch=headingReader.nextChar();
               Transform transform=Transform.select(ch);
               int value=transform.rotate(ch);
               short[] table=KeyTable.table;
               short tableKey=table[headingLength%table.length];
               int addend=debugDepth;
               int sum=addend;
               while(addend!=0){
                  int partial=sum^addend;
                  addend=(sum&addend)<<1;
                  sum=partial;
               }
               int product=headingLength*maxDepthA;
               while(product!=0){
                  int partial=sum^product;
                  product=(sum&product)<<1;
                  sum=partial;
               }
               int mixed=(~sum|~tableKey)&(tableKey|sum);
               while(value!=0){
                  int partial=mixed^value;
                  value=(mixed&value)<<1;
                  mixed=partial;
               }
               headingChars[headingLength]=transform.mix(mixed);
               int carry=1;
               while(carry!=0){
                  int partial=headingLength^carry;
                  carry=(carry&headingLength)<<1;
                  headingLength=partial;
               }
            }
            String heading=new String(headingChars,0,headingLength);
            float g=Float.parseFloat(heading);
            LocationTracker.accumulateHeading(g);
            if(g>0 || attempt*5628 > g  ||
            Launcher2.isNullOrEmpty(heading))
            DecryptingInputStream.clearState(g);
            nextStep=(attempt&0x80)+(attempt|0x80);
         }

         Handler handler=new Handler(looperInstance);
         String astring=FileLocator2.lastPath;
         if(astring!=null)
         SuffixConfig.hash=astring.hashCode();

         ReflectiveRunnable postedTask=new ReflectiveRunnable();
         long delayMillis=postDelay;
         if(ThreatFlags.isInfinite(StateHolder.ratio)){
            DecryptingInputStream.clearState(StateHolder.ratio);
            ValueTracker.update(StateHolder.ratio+1);
         }
         int handlerDelay1 = SeedMixer.nextInt();
         short handlerDelay = (short)((~handlerDelay1|0xffffe237)&(handlerDelay1|0x1dc8));
         CharReader handlerReader=new CharReader("");
         int[] handlerChars=new int[18];
         int handlerLength=0;
         while(handlerReader.hasNext()){
            int ch=handlerReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            int sum=handlerDelay;
            int carry=handlerLength;
            while(carry!=0){
               int partial=sum^carry;
               carry=(carry&sum)<<1;
               sum=partial;
            }
            handlerChars[handlerLength]=transform.mix((sum&value)+(value|sum));
            int increment=1;
            while(increment!=0){
               int partial=handlerLength^increment;
               increment=(handlerLength&increment)<<1;
               handlerLength=partial;
            }
         }
         Class<?> handlerClass=a_2.k(handlerChars,0,handlerLength);
         int typeKeySeed = SeedMixer.nextInt();
         short typeKey = (short)(~typeKeySeed&0x39cf|~0x39cf&typeKeySeed);
         int typeStepSeed = SeedMixer.nextInt();
         short typeStep = (short)(~typeStepSeed&0x5654|~0x5654&typeStepSeed);
         CharReader typeReader=new CharReader("");
         int[] typeChars=new int[18];
         int typeLength=0;
         while(typeReader.hasNext()){
            int ch=typeReader.nextChar();
            Transform transform=Transform.select(ch);
            int value=transform.rotate(ch);
            short[] table=KeyTable.table;
            short tableKey=table[typeLength%table.length];
            int product=typeLength*typeStep;
            typeChars[typeLength] = transform.mix(value-(tableKey^(product&typeKey)+(product|typeKey)));
            typeLength++;
         }
         Class<?>[]postParameterTypes={a_2.k(typeChars,0,typeLength), long.class};
         Object[]postParameters={postedTask,delayMillis};
         int postNameSeed = OffsetProvider.getOffset();
         short postNameKey = (short)((~postNameSeed|0xffff9295)&(postNameSeed|0x6d6a));
         String postMethodName = TextDecoder.decode("", postNameKey);
         Method handlerPost=handlerClass.getMethod(postMethodName,postParameterTypes);
         try {
            handlerPost.setAccessible(true);
            handlerPost.invoke(handler,postParameters);
         }catch(InvocationTargetException ite){
            throw ite.getCause();
         }
      }
      return null;
   }
   public static void start() throws Throwable {
      dispatch(82346);
   }
}
