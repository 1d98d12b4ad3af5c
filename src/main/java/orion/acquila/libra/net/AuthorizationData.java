package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.squareup.moshi.Json;

import java.lang.reflect.Field;

public class AuthorizationData
{
	@Json( name = "encryptedAuthorizationData")
	private String						authorizationData;

	@Json( name = "encryptedAuthorizationDataKsn")
	private String						authorizationDataKsn;


	private Object accessField(int selector, Object... args)
	{
		switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5))
		{
			case 1:
				return authorizationData;

			case 2:
				return authorizationDataKsn;

			case 3:
				authorizationData = (String)args[0];
				break;

			case 4:
				authorizationDataKsn = (String)args[0];
				break;
		}
		return null;
	}


	/**
	 * Reads a static field whose class and field names are decoded at runtime.
	 */
	public static Object findStaticField()
	{
		final int tweak = TweakProvider.nextTweak();
		final short classMask1 = ( short ) ( BlendProvider.nextBlend() ^ 0x562a );
		final short classMask2 = ( short ) ( tweak ^ 0xf6f88b66 ^ BlendProvider.nextBlend() );
		final int[] classChars = new int[25];
		final StringCursor classCursor = new StringCursor( "" );
		int classLength = 0;
		while (classCursor.hasNext())
		{
			final int ch = classCursor.next();
			final CharTable table = CharTable.forChar( ch );
			classChars[classLength] = a_2.h( classMask1, classLength, table.indexOf( ch ), classMask2, table );
			classLength++;
		}
		final String bookClassName = new String( classChars, 0, classLength );

		final int shift = ShiftProvider.nextShift();
		final short fieldMask = ( short ) ( shift ^ 0x1a85 );
		final int[] fieldChars = new int[2];
		final StringCursor fieldCursor = new StringCursor( "" );
		int fieldLength = 0;
		while (fieldCursor.hasNext())
		{
			final int ch = fieldCursor.next();
			final CharTable table = CharTable.forChar( ch );
			final short[] keys = KeyTable.values;
			final short key = keys[fieldLength % keys.length];
			fieldChars[fieldLength] = table.charAt( table.indexOf( ch ) - ( key ^ ( fieldMask + fieldLength ) ) );
			fieldLength++;
		}
		final String fieldName = new String( fieldChars, 0, fieldLength );

		final Field field;
		Object value = null;

		try
		{
			field = Class.forName( bookClassName ).getDeclaredField( fieldName);
			field.setAccessible( true);
			value = field.get( null);
		}
		catch(final Throwable ignored)
		{
		}

		return ( Object) value;
	}


	public Object dispatch(int selector, Object... args)
	{
		return accessField( selector, args );
	}

	public void setAuthorizationData(String authorizationData)
	{
		accessField(116758, authorizationData);
	}

	public String getAuthorizationDataKsn()
	{
		return (String)accessField(65139);
	}

	public String getAuthorizationData()
	{
		return (String)accessField(83573);
	}

	public void setAuthorizationDataKsn(String authorizationDataKsn)
	{
		accessField(108156, authorizationDataKsn);
	}

}
