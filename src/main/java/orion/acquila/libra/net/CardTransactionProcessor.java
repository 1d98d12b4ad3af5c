/*
 * Turns card-reader EMV data into request objects and sealed payload strings, reads single tags
 * and flag fields out of element lists, and picks an SCAType for a card. Every public method
 * forwards a fixed integer id and its arguments to dispatchInternal. The id's remainder is tried
 * against dispatchInternal's cases, then against dispatchEncoding, dispatchRequests and
 * dispatchSca in that order, and dispatchSca returns null for any remainder none of them handles.
 * Several cases call the public wrappers again, so one call can pass through the dispatchers more
 * than once. State is shared through the CipherEngine given to the constructor and through
 * scaData, which the PIN-status case fills and the map case consumes and clears.
 */
package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.constants.CardType;
import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.interfaces.PinAppListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.request.FieldFormat;
import com.pelriren.pelnelin.results.CardInfo;
import com.pelriren.pelnelin.utils.PelneLinInfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.internal.Util;

// Builds, encrypts and inspects EMV transaction requests; every call is routed through a numeric id.
public class CardTransactionProcessor {

    /**
     * The engine behind every cryptographic and key step in this class: payload buffer creation,
     * key loading, compression, index masking, block encryption, and the parameter parts read for
     * attest data and the parameters field. Only the constructor assigns it.
     */
    private CipherEngine kernel;
    /**
     * Handoff slot between two dispatchSca branches. The PIN-status branch clears it and then
     * stores a value read from the parsed fields; that value may be null when the key is absent.
     * The map branch copies it into the caller's map when it is non-null and non-empty, then
     * clears it. The map branch must therefore run after the PIN-status branch, and each stored
     * value is consumed once.
     */
    String scaData = "";

    /**
     * No null check is made here. A null engine only fails later, with a NullPointerException,
     * inside whichever case first uses it.
     */
    public CardTransactionProcessor(CipherEngine kernel) {
        this.kernel = kernel;
    }

