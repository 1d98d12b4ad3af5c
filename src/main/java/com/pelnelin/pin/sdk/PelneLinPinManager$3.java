/*
 * Receives PIN SDK callbacks and routes each one through a single private dispatcher keyed by an
 * integer code. Each interface method packs its arguments into an Object array and passes its own
 * fixed code; the dispatcher reduces that code by a runtime-derived modulus and picks a case.
 * Every non-default case first notifies the manager through access$000().onCallbackReceived(),
 * then either throws a RuntimeException whose message is assembled at runtime, hands the payload
 * to the wrapped IPinSdkReceiver, or logs and reports an error. Exceptions thrown by the receiver
 * are caught and logged so they never reach the SDK caller.
 */
package com.pelnelin.pin.sdk;

import corvus.dorado.volans.codec.CharStream;
import corvus.dorado.volans.codec.CharTable;
import corvus.dorado.volans.codec.CodeDecoder;
import corvus.dorado.volans.codec.KeySource;
import corvus.dorado.volans.codec.LogHelper;
import corvus.dorado.volans.codec.MaskSource;
import corvus.dorado.volans.codec.OffsetSource;
import corvus.dorado.volans.codec.PadSource;
import corvus.dorado.volans.codec.PrefixSource;
import corvus.dorado.volans.codec.SaltSource;
import corvus.dorado.volans.codec.TextSource;
import corvus.dorado.volans.codec.XorSource;

import java.util.HashMap;

class PelneLinPinManager$3 implements IPelneLinPinCallback
{
    /**
     * Outer manager instance, fixed at construction.
     */
    final PelneLinPinManager this$0;
    /**
     * Receiver that successful payloads and errors are forwarded to; set once in the constructor
     * and never reassigned.
     */
    final IPinSdkReceiver ipinSdkReceiver;

