/*
 * Implements the AppDataDao interface on a Room database, storing and loading entities such as
 * TerminalRecord, CipherEntity, KeyEntity, ConfigEntity, CachedBlob, DataRecord, AppProfile3,
 * CardAppInfo, AidRecord, TerminalCurrency and Setting. Each public instance method passes a fixed
 * integer code and its arguments to _dispatch. _dispatch reduces the code modulo
 * (BuildConstants.value() ^ 0x3ab574e5), then either maps the current cursor row to an entity
 * itself or passes the remainder to _dispatchQueries. _dispatchQueries runs caller-built queries,
 * builds and binds RoomSQLiteQuery statements, and wraps single and batch inserts in transactions
 * using the insertion adapters created in the constructor. Cursors and acquired queries are closed
 * and released on both the success path and the failure path, and any throwable is rethrown
 * unchanged.
 */
package orion.acquila.libra.net;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.model.entity.TerminalCurrency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Its only state is the database and eleven insertion adapters. All of them are assigned once in
 * the constructor and shared by every call, so no case keeps data between calls apart from what
 * the database itself stores.
 */
public final class CardDaoImpl implements AppDataDao {
    /**
     * Used by every query case and every insert case. Each of those cases first calls
     * assertNotSuspendingTransaction on it and then queries it or opens a transaction on it.
     */
    private final RoomDatabase database;
    /**
     * Typed for TerminalRecord. The single TerminalRecord insert case calls insertAndReturnId on
     * it inside a transaction.
     */
    private final EntityInsertionAdapter<TerminalRecord> profileAdapter;
    /**
     * Typed for CipherEntity, whatever its name suggests. The single CipherEntity insert case goes
     * through this field.
     */
    private final EntityInsertionAdapter<CipherEntity> apduAdapter;
    /**
     * Typed for ConfigEntity, not for keys. The ConfigEntity insert branch uses it, so a rename
     * must keep the field paired with that branch, not with the KeyEntity case.
     */
    private final EntityInsertionAdapter<ConfigEntity> keyAdapter;
    /**
     * Typed for KeyEntity. The KeyEntity insert case uses this field, so its name and keyAdapter's
     * must be read by type, not by word.
     */
    private final EntityInsertionAdapter<KeyEntity> configAdapter;
    /**
     * Typed for CachedBlob. It is used by the single CachedBlob insert case.
     */
    private final EntityInsertionAdapter<CachedBlob> readerAdapter;
    /**
     * Typed for DataRecord. The DataRecord insert case uses it to get back the new row id.
     */
    private final EntityInsertionAdapter<DataRecord> terminalAdapter;
    /**
     * Typed for CardAppInfo. It is shared by two cases: one inserts a single CardAppInfo and the
     * other inserts a list and returns an id array.
     */
    private final EntityInsertionAdapter<CardAppInfo> cardAppInfoAdapter;
    /**
     * Typed for AppProfile3. The single AppProfile3 insert case in the nested switch calls it.
     */
    private final EntityInsertionAdapter<AppProfile3> contactAdapter;
    /**
     * Typed for AidRecord. It is used only for the batch insert that returns one id per list
     * element.
     */
    private final EntityInsertionAdapter<AidRecord> aidAdapter;
    /**
     * Typed for TerminalCurrency. The TerminalCurrency list insert in the nested switch uses it.
     */
    private final EntityInsertionAdapter<TerminalCurrency> currencyAdapter;
    /**
     * Typed for Setting, not currency. The Setting list insert in the nested switch uses it.
     */
    private final EntityInsertionAdapter<Setting> currencyRecordAdapter;

