package orion.acquila.libra.net;

import com.squareup.moshi.Moshi;

import android.content.Context;

import com.pelriren.pelnelin.log.PelneLinLogger;


import java.security.KeyStoreException;

public class ConfigMapper {
    RsaKeyManager rsaKeyManager;

    public ConfigMapper(Context context){
        try {
            rsaKeyManager = new RsaKeyManager(context);
            rsaKeyManager.ensureKeyPair();
        } catch (Exception e) {
            PelneLinLogger.logStackTrace(e,false);
        }
    }

    public TokenHolder toTokenHolder(DataRecord dataRecord) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (TokenHolder) dispatch(89720,dataRecord);
    }

    public DataRecord toDataRecord(TokenHolder tokenHolder) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (DataRecord) dispatch(47943,tokenHolder);
    }

    public StringHolder toStringHolder(ConfigEntity configEntity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (StringHolder) dispatch(27039,configEntity);
    }

    public ConfigEntity toConfigEntity(StringHolder stringHolder) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (ConfigEntity) dispatch(18445,stringHolder);
    }

    public TerminalRecord toTerminalRecord(SessionInfo sessionInfo) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (TerminalRecord) dispatch(99560,sessionInfo);
    }

    public SessionInfo toSessionInfo(TerminalRecord terminalRecord) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (SessionInfo) dispatch(66368,terminalRecord);
    }

    /** The stored form of the registration session that TerminalBridge keeps. */
    public TerminalRecord toTerminalRecord(DataRecord3 session) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        SessionInfo info = new SessionInfo();
        info.setTimestamp(session.getTimestamp());
        info.setType(session.getType());
        info.setName(session.getName());
        info.setData(session.getData());
        info.setActive(session.isActive());
        info.setEnabled(session.isEnabled());
        info.setFlagged(session.isFlagged());
        info.setCount(session.getCount());
        info.setStatus(SessionStatus.fromValue(session.getStatus() == null ? 0 : session.getStatus().ordinal()));
        info.setLabel(session.getLabel());
        return toTerminalRecord(info);
    }

    /** The registration session of a stored record, or null when none is stored. */
    public DataRecord3 toSession(TerminalRecord record) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        SessionInfo info = record == null ? null : toSessionInfo(record);
        if (info == null) {
            return null;
        }
        DataRecord3 session = new DataRecord3();
        session.setTimestamp(info.getTimestamp());
        session.setType(info.getType());
        session.setName(info.getName());
        session.setData(info.getData());
        session.setActive(info.isActive());
        session.setEnabled(info.isEnabled());
        session.setFlagged(info.isFlagged());
        session.setCount(info.getCount());
        session.setStatus(ConfigDefaults.fromValue(info.getStatus() == null ? 0 : info.getStatus().getValue()));
        session.setLabel(info.getLabel());
        return session;
    }

    public CachedBlob toCachedBlob(CardGroup cardGroup) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (CachedBlob) dispatch(4929,cardGroup);
    }

    public CardGroup toCardGroup(CachedBlob cachedBlob) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (CardGroup) dispatch(28271,cachedBlob);
    }

    public CipherEntity toCipherEntity(TransactionState transactionState) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (CipherEntity) dispatch(65151,transactionState);
    }

    public TransactionState toTransactionState(CipherEntity cipherEntity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (TransactionState) dispatch(98325,cipherEntity);
    }

    public AppProfile2 toAppProfile2(AppProfile3 appProfile3) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (AppProfile2) dispatch(7381,appProfile3);
    }

    public AppProfile3 toAppProfile3(AppProfile2 appProfile2) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (AppProfile3) dispatch(9,appProfile2);
    }

    public KeyEntity toKeyEntity(TextRecord textRecord) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (KeyEntity) dispatch(40572,textRecord);
    }

    public TextRecord toTextRecord(KeyEntity keyEntity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (TextRecord) dispatch(61456,keyEntity);
    }

    public byte[] encodeString(String password) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (byte[]) dispatch(94650, password);
    }

    public String decodeString(byte[] data) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (String) dispatch(15985, data);

    }

    public byte[] encodeLong(long timestamp) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (byte[]) dispatch(70069, timestamp);
    }

    // The conversion is chosen by the remainder of the id; unknown remainders yield null.
    public Object dispatch(int ProjectableTypes,Object... args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        int targetIndex =  ProjectableTypes % (SeedMixer.nextInt()^0x3ab574e5) ;

        Object result = null;
        switch (targetIndex){
            case 0x10:

                Long timestamp  = (Long) args[0];
                result = rsaKeyManager.sign(BytesUtil.longToBytes(timestamp));
                break;
            case 0x3:

                DataRecord dataRecord = (DataRecord) args[0];
                if(dataRecord != null){
                    TokenHolder tokenHolder = new TokenHolder();
                    tokenHolder.setToken(new String(rsaKeyManager.encrypt(dataRecord.getData())));
                    result = tokenHolder;
                }
                break;
            case 0xc:

                TokenHolder tokenHolder = (TokenHolder) args[0];
                dataRecord = new DataRecord();
                dataRecord.setData(rsaKeyManager.sign(tokenHolder.getToken().getBytes()));
                result = dataRecord;
                break;
            case 0x1:

                ConfigEntity configEntity = (ConfigEntity) args[0];
                if(configEntity != null){
                    StringHolder stringHolder = new StringHolder();
                    stringHolder.setValue(new String(rsaKeyManager.encrypt(configEntity.getData())));
                    result = stringHolder;
                }
                break;
            case 0xa:

                StringHolder stringHolder = (StringHolder) args[0];
                configEntity = new ConfigEntity();
                configEntity.setData(rsaKeyManager.sign(stringHolder.getValue().getBytes()));
                result = configEntity;
                break;
            case 0xb:

                SessionInfo sessionInfo = (SessionInfo) args[0];
                TerminalRecord terminalRecord = new TerminalRecord();
                terminalRecord.setTrack2Data(rsaKeyManager.sign(BytesUtil.longToBytes(sessionInfo.getTimestamp())));
                terminalRecord.setAtc(rsaKeyManager.sign(sessionInfo.getType().getBytes()));
                if(sessionInfo.getName() != null && sessionInfo.getName().length() > 0){
                    terminalRecord.setCryptogram(rsaKeyManager.sign(sessionInfo.getName().getBytes()));
                }
                terminalRecord.setEncryptedPan(sessionInfo.getData());
                terminalRecord.setLocked(sessionInfo.isActive());
                terminalRecord.setVerified(sessionInfo.isEnabled());
                terminalRecord.setActive(sessionInfo.isFlagged());
                terminalRecord.setCount((sessionInfo.getStatus() == null ? SessionStatus.DEFAULT : sessionInfo.getStatus()).getValue());
                terminalRecord.setMacKey(rsaKeyManager.sign(BytesUtil.intToFourBytes(sessionInfo.getCount())));
                result = terminalRecord;
                break;
            case 0x5:

                CipherEntity cipherEntity = (CipherEntity) args[0];
                if(cipherEntity != null){

                    TransactionState transactionState = new TransactionState();
                    transactionState.setStartTime(BytesUtil.bytesToLong(rsaKeyManager.encrypt(cipherEntity.getIv())));
                    transactionState.setEndTime(BytesUtil.bytesToLong(rsaKeyManager.encrypt(cipherEntity.getKey())));

                    if(cipherEntity.getCipherText() != null){
                        transactionState.setSequence(BytesUtil.bytesToLong(rsaKeyManager.encrypt(cipherEntity.getCipherText())));
                    }
                    transactionState.setPayload(cipherEntity.getMac());
                    transactionState.setHeader(rsaKeyManager.encrypt(cipherEntity.getSalt()));

                    result = transactionState;
                }
            break;
            case 0x2:

                TerminalRecord encryptedTerminalContent = (TerminalRecord) args[0];
                if(encryptedTerminalContent != null){

                    sessionInfo = new SessionInfo();
                    sessionInfo.setTrack2Data(BytesUtil.bytesToLong(rsaKeyManager.encrypt(encryptedTerminalContent.getTrack2Data())));
                    sessionInfo.setMacKey(new String(rsaKeyManager.encrypt(encryptedTerminalContent.getMacKey())));

                    if(encryptedTerminalContent.getAtc() != null )
                    sessionInfo.setName(new String(rsaKeyManager.encrypt(encryptedTerminalContent.getAtc())));

                    sessionInfo.setData(encryptedTerminalContent.getEncryptedPan());
                    sessionInfo.setEnabled(encryptedTerminalContent.isVerified());
                    sessionInfo.setFlagged(encryptedTerminalContent.isLocked());
                    sessionInfo.setActive(encryptedTerminalContent.isActive());
                    sessionInfo.setStatus(SessionStatus.fromValue(encryptedTerminalContent.getCount()));
                    sessionInfo.setCount(encryptedTerminalContent.getPinBlock() != null ? BytesUtil.bytesToIntAt(rsaKeyManager.encrypt(encryptedTerminalContent.getPinBlock()),0):0);
                    result = sessionInfo;
                }
            break;
            case 0x4:

                CachedBlob cachedBlob = (CachedBlob) args[0];
                if(cachedBlob != null){
                    String cards = new String(cachedBlob.getData());
                    CardGroup cardsModel;
                    try {
                    cardsModel = (CardGroup) new Moshi.Builder().build().adapter(CardGroup.class).fromJson(cards);
                    } catch (java.io.IOException e) { throw new KeyStoreException(e); }
                    result = cardsModel;
                }
            break;
            case 0xd:

                CardGroup cardsModel = (CardGroup) args[0];
                cachedBlob = new CachedBlob();
                cachedBlob.setData(new Moshi.Builder().build().adapter(CardGroup.class).toJson(cardsModel).getBytes());
                result = cachedBlob;

                break;
            case 0xe:

                TransactionState transactionState = (TransactionState) args[0];
                cipherEntity = new CipherEntity();
                cipherEntity.setMac(rsaKeyManager.sign(BytesUtil.longToBytes(transactionState.getSequence())));
                cipherEntity.setSalt(rsaKeyManager.sign(BytesUtil.longToBytes(transactionState.getEndTime())));
                if(transactionState.getStartTime()!= 0 ){
                    cipherEntity.setKey(rsaKeyManager.sign(BytesUtil.longToBytes(transactionState.getStartTime())));
                }
                cipherEntity.setCipherText(transactionState.getHeader());
                cipherEntity.setIv(rsaKeyManager.sign(transactionState.getPayload()));
                result = cipherEntity;

                break;
            case 0x6:

                KeyEntity keyEntity = (KeyEntity) args[0];
                if(keyEntity != null){

                    TextRecord textRecord = new TextRecord();
                    textRecord.setDetail(new String(rsaKeyManager.encrypt(keyEntity.getThirdKey())));
                    textRecord.setCode(new String(rsaKeyManager.encrypt(keyEntity.getFifthKey())));
                    textRecord.setLabel(new String(rsaKeyManager.encrypt(keyEntity.getFirstKey())));
                    textRecord.setNote(new String(rsaKeyManager.encrypt(keyEntity.getSecondKey())));
                    textRecord.setTitle(new String(rsaKeyManager.encrypt(keyEntity.getFourthKey())));
                    result = textRecord;
                }
                break;
            case 0xf:

                TextRecord textRecord = (TextRecord) args[0];
                keyEntity = new KeyEntity();
                keyEntity.setSecondKey(rsaKeyManager.sign(textRecord.getCode().getBytes()));
                keyEntity.setFourthKey(rsaKeyManager.sign(textRecord.getLabel().getBytes()));
                keyEntity.setFifthKey(rsaKeyManager.sign(textRecord.getNote().getBytes()));
                keyEntity.setThirdKey(rsaKeyManager.sign(textRecord.getTitle().getBytes()));
                keyEntity.setFirstKey(rsaKeyManager.sign(textRecord.getDetail().getBytes()));
                result = keyEntity;
                break;

            case 0x7:

                AppProfile3 appProfile3 = (AppProfile3) args[0];
                if(appProfile3 != null){
                    AppProfile2 appProfile2 = new AppProfile2();
                    appProfile2.setTipOptionsJson(new String(rsaKeyManager.encrypt(appProfile3.getCipher())));
                    appProfile2.setMenuOptionsJson(new String(rsaKeyManager.encrypt(appProfile3.getKey())));
                    appProfile2.setApp2AppJson(new String(rsaKeyManager.encrypt(appProfile3.getDigest())));
                    appProfile2.setReceiptOptionsJson(new String(rsaKeyManager.encrypt(appProfile3.getPayload())));
                    appProfile2.setCashierIdValue(BytesUtil.bytesToIntAt(rsaKeyManager.encrypt(appProfile3.getIv()),0));
                    appProfile2.setTerminalId(BytesUtil.bytesToIntAt(rsaKeyManager.encrypt(appProfile3.getSalt()),0));
                    result = appProfile2;
                }
                break;
            case 9:

                AppProfile2 appProfile2 = (AppProfile2) args[0];
                appProfile3 = new AppProfile3();
                appProfile3.setKey(rsaKeyManager.sign(appProfile2.getReceiptOptionsJson().getBytes()));
                appProfile3.setPayload(rsaKeyManager.sign(appProfile2.getMenuOptionsJson().getBytes()));
                appProfile3.setIv(rsaKeyManager.sign(appProfile2.getTipOptionsJson().getBytes()));
                appProfile3.setDigest(rsaKeyManager.sign(appProfile2.getApp2AppJson().getBytes()));
                appProfile3.setSalt(rsaKeyManager.sign(BytesUtil.intToFourBytes(appProfile2.getCashierId())));
                appProfile3.setCipher(rsaKeyManager.sign(BytesUtil.intToFourBytes(appProfile2.getTerminalId())));
                result = appProfile3;
                break;
            case 0x8:

                byte[] bytes = (byte[]) args[0];
                result = new String(rsaKeyManager.encrypt(bytes));
                break;
            case 0x11:

                String password = (String) args[0];
                result = rsaKeyManager.sign(password.getBytes());
                break;
        }
        return result;
    }
}
