/*
 * Declares the Room database that holds the eleven listed entity classes at schema version 17, and
 * hands out a single shared instance. getInstance and create both route through handleRun. One
 * branch lazily fills the shared instance under a class lock, and the other assembles a new
 * database with Room.databaseBuilder. The builder registers one migration for each version step
 * from 3 up to 17. A stored version with no migration path falls to
 * fallbackToDestructiveMigration, which lets Room drop and recreate the tables.
 */
package com.pelriren.pelnelin.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.model.entity.TerminalCurrency;

import orion.acquila.libra.net.AppDatabaseMigration;
import orion.acquila.libra.net.AppDataDao;
import orion.acquila.libra.net.CipherEntity;
import orion.acquila.libra.net.TerminalRecord;
import orion.acquila.libra.net.DatabaseMigration;
import orion.acquila.libra.net.SchemaMigration;
import orion.acquila.libra.net.SchemaMigration2;
import orion.acquila.libra.net.SchemaMigration3;
import orion.acquila.libra.net.KeyEntity;
import orion.acquila.libra.net.DataRecord;
import orion.acquila.libra.net.CharReader;
import orion.acquila.libra.net.Setting;
import orion.acquila.libra.net.EmvDatabaseMigration;
import orion.acquila.libra.net.Transform;
import orion.acquila.libra.net.SchemaMigration4;
import orion.acquila.libra.net.SqlMigration;
import orion.acquila.libra.net.VersionMigration;
import orion.acquila.libra.net.CachedBlob;
import orion.acquila.libra.net.SeedMixer;
import orion.acquila.libra.net.AidRecord;
import orion.acquila.libra.net.SchemaMigration5;
import orion.acquila.libra.net.ConfigEntity;
import orion.acquila.libra.net.DatabaseMigrationStep;
import orion.acquila.libra.net.SchemaMigration6;
import orion.acquila.libra.net.SqlMigration2;
import orion.acquila.libra.net.SchemaMigration7;
import orion.acquila.libra.net.AppProfile3;
import orion.acquila.libra.net.RandomSource2;

@Database(entities = {TerminalRecord.class, CipherEntity.class, ConfigEntity.class, KeyEntity.class, CachedBlob.class, DataRecord.class, CardAppInfo.class, AidRecord.class, Setting.class, TerminalCurrency.class, AppProfile3.class}, version = 17, exportSchema = false)
public abstract class PelneLinDatabase extends RoomDatabase {

	// Volatile, so threads reading the field see the instance once it has been written inside the
	// synchronized block.
	private static volatile PelneLinDatabase instance;

	// Room generates the implementation of this abstract DAO accessor.
	public abstract AppDataDao getPelneLinDao();

	// Left abstract, so a concrete subclass has to supply the body.
	public abstract Object dispatch(int code, Object... args);

	// Calls are dispatched by the remainder of the code against a runtime key.
	public static Object handleRun(final int code, Object... args) {
		switch (code % (SeedMixer.seed() ^ 0x3ab574e5)) {
			case 17: {
				Context context = (Context) args[0];
				// The class lock makes the null check and the creation one atomic step, so two
				// first callers cannot both build a database.
				synchronized (PelneLinDatabase.class) {
					// if the instance is not yet initialized
					if (instance == null) instance = create(context);
					// return the shared instance
					return instance;
				}
			}
			case 16: {
				Context context = (Context) args[0];
				// Decodes the database name.
				int key = RandomSource2.nextValue();
				// The mask and the per-position step come from two successive RandomSource2
				// values, so the order of the two nextValue calls matters.
				short mask = (short) (~key & ~0x78a | 0x78a & key);
				short step = (short) (RandomSource2.nextValue() ^ 0xffffeda3);
				// Room for at most 18 code points; input longer than that throws
				// ArrayIndexOutOfBoundsException at the store below.
				int[] codePoints = new int[18];
				CharReader reader = new CharReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					Transform transform = Transform.forCodePoint(codePoint);
					// Shifts each code point back by a position-dependent offset, (length * step)
					// ^ mask, computed in the Transform's value space; at position 0 the offset is
					// just mask, since 0 * step is 0.
					codePoints[length] = transform.fromValue(transform.toValue(codePoint) - (length * step ^ mask));
					length++;
				}
				// Uses only the first length entries, so unused slots of the 18-slot array never
				// reach the name.
				String databaseName = new String(codePoints, 0, length);
				/**
				 * default database builder provided by the room library
				 */
				PelneLinDatabase database = Room.databaseBuilder(context, PelneLinDatabase.class, databaseName)
						.addMigrations(MIGRATION_3_4)
						.addMigrations(MIGRATION_4_5)
						.addMigrations(MIGRATION_5_6)
						.addMigrations(MIGRATION_6_7)
						.addMigrations(MIGRATION_7_8)
						.addMigrations(MIGRATION_8_9)
						.addMigrations(MIGRATION_9_10)
						.addMigrations(MIGRATION_10_11)
						.addMigrations(MIGRATION_11_12)
						.addMigrations(MIGRATION_12_13)
						.addMigrations(MIGRATION_13_14)
						.addMigrations(MIGRATION_14_15)
						.addMigrations(MIGRATION_15_16)
						.addMigrations(MIGRATION_16_17)
						.fallbackToDestructiveMigration()
						.build();
				// This branch returns a new database every time it runs; only the other branch
				// stores one in instance.
				return database;
			}
			// Unmatched remainders return null, and the wrappers pass that null on to their
			// callers after the cast.
			default:
				return null;
		}
	}

	private static PelneLinDatabase create(final Context context) {
		// The context is passed as an explicit Object array, so inside handleRun args[0] is the
		// Context itself.
		return (PelneLinDatabase) handleRun(30741, new Object[]{context});
	}

	// Static synchronized takes the same class lock used inside handleRun, so the whole call is
	// serialized with creation.
	public static synchronized PelneLinDatabase getInstance(final Context context) {
		return (PelneLinDatabase) handleRun(60238, new Object[]{context});
	}

	// Each object covers one version step, and Room chains them to upgrade an older file; for
	// example, a version 10 file runs seven migrations, 10→11 through 16→17, in order.
	static final Migration MIGRATION_3_4 = new DatabaseMigrationStep(3, 4);

	static final Migration MIGRATION_4_5 = new SqlMigration2(4, 5);

	static final Migration MIGRATION_5_6 = new SchemaMigration6(5, 6);

	static final Migration MIGRATION_6_7 = new VersionMigration(6, 7);

	static final Migration MIGRATION_7_8 = new SchemaMigration5(7, 8);

	static final Migration MIGRATION_8_9 = new AppDatabaseMigration(8, 9);

	static final Migration MIGRATION_9_10 = new SchemaMigration7(9, 10);

	static final Migration MIGRATION_10_11 = new DatabaseMigration(10, 11);

	static final Migration MIGRATION_11_12 = new SchemaMigration2(11, 12);

	static final Migration MIGRATION_12_13 = new SchemaMigration3(12, 13);

	static final Migration MIGRATION_13_14 = new SqlMigration(13, 14);

	static final Migration MIGRATION_14_15 = new SchemaMigration(14, 15);

	static final Migration MIGRATION_15_16 = new EmvDatabaseMigration(15, 16);

	static final Migration MIGRATION_16_17 = new SchemaMigration4(16, 17);
	
}
