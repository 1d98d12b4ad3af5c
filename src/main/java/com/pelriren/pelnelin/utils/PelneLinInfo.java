/*
 * Holds the SDK's process-wide settings in static fields, given defaults by the static
 * initializer, several of them built from encoded character data when the class loads. Every
 * public getter, setter and enable/disable method only forwards a fixed numeric id, plus any
 * argument, to dispatchSetter. dispatchSetter reduces the id modulo a value derived from
 * SeedMixer.nextInt() to pick a switch case, and it forwards selectors it does not handle to
 * dispatchGetter, which holds the flag toggles and the reads. Host certificates are kept as byte
 * buffers and returned as new input streams on each read. All state is static and shared by every
 * caller in the class loader.
 */
package com.pelriren.pelnelin.utils;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CurrencyCode;
import com.pelriren.pelnelin.interfaces.DetectionListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelnelin.pin.sdk.PelneLinPinManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import orion.acquila.libra.net.ReflectionInvoker;
import orion.acquila.libra.net.TransactionResultHandler2;
import orion.acquila.libra.net.Mt19937;
import orion.acquila.libra.net.BytesUtil;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.SeedProvider;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.TargetRunnable;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.ReflectiveLoader2;
import orion.acquila.libra.net.DetectionRunner;
import orion.acquila.libra.net.DatabaseLoader;
import orion.acquila.libra.net.RandomSource2;

public class PelneLinInfo {
   private static String UiName;
   private static String UiVersion;
   private static String pinAppVersion;
   private static String pinAppPackageName;
   private static String pinAppLanguage;
   private static int L2HostResponseTimeoutMs;
   private static int connectionTimeoutSec;
   private static long pinAppTimeoutMs;
   private static int PayloadStoreTimeoutMs;
   private static String url;
   /**
    * Certificates are kept as ByteArrayOutputStream buffers rather than the caller's streams, so
    * each read can hand out new ByteArrayInputStreams over the same bytes.
    */
   private static List<ByteArrayOutputStream> HostCertificateList;
   private static String HostName;
   private static long acquirerId;
   private static int BeepSampleRate;
   private static String safetyNetApiKey;
   private static CurrencyCode currency;
   private static boolean nfcForegroundDispatch;
   private static String LogAPIKey;
   /**
    * Both separator fields default to '\0' in the static block; reads return that char when
    * nothing was set.
    */
   private static char forceAmountDecimalSeparator;
   private static char forceAmountThousandSeparator;
   private static boolean pinAppAutoKill;
   private static int displayID;
   private static boolean cookieManager;
   private static int isoDepTimeoutMs;
   private static boolean askPinOnRefund;
   private static boolean fileLogging;
   private static String fileLogPath;
   private static String fileNameId;
   private static String TestUIIP;
   private static int TestUIPort;
   private static boolean certExract;
   private static boolean geoCoordinates;
   private static byte[] testUICert;
   /**
    * The only public field, so code can write it directly without going through the dispatch
    * methods; it defaults to true at the end of the static block.
    */
   public static boolean LogApiDisable;

