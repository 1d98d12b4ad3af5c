package orion.acquila.libra.net;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class SqlMigration extends Migration
{
	public SqlMigration(int oldVersion, int newVersion)
	{
		super( oldVersion, newVersion);
	}

	private Object applyMigration(int selector, Object... args)
	{
		if (selector % ( SeedMixer.nextInt() ^ 0x3ab574e5) != 2)
			return null;
		final SupportSQLiteDatabase database = (SupportSQLiteDatabase) args[0];

		// Decode the migration statement
		final int seed = SeedMixer.nextInt();
		final short mask = ( short ) ( seed ^ 0x2984 );
		final int[] sqlChars = new int[58];
		final StringCursor cursor = new StringCursor( "" );
		int length = 0;
		while (cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharTable table = CharTable.forChar( ch );
			sqlChars[length] = table.charAt( table.indexOf( ch ) - ( mask ^ length ) );
			length++;
		}
		final String sql = new String( sqlChars, 0, length );
		database.execSQL( sql);
		return null;
	}

	public Object dispatch(int selector, Object... args)
	{
		return applyMigration( selector, args);
	}


	@Override
	public void migrate(SupportSQLiteDatabase database)
	{
		applyMigration( 27040, database);
	}

} /* End of class SqlMigration */
