/*
 * Implements Room's open-helper delegate for one database: it builds and drops the schema,
 * forwards lifecycle events to the database's registered callbacks, and checks on open that each
 * expected table matches what SQLite reports. Each lifecycle override passes a fixed operation
 * code and the database to one private dispatch method, whose switch on a runtime-reduced code
 * picks the work. SQL statements, table names, column names and types are not held as literals;
 * each is rebuilt just before use from a CharReader, a Transform chosen per character, and 16-bit
 * keys derived from seed-provider calls combined with constants. onValidateSchema checks eleven
 * tables in a fixed order and returns at the first mismatch, so later tables are never read in
 * that case.
 */
package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelriren.pelnelin.db.PelneLinDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room drives this delegate while opening the database: it creates or drops tables, runs the
 * create/open/migrate hooks, and asks onValidateSchema whether the on-disk tables match before the
 * database is used.
 */
public class PelneLinOpenCallback extends RoomOpenHelper.Delegate {
    /**
     * The owning database: dispatch reads its callback lists through the access$ methods and, when
     * the open case runs, passes the opened SupportSQLiteDatabase back to it.
     */
    final PelneLinDatabase_Impl database;

    /**
     * The version goes to RoomOpenHelper.Delegate, which Room compares with the stored schema
     * version to choose between opening, migrating or recreating.
     */
    public PelneLinOpenCallback(PelneLinDatabase_Impl db, int version) {
        super(version);
        database = db;
    }