   // Default values; encoded strings are decoded when the class loads.
   static {
      url = "";
      int urlSeed = SeedMixer.nextInt();
      // (~s | 0xfffffcb8) & (s | 0x347) equals s ^ 0x347, because 0xfffffcb8 is ~0x347; the short
      // cast keeps the low 16 bits.
      short urlKey = (short)((~urlSeed | 0xfffffcb8) & (urlSeed | 0x347));
      // The buffer size caps the decoded length at 23; a longer input would throw
      // ArrayIndexOutOfBoundsException.
      int[] urlChars = new int[23];
      CharReader urlReader = new CharReader("");
      int urlLength = 0;

      while(urlReader.hasNext()) {
         int encoded = urlReader.next();
         Transform transform = Transform.select(encoded);
         int rotated = transform.rotate(encoded);
         // The carry loop below adds urlKey into urlKey + urlKey with XOR and shifted AND, so sum
         // ends as 3 * urlKey; with urlKey = 5: sum = 10, carry = 5, partial = 15, carry = (10 &
         // 5) << 1 = 0, giving 15.
         int sum = urlKey + urlKey;
         int carry = urlKey;

         while(carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
         }

         urlChars[urlLength] = a_2.A(sum & urlLength, sum | urlLength, rotated, transform);
         urlLength++;
      }

      url = new String(urlChars, 0, urlLength);
      currency = CurrencyCode.EUR;
      // The key is the low 16 bits of an Mt19937 draw XOR 0x47c2.
      short apiKeyKey = (short)(Mt19937.nextInt() ^ 0x47c2);
      int[] apiKeyChars = new int[39];
      CharReader apiKeyReader = new CharReader("");
      int apiKeyLength = 0;

      while(apiKeyReader.hasNext()) {
         int encoded = apiKeyReader.next();
         Transform transform = Transform.select(encoded);
         int rotated = transform.rotate(encoded);
         short[] table = KeyTable.values;
         // The table is indexed cyclically by position; an empty KeyTable.values would make the
         // modulo throw ArithmeticException.
         short tableKey = table[apiKeyLength % table.length];
         // With carry and sum both starting at the key, the loop yields 2 * key; with key = 3:
         // partial = 0, carry = 6, then partial = 6, carry = 0, so the result is 6.
         int carry = apiKeyKey;
         int sum = carry;

         while(carry != 0) {
            int partial = sum ^ carry;
            carry = (carry & sum) << 1;
            sum = partial;
         }

         // Java binds + tighter than ^, so this is tableKey ^ (sum + index), and then rotated is
         // added.
         apiKeyChars[apiKeyLength] = transform.mix((tableKey ^ sum + apiKeyLength) + rotated);
         apiKeyLength++;
      }

      safetyNetApiKey = new String(apiKeyChars, 0, apiKeyLength);
      acquirerId = 400025L;
      int nameSeed = SeedMixer.nextInt();
      // The mask pair is complementary (0xffff9b99 is ~0x6466), so the key is nameSeed ^ 0x6466.
      UiName = TransactionResultHandler2.decodeString("", (short)((~nameSeed | 0xffff9b99) & (nameSeed | 0x6466)));
      UiVersion = ReflectionInvoker.decodeString("", (short)(OffsetProvider.getOffset() ^ 0x6a61), (short)(OffsetProvider.getOffset() ^ 0x2ec4));
      connectionTimeoutSec = 30;
      pinAppTimeoutMs = 60000L;
      L2HostResponseTimeoutMs = 180000;
      HostCertificateList = new ArrayList<>();
      HostName = "";
      // Only the low 16 bits survive the cast, so the key is the low half of the draw XOR 0x942e.
      short ipKey = (short)(RandomSource2.nextInt4() ^ 0xffff942e);
      int[] ipChars = new int[13];
      CharReader ipReader = new CharReader("");
      int ipLength = 0;

      while(ipReader.hasNext()) {
         int encoded = ipReader.next();
         Transform transform = Transform.select(encoded);
         int rotated = transform.rotate(encoded);
         int doubled = ipKey + ipKey;
         // (a & b) + (a | b) equals a + b, so offset is 2 * ipKey + ipLength; with a = 6 and b = 3
         // the parts are 2 + 7 = 9.
         int offset = (doubled & ipLength) + (doubled | ipLength);
         // The same identity makes the argument offset + rotated; the character is stored at
         // ipLength before the index is advanced.
         ipChars[ipLength] = transform.mix((offset & rotated) + (rotated | offset));
         // This loop adds 1 to ipLength without using ++; from 3: ipLength becomes 2 with carry 2,
         // then 0 with carry 4, then 4 with carry 0.
         int carry = 1;

         while(carry != 0) {
            int partial = ipLength ^ carry;
            carry = (ipLength & carry) << 1;
            ipLength = partial;
         }
      }

      TestUIIP = new String(ipChars, 0, ipLength);
      TestUIPort = 5744;
      testUICert = null;
      BeepSampleRate = 44100;
      nfcForegroundDispatch = false;
      PayloadStoreTimeoutMs = 180000;
      int packageSeed = RandomSource2.nextInt4();
      int packageSeed2 = RandomSource2.nextInt4();
      // Each key has the form ~s & ~M | M & s, which keeps the bits where the seed and the mask
      // agree, that is ~(s ^ M), cut to 16 bits.
      pinAppPackageName = DatabaseLoader.decodeName("",
            (short)(~packageSeed & ~0x6457 | 0x6457 & packageSeed), (short)(~packageSeed2 & ~0x61c2 | 0x61c2 & packageSeed2));
      pinAppVersion = "";
      int languageSeed = RandomSource.nextInt();
      // 0xffffce4e is ~0x31b1, so the key is languageSeed ^ 0x31b1.
      short languageKey = (short)((~languageSeed | 0xffffce4e) & (languageSeed | 0x31b1));
      // Room for two characters only; a longer encoded input would overflow this array.
      int[] languageChars = new int[2];
      CharReader languageReader = new CharReader("");
      int languageLength = 0;

      while(languageReader.hasNext()) {
         int encoded = languageReader.next();
         Transform transform = Transform.select(encoded);
         int rotated = transform.rotate(encoded);
         // By the (a & b) + (a | b) identity, offset is languageKey + languageLength.
         int offset = (languageKey & languageLength) + (languageKey | languageLength);
         languageChars[languageLength] = transform.mix((offset & rotated) + (rotated | offset));
         languageLength++;
      }

      pinAppLanguage = new String(languageChars, 0, languageLength);
      forceAmountDecimalSeparator = '\0';
      forceAmountThousandSeparator = '\0';
      pinAppAutoKill = false;
      displayID = 0;
      cookieManager = false;
      isoDepTimeoutMs = 2000;
      askPinOnRefund = false;
      fileLogging = false;
      fileLogPath = "";
      fileNameId = "";
      certExract = false;
      geoCoordinates = true;
      int logKeySeed = SeedProvider.intSeed();
      int logKeySeed2 = SeedProvider.intSeed();
      // Here the form is ~s & M | ~M & s, which is plain s ^ M for each key.
      LogAPIKey = TargetRunnable.decryptString("", (short)(~logKeySeed & 0x720a | ~0x720a & logKeySeed),
            (short)(~logKeySeed2 & 0x5233 | ~0x5233 & logKeySeed2));
      LogApiDisable = true;
   }

