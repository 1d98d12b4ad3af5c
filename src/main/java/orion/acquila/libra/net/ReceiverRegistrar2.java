package orion.acquila.libra.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.exifinterface.media.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Registers a broadcast receiver on a context through reflection.
 */
public final class ReceiverRegistrar2
{
	public static Object invokeRegisterReceiver(int selector, Object... args)
		throws Throwable
	{
		if (selector % ( SeedMixer.nextInt() ^ 0x3ab574e5) != 2)
			return null;
		final Context context = (Context) args[0];
		final BroadcastReceiver receiver = (BroadcastReceiver) args[1];
		final IntentFilter filter = (IntentFilter) args[2];
		final String permission = (String) args[3];
		final Handler handler = (Handler) args[4];
		final int flags = ((Integer) args[5]).intValue();

		// Decode the class that declares the method
		final int offset1 = OffsetProvider.nextOffset();
		final short classMask1 = ( short ) ( offset1 ^ 0x12a9 );
		final int offset2 = OffsetProvider.nextOffset();
		final short classMask2 = ( short ) ( offset2 ^ 0x15e9 );
		final int[] classChars = new int[23];
		final StringCursor classCursor = new StringCursor( "" );
		int classLength = 0;
		while (classCursor.hasNext())
		{
			final int ch = classCursor.next();
			final CharTable table = CharTable.forChar( ch );
			classChars[classLength] = a_2.D( classMask1, classLength, table.indexOf( ch ), classMask2, table );
			classLength++;
		}
		final Class<?> contextClass = a_2.k( classChars, 0, classLength );

		final Class<?>[] parameterTypes = new Class<?>[5];
		final int mask = MaskProvider.nextMask();
		parameterTypes[0] = Class.forName( StringDecoder.decode( "", ( short ) ~( mask ^ 0x5495 ) ) );
		final int salt1 = SaltProvider.nextSalt();
		final int salt2 = SaltProvider.nextSalt();
		parameterTypes[1] = Class.forName( DualKeyDecoder.decode( "", ( short ) ( salt1 ^ 0x1e94 ), ( short ) ( salt2 ^ 0x7eb9 ) ) );
		final int seed = SeedMixer.nextInt();
		parameterTypes[2] = Class.forName( SingleKeyDecoder.decode( "", ( short ) ( seed ^ 0x2b9b ) ) );
		final short firstMask = ( short ) ( MaskProvider.nextMask() ^ 0xfffffef7 );
		final int secondMask = MaskProvider.nextMask();
		parameterTypes[3] = Class.forName( MixedKeyDecoder.decode( "", firstMask, ( short ) ~( secondMask ^ 0x1aa9 ) ) );
		parameterTypes[4] = int.class;

		final Object[] arguments = { receiver, filter, permission, handler, Integer.valueOf( flags) };

		// Decode the method name
		final int nameSeed = SeedMixer.nextInt();
		final short nameMask = ( short ) ( nameSeed ^ 0x5014 );
		final short nameStep = ( short ) ( SeedMixer.nextInt() ^ 0x6422 );
		final int[] nameChars = new int[16];
		final StringCursor nameCursor = new StringCursor( "" );
		int nameLength = 0;
		while (nameCursor.hasNext())
		{
			final int ch = nameCursor.next();
			final CharTable table = CharTable.forChar( ch );
			nameChars[nameLength] = table.charAt( table.indexOf( ch ) - ( ( nameLength * nameStep ) ^ nameMask ) );
			nameLength++;
		}

		final Method method = contextClass.getMethod( new String( nameChars, 0, nameLength ), parameterTypes );
		final Object result;
		try
		{
			method.setAccessible( true );
			result = method.invoke( context, arguments );
		}
		catch(final InvocationTargetException e)
		{
			throw e.getCause();
		}
		return (Intent) result;
	}

	public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags)
		throws Throwable
	{
		return ( Intent) invokeRegisterReceiver(105696, context, receiver, filter, permission, handler, flags);
	}

	public static double ratio;

} /* End of class ReceiverRegistrar2 */
