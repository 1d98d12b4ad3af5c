package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.PelneLinInfo;


/**
 * Verilen nesneyi JSON'a çevirip şifrelenmiş bir istek oluşturur.
 *
 * @param <T> İstek nesnesinin tipi
 */
public class SecureRequestBuilder<T> {

    private Object processRequest(int opcode, Object... args) {
        switch (opcode % (DispatchKey.get() ^ 0x3ab574e5)) {
            case 1: {
                T request = (T) args[0];
                Class<T> clazz = (Class<T>) args[1];

                Moshi.Builder settings = new Moshi.Builder();
                Moshi mapper = settings.build();
                String json = mapper.adapter(clazz).toJson(request);

                // Günlük önekleri yerinde çözülür
                StringBuilder jsonLog = new StringBuilder();
                short jsonKey0 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffd34d);
                short jsonKey1 = (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff1b2);
                int[] jsonPrefixChars = new int[7];
                CharReader jsonPrefixReader = new CharReader("");
                int jsonPrefixLen = 0;
                while (jsonPrefixReader.hasNext()) {
                    int cp = jsonPrefixReader.nextChar();
                    Transform id = Transform.select(cp);
                    jsonPrefixChars[jsonPrefixLen] = id.mix(id.rotate(cp) - (jsonKey0 + jsonPrefixLen) + jsonKey1);
                    jsonPrefixLen++;
                }
                PelneLinLogger.d(jsonLog.append(new String(jsonPrefixChars, 0, jsonPrefixLen)).append(json).toString());

                String hexData = BytesUtil.bytesToHexLower(json.getBytes());
                int paddingLength = 16 - hexData.length() / 2 % 16;

                // Doldurma başlangıcı
                short padKey = (short) (ModeManager.getValue() ^ 0x65d2);
                int[] padChars = new int[2];
                CharReader padReader = new CharReader("");
                int padLen = 0;
                while (padReader.hasNext()) {
                    int cp = padReader.nextChar();
                    Transform id = Transform.select(cp);
                    padChars[padLen] = id.mix(padKey + padLen + id.rotate(cp));
                    padLen++;
                }
                String ds = hexData.concat(new String(padChars, 0, padLen));
                for (int i = 1; i < paddingLength; i++) {
                    ds = ds.concat(CharCodec.decodeChars("", (short) (KeySlotTable.getHashSeedInt() ^ 0xfffff949),
                            (short) (KeySlotTable.getHashSeedInt() ^ 0xffff9915)));
                }

                StringBuilder dsLog = new StringBuilder();
                short dsKey = (short) (SecureRandomSource.randomInt() ^ 0x30c5);
                int[] dsPrefixChars = new int[10];
                CharReader dsPrefixReader = new CharReader("");
                int dsPrefixLen = 0;
                while (dsPrefixReader.hasNext()) {
                    int cp = dsPrefixReader.nextChar();
                    Transform id = Transform.select(cp);
                    dsPrefixChars[dsPrefixLen] = id.mix(id.rotate(cp) + (dsKey + dsKey + dsKey + dsPrefixLen));
                    dsPrefixLen++;
                }
                PelneLinLogger.d(dsLog.append(new String(dsPrefixChars, 0, dsPrefixLen)).append(ds).toString());

                String tag = BytesUtil.bytesToEncodedString(new orion.acquila.libra.nk.CipherEngine().mac(SessionKeys.value, BytesUtil.stringToBytes(ds)));
                PelneLinLogger.d(LogTextCodec.decodeText("", (short) (RandomSource.getSeedInt() ^ 0x27e1),
                        (short) (RandomSource.getSeedInt() ^ 0x2942)) + tag);

                String encKey = tag.substring(0, 512);
                StringBuilder encKeyLog = new StringBuilder();
                short encKeyKey0 = (short) (DispatchKey.get() ^ 0x467a);
                short encKeyKey1 = (short) (DispatchKey.get() ^ 0x4c70);
                int[] encKeyPrefixChars = new int[10];
                CharReader encKeyPrefixReader = new CharReader("");
                int encKeyPrefixLen = 0;
                while (encKeyPrefixReader.hasNext()) {
                    int cp = encKeyPrefixReader.nextChar();
                    Transform id = Transform.select(cp);
                    encKeyPrefixChars[encKeyPrefixLen] = id.mix(id.rotate(cp) - ((encKeyPrefixLen * encKeyKey1) ^ encKeyKey0));
                    encKeyPrefixLen++;
                }
                PelneLinLogger.d(encKeyLog.append(new String(encKeyPrefixChars, 0, encKeyPrefixLen)).append(encKey).toString());

                String encData = tag.substring(512);
                StringBuilder encDataLog = new StringBuilder();
                short encDataKey0 = (short) (SecureRandomSource.randomInt() ^ 0x2698);
                short encDataKey1 = (short) (SecureRandomSource.randomInt() ^ 0x19ab);
                int[] encDataPrefixChars = new int[11];
                CharReader encDataPrefixReader = new CharReader("");
                int encDataPrefixLen = 0;
                while (encDataPrefixReader.hasNext()) {
                    int cp = encDataPrefixReader.nextChar();
                    Transform id = Transform.select(cp);
                    encDataPrefixChars[encDataPrefixLen] = id.mix(encDataKey0 + encDataPrefixLen + id.rotate(cp) - encDataKey1);
                    encDataPrefixLen++;
                }
                PelneLinLogger.d(encDataLog.append(new String(encDataPrefixChars, 0, encDataPrefixLen)).append(encData).toString());

                long acquirerId = PelneLinInfo.getAcquirerId();

                short versionKey = (short) (KeySource.get() ^ 0x2095);
                int[] versionChars = new int[15];
                CharReader versionReader = new CharReader("");
                int versionLen = 0;
                while (versionReader.hasNext()) {
                    int cp = versionReader.nextChar();
                    Transform id = Transform.select(cp);
                    versionChars[versionLen] = id.mix(id.rotate(cp) - (versionKey + versionLen));
                    versionLen++;
                }
                String sdkVersion = new String(versionChars, 0, versionLen);

                return new EncryptedRequest(encData, encKey, acquirerId, sdkVersion);
            }
            case 2: {
                T request2 = (T) args[0];
                Class<T> clazz2 = (Class<T>) args[1];
                synchronized (this) {
                    try {
                        Moshi.Builder settings2 = new Moshi.Builder();
                        Moshi mapper2 = settings2.build();

                        CipherEngine integrity2 = new orion.acquila.libra.nk.CipherEngine();
                        String json = mapper2.adapter(clazz2).toJson(request2);

                        PelneLinLogger.d(DebugLogger.decodeFlag("", (short) (RandomSource.getSeedInt() ^ 0x3a4a)) + json);

                        String deviceBytes2 = BytesUtil.bytesToHexLower(json.getBytes());

                        byte[] value2 = integrity2.encrypt(json.getBytes());
                        PelneLinLogger.d(PathUtils.decodeText("", (short) (RandomSource2.nextInt4() ^ 0xffffacc5), (short) (RandomSource2.nextInt4() ^ 0xffffa6e0)),
                                SourceBuffer.resolve("", (short) (SecureRandomSource.randomInt() ^ 0x7146)), value2);

                        byte[] encryptValue2 = integrity2.xorWithMask(ModeConstants.VALUE_1, value2);

                        // Günlük etiketi ve metni yerinde çözülür
                        short xorTagKey = (short) (RandomSource2.nextInt4() ^ 0xfffffb13);
                        int[] xorTagChars = new int[7];
                        CharReader xorTagReader = new CharReader("");
                        int xorTagLen = 0;
                        while (xorTagReader.hasNext()) {
                            int cp = xorTagReader.nextChar();
                            Transform id = Transform.select(cp);
                            xorTagChars[xorTagLen] = id.mix(id.rotate(cp) - (xorTagKey ^ xorTagLen));
                            xorTagLen++;
                        }
                        String xorTag = new String(xorTagChars, 0, xorTagLen);

                        short xorTextKey = (short) (ModeManager.getValue() ^ 0x2634);
                        int[] xorTextChars = new int[6];
                        CharReader xorTextReader = new CharReader("");
                        int xorTextLen = 0;
                        while (xorTextReader.hasNext()) {
                            int cp = xorTextReader.nextChar();
                            Transform id = Transform.select(cp);
                            xorTextChars[xorTextLen] = id.mix(id.rotate(cp) - (xorTextKey + xorTextKey + xorTextLen));
                            xorTextLen++;
                        }
                        PelneLinLogger.d(xorTag, new String(xorTextChars, 0, xorTextLen), encryptValue2);

                        String ds2 = deviceBytes2 + BytesUtil.bytesToEncodedString(encryptValue2);

                        int paddingLength = 16 - ((ds2.length() / 2) % 16);
                        ds2 = ds2.concat(TextCodec.decodeText("", (short) (SecureRandomSource.randomInt() ^ 0x5719),
                                (short) (SecureRandomSource.randomInt() ^ 0x5a6d)));
                        for (int i = 1; i < paddingLength; ++i) {
                            ds2 = ds2.concat(EncryptedRequest.decodeText("", (short) (DispatchKey.get() ^ 0xb63)));
                        }

                        StringBuilder dsLog2 = new StringBuilder();
                        short dsKey2 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffe958);
                        int[] dsPrefixChars2 = new int[10];
                        CharReader dsPrefixReader2 = new CharReader("");
                        int dsPrefixLen2 = 0;
                        while (dsPrefixReader2.hasNext()) {
                            int cp = dsPrefixReader2.nextChar();
                            Transform id = Transform.select(cp);
                            dsPrefixChars2[dsPrefixLen2] = id.mix(id.rotate(cp) - (dsKey2 + dsKey2 + dsKey2 + dsPrefixLen2));
                            dsPrefixLen2++;
                        }
                        PelneLinLogger.d(dsLog2.append(new String(dsPrefixChars2, 0, dsPrefixLen2)).append(ds2).toString());

                        String tag2 = BytesUtil.bytesToEncodedString(integrity2.xorWithMask(ModeConstants.VALUE_2, BytesUtil.stringToBytes(ds2)));

                        StringBuilder tagLog2 = new StringBuilder();
                        short tagKey0 = (short) (RandomSource.getSeedInt() ^ 0x60ef);
                        short tagKey1 = (short) (RandomSource.getSeedInt() ^ 0x57a2);
                        int[] tagPrefixChars2 = new int[11];
                        CharReader tagPrefixReader2 = new CharReader("");
                        int tagPrefixLen2 = 0;
                        while (tagPrefixReader2.hasNext()) {
                            int cp = tagPrefixReader2.nextChar();
                            Transform id = Transform.select(cp);
                            tagPrefixChars2[tagPrefixLen2] = id.mix(((tagPrefixLen2 * tagKey1) ^ tagKey0) + id.rotate(cp));
                            tagPrefixLen2++;
                        }
                        PelneLinLogger.d(tagLog2.append(new String(tagPrefixChars2, 0, tagPrefixLen2)).append(tag2).toString());

                        KeyMaterial keyMaterial2 = integrity2.getParameters();
                        String keyHex2 = BytesUtil.bytesToEncodedString(keyMaterial2.getPart1());

                        StringBuilder keyLog2 = new StringBuilder();
                        short keyLogKey2 = (short) (KeySlotTable.getHashSeedInt() ^ 0xffffd1cf);
                        int[] keyPrefixChars2 = new int[15];
                        CharReader keyPrefixReader2 = new CharReader("");
                        int keyPrefixLen2 = 0;
                        while (keyPrefixReader2.hasNext()) {
                            int cp = keyPrefixReader2.nextChar();
                            Transform id = Transform.select(cp);
                            keyPrefixChars2[keyPrefixLen2] = id.mix(keyLogKey2 + keyLogKey2 + keyPrefixLen2 + id.rotate(cp));
                            keyPrefixLen2++;
                        }
                        PelneLinLogger.d(keyLog2.append(new String(keyPrefixChars2, 0, keyPrefixLen2)).append(keyHex2).toString());

                        long id2 = PelneLinInfo.getAcquirerId();

                        String dataEncKey2 = BytesUtil.bytesToEncodedString(keyMaterial2.getPart1());

                        String dataKey2 = BytesUtil.bytesToEncodedString(keyMaterial2.getPart2());

                        return new EncryptedRequest(tag2, id2, dataEncKey2, null, dataKey2);
                    } catch (Throwable t) {
                        PelneLinLogger.logStackTrace(t, false);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public EncryptedRequest buildRequest(T request, Class<T> clazz) {
        return (EncryptedRequest) processRequest(0x8b3a, request, clazz);
    }

    public Object dispatch(int opcode, Object... args) {
        return this.processRequest(opcode, args);
    }

    public synchronized EncryptedRequest buildRequestSync(T request, Class<T> clazz) {
        return (EncryptedRequest) processRequest(0x566c, request, clazz);
    }

}
