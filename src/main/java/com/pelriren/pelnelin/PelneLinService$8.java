/*
 * Adapts low-level result events for one custom request into calls on a CustomRequestListener. The
 * onError, onStatus and onSuccess2 callbacks all pass through handleEvent, which picks a branch
 * from the event code. The error and status branches wrap their arguments in a PelneLinError, and
 * the success branch passes the raw response to handleResponse. handleResponse parses the body as
 * JSON and reads a keyed list of ApiField entries. For TransactionResult responses it stores a
 * TextRecord on the TerminalBridge, then either forwards card data or decides an SCA type and
 * requests online authorisation through the service's controller.
 */
package com.pelriren.pelnelin;

import com.squareup.moshi.Moshi;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.enums.SCAType;
import com.pelriren.pelnelin.interfaces.CustomRequestListener;
import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.results.CardInfo;
import com.pelriren.pelnelin.results.PelneLinError;
import com.pelriren.pelnelin.results.TransactionResult;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import org.json.JSONObject;

import orion.acquila.libra.net.ApiField;
import orion.acquila.libra.net.BytesUtil;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.CipherStrings;
import orion.acquila.libra.net.EmvElementList;
import orion.acquila.libra.net.FileLogger;
import orion.acquila.libra.net.KeyedDecoder;
import orion.acquila.libra.net.Mt19937;
import orion.acquila.libra.net.KeySlotTable;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.PathUtils;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.RandomSource2;
import orion.acquila.libra.net.ResponseErrorMapper;
import orion.acquila.libra.net.ResultListener;
import orion.acquila.libra.net.ScaRequest;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.PelneLinController2;
import orion.acquila.libra.net.TargetRunnable;
import orion.acquila.libra.net.TerminalBridge;
import orion.acquila.libra.net.TextDecoder;
import orion.acquila.libra.net.TextRecord;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.Transform;

/**
 * Holds the owning service, the target response class and the listener. The response class decides
 * both how the payload is decoded and whether the terminal and SCA path runs.
 */
class PelneLinService$8 implements ResultListener {

    final PelneLinService this$0;
    final CustomRequestListener val$listener;
    /**
     * Compared by identity with TransactionResult, Void and String to choose a decoding path; any
     * other class is decoded with a Moshi adapter for that class.
     */
    final Class val$responseType;

    public PelneLinService$8(PelneLinService pelneLinService, Class cls, CustomRequestListener customRequestListener) {
        this.this$0 = pelneLinService;
        this.val$responseType = cls;
        this.val$listener = customRequestListener;
    }

    @Override
    public void onError(InternalErrorCodes internalErrorCodes, String str) {
        handleEvent(9903, internalErrorCodes, str);
    }

    @Override
    public void onStatus(int i, int i2, String str) {
        handleEvent(71383, i, i2, str);
    }

    @Override
    public void onSuccess2(Object obj) {
        handleEvent(68821, obj);
    }

    /**
     * Public entry that lets a caller supply an event code and arguments directly; every branch of
     * handleEvent returns null, so the result carries no data.
     */
    public Object dispatchEvent(int i, Object... objArr) {
        return handleEvent(i, objArr);
    }

    // The event code is reduced by a runtime key to select the callback branch.
    private Object handleEvent(int i, Object... objArr) {
        switch (i % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            // Expects objArr in the shape (InternalErrorCodes, String), as onError passes it;
            // another shape fails on the casts or the array access.
            case 71: {
                InternalErrorCodes internalErrorCodes = (InternalErrorCodes) objArr[0];
                String str = (String) objArr[1];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(internalErrorCodes);
                pelneLinError.setInternalErrorMessage(str);
                this.val$listener.onCustomRequestError(pelneLinError);
                break;
            }
            // Expects (Integer, Integer, String), as onStatus passes it. ResponseErrorMapper turns
            // the code pair into the public error code, and the raw pair is also kept as the
            // internal code and sub-code.
            case 101: {
                int intValue = (Integer) objArr[0];
                int intValue2 = (Integer) objArr[1];
                String str = (String) objArr[2];
                PelneLinError pelneLinError = new PelneLinError();
                pelneLinError.setErrorCode(ResponseErrorMapper.errorCodeFor(intValue, intValue2));
                pelneLinError.setInternalErrorCode(intValue);
                pelneLinError.setInternalErrorSubCode(intValue2);
                pelneLinError.setInternalErrorMessage(str);
                this.val$listener.onCustomRequestError(pelneLinError);
                break;
            }
            // Only the first argument is read; it is the raw response body handed to
            // handleResponse.
            case 1226:
                handleResponse(objArr[0]);
                break;
            // Codes that reduce to any other value are dropped, and no listener callback fires.
            default:
                return null;
        }
        return null;
    }