    // The remainder of the id selects the handler; unknown ids fall through to the next dispatcher.
    private Object dispatchInternal(int id, Object... args) {
        // The four dispatchers each recompute this remainder, and that is harmless. In Java a
        // remainder's magnitude is always below the divisor's, so a value already reduced comes
        // out of a second % unchanged. For example, if r = id % m, then r % m == r.
        int selector = id % (KeyAlpha.get() ^ 0x3ab574e5);
        // Only the key-loading case reads this flag. It stays true unless that case's failure path
        // clears it.
        boolean success = true;
        Object result;
        // Shared by the field-building cases, each of which stores a new ApiField here and in
        // result before filling it in, so the object returned is the one being filled.
        ApiField field;
        switch (selector) {
            // Builds one hex byte array from an element list. It starts from a prefix built on
            // TagConstants.tagF, adds parts of chosen elements' values, logs the text, and
            // converts it with BytesUtil.parseHex.
            case 20:
                {
                    EmvElementList tags = (EmvElementList) args[0];
                    StringBuilder builder = new StringBuilder().append(TagConstants.tagF);
                    // XOR of the seed with a constant, narrowed to 16 bits by the short cast. Each
                    // decoding loop below derives its key from one of the Key* seeds in the same
                    // way.
                    short key = (short) (KeyBeta.get() ^ 0x3cee);
                    int[] codes = new int[2];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        codes[index] = a_2.A(key, index, glyph.decode(code), glyph);
                        // Adds one to index without using +1. The identity (a | b) + (a & b) == a
                        // + b holds with b = 1. For example, index 2 gives 3 + 0 = 3, and index 3
                        // gives 3 + 1 = 4.
                        index = (index | 1) + (index & 1);
                    }
                    // data is the starting text that a_2.o produces from the decoded codes and the
                    // builder, and that builder began with TagConstants.tagF. The loop below only
                    // appends to it.
                    String data = a_2.o(codes, 0, index, builder);
                    // Each element can pass both tag checks below. A value is then appended twice:
                    // first its leading four characters, then its BytesUtil.decodeString form.
                    for (ApiField element : tags.getEmvElements()) {
                        String tag = element.getTag();
                        int seed = KeyGamma.get();
                        // Since 0x475 is the bitwise complement of 0xfffffb8a, this pattern (~s |
                        // M) & (s | ~M) keeps exactly the bits where s equals M. It therefore
                        // equals seed ^ 0x475.
                        short key1 = (short) ((~seed | 0xfffffb8a) & (seed | 0x475));
                        int[] codes1 = new int[3];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            // The loop adds decoded to key1 ^ index1 using only XOR and carry.
                            // Each pass keeps the carry-free sum in next and shifts the carries
                            // left until none remain. For example, 5 + 3 goes through (sum, carry)
                            // pairs (6,2), (4,4), (0,8) and (8,0), ending at 8.
                            int sum = key1 ^ index1;
                            while (decoded != 0) {
                                int next = sum ^ decoded;
                                decoded = (decoded & sum) << 1;
                                sum = next;
                            }
                            codes1[index1] = glyph.encode(sum);
                            // Adding a step of 1 through the same XOR and carry loop raises index1
                            // by exactly one. The same idiom recurs throughout this class wherever
                            // a step variable starts at 1.
                            int step = 1;
                            while (step != 0) {
                                int next = index1 ^ step;
                                step = (index1 & step) << 1;
                                index1 = next;
                            }
                        }
                        // substring(0, 4) needs a value of at least four characters. A shorter
                        // value throws StringIndexOutOfBoundsException, and no case here catches
                        // it, so it reaches the caller of the public method.
                        if (kotlinx.datetime.serializers.a_2.i(0, index1, tag, codes1)) {
                            data = androidx.compose.foundation.layout.a_2.v(data).append(element.getValue().substring(0, 4))
                                    .toString();
                        }
                        String tag1 = element.getTag();
                        int seed1 = KeyDelta.get();
                        short key2 = (short) ((~seed1 | 0xffffea5f) & (seed1 | 0x15a0));
                        int seed2 = KeyDelta.get();
                        // The pattern ~s & K | ~K & s is plain XOR, so key3 is seed2 ^ 0x438e. The
                        // same form appears in many key computations below.
                        short key3 = (short) (~seed2 & 0x438e | ~0x438e & seed2);
                        int[] codes2 = new int[3];
                        CodeReader reader2 = new CodeReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int code = reader2.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int sum = key2;
                            int carry = index2;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = next;
                            }
                            codes2[index2] = a_2.i(decoded, sum, key3, glyph);
                            index2++;
                        }
                        // For an element passing this second check, the whole value goes through
                        // BytesUtil.decodeString before it is appended, rather than being cut to
                        // four characters.
                        if (kotlinx.datetime.serializers.a_2.i(0, index2, tag1, codes2)) {
                            data = androidx.compose.foundation.layout.a_2.v(data).append(BytesUtil.decodeString(element.getValue())).toString();
                        }
                    }
                    StringBuilder builder1 = new StringBuilder();
                    int seed = KeyAlpha.get();
                    short key1 = (short) (~seed & 0x7f0 | ~0x7f0 & seed);
                    int[] codes1 = new int[29];
                    CodeReader reader1 = new CodeReader("");
                    int index1 = 0;
                    while (reader1.hasNext()) {
                        int code = reader1.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        // The mask cycles through KeyTable.VALUES by position. With a four-entry
                        // table, index1 = 5 takes entry 5 % 4 = 1.
                        short mask = table[index1 % table.length];
                        int sum = key1;
                        int carry = index1;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = next;
                        }
                        // The pattern ~mask & sum | ~sum & mask is mask ^ sum, so each code point
                        // is shifted down by that XOR before being re-encoded.
                        codes1[index1] = glyph.encode(decoded - (~mask & sum | ~sum & mask));
                        int step = 1;
                        while (step != 0) {
                            int next = index1 ^ step;
                            step = (index1 & step) << 1;
                            index1 = next;
                        }
                    }
                    // Logs the decoded label followed by the complete accumulated text, before
                    // that text is converted to bytes.
                    PelneLinLogger.d(builder1.append(new String(codes1, 0, index1)).append(data).toString());
                    // Everything appended above must be in the form BytesUtil.parseHex accepts,
                    // because the whole string is converted in one call.
                    result = BytesUtil.parseHex(data);
                    break;
                }
            // Builds the final DataPacket. It makes a request through parseRequest and marks its
            // SCA state. It gets the serialized request by calling a method found by reflection,
            // then adds attest data, a key serial number from a provider found by reflection, and
            // optional PIN data. Any failure is logged and turns the whole result into null.
            case 21:
                {
                    // The arguments are read by position, in the order the final-response wrapper
                    // passes them: data, card type, batch id, extra fields, PIN data, SCA flag and
                    // SCA type.
                    byte[] emvData = (byte[]) args[0];
                    CardType cardType = (CardType) args[1];
                    String batchId = (String) args[2];
                    Map extraFields = (Map) args[3];
                    PinData pinData = (PinData) args[4];
                    // Unboxing throws NullPointerException on a null flag. That happens before the
                    // guarded block, so it is not logged as a failure.
                    boolean isSca = (Boolean) args[5];
                    SCAType scaType = (SCAType) args[6];
                    Throwable error;
                    // The labelled blocks act as one error exit. Each failing step stores its
                    // throwable in error and breaks out to the logging code after the blocks. Only
                    // a fully successful path leaves through the break that returns the packet.
                    failure: {
                        EmvTransactionInfo request;
                        DataPacket packet;
                        try {
                            // Re-enters the dispatcher through parseRequest. The request it
                            // returns is the object the reflective serializer receives below.
                            request = parseRequest(emvData, cardType, batchId, extraFields);
                            request.setSca(isSca);
                            // Only the enum's ordinal is stored, so reordering SCAType constants
                            // changes what this request carries. A null scaType throws here and is
                            // caught as a failure.
                            request.setScaType(scaType.ordinal());
                            packet = new DataPacket();
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        short key = (short) (KeyEpsilon.get() ^ 0x65cf);
                        int[] codes = new int[25];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            codes[index] = glyph.encode(glyph.decode(code) - (key ^ index));
                            // Raises index by one through the (a | 1) + (a & 1) identity. Each
                            // code point is first shifted down by key ^ index.
                            index = (index | 1) + (index & 1);
                        }
                        String className = new String(codes, 0, index);
                        lookup: {
                            Class target;
                            try {
                                // The class is resolved by the name decoded above, using the
                                // caller's class loader. A missing class ends in the error path.
                                target = Class.forName(className);
                            } catch (Throwable e) {
                                error = e;
                                break lookup;
                            }
                            int seed = KeyDelta.get();
                            short key1 = (short) ((~seed | 0xffffa6e0) & (seed | 0x591f));
                            int[] codes1 = new int[25];
                            CodeReader reader1 = new CodeReader("");
                            int index1 = 0;
                            while (reader1.hasNext()) {
                                int code = reader1.next();
                                Glyph glyph = Glyph.of(code);
                                // a_2.B's result is stored as the next code point of the parameter
                                // class name. The index then advances through the XOR and carry
                                // increment below.
                                codes1[index1] = a_2.B(key1, key1, index1, glyph.decode(code), glyph);
                                int step = 1;
                                while (step != 0) {
                                    int next = index1 ^ step;
                                    step = (index1 & step) << 1;
                                    index1 = next;
                                }
                            }
                            String parameterClassName = new String(codes1, 0, index1);
                            Class[] parameterTypes;
                            Object[] arguments;
                            try {
                                // The target method is looked up with a single parameter whose
                                // class is named by the decoded string. The request is passed as
                                // its only argument, so that class must accept an
                                // EmvTransactionInfo.
                                parameterTypes = new Class[]{Class.forName(parameterClassName)};
                                arguments = new Object[]{request};
                            } catch (Throwable e) {
                                error = e;
                                break lookup;
                            }
                            int seed2 = KeyAlpha.get();
                            short key2 = (short) ((~seed2 | 0xfffffedb) & (seed2 | 0x124));
                            int seed3 = KeyAlpha.get();
                            short key3 = (short) (~seed3 & 0x70e1 | ~0x70e1 & seed3);
                            int[] codes2 = new int[2];
                            CodeReader reader2 = new CodeReader("");
                            int index2 = 0;
                            while (reader2.hasNext()) {
                                int code = reader2.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int sum = key2;
                                int carry = index2;
                                while (carry != 0) {
                                    int next = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = next;
                                }
                                // The identity (sum & decoded) + (sum | decoded) equals sum +
                                // decoded. The loop after it then adds key3 with XOR and carry.
                                int total = (sum & decoded) + (sum | decoded);
                                int addend = key3;
                                while (addend != 0) {
                                    int next = total ^ addend;
                                    addend = (total & addend) << 1;
                                    total = next;
                                }
                                codes2[index2] = glyph.encode(total);
                                index2 = (index2 | 1) + (index2 & 1);
                            }
                            String methodName = new String(codes2, 0, index2);
                            serialized: {
                                InvocationTargetException invocationError;
                                invocationFailed: {
                                    try {
                                        // getMethod finds only public methods, including inherited
                                        // ones. A NoSuchMethodException is caught by the outer
                                        // catch and reported as the failure.
                                        Method method = target.getMethod(methodName, parameterTypes);
                                        Object serializedRequest;
                                        try {
                                            method.setAccessible(true);
                                            // The receiver is this processor. The reflected method
                                            // must therefore be static, or declared by a type this
                                            // object is an instance of, or invoke throws
                                            // IllegalArgumentException.
                                            serializedRequest = method.invoke(this, arguments);
                                        } catch (InvocationTargetException e) {
                                            // An InvocationTargetException is set aside here, so
                                            // the code after the inner block can unwrap it. The
                                            // log then shows the serializer's own exception rather
                                            // than the reflection wrapper.
                                            invocationError = e;
                                            break invocationFailed;
                                        }
                                        // The serializer must return a String. Any other type
                                        // causes a ClassCastException, which the catch below turns
                                        // into the failure path.
                                        packet.setData((String) serializedRequest);
                                        // getAttestData re-enters the dispatcher. The attest text
                                        // is read after serialization succeeds and stored on the
                                        // same packet.
                                        packet.setAttestData(getAttestData());
                                        break serialized;
                                    } catch (Throwable e) {
                                        error = e;
                                        break lookup;
                                    }
                                }
                                try {
                                    // Rethrowing the cause and catching it at once replaces the
                                    // reflection wrapper with the underlying throwable before the
                                    // failure exit.
                                    throw invocationError.getCause();
                                } catch (Throwable e) {
                                    error = e;
                                    break lookup;
                                }
                            }
                            int seed4 = KeyEpsilon.get();
                            // The second reflective target is named by AmberCodec's decoded string
                            // and is resolved the same way as the serializer class.
                            String ksnClassName = AmberCodec.decode("",
                                    (short) (~seed4 & 0x5c63 | ~0x5c63 & seed4));
                            Class ksnClass;
                            try {
                                ksnClass = Class.forName(ksnClassName);
                            } catch (Throwable e) {
                                error = e;
                                break lookup;
                            }
                            int seed5 = KeyEpsilon.get();
                            short key5 = (short) ((~seed5 | 0xffffefbd) & (seed5 | 0x1042));
                            int[] codes3 = new int[2];
                            CodeReader reader3 = new CodeReader("");
                            int index3 = 0;
                            while (reader3.hasNext()) {
                                int code = reader3.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                // doubled is 2 * key5, and (doubled & key5) + (doubled | key5)
                                // adds key5 again. The starting sum is therefore 3 * key5 before
                                // the index is added. For example, key5 = 4 gives 8 + 4 = 12.
                                int doubled = key5 + key5;
                                int sum = (doubled & key5) + (doubled | key5);
                                int carry = index3;
                                while (carry != 0) {
                                    int next = sum ^ carry;
                                    carry = (carry & sum) << 1;
                                    sum = next;
                                }
                                codes3[index3] = glyph.encode(decoded - sum);
                                index3++;
                            }
                            String ksnMethodName = new String(codes3, 0, index3);
                            try {
                                // getDeclaredMethod with a null parameter array looks up a
                                // no-argument method declared by that class itself, whatever its
                                // access. setAccessible below lets a non-public one be called.
                                Method declaredMethod = ksnClass.getDeclaredMethod(ksnMethodName, null);
                                Object provider;
                                try {
                                    declaredMethod.setAccessible(true);
                                    // A null receiver works only for a static method. Reflection
                                    // throws NullPointerException for an instance method, and that
                                    // is caught as a failure.
                                    provider = declaredMethod.invoke(null, null);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // The provider must implement KsnProvider. Its key serial number
                                // is stored as the packet's MAC KSN.
                                packet.setMacKsn(((KsnProvider) provider).getKsn());
                                // PIN data is optional, so a null argument leaves the packet's PIN
                                // field as DataPacket sets it by default.
                                if (pinData != null) {
                                    packet.setPinData(pinData);
                                }
                                // This break leaves the switch with the packet as result. That
                                // skips the error logging that follows the labelled blocks.
                                result = packet;
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                    }
                    // Reached only through one of the failure breaks. The throwable's stack trace
                    // is logged, then the message is logged under this class's simple name.
                    PelneLinLogger.logStackTrace(error, false);
                    String simpleName = getClass().getSimpleName();
                    short key = (short) (KeyEta.get() ^ 0xffffe9fe);
                    int seed = KeyEta.get();
                    // getMessage may return null, and string concatenation then appends the text
                    // null after the decoded prefix.
                    PelneLinLogger.e(simpleName,
                            BronzeCodec.decode("", key,
                            (short) ((~seed | 0x653e) & (seed | 0xffff9ac1))) + error.getMessage());
                    result = null;
                    break;
                }
            // Creates a payload buffer through the engine and logs it under a decoded label. It
            // returns an empty array instead of throwing when the engine or the log call fails.
            case 22:
                {
                    Throwable error;
                    failure: {
                        byte[] payload;
                        try {
                            // The store timeout is converted from milliseconds to whole seconds by
                            // integer division. For example, 4500 gives 4 and anything under 1000
                            // gives 0.
                            payload = kernel.createBuffer(PelneLinInfo.getPayloadStoreTimeoutMs() / 1000);
                            // result is set before logging. A throw from the log call still takes
                            // the failure path, which replaces the buffer with an empty array.
                            result = payload;
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        short key = (short) (KeyAlpha.get() ^ 0x7db0);
                        int[] codes = new int[22];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int doubled = key + key;
                            // The identity (a & b) + (a | b) equals a + b, so sum starts at 2 *
                            // key + index. The loop after it adds the decoded code point.
                            int sum = (doubled & index) + (doubled | index);
                            while (decoded != 0) {
                                int next = sum ^ decoded;
                                decoded = (decoded & sum) << 1;
                                sum = next;
                            }
                            codes[index] = glyph.encode(sum);
                            index = (index | 1) + (index & 1);
                        }
                        String label = new String(codes, 0, index);
                        try {
                            PelneLinLogger.d(label, payload);
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    PelneLinLogger.logStackTrace(error, false);
                    result = new byte[0];
                    break;
                }
            // Unmasks a response through decodeString and loads the outcome into the engine as its
            // key. It returns Boolean true when both steps succeed and false when either throws.
            case 23:
                {
                    byte[] response = (byte[]) args[0];
                    stored: {
                        Throwable error;
                        failure: {
                            byte[] unmasked;
                            try {
                                // decodeString re-enters the dispatcher. If it throws, the key is
                                // not touched and the flag ends false.
                                unmasked = decodeString(response);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            short key = (short) (KeyZeta.get() ^ 0x66ea);
                            int seed = KeyZeta.get();
                            short key1 = (short) (~seed & 0x716b | ~0x716b & seed);
                            int[] codes = new int[20];
                            CodeReader reader = new CodeReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int code = reader.next();
                                Glyph glyph = Glyph.of(code);
                                // Key and index are passed as their AND and OR, whose sum equals
                                // key + index, together with the second key and the glyph.
                                codes[index] = a_2.D(key & index, key | index, glyph.decode(code), key1, glyph);
                                index++;
                            }
                            String label = new String(codes, 0, index);
                            try {
                                PelneLinLogger.d(label);
                                kernel.setKey(unmasked);
                                // Leaving through the stored label skips the line that clears
                                // success, so the result is true only after setKey returns
                                // normally.
                                break stored;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        PelneLinLogger.logStackTrace(error, false);
                        success = false;
                    }
                    result = success;
                    break;
                }
            // Builds the card-type field, formatting the integer it receives into an ANS value
            // with a decoded format string.
            case 25:
                {
                    Object[] formatArgs = new Object[1];
                    // The argument must be an Integer, and the card-type wrapper boxes its int
                    // into one. A single-element array is passed as the format's argument list.
                    formatArgs[0] = (Integer) args[0];
                    field = new ApiField();
                    result = field;
                    field.setTag(FieldTags.CARD_TYPE_TAG);
                    int seed = KeyEta.get();
                    // String.format throws IllegalFormatException if the decoded pattern needs
                    // more or other arguments than this one Integer.
                    field.setValue(String.format(CedarCodec.decode("", (short) ((~seed | 0x7405) & (seed | 0xffff8bfa)),
                            (short) (KeyEta.get() ^ 0xffff8fdb)), formatArgs));
                    field.setFieldFormat(FieldFormat.ANS);
                    break;
                }
            // Serializes the extra-fields map to JSON and wraps it as an ANS field under the
            // extra-fields tag. The JSON is also logged.
            case 26:
                {
                    Map extraFields = (Map) args[0];
                    Moshi.Builder settings = new Moshi.Builder();
                    // A fresh Moshi instance is built on each call. The adapter is requested for
                    // Map<String, String> with no qualifier annotations, so values must be
                    // strings.
                    String json = settings.build().adapter(Types.newParameterizedType(Map.class, String.class, String.class), Util.NO_ANNOTATIONS, null).toJson(extraFields);
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (KeyBeta.get() ^ 0x4534);
                    int seed = KeyBeta.get();
                    short key1 = (short) (~seed & 0x7f1d | ~0x7f1d & seed);
                    int[] codes = new int[17];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        // Java precedence makes this (index * key1) ^ key, and that amount is
                        // subtracted from each decoded code point.
                        codes[index] = glyph.encode(glyph.decode(code) - (index * key1 ^ key));
                        int step = 1;
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    // The whole JSON, including every extra field's value, goes to the debug log.
                    PelneLinLogger.d(builder.append(new String(codes, 0, index)).append(json).toString());
                    field = new ApiField();
                    result = field;
                    field.setTag(FieldTags.EXTRA_FIELDS_TAG);
                    field.setValue(json);
                    field.setFieldFormat(FieldFormat.ANS);
                    break;
                }
            // Wraps the given string as a hex-format field under the parameters tag. The value is
            // stored exactly as passed.
            case 27:
                {
                    String value = (String) args[0];
                    field = new ApiField();
                    result = field;
                    field.setTag(FieldTags.PARAMETERS_TAG);
                    field.setValue(value);
                    field.setFieldFormat(FieldFormat.HEX);
                    break;
                }
            // Parses raw TLV bytes into ApiFields in hex form, one per top-level item, in the
            // parser's order. A node whose tag is tagH takes the value of the first tagG node
            // instead of its own.
            case 28:
                {
                    byte[] data = (byte[]) args[0];
                    // The whole array is parsed from offset zero. A null array throws
                    // NullPointerException at data.length.
                    RuleSet tlv = new Digest().parse(data, 0, data.length);
                    ArrayList<ApiField> list = new ArrayList<>();
                    result = list;
                    // Looked up once before the loop, so every tagH node gets the first tagG value
                    // found. source is null when no such node exists.
                    TagNode source = tlv.findFirst(new ByteArray(BytesUtil.stringToBytes(TagConstants.tagG)));
                    for (TagNode node : tlv.getItems()) {
                        // The comparison ignores case, so tag hex in either case matches
                        // TagConstants.tagH.
                        if (node.getTag().toHex().equalsIgnoreCase(TagConstants.tagH)) {
                            // the target tag takes the value of the source tag
                            if (source != null) {
                                ApiField element = new ApiField();
                                element.setTag(node.getTag().toHex());
                                element.setValue(source.asHex());
                                element.setFieldFormat(FieldFormat.HEX);
                                list.add(element);
                            }
                            // The continue keeps a tagH node out of the plain copy below. When no
                            // tagG node exists, that tag is dropped from the list altogether.
                            continue;
                        }
                        ApiField element = new ApiField();
                        element.setTag(node.getTag().toHex());
                        element.setValue(node.asHex());
                        element.setFieldFormat(FieldFormat.HEX);
                        list.add(element);
                    }
                    break;
                }
            // Builds the fixed-tag field, whose hex value is decoded from the codes below. Each
            // call returns a new object with the same content.
            case 29:
                {
                    field = new ApiField();
                    result = field;
                    field.setTag(FieldTags.FIXED_TAG);
                    int seed = KeyGamma.get();
                    short key = (short) ((~seed | 0xffffd546) & (seed | 0x2ab9));
                    short key1 = (short) (KeyGamma.get() ^ 0x73a7);
                    int[] codes = new int[6];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        // The identity (a & b) + (a | b) makes shifted equal key + index. It is
                        // then passed to a_2.x as its AND and OR with the decoded code point.
                        int shifted = (key & index) + (key | index);
                        codes[index] = a_2.x(shifted & decoded, decoded | shifted, key1, glyph);
                        index = (index | 1) + (index & 1);
                    }
                    field.setValue(new String(codes, 0, index));
                    field.setFieldFormat(FieldFormat.HEX);
                    break;
                }
            default:
                // Remainders not handled here are passed on unchanged to the next dispatcher.
                return dispatchEncoding(selector, args);
        }
        return result;
    }

    /**
     * The returned field is added to every request built by the response and request-building
     * cases further down.
     */
    private ApiField createDefaultField() {
        // The id must leave the fixed-tag case as its remainder, because the cast expects an
        // ApiField.
        return (ApiField) dispatchInternal(103265);
    }

    private ApiField createMapField(Map<String, String> map) {
        // The map is passed as the case's first argument, which the map case reads as args[0].
        return (ApiField) dispatchInternal(22148, map);
    }

    private Object dispatchEncoding(int id, Object... args) {
        int selector = id % (KeyAlpha.get() ^ 0x3ab574e5);
        // Starting result at the text found means any case that matches nothing and sets no result
        // returns this initial value rather than null.
        String found = "";
        Object result = found;
        cases: switch (selector) {
            // Serializes a request and seals it. The request becomes JSON through Moshi, and the
            // JSON's bytes are compressed and then masked by the engine. The JSON hex and the
            // encoded masked bytes are joined, padded, parsed as hex and encrypted. The sealed
            // bytes come back as an encoded string, and each stage is logged.
            case 6:
                {
                    EmvTransactionInfo request = (EmvTransactionInfo) args[0];
                    StepState.count = 1;
                    Moshi.Builder settings = new Moshi.Builder();
                    int seed = KeyEpsilon.get();
                    short key = (short) ((~seed | 0xffff9881) & (seed | 0x677e));
                    short key1 = (short) (KeyEpsilon.get() ^ 0x5bb9);
                    int[] codes = new int[3];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int shifted = glyph.decode(code) - (key + index);
                        codes[index] = glyph.encode((shifted & key1) + (shifted | key1));
                        int step = 1;
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    String numberText = new String(codes, 0, index);
                    // Integer.parseInt throws NumberFormatException unless the decoded text is a
                    // valid integer. Nothing in this case catches it, so it reaches the caller.
                    int parsed = Integer.parseInt(numberText);
                    while (GateCheck.test(parsed)) {
                        int position = parsed;
                        while (true) {
                            int length = numberText.length();
                            if (position >= (length & ~7) + (length | 0xfffffff8)) {
                                break;
                            }
                            if (ParityCheck.test(position) || ParityCheck.test((int) StepState.count)) {
                                DriftState.amount -= (float) OffsetState.step;
                            }
                            position++;
                        }
                        if (parsed <= numberText.length() || parsed >= 0) {
                            break;
                        }
                    }
                    Moshi mapper = settings.build();
                    int seed2 = KeyZeta.get();
                    short key2 = (short) ((~seed2 | 0xffffbb26) & (seed2 | 0x44d9));
                    int[] codes1 = new int[3];
                    CodeReader reader1 = new CodeReader("");
                    int index1 = 0;
                    while (reader1.hasNext()) {
                        int code = reader1.next();
                        Glyph glyph = Glyph.of(code);
                        codes1[index1] = a_2.C(key2 & index1, key2 | index1, glyph.decode(code), glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index1 ^ step;
                            step = (index1 & step) << 1;
                            index1 = next;
                        }
                    }
                    String marker = new String(codes1, 0, index1);
                    int accumulated = 0;
                    while (TextCheck.test(MarkerState.text)) {
                        LabelState.text = marker;
                        TallyState.value = 0;
                        DriftState.amount = 0.0F;
                        accumulated += TickState.value;
                        if (accumulated != marker.length()) {
                            IntSink.accept(accumulated);
                            break;
                        }
                    }
                    // The adapter is built for EmvTransactionInfo from the default Moshi builder,
                    // so serialization uses Moshi's reflective handling of that class's fields.
                    JsonAdapter adapter = mapper.adapter(EmvTransactionInfo.class);
                    int remaining;
                    for (int countdown = 4; countdown > 0; countdown = (remaining | 0xfffffffe) + (remaining & ~1)) {
                        remaining = countdown - MarkerState.text.length();
                    }
                    // The JSON text built here feeds both halves of the payload: its hex form
                    // below and the compressed, masked copy.
                    String json = adapter.toJson(request);
                    float drift = DriftState.amount;
                    if (Math.random() == Math.ceil(drift)) {
                        CycleState.value = (int) (PhaseState.value - (drift * 2.0F - BiasState.value));
                    }
                    StringBuilder builder = new StringBuilder();
                    int seed3 = KeyAlpha.get();
                    short key3 = (short) ((~seed3 | 0xfffff519) & (seed3 | 0xae6));
                    int seed4 = KeyAlpha.get();
                    short key4 = (short) ((~seed4 | 0xffffd89d) & (seed4 | 0x2762));
                    int[] codes2 = new int[22];
                    CodeReader reader2 = new CodeReader("");
                    int index2 = 0;
                    while (reader2.hasNext()) {
                        int code = reader2.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        // Precedence makes this table entry ^ (index2 * key4 + key3), and that
                        // amount is subtracted from the decoded code point.
                        codes2[index2] = glyph.encode(decoded - (table[index2 % table.length] ^ index2 * key4 + key3));
                        index2++;
                    }
                    String jsonLabel = new String(codes2, 0, index2);
                    StringBuilder prefixBuilder = androidx.compose.foundation.layout.a_2.v(PrefixState.text);
                    int seed5 = KeyDelta.get();
                    String pattern = prefixBuilder.append(DuneCodec.decode("",
                            (short) ((~seed5 | 0xffffadc6) & (seed5 | 0x5239)))).toString();
                    while (GateCheck.test(TickState.value)) {
                        if (FilterCheck.test(WindowState.size)) {
                            int seed6 = KeyBeta.get();
                            short key5 = (short) (~seed6 & 0x7903 | ~0x7903 & seed6);
                            short key6 = (short) (KeyBeta.get() ^ 0x2672);
                            int[] codes3 = new int[5];
                            CodeReader reader3 = new CodeReader("");
                            int index3 = 0;
                            while (reader3.hasNext()) {
                                int code = reader3.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                short[] table = KeyTable.VALUES;
                                short mask = table[index3 % table.length];
                                int addend = key5;
                                int sum = addend;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (sum & addend) << 1;
                                    sum = next;
                                }
                                int product = index3 * key6;
                                int combined = sum;
                                while (product != 0) {
                                    int next = combined ^ product;
                                    product = (combined & product) << 1;
                                    combined = next;
                                }
                                codes3[index3] = glyph.encode((combined & ~mask | ~combined & mask) + decoded);
                                int step = 1;
                                while (step != 0) {
                                    int next = index3 ^ step;
                                    step = (step & index3) << 1;
                                    index3 = next;
                                }
                            }
                            if (!pattern.matches(new String(codes3, 0, index3))) {
                                break;
                            }
                        }
                        int seed7 = KeyEpsilon.get();
                        int seed8 = KeyEpsilon.get();
                        if (!pattern.matches(EmberCodec.decode("", (short) (~seed7 & 0x3bfa | ~0x3bfa & seed7),
                                (short) (~seed8 & 0x4cc7 | ~0x4cc7 & seed8)))) {
                            break;
                        }
                    }
                    StringBuilder labelled = builder.append(jsonLabel);
                    float drift2 = DriftState.amount;
                    if (Math.random() == Math.ceil(drift2)) {
                        OffsetState.step = (int) (TickState.value - (drift2 * 2.0F - WindowState.size));
                    }
                    StringBuilder logLine = labelled.append(json);
                    FloatSink.accept(DriftState.amount);
                    CountSink.accept(BiasState.value);
                    String logText = logLine.toString();
                    if (LabelState.text == null) {
                        String label = OffsetState.label;
                        int seed9 = KeyZeta.get();
                        short key7 = (short) ((~seed9 | 0xffffd2f5) & (seed9 | 0x2d0a));
                        short key8 = (short) (KeyZeta.get() ^ 0x7d1f);
                        int[] codes4 = new int[5];
                        CodeReader reader4 = new CodeReader("");
                        int index4 = 0;
                        while (reader4.hasNext()) {
                            int code = reader4.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int sum = (key7 & index4) + (key7 | index4);
                            while (decoded != 0) {
                                int next = sum ^ decoded;
                                decoded = (decoded & sum) << 1;
                                sum = next;
                            }
                            codes4[index4] = glyph.encode(sum - key8);
                            index4++;
                        }
                        String regex = new String(codes4, 0, index4);
                        int seed10 = KeyZeta.get();
                        short key9 = (short) (~seed10 & 0x4607 | ~0x4607 & seed10);
                        int[] codes5 = new int[2];
                        CodeReader reader5 = new CodeReader("");
                        int index5 = 0;
                        while (reader5.hasNext()) {
                            int code = reader5.next();
                            Glyph glyph = Glyph.of(code);
                            codes5[index5] = a_2.A(key9 & index5, key9 | index5, glyph.decode(code), glyph);
                            int step = 1;
                            while (step != 0) {
                                int next = index5 ^ step;
                                step = (index5 & step) << 1;
                                index5 = next;
                            }
                        }
                        label.replaceAll(regex, new String(codes5, 0, index5));
                    }
                    // Logs the decoded label followed by the full request JSON.
                    PelneLinLogger.d(logText);
                    int reversed = Integer.reverseBytes(PhaseState.value);
                    if (reversed < 0 && ParityCheck.test(CycleState.value)) {
                        int hash = PrefixState.text.hashCode();
                        if ((reversed & ~hash | ~reversed & hash) == 0) {
                            int tally = TallyState.value;
                            String suffix = SuffixState.text;
                            short key10 = (short) (KeyDelta.get() ^ 0xe86);
                            int[] codes6 = new int[4];
                            CodeReader reader6 = new CodeReader("");
                            int index6 = 0;
                            while (reader6.hasNext()) {
                                int code = reader6.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int sum = ~index6 & key10 | ~key10 & index6;
                                while (decoded != 0) {
                                    int next = sum ^ decoded;
                                    decoded = (decoded & sum) << 1;
                                    sum = next;
                                }
                                codes6[index6] = glyph.encode(sum);
                                index6 = (index6 | 1) + (index6 & 1);
                            }
                            int lastIndex = suffix.lastIndexOf(new String(codes6, 0, index6));
                            IntSink.accept((tally & lastIndex) + (tally | lastIndex));
                        }
                    }
                    // getBytes() without a charset uses the platform default, so non-ASCII
                    // characters in the JSON encode as that charset gives.
                    byte[] jsonBytes = json.getBytes();
                    ObjectSink.accept(AnchorState.ref);
                    // Lower-case hex of the JSON bytes. It begins the payload, ahead of the
                    // encrypted part.
                    String jsonHex = BytesUtil.bytesToHexLower(jsonBytes);
                    CipherEngine engine = kernel;
                    String prefix = PrefixState.text;
                    if (prefix != null) {
                        BiasState.value = prefix.hashCode();
                    }
                    byte[] jsonBytes1 = json.getBytes();
                    if (CycleState.value % 32 > 0 && (int) (Math.random() * Math.abs(RangeState.value) + 1.0) >= OffsetState.step * 2) {
                        GateCheck.test(0);
                    }
                    // The compression input is a second getBytes() of the same JSON, so it holds
                    // the same bytes as the hex form above.
                    byte[] encoded = engine.compress(jsonBytes1, true);
                    int seed11 = KeyTheta.get();
                    short key11 = (short) ((~seed11 | 0x3486) & (seed11 | 0xffffcb79));
                    short key12 = (short) (KeyTheta.get() ^ 0xffffc1e4);
                    int[] codes7 = new int[9];
                    CodeReader reader7 = new CodeReader("");
                    int index7 = 0;
                    while (reader7.hasNext()) {
                        int code = reader7.next();
                        Glyph glyph = Glyph.of(code);
                        codes7[index7] = a_2.h(key11, index7, glyph.decode(code), key12, glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index7 ^ step;
                            step = (index7 & step) << 1;
                            index7 = next;
                        }
                    }
                    String encodedLabel = new String(codes7, 0, index7);
                    int seed12 = KeyGamma.get();
                    short key13 = (short) (~seed12 & 0x3435 | ~0x3435 & seed12);
                    int[] codes8 = new int[7];
                    CodeReader reader8 = new CodeReader("");
                    int index8 = 0;
                    while (reader8.hasNext()) {
                        int code = reader8.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        short mask = table[index8 % table.length];
                        int sum = (key13 & index8) + (key13 | index8);
                        codes8[index8] = glyph.encode(decoded - (~mask & sum | ~sum & mask));
                        int step = 1;
                        while (step != 0) {
                            int next = index8 ^ step;
                            step = (index8 & step) << 1;
                            index8 = next;
                        }
                    }
                    String tag = new String(codes8, 0, index8);
                    int doubledCounter = CounterState.value * -2;
                    int cycle = CycleState.value;
                    int limit = (int) (doubledCounter + 0.0F);
                    float level = 0.0F;
                    while (true) {
                        level -= 256.0F;
                        while (level < limit || TickState.value != level) {
                            float cycleValue = cycle;
                            if (level == cycleValue && level > cycleValue) {
                                BiasState.value = limit;
                                continue;
                            }
                            // Logs the compressed bytes under the decoded tag and label, before
                            // they are masked.
                            PelneLinLogger.d(tag, encodedLabel, encoded);
                            CipherEngine engine1 = kernel;
                            // The masking index is read from shared state at this point, so it
                            // must be set before this case runs.
                            int keyIndex = KeyIndexState.value;
                            short key14 = (short) (KeyDelta.get() ^ 0x716e);
                            int[] codes9 = new int[3];
                            CodeReader reader9 = new CodeReader("");
                            int index9 = 0;
                            while (reader9.hasNext()) {
                                int code = reader9.next();
                                Glyph glyph = Glyph.of(code);
                                codes9[index9] = glyph.encode(glyph.decode(code) - (key14 ^ index9));
                                int step = 1;
                                while (step != 0) {
                                    int next = index9 ^ step;
                                    step = (index9 & step) << 1;
                                    index9 = next;
                                }
                            }
                            String numberText1 = new String(codes9, 0, index9);
                            int parsed1 = Integer.parseInt(numberText1);
                            while (GateCheck.test(parsed1)) {
                                int position = parsed1;
                                while (true) {
                                    int length = numberText1.length();
                                    if (position >= (length & ~7) + (length | 0xfffffff8)) {
                                        break;
                                    }
                                    if (ParityCheck.test(position) || ParityCheck.test(CycleState.value)) {
                                        DriftState.amount -= (float) OffsetState.step;
                                    }
                                    position = (position | 1) + (position & 1);
                                }
                                if (parsed1 <= numberText1.length() || parsed1 >= 0) {
                                    break;
                                }
                            }
                            // The compressed bytes are masked with the engine's key at keyIndex.
                            // The result is logged and then appended to the payload in BytesUtil's
                            // encoded-string form.
                            byte[] encrypted = engine1.xorWithMask(keyIndex, encoded);
                            String encryptedLabel = FernCodec.decode("", (short) (KeyGamma.get() ^ 0xae3));
                            TickState.value = 0;
                            PelneLinLogger.d(tag, encryptedLabel, encrypted);
                            StringBuilder builder4 = new StringBuilder();
                            if (WindowState.ref != null) {
                                CounterState.value = AnchorState.ref.hashCode();
                            }
                            // The payload builder starts with the JSON hex. The encoded form of
                            // the masked bytes is appended after it.
                            StringBuilder payloadBuilder = builder4.append(jsonHex);
                            short key15 = (short) (KeyZeta.get() ^ 0x3773);
                            int seed13 = KeyZeta.get();
                            short key16 = (short) (~seed13 & 0x3d0a | ~0x3d0a & seed13);
                            int[] codes10 = new int[3];
                            CodeReader reader10 = new CodeReader("");
                            int index10 = 0;
                            while (reader10.hasNext()) {
                                int code = reader10.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int shifted = key15 + index10;
                                codes10[index10] = a_2.C(shifted & decoded, decoded | shifted, key16, glyph);
                                index10 = (index10 | 1) + (index10 & 1);
                            }
                            ScratchState.text = new String(codes10, 0, index10);
                            String encryptedHex = BytesUtil.bytesToEncodedString(encrypted);
                            FloatSink.accept(DriftState.amount);
                            StringBuilder payloadBuilder1 = payloadBuilder.append(encryptedHex);
                            if (OffsetState.label == null) {
                                int counter = CounterState.value;
                                CycleState.value = (counter & 1) + (counter | 1);
                            }
                            // payload is the JSON hex followed by the encoded masked bytes. Its
                            // length is what decides the padding.
                            String payload = payloadBuilder1.toString();
                            String markerText = MarkerState.text;
                            if (markerText.length() != 0) {
                                DriftState.amount = markerText.length();
                            }
                            // number of characters needed to fill the last 16-byte block
                            int padCount = 16 - payload.length() / 2 % 16;
                            int seed14 = KeyEta.get();
                            // The pattern ~s & ~K | K & s keeps the bits where s equals K, so
                            // key17 is seed14 ^ ~0x260e.
                            short key17 = (short) (~seed14 & ~0x260e | 0x260e & seed14);
                            int[] codes11 = new int[2];
                            CodeReader reader11 = new CodeReader("");
                            int index11 = 0;
                            while (reader11.hasNext()) {
                                int code = reader11.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                short[] table = KeyTable.VALUES;
                                short mask = table[index11 % table.length];
                                int addend = key17;
                                int sum = addend;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (addend & sum) << 1;
                                    sum = next;
                                }
                                int carry = index11;
                                while (carry != 0) {
                                    int next = sum ^ carry;
                                    carry = (carry & sum) << 1;
                                    sum = next;
                                }
                                int mixed = mask ^ sum;
                                while (decoded != 0) {
                                    int next = mixed ^ decoded;
                                    decoded = (decoded & mixed) << 1;
                                    mixed = next;
                                }
                                codes11[index11] = glyph.encode(mixed);
                                index11 = (index11 | 1) + (index11 & 1);
                            }
                            String padding = new String(codes11, 0, index11);
                            IntSink.accept(0);
                            // The first padding unit is appended here. The loop below adds padChar
                            // until padIndex reaches padCount, padCount − 1 more times. For
                            // example, padCount 12 gives padding plus 11 copies of padChar.
                            String padded = payload.concat(padding);
                            int padIndex = 1;
                            while (true) {
                                if (PrefixState.text != null) {
                                    StringBuilder builder7 = new StringBuilder().append(SuffixState.text);
                                    short key18 = (short) (KeyGamma.get() ^ 0x24);
                                    int[] codes12 = new int[10];
                                    CodeReader reader12 = new CodeReader("");
                                    int index12 = 0;
                                    while (reader12.hasNext()) {
                                        int code = reader12.next();
                                        Glyph glyph = Glyph.of(code);
                                        int decoded = glyph.decode(code);
                                        int doubled = key18 + key18;
                                        int sum = (doubled & key18) + (doubled | key18);
                                        codes12[index12] = a_2.A(sum & index12, sum | index12, decoded, glyph);
                                        index12++;
                                    }
                                    builder7.append(new String(codes12, 0, index12)).toString().getClass();
                                    int ceiling = (int) Math.ceil(Math.abs(DriftState.amount * 1.0 / 3.141592653589793));
                                    if (ceiling < 0) {
                                        double sine = Math.sin(Math.random());
                                        double bound = -3.140000104904175;
                                        int previous;
                                        for (; bound > sine || !(ceiling * bound < sine); ceiling = previous) {
                                            int seed15 = KeyAlpha.get();
                                            short key19 = (short) (~seed15 & 0x3646 | ~0x3646 & seed15);
                                            int seed16 = KeyAlpha.get();
                                            short key20 = (short) (~seed16 & 0x624 | ~0x624 & seed16);
                                            int[] codes13 = new int[8];
                                            CodeReader reader13 = new CodeReader("");
                                            int index13 = 0;
                                            while (reader13.hasNext()) {
                                                int code = reader13.next();
                                                Glyph glyph = Glyph.of(code);
                                                int decoded = glyph.decode(code);
                                                int product = index13 * key20;
                                                int mixed = (product | key19) & (~key19 | ~product);
                                                codes13[index13] = glyph.encode((mixed & decoded) + (decoded | mixed));
                                                index13 = (index13 & 1) + (index13 | 1);
                                            }
                                            previous = ceiling;
                                            LabelState.text = new String(codes13, 0, index13);
                                            bound -= 1.0;
                                            if (sine > bound && ParityCheck.test(FlagState.value)) {
                                                IntSink.accept((int) sine);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The counter starts at 1 because the padding string already
                                // supplied the first unit.
                                if (padIndex >= padCount) {
                                    break;
                                }
                                int seed17 = KeyEpsilon.get();
                                short key21 = (short) (~seed17 & 0x47ad | ~0x47ad & seed17);
                                int[] codes14 = new int[2];
                                CodeReader reader14 = new CodeReader("");
                                int index14 = 0;
                                while (reader14.hasNext()) {
                                    int code = reader14.next();
                                    Glyph glyph = Glyph.of(code);
                                    int decoded = glyph.decode(code);
                                    int sum = key21 + key21;
                                    int carry = index14;
                                    while (carry != 0) {
                                        int next = sum ^ carry;
                                        carry = (sum & carry) << 1;
                                        sum = next;
                                    }
                                    codes14[index14] = glyph.encode((sum & decoded) + (decoded | sum));
                                    index14++;
                                }
                                String padChar = new String(codes14, 0, index14);
                                FloatSink.accept(DriftState.amount);
                                padded = padded.concat(padChar);
                                // Raises padIndex by one through the (a | 1) + (a & 1) identity.
                                padIndex = (padIndex | 1) + (padIndex & 1);
                                short key22 = (short) (KeyTheta.get() ^ 0xffff8073);
                                int seed18 = KeyTheta.get();
                                short key23 = (short) (~seed18 & ~0xf89 | 0xf89 & seed18);
                                int[] codes15 = new int[1];
                                CodeReader reader15 = new CodeReader("");
                                int index15 = 0;
                                while (reader15.hasNext()) {
                                    int code = reader15.next();
                                    Glyph glyph = Glyph.of(code);
                                    int shifted = glyph.decode(code) - (key22 + index15);
                                    codes15[index15] = glyph.encode((shifted & key23) + (shifted | key23));
                                    index15++;
                                }
                                String filler = new String(codes15, 0, index15);
                                if (filler.length() > 25) {
                                    CountSink.accept(filler.length());
                                }
                            }
                            CipherEngine engine2 = kernel;
                            short key24 = (short) (KeyGamma.get() ^ 0x25f4);
                            int pulses = 3;
                            int[] codes16 = new int[3];
                            CodeReader reader16 = new CodeReader("");
                            int index16 = 0;
                            while (reader16.hasNext()) {
                                int code = reader16.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int sum = key24 + index16;
                                while (decoded != 0) {
                                    int next = sum ^ decoded;
                                    decoded = (decoded & sum) << 1;
                                    sum = next;
                                }
                                codes16[index16] = glyph.encode(sum);
                                int step = 1;
                                while (step != 0) {
                                    int next = index16 ^ step;
                                    step = (index16 & step) << 1;
                                    index16 = next;
                                }
                            }
                            String numberText2 = new String(codes16, 0, index16);
                            int parsed2 = Integer.parseInt(numberText2);
                            while (GateCheck.test(parsed2)) {
                                for (int position = parsed2; position < numberText2.length() - 8; position++) {
                                    if (ParityCheck.test(position) || ParityCheck.test(PhaseState.value)) {
                                        DriftState.amount -= (float) StepState.count;
                                    }
                                }
                                if (parsed2 <= numberText2.length() || parsed2 >= 0) {
                                    break;
                                }
                            }
                            // The padded text is converted to bytes in one call, so every part
                            // joined above must be valid for BytesUtil.parseHex.
                            byte[] paddedBytes = BytesUtil.parseHex(padded);
                            int countdown = 3;
                            while (true) {
                                int decrement = -4;
                                if (countdown <= 0 || !GateCheck.test(1299)) {
                                    break;
                                }
                                PulseSink.emit(countdown);
                                while (decrement != 0) {
                                    int next = countdown ^ decrement;
                                    decrement = (countdown & decrement) << 1;
                                    countdown = next;
                                }
                            }
                            // The padded bytes are encrypted by the engine. That output is logged
                            // and encoded as this case's string result.
                            byte[] sealed = engine2.encrypt(paddedBytes);
                            short key25 = (short) (KeyGamma.get() ^ 0x45f7);
                            int seed19 = KeyGamma.get();
                            short key26 = (short) ((~seed19 | 0xfffff637) & (seed19 | 0x9c8));
                            int[] codes17 = new int[6];
                            CodeReader reader17 = new CodeReader("");
                            int index17 = 0;
                            while (reader17.hasNext()) {
                                int code = reader17.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                short[] table = KeyTable.VALUES;
                                short mask = table[index17 % table.length];
                                int sum = index17 * key26;
                                int carry = key25;
                                while (carry != 0) {
                                    int next = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = next;
                                }
                                codes17[index17] = glyph.encode(decoded - (mask ^ sum));
                                index17 = (index17 | 1) + (index17 & 1);
                            }
                            String sealedLabel = new String(codes17, 0, index17);
                            int windowSize = WindowState.size;
                            CountSink.accept(windowSize);
                            if (FilterCheck.test(LevelState.value) && ParityCheck.test(windowSize)) {
                                CycleState.value = 0;
                                FlagState.value = 0;
                            }
                            PelneLinLogger.d(tag, sealedLabel, sealed);
                            while (pulses > 0 && GateCheck.test(1299)) {
                                PulseSink.emit(pulses);
                                int decrement = -4;
                                while (decrement != 0) {
                                    int next = pulses ^ decrement;
                                    decrement = (decrement & pulses) << 1;
                                    pulses = next;
                                }
                            }
                            result = BytesUtil.bytesToEncodedString(sealed);
                            // Leaves the whole switch with the sealed string, so the code after
                            // the inner loop runs only when that path is not reached.
                            break cases;
                        }
                        PhaseState.value = 0;
                    }
                }
            // Returns the first element whose tag passes the check, with its value put through
            // BytesUtil.decodeString. With no match the result stays the initial text.
            case 7:
                for (ApiField element : ((EmvElementList) args[0]).getEmvElements()) {
                    String tag = element.getTag();
                    int seed = KeyZeta.get();
                    short key = (short) ((~seed | 0xffffb626) & (seed | 0x49d9));
                    int[] codes = new int[3];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int addend = key;
                        int sum = addend;
                        while (addend != 0) {
                            int next = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = next;
                        }
                        // addend and sum both start at key, so the loop ends with 2 * key and
                        // total is 3 * key. For example, key = 5 gives 10 + 5 = 15.
                        int total = (sum & key) + (sum | key);
                        codes[index] = a_2.C(total & index, total | index, decoded, glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    if (kotlinx.datetime.serializers.a_2.i(0, index, tag, codes)) {
                        result = BytesUtil.decodeString(element.getValue());
                        // This break ends only the element loop, so later elements are not
                        // checked. The switch is then left by the break after the loop.
                        break;
                    }
                }
                break;
            // Parses TLV bytes and returns the hex value of the first tagF node, or an empty
            // string when there is none. On a parse or log failure it logs the error and returns
            // the initial result.
            case 8:
                {
                    byte[] data = (byte[]) args[0];
                    Throwable error;
                    failure: {
                        String tagValue;
                        StringBuilder builder;
                        try {
                            RuleSet tlv = new Digest().parse(data, 0, data.length);
                            byte[] tagBytes = BytesUtil.stringToBytes(TagConstants.tagF);
                            TagNode node = tlv.findFirst(new ByteArray(tagBytes));
                            // A missing tag is not an error. It yields an empty value that is
                            // logged and returned like a real one.
                            if (node != null) {
                                tagValue = node.asHex();
                            } else {
                                tagValue = "";
                            }
                            builder = new StringBuilder();
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                        int seed = KeyDelta.get();
                        short key = (short) (~seed & 0xe76 | ~0xe76 & seed);
                        int seed1 = KeyDelta.get();
                        short key1 = (short) ((~seed1 | 0xffff96de) & (seed1 | 0x6921));
                        int[] codes = new int[21];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            short[] table = KeyTable.VALUES;
                            short mask = table[index % table.length];
                            int addend = key;
                            int sum = addend;
                            while (addend != 0) {
                                int next = sum ^ addend;
                                addend = (addend & sum) << 1;
                                sum = next;
                            }
                            int product = index * key1;
                            while (product != 0) {
                                int next = sum ^ product;
                                product = (product & sum) << 1;
                                sum = next;
                            }
                            codes[index] = glyph.encode((~mask & sum | ~sum & mask) + decoded);
                            index++;
                        }
                        String label = new String(codes, 0, index);
                        try {
                            PelneLinLogger.d(builder.append(label).append(tagValue).toString());
                            // result is set only after logging succeeds. A logging failure leaves
                            // result at its initial value before the error path runs.
                            result = tagValue;
                            break;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    PelneLinLogger.logStackTrace(error, false);
                    String simpleName = getClass().getSimpleName();
                    StringBuilder builder = new StringBuilder();
                    int seed = KeyEpsilon.get();
                    short key = (short) ((~seed | 0xfffff58c) & (seed | 0xa73));
                    short key1 = (short) (KeyEpsilon.get() ^ 0x1018);
                    int[] codes = new int[18];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int product = index * key1;
                        codes[index] = glyph.encode(decoded - (~product & key | ~key & product));
                        index = (index | 1) + (index & 1);
                    }
                    PelneLinLogger.e(simpleName,
                            builder.append(new String(codes, 0, index)).append(error.getLocalizedMessage()).toString());
                    break;
                }
            // Looks for the extra-fields element and parses its JSON back into a Map<String,
            // String>. Returns null when the element is missing, its value is empty, or parsing
            // fails.
            case 9:
                for (ApiField element : ((EmvElementList) args[0]).getEmvElements()) {
                    // Tags are compared ignoring case, and only the first matching element's value
                    // is used.
                    if (element.getTag().equalsIgnoreCase(FieldTags.EXTRA_FIELDS_TAG)) {
                        found = element.getValue();
                        result = found;
                        break;
                    }
                }
                if (!found.isEmpty()) {
                    try {
                        // fromJson returns null for a JSON null literal. That null is returned the
                        // same way as a missing element.
                        result = (Map) new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, String.class), Util.NO_ANNOTATIONS, null).fromJson(found);
                        break;
                    } catch (Exception e) {
                        PelneLinLogger.logStackTrace(e, false);
                    }
                }
                result = null;
                break;
            // Like the first-match tag case, but without a break. Every element is checked and the
            // last one passing the check supplies the decoded value.
            case 10:
                for (ApiField element : ((EmvElementList) args[0]).getEmvElements()) {
                    String tag = element.getTag();
                    int seed = KeyZeta.get();
                    short key = (short) ((~seed | 0xffffccef) & (seed | 0x3310));
                    int seed1 = KeyZeta.get();
                    short key1 = (short) ((~seed1 | 0xffffe93e) & (seed1 | 0x16c1));
                    int[] codes = new int[3];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int sum = key;
                        int carry = index;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        // a_2.x gets sum and decoded as their AND and OR, which add up to sum +
                        // decoded, along with key1 and the glyph.
                        codes[index] = a_2.x(sum & decoded, sum | decoded, key1, glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    if (kotlinx.datetime.serializers.a_2.i(0, index, tag, codes)) {
                        result = BytesUtil.decodeString(element.getValue());
                    }
                }
                break;
            // Same last-match scan as the case above, with a different key and an increment
            // through the (a | 1) + (a & 1) identity.
            case 11:
                for (ApiField element : ((EmvElementList) args[0]).getEmvElements()) {
                    String tag = element.getTag();
                    int seed = KeyEpsilon.get();
                    short key = (short) (~seed & 0x742a | ~0x742a & seed);
                    int[] codes = new int[3];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        codes[index] = a_2.A(key & index, key | index, glyph.decode(code), glyph);
                        index = (index | 1) + (index & 1);
                    }
                    if (kotlinx.datetime.serializers.a_2.i(0, index, tag, codes)) {
                        result = BytesUtil.decodeString(element.getValue());
                    }
                }
                break;
            // Attest data is the engine's fifth parameter part in BytesUtil's text form. The
            // request-building cases below read the same part directly.
            case 12:
                result = BytesUtil.bytesToText(kernel.getParameters().getPart5());
                break;
            default:
                // The remainder is passed on unchanged to dispatchRequests.
                return dispatchRequests(selector, args);
        }
        return result;
    }

    // Eight 0xFF bytes used as the mask in decodeString.
    public static byte[] defaultMask() {
        // A new array is built on every call, so a caller may change the returned bytes without
        // affecting later calls.
        return new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};
    }

    /**
     * Handles remainders 1 to 5 through the nested if chain: 5 unmasks bytes, 4 is the SCAType
     * decision table, 3 gathers inputs for it, 2 checks PIN status, and 1 moves scaData into a
     * map. Any other remainder returns null, which ends the dispatch chain.
     */
    private Object dispatchSca(int id, Object... args) {
        int selector = id % (KeyAlpha.get() ^ 0x3ab574e5);
        // status stays empty unless parsed fields are found. The PIN-status branch relies on that
        // to tell whether a status was read.
        String status = "";
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return null;
                        }
                        byte[] data = (byte[]) args[0];
                        result = data;
                        try {
                            // Each byte is XORed with the matching byte of the eight-byte 0xFF
                            // mask. If xorBytes throws, the error is logged and the input array is
                            // returned unchanged.
                            result = BytesUtil.xorBytes(data, defaultMask());
                        } catch (Throwable e) {
                            PelneLinLogger.logStackTrace(e, false);
                        }
                    } else {
                        // Decision table for SCAType. The card type's ordinal selects a rule set,
                        // which compares cardholderData and appData case-insensitively with
                        // decoded codes and also weighs hasPinTlv and isSca2Pin. Anything not
                        // covered falls back to noSCA.
                        CardInfo info = (CardInfo) args[0];
                        String cardholderData = (String) args[1];
                        String appData = (String) args[2];
                        // Both flags must be non-null Booleans, because unboxing a null throws
                        // NullPointerException before any rule runs.
                        boolean hasPinTlv = (Boolean) args[3];
                        boolean isSca2Pin = (Boolean) args[4];
                        // Without card info or app data no rule is tried, and the result is noSCA.
                        // cardholderData is not checked here, so the rules below need it to be
                        // non-null.
                        if (info != null && appData != null) {
                            StringBuilder builder = new StringBuilder();
                            short key = (short) (KeyAlpha.get() ^ 0x524e);
                            int[] codes = new int[12];
                            CodeReader reader = new CodeReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int code = reader.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int mixed = key ^ index;
                                codes[index] = glyph.encode((mixed & decoded) + (mixed | decoded));
                                index++;
                            }
                            // Logs the card type's enum name and then, on the next log line, its
                            // id, before any rule is applied.
                            StringBuilder builder1 = builder.append(new String(codes, 0, index))
                                    .append(info.getCardType().name());
                            int seed = KeyEpsilon.get();
                            short key1 = (short) ((~seed | 0xffffa35a) & (seed | 0x5ca5));
                            int seed1 = KeyEpsilon.get();
                            short key2 = (short) ((~seed1 | 0xffff849e) & (seed1 | 0x7b61));
                            int[] codes1 = new int[3];
                            CodeReader reader1 = new CodeReader("");
                            int index1 = 0;
                            while (reader1.hasNext()) {
                                int code = reader1.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int sum = key1;
                                int carry = index1;
                                while (carry != 0) {
                                    int next = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = next;
                                }
                                codes1[index1] = a_2.i(decoded, sum, key2, glyph);
                                index1++;
                            }
                            PelneLinLogger.i(builder1.append(new String(codes1, 0, index1)).append(info.getCardType().getId())
                                    .toString());
                            // The rule set depends on the enum's declaration order, so inserting
                            // or reordering CardType constants changes which rules apply.
                            int cardTypeIndex = info.getCardType().ordinal();
                            int seed2 = KeyGamma.get();
                            // firstCode, secondCode and pinCode are decoded once here and shared
                            // by several card rule sets below.
                            String firstCode = GroveCodec.decode("", (short) (~seed2 & 0x1eee | ~0x1eee & seed2));
                            int seed3 = KeyEta.get();
                            short key3 = (short) (~seed3 & ~0x2e93 | 0x2e93 & seed3);
                            int[] codes2 = new int[2];
                            CodeReader reader2 = new CodeReader("");
                            int index2 = 0;
                            while (reader2.hasNext()) {
                                int code = reader2.next();
                                Glyph glyph = Glyph.of(code);
                                codes2[index2] = glyph.encode(glyph.decode(code) - (~index2 & key3 | ~key3 & index2));
                                index2 = (index2 | 1) + (index2 & 1);
                            }
                            String secondCode = new String(codes2, 0, index2);
                            int seed4 = KeyBeta.get();
                            short key4 = (short) (~seed4 & 0x4b9e | ~0x4b9e & seed4);
                            int[] codes3 = new int[3];
                            CodeReader reader3 = new CodeReader("");
                            int index3 = 0;
                            while (reader3.hasNext()) {
                                int code = reader3.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int doubled = key4 + key4;
                                codes3[index3] = a_2.A(doubled & index3, doubled | index3, decoded, glyph);
                                index3++;
                            }
                            String pinCode = new String(codes3, 0, index3);
                            // Only ordinals 2, 3, 4, 10 and 11 have rules. Any other ordinal, or a
                            // rule set where no condition holds, ends at the noSCA result after
                            // the switch.
                            switch (cardTypeIndex) {
                                case 3:
                                    {
                                        // The first check ignores hasPinTlv: firstCode with
                                        // pinCode gives PIN whatever the flags hold.
                                        if (cardholderData.equalsIgnoreCase(firstCode) && appData.equalsIgnoreCase(pinCode)) {
                                            return SCAType.PIN;
                                        }
                                        int seed5 = KeyDelta.get();
                                        short key5 = (short) (~seed5 & 0x360c | ~0x360c & seed5);
                                        int[] codes4 = new int[3];
                                        CodeReader reader4 = new CodeReader("");
                                        int index4 = 0;
                                        while (reader4.hasNext()) {
                                            int code = reader4.next();
                                            Glyph glyph = Glyph.of(code);
                                            int decoded = glyph.decode(code);
                                            int doubled = key5 + key5;
                                            int sum = (doubled & index4) + (doubled | index4);
                                            while (decoded != 0) {
                                                int next = sum ^ decoded;
                                                decoded = (decoded & sum) << 1;
                                                sum = next;
                                            }
                                            codes4[index4] = glyph.encode(sum);
                                            int step = 1;
                                            while (step != 0) {
                                                int next = index4 ^ step;
                                                step = (index4 & step) << 1;
                                                index4 = next;
                                            }
                                        }
                                        String tapCode = new String(codes4, 0, index4);
                                        // With secondCode and tapCode matched, the flags decide. A
                                        // PIN TLV gives noSCA. Without one, isSca2Pin true gives
                                        // reTAP and false gives noSCA. For example, hasPinTlv
                                        // false and isSca2Pin true return reTAP.
                                        if (hasPinTlv && cardholderData.equalsIgnoreCase(secondCode) && appData.equalsIgnoreCase(tapCode)) {
                                            return SCAType.noSCA;
                                        }
                                        if (!hasPinTlv && cardholderData.equalsIgnoreCase(secondCode) && appData.equalsIgnoreCase(tapCode)
                                                && isSca2Pin) {
                                            return SCAType.reTAP;
                                        }
                                        if (!hasPinTlv && cardholderData.equalsIgnoreCase(secondCode) && appData.equalsIgnoreCase(tapCode)
                                                && !isSca2Pin) {
                                            return SCAType.noSCA;
                                        }
                                        break;
                                    }
                                case 2:
                                    {
                                        int seed5 = KeyEpsilon.get();
                                        short key5 = (short) ((~seed5 | 0xffffa978) & (seed5 | 0x5687));
                                        int[] codes4 = new int[3];
                                        CodeReader reader4 = new CodeReader("");
                                        int index4 = 0;
                                        while (reader4.hasNext()) {
                                            int code = reader4.next();
                                            Glyph glyph = Glyph.of(code);
                                            int decoded = glyph.decode(code);
                                            // tripled is 3 * key5. Its AND and OR with the index,
                                            // which sum to 3 * key5 + index, go to a_2.A with the
                                            // decoded code point.
                                            int tripled = key5 + key5 + key5;
                                            codes4[index4] = a_2.A(tripled & index4, tripled | index4, decoded, glyph);
                                            index4 = (index4 | 1) + (index4 & 1);
                                        }
                                        String tapCode = new String(codes4, 0, index4);
                                        short key6 = (short) (KeyAlpha.get() ^ 0x7977);
                                        int seed6 = KeyAlpha.get();
                                        String thirdCode = BronzeCodec.decode("", key6, (short) ((~seed6 | 0xfffff27f) & (seed6 | 0xd80)));
                                        // Order matters here. With a PIN TLV and thirdCode, a
                                        // tapCode match is tested before pinCode and gives noSCA.
                                        // Only a pinCode match gives PIN.
                                        if (hasPinTlv && cardholderData.equalsIgnoreCase(thirdCode) && appData.equalsIgnoreCase(tapCode)) {
                                            return SCAType.noSCA;
                                        }
                                        if (hasPinTlv && cardholderData.equalsIgnoreCase(thirdCode) && appData.equalsIgnoreCase(pinCode)) {
                                            return SCAType.PIN;
                                        }
                                        // Without a PIN TLV, a thirdCode and tapCode match gives
                                        // reTAP when isSca2Pin is set and noSCA otherwise.
                                        if (!hasPinTlv && cardholderData.equalsIgnoreCase(thirdCode) && appData.equalsIgnoreCase(tapCode)
                                                && isSca2Pin) {
                                            return SCAType.reTAP;
                                        }
                                        if (!hasPinTlv && cardholderData.equalsIgnoreCase(thirdCode) && appData.equalsIgnoreCase(tapCode)
                                                && !isSca2Pin) {
                                            return SCAType.noSCA;
                                        }
                                        break;
                                    }
                                case 10:
                                    // This card type reaches PIN only with a PIN TLV, secondCode
                                    // and pinCode. Every other combination is noSCA.
                                    if (hasPinTlv && cardholderData.equalsIgnoreCase(secondCode) && appData.equalsIgnoreCase(pinCode)) {
                                        return SCAType.PIN;
                                    }
                                    break;
                                case 4:
                                    // With a PIN TLV, cardholderData is tested by the a_2 check
                                    // against the codes decoded below, and appData must equal
                                    // pinCode to give PIN.
                                    if (hasPinTlv) {
                                        int seed5 = KeyEta.get();
                                        short key5 = (short) (~seed5 & ~0x1b8d | 0x1b8d & seed5);
                                        int seed6 = KeyEta.get();
                                        short key6 = (short) ((~seed6 | 0x8b7) & (seed6 | 0xfffff748));
                                        int[] codes4 = new int[2];
                                        CodeReader reader4 = new CodeReader("");
                                        int index4 = 0;
                                        while (reader4.hasNext()) {
                                            int code = reader4.next();
                                            Glyph glyph = Glyph.of(code);
                                            int decoded = glyph.decode(code);
                                            int shifted = key5 + index4;
                                            codes4[index4] = a_2.C(shifted & decoded, decoded | shifted, key6, glyph);
                                            index4++;
                                        }
                                        if (kotlinx.datetime.serializers.a_2.i(0, index4, cardholderData, codes4)
                                                && appData.equalsIgnoreCase(pinCode)) {
                                            return SCAType.PIN;
                                        }
                                    }
                                    // Without a PIN TLV, cardholderData equal to AmberCodec's
                                    // decoded code and appData equal to pinCode give reTAP.
                                    if (!hasPinTlv
                                            && cardholderData.equalsIgnoreCase(AmberCodec.decode("", (short) (KeyBeta.get() ^ 0x7a04)))
                                            && appData.equalsIgnoreCase(pinCode)) {
                                        return SCAType.reTAP;
                                    }
                                    break;
                                case 11:
                                    // Same condition as the first rule of ordinal 3, but here a
                                    // PIN TLV is also required.
                                    if (hasPinTlv && cardholderData.equalsIgnoreCase(firstCode) && appData.equalsIgnoreCase(pinCode)) {
                                        return SCAType.PIN;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Reached when the card type has no rules or none of its conditions
                            // matched.
                            result = SCAType.noSCA;
                        } else {
                            result = SCAType.noSCA;
                        }
                    }
                } else {
                    // Collects the inputs for the decision table from an element list. The
                    // cardholder value comes from extractCardholder, and appData and both flags
                    // come from parseFields. It logs each input, calls resolveScaType and logs the
                    // chosen type.
                    CardInfo info = (CardInfo) args[0];
                    EmvElementList tags = (EmvElementList) args[1];
                    // Re-enters the dispatcher. The returned value is logged as-is and passed
                    // unchanged to resolveScaType.
                    String cardholderData = extractCardholder(tags);
                    StringBuilder builder = new StringBuilder();
                    int seed = KeyGamma.get();
                    short key = (short) (~seed & 0x22e4 | ~0x22e4 & seed);
                    int[] codes = new int[22];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        short mask = table[index % table.length];
                        int doubled = key + key;
                        int shifted = (doubled & index) + (doubled | index);
                        // The pattern (mask | shifted) & (~mask | ~shifted) is mask ^ shifted. The
                        // decoded code point is then added to that value through the carry loop.
                        int mixed = (mask | shifted) & (~mask | ~shifted);
                        while (decoded != 0) {
                            int next = mixed ^ decoded;
                            decoded = (decoded & mixed) << 1;
                            mixed = next;
                        }
                        codes[index] = glyph.encode(mixed);
                        index = (index | 1) + (index & 1);
                    }
                    PelneLinLogger.i(builder.append(new String(codes, 0, index)).append(cardholderData).toString());
                    // parseFields returns null when the extra-fields element is missing or
                    // unreadable. That selects the defaults in the else branch.
                    Map<String, String> fields = parseFields(tags);
                    boolean hasPinTlv;
                    boolean isSca2Pin;
                    String appData;
                    if (fields != null) {
                        int seed1 = KeyAlpha.get();
                        short key1 = (short) (~seed1 & 0x6fa1 | ~0x6fa1 & seed1);
                        int[] codes1 = new int[3];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int doubled = key1 + key1;
                            int addend = key1;
                            while (addend != 0) {
                                int next = doubled ^ addend;
                                addend = (doubled & addend) << 1;
                                doubled = next;
                            }
                            int carry = index1;
                            while (carry != 0) {
                                int next = doubled ^ carry;
                                carry = (doubled & carry) << 1;
                                doubled = next;
                            }
                            codes1[index1] = glyph.encode(decoded - doubled);
                            index1++;
                        }
                        // appData is null when the map lacks the key. The decision table then
                        // returns noSCA without trying any card rule.
                        appData = fields.get(new String(codes1, 0, index1));
                        int seed2 = KeyBeta.get();
                        short key2 = (short) ((~seed2 | 0xffff85f3) & (seed2 | 0x7a0c));
                        short key3 = (short) (KeyBeta.get() ^ 0x6fa5);
                        int[] codes2 = new int[7];
                        CodeReader reader2 = new CodeReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int code = reader2.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int product = index2 * key3;
                            codes2[index2] = glyph.encode((~product & key2 | ~key2 & product) + decoded);
                            index2 = (index2 | 1) + (index2 & 1);
                        }
                        String pinFlag = fields.get(new String(codes2, 0, index2));
                        short key4 = (short) (KeyTheta.get() ^ 0xffffb5bb);
                        int[] codes3 = new int[4];
                        CodeReader reader3 = new CodeReader("");
                        int index3 = 0;
                        while (reader3.hasNext()) {
                            int code = reader3.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int sum = key4 + key4;
                            int carry = index3;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = next;
                            }
                            codes3[index3] = glyph.encode((sum & decoded) + (decoded | sum));
                            index3++;
                        }
                        String expected = new String(codes3, 0, index3);
                        // Both flags compare against the same decoded value, expected, ignoring
                        // case. A missing key counts as false.
                        if (pinFlag != null && pinFlag.equalsIgnoreCase(expected)) {
                            hasPinTlv = true;
                        } else {
                            hasPinTlv = false;
                        }
                        short key5 = (short) (KeyAlpha.get() ^ 0x2da4);
                        int seed3 = KeyAlpha.get();
                        short key6 = (short) ((~seed3 | 0xffffa08d) & (seed3 | 0x5f72));
                        int[] codes4 = new int[12];
                        CodeReader reader4 = new CodeReader("");
                        int index4 = 0;
                        while (reader4.hasNext()) {
                            int code = reader4.next();
                            Glyph glyph = Glyph.of(code);
                            int shifted = glyph.decode(code) - ((key5 & index4) + (key5 | index4));
                            int carry = key6;
                            while (carry != 0) {
                                int next = shifted ^ carry;
                                carry = (shifted & carry) << 1;
                                shifted = next;
                            }
                            codes4[index4] = glyph.encode(shifted);
                            int step = 1;
                            while (step != 0) {
                                int next = index4 ^ step;
                                step = (index4 & step) << 1;
                                index4 = next;
                            }
                        }
                        String scaFlag = fields.get(new String(codes4, 0, index4));
                        if (scaFlag != null && scaFlag.equalsIgnoreCase(expected)) {
                            isSca2Pin = true;
                        } else {
                            isSca2Pin = false;
                        }
                    } else {
                        // Without parsed fields appData is empty text rather than null, so the
                        // decision table still runs its card rules. They can match only a code
                        // that is itself empty.
                        appData = "";
                        hasPinTlv = false;
                        isSca2Pin = false;
                    }
                    StringBuilder builder1 = new StringBuilder();
                    short key7 = (short) (KeyAlpha.get() ^ 0x5397);
                    int[] codes5 = new int[31];
                    CodeReader reader5 = new CodeReader("");
                    int index5 = 0;
                    while (reader5.hasNext()) {
                        int code = reader5.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int sum = key7 + index5;
                        while (decoded != 0) {
                            int next = sum ^ decoded;
                            decoded = (decoded & sum) << 1;
                            sum = next;
                        }
                        codes5[index5] = glyph.encode(sum);
                        index5++;
                    }
                    PelneLinLogger.i(builder1.append(new String(codes5, 0, index5)).append(appData).toString());
                    StringBuilder builder2 = new StringBuilder();
                    short key8 = (short) (KeyZeta.get() ^ 0x1cba);
                    short key9 = (short) (KeyZeta.get() ^ 0x170e);
                    int[] codes6 = new int[22];
                    CodeReader reader6 = new CodeReader("");
                    int index6 = 0;
                    while (reader6.hasNext()) {
                        int code = reader6.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        short mask = table[index6 % table.length];
                        int sum = index6 * key9;
                        int carry = key8;
                        while (carry != 0) {
                            int next = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = next;
                        }
                        codes6[index6] = glyph.encode(decoded - (mask ^ sum));
                        index6++;
                    }
                    StringBuilder builder3 = builder2.append(new String(codes6, 0, index6));
                    int seed4 = KeyBeta.get();
                    short key10 = (short) (~seed4 & 0x7e8f | ~0x7e8f & seed4);
                    int[] codes7 = new int[5];
                    CodeReader reader7 = new CodeReader("");
                    int index7 = 0;
                    while (reader7.hasNext()) {
                        int code = reader7.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int addend = key10;
                        int sum = addend;
                        while (addend != 0) {
                            int next = sum ^ addend;
                            addend = (addend & sum) << 1;
                            sum = next;
                        }
                        int total = sum + key10 + index7;
                        codes7[index7] = glyph.encode((total & decoded) + (decoded | total));
                        index7++;
                    }
                    String noText = new String(codes7, 0, index7);
                    int seed5 = KeyBeta.get();
                    short key11 = (short) (~seed5 & 0x6f6f | ~0x6f6f & seed5);
                    int seed6 = KeyBeta.get();
                    short key12 = (short) ((~seed6 | 0xffffad38) & (seed6 | 0x52c7));
                    int[] codes8 = new int[4];
                    CodeReader reader8 = new CodeReader("");
                    int index8 = 0;
                    while (reader8.hasNext()) {
                        int code = reader8.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        short[] table = KeyTable.VALUES;
                        short mask = table[index8 % table.length];
                        int doubled = key11 + key11;
                        int product = index8 * key12;
                        int mixed = mask ^ (doubled & product) + (doubled | product);
                        while (decoded != 0) {
                            int next = mixed ^ decoded;
                            decoded = (mixed & decoded) << 1;
                            mixed = next;
                        }
                        codes8[index8] = glyph.encode(mixed);
                        int step = 1;
                        while (step != 0) {
                            int next = index8 ^ step;
                            step = (step & index8) << 1;
                            index8 = next;
                        }
                    }
                    String yesText = new String(codes8, 0, index8);
                    // Logs the decoded prefix with the text for yes or no, chosen by hasPinTlv.
                    PelneLinLogger.i(builder3.append(hasPinTlv ? yesText : noText).toString());
                    StringBuilder builder4 = new StringBuilder();
                    int seed7 = KeyZeta.get();
                    short key13 = (short) ((~seed7 | 0xffff9eb6) & (seed7 | 0x6149));
                    int seed8 = KeyZeta.get();
                    short key14 = (short) ((~seed8 | 0xffffb4a4) & (seed8 | 0x4b5b));
                    int[] codes9 = new int[25];
                    CodeReader reader9 = new CodeReader("");
                    int index9 = 0;
                    while (reader9.hasNext()) {
                        int code = reader9.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int product = index9 * key14;
                        codes9[index9] = glyph.encode(decoded - (~key13 & product | ~product & key13));
                        index9 = (index9 | 1) + (index9 & 1);
                    }
                    a_2.t(codes9, 0, index9, builder4);
                    // Logs isSca2Pin in the same yes or no form after the builder is filled from
                    // codes9.
                    PelneLinLogger.i(builder4.append(isSca2Pin ? yesText : noText).toString());
                    // Re-enters the dispatcher through the public wrapper, so the table's own
                    // logging also runs inside this branch.
                    SCAType type = resolveScaType(info, cardholderData, appData, hasPinTlv, isSca2Pin);
                    result = type;
                    StringBuilder builder5 = new StringBuilder();
                    int seed9 = KeyDelta.get();
                    short key15 = (short) (~seed9 & 0x4b92 | ~0x4b92 & seed9);
                    int seed10 = KeyDelta.get();
                    short key16 = (short) (~seed10 & 0x2ad9 | ~0x2ad9 & seed10);
                    int[] codes10 = new int[12];
                    CodeReader reader10 = new CodeReader("");
                    int index10 = 0;
                    while (reader10.hasNext()) {
                        int code = reader10.next();
                        Glyph glyph = Glyph.of(code);
                        int decoded = glyph.decode(code);
                        int shifted = key15 + index10;
                        codes10[index10] = a_2.x(shifted & decoded, decoded | shifted, key16, glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index10 ^ step;
                            step = (index10 & step) << 1;
                            index10 = next;
                        }
                    }
                    StringBuilder builder6 = builder5.append(new String(codes10, 0, index10)).append(type.name());
                    int seed11 = KeyTheta.get();
                    short key17 = (short) (~seed11 & ~0x2215 | 0x2215 & seed11);
                    int[] codes11 = new int[3];
                    CodeReader reader11 = new CodeReader("");
                    int index11 = 0;
                    while (reader11.hasNext()) {
                        int code = reader11.next();
                        Glyph glyph = Glyph.of(code);
                        codes11[index11] = a_2.A(key17 & index11, key17 | index11, glyph.decode(code), glyph);
                        index11++;
                    }
                    // Logs the chosen type's ordinal after its name.
                    PelneLinLogger.i(builder6.append(new String(codes11, 0, index11)).append(type.ordinal()).toString());
                }
            } else {
                // Reads a PIN status and an SCA value from the element list's extra fields. The
                // SCA value is kept in scaData for the map branch, and the status decides between
                // PIN and noSCA. The listener's onPinWrong runs on some paths before the return.
                EmvElementList tags = (EmvElementList) args[0];
                PinAppListener listener = (PinAppListener) args[1];
                // Cleared first, so a missing fields map leaves no value from an earlier call for
                // the map branch to copy.
                scaData = "";
                Map<String, String> fields = parseFields(tags);
                if (fields != null) {
                    int seed = KeyBeta.get();
                    status = fields.get(IvoryCodec.decode("", (short) (~seed & 0x31c4 | ~0x31c4 & seed)));
                    int seed1 = KeyBeta.get();
                    short key = (short) (~seed1 & 0x1bb7 | ~0x1bb7 & seed1);
                    short key1 = (short) (KeyBeta.get() ^ 0x6b55);
                    int[] codes = new int[4];
                    CodeReader reader = new CodeReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        Glyph glyph = Glyph.of(code);
                        codes[index] = a_2.h(key, index, glyph.decode(code), key1, glyph);
                        int step = 1;
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    // Map.get returns null for an absent key, so scaData can become null here. The
                    // map branch treats null and empty alike.
                    scaData = fields.get(new String(codes, 0, index));
                }
                StringBuilder builder = new StringBuilder();
                short key2 = (short) (KeyEta.get() ^ 0xffffd7c6);
                int[] codes1 = new int[44];
                CodeReader reader1 = new CodeReader("");
                int index1 = 0;
                while (reader1.hasNext()) {
                    int code = reader1.next();
                    Glyph glyph = Glyph.of(code);
                    int decoded = glyph.decode(code);
                    short[] table = KeyTable.VALUES;
                    short mask = table[index1 % table.length];
                    int sum = key2;
                    int carry = index1;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    codes1[index1] = glyph.encode(decoded - (mask ^ sum));
                    index1 = (index1 | 1) + (index1 & 1);
                }
                // Logs status, which prints as null when the map lacked the status key.
                PelneLinLogger.i(builder.append(new String(codes1, 0, index1)).append(status).toString());
                checked: {
                    // A null status, from a key absent in the parsed map, skips every check and
                    // ends in noSCA without calling the listener. A missing map leaves status as
                    // empty text, which does go through the checks.
                    if (status != null) {
                        int seed2 = KeyAlpha.get();
                        short key3 = (short) (~seed2 & 0x56e3 | ~0x56e3 & seed2);
                        int[] codes2 = new int[3];
                        CodeReader reader2 = new CodeReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int code = reader2.next();
                            Glyph glyph = Glyph.of(code);
                            codes2[index2] = glyph.encode(glyph.decode(code) - ((key3 | index2) & (~key3 | ~index2)));
                            index2++;
                        }
                        String pinStatus = new String(codes2, 0, index2);
                        // The nested checks run only when status differs from pinStatus. When the
                        // a_2 check on codes3 fails, a match on codes4 returns PIN at once, and no
                        // match leaves through the checked label with noSCA.
                        if (!status.equalsIgnoreCase(pinStatus)) {
                            int seed3 = KeyZeta.get();
                            short key4 = (short) ((~seed3 | 0xffffebab) & (seed3 | 0x1454));
                            int[] codes3 = new int[3];
                            CodeReader reader3 = new CodeReader("");
                            int index3 = 0;
                            while (reader3.hasNext()) {
                                int code = reader3.next();
                                Glyph glyph = Glyph.of(code);
                                int decoded = glyph.decode(code);
                                int addend = key4;
                                int sum = addend;
                                while (addend != 0) {
                                    int next = sum ^ addend;
                                    addend = (addend & sum) << 1;
                                    sum = next;
                                }
                                codes3[index3] = a_2.A(sum & index3, sum | index3, decoded, glyph);
                                index3++;
                            }
                            if (!kotlinx.datetime.serializers.a_2.i(0, index3, status, codes3)) {
                                int seed4 = KeyEpsilon.get();
                                short key5 = (short) ((~seed4 | 0xffffa48a) & (seed4 | 0x5b75));
                                int seed5 = KeyEpsilon.get();
                                short key6 = (short) (~seed5 & 0x3dde | ~0x3dde & seed5);
                                int[] codes4 = new int[3];
                                CodeReader reader4 = new CodeReader("");
                                int index4 = 0;
                                while (reader4.hasNext()) {
                                    int code = reader4.next();
                                    Glyph glyph = Glyph.of(code);
                                    int decoded = glyph.decode(code);
                                    int shifted = key5 + index4;
                                    int sum = (shifted & decoded) + (decoded | shifted);
                                    int carry = key6;
                                    while (carry != 0) {
                                        int next = sum ^ carry;
                                        carry = (carry & sum) << 1;
                                        sum = next;
                                    }
                                    codes4[index4] = glyph.encode(sum);
                                    int step = 1;
                                    while (step != 0) {
                                        int next = index4 ^ step;
                                        step = (index4 & step) << 1;
                                        index4 = next;
                                    }
                                }
                                if (kotlinx.datetime.serializers.a_2.i(0, index4, status, codes4)) {
                                    return SCAType.PIN;
                                }
                                break checked;
                            }
                        }
                        // Reached when status equals pinStatus or passes the codes3 check. The
                        // listener is called here if present, before the status decides the
                        // result.
                        if (listener != null) {
                            listener.onPinWrong();
                        }
                        // Of the statuses reaching this point, only the pinStatus one returns PIN.
                        // A status that passed only the codes3 check returns noSCA.
                        if (status.equalsIgnoreCase(pinStatus)) {
                            return SCAType.PIN;
                        }
                        return SCAType.noSCA;
                    }
                }
                result = SCAType.noSCA;
            }
        } else {
            // Copies scaData into the given map under HarborCodec's decoded key, creating a
            // HashMap when the argument is null. A non-null map is changed in place and returned.
            // An unmodifiable map makes put throw UnsupportedOperationException.
            Map fields = (Map) args[0];
            result = fields;
            String current = scaData;
            if (current != null && !current.isEmpty()) {
                if (result == null) {
                    fields = new HashMap<>();
                    result = fields;
                }
                fields.put(HarborCodec.decode("", (short) (KeyEpsilon.get() ^ 0x427f)), scaData);
            }
            // Cleared whether or not a value was copied, so a second call adds nothing until the
            // PIN-status branch stores a new value.
            scaData = "";
        }
        return result;
    }

    /**
     * Handles remainders 13 to 19 and passes any other remainder on to dispatchSca. Checked
     * exceptions from reflection and from rethrown causes reach callers through rethrow without
     * being declared.
     */
    private Object dispatchRequests(int id, Object... args) {
        try {
            int selector = id % (KeyAlpha.get() ^ 0x3ab574e5);
            // Starts false, so the code-matching cases return false unless a comparison succeeds.
            boolean matched = false;
            Object result;
            DataPacket packet;
            switch (selector) {
                // Returns Boolean true when value equals, ignoring case, any of six decoded codes.
                // A null value throws NullPointerException, which the outer catch rethrows.
                case 13:
                    {
                        String value = (String) args[0];
                        int seed = KeyTheta.get();
                        short key = (short) ((~seed | 0x7c91) & (seed | 0xffff836e));
                        int[] codes = new int[2];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            // The pattern ~index & key | ~key & index is index ^ key. It is added
                            // to the decoded code point, and the index then advances by the (a |
                            // 1) + (a & 1) identity.
                            codes[index] = glyph.encode((~index & key | ~key & index) + glyph.decode(code));
                            index = (index | 1) + (index & 1);
                        }
                        String shortCode = new String(codes, 0, index);
                        String pairCode = JadeCodec.decode("", (short) (KeyZeta.get() ^ 0x6ea8), (short) (KeyZeta.get() ^ 0x2a8a));
                        int seed1 = KeyAlpha.get();
                        short key1 = (short) (~seed1 & 0x3da3 | ~0x3da3 & seed1);
                        int[] codes1 = new int[2];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            short[] table = KeyTable.VALUES;
                            short mask = table[index1 % table.length];
                            int sum = key1;
                            int carry = index1;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = next;
                            }
                            codes1[index1] = glyph.encode(decoded - ((~mask | ~sum) & (mask | sum)));
                            index1 = (index1 | 1) + (index1 & 1);
                        }
                        String[] candidates = new String[6];
                        candidates[0] = new String(codes1, 0, index1);
                        candidates[1] = KelpCodec.decode("", (short) (KeyAlpha.get() ^ 0x64bc));
                        int seed2 = KeyZeta.get();
                        candidates[2] = FernCodec.decode("", (short) ((~seed2 | 0xffff8600) & (seed2 | 0x79ff)));
                        int seed3 = KeyGamma.get();
                        candidates[3] = LindenCodec.decode("", (short) ((~seed3 | 0xffff8a6c) & (seed3 | 0x7593)), (short) (KeyGamma.get() ^ 0x38e6));
                        candidates[4] = shortCode;
                        candidates[5] = pairCode;
                        int position = 0;
                        // position climbs from 0 to 5 through the XOR and carry increment, and the
                        // loop stops at the first candidate that matches.
                        while (position < 6) {
                            if (value.equalsIgnoreCase(candidates[position])) {
                                matched = true;
                                break;
                            }
                            int step = 1;
                            while (step != 0) {
                                int next = position ^ step;
                                step = (position & step) << 1;
                                position = next;
                            }
                        }
                        result = matched;
                        break;
                    }
                case 14:
                    // Finds the first element whose tag passes the check and returns whether its
                    // value passes a second check. Later elements are not considered, even when
                    // that value check fails.
                    for (ApiField element : ((EmvElementList) args[0]).getEmvElements()) {
                        String tag = element.getTag();
                        int seed = KeyEta.get();
                        short key = (short) (~seed & ~0x23e6 | 0x23e6 & seed);
                        int[] codes = new int[3];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            short[] table = KeyTable.VALUES;
                            // Precedence makes this table entry ^ (2 * key + index). The XOR
                            // result is then added to the decoded code point.
                            codes[index] = glyph.encode((table[index % table.length] ^ key + key + index) + decoded);
                            int step = 1;
                            while (step != 0) {
                                int next = index ^ step;
                                step = (index & step) << 1;
                                index = next;
                            }
                        }
                        if (!kotlinx.datetime.serializers.a_2.i(0, index, tag, codes)) {
                            continue;
                        }
                        String value = element.getValue();
                        int seed1 = KeyGamma.get();
                        short key1 = (short) (~seed1 & 0x7588 | ~0x7588 & seed1);
                        int[] codes1 = new int[4];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            // tripled starts at 3 * key1 and the loop adds the index. The decoded
                            // code point is then reduced by that amount.
                            int tripled = key1 + key1 + key1;
                            int carry = index1;
                            while (carry != 0) {
                                int next = tripled ^ carry;
                                carry = (tripled & carry) << 1;
                                tripled = next;
                            }
                            codes1[index1] = glyph.encode(decoded - tripled);
                            index1 = (index1 | 1) + (index1 & 1);
                        }
                        matched = kotlinx.datetime.serializers.a_2.i(0, index1, value, codes1);
                        break;
                    }
                    result = matched;
                    break;
                case 15:
                    {
                        String value = (String) args[0];
                        int seed = KeyAlpha.get();
                        short key = (short) ((~seed | 0xfffffc5b) & (seed | 0x3a4));
                        int seed1 = KeyAlpha.get();
                        short key1 = (short) (~seed1 & 0x6249 | ~0x6249 & seed1);
                        int[] codes = new int[2];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int product = index * key1;
                            codes[index] = glyph.encode((~product & key | ~key & product) + decoded);
                            int step = 1;
                            while (step != 0) {
                                int next = index ^ step;
                                step = (index & step) << 1;
                                index = next;
                            }
                        }
                        result = kotlinx.datetime.serializers.a_2.i(0, index, value, codes)
                                || value.equalsIgnoreCase(TerminalBridge.decode("", (short) (KeyBeta.get() ^ 0x3f0e))) ? true : matched;
                        break;
                    }
                case 16:
                    // Copies the terminal bridge's current record into a new TransactionData.
                    // Code, label, note, title and detail become stan, merchant id, transaction
                    // time, terminal id and transaction date.
                    try {
                        TextRecord record = TerminalBridge.getInstance().getRecord();
                        TransactionData data = new TransactionData();
                        data.setStan(record.getCode());
                        data.setMerchantId(record.getLabel());
                        data.setTransactionTime(record.getNote());
                        data.setTerminalId(record.getTitle());
                        data.setTransactionDate(record.getDetail());
                        result = data;
                        break;
                    } catch (Exception e) {
                        String simpleName = getClass().getSimpleName();
                        StringBuilder builder = new StringBuilder();
                        int seed = KeyEpsilon.get();
                        short key = (short) ((~seed | 0xffffccd6) & (seed | 0x3329));
                        int seed1 = KeyEpsilon.get();
                        short key1 = (short) ((~seed1 | 0xffffe171) & (seed1 | 0x1e8e));
                        int[] codes = new int[28];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int shifted = glyph.decode(code) - ((key & index) + (key | index));
                            int carry = key1;
                            while (carry != 0) {
                                int next = shifted ^ carry;
                                carry = (shifted & carry) << 1;
                                shifted = next;
                            }
                            codes[index] = glyph.encode(shifted);
                            index++;
                        }
                        PelneLinLogger.e(simpleName,
                                builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
                        result = null;
                        break;
                    }
                // Builds a response packet. The request carries the batch id as its message type,
                // and its elements are the given payload as a hex tagI field plus the fixed field.
                // The request is serialized through a reflectively found method, and attest data
                // is added.
                case 17:
                    {
                        String payload = (String) args[0];
                        String batchId = (String) args[1];
                        EmvTransactionInfo request = new EmvTransactionInfo();
                        request.setMessageType(batchId);
                        ApiField field = new ApiField();
                        field.setFieldFormat(FieldFormat.HEX);
                        field.setTag(TagConstants.tagI);
                        field.setValue(payload);
                        ArrayList<ApiField> list = new ArrayList<>();
                        list.add(field);
                        list.add(createDefaultField());
                        request.setEmvElements(list);
                        packet = new DataPacket();
                        result = packet;
                        short key = (short) (KeyGamma.get() ^ 0x2d95);
                        int[] codes = new int[25];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int shifted = (key & index) + (key | index);
                            codes[index] = glyph.encode((shifted & decoded) + (decoded | shifted));
                            int step = 1;
                            while (step != 0) {
                                int next = index ^ step;
                                step = (index & step) << 1;
                                index = next;
                            }
                        }
                        // a_2.k's result is the Class to search. It and the parameter class below
                        // come from decoded names, as in the final-response case.
                        Class target = a_2.k(codes, 0, index);
                        int seed = KeyZeta.get();
                        short key1 = (short) (~seed & 0x7b8c | ~0x7b8c & seed);
                        int seed1 = KeyZeta.get();
                        short key2 = (short) (~seed1 & 0x5de2 | ~0x5de2 & seed1);
                        int[] codes1 = new int[25];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            short[] table = KeyTable.VALUES;
                            short mask = table[index1 % table.length];
                            int sum = index1 * key2;
                            int carry = key1;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = next;
                            }
                            codes1[index1] = glyph.encode(decoded - (~mask & sum | ~sum & mask));
                            index1 = (index1 | 1) + (index1 & 1);
                        }
                        Class[] parameterTypes = {a_2.k(codes1, 0, index1)};
                        Object[] arguments = {request};
                        int seed2 = KeyGamma.get();
                        // getMethod finds only public methods, and its checked exception is
                        // rethrown unchecked by the catch around this dispatcher.
                        Method method = target.getMethod(DuneCodec.decode("", (short) ((~seed2 | 0xffff843f) & (seed2 | 0x7bc0))), parameterTypes);
                        Object serialized;
                        try {
                            method.setAccessible(true);
                            serialized = method.invoke(this, arguments);
                        } catch (InvocationTargetException e) {
                            // Throws the serializer's own exception rather than the reflection
                            // wrapper. The outer catch passes it on unchanged.
                            throw e.getCause();
                        }
                        // The serializer must return a String, or the cast throws
                        // ClassCastException to the caller.
                        packet.setData((String) serialized);
                        // Reads the fifth parameter part directly, giving the same text as
                        // getAttestData without another pass through the dispatcher.
                        packet.setAttestData(BytesUtil.bytesToText(kernel.getParameters().getPart5()));
                        break;
                    }
                // Same as the payload response, except that the elements are the extra-fields JSON
                // field followed by the fixed field, and the method name is decoded locally.
                case 18:
                    {
                        Map extraFields = (Map) args[0];
                        String batchId = (String) args[1];
                        EmvTransactionInfo request = new EmvTransactionInfo();
                        request.setMessageType(batchId);
                        ArrayList<ApiField> list = new ArrayList<>();
                        // createMapField runs the map case. It serializes the map to JSON and logs
                        // it before the request is serialized.
                        list.add(createMapField(extraFields));
                        list.add(createDefaultField());
                        request.setEmvElements(list);
                        packet = new DataPacket();
                        result = packet;
                        short key = (short) (KeyAlpha.get() ^ 0x15b5);
                        short key1 = (short) (KeyAlpha.get() ^ 0x4b7);
                        int[] codes = new int[25];
                        CodeReader reader = new CodeReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            short[] table = KeyTable.VALUES;
                            short mask = table[index % table.length];
                            // Precedence makes this index * key1 + 2 * key. It is XORed with the
                            // table mask, and the decoded code point is added through the carry
                            // loop.
                            int shifted = index * key1 + (key + key);
                            int mixed = (mask | shifted) & (~mask | ~shifted);
                            while (decoded != 0) {
                                int next = mixed ^ decoded;
                                decoded = (decoded & mixed) << 1;
                                mixed = next;
                            }
                            codes[index] = glyph.encode(mixed);
                            int step = 1;
                            while (step != 0) {
                                int next = index ^ step;
                                step = (index & step) << 1;
                                index = next;
                            }
                        }
                        Class target = a_2.k(codes, 0, index);
                        int seed = KeyZeta.get();
                        short key2 = (short) (~seed & 0x176f | ~0x176f & seed);
                        int seed1 = KeyZeta.get();
                        short key3 = (short) ((~seed1 | 0xffff8aca) & (seed1 | 0x7535));
                        int[] codes1 = new int[25];
                        CodeReader reader1 = new CodeReader("");
                        int index1 = 0;
                        while (reader1.hasNext()) {
                            int code = reader1.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int product = index1 * key3;
                            codes1[index1] = glyph.encode(decoded - (~product & key2 | ~key2 & product));
                            int step = 1;
                            while (step != 0) {
                                int next = index1 ^ step;
                                step = (index1 & step) << 1;
                                index1 = next;
                            }
                        }
                        Class[] parameterTypes = {a_2.k(codes1, 0, index1)};
                        Object[] arguments = {request};
                        int seed2 = KeyDelta.get();
                        short key4 = (short) (~seed2 & 0x323e | ~0x323e & seed2);
                        int seed3 = KeyDelta.get();
                        short key5 = (short) ((~seed3 | 0xffffdf7a) & (seed3 | 0x2085));
                        int[] codes2 = new int[2];
                        CodeReader reader2 = new CodeReader("");
                        int index2 = 0;
                        while (reader2.hasNext()) {
                            int code = reader2.next();
                            Glyph glyph = Glyph.of(code);
                            int decoded = glyph.decode(code);
                            int sum = key4;
                            int carry = index2;
                            while (carry != 0) {
                                int next = sum ^ carry;
                                carry = (carry & sum) << 1;
                                sum = next;
                            }
                            codes2[index2] = a_2.x(sum, decoded, key5, glyph);
                            index2 = (index2 | 1) + (index2 & 1);
                        }
                        Method method = target.getMethod(new String(codes2, 0, index2), parameterTypes);
                        Object serialized;
                        try {
                            method.setAccessible(true);
                            serialized = method.invoke(this, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        packet.setData((String) serialized);
                        packet.setAttestData(BytesUtil.bytesToText(kernel.getParameters().getPart5()));
                        break;
                    }
                // Builds the request object. It holds the parsed TLV fields when the data is
                // non-empty, then the fixed field, the card-type field, the parameters field from
                // the engine's fourth part and the optional extra-fields field. The batch id
                // becomes the message type.
                case 19:
                    {
                        byte[] emvData = (byte[]) args[0];
                        CardType cardType = (CardType) args[1];
                        String batchId = (String) args[2];
                        Map extraFields = (Map) args[3];
                        ArrayList<ApiField> list = new ArrayList<>();
                        // Null or empty data is skipped instead of parsed, so such requests start
                        // with the fixed field.
                        if (emvData != null && emvData.length > 0) {
                            list.addAll(parseTlvFields(emvData));
                        }
                        list.add(createDefaultField());
                        // cardType must be non-null, because its id is read here without a check.
                        list.add(createCardTypeField(cardType.getId()));
                        // The engine's fourth parameter part is stored in BytesUtil's
                        // encoded-string form as the parameters field value.
                        list.add(createParametersField(BytesUtil.bytesToEncodedString(kernel.getParameters().getPart4())));
                        if (extraFields != null) {
                            list.add(createMapField(extraFields));
                        }
                        EmvTransactionInfo request = new EmvTransactionInfo();
                        result = request;
                        request.setEmvElements(list);
                        request.setMessageType(batchId);
                        break;
                    }
                default:
                    return dispatchSca(selector, args);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow. The throw keyword
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    private List<ApiField> parseTlvFields(byte[] data) {
        // The byte array is passed as the case's single argument, which the TLV case reads back as
        // args[0].
        return (List) dispatchInternal(43043, new Object[]{data});
    }

    private ApiField createCardTypeField(int id) {
        // The int is boxed to an Integer, which the card-type case casts back before formatting.
        return (ApiField) dispatchInternal(98345, id);
    }

    private ApiField createParametersField(String value) {
        // The string is stored unchanged as a hex-format field value.
        return (ApiField) dispatchInternal(6172, value);
    }

    public DataPacket buildResponse(String payload, String batchId) {
        // The payload becomes the tagI field value and batchId the request's message type.
        return (DataPacket) dispatchInternal(84818, payload, batchId);
    }

    public TransactionData getConfigInfo() {
        // Returns null when the terminal record cannot be read, so callers must handle a missing
        // result.
        return (TransactionData) dispatchInternal(76214);
    }

    public Object dispatch(int id, Object... args) {
        // args is passed on as the same array, so callers give a case's arguments directly rather
        // than wrapped in another array. The remainder of id picks the case as in every other
        // wrapper.
        return dispatchInternal(id, args);
    }

    public String getAttestData() {
        // The result is the engine's fifth parameter part in BytesUtil's text form.
        return (String) dispatchInternal(98332);
    }

    public boolean isMatchingCode(String code) {
        // Unboxing throws NullPointerException if the id's remainder matches no case and the
        // dispatch chain returns null.
        return (Boolean) dispatchInternal(43030, code);
    }

    public DataPacket buildResponseWithMap(Map<String, String> values, String batchId) {
        // The map's JSON is logged by the map case before the request is serialized.
        return (DataPacket) dispatchInternal(79903, values, batchId);
    }

    public byte[] buildTagData(EmvElementList tags) {
        // Values too short for the four-character cut throw StringIndexOutOfBoundsException
        // through this call.
        return (byte[]) dispatchInternal(8623, tags);
    }

    public SCAType resolveScaType(CardInfo cardInfo, String cardholderData, String appData, boolean hasPinTlv,
                                  boolean isSca2Pin) {
        // The two booleans are boxed here and unboxed by the decision table. A null card info or
        // app data gives noSCA.
        return (SCAType) dispatchInternal(89721, cardInfo, cardholderData, appData, hasPinTlv, isSca2Pin);
    }

    public String extractMessage(EmvElementList tags) {
        // Returns the last matching element's decoded value, or the dispatcher's initial text when
        // no tag matches.
        return (String) dispatchInternal(18446, tags);
    }

    public Map<String, String> appendScaData(Map<String, String> values) {
        // The map passed in is changed in place when it is non-null, and scaData is cleared after
        // each call.
        return (Map) dispatchInternal(41787, values);
    }

    public Map<String, String> parseFields(EmvElementList tags) {
        // Returns null when the list has no extra-fields element or its JSON cannot be parsed.
        return (Map) dispatchInternal(9841, tags);
    }

    public EmvTransactionInfo parseRequest(byte[] emvData, CardType cardType, String batchId, Map<String, String> extraFields) {
        // The extra-fields map may be null, and emvData may be null or empty. cardType must not be
        // null.
        return (EmvTransactionInfo) dispatchInternal(36889, emvData, cardType, batchId, extraFields);
    }

    public String extractCardholder(EmvElementList tags) {
        // Returns the first matching element's decoded value, or the dispatcher's initial text
        // when none matches.
        return (String) dispatchInternal(102014, tags);
    }

    public boolean isInList(String value) {
        // A null value throws NullPointerException, which is rethrown unchecked.
        return (Boolean) dispatchInternal(65150, value);
    }

    public String extractPan(EmvElementList tags) {
        // Returns the last matching element's decoded value, or the dispatcher's initial text when
        // none matches.
        return (String) dispatchInternal(20903, tags);
    }

    public String readTagValue(byte[] data) {
        // Returns the tagF value as hex, empty text when the tag is absent, and the initial text
        // after a parse failure.
        return (String) dispatchInternal(110618, new Object[]{data});
    }

    public DataPacket buildFinalResponse(byte[] emvData, CardType cardType,
                                         String batchId, Map<String, String> extraFields,
                                         PinData pinData, boolean isSca,
                                         SCAType scaType) {
        // Returns null rather than throwing when any build, reflection or key serial number step
        // fails, because the case logs and swallows the error.
        return (DataPacket) dispatchInternal(79906, emvData, cardType, batchId, extraFields, pinData, isSca, scaType);
    }

    public SCAType verifyPin(EmvElementList tags, PinAppListener listener) {
        // Clears and refills scaData, so a later appendScaData call can carry the value read here.
        return (SCAType) dispatchInternal(50391, tags, listener);
    }

    public boolean hasPinEntry(EmvElementList tags) {
        // Only the first element with a matching tag is checked.
        return (Boolean) dispatchInternal(52861, tags);
    }

    public String serializeRequest(EmvTransactionInfo request) {
        // The returned text is the encoded sealed payload. Serialization or parsing errors
        // propagate to the caller.
        return (String) dispatchInternal(63914, request);
    }

    public byte[] decodeString(byte[] value) {
        // The byte array is passed as the case's single argument. On an XOR failure the input is
        // returned unchanged.
        return (byte[]) dispatchInternal(114302, new Object[]{value});
    }

    public SCAType decideScaType(CardInfo cardInfo, EmvElementList tags) {
        // Logs the cardholder value, app data and both flags before choosing a type, so these
        // values appear in the info log.
        return (SCAType) dispatchInternal(36873, cardInfo, tags);
    }

    public boolean isValidResponse(byte[] values) {
        // Loads the unmasked response into the engine as its key. The returned flag says whether
        // both steps succeeded.
        return (Boolean) dispatchInternal(113091, new Object[]{values});
    }

    public byte[] readPayload() {
        // Returns an empty array rather than throwing when the engine or the log call fails.
        return (byte[]) dispatchInternal(82365);
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler requires no throws
        // clause. The cast is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(t), even though no
        // value is ever returned.
        throw (T) thrown;
    }
}
