package com.pelriren.pelnelin;

import android.util.Log;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.utils.nfc.NFCMediaDownloadListener;

import orion.acquila.libra.net.KeySlotTable;
import orion.acquila.libra.net.PelneLinController;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.FlagSink;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.ReflectiveLoader2;
import orion.acquila.libra.net.ResourceDownloader;

class PelneLinService$13 implements FlagSink {

   final PelneLinService outerService;
   final NFCMediaDownloadListener downloadListener;

   public PelneLinService$13(PelneLinService service, NFCMediaDownloadListener listener) {
      this.outerService = service;
      this.downloadListener = listener;
   }

   // The selector taken modulo the runtime key picks the branch for each callback.
   private Object handleDownloadResult(int selector, Object... args) {
      switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
      case 77: {
         String mediaPath = (String) args[0];
         boolean flag = (Boolean) args[1];
         int tagSeed = SecureRandomSource.randomInt();
         String tag = ReflectiveLoader2.decodeString("", (short) ((~tagSeed | 0xffffd519) & (tagSeed | 0x2ae6)),
               (short) (SecureRandomSource.randomInt() ^ 0x27a4));
         int keySeed = SecureRandomSource.randomInt();
         short messageKey = (short) ((~keySeed | 0xffff977d) & (keySeed | 0x6882));
         int stepSeed = SecureRandomSource.randomInt();
         short messageStep = (short) (~stepSeed & 0x331d | ~0x331d & stepSeed);
         int[] messageChars = new int[2];
         CharReader messageReader = new CharReader("");
         int messageLength = 0;
         // Decode the obfuscated log message
         while (messageReader.hasNext()) {
            int ch = messageReader.nextChar();
            Transform transform = Transform.select(ch);
            messageChars[messageLength] = a_2.z(messageKey, messageLength, transform.rotate(ch), messageStep, transform);
            messageLength++;
         }

         Log.i(tag, new String(messageChars, 0, messageLength));
         ResourceDownloader downloader = new ResourceDownloader(PelneLinController.appContext, mediaPath, flag);
         if(downloader.isCached()) {
            this.downloadListener.onReady(downloader.fetchFile(), flag);
            break;
         }

         this.downloadListener.onReady(downloader.getFile(), flag);
         break;
      }
      case 560: {
         String mediaPath = (String) args[0];
         boolean flag = (Boolean) args[1];
         int tagSeed = RandomSource.getSeedInt();
         short tagKey = (short) ((~tagSeed | 0xffff97dc) & (tagSeed | 0x6823));
         int[] tagChars = new int[8];
         CharReader tagReader = new CharReader("");
         int tagLength = 0;
         // Decode the obfuscated log tag
         while (tagReader.hasNext()) {
            int ch = tagReader.nextChar();
            Transform transform = Transform.select(ch);
            tagChars[tagLength] = a_2.A(tagKey & tagLength, tagKey | tagLength, transform.rotate(ch), transform);
            tagLength++;
         }

         String tag = new String(tagChars, 0, tagLength);
         int messageSeed = KeySlotTable.getHashSeedInt();
         short messageKey = (short) (~messageSeed & ~0x7ee3 | 0x7ee3 & messageSeed);
         int[] messageChars = new int[2];
         CharReader messageReader = new CharReader("");
         int messageLength = 0;
         // Decode the obfuscated log message
         while (messageReader.hasNext()) {
            int ch = messageReader.nextChar();
            Transform transform = Transform.select(ch);
            int value = transform.rotate(ch);
            int sum = (messageKey | messageLength) & (~messageKey | ~messageLength);
            while (value != 0) {
               int next = sum ^ value;
               value = (value & sum) << 1;
               sum = next;
            }

            messageChars[messageLength] = transform.mix(sum);
            messageLength++;
         }

         Log.i(tag, new String(messageChars, 0, messageLength));
         ResourceDownloader downloader = new ResourceDownloader(PelneLinController.appContext, mediaPath, flag);
         if(downloader.isCached()) {
            this.downloadListener.onReady(downloader.fetchFile(), flag);
            break;
         }

         this.downloadListener.onReady(downloader.getFile(), flag);
         break;
      }
      case 1224:
         this.downloadListener.onFail();
      }

      return null;
   }

   @Override
   public void setFlag(String path, boolean flag) {
      this.handleDownloadResult(14825, path, flag);
   }

   public Object dispatch(int selector, Object... args) {
      return this.handleDownloadResult(selector, args);
   }

   @Override
   public void updateFlag(String path, boolean flag) {
      this.handleDownloadResult(52178, path, flag);
   }

   @Override
   public void reset() {
      this.handleDownloadResult(4911);
   }
}