    // Each callback passes its own code; the remainder selects the handler.
    private Object dispatchCallback(int code, Object... args)
    {
        // The divisor is recomputed on every call from KeySource.nextInt(), so the case a given
        // code reaches depends on that runtime value; any remainder without a matching case falls
        // to default and yields null without notifying the manager.
        switch (code % (KeySource.nextInt() ^ 0x4d9460dc))
        {
        default:
            return null;

        case 390:
        {
            byte[] data = (byte[]) args[0];
            // The manager is notified before the exception is thrown, so the notification happens
            // even though this path ends the callback with a failure.
            PelneLinPinManager.access$000().onCallbackReceived();
            String message = TextSource.decodeSubtract("", (short) (MaskSource.nextInt() ^ 0x7a30),
                    (short) (MaskSource.nextInt() ^ 0x249));
            throw new RuntimeException(message);
        }

        case 940:
        {
            byte[] data = (byte[]) args[0];
            PelneLinPinManager.access$000().onCallbackReceived();
            short key = (short) (XorSource.nextInt() ^ 0x2f08);
            // Fixed 34-slot buffer: each pass reads one code point, maps it through the
            // CodeDecoder chosen for that code point together with the key and the position index,
            // and stores one output character, so the position affects every character produced.
            int[] chars = new int[34];
            CharStream stream = new CharStream("");
            int index = 0;
            do
            {
                if (!stream.hasNext())
                    break;
                int codePoint = stream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                chars[index] = decoder.mapChar(androidx.exifinterface.media.a_2.f(key, key, key, index, decoder.offset(codePoint)));
                index++;
            } while (true);
            // Only the first index slots become the string, so unused buffer capacity is dropped.
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }

        case 331:
        {
            byte[] data = (byte[]) args[0];
            PelneLinPinManager.access$000().onCallbackReceived();
            // Two independent keys are drawn here, and both go into the per-character mix below.
            short key = (short) (SaltSource.nextInt() ^ 0xffffd259);
            short key2 = (short) (SaltSource.nextInt() ^ 0xffffaa3e);
            int[] chars = new int[34];
            CharStream stream = new CharStream("");
            int index = 0;
            do
            {
                if (!stream.hasNext())
                    break;
                int codePoint = stream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                chars[index] = androidx.exifinterface.media.a_2.g(key, index, decoder.offset(codePoint), key2, decoder);
                index++;
            } while (true);
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }

        case 1028:
        {
            PelneLinPinManager.access$000().onCallbackReceived();
            // This case never reads args, so it is the one case that can run on an empty argument
            // array without an index error.
            short key = (short) (PadSource.nextInt() ^ 0xffffa0f1);
            int[] chars = new int[34];
            CharStream stream = new CharStream("");
            int index = 0;
            do
            {
                if (!stream.hasNext())
                    break;
                int codePoint = stream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                chars[index] = CharMixer.mixOneKey(key, index, decoder.offset(codePoint), decoder);
                index++;
            } while (true);
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }

        case 621:
        {
            // These casts require args to hold an Integer followed by a String, the same layout
            // onErrorCallback builds.
            int errorCode = (Integer) args[0];
            String errorMessage = (String) args[1];
            StringBuilder builder = new StringBuilder();
            short key = (short) (KeySource.nextInt() ^ 0x5602);
            short step = (short) (KeySource.nextInt() ^ 0x5124);
            int[] prefixChars = new int[10];
            CharStream prefixStream = new CharStream("");
            int prefixLength = 0;
            do
            {
                if (!prefixStream.hasNext())
                    break;
                int codePoint = prefixStream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                int offset = decoder.offset(codePoint);
                short[] table = CharTable.table;
                // Because ^ binds looser than +, the table entry is XORed with (position * step +
                // 2 * key) and the decoder offset is added afterwards; for position 2, step 3 and
                // key 5 that is table[2] ^ 16 plus the offset. Indexing modulo the table length
                // keeps the lookup in range whatever the prefix length.
                prefixChars[prefixLength] = decoder.mapChar((table[prefixLength % table.length] ^ prefixLength * step + (key + key)) + offset);
                prefixLength++;
            } while (true);
            // The log line is assembled as prefix, numeric error code, separator, then the
            // receiver's error message.
            StringBuilder withCode = builder.append(new String(prefixChars, 0, prefixLength)).append(errorCode);
            short separatorKey = (short) (OffsetSource.nextInt() ^ 0xffffec98);
            short separatorStep = (short) (OffsetSource.nextInt() ^ 0xffff8906);
            int[] separatorChars = new int[11];
            CharStream separatorStream = new CharStream("");
            int separatorLength = 0;
            do
            {
                if (!separatorStream.hasNext())
                    break;
                int codePoint = separatorStream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                // Here * binds tighter than ^, so each character is (position * step) XOR key,
                // plus the decoder offset.
                separatorChars[separatorLength] = decoder.mapChar((separatorLength * separatorStep ^ separatorKey) + decoder.offset(codePoint));
                separatorLength++;
            } while (true);
            String logMessage = withCode.append(new String(separatorChars, 0, separatorLength)).append(errorMessage).toString();
            LogHelper.logDebug(PrefixSource.decodeTag("", (short) (SaltSource.nextInt() ^ 0xfffff881),
                    (short) (SaltSource.nextInt() ^ 0xffff8201)), logMessage);
            // In this case the manager is notified only after the error has been logged, and just
            // before the receiver is called.
            PelneLinPinManager.access$000().onCallbackReceived();
            // A receiver that throws is contained here: the failure is logged at verbose level,
            // its stack trace printed and the exception passed to logException with false, and the
            // method still returns null.
            try
            {
                ipinSdkReceiver.onError(errorCode, errorMessage);
            }
            catch (Exception exception)
            {
                short failureKey = (short) (PadSource.nextInt() ^ 0xffffdc0f);
                int[] failureChars = new int[31];
                CharStream failureStream = new CharStream("");
                int failureLength = 0;
                do
                {
                    if (!failureStream.hasNext())
                        break;
                    int codePoint = failureStream.nextChar();
                    CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                    failureChars[failureLength] = CharMixer.mixKeyPair(failureKey, failureKey, failureLength, decoder.offset(codePoint), decoder);
                    failureLength++;
                } while (true);
                LogHelper.logVerbose(new String(failureChars, 0, failureLength));
                exception.printStackTrace();
                LogHelper.logException(exception, false);
            }
            return null;
        }

        case 867:
        {
            byte[] data = (byte[]) args[0];
            PelneLinPinManager.access$000().onCallbackReceived();
            // Raw map holding a single entry: the decoded key mapped to the callback's byte array
            // as received.
            HashMap hashmap = new HashMap();
            String resultKey = PrefixSource.xorDecode("", (short) (KeySource.nextInt() ^ 0x673b));
            // Both the put and the receiver call sit inside the try, so a failure in either is
            // logged rather than propagated.
            try
            {
                hashmap.put(resultKey, data);
                ipinSdkReceiver.onSuccess(hashmap);
            }
            catch (Exception exception)
            {
                LogHelper.logVerbose(PrefixSource.decodeMessage("", (short) (XorSource.nextInt() ^ 0x6b64)));
                exception.printStackTrace();
                LogHelper.logException(exception, false);
            }
            return null;
        }

        case 745:
        {
            byte[] data = (byte[]) args[0];
            PelneLinPinManager.access$000().onCallbackReceived();
            short key = (short) (OffsetSource.nextInt() ^ 0xffffc9f4);
            short key2 = (short) (OffsetSource.nextInt() ^ 0xffffe46f);
            int[] chars = new int[34];
            CharStream stream = new CharStream("");
            int index = 0;
            do
            {
                if (!stream.hasNext())
                    break;
                int codePoint = stream.nextChar();
                CodeDecoder decoder = CodeDecoder.forCodePoint(codePoint);
                chars[index] = CharMixer.mixTwoKeys(key, index, decoder.offset(codePoint), key2, decoder);
                index++;
            } while (true);
            String message = new String(chars, 0, index);
            throw new RuntimeException(message);
        }
        }
    }

