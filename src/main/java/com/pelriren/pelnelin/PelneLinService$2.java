package com.pelriren.pelnelin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import orion.acquila.libra.net.Mt19937;
import orion.acquila.libra.net.KeySlotTable;
import orion.acquila.libra.net.TelemetryService;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.StringDecoder;
import orion.acquila.libra.net.SeedProvider;
import orion.acquila.libra.net.PelneLinController;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.TextDecoder;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.TransactionFormat;
import orion.acquila.libra.net.PathUtils;
import orion.acquila.libra.net.ThreatFlags;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.RandomSource2;

class PelneLinService$2 extends ContentObserver {

   final PelneLinService outerService;

   public PelneLinService$2(PelneLinService service, Handler handler) {
      super(handler);
      this.outerService = service;
   }

   // The selector taken modulo the runtime key picks the branch; names are decoded at runtime and resolved by reflection.
   private Object handleChange(int selector, Object... args) {
      try {
         switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
         case 2: {
            super.onChange(((Boolean) args[0]).booleanValue());
            Context context = PelneLinController.appContext;
            int contextSeed = SeedProvider.intSeed();
            short contextKey = (short) ((~contextSeed | 0xffff8754) & (contextSeed | 0x78ab));
            short contextStep = (short) (SeedProvider.intSeed() ^ 0x5890);
            int[] contextChars = new int[23];
            CharReader contextReader = new CharReader("");
            int contextLength = 0;
            while (contextReader.hasNext()) {
               int ch = contextReader.nextChar();
               Transform transform = Transform.select(ch);
               int value = transform.rotate(ch);
               short[] table = KeyTable.table;
               short tableKey = table[contextLength % table.length];
               int offset = contextLength * contextStep + (contextKey + contextKey);
               contextChars[contextLength] = transform.mix(((~tableKey | ~offset) & (tableKey | offset)) + value);
               int carry = 1;
               while (carry != 0) {
                  int sum = contextLength ^ carry;
                  carry = (contextLength & carry) << 1;
                  contextLength = sum;
               }
            }

            Class contextClass = a_2.k(contextChars, 0, contextLength);
            int getterSeed = Mt19937.nextInt();
            short getterKey = (short) (~getterSeed & 0x1262 | ~0x1262 & getterSeed);
            int getterStepSeed = Mt19937.nextInt();
            short getterStep = (short) (~getterStepSeed & 0x76a5 | ~0x76a5 & getterStepSeed);
            int[] getterChars = new int[18];
            CharReader getterReader = new CharReader("");
            int getterLength = 0;
            while (getterReader.hasNext()) {
               int ch = getterReader.nextChar();
               Transform transform = Transform.select(ch);
               int value = transform.rotate(ch);
               int offset = getterLength * getterStep;
               getterChars[getterLength] = transform.mix(value - (~offset & getterKey | ~getterKey & offset));
               getterLength++;
            }

            Method resolverGetter = a_2.y(getterChars, 0, getterLength, contextClass, null);

            Object resolverResult;
            try {
               resolverGetter.setAccessible(true);
               resolverResult = resolverGetter.invoke(context, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            ContentResolver resolver = (ContentResolver) resolverResult;
            int nameSeed = Mt19937.nextInt();
            int nameStepSeed = Mt19937.nextInt();
            String lookupName = StringDecoder.decode("", (short) (~nameSeed & 0x5e2 | ~0x5e2 & nameSeed),
                  (short) ((~nameStepSeed | 0xfffff19c) & (nameStepSeed | 0xe63)));
            int lookupClassSeed = SecureRandomSource.randomInt();
            short lookupClassKey = (short) (~lookupClassSeed & 0x707b | ~0x707b & lookupClassSeed);
            int[] lookupClassChars = new int[32];
            CharReader lookupClassReader = new CharReader("");
            int lookupClassLength = 0;
            while (lookupClassReader.hasNext()) {
               int ch = lookupClassReader.nextChar();
               Transform transform = Transform.select(ch);
               int value = transform.rotate(ch);
               int sum = lookupClassKey;
               int carry = lookupClassLength;
               while (carry != 0) {
                  int next = sum ^ carry;
                  carry = (carry & sum) << 1;
                  sum = next;
               }

               lookupClassChars[lookupClassLength] = transform.mix(value - sum);
               lookupClassLength = (lookupClassLength | 1) + (lookupClassLength & 1);
            }

            Class lookupClass = a_2.k(lookupClassChars, 0, lookupClassLength);
            Class[] lookupParamTypes = new Class[3];
            int resolverTypeSeed = RandomSource.getSeedInt();
            lookupParamTypes[0] = Class.forName(TransactionFormat.decodeString("",
                  (short) ((~resolverTypeSeed | 0xfffff96f) & (resolverTypeSeed | 0x690))));
            int nameTypeSeed = SeedProvider.intSeed();
            lookupParamTypes[1] = Class.forName(PathUtils.decodeText("", (short) (~nameTypeSeed & 0x7f67 | ~0x7f67 & nameTypeSeed),
                  (short) (SeedProvider.intSeed() ^ 0x35cf)));
            lookupParamTypes[2] = int.class;
            Object[] lookupArgs = new Object[]{resolver, lookupName, 0};
            int methodNameSeed = KeySlotTable.getHashSeedInt();
            Method lookupMethod = lookupClass.getDeclaredMethod(TextDecoder.decode("",
                  (short) (~methodNameSeed & ~0x5574 | 0x5574 & methodNameSeed)), lookupParamTypes);

            Object lookupResult;
            try {
               lookupMethod.setAccessible(true);
               lookupResult = lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            if(((Integer) lookupResult).intValue() == 1) {
               int serviceClassSeed = RandomSource2.nextInt4();
               short serviceClassKey = (short) (~serviceClassSeed & ~0x22a5 | 0x22a5 & serviceClassSeed);
               int[] serviceClassChars = new int[25];
               CharReader serviceClassReader = new CharReader("");
               int serviceClassLength = 0;
               while (serviceClassReader.hasNext()) {
                  int ch = serviceClassReader.nextChar();
                  Transform transform = Transform.select(ch);
                  serviceClassChars[serviceClassLength] = transform.mix(transform.rotate(ch) - (serviceClassKey ^ serviceClassLength));
                  serviceClassLength++;
               }

               Class serviceClass = a_2.k(serviceClassChars, 0, serviceClassLength);
               int instanceSeed = KeySlotTable.getHashSeedInt();
               short instanceKey = (short) ((~instanceSeed | 0x6ff8) & (instanceSeed | 0xffff9007));
               int[] instanceChars = new int[2];
               CharReader instanceReader = new CharReader("");
               int instanceLength = 0;
               while (instanceReader.hasNext()) {
                  int ch = instanceReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int value = transform.rotate(ch);
                  int sum = instanceKey + instanceKey;
                  int carry = instanceLength;
                  while (carry != 0) {
                     int next = sum ^ carry;
                     carry = (sum & carry) << 1;
                     sum = next;
                  }

                  instanceChars[instanceLength] = transform.mix(value - sum);
                  instanceLength = (instanceLength | 1) + (instanceLength & 1);
               }

               Method instanceMethod = a_2.q(instanceChars, 0, instanceLength, serviceClass, null);

               Object instanceResult;
               try {
                  instanceMethod.setAccessible(true);
                  instanceResult = instanceMethod.invoke(null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }

               TelemetryService telemetryService = (TelemetryService) instanceResult;
               ThreatFlags threatFlags = new ThreatFlags();
               int targetSeed = SecureRandomSource.randomInt();
               short targetKey = (short) (~targetSeed & 0x3437 | ~0x3437 & targetSeed);
               int targetStepSeed = SecureRandomSource.randomInt();
               short targetStep = (short) ((~targetStepSeed | 0xfffffd79) & (targetStepSeed | 0x286));
               int[] targetChars = new int[25];
               CharReader targetReader = new CharReader("");
               int targetLength = 0;
               while (targetReader.hasNext()) {
                  int ch = targetReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int value = transform.rotate(ch);
                  int sum = targetKey;
                  int carry = targetLength;
                  while (carry != 0) {
                     int next = sum ^ carry;
                     carry = (sum & carry) << 1;
                     sum = next;
                  }

                  while (value != 0) {
                     int next = sum ^ value;
                     value = (sum & value) << 1;
                     sum = next;
                  }

                  targetChars[targetLength] = transform.mix((sum & targetStep) + (sum | targetStep));
                  targetLength++;
               }

               Class targetClass = a_2.k(targetChars, 0, targetLength);
               short paramKey = (short) (RandomSource2.nextInt4() ^ 0xffffde73);
               int[] paramChars = new int[25];
               CharReader paramReader = new CharReader("");
               int paramLength = 0;
               while (paramReader.hasNext()) {
                  int ch = paramReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int value = transform.rotate(ch);
                  short[] table = KeyTable.table;
                  short tableKey = table[paramLength % table.length];
                  int doubledKey = paramKey + paramKey;
                  int sum = tableKey ^ (doubledKey & paramLength) + (doubledKey | paramLength);
                  while (value != 0) {
                     int next = sum ^ value;
                     value = (sum & value) << 1;
                     sum = next;
                  }

                  paramChars[paramLength] = transform.mix(sum);
                  paramLength++;
               }

               Class[] flagsParamTypes = new Class[]{a_2.k(paramChars, 0, paramLength)};
               Object[] flagsArgs = new Object[]{threatFlags};
               short flagsMethodKey = (short) (RandomSource.getSeedInt() ^ 0x62c2);
               int[] flagsMethodChars = new int[2];
               CharReader flagsMethodReader = new CharReader("");
               int flagsMethodLength = 0;
               while (flagsMethodReader.hasNext()) {
                  int ch = flagsMethodReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int value = transform.rotate(ch);
                  int doubledKey = flagsMethodKey + flagsMethodKey;
                  flagsMethodChars[flagsMethodLength] = a_2.B(doubledKey & flagsMethodKey, doubledKey | flagsMethodKey, flagsMethodLength, value, transform);
                  flagsMethodLength = (flagsMethodLength | 1) + (flagsMethodLength & 1);
               }

               Method flagsMethod = targetClass.getMethod(new String(flagsMethodChars, 0, flagsMethodLength), flagsParamTypes);

               try {
                  flagsMethod.setAccessible(true);
                  flagsMethod.invoke(telemetryService, flagsArgs);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }

               int checkSeed = Mt19937.nextInt();
               short checkKey = (short) ((~checkSeed | 0xffffd80b) & (checkSeed | 0x27f4));
               int checkStepSeed = Mt19937.nextInt();
               short checkStep = (short) (~checkStepSeed & 0x45c5 | ~0x45c5 & checkStepSeed);
               int[] checkChars = new int[4];
               CharReader checkReader = new CharReader("");
               int checkLength = 0;
               while (checkReader.hasNext()) {
                  int ch = checkReader.nextChar();
                  Transform transform = Transform.select(ch);
                  int value = transform.rotate(ch);
                  int offset = checkLength * checkStep;
                  int sum = ~offset & checkKey | ~checkKey & offset;
                  while (value != 0) {
                     int next = sum ^ value;
                     value = (value & sum) << 1;
                     sum = next;
                  }

                  checkChars[checkLength] = transform.mix(sum);
                  int carry = 1;
                  while (carry != 0) {
                     int next = checkLength ^ carry;
                     carry = (checkLength & carry) << 1;
                     checkLength = next;
                  }
               }

               String checkValue = new String(checkChars, 0, checkLength);
               // A string always equals itself ignoring case, so this branch never runs.
               if(!checkValue.equalsIgnoreCase(checkValue)) {
                  short fallbackClassKey = (short) (SeedMixer.nextInt() ^ 0x2ea8);
                  int[] fallbackClassChars = new int[25];
                  CharReader fallbackClassReader = new CharReader("");
                  int fallbackClassLength = 0;
                  while (fallbackClassReader.hasNext()) {
                     int ch = fallbackClassReader.nextChar();
                     Transform transform = Transform.select(ch);
                     int value = transform.rotate(ch);
                     int doubledKey = fallbackClassKey + fallbackClassKey;
                     fallbackClassChars[fallbackClassLength] = a_2.C(doubledKey & fallbackClassLength, doubledKey | fallbackClassLength, value, transform);
                     fallbackClassLength++;
                  }

                  Class fallbackClass = a_2.k(fallbackClassChars, 0, fallbackClassLength);
                  short fallbackKey = (short) (OffsetProvider.getOffset() ^ 0x3da5);
                  int fallbackStepSeed = OffsetProvider.getOffset();
                  short fallbackStep = (short) (~fallbackStepSeed & 0x4f98 | ~0x4f98 & fallbackStepSeed);
                  int[] fallbackChars = new int[2];
                  CharReader fallbackReader = new CharReader("");
                  int fallbackLength = 0;
                  while (fallbackReader.hasNext()) {
                     int ch = fallbackReader.nextChar();
                     Transform transform = Transform.select(ch);
                     fallbackChars[fallbackLength] = a_2.D(fallbackKey, fallbackLength, transform.rotate(ch), fallbackStep, transform);
                     fallbackLength++;
                  }

                  Method fallbackMethod = a_2.q(fallbackChars, 0, fallbackLength, fallbackClass, null);

                  Object fallbackResult;
                  try {
                     fallbackMethod.setAccessible(true);
                     fallbackResult = fallbackMethod.invoke(null, (Object[]) null);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }

                  ((TelemetryService) fallbackResult).clearPending();
               }
            }
            break;
         }
         }

         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Object dispatch(int selector, Object... args) {
      return this.handleChange(selector, args);
   }

   @Override
   public void onChange(boolean selfChange) {
      this.handleChange(58994, Boolean.valueOf(selfChange));
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
