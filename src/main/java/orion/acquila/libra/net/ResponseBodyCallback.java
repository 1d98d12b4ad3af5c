/*
 * Receives Retrofit results for raw ResponseBody calls. onResponse and onFailure forward to
 * handleCallback with fixed codes. A remainder of 2 hands the response off through the client's
 * executor wrapped in ResponseDelivery. A remainder of 1 handles a failure: the branch taken
 * depends on a_2.i for the error's class name. One path logs a decoded message with the class name
 * and reports status 15, 15. The other logs the stack trace and reports E101.
 */
package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyCallback implements Callback<ResponseBody> {
   final ApiEnvironment executor;
   final ResultListener listener;

   public ResponseBodyCallback(ApiEnvironment client, ResultListener resultListener) {
      this.executor = client;
      this.listener = resultListener;
   }

   // The remainder of the request code against the runtime key selects the operation.
   private Object handleCallback(int request, Object... args) {
      // Any remainder other than 1 or 2 returns null without notifying the listener.
      int operation = request % (SeedMixer.nextInt() ^ 984970469);
      if(operation != 1) {
         if(operation != 2) {
            return null;
         }

         Call call = (Call)args[0];
         Response response = (Response)args[1];
         // submit returns before the response is handled, so delivery to the listener happens
         // later on the executor.
         ApiEnvironment.executorOf(this.executor).submit(new ResponseDelivery(this, response));
      } else {
         Call call = (Call)args[0];
         Throwable error = (Throwable)args[1];
         String errorName = error.getClass().getName();
         int seed = SecureRandomSource.randomInt();
         short key = (short)((~seed | -13184) & (seed | 13183));
         int[] codePoints = new int[40];
         CharReader reader = new CharReader("");
         int length = 0;

         while(reader.hasNext()) {
            int c = reader.nextChar();
            Transform transform = Transform.select(c);
            // Each code point is mix((key ^ index) + rotated), and the carry loop below adds 1 to
            // the index.
            codePoints[length] = transform.mix((key ^ length) + transform.rotate(c));

            int carry = 1;
            // Binary increment: 3 goes through sum 2 and carry 2, then sum 0 and carry 4, and ends
            // at 4.
            while(carry != 0) {
               int sum = length ^ carry;
               carry = (length & carry) << 1;
               length = sum;
            }
         }

         // The branch depends on what a_2.i returns for the error's class name against the decoded
         // points.
         if(a_2.i(0, length, errorName, codePoints)) {
            StringBuilder builder = new StringBuilder();
            int messageSeed = SeedMixer.nextInt();
            short messageKey = (short)((~messageSeed | -25579) & (messageSeed | 25578));
            short messageShift = (short)(SeedMixer.nextInt() ^ 16555);
            int[] messagePoints = new int[78];
            CharReader messageReader = new CharReader("");
            int messageLength = 0;

            while(messageReader.hasNext()) {
               int c = messageReader.nextChar();
               Transform transform = Transform.select(c);
               messagePoints[messageLength] = androidx.exifinterface.media.a_2.h(messageLength & messageKey, messageLength | messageKey, transform.rotate(c), messageShift, transform);

               int carry = 1;
               while(carry != 0) {
                  int sum = messageLength ^ carry;
                  carry = (messageLength & carry) << 1;
                  messageLength = sum;
               }
            }

            // The log line is the decoded text followed by the error's class name.
            PelneLinLogger.e(builder.append(new String(messagePoints, 0, messageLength)).append(error.getClass().getName()).toString(), false);
            ResultListener resultListener = this.listener;
            // The builder already holds the class name when a_2.o receives it with the decoded
            // points to form the status text.
            StringBuilder statusBuilder = (new StringBuilder()).append(error.getClass().getName());
            int statusSeed = OffsetProvider.nextInt();
            short statusKey = (short)(~statusSeed & 4075 | -4076 & statusSeed);
            int[] statusPoints = new int[27];
            CharReader statusReader = new CharReader("");
            int statusLength = 0;

            while(statusReader.hasNext()) {
               int c = statusReader.nextChar();
               Transform transform = Transform.select(c);
               int rotated = transform.rotate(c);
               short mask = KeyTable.values[statusLength % KeyTable.values.length];
               int offset = statusKey + statusLength;
               // (~mask & offset) | (~offset & mask) is mask XOR offset, so each character has
               // mask ^ (statusKey + index) subtracted.
               statusPoints[statusLength] = transform.mix(rotated - (~mask & offset | ~offset & mask));
               statusLength = (statusLength | 1) + (statusLength & 1);
            }

            resultListener.onStatus(15, 15, androidx.exifinterface.media.a_2.o(statusPoints, 0, statusLength, statusBuilder));
         } else {
            PelneLinLogger.logStackTrace(error, false);
            // getLocalizedMessage may return null, and that null is passed on to onError
            // unchanged.
            this.listener.onError(InternalErrorCodes.E101, error.getLocalizedMessage());
         }
      }

      return null;
   }

   public Object dispatch(int request, Object... args) {
      return this.handleCallback(request, args);
   }

   @Override
   public void onFailure(Call<ResponseBody> call, Throwable error) {
      this.handleCallback(68825, new Object[]{call, error});
   }

   @Override
   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      this.handleCallback(28269, new Object[]{call, response});
   }
}