    /**
     * Builds one insertion adapter per entity type and passes each one this DAO and the shared
     * database. All fields are final and set here, so every insert case finds its adapter ready
     * once construction returns.
     */
    public CardDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.profileAdapter = new RecordInsertAdapter(this, database);
        this.apduAdapter = new SessionInsertionAdapter(this, database);
        this.keyAdapter = new RecordInsertionAdapter(this, database);
        this.configAdapter = new TransactionInsertAdapter(this, database);
        this.readerAdapter = new RecordInsertAdapter2(this, database);
        this.terminalAdapter = new CacheInsertAdapter(this, database);
        this.cardAppInfoAdapter = new CardAppInfoInsertAdapter(this, database);
        this.contactAdapter = new RecordInsertAdapter4(this, database);
        this.aidAdapter = new RecordInsertAdapter5(this, database);
        this.currencyAdapter = new TerminalCurrencyInsertionAdapter(this, database);
        this.currencyRecordAdapter = new RecordInsertAdapter3(this, database);
    }

    /**
     * Forwards the entity as the only argument. The (Long) cast unboxes the result, so if the
     * code's remainder matches no case, the null that comes back throws NullPointerException
     * instead of yielding a row id.
     */
    @Override
    public long insertAppProfile(AppProfile3 contact) {
        return (Long) _dispatch(9927, contact);
    }

    /**
     * Maps the row the cursor already points at into a ConfigEntity. It neither moves nor closes
     * the cursor, so the caller must call moveToFirst first and close the cursor afterwards, as
     * the query case that uses it does in its finally block.
     */
    private ConfigEntity readKeyRecord(@NonNull Cursor cursor) {
        return (ConfigEntity) _dispatch(2461, cursor);
    }

    /**
     * Returns what _dispatchStatic yields for 2467: an immutable empty list when the remainder is
     * 9, otherwise null. Callers must therefore handle null and must not add to the list.
     */
    @NonNull
    public static List<Class<?>> getEntityClasses() {
        return (List) _dispatchStatic(2467);
    }

    /**
     * Has the same cursor contract as readKeyRecord but produces a CachedBlob. Columns the query
     * did not select leave the entity's own defaults, because the mapping case checks each
     * position against -1.
     */
    private CachedBlob readReaderRecord(@NonNull Cursor cursor) {
        return (CachedBlob) _dispatch(11067, cursor);
    }

    /**
     * Produces a DataRecord from the current row only. It is called solely after moveToFirst has
     * succeeded, and that caller owns the cursor and closes it.
     */
    private DataRecord readTerminalRecord(@NonNull Cursor cursor) {
        return (DataRecord) _dispatch(117989, cursor);
    }

    /**
     * Produces a CipherEntity from the current row. Its mapping case reads up to six columns and
     * fills only those present in the cursor.
     */
    private CipherEntity readApduRecord(@NonNull Cursor cursor) {
        return (CipherEntity) _dispatch(87266, cursor);
    }

    /**
     * Produces an AppProfile3 from the current row. Blob columns that hold SQL NULL become null
     * fields, not empty arrays.
     */
    private AppProfile3 readContactRecord(@NonNull Cursor cursor) {
        return (AppProfile3) _dispatch(117986, cursor);
    }

    /**
     * Produces a TerminalRecord from the current row. Its mapping case resolves eleven column
     * positions before it creates the object.
     */
    private TerminalRecord readProfileRecord(@NonNull Cursor cursor) {
        return (TerminalRecord) _dispatch(73744, cursor);
    }

    /**
     * Produces a KeyEntity from the current row. Note the naming: this reader returns KeyEntity,
     * while readKeyRecord returns ConfigEntity.
     */
    private KeyEntity readConfigRecord(@NonNull Cursor cursor) {
        return (KeyEntity) _dispatch(81122, cursor);
    }

    /**
     * Computes the same remainder as _dispatch but never reads args. Java's % takes the sign of
     * the dividend, so a positive code gives a remainder between 0 and one less than the divisor's
     * magnitude. A zero divisor would throw ArithmeticException.
     */
    public static Object _dispatchStatic(int code, Object... args) {
        if (code % (BuildConstants.value() ^ 0x3ab574e5) != 9) {
            return null;
        }
        return Collections.emptyList();
    }

    /**
     * The result is cast to ConfigEntity. If the code selected a case that returns another type,
     * this line would throw ClassCastException, so the constant must select the ConfigEntity query
     * case.
     */
    @Override
    public ConfigEntity findConfigEntity(SupportSQLiteQuery query) {
        return (ConfigEntity) _dispatch(119069, query);
    }

    /**
     * The query runs exactly as the caller built it. Nothing is bound here, so any placeholders
     * must already carry their values inside the SupportSQLiteQuery.
     */
    @Override
    public DataRecord findDataRecord(SupportSQLiteQuery query) {
        return (DataRecord) _dispatch(78724, query);
    }

    /**
     * Unboxes an Integer. The counting cases return 0 when the query yields no row, so a 0 here
     * can mean either an empty result or a stored zero.
     */
    @Override
    public int queryInt(SupportSQLiteQuery query) {
        return (Integer) _dispatch(119283, query);
    }

    /**
     * The raw List cast is unchecked at runtime. A mismatch between this code and the case that
     * builds CardAppInfo objects would only show as ClassCastException when an element is read as
     * CardAppInfo.
     */
    @Override
    public List<CardAppInfo> getCardAppInfos(String value) {
        return (List) _dispatch(103308, value);
    }

    /**
     * Passes no extra arguments, so args inside _dispatch is a zero-length array. Only a case that
     * never reads args[0] may be selected by this code, or the call throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public List<TerminalCurrency> getTerminalCurrencies() {
        return (List) _dispatch(116829);
    }

    /**
     * Returns the row id as a primitive long. The selected case must return a boxed Long; a long[]
     * or an entity would fail the cast.
     */
    @Override
    public long insertCipherEntity(CipherEntity cipherEntity) {
        return (Long) _dispatch(114378, cipherEntity);
    }

    /**
     * Hands args over as the varargs array itself, without wrapping it again, so args[0] inside
     * the selected case is the caller's first argument. For example, invoke(c, x) reaches a case
     * with args[0] == x.
     */
    public Object invoke(int code, Object... args) {
        return _dispatch(code, args);
    }

    /**
     * The CachedBlob is inserted through its adapter, and the returned primitive is the id that
     * insertAndReturnId produced.
     */
    @Override
    public long insertCachedBlob(CachedBlob cachedBlob) {
        return (Long) _dispatch(75057, cachedBlob);
    }

    /**
     * Takes no arguments and returns a raw list. The selected list case allocates a new ArrayList
     * on each call, so callers may modify the result freely.
     */
    @Override
    public List<AidRecord> getAidRecords() {
        return (List) _dispatch(82436);
    }

    /**
     * The list goes to a batch insert. Every list-insert case runs insertAndReturnIdsArray inside
     * one transaction, so an exception part-way through rolls back all rows of that call.
     */
    @Override
    public long[] insertSettings(List<Setting> list) {
        return (long[]) _dispatch(108248, list);
    }

    /**
     * The result is a long[] with one row id per list element, in list order, from the batch
     * insert adapter of the case.
     */
    @Override
    public long[] insertTerminalCurrencies(List<TerminalCurrency> list) {
        return (long[]) _dispatch(17303, list);
    }

    /**
     * Unboxes a Boolean. The boolean query case answers true only when a first row exists and its
     * first column is non-zero.
     */
    @Override
    public boolean queryExists(SupportSQLiteQuery query) {
        return (Boolean) _dispatch(35739, query);
    }

    /**
     * The result is cast to KeyEntity. The single-row query cases return null when the cursor is
     * empty, which passes this cast unchanged.
     */
    @Override
    public KeyEntity findKeyEntity(SupportSQLiteQuery query) {
        return (KeyEntity) _dispatch(43117, query);
    }

    /**
     * Primitive return: a null from an unmatched case would throw NullPointerException during
     * unboxing.
     */
    @Override
    public long insertKeyEntity(KeyEntity keyEntity) {
        return (Long) _dispatch(67701, keyEntity);
    }

    /**
     * Inserts every CardAppInfo in one transaction. The same adapter serves insertCardAppInfo, so
     * both paths use one insert statement.
     */
    @Override
    public long[] insertCardAppInfos(List<CardAppInfo> list) {
        return (long[]) _dispatch(49361, list);
    }

    /**
     * Returns the id of the inserted TerminalRecord. The insert case commits only after the
     * adapter call returns normally.
     */
    @Override
    public long insertTerminalRecord(TerminalRecord terminalRecord) {
        return (Long) _dispatch(83805, terminalRecord);
    }

    /**
     * Each Setting read back has its flag as a nullable Boolean, so a SQL NULL in that column
     * stays null and does not become false.
     */
    @Override
    public List<Setting> getSettings() {
        return (List) _dispatch(113338);
    }

    /**
     * Like queryInt, this reads column 0 of the first row. An empty result yields the zero
     * fallback local of _dispatchQueries.
     */
    @Override
    public int queryCount(SupportSQLiteQuery query) {
        return (Integer) _dispatch(55590, query);
    }

    /**
     * A third integer query entry point with the same contract: the first row's first column as
     * int, or 0 when there are no rows.
     */
    @Override
    public int queryNumber(SupportSQLiteQuery query) {
        return (Integer) _dispatch(93701, query);
    }

    /**
     * The DataRecord is inserted through terminalAdapter, whose type parameter is DataRecord
     * whatever its name.
     */
    @Override
    public long insertDataRecord(DataRecord dataRecord) {
        return (Long) _dispatch(37195, dataRecord);
    }

    /**
     * Single-row counterpart of insertCardAppInfos, sharing cardAppInfoAdapter, and returning one
     * id instead of an array.
     */
    @Override
    public long insertCardAppInfo(CardAppInfo info) {
        return (Long) _dispatch(90339, info);
    }

    /**
     * The query's first row becomes an AppProfile3, and any further rows are ignored. An empty
     * result returns null.
     */
    @Override
    public AppProfile3 findAppProfile(SupportSQLiteQuery query) {
        return (AppProfile3) _dispatch(15374, query);
    }

    /**
     * The string is bound as the statement's only parameter, or as SQL NULL when null is passed.
     * At most one AidRecord is built, from the first matching row.
     */
    @Override
    public AidRecord getAidRecord(String value) {
        return (AidRecord) _dispatch(113713, value);
    }

    /**
     * Returns null both when no row exists and when the code matches no case, so a null alone does
     * not tell these apart.
     */
    @Override
    public CachedBlob findCachedBlob(SupportSQLiteQuery query) {
        return (CachedBlob) _dispatch(12958, query);
    }

    /**
     * Batch insert of AidRecords through aidAdapter, all inside one transaction.
     */
    @Override
    public long[] insertAidRecords(List<AidRecord> list) {
        return (long[]) _dispatch(102862, list);
    }

    /**
     * The result is the CipherEntity built from the first row of the caller's query, or null.
     */
    @Override
    public CipherEntity findCipherEntity(SupportSQLiteQuery query) {
        return (CipherEntity) _dispatch(25436, query);
    }

    /**
     * Takes no parameter. The case that serves it builds CardAppInfo objects with the same five
     * fields as the parameterised list case.
     */
    @Override
    public List<CardAppInfo> getAllCardAppInfos() {
        return (List) _dispatch(91853);
    }

    /**
     * Inserts through keyAdapter, the ConfigEntity-typed field. The id comes back boxed from the
     * branch that stores it in result.
     */
    @Override
    public long insertConfigEntity(ConfigEntity configEntity) {
        return (Long) _dispatch(36822, configEntity);
    }

    /**
     * Maps the first row into a TerminalRecord, reading only the columns the query selected.
     */
    @Override
    public TerminalRecord findTerminalRecord(SupportSQLiteQuery query) {
        return (TerminalRecord) _dispatch(97044, query);
    }

    // Maps cursor rows to entities for the codes handled here; all other codes go to _dispatchQueries.
    private Object _dispatch(int code, Object... args) {
        // Only the remainder matters: two codes with the same remainder run the same case. For
        // example, with a divisor of 100, codes 104 and 4 both select case 4.
        int selector = code % (BuildConstants.value() ^ 0x3ab574e5);
        Object result;
        // Remainders 4 to 8 each map one cursor row to an entity here. Every other remainder goes
        // to the default arm.
        switch (selector) {
            case 4:
                {
                    // The cursor must already sit on a row. This case reads from it but neither
                    // moves nor closes it; the query case that called the reader does both.
                    Cursor cursor = (Cursor) args[0];
                    int seed = MaskSource.value();
                    // CursorUtil.getColumnIndex returns -1 for a column the query did not select.
                    // The checks below use that to leave the field at its default instead of
                    // failing.
                    int columnIndex = CursorUtil.getColumnIndex(cursor,
                            ColumnLabelDecoder.decode("", (short) (~seed & 0x6ce0 | ~0x6ce0 & seed)));
                    int seed1 = RotationSource.value();
                    // (~s & c) | (~c & s) is s XOR c, so key is seed1 ^ 0x6771 cut to 16 bits.
                    // With s = 0b0110 and c = 0b0011 it gives 0b0101.
                    short key = (short) (~seed1 & 0x6771 | ~0x6771 & seed1);
                    int seed2 = RotationSource.value();
                    // Because 0xffffe71e is ~0x18e1, this is (~s | ~c) & (s | c), which is s XOR
                    // 0x18e1: a bit is set where exactly one of the two is set.
                    short key1 = (short) ((~seed2 | 0xffffe71e) & (seed2 | 0x18e1));
                    // Sized for eight values. count is both the write index and the length passed
                    // on, so a reader yielding more than eight values would throw
                    // ArrayIndexOutOfBoundsException.
                    int[] codes = new int[8];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    // Each value read is rotated by a Transform chosen from the value itself and
                    // then combined with the two keys and its position. The position also becomes
                    // the length argument of the call that follows.
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        codes[count] = a_2.w(key, count, transform.rotate(next), key1, transform);
                        count++;
                    }
                    // Its result is compared with -1 below in the same way as the getColumnIndex
                    // results, so it is handled as a column position of this cursor.
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    int seed3 = ShiftSource.value();
                    // (~s | c) & (s | ~c) with c = 0x3307, since 0xffffccf8 is ~0x3307, is XNOR:
                    // each bit is 1 exactly where seed3 and the constant agree.
                    short key2 = (short) ((~seed3 | 0x3307) & (seed3 | 0xffffccf8));
                    int[] codes1 = new int[3];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        // The key table is cycled by position. With a four-entry table, position 5
                        // uses entry 1 and position 8 uses entry 0.
                        short tableKey = table[count1 % table.length];
                        // offset is 2 * key2 + count1 in int arithmetic. A short key with bit 15
                        // set is sign-extended first, so (short) 0x8001 enters as -32767.
                        int offset = key2 + key2 + count1;
                        // (~t | ~o) & (t | o) is tableKey XOR offset. For t = 12 and o = 10, that
                        // is 1100 ^ 1010 = 0110, which is 6.
                        int mask = (~tableKey | ~offset) & (tableKey | offset);
                        // (a & b) + (a | b) equals a + b: the AND holds the bits counted twice and
                        // the OR holds every bit set at least once. For 6 and 3 it is 2 + 7 = 9.
                        codes1[count1] = transform.mix((mask & rotated) + (rotated | mask));
                        // (n | 1) + (n & 1) is n + 1. For 2 it is 3 + 0 = 3, and for 3 it is 3 + 1
                        // = 4.
                        count1 = (count1 | 1) + (count1 & 1);
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    short key3 = (short) (RotationSource.value() ^ 0x61d3);
                    int[] codes2 = new int[10];
                    CharReader reader2 = new CharReader("");
                    int count2 = 0;
                    while (reader2.hasNext()) {
                        int next = reader2.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum starts as three times key3, and the carry loop then adds count2 to
                        // it.
                        int sum = key3 + key3 + key3;
                        int carry = count2;
                        // Adds without +. XOR adds the bits without carrying, AND shifted left is
                        // the carry, and this repeats until no carry is left. For 5 + 3: 6 with
                        // carry 2, then 4 with carry 4, then 0 with carry 8, then 8 with carry 0.
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        codes2[count2] = transform.mix(rotated - sum);
                        count2 = (count2 | 1) + (count2 & 1);
                    }
                    int column2 = kotlinx.datetime.serializers.a_2.d(codes2, 0, count2, cursor);
                    // This position comes from a direct CursorUtil.getColumnIndex call with two
                    // 16-bit keys, not from the loop-built arrays. It is checked against -1 like
                    // the rest before its blob is read.
                    int columnIndex1 = CursorUtil.getColumnIndex(cursor,
                            ColumnNameDecoder.decode("", (short) (PaddingSource.value() ^ 0xfffff277),
                                    (short) (PaddingSource.value() ^ 0xffffb128)));
                    // OffsetSeed.value() XOR 0x405, cut to its low 16 bits by the short cast.
                    short key4 = (short) (OffsetSeed.value() ^ 0x405);
                    int[] codes3 = new int[11];
                    CharReader reader3 = new CharReader("");
                    int count3 = 0;
                    while (reader3.hasNext()) {
                        int next = reader3.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum becomes 2 * key4 + count3: the doubling comes first, and the carry
                        // loop then adds the position.
                        int sum = key4 + key4;
                        int carry = count3;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        // The value passed to mix is key4 twice plus the position plus the rotated
                        // value. With key4 = 10, count3 = 2 and rotated = 5 that is 27.
                        codes3[count3] = transform.mix(sum + rotated);
                        count3++;
                    }
                    int column3 = kotlinx.datetime.serializers.a_2.d(codes3, 0, count3, cursor);
                    int seed4 = SeedSource.value();
                    // 0xffffe419 is ~0x1be6, so this is (~s | ~c) & (s | c), which is seed4 XOR
                    // 0x1be6.
                    short key5 = (short) ((~seed4 | 0xffffe419) & (seed4 | 0x1be6));
                    short key6 = (short) (SeedSource.value() ^ 0x1709);
                    int[] codes4 = new int[10];
                    CharReader reader4 = new CharReader("");
                    int count4 = 0;
                    while (reader4.hasNext()) {
                        int next = reader4.nextChar();
                        Transform transform = Transform.select(next);
                        // Subtracts key5 + count4 from the rotated value. The difference may be
                        // negative, and it is kept as it is before key6 is added.
                        int shifted = transform.rotate(next) - (key5 + count4);
                        codes4[count4] = transform.mix((shifted & key6) + (shifted | key6));
                        int step = 1;
                        // Increments count4 by one through carries. For count4 = 3: step 1 gives 2
                        // with carry 2, then 0 with carry 4, then 4 with carry 0.
                        while (step != 0) {
                            int tmp = count4 ^ step;
                            step = (count4 & step) << 1;
                            count4 = tmp;
                        }
                    }
                    int column4 = kotlinx.datetime.serializers.a_2.d(codes4, 0, count4, cursor);
                    short key7 = (short) (SeedSource.value() ^ 0xa60);
                    int[] codes5 = new int[8];
                    CharReader reader5 = new CharReader("");
                    int count5 = 0;
                    while (reader5.hasNext()) {
                        int next = reader5.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum starts at key7, and the carry loop adds the position, so position 3
                        // with key7 = 20 gives 23.
                        int sum = key7;
                        int carry = count5;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        // Same a + b identity as before, here adding sum and rotated before mix.
                        codes5[count5] = transform.mix((sum & rotated) + (sum | rotated));
                        count5++;
                    }
                    int column5 = kotlinx.datetime.serializers.a_2.d(codes5, 0, count5, cursor);
                    int seed5 = BuildConstants.value();
                    // 0xffffa7ef is ~0x5810, so this is seed5 XOR 0x5810, truncated to a short.
                    short key8 = (short) ((~seed5 | 0xffffa7ef) & (seed5 | 0x5810));
                    short key9 = (short) (BuildConstants.value() ^ 0x7cf9);
                    int[] codes6 = new int[26];
                    CharReader reader6 = new CharReader("");
                    int count6 = 0;
                    while (reader6.hasNext()) {
                        int next = reader6.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        short tableKey = table[count6 % table.length];
                        // product is count6 * key9 in int arithmetic and wraps silently on
                        // overflow.
                        int product = count6 * key9;
                        // Because + binds tighter than ^, this subtracts tableKey ^ (product +
                        // key8), where (product & key8) + (product | key8) is just the sum of the
                        // two.
                        codes6[count6] = transform.mix(rotated - (tableKey ^ (product & key8) + (product | key8)));
                        // The same +1 step as (n | 1) + (n & 1), with the operands swapped.
                        // Position 4 becomes 0 + 5 = 5.
                        count6 = (count6 & 1) + (count6 | 1);
                    }
                    int column6 = kotlinx.datetime.serializers.a_2.d(codes6, 0, count6, cursor);
                    int seed6 = PaddingSource.value();
                    // (~s & ~c) | (c & s) is XNOR, so key10 has a bit set wherever seed6 and 0x912
                    // agree.
                    short key10 = (short) (~seed6 & ~0x912 | 0x912 & seed6);
                    int[] codes7 = new int[13];
                    CharReader reader7 = new CharReader("");
                    int count7 = 0;
                    while (reader7.hasNext()) {
                        int next = reader7.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum becomes 3 * key10: doubled first, then key10 added by the carry
                        // loop. key10 = 2 gives 4 and then 6.
                        int sum = key10 + key10;
                        int carry = key10;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        // offset is sum + count7 by the AND-plus-OR identity, so it rises by one
                        // per position.
                        int offset = (sum & count7) + (sum | count7);
                        codes7[count7] = transform.mix((offset & rotated) + (offset | rotated));
                        count7++;
                    }
                    int column7 = kotlinx.datetime.serializers.a_2.d(codes7, 0, count7, cursor);
                    short key11 = (short) (MaskSource.value() ^ 0x45af);
                    short key12 = (short) (MaskSource.value() ^ 0x7348);
                    int[] codes8 = new int[8];
                    CharReader reader8 = new CharReader("");
                    int count8 = 0;
                    while (reader8.hasNext()) {
                        int next = reader8.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        short tableKey = table[count8 % table.length];
                        int doubled = key11 + key11;
                        int product = count8 * key12;
                        // Precedence makes this (tableKey ^ (2 * key11 + count8 * key12)) +
                        // rotated. The inner AND-plus-OR is the sum of doubled and product.
                        codes8[count8] = transform.mix((tableKey ^ (doubled & product) + (doubled | product)) + rotated);
                        count8 = (count8 & 1) + (count8 | 1);
                    }
                    // Stays false. It is used only as the false arm of the active check below, so
                    // that field ends up equal to getInt != 0.
                    boolean flag = false;
                    int column8 = kotlinx.datetime.serializers.a_2.d(codes8, 0, count8, cursor);
                    // Every column position is resolved before the entity is built. Any field
                    // whose position is -1 keeps the value TerminalRecord sets for itself.
                    TerminalRecord terminalRecord = new TerminalRecord();
                    if (columnIndex != -1) {
                        // Read with getInt and no isNull check, unlike the blob columns, so this
                        // key field has no null state of its own.
                        terminalRecord.key = cursor.getInt(columnIndex);
                    }
                    if (column != -1) {
                        // Blob columns turn SQL NULL into Java null rather than an empty array, so
                        // "no value" and "zero-length value" stay distinct.
                        terminalRecord.setCryptogram(cursor.isNull(column) ? null : cursor.getBlob(column));
                    }
                    if (column1 != -1) {
                        terminalRecord.setEncryptedPan(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                    }
                    if (column2 != -1) {
                        terminalRecord.setTrack2Data(cursor.isNull(column2) ? null : cursor.getBlob(column2));
                    }
                    if (columnIndex1 != -1) {
                        terminalRecord.setPinBlock(cursor.isNull(columnIndex1) ? null : cursor.getBlob(columnIndex1));
                    }
                    if (column3 != -1) {
                        terminalRecord.setMacKey(cursor.isNull(column3) ? null : cursor.getBlob(column3));
                    }
                    if (column4 != -1) {
                        // Flags are stored as integers, and any non-zero value reads as true: 1, 2
                        // and -1 all give true, and only 0 gives false.
                        terminalRecord.setLocked(cursor.getInt(column4) != 0);
                    }
                    if (column5 != -1) {
                        terminalRecord.setVerified(cursor.getInt(column5) != 0);
                    }
                    if (column6 != -1) {
                        terminalRecord.setActive(cursor.getInt(column6) != 0 ? true : flag);
                    }
                    if (column7 != -1) {
                        // The count column is copied as a plain int, without an isNull check.
                        terminalRecord.setCount(cursor.getInt(column7));
                    }
                    if (column8 != -1) {
                        terminalRecord.setAtc(cursor.isNull(column8) ? null : cursor.getBlob(column8));
                    }
                    // This one object is what the reader method hands back to the query case that
                    // called it.
                    result = terminalRecord;
                    break;
                }
            case 5:
                {
                    // Maps a two-column row, an integer key and a data blob, into a DataRecord.
                    Cursor cursor = (Cursor) args[0];
                    int seed = RotationSource.value();
                    // seed XOR 0x3657 through the (~s & c) | (~c & s) form, cut to 16 bits.
                    short key = (short) (~seed & 0x3657 | ~0x3657 & seed);
                    int seed1 = RotationSource.value();
                    short key1 = (short) (~seed1 & 0xf2a | ~0xf2a & seed1);
                    int[] codes = new int[2];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // product is count * key1, so the amount subtracted below changes with
                        // each position.
                        int product = count * key1;
                        // (~p | ~k) & (p | k) is p XOR k, so each value has (count * key1) ^ key
                        // subtracted before mix.
                        codes[count] = transform.mix(rotated - ((~product | ~key) & (product | key)));
                        int step = 1;
                        while (step != 0) {
                            int tmp = count ^ step;
                            step = (count & step) << 1;
                            count = tmp;
                        }
                    }
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    int seed2 = BuildConstants.value();
                    // 0xffffaa04 is ~0x55fb, so key2 is seed2 XOR 0x55fb.
                    short key2 = (short) ((~seed2 | 0xffffaa04) & (seed2 | 0x55fb));
                    int seed3 = BuildConstants.value();
                    // 0xffffe746 is ~0x18b9, so key3 is seed3 XOR 0x18b9.
                    short key3 = (short) ((~seed3 | 0xffffe746) & (seed3 | 0x18b9));
                    int[] codes1 = new int[8];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        codes1[count1] = a_2.z(key2 & count1, key2 | count1, transform.rotate(next), key3, transform);
                        // Advances the position by one through the OR-plus-AND form.
                        count1 = (count1 | 1) + (count1 & 1);
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    DataRecord dataRecord = new DataRecord();
                    // result points at the object before its fields are filled. Because the
                    // setters change that same object, the returned reference sees every value set
                    // below.
                    result = dataRecord;
                    if (column != -1) {
                        // recordKey is set directly rather than through a setter, and it stays at
                        // its default when its column is absent.
                        dataRecord.recordKey = cursor.getInt(column);
                    }
                    if (column1 != -1) {
                        dataRecord.setData(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                    }
                    break;
                }
            case 6:
                {
                    // Maps an id, a data blob and a sync flag into a CachedBlob.
                    Cursor cursor = (Cursor) args[0];
                    int seed = RotationSource.value();
                    int columnIndex = CursorUtil.getColumnIndex(cursor,
                            KeyNameDecoder.decode("", (short) ((~seed | 0xffffbe12) & (seed | 0x41ed))));
                    int seed1 = RotationSource.value();
                    // seed1 XOR 0x5eed, truncated to a short.
                    short key = (short) (~seed1 & 0x5eed | ~0x5eed & seed1);
                    int[] codes = new int[10];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum starts as count XOR key, and the loop below adds rotated to it with
                        // carries.
                        int sum = ~count & key | ~key & count;
                        // This loop consumes rotated itself, which ends at 0; it is not read again
                        // afterwards.
                        while (rotated != 0) {
                            int tmp = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = tmp;
                        }
                        codes[count] = transform.mix(sum);
                        count++;
                    }
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    int seed2 = OffsetSeed.value();
                    // key1 is seed2 XOR 0x32c3.
                    short key1 = (short) (~seed2 & 0x32c3 | ~0x32c3 & seed2);
                    int seed3 = OffsetSeed.value();
                    // 0xffffca99 is ~0x3566, so key2 is seed3 XOR 0x3566.
                    short key2 = (short) ((~seed3 | 0xffffca99) & (seed3 | 0x3566));
                    int[] codes1 = new int[18];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        codes1[count1] = a_2.h(key1 & count1, key1 | count1, transform.rotate(next), key2, transform);
                        count1 = (count1 | 1) + (count1 & 1);
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    CachedBlob cachedBlob = new CachedBlob();
                    result = cachedBlob;
                    if (columnIndex != -1) {
                        cachedBlob.recordId = cursor.getInt(columnIndex);
                    }
                    if (column != -1) {
                        cachedBlob.setData(cursor.isNull(column) ? null : cursor.getBlob(column));
                    }
                    if (column1 != -1) {
                        // The synced flag is true for any non-zero integer in its column.
                        cachedBlob.setSynced(cursor.getInt(column1) != 0);
                    }
                    break;
                }
            case 7:
                {
                    // Maps up to six columns into a CipherEntity: an integer id and five blobs.
                    Cursor cursor = (Cursor) args[0];
                    // BuildConstants.value() XOR 0x62a9. Only the low 16 bits survive the short
                    // cast.
                    short key = (short) (BuildConstants.value() ^ 0x62a9);
                    int[] codes = new int[2];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        short tableKey = table[count % table.length];
                        // offset is key + count, so consecutive positions differ by one.
                        int offset = key + count;
                        // (~t & o) | (~o & t) is tableKey XOR offset. The result is subtracted
                        // from the rotated value.
                        codes[count] = transform.mix(rotated - (~tableKey & offset | ~offset & tableKey));
                        int step = 1;
                        while (step != 0) {
                            int tmp = count ^ step;
                            step = (count & step) << 1;
                            count = tmp;
                        }
                    }
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    int seed = OffsetSeed.value();
                    short key1 = (short) (~seed & 0x16d5 | ~0x16d5 & seed);
                    int[] codes1 = new int[9];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        // Subtracts key1 ^ count1. With key1 = 6 and count1 = 3 that is 0110 ^
                        // 0011 = 0101, which is 5.
                        codes1[count1] = transform.mix(transform.rotate(next) - (key1 ^ count1));
                        count1++;
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    int seed1 = OffsetSeed.value();
                    short key2 = (short) (~seed1 & 0x7a3e | ~0x7a3e & seed1);
                    int[] codes2 = new int[5];
                    CharReader reader2 = new CharReader("");
                    int count2 = 0;
                    while (reader2.hasNext()) {
                        int next = reader2.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum is 2 * key2, and the following loop adds count2.
                        int sum = key2 + key2;
                        int carry = count2;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        codes2[count2] = transform.mix(rotated - sum);
                        int step = 1;
                        while (step != 0) {
                            int tmp = count2 ^ step;
                            step = (count2 & step) << 1;
                            count2 = tmp;
                        }
                    }
                    int column2 = kotlinx.datetime.serializers.a_2.d(codes2, 0, count2, cursor);
                    short key3 = (short) (MaskSource.value() ^ 0x2b03);
                    int seed2 = MaskSource.value();
                    // 0xffffadd3 is ~0x522c, so key4 is seed2 XOR 0x522c.
                    short key4 = (short) ((~seed2 | 0xffffadd3) & (seed2 | 0x522c));
                    int[] codes3 = new int[9];
                    CharReader reader3 = new CharReader("");
                    int count3 = 0;
                    while (reader3.hasNext()) {
                        int next = reader3.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum is key3 + count3 by the AND-plus-OR identity, and then the loop adds
                        // rotated.
                        int sum = (key3 & count3) + (key3 | count3);
                        while (rotated != 0) {
                            int tmp = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = tmp;
                        }
                        // key4 is added last, so the value handed to mix is key3 + position +
                        // rotated + key4.
                        codes3[count3] = transform.mix(sum + key4);
                        int step = 1;
                        while (step != 0) {
                            int tmp = count3 ^ step;
                            step = (count3 & step) << 1;
                            count3 = tmp;
                        }
                    }
                    int column3 = kotlinx.datetime.serializers.a_2.d(codes3, 0, count3, cursor);
                    short key5 = (short) (SeedSource.value() ^ 0x759e);
                    int[] codes4 = new int[14];
                    CharReader reader4 = new CharReader("");
                    int count4 = 0;
                    while (reader4.hasNext()) {
                        int next = reader4.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        // Precedence: + binds before ^, so mask is tableKey ^ (2 * key5 + count4),
                        // not (tableKey ^ key5) + key5 + count4.
                        int mask = table[count4 % table.length] ^ key5 + key5 + count4;
                        codes4[count4] = transform.mix((mask & rotated) + (rotated | mask));
                        int step = 1;
                        while (step != 0) {
                            int tmp = count4 ^ step;
                            step = (count4 & step) << 1;
                            count4 = tmp;
                        }
                    }
                    int column4 = kotlinx.datetime.serializers.a_2.d(codes4, 0, count4, cursor);
                    int seed3 = SeedSource.value();
                    short key6 = (short) (~seed3 & 0x3e92 | ~0x3e92 & seed3);
                    int[] codes5 = new int[3];
                    CharReader reader5 = new CharReader("");
                    int count5 = 0;
                    while (reader5.hasNext()) {
                        int next = reader5.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // sum is three times key6 before the carry loop adds the position.
                        int sum = key6 + key6 + key6;
                        int carry = count5;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        codes5[count5] = transform.mix(rotated - sum);
                        // Advances the position by one; position 0 becomes 1 and position 1
                        // becomes 2.
                        count5 = (count5 | 1) + (count5 & 1);
                    }
                    int column5 = kotlinx.datetime.serializers.a_2.d(codes5, 0, count5, cursor);
                    // The entity is filled only from the columns the query returned. The rowId
                    // field is set directly.
                    CipherEntity cipherEntity = new CipherEntity();
                    result = cipherEntity;
                    if (column != -1) {
                        cipherEntity.rowId = cursor.getInt(column);
                    }
                    if (column1 != -1) {
                        cipherEntity.setIv(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                    }
                    if (column2 != -1) {
                        cipherEntity.setCipherText(cursor.isNull(column2) ? null : cursor.getBlob(column2));
                    }
                    if (column3 != -1) {
                        cipherEntity.setKey(cursor.isNull(column3) ? null : cursor.getBlob(column3));
                    }
                    if (column4 != -1) {
                        cipherEntity.setSalt(cursor.isNull(column4) ? null : cursor.getBlob(column4));
                    }
                    if (column5 != -1) {
                        cipherEntity.setMac(cursor.isNull(column5) ? null : cursor.getBlob(column5));
                    }
                    break;
                }
            case 8:
                {
                    // Maps an id and five key blobs into a KeyEntity.
                    Cursor cursor = (Cursor) args[0];
                    short key = (short) (BuildConstants.value() ^ 0x4f28);
                    int seed = BuildConstants.value();
                    // 0xffffe5c4 is ~0x1a3b, so key1 is seed XOR 0x1a3b.
                    short key1 = (short) ((~seed | 0xffffe5c4) & (seed | 0x1a3b));
                    int[] codes = new int[2];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // * binds tighter than ^, so sum is (count * key1) ^ key, and the loop
                        // below then adds rotated.
                        int sum = count * key1 ^ key;
                        while (rotated != 0) {
                            int tmp = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = tmp;
                        }
                        codes[count] = transform.mix(sum);
                        int step = 1;
                        while (step != 0) {
                            int tmp = count ^ step;
                            step = (count & step) << 1;
                            count = tmp;
                        }
                    }
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    short key2 = (short) (OffsetSeed.value() ^ 0x64bd);
                    int[] codes1 = new int[14];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        // Adding key2 to itself through the carry loop doubles it, so key2 = 3
                        // gives 6.
                        int carry = key2;
                        int sum = carry;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (carry & sum) << 1;
                            sum = tmp;
                        }
                        // offset is the doubled key plus the position, by the AND-plus-OR
                        // identity.
                        int offset = (sum & count1) + (sum | count1);
                        codes1[count1] = transform.mix((offset & rotated) + (rotated | offset));
                        count1++;
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    int seed1 = SaltSource.value();
                    // Both keys come from SaltSource: the first is seed1 XOR 0x3024, the second is
                    // the value XOR 0x6dcc, each cut to 16 bits.
                    int columnIndex = CursorUtil.getColumnIndex(cursor,
                            ColumnKeyDecoder.decode("",
                            (short) (~seed1 & 0x3024 | ~0x3024 & seed1), (short) (SaltSource.value() ^ 0x6dcc)));
                    int seed2 = RotationSource.value();
                    short key3 = (short) (~seed2 & 0xe15 | ~0xe15 & seed2);
                    int[] codes2 = new int[10];
                    CharReader reader2 = new CharReader("");
                    int count2 = 0;
                    while (reader2.hasNext()) {
                        int next = reader2.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        int sum = key3;
                        int carry = count2;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        int total;
                        // Adds rotated to sum with carries. When rotated reaches 0, total holds
                        // the final sum, so it equals key3 + count2 + rotated.
                        while (true) {
                            total = sum;
                            if (rotated == 0) {
                                break;
                            }
                            sum = total ^ rotated;
                            rotated = (rotated & total) << 1;
                        }
                        codes2[count2] = transform.mix(total);
                        count2++;
                    }
                    int column2 = kotlinx.datetime.serializers.a_2.d(codes2, 0, count2, cursor);
                    // The short cast keeps only the low 16 bits, so the upper half of 0xffffb8cf
                    // has no effect: key4 is the low half of ShiftSource.value() ^ 0xb8cf.
                    short key4 = (short) (ShiftSource.value() ^ 0xffffb8cf);
                    int seed3 = ShiftSource.value();
                    // XNOR of seed3 with 0x7564: each bit is set where the two agree.
                    short key5 = (short) (~seed3 & ~0x7564 | 0x7564 & seed3);
                    int[] codes3 = new int[15];
                    CharReader reader3 = new CharReader("");
                    int count3 = 0;
                    while (reader3.hasNext()) {
                        int next = reader3.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        short tableKey = table[count3 % table.length];
                        // sum is count3 * key5 + key4, with the multiplication first and key4 then
                        // added by the carry loop.
                        int sum = count3 * key5;
                        int carry = key4;
                        while (carry != 0) {
                            int tmp = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = tmp;
                        }
                        // (~s & t) | (~t & s) is sum XOR tableKey, and that is subtracted from the
                        // rotated value.
                        codes3[count3] = transform.mix(rotated - (~sum & tableKey | ~tableKey & sum));
                        int step = 1;
                        while (step != 0) {
                            int tmp = count3 ^ step;
                            step = (step & count3) << 1;
                            count3 = tmp;
                        }
                    }
                    int column3 = kotlinx.datetime.serializers.a_2.d(codes3, 0, count3, cursor);
                    int seed4 = PaddingSource.value();
                    // 0xffffb233 is ~0x4dcc, so this (~s | c) & (s | ~c) form is XNOR with 0x4dcc.
                    short key6 = (short) ((~seed4 | 0x4dcc) & (seed4 | 0xffffb233));
                    int[] codes4 = new int[15];
                    CharReader reader4 = new CharReader("");
                    int count4 = 0;
                    while (reader4.hasNext()) {
                        int next = reader4.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        int doubled = key6 + key6;
                        // tripled is 3 * key6, and sum adds the position to it. With key6 = 4 and
                        // count4 = 2 the steps give 8, then 12, then 14.
                        int tripled = (doubled & key6) + (doubled | key6);
                        int sum = (tripled & count4) + (tripled | count4);
                        while (rotated != 0) {
                            int tmp = sum ^ rotated;
                            rotated = (rotated & sum) << 1;
                            sum = tmp;
                        }
                        codes4[count4] = transform.mix(sum);
                        count4++;
                    }
                    int column4 = kotlinx.datetime.serializers.a_2.d(codes4, 0, count4, cursor);
                    // result is set before the fields, as in the other mapping cases. The five
                    // blob setters are called only for columns found in the cursor.
                    KeyEntity keyEntity = new KeyEntity();
                    result = keyEntity;
                    if (column != -1) {
                        keyEntity.rowId = cursor.getInt(column);
                    }
                    if (column1 != -1) {
                        keyEntity.setFirstKey(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                    }
                    if (columnIndex != -1) {
                        keyEntity.setSecondKey(cursor.isNull(columnIndex) ? null : cursor.getBlob(columnIndex));
                    }
                    if (column2 != -1) {
                        keyEntity.setThirdKey(cursor.isNull(column2) ? null : cursor.getBlob(column2));
                    }
                    if (column3 != -1) {
                        keyEntity.setFourthKey(cursor.isNull(column3) ? null : cursor.getBlob(column3));
                    }
                    if (column4 != -1) {
                        keyEntity.setFifthKey(cursor.isNull(column4) ? null : cursor.getBlob(column4));
                    }
                    break;
                }
            // Unmatched remainders go on without change. Since |x % m| < |m|, reducing again in
            // _dispatchQueries gives the same number: 17 % 5 = 2 and 2 % 5 = 2.
            default:
                return _dispatchQueries(selector, args);
        }
        return result;
    }

    // Runs the queries and inserts behind the DAO methods, selected by call code.
    private Object _dispatchQueries(int code, Object... args) {
        // The try spans every case, so any throwable, checked or unchecked, leaves through rethrow
        // as the same object.
        try {
            int selector = code % (BuildConstants.value() ^ 0x3ab574e5);
            // Starts true. The boolean query case clears it on an empty or zero result, and the
            // single AidRecord case uses it as the true arm of its enabled check.
            boolean flag = true;
            // The zero that two of the counting cases return when their query yields no row.
            int fallback = 0;
            // Starts null. Single-row cases return this when the cursor has no first row, and so
            // does case 1085 when it never assigns.
            Object result = null;
            // Remainders 2, 3, 855, 856, 1181 and 1182 are tested one at a time before the switch.
            // Their bodies sit in the else branches at the end of the method, with 1182 innermost
            // and 2 outermost.
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 855) {
                        if (selector != 856) {
                            if (selector != 1181) {
                                if (selector != 1182) {
                                    ArrayList list;
                                    ArrayList list1;
                                    // Cases 68 to 1085 are handled here; any other remainder falls
                                    // into the nested switch in the default arm.
                                    switch (selector) {
                                        case 68:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // The false argument tells Room not to copy the
                                                // cursor into memory, and the null cancellation
                                                // signal means the query cannot be cancelled from
                                                // outside.
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                try {
                                                    // Only the first row is mapped, so extra rows are
                                                    // ignored. An empty result gives null rather than an
                                                    // exception.
                                                    result = cursor.moveToFirst() ? readTerminalRecord(cursor) : null;
                                                } finally {
                                                    // Closed in finally, so an exception thrown while
                                                    // mapping the row does not leave the cursor open.
                                                    cursor.close();
                                                }
                                                break;
                                            }
                                        case 70:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                // Room's guard against blocking database access from
                                                // inside a suspending transaction. Every query and
                                                // insert case calls it before touching the database.
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int value;
                                                try {
                                                    // Reads column 0 of the first row as an int. With no
                                                    // row it takes the literal 0, and the boxed Integer
                                                    // is returned at once.
                                                    value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                                                } finally {
                                                    cursor.close();
                                                }
                                                return value;
                                            }
                                        case 72:
                                            {
                                                // The one String argument becomes the statement's
                                                // only bound parameter. The cast throws
                                                // ClassCastException if the caller passed something
                                                // else.
                                                String value = (String) args[0];
                                                int seed = SeedSource.value();
                                                // 0xffff8f27 is ~0x70d8, so key is seed XOR 0x70d8.
                                                short key = (short) ((~seed | 0xffff8f27) & (seed | 0x70d8));
                                                // This buffer holds the statement text, up to 44
                                                // values, and writes beyond that would throw.
                                                int[] codes = new int[44];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // sum is three times key, then the position is
                                                    // added; with key = 1 and count = 4 that gives 7.
                                                    int sum = key + key;
                                                    int carry = key;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    int addend = count;
                                                    while (addend != 0) {
                                                        int tmp = sum ^ addend;
                                                        addend = (sum & addend) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes[count] = transform.mix(rotated - sum);
                                                    count = (count | 1) + (count & 1);
                                                }
                                                // acquire takes the SQL text and the parameter
                                                // count, here 1, from Room's statement pool. The
                                                // query must be released on every exit, and each
                                                // failure branch below does so. new String(int[],
                                                // ...) treats the ints as code points and throws
                                                // IllegalArgumentException on an invalid one.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(new String(codes, 0, count),
                                                        1);
                                                // Binding comes before execution, and SQLite
                                                // parameter indexes start at 1. A null argument
                                                // takes the bindNull path rather than being passed
                                                // to bindString.
                                                if (value == null) {
                                                    query.bindNull(1);
                                                } else {
                                                    query.bindString(1, value);
                                                }
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int seed1 = SeedSource.value();
                                                int seed2 = SeedSource.value();
                                                // Column positions are looked up only after
                                                // execution, because the lookup needs the open
                                                // cursor. This name is built from two
                                                // SeedSource-based XOR keys.
                                                String name = ColumnNameDecoder.decode("",
                                                        (short) ((~seed1 | 0xffffc571) & (seed1 | 0x3a8e)),
                                                        (short) ((~seed2 | 0xfffffe8f) & (seed2 | 0x170)));
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    // The OrThrow variant throws
                                                    // IllegalArgumentException for a column missing from
                                                    // the result instead of returning -1, since this
                                                    // statement's column set is fixed.
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    // On a failed lookup, the cursor is closed and the
                                                    // pooled query released before the same throwable is
                                                    // rethrown. Each later lookup repeats this cleanup.
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key1 = (short) (MaskSource.value() ^ 0x36e8);
                                                int[] codes1 = new int[3];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    // sum is built by three carry loops as 2 * key1 +
                                                    // count1 + rotated.
                                                    int rotated = transform.rotate(next);
                                                    int carry = key1;
                                                    int sum = carry;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (carry & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    int addend = count1;
                                                    while (addend != 0) {
                                                        int tmp = sum ^ addend;
                                                        addend = (addend & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    while (rotated != 0) {
                                                        int tmp = sum ^ rotated;
                                                        rotated = (rotated & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes1[count1] = transform.mix(sum);
                                                    count1++;
                                                }
                                                String name1 = new String(codes1, 0, count1);
                                                int columnIndexOrThrow1;
                                                try {
                                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, name1);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed3 = PaddingSource.value();
                                                short key2 = (short) (~seed3 & ~0x4726 | 0x4726 & seed3);
                                                int seed4 = PaddingSource.value();
                                                short key3 = (short) (~seed4 & ~0x2dce | 0x2dce & seed4);
                                                int[] codes2 = new int[8];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    int sum = key2;
                                                    int carry = count2;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (carry & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    // shifted is rotated minus (key2 + count2), and key3
                                                    // is then added through the AND-plus-OR identity.
                                                    int shifted = rotated - sum;
                                                    codes2[count2] = transform.mix((shifted & key3) + (shifted | key3));
                                                    count2++;
                                                }
                                                String name2 = new String(codes2, 0, count2);
                                                int columnIndexOrThrow2;
                                                try {
                                                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, name2);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                // This column name comes straight from LabelDecoder
                                                // with one 16-bit key, not from a loop-built array.
                                                String name3 = LabelDecoder.decode("", (short) (OffsetSeed.value() ^ 0x40a7));
                                                int columnIndexOrThrow3;
                                                try {
                                                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, name3);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key4 = (short) (SeedSource.value() ^ 0x3081);
                                                int seed5 = SeedSource.value();
                                                short key5 = (short) ((~seed5 | 0xfffff2fe) & (seed5 | 0xd01));
                                                int[] codes3 = new int[8];
                                                CharReader reader3 = new CharReader("");
                                                int count3 = 0;
                                                while (reader3.hasNext()) {
                                                    int next = reader3.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    // tableKey cycles through KeyTable.values by
                                                    // position, and is XORed with count3 * key5 + key4
                                                    // before the subtraction.
                                                    short tableKey = table[count3 % table.length];
                                                    int sum = count3 * key5;
                                                    int carry = key4;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes3[count3] = transform.mix(rotated - (tableKey ^ sum));
                                                    count3++;
                                                }
                                                String name4 = new String(codes3, 0, count3);
                                                // The last lookup shares its try block with the row
                                                // loop, so a failure in either one triggers the same
                                                // close-and-release before the rethrow.
                                                try {
                                                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name4);
                                                    // getCount presizes the list. The cursor starts
                                                    // before the first row, so moveToNext visits every
                                                    // row exactly once, and an empty result gives an
                                                    // empty list, not null.
                                                    list = new ArrayList<>(cursor.getCount());
                                                    while (cursor.moveToNext()) {
                                                        CardAppInfo info = new CardAppInfo();
                                                        // The kernel id is read as a plain int with no null
                                                        // check. The four text columns turn SQL NULL into
                                                        // null strings.
                                                        info.setKernelId(cursor.getInt(columnIndexOrThrow));
                                                        info.setAID(cursor.isNull(columnIndexOrThrow1) ? null
                                                                : cursor.getString(columnIndexOrThrow1));
                                                        info.setCardType(cursor.isNull(columnIndexOrThrow2) ? null
                                                                : cursor.getString(columnIndexOrThrow2));
                                                        info.setAppLabel(cursor.isNull(columnIndexOrThrow3) ? null
                                                                : cursor.getString(columnIndexOrThrow3));
                                                        info.setTrnxType(cursor.isNull(columnIndexOrThrow4) ? null
                                                                : cursor.getString(columnIndexOrThrow4));
                                                        list.add(info);
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                // On the success path the cursor is closed and the
                                                // query released only after the loop, so the list is
                                                // complete and no longer tied to the cursor.
                                                cursor.close();
                                                query.release();
                                                result = list;
                                                break;
                                            }
                                        case 74:
                                            {
                                                // Unlike the parameterised list, this statement is
                                                // built with a carry-loop key and acquired with zero
                                                // parameters.
                                                int seed = BuildConstants.value();
                                                // key is seed XOR 0x6d4d.
                                                short key = (short) (~seed & 0x6d4d | ~0x6d4d & seed);
                                                int[] codes = new int[30];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // The key is doubled by the first carry loop, and
                                                    // the second adds key again, so sum is 3 * key;
                                                    // offset then adds the position.
                                                    int carry = key;
                                                    int sum = carry;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (carry & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    int addend = key;
                                                    while (addend != 0) {
                                                        int tmp = sum ^ addend;
                                                        addend = (addend & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    int offset = sum + count;
                                                    codes[count] = transform.mix((offset & rotated) + (rotated | offset));
                                                    count = (count | 1) + (count & 1);
                                                }
                                                // Zero bound parameters: the statement text alone
                                                // defines what is read.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(new String(codes, 0, count),
                                                        0);
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int seed1 = ShiftSource.value();
                                                // XNOR of seed1 with 0x335d, cut to 16 bits.
                                                short key1 = (short) (~seed1 & ~0x335d | 0x335d & seed1);
                                                short key2 = (short) (ShiftSource.value() ^ 0xffffbfc7);
                                                int[] codes1 = new int[13];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    short tableKey = table[count1 % table.length];
                                                    // offset is count1 * key2 + 2 * key1, and mask is
                                                    // tableKey XOR offset through the (~t | ~o) & (t |
                                                    // o) form.
                                                    int offset = count1 * key2 + (key1 + key1);
                                                    int mask = (~tableKey | ~offset) & (tableKey | offset);
                                                    codes1[count1] = transform.mix((mask & rotated) + (rotated | mask));
                                                    count1 = (count1 | 1) + (count1 & 1);
                                                }
                                                String name = new String(codes1, 0, count1);
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed2 = ShiftSource.value();
                                                // 0xffffc85e is ~0x37a1, so this form is XNOR with
                                                // 0x37a1; the next key uses 0x36c7 the same way.
                                                short key3 = (short) ((~seed2 | 0x37a1) & (seed2 | 0xffffc85e));
                                                int seed3 = ShiftSource.value();
                                                short key4 = (short) ((~seed3 | 0x36c7) & (seed3 | 0xffffc938));
                                                int[] codes2 = new int[12];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    int product = count2 * key4;
                                                    // Subtracts product XOR key3, where product is the
                                                    // position times key4.
                                                    codes2[count2] = transform.mix(rotated - (~product & key3 | ~key3 & product));
                                                    count2 = (count2 | 1) + (count2 & 1);
                                                }
                                                String name1 = new String(codes2, 0, count2);
                                                try {
                                                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name1);
                                                    // One TerminalCurrency per row, with both text
                                                    // fields nullable. The list is built fresh on each
                                                    // call.
                                                    list = new ArrayList<>(cursor.getCount());
                                                    while (cursor.moveToNext()) {
                                                        TerminalCurrency currency = new TerminalCurrency();
                                                        currency.setSubTerminalId(cursor.isNull(columnIndexOrThrow)
                                                                ? null : cursor.getString(columnIndexOrThrow));
                                                        currency.setCurrencyCode(cursor.isNull(columnIndexOrThrow1)
                                                                ? null : cursor.getString(columnIndexOrThrow1));
                                                        list.add(currency);
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                // Reached only when every lookup and the whole loop
                                                // succeeded; the failure branch has already cleaned
                                                // up otherwise.
                                                cursor.close();
                                                query.release();
                                                result = list;
                                                break;
                                            }
                                        case 81:
                                            {
                                                CipherEntity cipherEntity = (CipherEntity) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // The insert runs in its own transaction.
                                                // setTransactionSuccessful is reached only if the
                                                // adapter call returns, so endTransaction in finally
                                                // commits then and rolls back otherwise.
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    // insertAndReturnId yields the SQLite row id of the
                                                    // new row, which is returned at once as a boxed
                                                    // Long.
                                                    insertAndReturnId = this.apduAdapter.insertAndReturnId(cipherEntity);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 88:
                                            {
                                                CachedBlob cachedBlob = (CachedBlob) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // Same transaction pattern for a CachedBlob: an
                                                // exception from the adapter skips the success mark,
                                                // and the row is not kept.
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    insertAndReturnId = this.readerAdapter.insertAndReturnId(cachedBlob);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 93:
                                            {
                                                int seed = BuildConstants.value();
                                                // 0xffffe150 is ~0x1eaf, so key is seed XOR 0x1eaf.
                                                short key = (short) ((~seed | 0xffffe150) & (seed | 0x1eaf));
                                                short key1 = (short) (BuildConstants.value() ^ 0x5b6d);
                                                int[] codes = new int[29];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    short tableKey = table[count % table.length];
                                                    // sum is 2 * key + count * key1. It is XORed with
                                                    // the table entry and then added to the rotated
                                                    // value.
                                                    int sum = key + key;
                                                    int carry = count * key1;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes[count] = transform.mix(((~tableKey | ~sum) & (tableKey | sum)) + rotated);
                                                    count++;
                                                }
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(new String(codes, 0, count),
                                                        0);
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                short key2 = (short) (ShiftSource.value() ^ 0xffffdf43);
                                                int seed1 = ShiftSource.value();
                                                short key3 = (short) (~seed1 & ~0x6ecb | 0x6ecb & seed1);
                                                int[] codes1 = new int[2];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    int product = count1 * key3;
                                                    // (~k | ~p) & (p | k) is key2 XOR product, which is
                                                    // subtracted from the rotated value.
                                                    codes1[count1] = transform.mix(rotated - ((~key2 | ~product) & (product | key2)));
                                                    int step = 1;
                                                    while (step != 0) {
                                                        int tmp = count1 ^ step;
                                                        step = (step & count1) << 1;
                                                        count1 = tmp;
                                                    }
                                                }
                                                String name = new String(codes1, 0, count1);
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key4 = (short) (ShiftSource.value() ^ 0xffff8f8e);
                                                int seed2 = ShiftSource.value();
                                                // 0xffffadf5 is ~0x520a, so key5 is the XNOR of
                                                // seed2 with 0x520a.
                                                short key5 = (short) ((~seed2 | 0x520a) & (seed2 | 0xffffadf5));
                                                int[] codes2 = new int[13];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // sum is key4 + count2, the loop adds rotated, and
                                                    // key5 is subtracted at the end.
                                                    int sum = (key4 & count2) + (key4 | count2);
                                                    while (rotated != 0) {
                                                        int tmp = sum ^ rotated;
                                                        rotated = (rotated & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes2[count2] = transform.mix(sum - key5);
                                                    count2++;
                                                }
                                                String name1 = new String(codes2, 0, count2);
                                                int columnIndexOrThrow1;
                                                try {
                                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, name1);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key6 = (short) (ShiftSource.value() ^ 0xffffc3c1);
                                                int[] codes3 = new int[12];
                                                CharReader reader3 = new CharReader("");
                                                int count3 = 0;
                                                while (reader3.hasNext()) {
                                                    int next = reader3.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    codes3[count3] = a_2.A(key6, count3, transform.rotate(next), transform);
                                                    count3++;
                                                }
                                                String name2 = new String(codes3, 0, count3);
                                                int columnIndexOrThrow2;
                                                try {
                                                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, name2);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed3 = RotationSource.value();
                                                short key7 = (short) (~seed3 & 0x639 | ~0x639 & seed3);
                                                int[] codes4 = new int[8];
                                                CharReader reader4 = new CharReader("");
                                                int count4 = 0;
                                                while (reader4.hasNext()) {
                                                    int next = reader4.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // sum starts as key7 XOR the position, and rotated
                                                    // is then added to it by carries.
                                                    int sum = key7 ^ count4;
                                                    while (rotated != 0) {
                                                        int tmp = sum ^ rotated;
                                                        rotated = (rotated & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes4[count4] = transform.mix(sum);
                                                    count4++;
                                                }
                                                String name3 = new String(codes4, 0, count4);
                                                try {
                                                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name3);
                                                    // result points at the list before it is filled, so
                                                    // the value returned after the loop is this same,
                                                    // fully populated list.
                                                    list1 = new ArrayList<>(cursor.getCount());
                                                    result = list1;
                                                    while (cursor.moveToNext()) {
                                                        AidRecord aidRecord = new AidRecord();
                                                        // The id and enabled columns are read with getInt
                                                        // and no null check; enabled is true for any
                                                        // non-zero value.
                                                        aidRecord.id = cursor.getInt(columnIndexOrThrow);
                                                        aidRecord.setEnabled(cursor.getInt(columnIndexOrThrow1) != 0);
                                                        aidRecord.setAid(cursor.isNull(columnIndexOrThrow2) ? null
                                                                : cursor.getString(columnIndexOrThrow2));
                                                        aidRecord.setLabel(cursor.isNull(columnIndexOrThrow3) ? null
                                                                : cursor.getString(columnIndexOrThrow3));
                                                        list1.add(aidRecord);
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                // This case returns directly instead of breaking to
                                                // the shared return, with the same result.
                                                cursor.close();
                                                query.release();
                                                return result;
                                            }
                                        case 102:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // Runs the caller's query and maps its first row, if
                                                // any, into a KeyEntity through readConfigRecord.
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                try {
                                                    result = cursor.moveToFirst() ? readConfigRecord(cursor) : null;
                                                } finally {
                                                    cursor.close();
                                                }
                                                break;
                                            }
                                        case 106:
                                            {
                                                KeyEntity keyEntity = (KeyEntity) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // KeyEntity insert through configAdapter inside its
                                                // own transaction, returning the new row id.
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    insertAndReturnId = this.configAdapter.insertAndReturnId(keyEntity);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 201:
                                            {
                                                // Raw list cast: the element type is not checked
                                                // here, and insertAndReturnIdsArray receives the
                                                // list as given.
                                                List list2 = (List) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                this.database.beginTransaction();
                                                try {
                                                    // Yields a long[] with one id per element, in list
                                                    // order. An exception on any element rolls back
                                                    // every row of this call.
                                                    result = this.cardAppInfoAdapter.insertAndReturnIdsArray(list2);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return result;
                                            }
                                        case 233:
                                            {
                                                TerminalRecord terminalRecord = (TerminalRecord) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // TerminalRecord insert through profileAdapter,
                                                // committed only if insertAndReturnId returns
                                                // normally.
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    insertAndReturnId = this.profileAdapter.insertAndReturnId(terminalRecord);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 270:
                                            {
                                                int seed = PaddingSource.value();
                                                // The SQL text comes from QueryDecoder with one
                                                // 16-bit key (an XNOR of seed and 0x5972), and no
                                                // parameters are bound.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(QueryDecoder.decode("",
                                                        (short) ((~seed | 0x5972) & (seed | 0xffffa68d))), 0);
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int seed1 = SeedSource.value();
                                                // 0xfffffb88 is ~0x477, so key is seed1 XOR 0x477.
                                                short key = (short) ((~seed1 | 0xfffffb88) & (seed1 | 0x477));
                                                int[] codes = new int[2];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // doubled is 2 * key. Only the AND and the OR of
                                                    // doubled with the position are passed on, together
                                                    // with the rotated value.
                                                    int doubled = key + key;
                                                    codes[count] = a_2.A(doubled & count, doubled | count, rotated, transform);
                                                    int step = 1;
                                                    while (step != 0) {
                                                        int tmp = count ^ step;
                                                        step = (count & step) << 1;
                                                        count = tmp;
                                                    }
                                                }
                                                String name = new String(codes, 0, count);
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed2 = PaddingSource.value();
                                                // 0xfffffc6d is ~0x392, so key1 is the XNOR of seed2
                                                // with 0x392. key2 keeps the low 16 bits of the next
                                                // XOR.
                                                short key1 = (short) ((~seed2 | 0x392) & (seed2 | 0xfffffc6d));
                                                short key2 = (short) (PaddingSource.value() ^ 0xffffc5e4);
                                                int[] codes1 = new int[13];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // sum is key1 + count1 + rotated through two carry
                                                    // loops, and key2 is added last.
                                                    int sum = key1;
                                                    int carry = count1;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (carry & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    while (rotated != 0) {
                                                        int tmp = sum ^ rotated;
                                                        rotated = (rotated & sum) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes1[count1] = transform.mix(sum + key2);
                                                    count1++;
                                                }
                                                String name1 = new String(codes1, 0, count1);
                                                int columnIndexOrThrow1;
                                                try {
                                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, name1);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed3 = ShiftSource.value();
                                                short key3 = (short) (~seed3 & ~0x2ea0 | 0x2ea0 & seed3);
                                                int[] codes2 = new int[15];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    short tableKey = table[count2 % table.length];
                                                    int sum = key3 + key3;
                                                    int carry = count2;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    // mask is tableKey XOR (2 * key3 + count2), written
                                                    // in the (~t & s) | (~s & t) form.
                                                    int mask = ~tableKey & sum | ~sum & tableKey;
                                                    codes2[count2] = transform.mix((mask & rotated) + (rotated | mask));
                                                    count2++;
                                                }
                                                String name2 = new String(codes2, 0, count2);
                                                try {
                                                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name2);
                                                    list1 = new ArrayList<>(cursor.getCount());
                                                    result = list1;
                                                    while (cursor.moveToNext()) {
                                                        // The text column becomes null on SQL NULL; the flag
                                                        // column is read below as a nullable Integer.
                                                        String string = cursor.isNull(columnIndexOrThrow1) ? null
                                                                : cursor.getString(columnIndexOrThrow1);
                                                        Integer integer;
                                                        if (cursor.isNull(columnIndexOrThrow2)) {
                                                            integer = null;
                                                        } else {
                                                            integer = cursor.getInt(columnIndexOrThrow2);
                                                        }
                                                        // A NULL flag stays a null Boolean. Otherwise
                                                        // non-zero maps to TRUE and zero to FALSE, so 0
                                                        // gives false and 5 gives true.
                                                        Boolean bool = integer == null ? null
                                                                : Boolean.valueOf(integer.intValue() != 0);
                                                        // The text and flag go through the constructor, and
                                                        // the id is set afterwards from its own column
                                                        // without a null check.
                                                        Setting setting = new Setting(string, bool);
                                                        setting.id = cursor.getInt(columnIndexOrThrow);
                                                        list1.add(setting);
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                cursor.close();
                                                query.release();
                                                return result;
                                            }
                                        case 285:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int value;
                                                try {
                                                    // Same as the first counting case, except that the
                                                    // no-row value is the fallback local, which is also
                                                    // 0.
                                                    value = cursor.moveToFirst() ? cursor.getInt(0) : fallback;
                                                } finally {
                                                    cursor.close();
                                                }
                                                return value;
                                            }
                                        case 297:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int value;
                                                try {
                                                    // A third copy of this pattern: column 0 of the
                                                    // first row, or the fallback 0, with the cursor
                                                    // closed in finally.
                                                    value = cursor.moveToFirst() ? cursor.getInt(0) : fallback;
                                                } finally {
                                                    cursor.close();
                                                }
                                                return value;
                                            }
                                        case 325:
                                            {
                                                DataRecord dataRecord = (DataRecord) args[0];
                                                // DataRecord insert through terminalAdapter,
                                                // returning the row id of the new row.
                                                this.database.assertNotSuspendingTransaction();
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    insertAndReturnId = this.terminalAdapter.insertAndReturnId(dataRecord);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 622:
                                            {
                                                CardAppInfo info = (CardAppInfo) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                // Single CardAppInfo insert, sharing
                                                // cardAppInfoAdapter with the list insert case.
                                                this.database.beginTransaction();
                                                long insertAndReturnId;
                                                try {
                                                    insertAndReturnId = this.cardAppInfoAdapter.insertAndReturnId(info);
                                                    this.database.setTransactionSuccessful();
                                                } finally {
                                                    this.database.endTransaction();
                                                }
                                                return insertAndReturnId;
                                            }
                                        case 626:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                try {
                                                    // Maps the first row, if any, into an AppProfile3
                                                    // through readContactRecord.
                                                    result = cursor.moveToFirst() ? readContactRecord(cursor) : null;
                                                } finally {
                                                    cursor.close();
                                                }
                                                break;
                                            }
                                        case 645:
                                            {
                                                String value = (String) args[0];
                                                // The short cast drops the upper half of 0xffff8082,
                                                // so key is the low 16 bits of ShiftSource.value() ^
                                                // 0x8082.
                                                short key = (short) (ShiftSource.value() ^ 0xffff8082);
                                                int seed = ShiftSource.value();
                                                // SqlDecoder receives key and the XNOR of seed with
                                                // 0x74e. The statement is acquired with one
                                                // parameter, which is bound next.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SqlDecoder.decode("",
                                                        key, (short) (~seed & ~0x74e | 0x74e & seed)), 1);
                                                if (value == null) {
                                                    query.bindNull(1);
                                                } else {
                                                    query.bindString(1, value);
                                                }
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int seed1 = SaltSource.value();
                                                // 0xffffc828 is ~0x37d7, so key1 is seed1 XOR
                                                // 0x37d7.
                                                short key1 = (short) ((~seed1 | 0xffffc828) & (seed1 | 0x37d7));
                                                int[] codes = new int[2];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    codes[count] = a_2.A(key1, count, transform.rotate(next), transform);
                                                    count = (count | 1) + (count & 1);
                                                }
                                                String name = new String(codes, 0, count);
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed2 = SeedSource.value();
                                                short key2 = (short) (~seed2 & 0x2369 | ~0x2369 & seed2);
                                                int[] codes1 = new int[13];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    // (~c | ~k) & (k | c) is count1 XOR key2; the
                                                    // rotated value is then added to it.
                                                    int mask = (~count1 | ~key2) & (key2 | count1);
                                                    codes1[count1] = transform.mix((mask & rotated) + (mask | rotated));
                                                    count1 = (count1 | 1) + (count1 & 1);
                                                }
                                                String name1 = new String(codes1, 0, count1);
                                                int columnIndexOrThrow1;
                                                try {
                                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, name1);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed3 = PaddingSource.value();
                                                short key3 = (short) (~seed3 & ~0x20f | 0x20f & seed3);
                                                int seed4 = PaddingSource.value();
                                                // 0xffff9f4d is ~0x60b2, so key4 is the XNOR of
                                                // seed4 with 0x60b2. key3 above is the XNOR with
                                                // 0x20f.
                                                short key4 = (short) ((~seed4 | 0x60b2) & (seed4 | 0xffff9f4d));
                                                int[] codes2 = new int[12];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    codes2[count2] = a_2.h(key3, count2, transform.rotate(next), key4, transform);
                                                    int step = 1;
                                                    while (step != 0) {
                                                        int tmp = count2 ^ step;
                                                        step = (count2 & step) << 1;
                                                        count2 = tmp;
                                                    }
                                                }
                                                String name2 = new String(codes2, 0, count2);
                                                int columnIndexOrThrow2;
                                                try {
                                                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, name2);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key5 = (short) (MaskSource.value() ^ 0x54b);
                                                int[] codes3 = new int[8];
                                                CharReader reader3 = new CharReader("");
                                                int count3 = 0;
                                                while (reader3.hasNext()) {
                                                    int next = reader3.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    short tableKey = table[count3 % table.length];
                                                    int sum = key5;
                                                    int carry = count3;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    // tableKey XOR (key5 + count3) is subtracted from
                                                    // the rotated value.
                                                    codes3[count3] = transform.mix(rotated - (tableKey ^ sum));
                                                    count3 = (count3 | 1) + (count3 & 1);
                                                }
                                                String name3 = new String(codes3, 0, count3);
                                                try {
                                                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name3);
                                                    // Only the first row is read, even if several rows
                                                    // match the parameter. An empty result leaves result
                                                    // null.
                                                    if (cursor.moveToFirst()) {
                                                        AidRecord aidRecord = new AidRecord();
                                                        result = aidRecord;
                                                        aidRecord.id = cursor.getInt(columnIndexOrThrow);
                                                        // == 0 ? false : flag, with flag still true at this
                                                        // point, gives the same value as getInt != 0.
                                                        aidRecord.setEnabled(cursor.getInt(columnIndexOrThrow1) == 0 ? false : flag);
                                                        aidRecord.setAid(cursor.isNull(columnIndexOrThrow2) ? null
                                                                : cursor.getString(columnIndexOrThrow2));
                                                        aidRecord.setLabel(cursor.isNull(columnIndexOrThrow3) ? null
                                                                : cursor.getString(columnIndexOrThrow3));
                                                    } else {
                                                        result = null;
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                cursor.close();
                                                query.release();
                                                return result;
                                            }
                                        case 668:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                try {
                                                    // Maps the first row, if any, into a CachedBlob
                                                    // through readReaderRecord.
                                                    result = cursor.moveToFirst() ? readReaderRecord(cursor) : null;
                                                } finally {
                                                    cursor.close();
                                                }
                                                break;
                                            }
                                        case 907:
                                            {
                                                // The statement text comes from StatementDecoder
                                                // with two keys, each the low 16 bits of
                                                // BuildConstants.value() XORed with a constant. It
                                                // takes no parameters.
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StatementDecoder.decode("",
                                                        (short) (BuildConstants.value() ^ 0x17a8), (short) (BuildConstants.value() ^ 0x7e7e)), 0);
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                int seed = OffsetSeed.value();
                                                // 0xffff9af7 is ~0x6508, so key is seed XOR 0x6508.
                                                short key = (short) ((~seed | 0xffff9af7) & (seed | 0x6508));
                                                int[] codes = new int[8];
                                                CharReader reader = new CharReader("");
                                                int count = 0;
                                                while (reader.hasNext()) {
                                                    int next = reader.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    short tableKey = table[count % table.length];
                                                    int sum = key;
                                                    int carry = count;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    codes[count] = transform.mix(rotated - (tableKey ^ sum));
                                                    count = (count | 1) + (count & 1);
                                                }
                                                String name = new String(codes, 0, count);
                                                int columnIndexOrThrow;
                                                Throwable e;
                                                try {
                                                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, name);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                short key1 = (short) (RotationSource.value() ^ 0x477a);
                                                int[] codes1 = new int[3];
                                                CharReader reader1 = new CharReader("");
                                                int count1 = 0;
                                                while (reader1.hasNext()) {
                                                    int next = reader1.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    // Subtracts key1 ^ count1. With key1 = 9 and count1
                                                    // = 1 that is 8.
                                                    codes1[count1] = transform.mix(transform.rotate(next) - (key1 ^ count1));
                                                    count1 = (count1 | 1) + (count1 & 1);
                                                }
                                                String name1 = new String(codes1, 0, count1);
                                                int columnIndexOrThrow1;
                                                try {
                                                    columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, name1);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed1 = RotationSource.value();
                                                short key2 = (short) (~seed1 & 0x2f13 | ~0x2f13 & seed1);
                                                int[] codes2 = new int[8];
                                                CharReader reader2 = new CharReader("");
                                                int count2 = 0;
                                                while (reader2.hasNext()) {
                                                    int next = reader2.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    // key2 is passed twice, together with the position,
                                                    // the rotated value and the transform.
                                                    codes2[count2] = a_2.B(key2, key2, count2, transform.rotate(next), transform);
                                                    count2++;
                                                }
                                                String name2 = new String(codes2, 0, count2);
                                                int columnIndexOrThrow2;
                                                try {
                                                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, name2);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed2 = BuildConstants.value();
                                                short key3 = (short) (~seed2 & 0x3db2 | ~0x3db2 & seed2);
                                                int seed3 = BuildConstants.value();
                                                // 0xffffb078 is ~0x4f87, so key4 is seed3 XOR
                                                // 0x4f87. key3 above is seed2 XOR 0x3db2.
                                                short key4 = (short) ((~seed3 | 0xffffb078) & (seed3 | 0x4f87));
                                                int[] codes3 = new int[8];
                                                CharReader reader3 = new CharReader("");
                                                int count3 = 0;
                                                while (reader3.hasNext()) {
                                                    int next = reader3.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    int sum = key3;
                                                    int carry = count3;
                                                    while (carry != 0) {
                                                        int tmp = sum ^ carry;
                                                        carry = (sum & carry) << 1;
                                                        sum = tmp;
                                                    }
                                                    // total is key3 + count3 + rotated, and the loop
                                                    // that follows adds key4.
                                                    int total = (sum & rotated) + (sum | rotated);
                                                    int addend = key4;
                                                    while (addend != 0) {
                                                        int tmp = total ^ addend;
                                                        addend = (total & addend) << 1;
                                                        total = tmp;
                                                    }
                                                    codes3[count3] = transform.mix(total);
                                                    count3 = (count3 | 1) + (count3 & 1);
                                                }
                                                String name3 = new String(codes3, 0, count3);
                                                int columnIndexOrThrow3;
                                                try {
                                                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, name3);
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                int seed4 = RotationSource.value();
                                                short key5 = (short) ((~seed4 | 0xffffabb0) & (seed4 | 0x544f));
                                                int[] codes4 = new int[8];
                                                CharReader reader4 = new CharReader("");
                                                int count4 = 0;
                                                while (reader4.hasNext()) {
                                                    int next = reader4.nextChar();
                                                    Transform transform = Transform.select(next);
                                                    int rotated = transform.rotate(next);
                                                    short[] table = KeyTable.values;
                                                    // Precedence again: mask is tableKey ^ (2 * key5 +
                                                    // count4).
                                                    int mask = table[count4 % table.length] ^ key5 + key5 + count4;
                                                    codes4[count4] = transform.mix((mask & rotated) + (rotated | mask));
                                                    count4 = (count4 | 1) + (count4 & 1);
                                                }
                                                String name4 = new String(codes4, 0, count4);
                                                try {
                                                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                                                            name4);
                                                    // The same five-field CardAppInfo mapping as the
                                                    // parameterised list case, but over every row this
                                                    // unbound statement returns.
                                                    ArrayList list2 = new ArrayList<>(cursor.getCount());
                                                    result = list2;
                                                    while (cursor.moveToNext()) {
                                                        CardAppInfo info = new CardAppInfo();
                                                        info.setKernelId(cursor.getInt(columnIndexOrThrow));
                                                        info.setAID(cursor.isNull(columnIndexOrThrow1) ? null
                                                                : cursor.getString(columnIndexOrThrow1));
                                                        info.setCardType(cursor.isNull(columnIndexOrThrow2) ? null
                                                                : cursor.getString(columnIndexOrThrow2));
                                                        info.setAppLabel(cursor.isNull(columnIndexOrThrow3) ? null
                                                                : cursor.getString(columnIndexOrThrow3));
                                                        info.setTrnxType(cursor.isNull(columnIndexOrThrow4) ? null
                                                                : cursor.getString(columnIndexOrThrow4));
                                                        list2.add(info);
                                                    }
                                                } catch (Throwable thrown) {
                                                    e = thrown;
                                                    cursor.close();
                                                    query.release();
                                                    throw e;
                                                }
                                                cursor.close();
                                                query.release();
                                                // break instead of return: the list reaches the
                                                // caller through the shared return of result at the
                                                // end.
                                                break;
                                            }
                                        case 1085:
                                            {
                                                SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                this.database.assertNotSuspendingTransaction();
                                                Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                try {
                                                    // Unlike the other single-row cases, this is an if
                                                    // with no else, so result keeps its initial null
                                                    // when the cursor is empty.
                                                    if (cursor.moveToFirst()) {
                                                        result = readKeyRecord(cursor);
                                                    }
                                                } finally {
                                                    cursor.close();
                                                }
                                                break;
                                            }
                                        default:
                                            // Remainders 95 to 98 are handled in this nested
                                            // switch. Any remainder matched nowhere returns null,
                                            // which the public wrappers then cast or unbox.
                                            switch (selector) {
                                                case 95:
                                                    {
                                                        // AppProfile3 insert through contactAdapter inside
                                                        // its own transaction.
                                                        AppProfile3 appProfile = (AppProfile3) args[0];
                                                        this.database.assertNotSuspendingTransaction();
                                                        this.database.beginTransaction();
                                                        long insertAndReturnId;
                                                        try {
                                                            insertAndReturnId = this.contactAdapter.insertAndReturnId(appProfile);
                                                            this.database.setTransactionSuccessful();
                                                        } finally {
                                                            this.database.endTransaction();
                                                        }
                                                        return insertAndReturnId;
                                                    }
                                                case 96:
                                                    {
                                                        List list2 = (List) args[0];
                                                        this.database.assertNotSuspendingTransaction();
                                                        this.database.beginTransaction();
                                                        try {
                                                            // Batch insert of Setting rows through
                                                            // currencyRecordAdapter, which is typed for Setting
                                                            // whatever its name.
                                                            result = this.currencyRecordAdapter.insertAndReturnIdsArray(list2);
                                                            this.database.setTransactionSuccessful();
                                                        } finally {
                                                            this.database.endTransaction();
                                                        }
                                                        return result;
                                                    }
                                                case 97:
                                                    {
                                                        List list2 = (List) args[0];
                                                        this.database.assertNotSuspendingTransaction();
                                                        this.database.beginTransaction();
                                                        try {
                                                            // Batch insert of TerminalCurrency rows through
                                                            // currencyAdapter, returning a long[] of ids.
                                                            result = this.currencyAdapter.insertAndReturnIdsArray(list2);
                                                            this.database.setTransactionSuccessful();
                                                        } finally {
                                                            this.database.endTransaction();
                                                        }
                                                        return result;
                                                    }
                                                case 98:
                                                    {
                                                        SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                                        this.database.assertNotSuspendingTransaction();
                                                        Cursor cursor = DBUtil.query(this.database, query, false, null);
                                                        try {
                                                            // An empty result or a zero in column 0 clears flag.
                                                            // Any other value, negative included, leaves it
                                                            // true.
                                                            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                                                                flag = false;
                                                            }
                                                        } finally {
                                                            cursor.close();
                                                        }
                                                        // Autoboxed to Boolean for the queryExists-style
                                                        // wrappers.
                                                        return flag;
                                                    }
                                                default:
                                                    return null;
                                            }
                                    }
                                } else {
                                    // Remainder 1182: maps the first row of the caller's query
                                    // into a TerminalRecord, or leaves null, and exits through the
                                    // shared return.
                                    SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                                    this.database.assertNotSuspendingTransaction();
                                    Cursor cursor = DBUtil.query(this.database, query, false, null);
                                    try {
                                        result = cursor.moveToFirst() ? readProfileRecord(cursor) : null;
                                    } finally {
                                        cursor.close();
                                    }
                                }
                            } else {
                                // Remainder 1181: ConfigEntity insert through keyAdapter inside
                                // its own transaction.
                                ConfigEntity configEntity = (ConfigEntity) args[0];
                                this.database.assertNotSuspendingTransaction();
                                this.database.beginTransaction();
                                long insertAndReturnId;
                                try {
                                    insertAndReturnId = this.keyAdapter.insertAndReturnId(configEntity);
                                    this.database.setTransactionSuccessful();
                                } finally {
                                    this.database.endTransaction();
                                }
                                // Autoboxed to Long and returned through the shared return, unlike
                                // the other insert cases, which return directly.
                                result = insertAndReturnId;
                            }
                        } else {
                            // Remainder 856: maps the first row into a CipherEntity through
                            // readApduRecord.
                            SupportSQLiteQuery query = (SupportSQLiteQuery) args[0];
                            this.database.assertNotSuspendingTransaction();
                            Cursor cursor = DBUtil.query(this.database, query, false, null);
                            try {
                                result = cursor.moveToFirst() ? readApduRecord(cursor) : null;
                            } finally {
                                cursor.close();
                            }
                        }
                    } else {
                        // Remainder 855: AidRecord batch insert through aidAdapter. The long[]
                        // reaches the caller through result.
                        List list = (List) args[0];
                        this.database.assertNotSuspendingTransaction();
                        this.database.beginTransaction();
                        try {
                            result = this.aidAdapter.insertAndReturnIdsArray(list);
                            this.database.setTransactionSuccessful();
                        } finally {
                            this.database.endTransaction();
                        }
                    }
                } else {
                    // Remainder 3: maps the current row into a ConfigEntity with two lenient
                    // column lookups. It does not move or close the cursor.
                    Cursor cursor = (Cursor) args[0];
                    short key = (short) (ShiftSource.value() ^ 0xffff872f);
                    int[] codes = new int[2];
                    CharReader reader = new CharReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int next = reader.nextChar();
                        Transform transform = Transform.select(next);
                        int rotated = transform.rotate(next);
                        short[] table = KeyTable.values;
                        short tableKey = table[count % table.length];
                        int offset = key + count;
                        // (~t | ~o) & (t | o) is tableKey XOR (key + count), subtracted from the
                        // rotated value.
                        codes[count] = transform.mix(rotated - ((~tableKey | ~offset) & (tableKey | offset)));
                        count++;
                    }
                    int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                    int seed = BuildConstants.value();
                    // key1 is seed XOR 0x29d1.
                    short key1 = (short) (~seed & 0x29d1 | ~0x29d1 & seed);
                    int[] codes1 = new int[4];
                    CharReader reader1 = new CharReader("");
                    int count1 = 0;
                    while (reader1.hasNext()) {
                        int next = reader1.nextChar();
                        Transform transform = Transform.select(next);
                        // (key1 | c) & (~key1 | ~c) is key1 XOR count1. For key1 = 5 and count1 =
                        // 1 it gives 4.
                        codes1[count1] = transform.mix(transform.rotate(next) - ((key1 | count1) & (~key1 | ~count1)));
                        count1 = (count1 | 1) + (count1 & 1);
                    }
                    int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                    ConfigEntity configEntity = new ConfigEntity();
                    result = configEntity;
                    if (column != -1) {
                        // rowKey is assigned directly, and the data blob goes through its setter
                        // with SQL NULL kept as null.
                        configEntity.rowKey = cursor.getInt(column);
                    }
                    if (column1 != -1) {
                        configEntity.setData(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                    }
                }
            } else {
                // Remainder 2: maps the current row into an AppProfile3, checking each of seven
                // column positions against -1.
                Cursor cursor = (Cursor) args[0];
                // The first position comes from FieldNameDecoder with a key of
                // RotationSource.value() ^ 0x1f4f, looked up leniently.
                int columnIndex = CursorUtil.getColumnIndex(cursor, FieldNameDecoder.decode("", (short) (RotationSource.value() ^ 0x1f4f)));
                int seed = PaddingSource.value();
                // key is the XNOR of seed with 0x5fdc, and key1 keeps the low 16 bits of
                // PaddingSource.value() ^ 0xfa7b.
                short key = (short) (~seed & ~0x5fdc | 0x5fdc & seed);
                short key1 = (short) (PaddingSource.value() ^ 0xfffffa7b);
                int[] codes = new int[14];
                CharReader reader = new CharReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int next = reader.nextChar();
                    Transform transform = Transform.select(next);
                    int rotated = transform.rotate(next);
                    short[] table = KeyTable.values;
                    short tableKey = table[count % table.length];
                    // offset is count * key1 + 2 * key. The XOR form combines it with the table
                    // entry, and the rotated value is added.
                    int offset = count * key1 + (key + key);
                    codes[count] = transform.mix(((~tableKey | ~offset) & (tableKey | offset)) + rotated);
                    int step = 1;
                    while (step != 0) {
                        int tmp = count ^ step;
                        step = (count & step) << 1;
                        count = tmp;
                    }
                }
                int column = kotlinx.datetime.serializers.a_2.d(codes, 0, count, cursor);
                int seed1 = SaltSource.value();
                short key2 = (short) (~seed1 & 0x4221 | ~0x4221 & seed1);
                int seed2 = SaltSource.value();
                // key3 is seed2 XOR 0x6af3, and key2 above is seed1 XOR 0x4221.
                short key3 = (short) (~seed2 & 0x6af3 | ~0x6af3 & seed2);
                int[] codes1 = new int[10];
                CharReader reader1 = new CharReader("");
                int count1 = 0;
                while (reader1.hasNext()) {
                    int next = reader1.nextChar();
                    Transform transform = Transform.select(next);
                    int rotated = transform.rotate(next);
                    int product = count1 * key3;
                    // Subtracts product XOR key2, where product is count1 * key3.
                    codes1[count1] = transform.mix(rotated - ((~product | ~key2) & (product | key2)));
                    int step = 1;
                    while (step != 0) {
                        int tmp = count1 ^ step;
                        step = (count1 & step) << 1;
                        count1 = tmp;
                    }
                }
                int column1 = kotlinx.datetime.serializers.a_2.d(codes1, 0, count1, cursor);
                int seed3 = MaskSource.value();
                short key4 = (short) (~seed3 & 0x7fd4 | ~0x7fd4 & seed3);
                int seed4 = MaskSource.value();
                short key5 = (short) (~seed4 & 0x3da9 | ~0x3da9 & seed4);
                int[] codes2 = new int[11];
                CharReader reader2 = new CharReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int next = reader2.nextChar();
                    Transform transform = Transform.select(next);
                    int rotated = transform.rotate(next);
                    // sum is key4 + count2, the loop adds rotated, and key5 is subtracted before
                    // mix.
                    int sum = key4 + count2;
                    while (rotated != 0) {
                        int tmp = sum ^ rotated;
                        rotated = (rotated & sum) << 1;
                        sum = tmp;
                    }
                    codes2[count2] = transform.mix(sum - key5);
                    count2++;
                }
                int column2 = kotlinx.datetime.serializers.a_2.d(codes2, 0, count2, cursor);
                int seed5 = BuildConstants.value();
                int columnIndex1 = CursorUtil.getColumnIndex(cursor,
                        KeyNameDecoder.decode("", (short) ((~seed5 | 0xffffd474) & (seed5 | 0x2b8b))));
                int seed6 = PaddingSource.value();
                short key6 = (short) (~seed6 & ~0x7051 | 0x7051 & seed6);
                int[] codes3 = new int[24];
                CharReader reader3 = new CharReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int next = reader3.nextChar();
                    Transform transform = Transform.select(next);
                    int rotated = transform.rotate(next);
                    // mask is count3 XOR key6, and it is added to the rotated value through the
                    // AND-plus-OR identity.
                    int mask = (~count3 | ~key6) & (key6 | count3);
                    codes3[count3] = transform.mix((mask & rotated) + (mask | rotated));
                    count3 = (count3 & 1) + (count3 | 1);
                }
                int column3 = kotlinx.datetime.serializers.a_2.d(codes3, 0, count3, cursor);
                int seed7 = PaddingSource.value();
                short key7 = (short) (~seed7 & ~0x25c | 0x25c & seed7);
                short key8 = (short) (PaddingSource.value() ^ 0xffffab13);
                int[] codes4 = new int[18];
                CharReader reader4 = new CharReader("");
                int count4 = 0;
                while (reader4.hasNext()) {
                    int next = reader4.nextChar();
                    Transform transform = Transform.select(next);
                    int rotated = transform.rotate(next);
                    // sum is key7 + count4. It is passed on with the rotated value, key8 and the
                    // transform.
                    int sum = key7;
                    int carry = count4;
                    while (carry != 0) {
                        int tmp = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = tmp;
                    }
                    codes4[count4] = a_2.i(rotated, sum, key8, transform);
                    int step = 1;
                    while (step != 0) {
                        int tmp = count4 ^ step;
                        step = (step & count4) << 1;
                        count4 = tmp;
                    }
                }
                int column4 = kotlinx.datetime.serializers.a_2.d(codes4, 0, count4, cursor);
                // Fields are filled only for columns the query actually returned. profileId is
                // read without a null check.
                AppProfile3 appProfile = new AppProfile3();
                if (columnIndex != -1) {
                    appProfile.profileId = cursor.getInt(columnIndex);
                }
                if (column != -1) {
                    appProfile.setIv(cursor.isNull(column) ? null : cursor.getBlob(column));
                }
                if (column1 != -1) {
                    appProfile.setDigest(cursor.isNull(column1) ? null : cursor.getBlob(column1));
                }
                if (column2 != -1) {
                    appProfile.setPayload(cursor.isNull(column2) ? null : cursor.getBlob(column2));
                }
                if (columnIndex1 != -1) {
                    appProfile.setKey(cursor.isNull(columnIndex1) ? null : cursor.getBlob(columnIndex1));
                }
                if (column3 != -1) {
                    appProfile.setCipher(cursor.isNull(column3) ? null : cursor.getBlob(column3));
                }
                if (column4 != -1) {
                    appProfile.setSalt(cursor.isNull(column4) ? null : cursor.getBlob(column4));
                }
                result = appProfile;
            }
            // Common exit for cases that break or drop out of the if chain. Cases that return
            // early skip it.
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only gives the compiler a
            // statement that ends the catch block.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object, checked exceptions
        // included, propagates with its stack trace intact. At the call site T is inferred as
        // RuntimeException, so nothing needs declaring.
        throw (T) thrown;
    }
}