   /**
    * The accessors below hold no logic; the case that runs is chosen inside dispatchSetter from
    * the id modulo a SeedMixer-derived value, not from the method name.
    */
   public static void setUrl(String urlString) {
      dispatchSetter(9911, urlString);
   }

   public static String getUrl() {
      // Getters that return a primitive unbox the Object result, so a null result would throw
      // NullPointerException, and a result of the wrong box type would throw ClassCastException.
      return (String)dispatchSetter(49202);
   }

   public static List<InputStream> getHostCertificateList() {
      return (List)dispatchSetter(11087);
   }

   public static void setHostCertificate(InputStream hostCertificate) {
      dispatchSetter(51679, hostCertificate);
   }

   public static void setHostCertificateList(InputStream... certificateList) {
      // The varargs array is wrapped so that it arrives whole as args[0]; case 63 casts args[0]
      // back to InputStream[].
      dispatchSetter(17269, new Object[]{certificateList});
   }

   public static void setHostCertificateList(List<InputStream> certificateList) {
      dispatchSetter(33245, certificateList);
   }

   public static int getPayloadStoreTimeoutMs() {
      return (Integer)dispatchSetter(19695);
   }

   public static void setPayloadStoreTimeoutMs(int payloadStoreTimeoutMs) {
      dispatchSetter(46771, payloadStoreTimeoutMs);
   }

   public static int getL2HostResponseTimeoutMs() {
      return (Integer)dispatchSetter(90975);
   }

   public static void setL2HostResponseTimeoutMs(int l2HostResponseTimeoutMs) {
      dispatchSetter(65203, l2HostResponseTimeoutMs);
   }

   public static void setTestUIIP(String testUIIP) {
      dispatchSetter(11136, testUIIP);
   }

   public static int getConnectionTimeoutSec() {
      return (Integer)dispatchSetter(52865);
   }

   public static void setConnectionTimeoutSec(int connectionTimeoutSec) {
      dispatchSetter(72565, connectionTimeoutSec);
   }

   public static String getHostName() {
      return (String)dispatchSetter(118011);
   }

   public static void setHostName(String hostName) {
      dispatchSetter(29560, hostName);
   }

   public static void setTestUIPort(int TestUIPort) {
      dispatchSetter(56610, TestUIPort);
   }

   public static long getAcquirerId() {
      return (Long)dispatchSetter(115542);
   }

   public static void setAcquirerId(long acquirerId) {
      dispatchSetter(120493, acquirerId);
   }

   public static int getBeepSampleRate() {
      return (Integer)dispatchSetter(49177);
   }

   public static void setBeepSampleRate(int BeepSampleRate) {
      dispatchSetter(114349, BeepSampleRate);
   }

