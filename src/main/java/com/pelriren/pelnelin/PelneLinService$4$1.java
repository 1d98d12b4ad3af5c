/*
 * Receives the outcome of a registration request, passes it to the RegisterListener held by the
 * enclosing PelneLinService$4, and then writes a remote log entry. Both listener callbacks call
 * handleRegisterResult with a fixed code. That method reduces the code modulo a divisor built from
 * SeedMixer.nextInt() and picks the success or the error branch from the remainder. Each branch
 * builds a log message from three assembled character sequences, with the parent's firstValue and
 * secondValue between them, and sends it at level 2 through RemoteLogger. The error branch also
 * resets the task worker when the gateway is running and forwards the error's internal codes.
 */
package com.pelriren.pelnelin;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.interfaces.RegisterListener;
import com.pelriren.pelnelin.results.PelneLinError;

import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.Gateway;
import orion.acquila.libra.net.KeySlotTable;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.RandomSource2;
import orion.acquila.libra.net.RemoteLogger;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.SeedProvider;
import orion.acquila.libra.net.Transform;

class PelneLinService$4$1 implements RegisterListener {
    /**
     * Enclosing runnable: it supplies the listener to notify, the service whose task worker may be
     * reset, and the two values placed in every log message.
     */
    final PelneLinService$4 parent;

    public PelneLinService$4$1(PelneLinService$4 pelneLinService$4) {
        this.parent = pelneLinService$4;
    }

