package orion.acquila.libra.net;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.a_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

class RecordInsertionAdapter extends EntityInsertionAdapter
{
	final CardDaoImpl parentDao;


	public void bind(@NonNull SupportSQLiteStatement statement, ConfigEntity configItem)
	{
		route(4918, statement, configItem);
	}

	@Override
	public void bind(@NonNull SupportSQLiteStatement statement, Object item)
	{
		route(20896, statement, item);
	}

	public RecordInsertionAdapter(CardDaoImpl parentDao, RoomDatabase database)
	{
		super( database);
		this.parentDao = parentDao;
	}

	private Object route(int selector, Object... args)
	{
		final int operation = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
		String query = null;
		if (operation == 2)
		{
			final SupportSQLiteProgram program = (SupportSQLiteStatement) args[0];
			final ConfigEntity configItem = (ConfigEntity) args[1];
			program.bindLong(1, configItem.rowKey);
			if (configItem.getData() == null)
				program.bindNull(2);
			else
				program.bindBlob( 2, configItem.getData());
		}
		else if (operation == 3)
		{
			bind((SupportSQLiteStatement) args[0], (ConfigEntity) args[1]);
		}
		else if (operation == 4)
		{
			// Decode the insert statement
			final short mask = ( short ) ( TweakProvider.nextTweak() ^ 0xffffd08d );
			final int[] queryChars = new int[72];
			final StringCursor cursor = new StringCursor( "" );
			int length = 0;
			while (cursor.hasNext())
			{
				final int ch = cursor.next();
				final CharTable table = CharTable.forChar( ch );
				queryChars[length] = a_2.A( mask + mask + mask, length, table.indexOf( ch ), table );
				length++;
			}
			query = new String( queryChars, 0, length );
		}
		return query;
	}

	public Object dispatch(int selector, Object... args)
	{
		return route( selector, args);
	}

	@Override
	@NonNull
	public String createQuery()
	{
		return (String) route(9836);
	}

} /* End of class RecordInsertionAdapter */
