package com.pelriren.pelnelin.db;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import orion.acquila.libra.net.AppDataDao;
import orion.acquila.libra.net.TransactionStarter;
import orion.acquila.libra.net.TransactionResultHandler2;
import orion.acquila.libra.net.Mt19937;
import orion.acquila.libra.net.KeySlotTable;
import orion.acquila.libra.net.KeyTable;
import orion.acquila.libra.net.SeedProvider;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.OffsetProvider;
import orion.acquila.libra.net.CipherStrings;
import orion.acquila.libra.net.CardDaoImpl;
import orion.acquila.libra.net.RandomSource;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.PelneLinOpenCallback;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.TransactionFormat;
import orion.acquila.libra.net.EncryptedRequest;
import orion.acquila.libra.net.SecureRandomSource;
import orion.acquila.libra.net.ReflectiveLoader2;
import orion.acquila.libra.net.DatabaseLoader;
import orion.acquila.libra.net.RandomSource2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelneLinDatabase_Impl extends PelneLinDatabase {

    private volatile AppDataDao _pelneLinDao;

    public static List access$000(PelneLinDatabase_Impl impl) {
        return (List) dispatchAccess(76200, impl);
    }

    public static List access$100(PelneLinDatabase_Impl impl) {
        return (List) dispatchAccess(108155, impl);
    }

    public static SupportSQLiteDatabase access$202(PelneLinDatabase_Impl impl, SupportSQLiteDatabase database) {
        return (SupportSQLiteDatabase) dispatchAccess(74973, impl, database);
    }

    public static void access$300(PelneLinDatabase_Impl impl, SupportSQLiteDatabase database) {
        dispatchAccess(11066, impl, database);
    }

    public static List access$400(PelneLinDatabase_Impl impl) {
        return (List) dispatchAccess(7380, impl);
    }

    // Selects the accessor by id modulo a runtime key.
    public static Object dispatchAccess(final int id0, final Object... args) {
        final int id = id0 % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (id) {
            case 3:
                return ((PelneLinDatabase_Impl) args[0]).mCallbacks;
            case 5:
                ((PelneLinDatabase_Impl) args[0]).internalInitInvalidationTracker((SupportSQLiteDatabase) args[1]);
                return null;
            case 4:
                ((PelneLinDatabase_Impl) args[0]).mDatabase = (SupportSQLiteDatabase) args[1];
                return args[1];
            case 6:
            case 2:
                return ((PelneLinDatabase_Impl) args[0]).mCallbacks;
        }
        return null;
    }

    // Selects the database operation by id modulo a runtime key; strings are decoded at run time.
    private Object dispatch5(final int id0, final Object... args) {
        final int id = id0 % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (id) {
            case 12: {
                final HashMap map = new HashMap();
                map.put(AppDataDao.class, CardDaoImpl.getEntityClasses());
                return map;
            }
            case 10: {
                final Map map2 = (Map) args[0];
                return new ArrayList();
            }
            case 7: {
                int seed = KeySlotTable.getHashSeedInt();
                short keyA = (short) ((~seed | 0x6a19) & (seed | 0xffff95e6));
                seed = KeySlotTable.getHashSeedInt();
                short keyB = (short) ((~seed | 0x6b30) & (seed | 0xffff94cf));
                int[] chars = new int[6];
                CharReader reader = new CharReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    int value = transform.rotate(code);
                    short tableKey = KeyTable.keys[length % KeyTable.keys.length];
                    int mask = tableKey ^ (length * keyB + (keyA + keyA));
                    chars[length] = transform.mix(mask + value);
                    length++;
                }
                final String finalStatement = new String(chars, 0, length);
                seed = OffsetProvider.nextOffset();
                final String cleanupQuery = ReflectiveLoader2.decodeString("",
                        (short) ((~seed | 0xffffd54c) & (seed | 0x2ab3)), (short) (OffsetProvider.nextOffset() ^ 0x888));
                super.assertNotMainThread();
                final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
                try {
                    super.beginTransaction();

                    seed = RandomSource.getSeedInt();
                    keyA = (short) ((~seed | 0xffffa707) & (seed | 0x58f8));
                    keyB = (short) (RandomSource.getSeedInt() ^ 0x80f);
                    chars = new int[31];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        int value = transform.rotate(code);
                        chars[length] = a_2.x(keyA + length, value, keyB, transform);
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    keyA = (short) (SeedMixer.nextInt() ^ 0x2f65);
                    chars = new int[27];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        int value = transform.rotate(code);
                        chars[length] = transform.mix(value - (keyA + length));
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    writableDatabase.execSQL(EncryptedRequest.decodeText("",
                            (short) (SecureRandomSource.randomInt() ^ 0x6b5a)));

                    seed = SeedProvider.intSeed();
                    keyA = (short) ((~seed | 0xfffff3bf) & (seed | 0xc40));
                    seed = SeedProvider.intSeed();
                    keyB = (short) ((~seed | 0xffffbbaa) & (seed | 0x4455));
                    chars = new int[38];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        chars[length] = a_2.h(keyA & length, keyA | length, transform.rotate(code), keyB, transform);
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    seed = OffsetProvider.nextOffset();
                    keyA = (short) (~seed & 0x5cf1 | ~0x5cf1 & seed);
                    chars = new int[33];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        int value = transform.rotate(code);
                        chars[length] = transform.mix(value - (KeyTable.keys[length % KeyTable.keys.length] ^ keyA + length));
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    seed = RandomSource2.nextInt4();
                    keyA = (short) ((~seed | 0x2630) & (seed | 0xffffd9cf));
                    chars = new int[36];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        chars[length] = transform.mix(transform.rotate(code) - (keyA ^ length));
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    seed = SeedProvider.intSeed();
                    keyA = (short) (~seed & 0x1ecb | ~0x1ecb & seed);
                    chars = new int[25];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        chars[length] = a_2.B(keyA, keyA, length, transform.rotate(code), transform);
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    seed = Mt19937.nextInt();
                    keyA = (short) (~seed & 0x56aa | ~0x56aa & seed);
                    seed = Mt19937.nextInt();
                    keyB = (short) (~seed & 0x55ef | ~0x55ef & seed);
                    chars = new int[29];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        int value = transform.rotate(code);
                        chars[length] = transform.mix(keyA + length + value + keyB);
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));

                    writableDatabase.execSQL(TransactionFormat.decodeString("",
                            (short) (SecureRandomSource.randomInt() ^ 0x2e67)));

                    writableDatabase.execSQL(TransactionResultHandler2.decodeString("",
                            (short) (SeedMixer.nextInt() ^ 0x691d)));

                    keyA = (short) (SeedMixer.nextInt() ^ 0x6abb);
                    seed = SeedMixer.nextInt();
                    keyB = (short) ((~seed | 0xffffde64) & (seed | 0x219b));
                    chars = new int[30];
                    reader = new CharReader("");
                    length = 0;
                    while (reader.hasNext()) {
                        int code = reader.nextChar();
                        Transform transform = Transform.select(code);
                        int value = transform.rotate(code);
                        chars[length] = transform.mix((length * keyB ^ keyA) + value);
                        length++;
                    }
                    writableDatabase.execSQL(new String(chars, 0, length));
                    super.setTransactionSuccessful();
                } finally {
                    super.endTransaction();
                    writableDatabase.query(cleanupQuery).close();
                    if (!writableDatabase.inTransaction()) writableDatabase.execSQL(finalStatement);
                }
                return null;
            }
            case 11:
                return new HashSet();
            case 8: {
                final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
                final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
                final InvalidationTracker.Companion companion = InvalidationTracker.Companion;
                final String[] tableNames = new String[11];

                int seed = SeedMixer.nextInt();
                short keyA = (short) (~seed & 0xbe7 | ~0xbe7 & seed);
                int[] chars = new int[16];
                CharReader reader = new CharReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = a_2.w(keyA, keyA, length, transform.rotate(code), transform);
                    length++;
                }
                tableNames[9] = new String(chars, 0, length);

                keyA = (short) (SeedMixer.nextInt() ^ 0xd3d);
                seed = SeedMixer.nextInt();
                tableNames[10] = DatabaseLoader.decodeName("", keyA,
                        (short) (~seed & 0x172c | ~0x172c & seed));

                seed = SecureRandomSource.randomInt();
                tableNames[0] = CipherStrings.decodeCipher("",
                        (short) ((~seed | 0xffff8cbc) & (seed | 0x7343)));

                seed = SeedMixer.nextInt();
                keyA = (short) ((~seed | 0xffffba67) & (seed | 0x4598));
                seed = SeedMixer.nextInt();
                short keyB = (short) ((~seed | 0xffffebb4) & (seed | 0x144b));
                chars = new int[13];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    int value = transform.rotate(code);
                    chars[length] = transform.mix(value - (KeyTable.keys[length % KeyTable.keys.length] ^ length * keyB + keyA));
                    length++;
                }
                tableNames[1] = new String(chars, 0, length);

                seed = Mt19937.nextInt();
                tableNames[2] = TransactionStarter.decodeString("", (short) (~seed & 0x7ba | ~0x7ba & seed));

                seed = SeedProvider.intSeed();
                keyA = (short) (~seed & 0x5785 | ~0x5785 & seed);
                seed = SeedProvider.intSeed();
                keyB = (short) (~seed & 0x1e2e | ~0x1e2e & seed);
                chars = new int[24];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    int value = transform.rotate(code);
                    short tableKey = KeyTable.keys[length % KeyTable.keys.length];
                    int mask = tableKey ^ (keyA + keyA + length * keyB);
                    chars[length] = transform.mix(mask + value);
                    length++;
                }
                tableNames[3] = new String(chars, 0, length);

                keyA = (short) (Mt19937.nextInt() ^ 0x23d4);
                seed = Mt19937.nextInt();
                keyB = (short) ((~seed | 0xffffdd1d) & (seed | 0x22e2));
                chars = new int[19];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = transform.mix(transform.rotate(code) - (length * keyB ^ keyA));
                    length++;
                }
                tableNames[4] = new String(chars, 0, length);

                seed = Mt19937.nextInt();
                keyA = (short) (~seed & 0x5cd4 | ~0x5cd4 & seed);
                seed = Mt19937.nextInt();
                keyB = (short) (~seed & 0x1124 | ~0x1124 & seed);
                chars = new int[22];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = a_2.z(keyA & length, keyA | length, transform.rotate(code), keyB, transform);
                    length++;
                }
                tableNames[5] = new String(chars, 0, length);

                seed = Mt19937.nextInt();
                keyA = (short) (~seed & 0x7a7d | ~0x7a7d & seed);
                chars = new int[11];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = a_2.A(keyA, length, transform.rotate(code), transform);
                    length++;
                }
                tableNames[6] = new String(chars, 0, length);

                keyA = (short) (RandomSource2.nextInt4() ^ 0xffffd628);
                chars = new int[15];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = transform.mix((keyA ^ length) + transform.rotate(code));
                    length++;
                }
                tableNames[7] = new String(chars, 0, length);

                keyA = (short) (SecureRandomSource.randomInt() ^ 0x5a63);
                seed = SecureRandomSource.randomInt();
                keyB = (short) (~seed & 0x3cdc | ~0x3cdc & seed);
                chars = new int[18];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = a_2.h(keyA, length, transform.rotate(code), keyB, transform);
                    length++;
                }
                tableNames[8] = new String(chars, 0, length);

                return new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
            }
            case 13:
                if (this._pelneLinDao != null) {
                    return this._pelneLinDao;
                }
                synchronized (this) {
                    if (this._pelneLinDao == null) {
                        this._pelneLinDao = new CardDaoImpl(this);
                    }
                }
                return this._pelneLinDao;
            case 9: {
                final DatabaseConfiguration configuration = (DatabaseConfiguration) args[0];
                final PelneLinOpenCallback pelneLinOpenCallback = new PelneLinOpenCallback(this, 17);
                int seed = KeySlotTable.getHashSeedInt();
                final short keyA = (short) ((~seed | 0x6d19) & (seed | 0xffff92e6));
                int[] chars = new int[32];
                CharReader reader = new CharReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    int value = transform.rotate(code);
                    short tableKey = KeyTable.keys[length % KeyTable.keys.length];
                    chars[length] = transform.mix(value - (tableKey ^ (keyA + length)));
                    length++;
                }
                final String identityHash = new String(chars, 0, length);
                seed = SeedProvider.intSeed();
                final short keyB = (short) ((~seed | 0xffffab24) & (seed | 0x54db));
                chars = new int[32];
                reader = new CharReader("");
                length = 0;
                while (reader.hasNext()) {
                    int code = reader.nextChar();
                    Transform transform = Transform.select(code);
                    chars[length] = transform.mix(transform.rotate(code) - (keyB ^ length));
                    length++;
                }
                final String legacyHash = new String(chars, 0, length);
                return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, pelneLinOpenCallback, identityHash, legacyHash)).build());
            }
        }
        return null;
    }

    @Override
    public Object dispatch(final int id, final Object... args) {
        return dispatch5(id, args);
    }

    @Override
    public void clearAllTables() {
        dispatch5(84808, new Object[0]);
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return (InvalidationTracker) dispatch5(116763, new Object[0]);
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration databaseConfiguration) {
        return (SupportSQLiteOpenHelper) dispatch5(57772, databaseConfiguration);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return (List<Migration>) dispatch5(105704, map);
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set<Class<? extends AutoMigrationSpec>>) dispatch5(94644, new Object[0]);
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return (Map<Class<?>, List<Class<?>>>) dispatch5(105706, new Object[0]);
    }

    @Override
    public AppDataDao getPelneLinDao() {
        return (AppDataDao) dispatch5(111852, new Object[0]);
    }
}