   public static String getPinAppVersion() {
      return (String)dispatchSetter(13554);
   }

   public static void setPinAppVersion(String pinAppVersion) {
      dispatchSetter(30798, pinAppVersion);
   }

   public static String getPinAppPackageName() {
      return (String)dispatchSetter(7407);
   }

   public static void setPinAppPackageName(String pinAppPackageName) {
      dispatchSetter(43086, pinAppPackageName);
   }

   public static String getPinAppLanguage() {
      return (String)dispatchSetter(104497);
   }

   public static void setPinAppLanguage(String pinAppLanguage) {
      dispatchSetter(70123, pinAppLanguage);
   }

   public static long getPinAppTimeoutMs() {
      return (Long)dispatchSetter(75003);
   }

   public static void setPinAppTimeoutMs(long pinAppTimeoutMs) {
      dispatchSetter(91018, pinAppTimeoutMs);
   }

   public static String getUiName() {
      return (String)dispatchSetter(76238);
   }

   public static void setUiName(String uiName) {
      dispatchSetter(73817, uiName);
   }

   public static String getUiVersion() {
      return (String)dispatchSetter(121712);
   }

   public static void setUiVersion(String uiVersion) {
      dispatchSetter(78734, uiVersion);
   }

   public static String getSafetyNetApiKey() {
      return (String)dispatchSetter(17242);
   }

   public static CurrencyCode getCurrency() {
      return (CurrencyCode)dispatchSetter(18454);
   }

   public static void setCurrency(CurrencyCode currency) {
      dispatchSetter(46757, currency);
   }

   public static boolean isForegroundDispatchEnabled() {
      return (Boolean)dispatchSetter(77473);
   }

   /**
    * No-argument calls pass an empty args array; a case that reads args[0] would throw
    * ArrayIndexOutOfBoundsException if it were reached this way.
    */
   public static void enableForegroundDispatch() {
      dispatchSetter(28279);
   }

   public static void disableForegroundDispatch() {
      dispatchSetter(12295);
   }

   public static String getLogAPIKey() {
      return (String)dispatchSetter(90976);
   }

   public static void setLogAPIKey(String LogAPIKey) {
      dispatchSetter(75036, LogAPIKey);
   }

   public static char getForceAmountDecimalSeparator() {
      return (Character)dispatchSetter(59016);
   }

   public static void setForceAmountDecimalSeparator(char forceAmountDecimalSeparator) {
      dispatchSetter(70112, forceAmountDecimalSeparator);
   }

   public static char getForceAmountThousandSeparator() {
      return (Character)dispatchSetter(54101);
   }

   public static void setForceAmountThousandSeparator(char forceAmountThousandSeparator) {
      dispatchSetter(97151, forceAmountThousandSeparator);
   }

   public static boolean isPinAppAutoKillEnabled() {
      return (Boolean)dispatchSetter(104514);
   }

   public static void enablePinAppAutoKill() {
      dispatchSetter(25823);
   }

   public static void disablePinAppAutoKill() {
      dispatchSetter(89724);
   }

   public static int getDisplayID() {
      return (Integer)dispatchSetter(11082);
   }

   public static void setDisplayID(int displayID) {
      dispatchSetter(40614, displayID);
   }

   public static boolean isCookieManagerEnabled() {
      return (Boolean)dispatchSetter(43059);
   }

   /**
    * Returns the Boolean from dispatch; the cookie toggle cases in dispatchGetter return the new
    * flag value, true or false.
    */
   public static boolean enableCookieManager() {
      return (Boolean)dispatchSetter(12299);
   }

   public static boolean disableCookieManager() {
      return (Boolean)dispatchSetter(65140);
   }

   public static int getIsoDepTimeoutMs() {
      return (Integer)dispatchSetter(43043);
   }

   public static void setIsoDepTimeoutMs(int isoDepTimeoutMs) {
      dispatchSetter(79950, isoDepTimeoutMs);
   }

   public static boolean isPinOnRefundEnabled() {
      return (Boolean)dispatchSetter(103286);
   }

   public static void enablePinOnRefund() {
      dispatchSetter(76213);
   }

   public static void disablePinOnRefund() {
      dispatchSetter(14756);
   }

   public static boolean isFileLoggingEnabled() {
      return (Boolean)dispatchSetter(115571);
   }

   public static void enableFileLogging() {
      dispatchSetter(29506);
   }

