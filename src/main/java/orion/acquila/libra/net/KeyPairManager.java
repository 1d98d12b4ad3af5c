/*
 * Manages key pairs in a platform key store, sending every operation through one dispatch method
 * that picks a branch from an integer token. The constructor fills the keyStore field, and later
 * branches read that field to fetch or remove entries by alias, so those branches rely on
 * construction having finished. Generation branches get a KeyPairGenerator and set it up for an
 * alias with either a KeyGenParameterSpec or the older KeyPairGeneratorSpec, then call a
 * no-argument method on it. Class, method and text names are rebuilt at run time from code points,
 * and the members they name are called by reflection. Any exception from those calls is passed up
 * unchanged.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.log.PelneLinLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Calendar;

/**
 * Holds the context that the older spec builder needs and one loaded KeyStore that the alias-based
 * branches share; neither field changes after construction.
 */
public class KeyPairManager {
    /**
     * Read only by the branch that builds a KeyPairGeneratorSpec, whose Builder takes this
     * context.
     */
    private final Context context;
    /**
     * Shared by the key lookup, certificate lookup and one-argument alias call branches, which all
     * run on this one instance.
     */
    private final KeyStore keyStore;

    /**
     * Assigns context before loading the store, so both fields are set once the constructor
     * returns; any failure while loading propagates out and no instance is made.
     */
    public KeyPairManager(Context context) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        this.context = context;
        this.keyStore = loadKeyStore();
    }

    /**
     * Passes a fixed token with the generator and the alias, in that order. Which branch runs
     * depends on how dispatch reduces the token, and any result is dropped.
     */
    private void initGenerator(KeyPairGenerator generator, String alias) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        dispatch(0x4cd7, generator, alias);
    }

    /**
     * Reduces the token to a selector, runs the matching case with args cast by position, and
     * returns that case's result, or null. Each case unwraps InvocationTargetException to its
     * cause. The outer catch then rethrows every throwable through sneakyThrow, so checked
     * exceptions that the signature does not list can still reach callers.
     */
    private Object dispatch(int token, Object... args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        try {
            // The token is reduced to the index of the operation to run
            int selector = token % (SeedMixer.nextInt() ^ 0x3AB574E5);
            // Java's % takes the sign of the dividend, so the positive tokens the wrappers pass
            // give a selector of zero or more. Selectors with no case, such as 0 or 4, fall to
            // default and return null. A divisor of zero makes % throw ArithmeticException, which
            // reaches the outer catch. Example: a divisor of 10 turns token 19671 into selector 1.
            switch (selector) {
                default:
                    return null;
                // Gets a KeyPairGenerator from a static factory, sets it up for the alias, then
                // calls a no-argument method on it. It returns null in every outcome that does not
                // throw.
                case 1: {
                    // The first vararg must be a String, or the cast throws ClassCastException,
                    // which the outer catch rethrows.
                    String alias = (String) args[0];
                    // The ~ flips every bit of the mixed seed, and the short cast then keeps the
                    // low 16 bits as this loop's key.
                    short firstKey = (short) ~(SaltSource.nextInt() ^ 0x4810);
                    // The array size caps how many code points this text can hold; firstLength
                    // counts the slots actually filled.
                    int[] firstChars = new int[3];
                    StringCursor firstCursor = new StringCursor("");
                    int firstLength = 0;
                    // On each pass, a Transform is chosen from the code point itself, and key,
                    // position, rotated value and transform go to a_2.C, whose int result is
                    // stored.
                    while (firstCursor.hasNext()) {
                        int code = firstCursor.next();
                        Transform tr = Transform.select(code);
                        firstChars[firstLength] = a_2.C(firstKey, firstLength, tr.rotate(code), tr);
                        firstLength++;
                    }
                    // Only the first firstLength slots are used, so unfilled array entries never
                    // enter the string.
                    String firstArg = new String(firstChars, 0, firstLength);

                    // Base and step come from two separate calls, so position i uses offset
                    // i*step+base.
                    short secondBase = (short) (OffsetProvider.nextInt() ^ 0xfffff3cd);
                    short secondStep = (short) (OffsetProvider.nextInt() ^ 0xffff9fd1);
                    int[] secondChars = new int[15];
                    StringCursor secondCursor = new StringCursor("");
                    int secondLength = 0;
                    while (secondCursor.hasNext()) {
                        int code = secondCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // The mask table wraps by position modulo its length; with a 4-entry
                        // table, position 5 reuses entry 1.
                        short mask = MaskTable.values[secondLength % MaskTable.values.length];
                        int offset = secondLength * secondStep + secondBase;
                        // The XOR of mask and offset is subtracted before apply: a rotated value
                        // of 100 with mask^offset of 7 passes 93.
                        secondChars[secondLength] = tr.apply(value - (mask ^ offset));
                        secondLength++;
                    }
                    String secondArg = new String(secondChars, 0, secondLength);

                    short factoryKey = (short) (ShiftSource.nextInt() ^ 0x7fab);
                    int[] factoryChars = new int[30];
                    StringCursor factoryCursor = new StringCursor("");
                    int factoryLength = 0;
                    while (factoryCursor.hasNext()) {
                        int code = factoryCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // The key is added three times plus the position, so key 2 at position 1
                        // gives an offset of 7.
                        int offset = factoryKey + factoryKey + factoryKey + factoryLength;
                        factoryChars[factoryLength] = tr.apply(offset + value);
                        factoryLength++;
                    }
                    // The filled code points go to a_2.k, which returns the class whose static
                    // method acts as the generator factory below.
                    Class<?> factoryClass = a_2.k(factoryChars, 0, factoryLength);

                    short firstTypeKey = (short) (RandomSource.nextInt() ^ 0x70a7);
                    int secondTypeSeed = RandomSource.nextInt();
                    // Resolved by name through Class.forName; a name that cannot be found raises
                    // ClassNotFoundException.
                    Class<?> firstParamType = Class.forName(ArgTypeDecoder.decode("", firstTypeKey,
                            (short) (secondTypeSeed ^ 0x5ebe)));

                    short paramBase = (short) (SeedProvider.nextInt() ^ 0x7809);
                    short paramStep = (short) (SeedProvider.nextInt() ^ 0x35cc);
                    int[] paramChars = new int[16];
                    StringCursor paramCursor = new StringCursor("");
                    int paramLength = 0;
                    while (paramCursor.hasNext()) {
                        int code = paramCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        int offset = paramLength * paramStep;
                        paramChars[paramLength] = tr.apply(value - (offset ^ paramBase));
                        paramLength++;
                    }
                    // The factory is matched on these two parameter types exactly. The two strings
                    // built above are passed in the same order.
                    Class<?>[] factoryParamTypes = {firstParamType, a_2.k(paramChars, 0, paramLength)};
                    Object[] factoryArgs = {firstArg, secondArg};
                    // getDeclaredMethod finds only methods that the factory class itself declares,
                    // not inherited ones; setAccessible lets non-public ones be called.
                    Method factoryMethod = factoryClass.getDeclaredMethod(MemberNameDecoder.decode("",
                            (short) (SeedMixer.nextInt() ^ 0x3c86), (short) (SeedMixer.nextInt() ^ 0x345b)), factoryParamTypes);
                    Object factoryResult;
                    try {
                        factoryMethod.setAccessible(true);
                        // The null receiver means the found method must be static, or invoke
                        // throws NullPointerException.
                        factoryResult = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        // Rethrowing the cause lets callers see the factory's own exception rather
                        // than the reflective wrapper.
                        throw e.getCause();
                    }
                    // If the factory returns anything other than a KeyPairGenerator, this cast
                    // throws ClassCastException.
                    KeyPairGenerator generator = (KeyPairGenerator) factoryResult;
                    // The generator must be set up for the alias before the no-argument call below
                    // runs on it.
                    initGeneratorWithKeyGenParameterSpec(generator, alias);

                    short generatorKey = (short) (SeedProvider.nextInt() ^ 0x4309);
                    int[] generatorChars = new int[30];
                    StringCursor generatorCursor = new StringCursor("");
                    int generatorLength = 0;
                    while (generatorCursor.hasNext()) {
                        int code = generatorCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        generatorChars[generatorLength] = tr.apply(value - (generatorKey + generatorLength));
                        generatorLength++;
                    }
                    Class<?> generatorClass = a_2.k(generatorChars, 0, generatorLength);

                    short generateKey = (short) (ShiftSource.nextInt() ^ 0x696d);
                    int[] generateChars = new int[15];
                    StringCursor generateCursor = new StringCursor("");
                    int generateLength = 0;
                    while (generateCursor.hasNext()) {
                        int code = generateCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        generateChars[generateLength] = tr.apply((generateKey ^ generateLength) + value);
                        generateLength++;
                    }
                    // a_2.y receives the rebuilt name and the generator class and returns the
                    // Method invoked next with no arguments.
                    Method generateMethod = a_2.y(generateChars, 0, generateLength, generatorClass, null);
                    try {
                        generateMethod.setAccessible(true);
                        // The call's result is discarded, so any caller that casts this branch's
                        // result to KeyPair receives null.
                        generateMethod.invoke(generator, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return null;
                }
                // Fetches the private key and the certificate for the alias from keyStore and
                // pairs the certificate's public key with the private key. It throws when there is
                // no private key and returns null when there is no public key.
                case 2: {
                    String alias = (String) args[0];
                    // The second argument is a null char array, matching the char[] parameter type
                    // set below, so the lookup receives no password.
                    Object[] getKeyArgs = {alias, null};
                    KeyStore store = keyStore;

                    short storeTypeKey = (short) (SeedProvider.nextInt() ^ 0x1c6);
                    int storeTypeSeed = SeedProvider.nextInt();
                    // Class.forName resolves the class on which the key lookup method is searched;
                    // an unknown name raises ClassNotFoundException.
                    Class<?> storeClass = Class.forName(QualifiedNameDecoder.decode("",
                            storeTypeKey, (short) (storeTypeSeed ^ 0x3698)));
                    Class<?>[] getKeyParamTypes = new Class<?>[2];
                    int aliasTypeSeed = OffsetProvider.nextInt();
                    getKeyParamTypes[0] = Class.forName(ParamTypeDecoder.decode("",
                            (short) (aliasTypeSeed ^ 0xffffdd9f)));
                    // The second parameter type is fixed to char[]; only the first is resolved
                    // from text.
                    getKeyParamTypes[1] = char[].class;

                    short getKeyKey = (short) (SeedProvider.nextInt() ^ 0x5f6e);
                    int[] getKeyChars = new int[6];
                    StringCursor getKeyCursor = new StringCursor("");
                    int getKeyLength = 0;
                    while (getKeyCursor.hasNext()) {
                        int code = getKeyCursor.next();
                        Transform tr = Transform.select(code);
                        getKeyChars[getKeyLength] = tr.apply(tr.rotate(code) - (getKeyLength ^ getKeyKey));
                        getKeyLength++;
                    }
                    // Unlike the factory lookup, getMethod searches public methods, inherited ones
                    // included.
                    Method getKeyMethod = storeClass.getMethod(new String(getKeyChars, 0, getKeyLength), getKeyParamTypes);
                    Object keyResult;
                    try {
                        getKeyMethod.setAccessible(true);
                        keyResult = getKeyMethod.invoke(store, getKeyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    PrivateKey privateKey = (PrivateKey) keyResult;
                    // A null result means the alias gave no private key, so the branch builds and
                    // throws an exception instead of returning.
                    if (privateKey == null) {
                        short errorKey = (short) (ShiftSource.nextInt() ^ 0x2ec3);
                        int[] errorChars = new int[31];
                        StringCursor errorCursor = new StringCursor("");
                        int errorLength = 0;
                        while (errorCursor.hasNext()) {
                            int code = errorCursor.next();
                            Transform tr = Transform.select(code);
                            int value = tr.rotate(code);
                            int doubled = errorKey + errorKey;
                            // Both leading arguments come from the doubled key combined with the
                            // position: doubled 6 at position 3 gives 6&3=2 and 6|3=7.
                            errorChars[errorLength] = a_2.C(doubled & errorLength, doubled | errorLength, value, tr);
                            errorLength++;
                        }
                        // Returns the constructor that is invoked next with no arguments.
                        Constructor<?> constructor = kotlinx.datetime.serializers.a_2.e(errorChars, 0, errorLength, null);
                        Object error;
                        try {
                            constructor.setAccessible(true);
                            error = constructor.newInstance((Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The new instance is thrown as a KeyStoreException; an object of another
                        // type would make this cast throw ClassCastException instead.
                        throw (KeyStoreException) error;
                    }

                    // The same field is read again, so the certificate comes from the same store
                    // as the private key.
                    KeyStore certificateStore = keyStore;
                    short storeKey = (short) (SaltSource.nextInt() ^ 0xffffc1b0);
                    int[] storeChars = new int[22];
                    StringCursor storeCursor = new StringCursor("");
                    int storeLength = 0;
                    while (storeCursor.hasNext()) {
                        int code = storeCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // Subtracts twice the key plus the position: key 3 at position 2 takes 8
                        // off the rotated value.
                        storeChars[storeLength] = tr.apply(value - (storeKey + storeKey + storeLength));
                        storeLength++;
                    }
                    Class<?> certificateStoreClass = a_2.k(storeChars, 0, storeLength);

                    short aliasBase = (short) (SeedProvider.nextInt() ^ 0xc8d);
                    short aliasShift = (short) (SeedProvider.nextInt() ^ 0x272a);
                    int[] aliasChars = new int[16];
                    StringCursor aliasCursor = new StringCursor("");
                    int aliasLength = 0;
                    while (aliasCursor.hasNext()) {
                        int code = aliasCursor.next();
                        Transform tr = Transform.select(code);
                        // Adds base, position, rotated value and shift: base 1, position 3, value
                        // 10 and shift 2 pass 16 to apply.
                        aliasChars[aliasLength] = tr.apply(aliasBase + aliasLength + tr.rotate(code) + aliasShift);
                        aliasLength++;
                    }
                    Class<?>[] getCertificateParamTypes = {a_2.k(aliasChars, 0, aliasLength)};
                    Object[] getCertificateArgs = {alias};

                    short certificateKey = (short) (RandomSource.nextInt() ^ 0x3e75);
                    int[] certificateChars = new int[14];
                    StringCursor certificateCursor = new StringCursor("");
                    int certificateLength = 0;
                    while (certificateCursor.hasNext()) {
                        int code = certificateCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        short mask = MaskTable.values[certificateLength % MaskTable.values.length];
                        // The mask is XORed with twice the key plus the position before the sum,
                        // so key 2 at position 1 XORs the mask with 5.
                        int offset = mask ^ (certificateKey + certificateKey + certificateLength);
                        certificateChars[certificateLength] = tr.apply(offset + value);
                        certificateLength++;
                    }
                    Method getCertificateMethod = certificateStoreClass.getMethod(new String(certificateChars, 0, certificateLength), getCertificateParamTypes);
                    Object certificateResult;
                    try {
                        getCertificateMethod.setAccessible(true);
                        // Invoking on a null certificate from the previous lookup is impossible
                        // here, since the lookup ran on certificateStore; a null result, though,
                        // makes the later no-argument call throw NullPointerException.
                        certificateResult = getCertificateMethod.invoke(certificateStore, getCertificateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Certificate certificate = (Certificate) certificateResult;

                    int certificateTypeSeed = OffsetProvider.nextInt();
                    // The class is resolved separately from certificateStoreClass; the no-argument
                    // method below is looked up on it.
                    Class<?> certificateClass = Class.forName(ClassPathDecoder.decode("",
                            (short) (certificateTypeSeed ^ 0xffffeeff)));
                    short publicKeyBase = (short) (NoiseSource.nextInt() ^ 0x59f0);
                    short publicKeyStep = (short) (NoiseSource.nextInt() ^ 0x36ea);
                    int[] publicKeyChars = new int[12];
                    StringCursor publicKeyCursor = new StringCursor("");
                    int publicKeyLength = 0;
                    while (publicKeyCursor.hasNext()) {
                        int code = publicKeyCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        int offset = publicKeyLength * publicKeyStep;
                        // Position times step is XORed with base before the value is added: step 4
                        // and base 1 at position 2 give (8^1)=9.
                        publicKeyChars[publicKeyLength] = tr.apply((offset ^ publicKeyBase) + value);
                        publicKeyLength++;
                    }
                    Method getPublicKeyMethod = a_2.y(publicKeyChars, 0, publicKeyLength, certificateClass, null);
                    Object publicKeyResult;
                    try {
                        getPublicKeyMethod.setAccessible(true);
                        // Called with no arguments on the fetched certificate; its result is cast
                        // to PublicKey.
                        publicKeyResult = getPublicKeyMethod.invoke(certificate, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    PublicKey publicKey = (PublicKey) publicKeyResult;
                    // Only a non-null public key gives a KeyPair; otherwise null is returned even
                    // though the private key was found.
                    if (publicKey != null) {
                        return new KeyPair(publicKey, privateKey);
                    }

                    return null;
                }
                // Logs a message, then calls a one-argument method on keyStore with the alias; it
                // returns null when nothing throws.
                case 3: {
                    String alias = (String) args[0];
                    short messageBase = (short) (SaltSource.nextInt() ^ 0xffff9212);
                    short messageShift = (short) (SaltSource.nextInt() ^ 0xfffff86e);
                    int[] messageChars = new int[35];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // The shift is added after base and position are subtracted: value 20,
                        // base 5, position 1 and shift 2 give 16.
                        messageChars[messageLength] = tr.apply(value - (messageBase + messageLength) + messageShift);
                        messageLength++;
                    }
                    // The message is logged before the store is touched, so it appears even if the
                    // lookup or call below fails.
                    PelneLinLogger.d(new String(messageChars, 0, messageLength));
                    KeyStore store = keyStore;

                    short storeKey = (short) (NoiseSource.nextInt() ^ 0x5dac);
                    int[] storeChars = new int[22];
                    StringCursor storeCursor = new StringCursor("");
                    int storeLength = 0;
                    while (storeCursor.hasNext()) {
                        int code = storeCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // Adds key, position and rotated value: key 4 at position 2 with value 10
                        // gives 16.
                        storeChars[storeLength] = tr.apply(storeKey + storeLength + value);
                        storeLength++;
                    }
                    Class<?> storeClass = a_2.k(storeChars, 0, storeLength);

                    short aliasBase = (short) (SaltSource.nextInt() ^ 0xffffbaef);
                    short aliasStep = (short) (SaltSource.nextInt() ^ 0xffffd545);
                    int[] aliasChars = new int[16];
                    StringCursor aliasCursor = new StringCursor("");
                    int aliasLength = 0;
                    while (aliasCursor.hasNext()) {
                        int code = aliasCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        short mask = MaskTable.values[aliasLength % MaskTable.values.length];
                        int offset = aliasLength * aliasStep + aliasBase;
                        // The same mask-and-linear-offset scheme as the factory's second argument,
                        // here with its own base and step.
                        aliasChars[aliasLength] = tr.apply(value - (mask ^ offset));
                        aliasLength++;
                    }
                    Class<?>[] deleteParamTypes = {a_2.k(aliasChars, 0, aliasLength)};
                    Object[] deleteArgs = {alias};

                    short deleteKey = (short) ~(OffsetProvider.nextInt() ^ 0x1b7);
                    int[] deleteChars = new int[11];
                    StringCursor deleteCursor = new StringCursor("");
                    int deleteLength = 0;
                    while (deleteCursor.hasNext()) {
                        int code = deleteCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // Adds three times the key, the position and the value; key 1 at position
                        // 0 with value 10 gives 13.
                        deleteChars[deleteLength] = tr.apply(deleteKey + deleteKey + deleteKey + deleteLength + value);
                        deleteLength++;
                    }
                    // The parameter types hold only the class rebuilt above, so the found method
                    // must take exactly one argument of that type.
                    Method deleteMethod = storeClass.getMethod(new String(deleteChars, 0, deleteLength), deleteParamTypes);
                    try {
                        deleteMethod.setAccessible(true);
                        // The call's return value, if any, is ignored.
                        deleteMethod.invoke(store, deleteArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return null;
                }
                // Gets a KeyStore from a static factory that takes the rebuilt type string, then
                // calls a one-argument method on it with null, and returns the store.
                case 5: {
                    short typeKey = (short) (SaltSource.nextInt() ^ 0xffff8137);
                    int[] typeChars = new int[15];
                    StringCursor typeCursor = new StringCursor("");
                    int typeLength = 0;
                    while (typeCursor.hasNext()) {
                        int code = typeCursor.next();
                        Transform tr = Transform.select(code);
                        // a_2.v receives the key three times with the position and rotated value;
                        // its result still goes through apply.
                        typeChars[typeLength] = tr.apply(a_2.v(typeKey, typeKey, typeKey, typeLength, tr.rotate(code)));
                        typeLength++;
                    }
                    // This string is the factory's only argument, set in factoryArgs below.
                    String storeType = new String(typeChars, 0, typeLength);

                    int storeSeed = SeedMixer.nextInt();
                    short storeBase = (short) (storeSeed ^ 0x6ac4);
                    short storeStep = (short) (SeedMixer.nextInt() ^ 0x4775);
                    int[] storeChars = new int[22];
                    StringCursor storeCursor = new StringCursor("");
                    int storeLength = 0;
                    while (storeCursor.hasNext()) {
                        int code = storeCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        short mask = MaskTable.values[storeLength % MaskTable.values.length];
                        // Offset is twice the base plus position times step, XORed with the mask,
                        // then added to the value.
                        int offset = storeBase + storeBase + storeLength * storeStep;
                        storeChars[storeLength] = tr.apply((mask ^ offset) + value);
                        storeLength++;
                    }
                    Class<?> storeClass = a_2.k(storeChars, 0, storeLength);
                    Class<?>[] factoryParamTypes = new Class<?>[1];
                    int firstSeed = SeedProvider.nextInt();
                    int secondSeed = SeedProvider.nextInt();
                    // The factory's single parameter type is resolved by name; it must match the
                    // declared signature for getDeclaredMethod to succeed.
                    factoryParamTypes[0] = Class.forName(ClassNameDecoder.decode("",
                            (short) (firstSeed ^ 0x7550),
                            (short) (secondSeed ^ 0x4188)));
                    Object[] factoryArgs = {storeType};

                    short factoryBase = (short) ~(OffsetProvider.nextInt() ^ 0xb27);
                    short factoryShift = (short) ~(OffsetProvider.nextInt() ^ 0x689a);
                    int[] factoryChars = new int[11];
                    StringCursor factoryCursor = new StringCursor("");
                    int factoryLength = 0;
                    while (factoryCursor.hasNext()) {
                        int code = factoryCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // a_2.x returns the stored code point directly, with no apply step in this
                        // loop.
                        factoryChars[factoryLength] = a_2.x(factoryBase + factoryLength, value, factoryShift, tr);
                        factoryLength++;
                    }
                    Method factoryMethod = storeClass.getDeclaredMethod(new String(factoryChars, 0, factoryLength), factoryParamTypes);
                    Object storeResult;
                    try {
                        factoryMethod.setAccessible(true);
                        // Null receiver again, so the factory must be static.
                        storeResult = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    KeyStore store = (KeyStore) storeResult;

                    // The method is looked up on loadClass but invoked on store below, so store
                    // must be an instance of that class or invoke throws IllegalArgumentException.
                    Class<?> loadClass = Class.forName(TypeNameDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x2e1b)));
                    short paramKey = (short) ~(OffsetProvider.nextInt() ^ 0x4228);
                    int[] paramChars = new int[41];
                    StringCursor paramCursor = new StringCursor("");
                    int paramLength = 0;
                    while (paramCursor.hasNext()) {
                        int code = paramCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        paramChars[paramLength] = tr.apply((paramLength ^ paramKey) + value);
                        paramLength++;
                    }
                    Class<?>[] loadParamTypes = {a_2.k(paramChars, 0, paramLength)};
                    // A one-element array holding null, so invoke passes null as the single
                    // parameter rather than treating the array as empty.
                    Object[] loadArgs = {null};

                    short loadBase = (short) (SeedProvider.nextInt() ^ 0x5493);
                    short loadShift = (short) (SeedProvider.nextInt() ^ 0x75fe);
                    int[] loadChars = new int[4];
                    StringCursor loadCursor = new StringCursor("");
                    int loadLength = 0;
                    while (loadCursor.hasNext()) {
                        int code = loadCursor.next();
                        Transform tr = Transform.select(code);
                        // a_2.h gets base, position, rotated value, shift and transform, and its
                        // result is stored as is.
                        loadChars[loadLength] = a_2.h(loadBase, loadLength, tr.rotate(code), loadShift, tr);
                        loadLength++;
                    }
                    Method loadMethod = loadClass.getMethod(new String(loadChars, 0, loadLength), loadParamTypes);
                    try {
                        loadMethod.setAccessible(true);
                        loadMethod.invoke(store, loadArgs);
                        // The store is returned only after the call succeeds; if it throws, the
                        // cause is rethrown and nothing is returned.
                        return store;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Builds a KeyGenParameterSpec for the alias with encrypt and decrypt purposes,
                // applies two single-string options, and calls a one-argument method on the
                // generator with the spec.
                case 6: {
                    // This branch reads the generator at position 0 and the alias at position 1,
                    // unlike the alias-only branches, which read the alias at 0.
                    KeyPairGenerator generator = (KeyPairGenerator) args[0];
                    String alias = (String) args[1];

                    // The two purpose flags are combined with bitwise OR into one mask.
                    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT);
                    short firstOptionKey = (short) (RandomSource.nextInt() ^ 0x184);
                    int[] firstOptionChars = new int[3];
                    StringCursor firstOptionCursor = new StringCursor("");
                    int firstOptionLength = 0;
                    while (firstOptionCursor.hasNext()) {
                        int code = firstOptionCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        short mask = MaskTable.values[firstOptionLength % MaskTable.values.length];
                        int offset = firstOptionKey + firstOptionLength;
                        firstOptionChars[firstOptionLength] = tr.apply(value - (mask ^ offset));
                        firstOptionLength++;
                    }
                    // The option goes in as a one-element array, and the returned builder, not the
                    // original, is the one passed on.
                    KeyGenParameterSpec.Builder builder1 = KeyGenBuilderHelper.applyBuilderOption(builder, new String[]{new String(firstOptionChars, 0, firstOptionLength)});

                    short secondOptionKey = (short) (MixSource.nextInt() ^ 0x77c8);
                    int[] secondOptionChars = new int[12];
                    StringCursor secondOptionCursor = new StringCursor("");
                    int secondOptionLength = 0;
                    while (secondOptionCursor.hasNext()) {
                        int code = secondOptionCursor.next();
                        Transform tr = Transform.select(code);
                        secondOptionChars[secondOptionLength] = tr.apply(tr.rotate(code) - (secondOptionKey ^ secondOptionLength));
                        secondOptionLength++;
                    }
                    // The second option is applied to builder1 before buildSpec, so the spec
                    // reflects both options in that order.
                    KeyGenParameterSpec keyGenSpec = KeyGenSpecs.buildSpec(ReflectiveBuilderCaller.invokeBuilderMethod(builder1, new String[]{new String(secondOptionChars, 0, secondOptionLength)}));

                    short generatorKey = (short) (OffsetProvider.nextInt() ^ 0xffffaab7);
                    int[] generatorChars = new int[30];
                    StringCursor generatorCursor = new StringCursor("");
                    int generatorLength = 0;
                    while (generatorCursor.hasNext()) {
                        int code = generatorCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        int doubled = generatorKey + generatorKey;
                        // As in the error-type loop, AND and OR of the doubled key with the
                        // position supply the first two arguments, here to a_2.A.
                        generatorChars[generatorLength] = a_2.A(doubled & generatorLength, doubled | generatorLength, value, tr);
                        generatorLength++;
                    }
                    Class<?> generatorClass = a_2.k(generatorChars, 0, generatorLength);

                    short specBase = (short) (SeedMixer.nextInt() ^ 0x1754);
                    short specShift = (short) (SeedMixer.nextInt() ^ 0x54a4);
                    int[] specChars = new int[41];
                    StringCursor specCursor = new StringCursor("");
                    int specLength = 0;
                    while (specCursor.hasNext()) {
                        int code = specCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        // Adds base, position, value and shift: base 2, position 1, value 10 and
                        // shift 3 give 16.
                        specChars[specLength] = tr.apply(specBase + specLength + value + specShift);
                        specLength++;
                    }
                    Class<?>[] initParamTypes = {a_2.k(specChars, 0, specLength)};
                    Object[] initArgs = {keyGenSpec};

                    short initKey = (short) (SeedMixer.nextInt() ^ 0x6c43);
                    int[] initChars = new int[10];
                    StringCursor initCursor = new StringCursor("");
                    int initLength = 0;
                    while (initCursor.hasNext()) {
                        int code = initCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        short mask = MaskTable.values[initLength % MaskTable.values.length];
                        int offset = initKey + initKey + initLength;
                        // Twice the key plus the position is XORed with the mask and then added to
                        // the value.
                        initChars[initLength] = tr.apply((mask ^ offset) + value);
                        initLength++;
                    }
                    Method method = generatorClass.getMethod(new String(initChars, 0, initLength), initParamTypes);
                    try {
                        method.setAccessible(true);
                        // The generator is set up with the built spec; nothing is returned to the
                        // caller.
                        method.invoke(generator, initArgs);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Sets up the generator with the older KeyPairGeneratorSpec, built from context
                // with the alias, serial number one, a subject built from text, and a 20-year
                // validity window.
                case 7: {
                    KeyPairGenerator generator = (KeyPairGenerator) args[0];
                    String alias = (String) args[1];

                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // Both calendars start at the current time, and only end moves, so the window
                    // spans 20 calendar years from now.
                    end.add(Calendar.YEAR, 20);

                    KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSerialNumber(BigInteger.ONE);
                    short subjectKey = (short) ~(OffsetProvider.nextInt() ^ 0x390e);
                    int[] subjectChars = new int[26];
                    StringCursor subjectCursor = new StringCursor("");
                    int subjectLength = 0;
                    while (subjectCursor.hasNext()) {
                        int code = subjectCursor.next();
                        Transform tr = Transform.select(code);
                        subjectChars[subjectLength] = tr.apply(a_2.f(subjectKey, subjectKey, subjectKey, subjectLength, tr.rotate(code)));
                        subjectLength++;
                    }
                    String subjectName = new String(subjectChars, 0, subjectLength);
                    // X500Principal throws IllegalArgumentException if the built subject is not a
                    // well-formed distinguished name.
                    KeyPairGeneratorSpec spec = builder.setSubject(new javax.security.auth.x500.X500Principal(subjectName)).setStartDate(start.getTime()).setEndDate(end.getTime()).build();

                    short generatorBase = (short) (SeedProvider.nextInt() ^ 0x3717);
                    short generatorStep = (short) (SeedProvider.nextInt() ^ 0x7ab5);
                    int[] generatorChars = new int[30];
                    StringCursor generatorCursor = new StringCursor("");
                    int generatorLength = 0;
                    while (generatorCursor.hasNext()) {
                        int code = generatorCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        int offset = generatorLength * generatorStep;
                        // Position times step is XORed with base and then added to the value.
                        generatorChars[generatorLength] = tr.apply((offset ^ generatorBase) + value);
                        generatorLength++;
                    }
                    Class<?> generatorClass = a_2.k(generatorChars, 0, generatorLength);

                    short specKey = (short) (SeedMixer.nextInt() ^ 0x4596);
                    int[] specChars = new int[41];
                    StringCursor specCursor = new StringCursor("");
                    int specLength = 0;
                    while (specCursor.hasNext()) {
                        int code = specCursor.next();
                        Transform tr = Transform.select(code);
                        int value = tr.rotate(code);
                        int doubled = specKey + specKey;
                        // a_2.C gets the doubled key ANDed and ORed with the position, as in the
                        // error-type loop.
                        specChars[specLength] = a_2.C(doubled & specLength, doubled | specLength, value, tr);
                        specLength++;
                    }
                    Class<?>[] initParamTypes = {a_2.k(specChars, 0, specLength)};
                    Object[] initArgs = {spec};
                    int firstSeed = ShiftSource.nextInt();
                    int secondSeed = ShiftSource.nextInt();
                    // The method name comes from two ShiftSource values drawn in order; it is
                    // looked up with the spec class as its only parameter type.
                    Method method = generatorClass.getMethod(MethodNameDecoder.decode("",
                            (short) (firstSeed ^ 0x1dc0),
                            (short) (secondSeed ^ 0x44fd)), initParamTypes);
                    try {
                        method.setAccessible(true);
                        // Invoked on the passed generator with the built spec; the branch returns
                        // null.
                        method.invoke(generator, initArgs);
                        return null;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the generator and the alias in the order that the spec-building branches read them.
     */
    private void initGeneratorWithKeyGenParameterSpec(KeyPairGenerator generator, String alias) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        dispatch(0x4cd6, generator, alias);
    }

    /**
     * Passes no varargs, so the branch that serves it must not read args; a null result passes the
     * cast and becomes keyStore.
     */
    private KeyStore loadKeyStore() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return (KeyStore) dispatch(0x4808);
    }

    /**
     * Forwards any token and arguments straight to dispatch, so callers can reach every case,
     * including default, which returns null.
     */
    public Object invoke(int token, Object... args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        return dispatch(token, args);
    }

    public final void deleteKeyPair(String alias) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        // The alias is the only vararg, matching branches that read args[0] as a String.
        dispatch(0x14675, alias);
    }

    public final KeyPair generateKeyPair(String alias) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        // A null result passes the cast; a result that is not a KeyPair throws ClassCastException.
        return (KeyPair) dispatch(0x1a67a, alias);
    }

    public final void deleteEntry(String alias) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, KeyStoreException {
        // Same single-alias argument shape as deleteKeyPair, but with its own token.
        dispatch(0x6007, alias);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the throwable leaves as is, whatever its
        // checked type.
        throw (T) thrown;
    }

}
