package orion.acquila.libra.net;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.model.response.CustomUIResponse;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.lang.reflect.Field;

/**
 * Stores the index of a custom UI response in the default preferences.
 */
public class CustomUiSaveTask implements Runnable
{
	final ApiResponseCallback2			owner;
	final CustomUIResponse				response;

	public CustomUiSaveTask( ApiResponseCallback2 owner, CustomUIResponse response )
	{
		this.owner = owner;
		this.response = response;
	}


	private Object saveCustomUiIndex(int selector, Object... args)
	{
		if (selector % ( SeedMixer.nextInt() ^ 0x3ab574e5) != 991)
			return null;
		SharedPreferences.Editor editor;
		try
		{
			editor = PreferenceManager.getDefaultSharedPreferences( PelneLinController.appContext ).edit();
		}
		catch(final Throwable tx)
		{
			PelneLinLogger.logStackTrace( tx, false );
			owner.runner.callback.onError( InternalErrorCodes.E100, tx.getLocalizedMessage() );
			return null;
		}

		// Decode the preference key
		final int shift = ShiftProvider.nextShift();
		final short keyMask = ( short ) ( shift ^ 0x3d7 );
		final int[] keyChars = new int[13];
		final StringCursor cursor = new StringCursor( "" );
		int length = 0;
		while (cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharTable table = CharTable.forChar( ch );
			keyChars[length] = table.charAt( table.indexOf( ch ) + ( keyMask + keyMask + keyMask + length ) );
			length++;
		}
		final String preference = new String( keyChars, 0, length );
		try
		{
			editor.putInt( preference, response.getCustomUIIndex() ).apply();
			ApiEnvironment.pendingItemsOf( owner.runner.task ).add( response );
			owner.runner.callback.onSuccess2( null );
		}
		catch(final Throwable tx)
		{
			PelneLinLogger.logStackTrace( tx, false );
			owner.runner.callback.onError( InternalErrorCodes.E100, tx.getLocalizedMessage() );
		}
		return null;
	}


	/**
	 * Reads a static field whose class and field names are decoded at runtime.
	 */
	public static OffsetNode findStaticField()
	{
		final int salt = SaltProvider.nextSalt();
		final short classMask = ( short ) ( salt ^ 0x57b2 );
		final int[] classChars = new int[25];
		final StringCursor classCursor = new StringCursor( "" );
		int classLength = 0;
		while (classCursor.hasNext())
		{
			final int ch = classCursor.next();
			final CharTable table = CharTable.forChar( ch );
			classChars[classLength] = table.charAt( classMask + classLength + table.indexOf( ch ) );
			classLength++;
		}
		final String className = new String( classChars, 0, classLength );

		final short fieldOffset = ( short ) ( TweakProvider.nextTweak() ^ 0xffff801b );
		final int tweak = TweakProvider.nextTweak();
		final short fieldStep = ( short ) ~( tweak ^ 0x7549 );
		final int[] fieldChars = new int[2];
		final StringCursor fieldCursor = new StringCursor( "" );
		int fieldLength = 0;
		while (fieldCursor.hasNext())
		{
			final int ch = fieldCursor.next();
			final CharTable table = CharTable.forChar( ch );
			final short[] keys = KeyTable.values;
			final short key = keys[fieldLength % keys.length];
			fieldChars[fieldLength] = table.charAt( table.indexOf( ch ) - ( key ^ ( fieldLength * fieldStep + fieldOffset ) ) );
			fieldLength++;
		}
		final String fieldName = new String( fieldChars, 0, fieldLength );

		Object value = null;
		try
		{
			final Class<?> clazz = Class.forName( className );
			final Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			value = field.get(null);
		}
		catch(final Throwable ignored)
		{
		}
		return ( OffsetNode) value;
	}


	public Object dispatch(int selector, Object... args)
	{
		return saveCustomUiIndex( selector, args );
	}

	@Override
	public void run()
	{
		saveCustomUiIndex( 46464 );
	}

} /* End of class CustomUiSaveTask */