   public static void disableFileLogging() {
      dispatchSetter(81118);
   }

   /**
    * Case 11 of dispatchGetter sets the flag and stores this path in one step.
    */
   public static void enableFileLogging(String filePath) {
      dispatchSetter(12301, filePath);
   }

   public static String getFileLogPath() {
      return (String)dispatchSetter(63930);
   }

   public static String getFileNameId() {
      return (String)dispatchSetter(13542);
   }

   public static void setFileNameId(String value) {
      dispatchSetter(81172, value);
   }

   public static DetectionListener getDetectionListener() {
      return (DetectionListener)dispatchSetter(30745);
   }

   public static void setDetectionListener(DetectionListener listener) {
      dispatchSetter(116811, listener);
   }

   public static String getTestUIIP() {
      return (String)dispatchSetter(121709);
   }

   public static int getTestUIPort() {
      return (Integer)dispatchSetter(43054);
   }

   public static boolean isCertExract() {
      return (Boolean)dispatchSetter(16020);
   }

   public static void setCertExract(boolean certExract) {
      dispatchSetter(97144, certExract);
   }

   public static boolean isGeoCoordinates() {
      return (Boolean)dispatchSetter(93451);
   }

   public static void enableGeoCoordinates() {
      dispatchSetter(81127);
   }

   public static void disableGeoCoordinates() {
      dispatchSetter(76204);
   }

   public static byte[] getTestUICert() {
      return (byte[])dispatchSetter(100815);
   }

   public static void setTestUICert(byte[] testUICert) {
      // The byte array ends up as args[0], and case 74 stores that same reference.
      dispatchSetter(94707, new Object[]{testUICert});
   }

   public static boolean isLogApiDisable() {
      return (Boolean)dispatchSetter(30773);
   }

   public static void setLogApiDisable(boolean LogApiDisable) {
      dispatchSetter(23419, LogApiDisable);
   }

   /**
    * Java's % keeps the sign of the dividend, so a positive id gives a selector below the
    * divisor's magnitude, and a divisor of zero would throw ArithmeticException. Cases 3 to 15
    * flip flags, 16 to 50 return fields, 51 and 52 write fields, and any other selector returns
    * null.
    */
   public static Object dispatchGetter(int id, Object... args) {
      int selector = id % (SeedMixer.nextInt() ^ 0x3ab574e5);

      switch(selector) {
      case 3:
         // Both cookie cases return the value just stored, which the public enable and disable
         // methods pass back to their callers.
         cookieManager = false;
         return false;
      case 4:
         fileLogging = false;
         return null;
      case 5:
         nfcForegroundDispatch = false;
         return null;
      case 6:
         geoCoordinates = false;
         return null;
      case 7:
         pinAppAutoKill = false;
         return null;
      case 8:
         askPinOnRefund = false;
         return null;
      case 9:
         cookieManager = true;
         return true;
      case 10:
         fileLogging = true;
         return null;
      case 11: {
         // args[0] must be a String, or null; any other type throws ClassCastException.
         String filePath = (String)args[0];
         fileLogging = true;
         fileLogPath = filePath;
         return null;
      }
      case 12:
         nfcForegroundDispatch = true;
         return null;
      case 13:
         geoCoordinates = true;
         return null;
      case 14:
         pinAppAutoKill = true;
         return null;
      case 15:
         askPinOnRefund = true;
         return null;
      case 16:
         return acquirerId;
      case 17:
         return BeepSampleRate;
      case 18:
         return connectionTimeoutSec;
      case 19:
         return currency;
      case 20:
         // The detection listener lives in DetectionRunner's static field, so this class and
         // DetectionRunner share the same listener.
         return DetectionRunner.listener;
      case 21:
         return displayID;
      case 22:
         return fileLogPath;
      case 23:
         return fileNameId;
      case 24:
         return forceAmountDecimalSeparator;
      case 25:
         return forceAmountThousandSeparator;
      case 26: {
         // Each call builds a new list with a new stream per certificate. toByteArray copies the
         // buffer, so callers can consume or close these streams without affecting the stored
         // bytes.
         ArrayList<InputStream> certificates = new ArrayList<>();
         Iterator<ByteArrayOutputStream> iterator = HostCertificateList.iterator();

         while(iterator.hasNext()) {
            ByteArrayOutputStream stored = iterator.next();
            certificates.add(new ByteArrayInputStream(stored.toByteArray()));
         }

         return certificates;
      }
      case 27:
         return HostName;
      case 28:
         return isoDepTimeoutMs;
      case 29:
         return L2HostResponseTimeoutMs;
      case 30:
         return LogAPIKey;
      case 31:
         return PayloadStoreTimeoutMs;
      case 32:
         return pinAppLanguage;
      case 33:
         return pinAppPackageName;
      case 34:
         return pinAppTimeoutMs;
      case 35:
         return pinAppVersion;
      case 36:
         return safetyNetApiKey;
      case 37:
         // Returns the stored array itself, so a caller that changes its elements changes the
         // setting.
         return testUICert;
      case 38:
         return TestUIIP;
      case 39:
         return TestUIPort;
      case 40:
         return UiName;
      case 41:
         return UiVersion;
      case 42:
         return url;
      case 43:
         return certExract;
      case 44:
         return cookieManager;
      case 45:
         return fileLogging;
      case 46:
         return nfcForegroundDispatch;
      case 47:
         return geoCoordinates;
      case 48:
         return LogApiDisable;
      case 49:
         return pinAppAutoKill;
      case 50:
         return askPinOnRefund;
      case 51:
         // The argument must be a Long box, as setAcquirerId supplies; an Integer would throw
         // ClassCastException.
         acquirerId = (Long)args[0];
         return null;
      case 52:
         BeepSampleRate = (Integer)args[0];
         return null;
      default:
         return null;
      }
   }