    /**
     * Public entry that runs the same dispatcher with a caller-chosen code and returns its result,
     * which is null or an exception.
     */
    public Object callDispatch(int code, Object... args)
    {
        return dispatchCallback(code, args);
    }

    @Override
    public void getKeyVersionCallback(byte abyte0[])
    {
        // Each override passes its own literal code; changing a literal changes which case the
        // modulus selects.
        dispatchCallback(39433, new Object[] {
            abyte0
        });
    }

    @Override
    public void getTemp2UnderTEKCallback(byte abyte0[])
    {
        // Wraps the single byte-array argument so the dispatcher can read it back as args[0].
        dispatchCallback(75507, new Object[] {
            abyte0
        });
    }

    @Override
    public void onErrorCallback(int i, String s)
    {
        // The int is boxed so the dispatcher can cast args[0] back to Integer.
        dispatchCallback(17085, new Object[] {
            Integer.valueOf(i), s
        });
    }

    @Override
    public void pushPinBlock(byte abyte0[])
    {
        dispatchCallback(29557, new Object[] {
            abyte0
        });
    }

    @Override
    public void setIPEKUnderTemp2Callback(byte abyte0[])
    {
        dispatchCallback(61578, new Object[] {
            abyte0
        });
    }

    @Override
    public void tempInitRKICallback(byte abyte0[])
    {
        dispatchCallback(8143, new Object[] {
            abyte0
        });
    }

    @Override
    public void wipeCallback()
    {
        // Passes an empty array, so any case that reads args[0] would fail with an index error
        // here.
        dispatchCallback(84377, new Object[0]);
    }

    /**
     * Stores the outer manager and the receiver; both fields are final, so the receiver cannot
     * change for this callback's lifetime.
     */
    public PelneLinPinManager$3(PelneLinPinManager softpospinmanager, IPinSdkReceiver ipinsdkreceiver)
    {
        this.this$0 = softpospinmanager;
        this.ipinSdkReceiver = ipinsdkreceiver;
    }
}