    /**
     * Builds the lookup keys it needs at run time and logs the payload, then picks a path by
     * payload shape and response type. Only the steps inside the try below are turned into an E100
     * error when they throw.
     */
    private void handleResponse(Object obj) {
        int offset = OffsetProvider.getOffset();
        // The pattern (~a & m) | (~m & a) is a ^ m, so s is the offset XOR 0x3c23 cut to 16 bits.
        short s = (short) (~offset & 0x3c23 | ~0x3c23 & offset);
        // Each key is built one code point at a time: a reader char goes through Transform.select
        // and rotate, is shifted by a value from a runtime number and the index, and is mixed
        // back. The buffer fixes the key length at most 11 here.
        int[] cArr = new int[11];
        CharReader charReader = new CharReader("");
        int i = 0;
        while (charReader.hasNext()) {
            int nextChar = charReader.nextChar();
            Transform transformSelect = Transform.select(nextChar);
            int iRotate = transformSelect.rotate(nextChar);
            int i2 = s;
            int i3 = i2;
            // The XOR and carry loop adds i2 to i3 without using +. With both starting at s it
            // leaves i3 = 2s; for example, s = 3 gives 6.
            while (i2 != 0) {
                int i4 = i3 ^ i2;
                i2 = (i3 & i2) << 1;
                i3 = i4;
            }
            // (a & b) + (a | b) equals a + b. For example, 6 and 2 give 2 + 6 = 8.
            int i5 = (i3 & i) + (i3 | i);
            // The same carry loop adds the rotated char to i5.
            while (iRotate != 0) {
                int i6 = i5 ^ iRotate;
                iRotate = (i5 & iRotate) << 1;
                i5 = i6;
            }
            cArr[i] = transformSelect.mix(i5);
            i += 1;
        }
        String str2 = new String(cArr, 0, i);
        StringBuilder sb = new StringBuilder();
        int seedInt = SeedMixer.nextInt();
        // (~x | 0xffffab85) & (x | 0x547a) is x ^ 0x547a, because the two masks are bitwise
        // complements; the same form recurs with other masks below.
        short s2 = (short) ((~seedInt | 0xffffab85) & (seedInt | 0x547a));
        int seedInt2 = SeedMixer.nextInt();
        short s3 = (short) ((~seedInt2 | 0xffffbf1c) & (seedInt2 | 0x40e3));
        int[] cArr2 = new int[18];
        CharReader charReader2 = new CharReader("");
        int i7 = 0;
        while (charReader2.hasNext()) {
            int nextChar2 = charReader2.nextChar();
            Transform transformSelect2 = Transform.select(nextChar2);
            int iRotate2 = transformSelect2.rotate(nextChar2);
            int i8 = s2;
            int i9 = i7;
            // The carry loop adds the index i7 to s2, so the shift grows by one per character.
            while (i9 != 0) {
                int i10 = i8 ^ i9;
                i9 = (i8 & i9) << 1;
                i8 = i10;
            }
            // The rotated char, the index-shifted value, s3 and the chosen transform are combined
            // through a_2.E.
            cArr2[i7] = a_2.E(iRotate2, i8, s3, transformSelect2);
            // (i & 1) + (i | 1) equals i + 1. For example, i = 4 gives 0 + 5 = 5, and i = 5 gives
            // 1 + 5 = 6.
            i7 = (i7 & 1) + (i7 | 1);
        }
        // The decoded prefix is followed by the whole raw payload, logged at wtf level before any
        // parsing.
        sb.append(new String(cArr2, 0, i7)).append(obj.toString());
        PelneLinLogger.wtf(sb.toString());
        try {
            // JSON arrays are excluded by their first non-blank character, and an empty body skips
            // straight to the fallback delivery below. A body of only whitespace passes the equals
            // test but makes charAt(0) throw, which ends in E100.
            if (!obj.toString().equals("") && obj.toString().trim().charAt(0) != '[' && PelneLinService.isJSONValid(obj.toString())) {
                String string = obj.toString();
                JSONObject jSONObject = new JSONObject(string);
                // Adapter for List<ApiField>, used for the value stored under the key str2.
                JsonAdapter jsonAdapterAdapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, ApiField.class), Util.NO_ANNOTATIONS, null);
                if (jSONObject.has(str2)) {
                    // The value under str2 is turned back into text with toString and decoded as
                    // the field list.
                    List<ApiField> listFromJson = (List<ApiField>) jsonAdapterAdapter.fromJson(jSONObject.get(str2).toString());
                    String str3 = null;
                    // Takes the value of the first field whose tag matches the decoded key,
                    // ignoring case; later duplicates are not looked at.
                    for (ApiField apiField : listFromJson) {
                        String tag = apiField.getTag();
                        int hashSeedInt = KeySlotTable.getHashSeedInt();
                        if (tag.equalsIgnoreCase(CipherStrings.decode("", (short) ((~hashSeedInt | 0x1044) & (hashSeedInt | 0xffffefbb))))) {
                            str3 = apiField.getValue();
                            break;
                        }
                    }

                    // A non-empty value opens the full decoding path. A missing or empty one falls
                    // through to the field-by-field TransactionResult build, or to the generic
                    // fallback for other types.
                    if (str3 != null && !str3.equalsIgnoreCase("")) {
                        Moshi jsonMapper = new Moshi.Builder().build();
                        // For TransactionResult the found field value is the JSON decoded; for any
                        // other type the whole payload is. The (String) cast requires the payload
                        // object to be a String.
                        Object objFromJson = jsonMapper.adapter(this.val$responseType).fromJson(this.val$responseType != TransactionResult.class ? (String) obj : str3);
                        // The same full payload is also read as an EmvElementList for the
                        // card-data and SCA steps.
                        EmvElementList emvElementList = (EmvElementList) jsonMapper.adapter(EmvElementList.class).fromJson((String) obj);
                        TransactionResult transactionResult = this.val$responseType == TransactionResult.class ? (TransactionResult) objFromJson : null;
                        // Only a TransactionResult together with EMV data enters the terminal
                        // path; otherwise the decoded object is delivered as it is.
                        if (emvElementList != null && transactionResult != null) {
                            Map<String, String> customMessage = transactionResult.getCustomMessage();
                            // A missing custom message map is replaced by an empty one, so the key
                            // lookups below return null instead of throwing.
                            if (customMessage == null) {
                                customMessage = new HashMap<>();
                            }
                            TerminalBridge terminalBridgeGetInstance = TerminalBridge.getInstance();
                            short s5 = (short) (RandomSource2.nextInt4() ^ 0xfffff549);
                            int seedInt6 = RandomSource2.nextInt4();
                            String decryptedKey = TargetRunnable.decryptString("", s5, (short) ((~seedInt6 | 0x28ad) & (seedInt6 | 0xffffd752)));
                            // Five values read from the map by keys built at run time become the
                            // TextRecord saved on the TerminalBridge; keys that are absent
                            // contribute null.
                            String str5 = customMessage.get(decryptedKey);
                            int hashSeedInt2 = KeySlotTable.getHashSeedInt();
                            short s6 = (short) (~hashSeedInt2 & ~0x760b | 0x760b & hashSeedInt2);
                            int[] cArr4 = new int[10];
                            CharReader charReader4 = new CharReader("");
                            int i15 = 0;
                            while (charReader4.hasNext()) {
                                int nextChar4 = charReader4.nextChar();
                                Transform transformSelect4 = Transform.select(nextChar4);
                                int iRotate4 = transformSelect4.rotate(nextChar4);
                                // i16 is 2 * s6, and the next line adds s6 again, so i17 starts at
                                // 3 * s6. For example, s6 = 5 gives 10, then (10 & 5) + (10 | 5) =
                                // 0 + 15 = 15.
                                int i16 = s6 + s6;
                                int i17 = (i16 & s6) + (i16 | s6);
                                int i18 = i15;
                                // Adds the index i15 to i17 with the carry loop.
                                while (i18 != 0) {
                                    int i19 = i17 ^ i18;
                                    i18 = (i17 & i18) << 1;
                                    i17 = i19;
                                }
                                cArr4[i15] = transformSelect4.mix(iRotate4 + i17);
                                i15 = (i15 & 1) + (i15 | 1);
                            }
                            String str6 = customMessage.get(new String(cArr4, 0, i15));
                            int seedInt7 = RandomSource.getSeedInt();
                            short s7 = (short) (~seedInt7 & 0x1d9c | ~0x1d9c & seedInt7);
                            int seedInt8 = RandomSource.getSeedInt();
                            short s8 = (short) ((~seedInt8 | 0xffffef55) & (seedInt8 | 0x10aa));
                            int[] cArr5 = new int[10];
                            CharReader charReader5 = new CharReader("");
                            int i20 = 0;
                            while (charReader5.hasNext()) {
                                int nextChar5 = charReader5.nextChar();
                                Transform transformSelect5 = Transform.select(nextChar5);
                                int iRotate5 = transformSelect5.rotate(nextChar5);
                                short[] sArr = KeyTable.entries;
                                // The KeyTable entry is chosen by index modulo the table length,
                                // so the entries wrap around for keys longer than the table.
                                short s9 = sArr[i20 % sArr.length];
                                int i21 = (s8 * i20) + (s7 + s7);
                                // (~s9 & i21) | (~i21 & s9) is s9 ^ i21. Each char is therefore
                                // offset by the table entry XOR (s8 * index + 2 * s7).
                                cArr5[i20] = transformSelect5.mix((((~s9) & i21) | ((~i21) & s9)) + iRotate5);
                                int i22 = 1;
                                // The carry loop adds 1 to i20.
                                while (i22 != 0) {
                                    int i23 = i20 ^ i22;
                                    i22 = (i22 & i20) << 1;
                                    i20 = i23;
                                }
                            }
                            String str7 = customMessage.get(new String(cArr5, 0, i20));
                            int offset2 = OffsetProvider.getOffset();
                            short s10 = (short) (((~0x6cd9) & offset2) | ((~offset2) & 0x6cd9));
                            short offset3 = (short) (OffsetProvider.getOffset() ^ 0x6826);
                            int[] cArr6 = new int[15];
                            CharReader charReader6 = new CharReader("");
                            int i24 = 0;
                            while (charReader6.hasNext()) {
                                int nextChar6 = charReader6.nextChar();
                                Transform transformSelect6 = Transform.select(nextChar6);
                                // Each rotated char is reduced by (offset3 * index) ^ s10 before
                                // mixing.
                                cArr6[i24] = transformSelect6.mix(transformSelect6.rotate(nextChar6) - ((offset3 * i24) ^ s10));
                                i24 = (i24 & 1) + (i24 | 1);
                            }
                            String str8 = customMessage.get(new String(cArr6, 0, i24));
                            int seedInt9 = RandomSource.getSeedInt();
                            short s11 = (short) (~seedInt9 & 0x6d52 | ~0x6d52 & seedInt9);
                            int seedInt10 = RandomSource.getSeedInt();
                            short s12 = (short) ((~seedInt10 | 0xffffa16c) & (seedInt10 | 0x5e93));
                            int[] cArr7 = new int[15];
                            CharReader charReader7 = new CharReader("");
                            int i28 = 0;
                            while (charReader7.hasNext()) {
                                int nextChar7 = charReader7.nextChar();
                                Transform transformSelect7 = Transform.select(nextChar7);
                                int iRotate7 = transformSelect7.rotate(nextChar7);
                                int i29 = s11;
                                int i30 = i28;
                                while (i30 != 0) {
                                    int i31 = i29 ^ i30;
                                    i30 = (i29 & i30) << 1;
                                    i29 = i31;
                                }
                                // The AND and OR of the shifted value and the rotated char go to
                                // a_2.x together with s12.
                                cArr7[i28] = a_2.x(i29 & iRotate7, i29 | iRotate7, s12, transformSelect7);
                                i28 = (i28 & 1) + (i28 | 1);
                            }
                            // The record is saved before the refusal-code test, so both branches
                            // below have already stored it.
                            terminalBridgeGetInstance.saveRecord(new TextRecord(str5, str6, str7, str8, customMessage.get(new String(cArr7, 0, i28))));
                            // A result without a refusal code throws here, and the exception is
                            // reported as E100.
                            String refusalCode = transactionResult.getRefusalCode();
                            if (refusalCode.equalsIgnoreCase(FileLogger.decodeString("", (short) (RandomSource2.nextInt4() ^ 0xffffef49)))) {
                                // A refusal code that matches the decoded value sends tag data
                                // built from the EMV list to the controller. PelneLinService$8$1
                                // receives the decoded object, and the listener is not called from
                                // this branch.
                                PelneLinService.access$200(this.this$0).processCardData(PelneLinService.access$600(this.this$0).buildTagData(emvElementList), new PelneLinService$8$1(this, objFromJson));
                                TerminalBridge.getInstance().isActive();
                                return;
                            }
                            // SCA defaults to noSCA and is decided from the EMV list only when the
                            // result names a card type.
                            SCAType sCAType = SCAType.noSCA;
                            if (transactionResult.getCardType() != null) {
                                CardInfo cardInfo = new CardInfo();
                                cardInfo.setCardType(transactionResult.getCardType());
                                sCAType = PelneLinService.access$600(this.this$0).decideScaType(cardInfo, emvElementList);
                            }
                            // The chosen SCA type is stored on the controller before the online
                            // authorisation request below is issued.
                            PelneLinService.access$200(this.this$0).setScaType(sCAType);
                            PelneLinController2 pelneLinController = PelneLinService.access$200(this.this$0);
                            int offset4 = OffsetProvider.getOffset();
                            short s13 = (short) (~offset4 & 0x559a | ~0x559a & offset4);
                            int[] cArr8 = new int[6];
                            CharReader charReader8 = new CharReader("");
                            int i32 = 0;
                            while (charReader8.hasNext()) {
                                int nextChar8 = charReader8.nextChar();
                                Transform transformSelect8 = Transform.select(nextChar8);
                                cArr8[i32] = transformSelect8.mix(((s13 | i32) & (~s13 | ~i32)) + transformSelect8.rotate(nextChar8));
                                i32 = (i32 & 1) + (i32 | 1);
                            }
                            String numberText = customMessage.get(new String(cArr8, 0, i32));
                            // The value under this key must be present and must be a decimal long.
                            // requireNonNull or parseLong throws otherwise, which ends in E100;
                            // for example, "1250" gives 1250L.
                            Objects.requireNonNull(numberText);
                            long jParseLong = Long.parseLong(numberText);
                            int hashSeedInt3 = KeySlotTable.getHashSeedInt();
                            int hashSeedInt4 = KeySlotTable.getHashSeedInt();
                            String textKey = PathUtils.decodeText("", (short) (~hashSeedInt3 & ~0x7221 | 0x7221 & hashSeedInt3), (short) (~hashSeedInt4 & ~0x4def | 0x4def & hashSeedInt4));
                            String str9 = customMessage.get(textKey);
                            byte[] bArr = new byte[0];
                            // The ScaRequest gets the parsed number, a second map value, the whole
                            // map, an empty byte array and false.
                            pelneLinController.requestOnlineAuth(new ScaRequest(jParseLong, str9, customMessage, bArr, false));
                            // The service's listener is told about the authorisation request right
                            // after it is issued.
                            PelneLinService.access$000(this.this$0).onOnlineAuthRequested();
                            StringBuilder sb2 = new StringBuilder();
                            int seedInt13 = RandomSource.getSeedInt();
                            short s14 = (short) ((~seedInt13 | 0xffffa2c5) & (seedInt13 | 0x5d3a));
                            StringBuilder sbAppend = sb2.append(TextDecoder.decode("", s14)).append(sCAType.name());
                            int seedInt14 = SeedMixer.nextInt();
                            short s15 = (short) (~seedInt14 & 0x2941 | ~0x2941 & seedInt14);
                            int[] cArr9 = new int[3];
                            CharReader charReader9 = new CharReader("");
                            int i33 = 0;
                            while (charReader9.hasNext()) {
                                int nextChar9 = charReader9.nextChar();
                                Transform transformSelect9 = Transform.select(nextChar9);
                                cArr9[i33] = transformSelect9.mix(transformSelect9.rotate(nextChar9) - (s15 ^ i33));
                                i33++;
                            }
                            // Logs the SCA type's name followed by its ordinal, joined by a
                            // decoded separator.
                            PelneLinLogger.i(sbAppend.append(new String(cArr9, 0, i33)).append(sCAType.ordinal()).toString());
                            // Card presence is true only for reTAP and PIN.
                            boolean z = sCAType == SCAType.reTAP || sCAType == SCAType.PIN;
                            PelneLinService.access$200(this.this$0).setCardPresent(z);
                            // For PIN the result is not delivered here. PelneLinService$8$2 is set
                            // as the transaction listener and onCardRemovedCheck starts, then the
                            // method returns.
                            if (sCAType == SCAType.PIN) {
                                PelneLinService.access$200(this.this$0).setTransactionListener(new PelneLinService$8$2(this));
                                PelneLinService.access$200(this.this$0).onCardRemovedCheck();
                                return;
                            }
                            ((TransactionResult) objFromJson).setSCANeeded(z);
                            // Delivered after setSCANeeded(z), so the SCA flag always matches the
                            // card-presence value.
                            this.val$listener.onGetCustomResponse(objFromJson);
                            TerminalBridge.getInstance().isActive();
                        } else {
                            // Types other than TransactionResult, or payloads without EMV data,
                            // are delivered directly after decoding.
                            this.val$listener.onGetCustomResponse(objFromJson);
                        }
                        return;
                    }
                    // When the searched tag has no usable value, a TransactionResult is rebuilt
                    // from the field list instead.
                    if (this.val$responseType == TransactionResult.class) {
                        TransactionResult transactionResult2 = new TransactionResult();
                        for (ApiField apiField2 : listFromJson) {
                            String tag2 = apiField2.getTag();
                            short nextInt2 = (short) (Mt19937.nextInt() ^ 0x246b);
                            int[] cArr3 = new int[3];
                            CharReader charReader3 = new CharReader("");
                            int i11 = 0;
                            while (charReader3.hasNext()) {
                                int nextChar3 = charReader3.nextChar();
                                Transform transformSelect3 = Transform.select(nextChar3);
                                int iRotate3 = transformSelect3.rotate(nextChar3);
                                // i12 is 2 * nextInt2, then the carry loop adds the index i11.
                                int i12 = nextInt2 + nextInt2;
                                int i13 = i11;
                                while (i13 != 0) {
                                    int i14 = i12 ^ i13;
                                    i13 = (i12 & i13) << 1;
                                    i12 = i14;
                                }
                                cArr3[i11] = transformSelect3.mix(iRotate3 - i12);
                                i11 = (i11 & 1) + (i11 | 1);
                            }
                            // A matching field's value goes through BytesUtil.decodeString into
                            // the refusal code, and continue skips the message-tag test for that
                            // field.
                            if (tag2.equalsIgnoreCase(new String(cArr3, 0, i11))) {
                                transactionResult2.setRefusalCode(BytesUtil.decodeString(apiField2.getValue()));
                                continue;
                            }
                            String tag3 = apiField2.getTag();
                            int seedInt3 = RandomSource.getSeedInt();
                            int seedInt4 = RandomSource.getSeedInt();
                            String messageTag = KeyedDecoder.decode("", (short) ((~seedInt3 | 0xffff8d24) & (seedInt3 | 0x72db)), (short) (~seedInt4 & 0x7f3f | ~0x7f3f & seedInt4));
                            if (tag3.equalsIgnoreCase(messageTag)) {
                                // A field with the message tag holds a JSON object of string
                                // pairs, decoded into the custom message map; a later match
                                // replaces an earlier one.
                                transactionResult2.setCustomMessage((Map) new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, String.class), Util.NO_ANNOTATIONS, null).fromJson(apiField2.getValue()));
                            }
                        }
                        // Delivered even when no field matched, leaving both properties at their
                        // defaults.
                        this.val$listener.onGetCustomResponse(transactionResult2);
                        return;
                    }
                }
            }
            // Fallback for bodies that are empty, arrays or not valid JSON, that lack the list
            // key, or that have no value for a non-TransactionResult type. Void gives null, String
            // gives the raw object, and any other class gives a Moshi decode of the payload.
            if (this.val$responseType == Void.class) {
                this.val$listener.onGetCustomResponse(null);
            } else if (this.val$responseType == String.class) {
                this.val$listener.onGetCustomResponse(obj);
            } else {
                this.val$listener.onGetCustomResponse(new Moshi.Builder().build().adapter(this.val$responseType).fromJson((String) obj));
            }
        } catch (Exception e) {
            // A failure inside the try, from JSON parsing to map lookups and number parsing, is
            // logged and reported as E100 with the exception's message.
            PelneLinLogger.logStackTrace(e, false);
            PelneLinError pelneLinError = new PelneLinError();
            pelneLinError.setErrorCode(InternalErrorCodes.E100);
            pelneLinError.setInternalErrorMessage(e.getLocalizedMessage());
            this.val$listener.onCustomRequestError(pelneLinError);
        }
    }
}