   /**
    * Handles selectors 53 to 79. Any other selector, not the original id, is passed to
    * dispatchGetter, which reduces it again with a new SeedMixer.nextInt() draw.
    */
   public static Object dispatchSetter(int id, Object... args) {
      int selector = id % (SeedMixer.nextInt() ^ 0x3ab574e5);

      switch(selector) {
      case 53:
         certExract = (Boolean)args[0];
         return null;
      case 54:
         connectionTimeoutSec = (Integer)args[0];
         return null;
      case 55:
         currency = (CurrencyCode)args[0];
         return null;
      case 56:
         // Writes DetectionRunner's static listener, which dispatchGetter case 20 reads back.
         DetectionRunner.listener = (DetectionListener)args[0];
         return null;
      case 57:
         displayID = (Integer)args[0];
         return null;
      case 58:
         fileNameId = (String)args[0];
         return null;
      case 59:
         // The char is autoboxed by the public setter, and the cast to Character unboxes it here.
         forceAmountDecimalSeparator = (Character)args[0];
         return null;
      case 60:
         forceAmountThousandSeparator = (Character)args[0];
         return null;
      case 61: {
         InputStream certificate = (InputStream)args[0];

         try {
            // readStream reads the caller's stream into a buffer, so the stream is consumed by
            // this call.
            ByteArrayOutputStream buffer = BytesUtil.readStream(certificate);
            HostCertificateList.add(buffer);
         } catch (IOException e) {
            int seed = SeedMixer.nextInt();
            short key = (short)((~seed | 0xffffccbf) & (seed | 0x3340));
            int[] messageChars = new int[20];
            CharReader reader = new CharReader("");
            int messageLength = 0;

            while(reader.hasNext()) {
               int encoded = reader.next();
               Transform transform = Transform.select(encoded);
               int rotated = transform.rotate(encoded);
               // As in the static block, sum becomes 3 * key, and the next line adds the index
               // through the (a & b) + (a | b) identity.
               int sum = key + key;
               int carry = key;

               while(carry != 0) {
                  int partial = sum ^ carry;
                  carry = (sum & carry) << 1;
                  sum = partial;
               }

               int total = (sum & messageLength) + (sum | messageLength);

               // Adds rotated into total through the carry loop; with total = 4 and rotated = 3:
               // partial = 7 and rotated = (3 & 4) << 1 = 0, so the result is 7.
               while(rotated != 0) {
                  int partial = total ^ rotated;
                  rotated = (rotated & total) << 1;
                  total = partial;
               }

               messageChars[messageLength] = transform.mix(total);
               messageLength++;
            }

            PelneLinLogger.e(new String(messageChars, 0, messageLength), e.getMessage());
            throw new RuntimeException(e);
         }

         // Each successful add clears certExract.
         certExract = false;
         return null;
      }
      case 62: {
         List certificateList = (List)args[0];
         // Replaces the list rather than appending. If a later stream fails, the list keeps only
         // the certificates read before the failure, and the exception propagates.
         HostCertificateList.clear();
         Iterator iterator = certificateList.iterator();

         while(iterator.hasNext()) {
            InputStream certificate = (InputStream)iterator.next();

            try {
               ByteArrayOutputStream buffer = BytesUtil.readStream(certificate);
               HostCertificateList.add(buffer);
            } catch (IOException e) {
               int seed = SecureRandomSource.randomInt();
               short key = (short)(~seed & 0xfd5 | ~0xfd5 & seed);
               int seed2 = SecureRandomSource.randomInt();
               // 0xfffff348 is ~0xcb7, so factor is seed2 ^ 0xcb7; key at 733 is seed ^ 0xfd5.
               short factor = (short)((~seed2 | 0xfffff348) & (seed2 | 0xcb7));
               int[] messageChars = new int[24];
               CharReader reader = new CharReader("");
               int messageLength = 0;

               while(reader.hasNext()) {
                  int encoded = reader.next();
                  Transform transform = Transform.select(encoded);
                  int rotated = transform.rotate(encoded);
                  short[] table = KeyTable.values;
                  short tableKey = table[messageLength % table.length];
                  int carry = key;
                  int sum = carry;

                  while(carry != 0) {
                     int partial = sum ^ carry;
                     carry = (carry & sum) << 1;
                     sum = partial;
                  }

                  // product grows by factor at each position; (sum & product) + (product | sum) is
                  // sum + product, which is XORed with tableKey before rotated is added.
                  int product = messageLength * factor;
                  messageChars[messageLength] = transform.mix((tableKey ^ (sum & product) + (product | sum)) + rotated);
                  messageLength++;
               }

               PelneLinLogger.e(new String(messageChars, 0, messageLength), e.getMessage());
               throw new RuntimeException(e);
            }
         }

         // certExract is cleared only when every stream in the list was read.
         certExract = false;
         return null;
      }
      case 63:
         // Goes back through the public List setter, and so through dispatchSetter again with that
         // method's own id. Arrays.asList gives a fixed-size view of the array, not a copy.
         setHostCertificateList(Arrays.asList((InputStream[])args[0]));
         return null;
      case 64:
         HostName = (String)args[0];
         return null;
      case 65:
         isoDepTimeoutMs = (Integer)args[0];
         return null;
      case 66:
         L2HostResponseTimeoutMs = (Integer)args[0];
         return null;
      case 67:
         LogAPIKey = (String)args[0];
         return null;
      case 68:
         LogApiDisable = (Boolean)args[0];
         return null;
      case 69:
         PayloadStoreTimeoutMs = (Integer)args[0];
         return null;
      case 70:
         pinAppLanguage = (String)args[0];
         // The language is stored first and then also passed to PelneLinPinManager.setLanguage, so
         // the two stay in step.
         PelneLinPinManager.setLanguage(pinAppLanguage);
         return null;
      case 71:
         pinAppPackageName = (String)args[0];
         return null;
      case 72:
         pinAppTimeoutMs = (Long)args[0];
         return null;
      case 73:
         pinAppVersion = (String)args[0];
         return null;
      case 74:
         testUICert = (byte[])args[0];
         return null;
      case 75:
         TestUIIP = (String)args[0];
         return null;
      case 76:
         TestUIPort = (Integer)args[0];
         return null;
      case 77:
         UiName = (String)args[0];
         return null;
      case 78:
         UiVersion = (String)args[0];
         return null;
      case 79: {
         // A null URL throws NullPointerException at endsWith.
         String newUrl = (String)args[0];
         int seed = RandomSource2.nextInt4();
         String suffix = ReflectiveLoader2.decodeString("", (short)(~seed & ~0x6d7f | 0x6d7f & seed), (short)(RandomSource2.nextInt4() ^ 0xffffec4d));
         // When the URL lacks the decoded suffix, url is set to the result of a_2.r on the URL and
         // the suffix; otherwise the URL is stored unchanged.
         if (!newUrl.endsWith(suffix)) {
            url = androidx.compose.foundation.layout.a_2.r(newUrl, suffix);
            return null;
         } else {
            url = newUrl;
            return null;
         }
      }
      default:
         // Unhandled selectors, including flag toggles and reads, continue in dispatchGetter,
         // whose result is returned to the caller.
         return dispatchGetter(selector, args);
      }
   }
}