    // The operation code is reduced by a runtime key; cases 2 to 7 serve the delegate callbacks below.
    private Object dispatch(int op, Object... args) {
        // The case is the remainder of op divided by SeedProvider.intSeed() XOR 0x3ab574e5, so a
        // caller's fixed code reaches a case only through this runtime divisor. Every code passed
        // by the overrides is positive, and Java's remainder takes the dividend's sign, so the
        // result is never negative; any remainder outside 2 to 7 falls to default, which returns
        // without touching args.
        switch (op % (SeedProvider.intSeed() ^ 0x3ab574e5)) {
            case 2: {
                // Every case starts by casting args[0]; a caller of invoke that passes no argument
                // gets ArrayIndexOutOfBoundsException, and a non-database first argument gets
                // ClassCastException before any SQL runs.
                SupportSQLiteDatabase db1 = (SupportSQLiteDatabase) args[0];
                int seed0 = OffsetProvider.nextOffset();
                // The form (~s & K | ~K & s) is s XOR K, so key0 is the low 16 bits of seed0 XOR
                // 0x2971; e.g. seed0 = 1 gives 0x2970. As a short it is sign-extended when later
                // used in int arithmetic.
                short key0 = (short) (~seed0 & 0x2971 | ~0x2971 & seed0);
                // The array holds code points for one statement; its length caps what the reader
                // may yield, since a 338th character would write past index 336 and throw.
                int[] codes0 = new int[337];
                CharReader reader0 = new CharReader("");
                int idx0 = 0;
                // Characters are consumed one at a time, and the position counter idx0 ends equal
                // to the number written, which is why it becomes the count passed to the String
                // constructor.
                while (reader0.hasNext()) {
                    int ch = reader0.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The carry loop below adds idx0 to key0 without the + operator: XOR gives the
                    // sum bits and AND shifted left gives the carries, repeated until no carry is
                    // left. Trace 5 + 3: (6, carry 2), (4, carry 4), (0, carry 8), (8, carry 0),
                    // ending at 8.
                    int sum = key0;
                    int carry = idx0;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    // The rotated character minus the position key (key0 + idx0) is passed through
                    // the same Transform's mix, so the amount subtracted changes with every
                    // position.
                    codes0[idx0] = t.mix(v - sum);
                    // This loop adds one to idx0 by the same XOR-and-carry method; from idx0 = 3:
                    // (2, step 2), (0, step 4), (4, step 0), so idx0 becomes 4.
                    int step = 1;
                    while (step != 0) {
                        int next = idx0 ^ step;
                        step = (idx0 & step) << 1;
                        idx0 = next;
                    }
                }
                // The statement runs as soon as it is rebuilt; if execSQL throws, the exception
                // leaves dispatch and none of the later statements in this case run.
                db1.execSQL(new String(codes0, 0, idx0));
                int seed1 = SeedMixer.nextInt();
                // Because 0xffffa010 is the bitwise complement of 0x5fef, (~s | ~K) & (s | K)
                // equals ~(s & K) & (s | K), which is s XOR K; key1 is therefore seed1 XOR 0x5fef
                // in 16 bits.
                short key1 = (short) ((~seed1 | 0xffffa010) & (seed1 | 0x5fef));
                int[] codes1 = new int[170];
                CharReader reader1 = new CharReader("");
                int idx1 = 0;
                while (reader1.hasNext()) {
                    int ch = reader1.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // mask is idx1 XOR key1, written as (~a & b | ~b & a); e.g. idx1 = 2 and key1
                    // = 3 give 1.
                    int mask = ~idx1 & key1 | ~key1 & idx1;
                    // (mask & v) + (v | mask) equals v + mask, since a + b = (a & b) + (a | b);
                    // e.g. v = 6, mask = 3 gives 2 + 7 = 9.
                    codes1[idx1] = t.mix((mask & v) + (v | mask));
                    // (idx1 | 1) + (idx1 & 1) is idx1 + 1 by the same identity: idx1 = 4 gives 5 +
                    // 0 = 5, and idx1 = 5 gives 5 + 1 = 6.
                    idx1 = (idx1 | 1) + (idx1 & 1);
                }
                db1.execSQL(new String(codes1, 0, idx1));
                // key2 is a direct XOR of the provider value with 0x46d9, cut to 16 bits.
                short key2 = (short) (OffsetProvider.nextOffset() ^ 0x46d9);
                int seed2 = OffsetProvider.nextOffset();
                // 0xffffa705 is the complement of 0x58fa, so this expression reduces to seed2 XOR
                // 0x58fa.
                short key3 = (short) ((~seed2 | 0xffffa705) & (seed2 | 0x58fa));
                int[] codes2 = new int[105];
                CharReader reader2 = new CharReader("");
                int idx2 = 0;
                while (reader2.hasNext()) {
                    int ch = reader2.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The carry loop leaves sum = key2 + idx2, which is handed with the rotated
                    // value, key3 and the Transform to a_2.i; codes2 stores whatever that call
                    // returns.
                    int sum = key2;
                    int carry = idx2;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    codes2[idx2] = a_2.i(v, sum, key3, t);
                    idx2++;
                }
                db1.execSQL(new String(codes2, 0, idx2));
                int seed3 = SeedMixer.nextInt();
                // key4 is seed3 XOR 0x3a0 in 16 bits, by the (~s & K | ~K & s) form.
                short key4 = (short) (~seed3 & 0x3a0 | ~0x3a0 & seed3);
                int[] codes3 = new int[205];
                CharReader reader3 = new CharReader("");
                int idx3 = 0;
                while (reader3.hasNext()) {
                    int ch = reader3.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The key table is cycled by position, so with a table of length 4 position 6
                    // uses keys[2]; an empty table would make the modulo divide by zero and throw
                    // ArithmeticException.
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx3 % keys.length];
                    // term is key4 + idx3 through (a & b) + (a | b); e.g. key4 = 5, idx3 = 2 gives
                    // 0 + 7 = 7.
                    int term = (key4 & idx3) + (key4 | idx3);
                    // (~x | ~y) & (x | y) is x XOR y, so the value subtracted from the rotated
                    // character is tableKey XOR term before mix is applied.
                    codes3[idx3] = t.mix(v - ((~tableKey | ~term) & (tableKey | term)));
                    int step = 1;
                    while (step != 0) {
                        int next = idx3 ^ step;
                        step = (idx3 & step) << 1;
                        idx3 = next;
                    }
                }
                db1.execSQL(new String(codes3, 0, idx3));
                // key5 is the provider value XOR 0x4448, truncated to a short.
                short key5 = (short) (SeedProvider.intSeed() ^ 0x4448);
                int[] codes4 = new int[149];
                CharReader reader4 = new CharReader("");
                int idx4 = 0;
                while (reader4.hasNext()) {
                    int ch = reader4.nextChar();
                    Transform t = Transform.select(ch);
                    // ((key5 | idx4) & (~key5 | ~idx4)) is key5 XOR idx4, subtracted from the
                    // rotated character; at position 0 the subtrahend is key5 itself.
                    codes4[idx4] = t.mix(t.rotate(ch) - ((key5 | idx4) & (~key5 | ~idx4)));
                    idx4++;
                }
                db1.execSQL(new String(codes4, 0, idx4));
                int seed4 = KeySlotTable.getHashSeedInt();
                // key6 is seed4 XOR 0x4b53 in 16 bits, using the (~s & K | ~K & s) form.
                short key6 = (short) (~seed4 & 0x4b53 | ~0x4b53 & seed4);
                int[] codes5 = new int[111];
                CharReader reader5 = new CharReader("");
                int idx5 = 0;
                while (reader5.hasNext()) {
                    int ch = reader5.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // sum and addend both start at key6, so the first loop doubles it; key6 = 7
                    // gives 14. The second loop then adds idx5, leaving 2 * key6 + idx5 to
                    // subtract at the end.
                    int addend = key6;
                    int sum = addend;
                    while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (addend & sum) << 1;
                        sum = next;
                    }
                    int offset = idx5;
                    while (offset != 0) {
                        int next = sum ^ offset;
                        offset = (offset & sum) << 1;
                        sum = next;
                    }
                    codes5[idx5] = t.mix(v - sum);
                    idx5++;
                }
                db1.execSQL(new String(codes5, 0, idx5));
                int seed5 = RandomSource.getSeedInt();
                // Since 0xffffb26d complements 0x4d92, key7 reduces to seed5 XOR 0x4d92.
                short key7 = (short) ((~seed5 | 0xffffb26d) & (seed5 | 0x4d92));
                short key8 = (short) (RandomSource.getSeedInt() ^ 0x5a58);
                int[] codes6 = new int[192];
                CharReader reader6 = new CharReader("");
                int idx6 = 0;
                while (reader6.hasNext()) {
                    int ch = reader6.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The loop leaves sum = key7 + idx6; that sum, the rotated value, key8 and the
                    // Transform go to a_2.C, and its return value is stored.
                    int sum = key7;
                    int carry = idx6;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    codes6[idx6] = a_2.C(sum, v, key8, t);
                    idx6++;
                }
                db1.execSQL(new String(codes6, 0, idx6));
                int seed6 = RandomSource.getSeedInt();
                // 0xffff8ce7 complements 0x7318, so key9 is seed6 XOR 0x7318.
                short key9 = (short) ((~seed6 | 0xffff8ce7) & (seed6 | 0x7318));
                int[] codes7 = new int[175];
                CharReader reader7 = new CharReader("");
                int idx7 = 0;
                while (reader7.hasNext()) {
                    int ch = reader7.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx7 % keys.length];
                    // Starting both operands at key9 doubles it, so term on the next lines is 2 *
                    // key9 + idx7; with key9 = 3 and idx7 = 1, term is 7.
                    int addend = key9;
                    int sum = addend;
                    while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (addend & sum) << 1;
                        sum = next;
                    }
                    int term = sum + idx7;
                    // mask is tableKey XOR term in the (~x | ~y) & (x | y) form, and the following
                    // line adds it to the rotated value through (a & b) + (a | b).
                    int mask = (~tableKey | ~term) & (tableKey | term);
                    codes7[idx7] = t.mix((mask & v) + (v | mask));
                    idx7 = (idx7 | 1) + (idx7 & 1);
                }
                db1.execSQL(new String(codes7, 0, idx7));
                int seed7 = KeySlotTable.getHashSeedInt();
                // 0xffffddd9 complements 0x2226, so key10 is seed7 XOR 0x2226.
                short key10 = (short) ((~seed7 | 0xffffddd9) & (seed7 | 0x2226));
                int[] codes8 = new int[164];
                CharReader reader8 = new CharReader("");
                int idx8 = 0;
                while (reader8.hasNext()) {
                    int ch = reader8.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The loop doubles key10 into sum; a_2.B then receives sum & key10 and sum |
                    // key10 (which add up to 3 * key10), the position, the rotated value and the
                    // Transform.
                    int addend = key10;
                    int sum = addend;
                    while (addend != 0) {
                        int next = sum ^ addend;
                        addend = (addend & sum) << 1;
                        sum = next;
                    }
                    codes8[idx8] = a_2.B(sum & key10, sum | key10, idx8, v, t);
                    int step = 1;
                    while (step != 0) {
                        int next = idx8 ^ step;
                        step = (idx8 & step) << 1;
                        idx8 = next;
                    }
                }
                db1.execSQL(new String(codes8, 0, idx8));
                int seed8 = RandomSource.getSeedInt();
                // key11 is seed8 XOR 0x7380; on the next lines key12 is seed9 XOR 0x4436, since
                // 0xffffbbc9 complements 0x4436.
                short key11 = (short) (~seed8 & 0x7380 | ~0x7380 & seed8);
                int seed9 = RandomSource.getSeedInt();
                short key12 = (short) ((~seed9 | 0xffffbbc9) & (seed9 | 0x4436));
                int[] codes9 = new int[137];
                CharReader reader9 = new CharReader("");
                int idx9 = 0;
                while (reader9.hasNext()) {
                    int ch = reader9.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // Multiplication binds tighter than XOR, so sum starts as (idx9 * key12) XOR
                    // key11, and the loop then adds the rotated value; at position 0 the result is
                    // v + key11.
                    int sum = idx9 * key12 ^ key11;
                    while (v != 0) {
                        int next = sum ^ v;
                        v = (v & sum) << 1;
                        sum = next;
                    }
                    codes9[idx9] = t.mix(sum);
                    idx9 = (idx9 | 1) + (idx9 & 1);
                }
                db1.execSQL(new String(codes9, 0, idx9));
                int seed10 = MaskSource.nextMask();
                // The (~s & ~K | K & s) form is XNOR, so key13 is the complement of seed10 XOR
                // 0x2e82, cut to 16 bits.
                short key13 = (short) (~seed10 & ~0x2e82 | 0x2e82 & seed10);
                int[] codes10 = new int[247];
                CharReader reader10 = new CharReader("");
                int idx10 = 0;
                while (reader10.hasNext()) {
                    int ch = reader10.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // sum starts at 2 * key13 and the carry loop adds idx10; the rotated value is
                    // added after that, so key13 = 1, idx10 = 3, v = 10 yields 15 before mix.
                    int sum = key13 + key13;
                    int carry = idx10;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    codes10[idx10] = t.mix(sum + v);
                    int step = 1;
                    while (step != 0) {
                        int next = idx10 ^ step;
                        step = (idx10 & step) << 1;
                        idx10 = next;
                    }
                }
                db1.execSQL(new String(codes10, 0, idx10));
                int seed11 = KeySlotTable.getHashSeedInt();
                // 0xffffc340 complements 0x3cbf, so key14 is seed11 XOR 0x3cbf; key15 on the next
                // lines is seed12 XOR 0x7bdb by the same pairing.
                short key14 = (short) ((~seed11 | 0xffffc340) & (seed11 | 0x3cbf));
                int seed12 = KeySlotTable.getHashSeedInt();
                short key15 = (short) ((~seed12 | 0xffff8424) & (seed12 | 0x7bdb));
                int[] codes11 = new int[88];
                CharReader reader11 = new CharReader("");
                int idx11 = 0;
                while (reader11.hasNext()) {
                    int ch = reader11.nextChar();
                    Transform t = Transform.select(ch);
                    // a_2.D receives key14, the position, the rotated character, key15 and the
                    // Transform; its return value is the stored code point.
                    codes11[idx11] = a_2.D(key14, idx11, t.rotate(ch), key15, t);
                    idx11 = (idx11 | 1) + (idx11 & 1);
                }
                db1.execSQL(new String(codes11, 0, idx11));
                int seed13 = SeedProvider.intSeed();
                // The last statement of this case is produced whole by CipherStrings.decodeCipher
                // with key seed13 XOR 0x289c, the constant 0xffffd763 being its complement.
                db1.execSQL(CipherStrings.decodeCipher("",
                        (short) ((~seed13 | 0xffffd763) & (seed13 | 0x289c))));
                break;
            }
            case 3: {
                SupportSQLiteDatabase db2 = (SupportSQLiteDatabase) args[0];
                // Both keys are the provider value XORed with a constant; two separate calls are
                // made, so key0 and key1 come from distinct provider results.
                short key0 = (short) (RandomSource.getSeedInt() ^ 0x876);
                short key1 = (short) (RandomSource.getSeedInt() ^ 0x11d6);
                int[] codes0 = new int[40];
                CharReader reader0 = new CharReader("");
                int idx0 = 0;
                while (reader0.hasNext()) {
                    int ch = reader0.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx0 % keys.length];
                    // sum starts as idx0 * key1 and the carry loop adds key0, giving idx0 * key1 +
                    // key0; with key1 = 2, key0 = 5 and idx0 = 3 that is 11.
                    int sum = idx0 * key1;
                    int carry = key0;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    // The subtrahend is tableKey XOR sum in the (~x | ~y) & (x | y) form, so both
                    // the table key and the linear position term change per character.
                    codes0[idx0] = t.mix(v - ((~tableKey | ~sum) & (tableKey | sum)));
                    idx0++;
                }
                db2.execSQL(new String(codes0, 0, idx0));
                int seed0 = RandomSource.getSeedInt();
                short key2 = (short) (~seed0 & 0x1032 | ~0x1032 & seed0);
                int[] codes1 = new int[36];
                CharReader reader1 = new CharReader("");
                int idx1 = 0;
                while (reader1.hasNext()) {
                    int ch = reader1.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // doubled is 2 * key2 and tripled adds key2 again through (a & b) + (a | b),
                    // so sum is 3 * key2 + idx1 before the loop adds the rotated value; key2 = 2,
                    // idx1 = 1, v = 10 gives 17.
                    int doubled = key2 + key2;
                    int tripled = (doubled & key2) + (doubled | key2);
                    int sum = (tripled & idx1) + (tripled | idx1);
                    while (v != 0) {
                        int next = sum ^ v;
                        v = (v & sum) << 1;
                        sum = next;
                    }
                    codes1[idx1] = t.mix(sum);
                    idx1 = (idx1 | 1) + (idx1 & 1);
                }
                db2.execSQL(new String(codes1, 0, idx1));
                int seed1 = RandomSource.getSeedInt();
                short key3 = (short) (~seed1 & 0x2bbb | ~0x2bbb & seed1);
                short key4 = (short) (RandomSource.getSeedInt() ^ 0x85b);
                int[] codes2 = new int[43];
                CharReader reader2 = new CharReader("");
                int idx2 = 0;
                while (reader2.hasNext()) {
                    int ch = reader2.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    short[] keys = KeyTable.keys;
                    short tableKey = keys[idx2 % keys.length];
                    // sum starts at 2 * key3 and the loop adds idx2 * key4; with key3 = 1, key4 =
                    // 2 and idx2 = 3 the result is 8.
                    int sum = key3 + key3;
                    int carry = idx2 * key4;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = next;
                    }
                    // mask is tableKey XOR sum; the following loop adds the rotated value into
                    // mask, which then goes through mix.
                    int mask = (~tableKey | ~sum) & (tableKey | sum);
                    while (v != 0) {
                        int next = mask ^ v;
                        v = (v & mask) << 1;
                        mask = next;
                    }
                    codes2[idx2] = t.mix(mask);
                    idx2 = (idx2 | 1) + (idx2 & 1);
                }
                db2.execSQL(new String(codes2, 0, idx2));
                short key5 = (short) (SeedMixer.nextInt() ^ 0x752b);
                int seed2 = SeedMixer.nextInt();
                short key6 = (short) (~seed2 & 0x74c9 | ~0x74c9 & seed2);
                int[] codes3 = new int[47];
                CharReader reader3 = new CharReader("");
                int idx3 = 0;
                while (reader3.hasNext()) {
                    int ch = reader3.nextChar();
                    Transform t = Transform.select(ch);
                    // The subtrahend is (idx3 * key6) XOR key5, multiplication first by
                    // precedence; at position 0 it is just key5.
                    codes3[idx3] = t.mix(t.rotate(ch) - (idx3 * key6 ^ key5));
                    int step = 1;
                    while (step != 0) {
                        int next = idx3 ^ step;
                        step = (idx3 & step) << 1;
                        idx3 = next;
                    }
                }
                db2.execSQL(new String(codes3, 0, idx3));
                int seed3 = KeySlotTable.getHashSeedInt();
                short key7 = (short) (~seed3 & 0x318c | ~0x318c & seed3);
                int seed4 = KeySlotTable.getHashSeedInt();
                // 0xffffbb7c complements 0x4483, so key8 is seed4 XOR 0x4483; key7 just above is
                // seed3 XOR 0x318c.
                short key8 = (short) ((~seed4 | 0xffffbb7c) & (seed4 | 0x4483));
                int[] codes4 = new int[42];
                CharReader reader4 = new CharReader("");
                int idx4 = 0;
                while (reader4.hasNext()) {
                    int ch = reader4.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // sum is key7 + idx4, the loop adds the rotated value, and key8 is subtracted
                    // only after that, on the line that stores the code point.
                    int sum = (key7 & idx4) + (key7 | idx4);
                    while (v != 0) {
                        int next = sum ^ v;
                        v = (v & sum) << 1;
                        sum = next;
                    }
                    codes4[idx4] = t.mix(sum - key8);
                    int step = 1;
                    while (step != 0) {
                        int next = idx4 ^ step;
                        step = (idx4 & step) << 1;
                        idx4 = next;
                    }
                }
                db2.execSQL(new String(codes4, 0, idx4));
                short key9 = (short) (KeySlotTable.getHashSeedInt() ^ 0x6928);
                int[] codes5 = new int[45];
                CharReader reader5 = new CharReader("");
                int idx5 = 0;
                while (reader5.hasNext()) {
                    int ch = reader5.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // The carry loop gives key9 + idx5, which is subtracted from the rotated value
                    // before mix.
                    int sum = key9;
                    int carry = idx5;
                    while (carry != 0) {
                        int next = sum ^ carry;
                        carry = (carry & sum) << 1;
                        sum = next;
                    }
                    codes5[idx5] = t.mix(v - sum);
                    int step = 1;
                    while (step != 0) {
                        int next = idx5 ^ step;
                        step = (idx5 & step) << 1;
                        idx5 = next;
                    }
                }
                db2.execSQL(new String(codes5, 0, idx5));
                // Casting to short keeps only the low 16 bits, so key10 is the provider value's
                // low half XOR 0xf8b3.
                short key10 = (short) (SaltSource.nextSalt() ^ 0xfffff8b3);
                int[] codes6 = new int[34];
                CharReader reader6 = new CharReader("");
                int idx6 = 0;
                while (reader6.hasNext()) {
                    int ch = reader6.nextChar();
                    Transform t = Transform.select(ch);
                    int v = t.rotate(ch);
                    // mask is key10 XOR idx6, and the next line adds it to the rotated value
                    // through the (a & b) + (a | b) identity.
                    int mask = (key10 | idx6) & (~key10 | ~idx6);
                    codes6[idx6] = t.mix((mask & v) + (v | mask));
                    int step = 1;
                    while (step != 0) {
                        int next = idx6 ^ step;
                        step = (idx6 & step) << 1;
                        idx6 = next;
                    }
                }
                db2.execSQL(new String(codes6, 0, idx6));
                int seed5 = ShiftSource.nextShift();
                short key11 = (short) (~seed5 & 0x258d | ~0x258d & seed5);
                short key12 = (short) (ShiftSource.nextShift() ^ 0x346);
                int[] codes7 = new int[38];
                CharReader reader7 = new CharReader("");
                int idx7 = 0;
                while (reader7.hasNext()) {
                    int ch = reader7.nextChar();
                    Transform t = Transform.select(ch);
                    // a_2.h receives key11 & idx7 and key11 | idx7, whose sum is key11 + idx7,
                    // along with the rotated value, key12 and the Transform.
                    codes7[idx7] = a_2.h(key11 & idx7, key11 | idx7, t.rotate(ch), key12, t);
                    idx7++;
                }
                db2.execSQL(new String(codes7, 0, idx7));
                int seed6 = SeedMixer.nextInt();
                // This statement is produced whole by TextDecoder with seed6 XOR 0x38e3,
                // 0xffffc71c being that constant's complement.
                db2.execSQL(TextDecoder.decode("",
                        (short) ((~seed6 | 0xffffc71c) & (seed6 | 0x38e3))));
                int seed7 = MaskSource.nextMask();
                // The XNOR form makes key13 the complement of seed7 XOR 0xfd, cut to 16 bits.
                short key13 = (short) (~seed7 & ~0xfd | 0xfd & seed7);
                int[] codes8 = new int[39];
                CharReader reader8 = new CharReader("");
                int idx8 = 0;
                while (reader8.hasNext()) {
                    int ch = reader8.nextChar();
                    Transform t = Transform.select(ch);
                    // idx8 XOR key13, written as (~a & b | ~b & a), is subtracted from the rotated
                    // character before mix.
                    codes8[idx8] = t.mix(t.rotate(ch) - (~idx8 & key13 | ~key13 & idx8));
                    int step = 1;
                    while (step != 0) {
                        int next = idx8 ^ step;
                        step = (idx8 & step) << 1;
                        idx8 = next;
                    }
                }
                db2.execSQL(new String(codes8, 0, idx8));
                // CharDecoder supplies the final statement of this case; it runs before the
                // callbacks, so listeners see the database only after every statement here has
                // run.
                db2.execSQL(CharDecoder.decode("",
                        (short) (ShiftSource.nextShift() ^ 0x4fa7)));
                // Each callback in the list from access$000 gets onDestructiveMigration with the
                // same database, in list order; a null list skips notification, and an exception
                // from one callback stops the rest.
                List<RoomDatabase.Callback> callbacks = PelneLinDatabase_Impl.access$000(this.database);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db2);
                    }
                }
                break;
            }
            case 4: {
                SupportSQLiteDatabase db0 = (SupportSQLiteDatabase) args[0];
                // Each callback from access$100 receives onCreate with the database; no SQL runs
                // in this case, and a null list means nothing happens.
                List<RoomDatabase.Callback> callbacks = PelneLinDatabase_Impl.access$100(this.database);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db0);
                    }
                }
                break;
            }
            case 5: {
                SupportSQLiteDatabase db5 = (SupportSQLiteDatabase) args[0];
                // db5 goes to the database through access$202 and then access$300 before any
                // onOpen callback runs, so that order holds for every callback in the list from
                // access$400.
                PelneLinDatabase_Impl.access$202(this.database, db5);
                PelneLinDatabase_Impl.access$300(this.database, db5);
                List<RoomDatabase.Callback> callbacks = PelneLinDatabase_Impl.access$400(this.database);
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db5);
                    }
                }
                break;
            }
            case 6: {
                SupportSQLiteDatabase db6 = (SupportSQLiteDatabase) args[0];
                // Only the cast runs; a non-database argument still throws here, and otherwise the
                // case has no effect.
                break;
            }
            case 7: {
                SupportSQLiteDatabase dbDrop = (SupportSQLiteDatabase) args[0];
                // Room's DBUtil.dropFtsSyncTriggers removes the FTS content-sync triggers from the
                // given database, so they can be re-created after migration.
                DBUtil.dropFtsSyncTriggers(dbDrop);
                break;
            }
            // Remainders with no matching case return at once without reading args, so they cannot
            // throw from the cast.
            default:
                return null;
        }
        // Every case breaks to this point, so dispatch returns null in all paths; the Object
        // return type carries no result.
        return null;
    }

    /**
     * Public entry to the same switch; callers pass raw operation codes, and the same runtime
     * remainder decides which case, if any, runs.
     */
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Room calls this while creating a new database; the code 2460 runs a case only through
        // the runtime remainder computed in dispatch.
        dispatch(2460, db);
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Room calls this when discarding the schema for a destructive migration; routing again
        // goes through the remainder of 7377.
        dispatch(7377, db);
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Room calls this once after the tables are first created; 12294 is reduced by the same
        // runtime divisor.
        dispatch(12294, db);
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Room calls this after the database is opened and validated; 34417 goes through the same
        // reduction.
        dispatch(34417, db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // Room calls this after migrations have run; 14754 is reduced like the other codes.
        dispatch(14754, db);
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Room calls this before running migrations; 33190 is reduced like the other codes.
        dispatch(33190, db);
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Expected columns of the first table, keyed by column name; the capacity of 11 matches
        // the eleven puts below, and a repeated key would replace the earlier column instead of
        // adding one.
        HashMap<String, TableInfo.Column> columns0 = new HashMap<>(11);
        int seed0 = RandomSource.getSeedInt();
        // key0 is seed0 XOR 0x7fc3; key1 on the following lines is seed1 XOR 0x223, because
        // 0xfffffddc is the complement of 0x223 in the low 16 bits.
        short key0 = (short) (~seed0 & 0x7fc3 | ~0x7fc3 & seed0);
        int seed1 = RandomSource.getSeedInt();
        short key1 = (short) ((~seed1 | 0xfffffddc) & (seed1 | 0x223));
        int[] codes0 = new int[2];
        CharReader reader0 = new CharReader("");
        int idx0 = 0;
        while (reader0.hasNext()) {
            int ch = reader0.nextChar();
            Transform t = Transform.select(ch);
            // sum adds key0, the position and the rotated character; the next line adds key1
            // through (a & b) + (a | b), so the total is key0 + idx0 + v + key1.
            int sum = key0 + idx0 + t.rotate(ch);
            codes0[idx0] = t.mix((sum & key1) + (sum | key1));
            idx0++;
        }
        // This string becomes the column's own name; its map key is built separately as sharedKey
        // further down.
        String name2 = new String(codes0, 0, idx0);
        int seed2 = OffsetProvider.nextOffset();
        short key3 = (short) ((~seed2 | 0xffffa46a) & (seed2 | 0x5b95));
        int[] codes1 = new int[7];
        CharReader reader1 = new CharReader("");
        int idx1 = 0;
        while (reader1.hasNext()) {
            int ch = reader1.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            short[] keys = KeyTable.keys;
            // Addition binds tighter than XOR, so mask is tableKey XOR (2 * key3 + idx1); with
            // key3 = 1 and idx1 = 2 that is tableKey XOR 4.
            int mask = keys[idx1 % keys.length] ^ key3 + key3 + idx1;
            codes1[idx1] = t.mix((mask & v) + (v | mask));
            int step = 1;
            while (step != 0) {
                int next = idx1 ^ step;
                step = (idx1 & step) << 1;
                idx1 = next;
            }
        }
        String type4 = new String(codes1, 0, idx1);
        // Room's Column arguments are name, type, notNull, primary-key position, default value and
        // creation source; here the column is not null and first in the primary key, with no
        // default.
        TableInfo.Column column0 = new TableInfo.Column(name2, type4, true, 1, null, 1);
        short key5 = (short) (ShiftSource.nextShift() ^ 0x134e);
        int[] codes2 = new int[2];
        CharReader reader2 = new CharReader("");
        int idx2 = 0;
        while (reader2.hasNext()) {
            int ch = reader2.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // sum starts at 2 * key5, the first loop adds key5 again and the second adds idx2, so
            // 3 * key5 + idx2 is subtracted; key5 = 2 and idx2 = 1 give 7.
            int sum = key5 + key5;
            int addend = key5;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = next;
            }
            int offset = idx2;
            while (offset != 0) {
                int next = sum ^ offset;
                offset = (sum & offset) << 1;
                sum = next;
            }
            codes2[idx2] = t.mix(v - sum);
            int step = 1;
            while (step != 0) {
                int next = idx2 ^ step;
                step = (idx2 & step) << 1;
                idx2 = next;
            }
        }
        // sharedKey is built once and reused as the key of the first column in most later tables,
        // all except the sixth-index and ninth-index maps; changing how it is built changes every
        // one of those expectations.
        String sharedKey = new String(codes2, 0, idx2);
        columns0.put(sharedKey, column0);
        int seed3 = MaskSource.nextMask();
        // The XNOR form makes key7 the complement of seed3 XOR 0x7790; key8 is the next provider
        // value's low half XOR 0xe4d5.
        short key7 = (short) (~seed3 & ~0x7790 | 0x7790 & seed3);
        short key8 = (short) (MaskSource.nextMask() ^ 0xffffe4d5);
        int[] codes3 = new int[8];
        CharReader reader3 = new CharReader("");
        int idx3 = 0;
        while (reader3.hasNext()) {
            int ch = reader3.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // mask is (idx3 * key8) XOR key7, multiplication first; the next line adds it to the
            // rotated value.
            int mask = idx3 * key8 ^ key7;
            codes3[idx3] = t.mix((mask & v) + (mask | v));
            int step = 1;
            while (step != 0) {
                int next = idx3 ^ step;
                step = (idx3 & step) << 1;
                idx3 = next;
            }
        }
        String name9 = new String(codes3, 0, idx3);
        short key10 = (short) (RandomSource.getSeedInt() ^ 0x3b25);
        int[] codes4 = new int[4];
        CharReader reader4 = new CharReader("");
        int idx4 = 0;
        while (reader4.hasNext()) {
            int ch = reader4.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // mask is 2 * key10 + idx4, summed through (a & b) + (a | b); key10 = 3 and idx4 = 2
            // give 8.
            int doubled = key10 + key10;
            int mask = (doubled & idx4) + (doubled | idx4);
            codes4[idx4] = t.mix((mask & v) + (mask | v));
            int step = 1;
            while (step != 0) {
                int next = idx4 ^ step;
                step = (step & idx4) << 1;
                idx4 = next;
            }
        }
        String type11 = new String(codes4, 0, idx4);
        // This column may be null and is not part of the primary key (position 0).
        TableInfo.Column column1 = new TableInfo.Column(name9, type11, false, 0, null, 1);
        short key12 = (short) (MaskSource.nextMask() ^ 0xfffff39a);
        short key13 = (short) (MaskSource.nextMask() ^ 0xffffbdc6);
        int[] codes5 = new int[8];
        CharReader reader5 = new CharReader("");
        int idx5 = 0;
        while (reader5.hasNext()) {
            int ch = reader5.nextChar();
            Transform t = Transform.select(ch);
            // diff is the rotated value minus (key12 + idx5); the next line adds key13 to it, so
            // the net change is key13 - key12 - idx5.
            int diff = t.rotate(ch) - ((key12 & idx5) + (key12 | idx5));
            codes5[idx5] = t.mix((diff & key13) + (diff | key13));
            idx5++;
        }
        columns0.put(new String(codes5, 0, idx5), column1);
        short key14 = (short) (MaskSource.nextMask() ^ 0xffffa0f3);
        int[] codes6 = new int[3];
        CharReader reader6 = new CharReader("");
        int idx6 = 0;
        while (reader6.hasNext()) {
            int ch = reader6.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // sum is key14 + idx6, and the loop adds the rotated value before mix.
            int sum = key14 + idx6;
            while (v != 0) {
                int next = sum ^ v;
                v = (sum & v) << 1;
                sum = next;
            }
            codes6[idx6] = t.mix(sum);
            int step = 1;
            while (step != 0) {
                int next = idx6 ^ step;
                step = (step & idx6) << 1;
                idx6 = next;
            }
        }
        String name15 = new String(codes6, 0, idx6);
        int seed4 = MaskSource.nextMask();
        short key16 = (short) (~seed4 & ~0x64dc | 0x64dc & seed4);
        int seed5 = MaskSource.nextMask();
        // 0x2ce7 is the complement of 0xffffd318, so key17 is seed5 XOR 0xd318 in 16 bits; key16
        // above is the complement of seed4 XOR 0x64dc.
        short key17 = (short) ((~seed5 | 0x2ce7) & (seed5 | 0xffffd318));
        int[] codes7 = new int[4];
        CharReader reader7 = new CharReader("");
        int idx7 = 0;
        while (reader7.hasNext()) {
            int ch = reader7.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            short[] keys = KeyTable.keys;
            // By precedence the subtrahend is tableKey XOR (idx7 * key17 + key16).
            codes7[idx7] = t.mix(v - (keys[idx7 % keys.length] ^ idx7 * key17 + key16));
            idx7++;
        }
        String type18 = new String(codes7, 0, idx7);
        TableInfo.Column column2 = new TableInfo.Column(name15, type18, false, 0, null, 1);
        int seed6 = KeySlotTable.getHashSeedInt();
        short key19 = (short) ((~seed6 | 0xffff9e2c) & (seed6 | 0x61d3));
        int[] codes8 = new int[3];
        CharReader reader8 = new CharReader("");
        int idx8 = 0;
        while (reader8.hasNext()) {
            int ch = reader8.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // tripled is 3 * key19; adding idx8 and then the rotated value gives the code point
            // before mix, e.g. key19 = 1, idx8 = 2, v = 5 gives 10.
            int tripled = key19 + key19 + key19;
            int sum = (tripled & idx8) + (tripled | idx8);
            while (v != 0) {
                int next = sum ^ v;
                v = (v & sum) << 1;
                sum = next;
            }
            codes8[idx8] = t.mix(sum);
            idx8 = (idx8 | 1) + (idx8 & 1);
        }
        columns0.put(new String(codes8, 0, idx8), column2);
        int seed7 = SaltSource.nextSalt();
        // 0x5092 complements 0xffffaf6d in 16 bits, so key20 is seed7 XOR 0xaf6d; key21 is seed8
        // XOR 0xa551 by the same pairing.
        short key20 = (short) ((~seed7 | 0x5092) & (seed7 | 0xffffaf6d));
        int seed8 = SaltSource.nextSalt();
        short key21 = (short) ((~seed8 | 0x5aae) & (seed8 | 0xffffa551));
        int[] codes9 = new int[10];
        CharReader reader9 = new CharReader("");
        int idx9 = 0;
        while (reader9.hasNext()) {
            int ch = reader9.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            short[] keys = KeyTable.keys;
            short tableKey = keys[idx9 % keys.length];
            // term is idx9 * key21 + 2 * key20, and sum is tableKey XOR term before the loop adds
            // the rotated value.
            int term = idx9 * key21 + (key20 + key20);
            int sum = ~term & tableKey | ~tableKey & term;
            while (v != 0) {
                int next = sum ^ v;
                v = (sum & v) << 1;
                sum = next;
            }
            codes9[idx9] = t.mix(sum);
            idx9++;
        }
        String name22 = new String(codes9, 0, idx9);
        int seed9 = SaltSource.nextSalt();
        short key23 = (short) ((~seed9 | 0x6b5b) & (seed9 | 0xffff94a4));
        short key24 = (short) (SaltSource.nextSalt() ^ 0xffffd941);
        int[] codes10 = new int[4];
        CharReader reader10 = new CharReader("");
        int idx10 = 0;
        while (reader10.hasNext()) {
            int ch = reader10.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            int product = idx10 * key24;
            // The subtrahend is (idx10 * key24) XOR key23, so at position 0 it is key23 alone.
            codes10[idx10] = t.mix(v - (~product & key23 | ~key23 & product));
            int step = 1;
            while (step != 0) {
                int next = idx10 ^ step;
                step = (idx10 & step) << 1;
                idx10 = next;
            }
        }
        String type25 = new String(codes10, 0, idx10);
        TableInfo.Column column3 = new TableInfo.Column(name22, type25, false, 0, null, 1);
        short key26 = (short) (SeedMixer.nextInt() ^ 0xa07);
        int seed10 = SeedMixer.nextInt();
        // The map key for this column comes straight from CodeDecoder with two keys instead of an
        // inline loop.
        columns0.put(CodeDecoder.decode("", key26,
                (short) ((~seed10 | 0xffffbdb5) & (seed10 | 0x424a))), column3);
        int seed11 = SeedMixer.nextInt();
        short key27 = (short) (~seed11 & 0x55c0 | ~0x55c0 & seed11);
        int[] codes11 = new int[13];
        CharReader reader11 = new CharReader("");
        int idx11 = 0;
        while (reader11.hasNext()) {
            int ch = reader11.nextChar();
            Transform t = Transform.select(ch);
            // a_2.A receives key27, the position, the rotated character and the Transform, and its
            // result is the stored code point.
            codes11[idx11] = a_2.A(key27, idx11, t.rotate(ch), t);
            idx11 = (idx11 | 1) + (idx11 & 1);
        }
        String name28 = new String(codes11, 0, idx11);
        int seed12 = SaltSource.nextSalt();
        String type29 = GlyphDecoder.decode("", (short) (~seed12 & ~0x12e0 | 0x12e0 & seed12));
        TableInfo.Column column4 = new TableInfo.Column(name28, type29, false, 0, null, 1);
        int seed13 = RandomSource.getSeedInt();
        short key30 = (short) ((~seed13 | 0xffffd6bd) & (seed13 | 0x2942));
        short key31 = (short) (RandomSource.getSeedInt() ^ 0x4cd0);
        int[] codes12 = new int[13];
        CharReader reader12 = new CharReader("");
        int idx12 = 0;
        while (reader12.hasNext()) {
            int ch = reader12.nextChar();
            Transform t = Transform.select(ch);
            // a_2.h here receives key30 and the position as separate arguments, unlike the split
            // AND/OR pair used in dispatch.
            codes12[idx12] = a_2.h(key30, idx12, t.rotate(ch), key31, t);
            idx12++;
        }
        columns0.put(new String(codes12, 0, idx12), column4);
        int seed14 = OffsetProvider.nextOffset();
        String name32 = TextDecoder.decode("", (short) (~seed14 & 0x7a0d | ~0x7a0d & seed14));
        short key33 = (short) (OffsetProvider.nextOffset() ^ 0x319);
        int[] codes13 = new int[4];
        CharReader reader13 = new CharReader("");
        int idx13 = 0;
        while (reader13.hasNext()) {
            int ch = reader13.nextChar();
            Transform t = Transform.select(ch);
            // The subtrahend is key33 XOR idx13; position 0 subtracts key33 alone.
            codes13[idx13] = t.mix(t.rotate(ch) - (key33 ^ idx13));
            idx13 = (idx13 | 1) + (idx13 & 1);
        }
        String type34 = new String(codes13, 0, idx13);
        TableInfo.Column column5 = new TableInfo.Column(name32, type34, false, 0, null, 1);
        short key35 = (short) (SeedMixer.nextInt() ^ 0x2617);
        int[] codes14 = new int[11];
        CharReader reader14 = new CharReader("");
        int idx14 = 0;
        while (reader14.hasNext()) {
            int ch = reader14.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // The loop doubles key35, and a_2.A receives 2 * key35 with the position, rotated
            // value and Transform.
            int addend = key35;
            int sum = addend;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = next;
            }
            codes14[idx14] = a_2.A(sum, idx14, v, t);
            int step = 1;
            while (step != 0) {
                int next = idx14 ^ step;
                step = (idx14 & step) << 1;
                idx14 = next;
            }
        }
        columns0.put(new String(codes14, 0, idx14), column5);
        int seed15 = SaltSource.nextSalt();
        short key36 = (short) ((~seed15 | 0xf40) & (seed15 | 0xfffff0bf));
        short key37 = (short) (SaltSource.nextSalt() ^ 0xffff8223);
        int[] codes15 = new int[10];
        CharReader reader15 = new CharReader("");
        int idx15 = 0;
        while (reader15.hasNext()) {
            int ch = reader15.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // sum becomes key36 + idx15 and is passed to a_2.C with the rotated value and key37.
            int sum = key36;
            int carry = idx15;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            codes15[idx15] = a_2.C(sum, v, key37, t);
            idx15 = (idx15 | 1) + (idx15 & 1);
        }
        String name38 = new String(codes15, 0, idx15);
        short key39 = (short) (ShiftSource.nextShift() ^ 0xc1);
        int[] codes16 = new int[7];
        CharReader reader16 = new CharReader("");
        int idx16 = 0;
        while (reader16.hasNext()) {
            int ch = reader16.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            short[] keys = KeyTable.keys;
            short tableKey = keys[idx16 % keys.length];
            int addend = key39;
            int sum = addend;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = next;
            }
            int offset = idx16;
            while (offset != 0) {
                int next = sum ^ offset;
                offset = (offset & sum) << 1;
                sum = next;
            }
            // sum is 2 * key39 + idx16 from the two loops above, and the stored value is mix of
            // (tableKey XOR sum) + v.
            codes16[idx16] = t.mix((tableKey ^ sum) + v);
            int step = 1;
            while (step != 0) {
                int next = idx16 ^ step;
                step = (idx16 & step) << 1;
                idx16 = next;
            }
        }
        String type40 = new String(codes16, 0, idx16);
        // Unlike the previous columns, this one is not null, while still outside the primary key.
        TableInfo.Column column6 = new TableInfo.Column(name38, type40, true, 0, null, 1);
        int seed16 = SaltSource.nextSalt();
        columns0.put(SymbolDecoder.decode("", (short) (~seed16 & ~0xa71 | 0xa71 & seed16)), column6);
        short key41 = (short) (OffsetProvider.nextOffset() ^ 0x4a27);
        int seed17 = OffsetProvider.nextOffset();
        short key42 = (short) ((~seed17 | 0xffffd8d1) & (seed17 | 0x272e));
        int[] codes17 = new int[8];
        CharReader reader17 = new CharReader("");
        int idx17 = 0;
        while (reader17.hasNext()) {
            int ch = reader17.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // sum starts as (idx17 * key42) XOR key41, written as (~a & b | ~b & a), and the loop
            // adds the rotated value.
            int product = idx17 * key42;
            int sum = ~product & key41 | ~key41 & product;
            while (v != 0) {
                int next = sum ^ v;
                v = (v & sum) << 1;
                sum = next;
            }
            codes17[idx17] = t.mix(sum);
            idx17 = (idx17 | 1) + (idx17 & 1);
        }
        String name43 = new String(codes17, 0, idx17);
        short key44 = (short) (ShiftSource.nextShift() ^ 0x2971);
        int[] codes18 = new int[7];
        CharReader reader18 = new CharReader("");
        int idx18 = 0;
        while (reader18.hasNext()) {
            int ch = reader18.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // The three loops add key44, idx18 and the rotated value onto key44, giving 2 * key44
            // + idx18 + v; key44 = 3, idx18 = 1, v = 10 gives 17.
            int addend = key44;
            int sum = addend;
            while (addend != 0) {
                int next = sum ^ addend;
                addend = (addend & sum) << 1;
                sum = next;
            }
            int offset = idx18;
            while (offset != 0) {
                int next = sum ^ offset;
                offset = (offset & sum) << 1;
                sum = next;
            }
            while (v != 0) {
                int next = sum ^ v;
                v = (v & sum) << 1;
                sum = next;
            }
            codes18[idx18] = t.mix(sum);
            idx18++;
        }
        String type45 = new String(codes18, 0, idx18);
        TableInfo.Column column7 = new TableInfo.Column(name43, type45, true, 0, null, 1);
        int seed18 = SaltSource.nextSalt();
        short key46 = (short) (~seed18 & ~0x2e0c | 0x2e0c & seed18);
        int seed19 = SaltSource.nextSalt();
        short key47 = (short) (~seed19 & ~0x4a9b | 0x4a9b & seed19);
        int[] codes19 = new int[8];
        CharReader reader19 = new CharReader("");
        int idx19 = 0;
        while (reader19.hasNext()) {
            int ch = reader19.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            int sum = key46;
            int carry = idx19;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            // diff is the rotated value minus (key46 + idx19), and the next line adds key47
            // through (a & b) + (a | b).
            int diff = v - sum;
            codes19[idx19] = t.mix((diff & key47) + (diff | key47));
            idx19++;
        }
        columns0.put(new String(codes19, 0, idx19), column7);
        short key48 = (short) (OffsetProvider.nextOffset() ^ 0x2cb9);
        int[] codes20 = new int[26];
        CharReader reader20 = new CharReader("");
        int idx20 = 0;
        while (reader20.hasNext()) {
            int ch = reader20.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            // The carry loop yields key48 + idx20, which is added to the rotated value before mix.
            int sum = key48;
            int carry = idx20;
            while (carry != 0) {
                int next = sum ^ carry;
                carry = (carry & sum) << 1;
                sum = next;
            }
            codes20[idx20] = t.mix(sum + v);
            int step = 1;
            while (step != 0) {
                int next = idx20 ^ step;
                step = (idx20 & step) << 1;
                idx20 = next;
            }
        }
        String name49 = new String(codes20, 0, idx20);
        int seed20 = RandomSource.getSeedInt();
        short key50 = (short) (~seed20 & 0x7975 | ~0x7975 & seed20);
        short key51 = (short) (RandomSource.getSeedInt() ^ 0x4876);
        int[] codes21 = new int[7];
        CharReader reader21 = new CharReader("");
        int idx21 = 0;
        while (reader21.hasNext()) {
            int ch = reader21.nextChar();
            Transform t = Transform.select(ch);
            int v = t.rotate(ch);
            short[] keys = KeyTable.keys;
            short tableKey = keys[idx21 % keys.length];
            // mask is idx21 * key51 + key50, and the subtrahend two lines down is tableKey XOR
            // mask.
            int product = idx21 * key51;
            int mask = (product & key50) + (product | key50);
            codes21[idx21] = t.mix(v - ((tableKey | mask) & (~tableKey | ~mask)));
            int step = 1;
            while (step != 0) {
                int next = idx21 ^ step;
                step = (idx21 & step) << 1;
                idx21 = next;
            }
        }
        String type52 = new String(codes21, 0, idx21);
        TableInfo.Column column8 = new TableInfo.Column(name49, type52, true, 0, null, 1);
        int seed21 = ShiftSource.nextShift();
        columns0.put(TokenDecoder.decode("",
                (short) (~seed21 & 0x2185 | ~0x2185 & seed21)), column8);
        // From here the first table's remaining names, types and keys are produced directly by
        // decoder calls, each given one or two keys derived from provider values.
        String name53 = LetterDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x11d7), (short) (SeedMixer.nextInt() ^ 0x140c));
        int seed22 = SeedMixer.nextInt();
        int seed23 = SeedMixer.nextInt();
        String type54 = WordDecoder.decode("", (short) (~seed22 & 0x952 | ~0x952 & seed22),
                (short) (~seed23 & 0x10f6 | ~0x10f6 & seed23));
        TableInfo.Column column9 = new TableInfo.Column(name53, type54, true, 0, null, 1);
        short key55 = (short) (SaltSource.nextSalt() ^ 0xffffa01c);
        int seed24 = SaltSource.nextSalt();
        columns0.put(CodeDecoder.decode("", key55, (short) ((~seed24 | 0x7854) & (seed24 | 0xffff87ab))), column9);
        int seed25 = SaltSource.nextSalt();
        String name56 = ScriptDecoder.decode("", (short) ((~seed25 | 0x367a) & (seed25 | 0xffffc985)));
        String type57 = GlyphDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x4cd7));
        TableInfo.Column column10 = new TableInfo.Column(name56, type57, false, 0, null, 1);
        int seed26 = SeedMixer.nextInt();
        int seed27 = SeedMixer.nextInt();
        columns0.put(PhraseDecoder.decode("", (short) ((~seed26 | 0xffff8092) & (seed26 | 0x7f6d)),
                (short) (~seed27 & 0x192a | ~0x192a & seed27)), column10);
        // Empty foreign-key and index sets mean the expectation declares none of either for this
        // table.
        HashSet<TableInfo.ForeignKey> foreignKeys0 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices0 = new HashSet<>(0);
        int seed28 = RandomSource.getSeedInt();
        String tableName0 = TextDecoder.decode("", (short) ((~seed28 | 0xffffcc77) & (seed28 | 0x3388)));
        // The expectation is compared with TableInfo.read on the live database, which reports the
        // table's actual columns, foreign keys and indices under the same name.
        TableInfo expected0 = new TableInfo(tableName0, columns0, foreignKeys0, indices0);
        TableInfo existing0 = TableInfo.read(db, tableName0);
        boolean matches = expected0.equals(existing0);
        int seed29 = OffsetProvider.nextOffset();
        // The separator is built once, before the first comparison, and reused by every later
        // failure message, so it is computed even when all tables match.
        String separator = RuneDecoder.decode("", (short) ((~seed29 | 0xffffeba1) & (seed29 | 0x145e)));
        // On a mismatch the method returns at once with an invalid result whose message is the
        // decoded prefix, the expected TableInfo, the separator and the actual TableInfo, each
        // turned to text by string concatenation; later tables are not checked.
        if (!matches) {
            int seed30 = ShiftSource.nextShift();
            String message0 = CharDecoder.decode("",
                    (short) ((~seed30 | 0xffffc200) & (seed30 | 0x3dff))) + expected0 + separator + existing0;
            return new RoomOpenHelper.ValidationResult(false, message0);
        }
        // Second table: six expected columns, the first keyed by sharedKey and marked not null at
        // primary-key position 1.
        HashMap<String, TableInfo.Column> columns1 = new HashMap<>(6);
        int seed30 = OffsetProvider.nextOffset();
        int seed31 = OffsetProvider.nextOffset();
        String name60 = SignDecoder.decode("", (short) ((~seed30 | 0xffffaca7) & (seed30 | 0x5358)),
                (short) (~seed31 & 0x44d9 | ~0x44d9 & seed31));
        String type61 = MarkDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x4a0));
        columns1.put(sharedKey, new TableInfo.Column(name60, type61, true, 1, null, 1));
        int seed32 = OffsetProvider.nextOffset();
        String name62 = SymbolDecoder.decode("", (short) ((~seed32 | 0xffff871a) & (seed32 | 0x78e5)));
        int seed33 = SeedMixer.nextInt();
        int seed34 = SeedMixer.nextInt();
        String type63 = ChunkDecoder.decode("", (short) (~seed33 & 0x5b00 | ~0x5b00 & seed33),
                (short) ((~seed34 | 0xffffddfc) & (seed34 | 0x2203)));
        TableInfo.Column column11 = new TableInfo.Column(name62, type63, false, 0, null, 1);
        int seed35 = SaltSource.nextSalt();
        columns1.put(SegmentDecoder.decode("", (short) ((~seed35 | 0x7290) & (seed35 | 0xffff8d6f))), column11);
        short key64 = (short) (MaskSource.nextMask() ^ 0xffffc68b);
        int seed36 = MaskSource.nextMask();
        String name65 = FragmentDecoder.decode("", key64, (short) (~seed36 & ~0x6aac | 0x6aac & seed36));
        int seed37 = ShiftSource.nextShift();
        String type66 = CipherStrings.decodeCipher("", (short) (~seed37 & 0x6926 | ~0x6926 & seed37));
        TableInfo.Column column12 = new TableInfo.Column(name65, type66, false, 0, null, 1);
        int seed38 = SeedProvider.intSeed();
        int seed39 = SeedProvider.intSeed();
        columns1.put(PieceDecoder.decode("", (short) (~seed38 & 0x39b | ~0x39b & seed38),
                (short) ((~seed39 | 0xffffa38a) & (seed39 | 0x5c75))), column12);
        String name67 = TokenDecoder.decode("", (short) (OffsetProvider.nextOffset() ^ 0x394b));
        int seed40 = ShiftSource.nextShift();
        String type68 = LetterDecoder.decode("", (short) ((~seed40 | 0xfffff64d) & (seed40 | 0x9b2)),
                (short) (ShiftSource.nextShift() ^ 0x1fcb));
        TableInfo.Column column13 = new TableInfo.Column(name67, type68, false, 0, null, 1);
        short key69 = (short) (MaskSource.nextMask() ^ 0xffffca3c);
        int seed41 = MaskSource.nextMask();
        columns1.put(WordDecoder.decode("", key69, (short) (~seed41 & ~0x210d | 0x210d & seed41)), column13);
        int seed42 = SaltSource.nextSalt();
        String name70 = CodeDecoder.decode("", (short) ((~seed42 | 0x5a35) & (seed42 | 0xffffa5ca)),
                (short) (SaltSource.nextSalt() ^ 0xffffa9a4));
        int seed43 = MaskSource.nextMask();
        String type71 = ScriptDecoder.decode("", (short) ((~seed43 | 0x34aa) & (seed43 | 0xffffcb55)));
        TableInfo.Column column14 = new TableInfo.Column(name70, type71, false, 0, null, 1);
        columns1.put(GlyphDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xffffc0c7)), column14);
        short key72 = (short) (MaskSource.nextMask() ^ 0xffffa647);
        int seed44 = MaskSource.nextMask();
        String name73 = PhraseDecoder.decode("", key72, (short) ((~seed44 | 0x2176) & (seed44 | 0xffffde89)));
        int seed45 = SaltSource.nextSalt();
        String type74 = TextDecoder.decode("", (short) ((~seed45 | 0x64c5) & (seed45 | 0xffff9b3a)));
        TableInfo.Column column15 = new TableInfo.Column(name73, type74, false, 0, null, 1);
        int seed46 = SeedProvider.intSeed();
        columns1.put(RuneDecoder.decode("", (short) ((~seed46 | 0xffffe87e) & (seed46 | 0x1781))), column15);
        HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
        // The table name comes from CharDecoder and is used both to build the expectation and to
        // read the live table, so the two always refer to the same name.
        String tableName1 = CharDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xffffba8e));
        TableInfo expected1 = new TableInfo(tableName1, columns1, foreignKeys1, indices1);
        TableInfo existing1 = TableInfo.read(db, tableName1);
        if (!expected1.equals(existing1)) {
            int seed47 = MaskSource.nextMask();
            int seed48 = MaskSource.nextMask();
            String message1 = SignDecoder.decode("",
                    (short) ((~seed47 | 0x29b9) & (seed47 | 0xffffd646)), (short) (~seed48 & ~0x1ef3 | 0x1ef3 & seed48)) + expected1
                    + separator + existing1;
            return new RoomOpenHelper.ValidationResult(false, message1);
        }
        // Third table: two columns, a not-null primary key under sharedKey and one nullable
        // column.
        HashMap<String, TableInfo.Column> columns2 = new HashMap<>(2);
        int seed47 = MaskSource.nextMask();
        String name76 = MarkDecoder.decode("", (short) ((~seed47 | 0x4863) & (seed47 | 0xffffb79c)));
        int seed48 = SaltSource.nextSalt();
        String type77 = SymbolDecoder.decode("", (short) (~seed48 & ~0x18cd | 0x18cd & seed48));
        columns2.put(sharedKey, new TableInfo.Column(name76, type77, true, 1, null, 1));
        int seed49 = OffsetProvider.nextOffset();
        int seed50 = OffsetProvider.nextOffset();
        String name78 = ChunkDecoder.decode("", (short) (~seed49 & 0x3892 | ~0x3892 & seed49),
                (short) ((~seed50 | 0xffffc008) & (seed50 | 0x3ff7)));
        int seed51 = KeySlotTable.getHashSeedInt();
        String type79 = SegmentDecoder.decode("", (short) ((~seed51 | 0xffffb3f9) & (seed51 | 0x4c06)));
        TableInfo.Column column16 = new TableInfo.Column(name78, type79, false, 0, null, 1);
        int seed52 = ShiftSource.nextShift();
        int seed53 = ShiftSource.nextShift();
        columns2.put(FragmentDecoder.decode("", (short) ((~seed52 | 0xffffc756) & (seed52 | 0x38a9)),
                (short) (~seed53 & 0x2e19 | ~0x2e19 & seed53)), column16);
        HashSet<TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices2 = new HashSet<>(0);
        int seed54 = SaltSource.nextSalt();
        String tableName2 = CipherStrings.decodeCipher("",
                (short) ((~seed54 | 0x3376) & (seed54 | 0xffffcc89)));
        TableInfo expected2 = new TableInfo(tableName2, columns2, foreignKeys2, indices2);
        TableInfo existing2 = TableInfo.read(db, tableName2);
        if (!expected2.equals(existing2)) {
            short key81 = (short) (SeedProvider.intSeed() ^ 0x7f54);
            int seed55 = SeedProvider.intSeed();
            String message2 = PieceDecoder.decode("",
                    key81, (short) (~seed55 & 0x4ce8 | ~0x4ce8 & seed55)) + expected2 + separator + existing2;
            return new RoomOpenHelper.ValidationResult(false, message2);
        }
        // Fourth table: six columns, with only the sharedKey column not null; the other five are
        // nullable and outside the primary key.
        HashMap<String, TableInfo.Column> columns3 = new HashMap<>(6);
        int seed55 = RandomSource.getSeedInt();
        String name81 = TokenDecoder.decode("", (short) ((~seed55 | 0xffffeded) & (seed55 | 0x1212)));
        int seed56 = SaltSource.nextSalt();
        int seed57 = SaltSource.nextSalt();
        String type82 = LetterDecoder.decode("", (short) (~seed56 & ~0x2ced | 0x2ced & seed56),
                (short) (~seed57 & ~0x6e5e | 0x6e5e & seed57));
        columns3.put(sharedKey, new TableInfo.Column(name81, type82, true, 1, null, 1));
        int seed58 = KeySlotTable.getHashSeedInt();
        int seed59 = KeySlotTable.getHashSeedInt();
        String name83 = WordDecoder.decode("", (short) (~seed58 & 0x2da0 | ~0x2da0 & seed58),
                (short) ((~seed59 | 0xffffdce3) & (seed59 | 0x231c)));
        int seed60 = RandomSource.getSeedInt();
        int seed61 = RandomSource.getSeedInt();
        String type84 = CodeDecoder.decode("", (short) ((~seed60 | 0xffffdd69) & (seed60 | 0x2296)),
                (short) (~seed61 & 0x777 | ~0x777 & seed61));
        TableInfo.Column column17 = new TableInfo.Column(name83, type84, false, 0, null, 1);
        int seed62 = ShiftSource.nextShift();
        columns3.put(ScriptDecoder.decode("", (short) ((~seed62 | 0xffffd389) & (seed62 | 0x2c76))), column17);
        String name85 = GlyphDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0x732));
        String type86 = PhraseDecoder.decode("", (short) (ShiftSource.nextShift() ^ 0x4eec), (short) (ShiftSource.nextShift() ^ 0x3c9c));
        TableInfo.Column column18 = new TableInfo.Column(name85, type86, false, 0, null, 1);
        columns3.put(TextDecoder.decode("", (short) (SaltSource.nextSalt() ^ 0xffffdbc9)), column18);
        String name87 = RuneDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0x5088));
        int seed63 = SaltSource.nextSalt();
        String type88 = CharDecoder.decode("", (short) (~seed63 & ~0xe41 | 0xe41 & seed63));
        TableInfo.Column column19 = new TableInfo.Column(name87, type88, false, 0, null, 1);
        short key89 = (short) (SeedMixer.nextInt() ^ 0x5465);
        int seed64 = SeedMixer.nextInt();
        columns3.put(SignDecoder.decode("", key89,
                (short) (~seed64 & 0x1935 | ~0x1935 & seed64)), column19);
        int seed65 = OffsetProvider.nextOffset();
        String name90 = MarkDecoder.decode("", (short) (~seed65 & 0x2df9 | ~0x2df9 & seed65));
        int seed66 = SeedProvider.intSeed();
        String type91 = SymbolDecoder.decode("", (short) (~seed66 & 0x4e98 | ~0x4e98 & seed66));
        TableInfo.Column column20 = new TableInfo.Column(name90, type91, false, 0, null, 1);
        int seed67 = SeedMixer.nextInt();
        columns3.put(ChunkDecoder.decode("", (short) (~seed67 & 0x3d8c | ~0x3d8c & seed67),
                (short) (SeedMixer.nextInt() ^ 0x8db)), column20);
        int seed68 = OffsetProvider.nextOffset();
        String name92 = SegmentDecoder.decode("",
                (short) (~seed68 & 0x1ff0 | ~0x1ff0 & seed68));
        String type93 = FragmentDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xffffe763), (short) (MaskSource.nextMask() ^ 0xffffd1e9));
        TableInfo.Column column21 = new TableInfo.Column(name92, type93, false, 0, null, 1);
        columns3.put(CipherStrings.decodeCipher("", (short) (RandomSource.getSeedInt() ^ 0x6896)), column21);
        HashSet<TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices3 = new HashSet<>(0);
        short key94 = (short) (SeedMixer.nextInt() ^ 0x4685);
        int seed69 = SeedMixer.nextInt();
        String tableName3 = PieceDecoder.decode("", key94,
                (short) (~seed69 & 0x434 | ~0x434 & seed69));
        TableInfo expected3 = new TableInfo(tableName3, columns3, foreignKeys3, indices3);
        TableInfo existing3 = TableInfo.read(db, tableName3);
        if (!expected3.equals(existing3)) {
            int seed70 = RandomSource.getSeedInt();
            String message3 = TokenDecoder.decode("",
                    (short) (~seed70 & 0x7272 | ~0x7272 & seed70)) + expected3 + separator + existing3;
            return new RoomOpenHelper.ValidationResult(false, message3);
        }
        // Fifth table: three columns; besides the sharedKey primary key, the column built just
        // below is also not null.
        HashMap<String, TableInfo.Column> columns4 = new HashMap<>(3);
        String name96 = LetterDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x7265), (short) (RandomSource.getSeedInt() ^ 0x15e9));
        int seed70 = SaltSource.nextSalt();
        int seed71 = SaltSource.nextSalt();
        String type97 = WordDecoder.decode("", (short) (~seed70 & ~0x4ef7 | 0x4ef7 & seed70),
                (short) ((~seed71 | 0x765d) & (seed71 | 0xffff89a2)));
        columns4.put(sharedKey, new TableInfo.Column(name96, type97, true, 1, null, 1));
        int seed72 = MaskSource.nextMask();
        int seed73 = MaskSource.nextMask();
        String name98 = CodeDecoder.decode("", (short) ((~seed72 | 0x6678) & (seed72 | 0xffff9987)),
                (short) (~seed73 & ~0x3962 | 0x3962 & seed73));
        String type99 = ScriptDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x410c));
        TableInfo.Column column22 = new TableInfo.Column(name98, type99, false, 0, null, 1);
        columns4.put(GlyphDecoder.decode("", (short) (SeedProvider.intSeed() ^ 0x441c)), column22);
        short key100 = (short) (KeySlotTable.getHashSeedInt() ^ 0x1647);
        int seed74 = KeySlotTable.getHashSeedInt();
        String name101 = PhraseDecoder.decode("", key100, (short) ((~seed74 | 0xffff94e1) & (seed74 | 0x6b1e)));
        String type102 = TextDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0x1cc5));
        TableInfo.Column column23 = new TableInfo.Column(name101, type102, true, 0, null, 1);
        int seed75 = SaltSource.nextSalt();
        columns4.put(RuneDecoder.decode("", (short) ((~seed75 | 0x30c2) & (seed75 | 0xffffcf3d))),
                column23);
        HashSet<TableInfo.ForeignKey> foreignKeys4 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices4 = new HashSet<>(0);
        int seed76 = SaltSource.nextSalt();
        String tableName4 = CharDecoder.decode("", (short) ((~seed76 | 0x33b8) & (seed76 | 0xffffcc47)));
        TableInfo expected4 = new TableInfo(tableName4, columns4, foreignKeys4, indices4);
        TableInfo existing4 = TableInfo.read(db, tableName4);
        if (!expected4.equals(existing4)) {
            int seed77 = SeedProvider.intSeed();
            int seed78 = SeedProvider.intSeed();
            String message4 = SignDecoder.decode("",
                    (short) ((~seed77 | 0xffff95cb) & (seed77 | 0x6a34)), (short) (~seed78 & 0x3c29 | ~0x3c29 & seed78)) + expected4
                    + separator + existing4;
            return new RoomOpenHelper.ValidationResult(false, message4);
        }
        // Sixth table: two columns with the same shape as the third, a sharedKey primary key and
        // one nullable column.
        HashMap<String, TableInfo.Column> columns5 = new HashMap<>(2);
        int seed77 = SaltSource.nextSalt();
        String name104 = MarkDecoder.decode("", (short) (~seed77 & ~0x2b08 | 0x2b08 & seed77));
        int seed78 = ShiftSource.nextShift();
        String type105 = SymbolDecoder.decode("", (short) (~seed78 & 0x722b | ~0x722b & seed78));
        columns5.put(sharedKey, new TableInfo.Column(name104, type105, true, 1, null, 1));
        short key106 = (short) (KeySlotTable.getHashSeedInt() ^ 0x53b7);
        int seed79 = KeySlotTable.getHashSeedInt();
        String name107 = ChunkDecoder.decode("", key106, (short) (~seed79 & 0x36c9 | ~0x36c9 & seed79));
        String type108 = SegmentDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0x23e));
        TableInfo.Column column24 = new TableInfo.Column(name107, type108, false, 0, null, 1);
        short key109 = (short) (SaltSource.nextSalt() ^ 0xffffd9f8);
        int seed80 = SaltSource.nextSalt();
        columns5.put(FragmentDecoder.decode("", key109, (short) ((~seed80 | 0xead) & (seed80 | 0xfffff152))), column24);
        HashSet<TableInfo.ForeignKey> foreignKeys5 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices5 = new HashSet<>(0);
        int seed81 = MaskSource.nextMask();
        String tableName5 = CipherStrings.decodeCipher("",
                (short) (~seed81 & ~0x4477 | 0x4477 & seed81));
        TableInfo expected5 = new TableInfo(tableName5, columns5, foreignKeys5, indices5);
        TableInfo existing5 = TableInfo.read(db, tableName5);
        if (!expected5.equals(existing5)) {
            int seed82 = RandomSource.getSeedInt();
            String message5 = PieceDecoder.decode("",
                    (short) ((~seed82 | 0xffffd216) & (seed82 | 0x2de9)), (short) (RandomSource.getSeedInt() ^ 0x295a)) + expected5 + separator
                    + existing5;
            return new RoomOpenHelper.ValidationResult(false, message5);
        }
        // Seventh table: five columns and no sharedKey entry; column26 has primary-key position 1
        // and column29 position 2, so the expectation is a two-column primary key in that order.
        HashMap<String, TableInfo.Column> columns6 = new HashMap<>(5);
        int seed82 = KeySlotTable.getHashSeedInt();
        String name111 = TokenDecoder.decode("", (short) (~seed82 & 0x6f50 | ~0x6f50 & seed82));
        int seed83 = RandomSource.getSeedInt();
        int seed84 = RandomSource.getSeedInt();
        String type112 = LetterDecoder.decode("", (short) ((~seed83 | 0xffffb636) & (seed83 | 0x49c9)),
                (short) ((~seed84 | 0xffffdd3e) & (seed84 | 0x22c1)));
        TableInfo.Column column25 = new TableInfo.Column(name111, type112, true, 0, null, 1);
        int seed85 = MaskSource.nextMask();
        columns6.put(WordDecoder.decode("", (short) (~seed85 & ~0x76c2 | 0x76c2 & seed85), (short) (MaskSource.nextMask() ^ 0xfffff74a)),
                column25);
        String name113 = CodeDecoder.decode("", (short) (SaltSource.nextSalt() ^ 0xffff9691), (short) (SaltSource.nextSalt() ^ 0xffffc985));
        int seed86 = SaltSource.nextSalt();
        String type114 = ScriptDecoder.decode("", (short) (~seed86 & ~0x5632 | 0x5632 & seed86));
        TableInfo.Column column26 = new TableInfo.Column(name113, type114, true, 1, null, 1);
        columns6.put(GlyphDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x3022)), column26);
        int seed87 = KeySlotTable.getHashSeedInt();
        int seed88 = KeySlotTable.getHashSeedInt();
        String name115 = PhraseDecoder.decode("", (short) ((~seed87 | 0xffff88a4) & (seed87 | 0x775b)),
                (short) (~seed88 & 0x611c | ~0x611c & seed88));
        int seed89 = ShiftSource.nextShift();
        String type116 = TextDecoder.decode("", (short) (~seed89 & 0x2dba | ~0x2dba & seed89));
        TableInfo.Column column27 = new TableInfo.Column(name115, type116, true, 0, null, 1);
        int seed90 = ShiftSource.nextShift();
        columns6.put(RuneDecoder.decode("", (short) (~seed90 & 0x56a3 | ~0x56a3 & seed90)), column27);
        int seed91 = OffsetProvider.nextOffset();
        String name117 = CharDecoder.decode("", (short) ((~seed91 | 0xffffda49) & (seed91 | 0x25b6)));
        int seed92 = KeySlotTable.getHashSeedInt();
        int seed93 = KeySlotTable.getHashSeedInt();
        String type118 = SignDecoder.decode("", (short) ((~seed92 | 0xffff85e2) & (seed92 | 0x7a1d)),
                (short) (~seed93 & 0x5a47 | ~0x5a47 & seed93));
        TableInfo.Column column28 = new TableInfo.Column(name117, type118, false, 0, null, 1);
        columns6.put(MarkDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xfffff7e6)), column28);
        int seed94 = SeedProvider.intSeed();
        String name119 = SymbolDecoder.decode("", (short) ((~seed94 | 0xfffff4fd) & (seed94 | 0xb02)));
        int seed95 = KeySlotTable.getHashSeedInt();
        int seed96 = KeySlotTable.getHashSeedInt();
        String type120 = ChunkDecoder.decode("", (short) (~seed95 & 0x5ff4 | ~0x5ff4 & seed95),
                (short) ((~seed96 | 0xfffffa48) & (seed96 | 0x5b7)));
        TableInfo.Column column29 = new TableInfo.Column(name119, type120, true, 2, null, 1);
        // sharedKey2 is kept because the next table reuses it as the key of its last column.
        String sharedKey2 = SegmentDecoder.decode("", (short) (RandomSource.getSeedInt() ^ 0x4b3b));
        columns6.put(sharedKey2, column29);
        HashSet<TableInfo.ForeignKey> foreignKeys6 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices6 = new HashSet<>(0);
        int seed97 = SeedMixer.nextInt();
        int seed98 = SeedMixer.nextInt();
        String tableName6 = FragmentDecoder.decode("", (short) (~seed97 & 0x829 | ~0x829 & seed97),
                (short) (~seed98 & 0x1c88 | ~0x1c88 & seed98));
        TableInfo expected6 = new TableInfo(tableName6, columns6, foreignKeys6, indices6);
        TableInfo existing6 = TableInfo.read(db, tableName6);
        if (!expected6.equals(existing6)) {
            int seed99 = RandomSource.getSeedInt();
            String message6 = CipherStrings.decodeCipher("",
                    (short) ((~seed99 | 0xffff83f2) & (seed99 | 0x7c0d))) + expected6 + separator + existing6;
            return new RoomOpenHelper.ValidationResult(false, message6);
        }
        // Eighth table: four columns, the sharedKey primary key, two not-null columns and a
        // nullable one stored under sharedKey2.
        HashMap<String, TableInfo.Column> columns7 = new HashMap<>(4);
        int seed99 = ShiftSource.nextShift();
        int seed100 = ShiftSource.nextShift();
        String name123 = PieceDecoder.decode("", (short) (~seed99 & 0x5f8e | ~0x5f8e & seed99),
                (short) (~seed100 & 0xa2d | ~0xa2d & seed100));
        int seed101 = KeySlotTable.getHashSeedInt();
        String type124 = TokenDecoder.decode("", (short) (~seed101 & 0x271 | ~0x271 & seed101));
        columns7.put(sharedKey, new TableInfo.Column(name123, type124, true, 1, null, 1));
        short key125 = (short) (OffsetProvider.nextOffset() ^ 0x36f2);
        int seed102 = OffsetProvider.nextOffset();
        String name126 = LetterDecoder.decode("", key125, (short) ((~seed102 | 0xffffeedc) & (seed102 | 0x1123)));
        int seed103 = ShiftSource.nextShift();
        String type127 = WordDecoder.decode("", (short) (~seed103 & 0x79da | ~0x79da & seed103),
                (short) (ShiftSource.nextShift() ^ 0x24));
        TableInfo.Column column30 = new TableInfo.Column(name126, type127, true, 0, null, 1);
        int seed104 = OffsetProvider.nextOffset();
        int seed105 = OffsetProvider.nextOffset();
        columns7.put(CodeDecoder.decode("", (short) (~seed104 & 0x896 | ~0x896 & seed104),
                (short) (~seed105 & 0x7eb2 | ~0x7eb2 & seed105)), column30);
        int seed106 = OffsetProvider.nextOffset();
        String name128 = ScriptDecoder.decode("", (short) ((~seed106 | 0xffffe506) & (seed106 | 0x1af9)));
        int seed107 = OffsetProvider.nextOffset();
        String type129 = GlyphDecoder.decode("", (short) ((~seed107 | 0xffffa9ed) & (seed107 | 0x5612)));
        TableInfo.Column column31 = new TableInfo.Column(name128, type129, true, 0, null, 1);
        int seed108 = KeySlotTable.getHashSeedInt();
        columns7.put(PhraseDecoder.decode("", (short) ((~seed108 | 0xffffb5d1) & (seed108 | 0x4a2e)), (short) (KeySlotTable.getHashSeedInt() ^ 0x4bb0)),
                column31);
        String name130 = TextDecoder.decode("", (short) (OffsetProvider.nextOffset() ^ 0xf20));
        int seed109 = SeedProvider.intSeed();
        String type131 = RuneDecoder.decode("", (short) (~seed109 & 0x408c | ~0x408c & seed109));
        columns7.put(sharedKey2, new TableInfo.Column(name130, type131, false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys7 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices7 = new HashSet<>(0);
        int seed110 = MaskSource.nextMask();
        String tableName7 = CharDecoder.decode("", (short) ((~seed110 | 0x70f0) & (seed110 | 0xffff8f0f)));
        TableInfo expected7 = new TableInfo(tableName7, columns7, foreignKeys7, indices7);
        TableInfo existing7 = TableInfo.read(db, tableName7);
        if (!expected7.equals(existing7)) {
            String message7 = SignDecoder.decode("",
                    (short) (SaltSource.nextSalt() ^ 0xfffff09a), (short) (SaltSource.nextSalt() ^ 0xffffb329)) + expected7 + separator + existing7;
            return new RoomOpenHelper.ValidationResult(false, message7);
        }
        // Ninth table: three columns, all not null, with the primary key under sharedKey.
        HashMap<String, TableInfo.Column> columns8 = new HashMap<>(3);
        String name133 = MarkDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xffff91a1));
        int seed111 = MaskSource.nextMask();
        String type134 = SymbolDecoder.decode("", (short) (~seed111 & ~0x8b7 | 0x8b7 & seed111));
        columns8.put(sharedKey, new TableInfo.Column(name133, type134, true, 1, null, 1));
        String name135 = ChunkDecoder.decode("", (short) (ShiftSource.nextShift() ^ 0x2133),
                (short) (ShiftSource.nextShift() ^ 0x14fb));
        int seed112 = RandomSource.getSeedInt();
        String type136 = SegmentDecoder.decode("", (short) ((~seed112 | 0xffff8ecc) & (seed112 | 0x7133)));
        TableInfo.Column column32 = new TableInfo.Column(name135, type136, true, 0, null, 1);
        int seed113 = OffsetProvider.nextOffset();
        int seed114 = OffsetProvider.nextOffset();
        columns8.put(FragmentDecoder.decode("",
                (short) ((~seed113 | 0xffff804d) & (seed113 | 0x7fb2)), (short) (~seed114 & 0xf08 | ~0xf08 & seed114)),
                column32);
        int seed115 = RandomSource.getSeedInt();
        String name137 = CipherStrings.decodeCipher("", (short) ((~seed115 | 0xffffde31) & (seed115 | 0x21ce)));
        int seed116 = MaskSource.nextMask();
        String type138 = PieceDecoder.decode("", (short) (~seed116 & ~0x357c | 0x357c & seed116), (short) (MaskSource.nextMask() ^ 0xffffcbc0));
        TableInfo.Column column33 = new TableInfo.Column(name137, type138, true, 0, null, 1);
        columns8.put(TokenDecoder.decode("", (short) (SaltSource.nextSalt() ^ 0xffff816c)), column33);
        HashSet<TableInfo.ForeignKey> foreignKeys8 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices8 = new HashSet<>(0);
        int seed117 = SeedProvider.intSeed();
        int seed118 = SeedProvider.intSeed();
        String tableName8 = LetterDecoder.decode("",
                (short) ((~seed117 | 0xffffa40b) & (seed117 | 0x5bf4)), (short) ((~seed118 | 0xffffbbca) & (seed118 | 0x4435)));
        TableInfo expected8 = new TableInfo(tableName8, columns8, foreignKeys8, indices8);
        TableInfo existing8 = TableInfo.read(db, tableName8);
        if (!expected8.equals(existing8)) {
            String message8 = WordDecoder.decode("",
                    (short) (RandomSource.getSeedInt() ^ 0x2cc), (short) (RandomSource.getSeedInt() ^ 0x3d9f)) + expected8 + separator + existing8;
            return new RoomOpenHelper.ValidationResult(false, message8);
        }
        // Tenth table: two columns; the primary-key column is keyed by its own decoded string
        // rather than by sharedKey.
        HashMap<String, TableInfo.Column> columns9 = new HashMap<>(2);
        int seed119 = SeedMixer.nextInt();
        int seed120 = SeedMixer.nextInt();
        String name140 = CodeDecoder.decode("", (short) (~seed119 & 0x8a9 | ~0x8a9 & seed119),
                (short) (~seed120 & 0x56c9 | ~0x56c9 & seed120));
        int seed121 = OffsetProvider.nextOffset();
        String type141 = ScriptDecoder.decode("", (short) ((~seed121 | 0xffffce3c) & (seed121 | 0x31c3)));
        TableInfo.Column column34 = new TableInfo.Column(name140, type141, true, 1, null, 1);
        int seed122 = ShiftSource.nextShift();
        columns9.put(GlyphDecoder.decode("", (short) ((~seed122 | 0xffffbee1) & (seed122 | 0x411e))), column34);
        short key142 = (short) (OffsetProvider.nextOffset() ^ 0x1bf4);
        int seed123 = OffsetProvider.nextOffset();
        String name143 = PhraseDecoder.decode("", key142,
                (short) ((~seed123 | 0xffffa296) & (seed123 | 0x5d69)));
        int seed124 = KeySlotTable.getHashSeedInt();
        String type144 = TextDecoder.decode("", (short) (~seed124 & 0x4f7b | ~0x4f7b & seed124));
        TableInfo.Column column35 = new TableInfo.Column(name143, type144, true, 0, null, 1);
        int seed125 = RandomSource.getSeedInt();
        columns9.put(RuneDecoder.decode("", (short) (~seed125 & 0x1a8f | ~0x1a8f & seed125)), column35);
        HashSet<TableInfo.ForeignKey> foreignKeys9 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices9 = new HashSet<>(0);
        int seed126 = MaskSource.nextMask();
        String tableName9 = CharDecoder.decode("",
                (short) ((~seed126 | 0x4895) & (seed126 | 0xffffb76a)));
        TableInfo expected9 = new TableInfo(tableName9, columns9, foreignKeys9, indices9);
        TableInfo existing9 = TableInfo.read(db, tableName9);
        if (!expected9.equals(existing9)) {
            int seed127 = SaltSource.nextSalt();
            int seed128 = SaltSource.nextSalt();
            String message9 = SignDecoder.decode("",
                    (short) ((~seed127 | 0x6e6c) & (seed127 | 0xffff9193)),
                    (short) ((~seed128 | 0x385a) & (seed128 | 0xffffc7a5))) + expected9 + separator + existing9;
            return new RoomOpenHelper.ValidationResult(false, message9);
        }
        // Eleventh and last table: seven columns, the sharedKey primary key followed by six
        // nullable columns.
        HashMap<String, TableInfo.Column> columns10 = new HashMap<>(7);
        String name146 = MarkDecoder.decode("", (short) (MaskSource.nextMask() ^ 0xffffd2fd));
        int seed127 = OffsetProvider.nextOffset();
        String type147 = SymbolDecoder.decode("", (short) (~seed127 & 0x376a | ~0x376a & seed127));
        columns10.put(sharedKey, new TableInfo.Column(name146, type147, true, 1, null, 1));
        short key148 = (short) (SeedProvider.intSeed() ^ 0x501d);
        int seed128 = SeedProvider.intSeed();
        String name149 = ChunkDecoder.decode("", key148, (short) (~seed128 & 0x205e | ~0x205e & seed128));
        String type150 = SegmentDecoder.decode("", (short) (SeedMixer.nextInt() ^ 0x15b4));
        TableInfo.Column column36 = new TableInfo.Column(name149, type150, false, 0, null, 1);
        int seed129 = SaltSource.nextSalt();
        columns10.put(FragmentDecoder.decode("",
                (short) ((~seed129 | 0xb56) & (seed129 | 0xfffff4a9)), (short) (SaltSource.nextSalt() ^ 0xffffcaa8)), column36);
        int seed130 = SaltSource.nextSalt();
        String name151 = CipherStrings.decodeCipher("", (short) (~seed130 & ~0x40dd | 0x40dd & seed130));
        int seed131 = KeySlotTable.getHashSeedInt();
        String type152 = PieceDecoder.decode("", (short) (~seed131 & 0x28ba | ~0x28ba & seed131), (short) (KeySlotTable.getHashSeedInt() ^ 0x2c2d));
        TableInfo.Column column37 = new TableInfo.Column(name151, type152, false, 0, null, 1);
        int seed132 = OffsetProvider.nextOffset();
        columns10.put(TokenDecoder.decode("", (short) ((~seed132 | 0xffffaae7) & (seed132 | 0x5518))), column37);
        int seed133 = ShiftSource.nextShift();
        int seed134 = ShiftSource.nextShift();
        String name153 = LetterDecoder.decode("", (short) (~seed133 & 0x1d3b | ~0x1d3b & seed133),
                (short) (~seed134 & 0x5e1d | ~0x5e1d & seed134));
        short key154 = (short) (SaltSource.nextSalt() ^ 0xffffd853);
        int seed135 = SaltSource.nextSalt();
        String type155 = WordDecoder.decode("", key154, (short) (~seed135 & ~0x2b6e | 0x2b6e & seed135));
        TableInfo.Column column38 = new TableInfo.Column(name153, type155, false, 0, null, 1);
        int seed136 = SaltSource.nextSalt();
        columns10.put(CodeDecoder.decode("", (short) ((~seed136 | 0x6cec) & (seed136 | 0xffff9313)),
                (short) (SaltSource.nextSalt() ^ 0xffffedb9)), column38);
        int seed137 = RandomSource.getSeedInt();
        String name156 = ScriptDecoder.decode("", (short) ((~seed137 | 0xffffa602) & (seed137 | 0x59fd)));
        int seed138 = MaskSource.nextMask();
        String type157 = GlyphDecoder.decode("", (short) ((~seed138 | 0x1d7d) & (seed138 | 0xffffe282)));
        TableInfo.Column column39 = new TableInfo.Column(name156, type157, false, 0, null, 1);
        short key158 = (short) (MaskSource.nextMask() ^ 0xffffdd48);
        int seed139 = MaskSource.nextMask();
        columns10.put(PhraseDecoder.decode("", key158,
                (short) ((~seed139 | 0x5e51) & (seed139 | 0xffffa1ae))), column39);
        int seed140 = RandomSource.getSeedInt();
        String name159 = TextDecoder.decode("",
                (short) (~seed140 & 0x3c5b | ~0x3c5b & seed140));
        int seed141 = RandomSource.getSeedInt();
        String type160 = RuneDecoder.decode("", (short) ((~seed141 | 0xffffa166) & (seed141 | 0x5e99)));
        TableInfo.Column column40 = new TableInfo.Column(name159, type160, false, 0, null, 1);
        int seed142 = MaskSource.nextMask();
        columns10.put(CharDecoder.decode("",
                (short) ((~seed142 | 0x366f) & (seed142 | 0xffffc990))), column40);
        int seed143 = MaskSource.nextMask();
        int seed144 = MaskSource.nextMask();
        String name161 = SignDecoder.decode("",
                (short) ((~seed143 | 0x5653) & (seed143 | 0xffffa9ac)), (short) ((~seed144 | 0x5d6e) & (seed144 | 0xffffa291)));
        String type162 = MarkDecoder.decode("", (short) (KeySlotTable.getHashSeedInt() ^ 0x516c));
        TableInfo.Column column41 = new TableInfo.Column(name161, type162, false, 0, null, 1);
        columns10.put(SymbolDecoder.decode("", (short) (OffsetProvider.nextOffset() ^ 0x5a47)),
                column41);
        HashSet<TableInfo.ForeignKey> foreignKeys10 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices10 = new HashSet<>(0);
        int seed145 = SeedProvider.intSeed();
        String tableName10 = ChunkDecoder.decode("",
                (short) ((~seed145 | 0xffffef9b) & (seed145 | 0x1064)), (short) (SeedProvider.intSeed() ^ 0x7b6e));
        TableInfo expected10 = new TableInfo(tableName10, columns10, foreignKeys10, indices10);
        TableInfo existing10 = TableInfo.read(db, tableName10);
        if (!expected10.equals(existing10)) {
            int seed146 = MaskSource.nextMask();
            String message10 = SegmentDecoder.decode("",
                    (short) (~seed146 & ~0x140f | 0x140f & seed146)) + expected10 + separator + existing10;
            return new RoomOpenHelper.ValidationResult(false, message10);
        }
        // Reached only when all eleven tables equal their expectations; the valid result carries
        // no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
