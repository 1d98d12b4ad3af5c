package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

public class SessionValidator implements Runnable
{
	final DeviceKeysCallback owner;
	final DeviceKeys 		request;


	public Object dispatch(int selector, Object... args)
	{
		return validateSession( selector, args );
	}

	private Object validateSession(int selector, Object... args)
	{
		if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991)
			return null;
		final ResultListener listener;
		final InternalErrorCodes code;
		try
		{
			if (ApiEnvironment.sessionManagerOf( owner.environment).verifyRequest(request))
			{
				ApiEnvironment.storeOf( owner.environment).saveData( request.getEncryptedDeviceIdBlob());
				SecureInterceptor.sessionKey = null;
				SecureInterceptor.iv = request.getEncryptedDeviceIdBlob();
				ApiEnvironment.current().updateSession( request.getEncryptedDeviceIdBlob());
				ApiEnvironment.restoreSession( ApiEnvironment.current());
				ApiEnvironment.loadSession(true);
				owner.listener.onSuccess2( null);
				return null;
			}
			listener = owner.listener;
			code = InternalErrorCodes.E111;
		}
		catch (final Throwable tx)
		{
			PelneLinLogger.logStackTrace( tx,false);
			owner.listener.onError( InternalErrorCodes.E100, tx.getLocalizedMessage() );
			return null;
		}

		// Decode the validation failure message
		final int seed = SeedMixer.nextInt();
		final short mask = ( short ) ( seed ^ 0x2077 );
		final int[] messageChars = new int[35];
		final StringCursor cursor = new StringCursor( "" );
		int length = 0;
		while (cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharTable table = CharTable.forChar( ch );
			messageChars[length] = table.charAt( table.indexOf( ch ) - ( mask ^ length ) );
			length++;
		}
		final String message = new String( messageChars, 0, length );
		try
		{
			listener.onError( code, message);
		}
		catch (final Throwable tx)
		{
			PelneLinLogger.logStackTrace( tx,false);
			owner.listener.onError( InternalErrorCodes.E100, tx.getLocalizedMessage() );
		}
		return null;
	}


	@Override
	public void run()
	{
		validateSession( 73502);
	}


	public SessionValidator(DeviceKeysCallback owner, DeviceKeys request)
	{
		this.owner = owner;
		this.request = request;
	}

}