    private Object handleRegisterResult(int i, Object... objArr) {
        // The divisor is recomputed on every call, so the branch depends on SeedMixer's value at
        // that moment; a remainder other than 810 or 808 does nothing and returns null.
        int i2 = i % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (i2 == 810) {
            // The listener is told of success before any logging, so a failure while building the
            // log message happens after the caller has already been notified.
            this.parent.listener.onRegisterSuccess();
            RemoteLogger instance = RemoteLogger.getInstance();
            StringBuilder sb = new StringBuilder();
            // Each log segment is decoded from its obfuscated form
            int seed = SeedProvider.getSeed();
            short key = (short) (seed ^ 0x61da);
            // The loop writes by index with no bound check, so the sequence read here must fit in
            // 28 slots or the write throws ArrayIndexOutOfBoundsException.
            int[] head = new int[28];
            CharReader headReader = new CharReader("");
            int headLength = 0;
            while (headReader.hasNext()) {
                int codePoint = headReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                int decoded = transform.decode(codePoint);
                // Each output code point is shifted by the key plus its own position, so the same
                // input character yields a different value at each index.
                head[headLength] = transform.encode(key + headLength + decoded);
                headLength++;
            }
            a_2.t(head, 0, headLength, sb);
            sb.append(this.parent.firstValue);
            int offsetSeed = OffsetProvider.getOffset();
            short offset = (short) (offsetSeed ^ 0x5df3);
            // A second OffsetProvider.getOffset() call gives the per-index stride, separate from
            // the offset taken just above.
            short stride = (short) (OffsetProvider.getOffset() ^ 0x479d);
            int[] middle = new int[5];
            CharReader middleReader = new CharReader("");
            int middleLength = 0;
            while (middleReader.hasNext()) {
                int codePoint = middleReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                int decoded = transform.decode(codePoint);
                short[] keys = KeyTable.keys;
                // The KeyTable entry is picked cyclically by index modulo the table length, so any
                // sequence length works with a table of any size.
                short mask = keys[middleLength % keys.length];
                int product = middleLength * stride;
                // Unlike the head, this segment subtracts its mask: the key entry XORed with index
                // times stride plus offset.
                middle[middleLength] = transform.encode(decoded - (mask ^ (product + offset)));
                middleLength++;
            }
            a_2.t(middle, 0, middleLength, sb);
            String message = sb.append(this.parent.secondValue).toString();
            // This key is the bitwise complement of the hash seed XORed with a constant, and it is
            // added three times per character below, plus the index.
            short tagKey = (short) ~(KeySlotTable.getHashSeedInt() ^ 0x4167);
            int[] tag = new int[8];
            CharReader tagReader = new CharReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                int decoded = transform.decode(codePoint);
                tag[tagLength] = transform.encode(tagKey + tagKey + tagKey + tagLength + decoded);
                tagLength++;
            }
            // The assembled tag becomes the log tag; the message is head, firstValue, middle and
            // secondValue in that order.
            instance.logMessage(2, new String(tag, 0, tagLength), message);
        } else if (i2 == 808) {
            // objArr[0] must be a PelneLinError, which is what onRegisterError passes; a call that
            // reaches this branch with an empty array would fail here.
            PelneLinError pelneLinError = (PelneLinError) objArr[0];
            // The worker reset happens only while Gateway.running is set, and it always comes
            // before the listener is told of the error.
            if (Gateway.running) {
                PelneLinService.getTaskWorker(this.parent.service).reset();
            }
            this.parent.listener.onRegisterError(pelneLinError);
            RemoteLogger instance = RemoteLogger.getInstance();
            StringBuilder sb = new StringBuilder();
            // Each log segment is decoded from its obfuscated form
            short key = (short) (SecureRandomSource.nextSeed() ^ 0x480d);
            int stepSeed = SecureRandomSource.nextSeed();
            short step = (short) (stepSeed ^ 0x2abb);
            int[] head = new int[26];
            CharReader headReader = new CharReader("");
            int headLength = 0;
            while (headReader.hasNext()) {
                int codePoint = headReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                // The head key here varies per index: index times step, XORed with the key, is
                // added to each decoded character.
                head[headLength] = transform.encode(((headLength * step) ^ key) + transform.decode(codePoint));
                headLength++;
            }
            a_2.t(head, 0, headLength, sb);
            sb.append(this.parent.firstValue);
            short offset = (short) ~(RandomSource2.nextSeed() ^ 0x4b84);
            int[] middle = new int[5];
            CharReader middleReader = new CharReader("");
            int middleLength = 0;
            while (middleReader.hasNext()) {
                int codePoint = middleReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                int decoded = transform.decode(codePoint);
                // This middle segment adds twice the offset plus the index, where the offset is
                // the complement of the RandomSource2 seed XORed with a constant.
                middle[middleLength] = transform.encode(offset + offset + middleLength + decoded);
                middleLength++;
            }
            a_2.t(middle, 0, middleLength, sb);
            String message = sb.append(this.parent.secondValue).toString();
            short tagKey = (short) (SeedProvider.getSeed() ^ 0x1289);
            int maskSeed = SeedProvider.getSeed();
            short mask = (short) (maskSeed ^ 0x43dc);
            int[] tag = new int[8];
            CharReader tagReader = new CharReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                Transform transform = Transform.forCodePoint(codePoint);
                int decoded = transform.decode(codePoint);
                tag[tagLength] = a_2.E(decoded, tagKey + tagLength, mask, transform);
                tagLength++;
            }
            instance.logMessage(2, new String(tag, 0, tagLength), message);
            // After the text log, the error's internal code, sub-code and message are sent again
            // as a separate coded entry.
            RemoteLogger.getInstance().logWithCode(pelneLinError.getInternalErrorCode(), pelneLinError.getInternalErrorSubCode(), pelneLinError.getInternalErrorMessage());
        }
        return null;
    }

    /**
     * Lets other callers reach the same selector directly; objArr must be laid out as the chosen
     * branch reads it.
     */
    public Object dispatch(int i, Object... objArr) {
        return handleRegisterResult(i, objArr);
    }

    @Override
    public void onRegisterError(PelneLinError pelneLinError) {
        // The error is the only argument, matching the branch that reads objArr[0] as a
        // PelneLinError.
        handleRegisterResult(3266, pelneLinError);
    }

    @Override
    public void onRegisterSuccess() {
        // Passes an empty argument array, so this call is only valid for a branch that reads no
        // arguments.
        handleRegisterResult(53657, new Object[0]);
    }
}
