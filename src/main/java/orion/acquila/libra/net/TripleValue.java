package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import java.util.regex.Pattern;

/**
 * Three long values, parsed from and formatted to a separated string.
 */
public class TripleValue
{
	public final long first;
	public final long second;
	public final long third;

	public TripleValue(long no1, long no2, long no3)
	{
		first = no1;
		second = no2; 

		third = no3;
	}


	public TripleValue(String digest)
	{
		// Decode the separator
		final int seed = SeedMixer.nextInt() ^ 0xc54aeff9;
		final int tweak = TweakProvider.nextTweak();
		final short mask = ( short ) ( seed ^ tweak );
		final int[] separatorChars = new int[1];
		final StringCursor cursor = new StringCursor( "" );
		int length = 0;
		while (cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharTable table = CharTable.forChar( ch );
			separatorChars[length] = table.charAt( mask + mask + length + table.indexOf( ch ) );
			length++;
		}
		final String[] blobStrings = digest.split( Pattern.quote( new String( separatorChars, 0, length )));
		long buffer;
		buffer = 0;
		if (blobStrings.length >= 1)
		{
			try
			{
				buffer = Long.parseLong( blobStrings[0]);
			}
			catch(NumberFormatException ignored)
			{
				
			}
		}
		long a = buffer;
		buffer = 0;
		if (blobStrings.length >= 2)
		{
			try
			{
				buffer = Long.parseLong( blobStrings[1]);
			}
			catch(NumberFormatException ignored)
			{
				
			}
			
		}
		long b = buffer;
		buffer = 0;
		if (blobStrings.length >= 3)
		{
			try
			{
				buffer = Long.parseLong( blobStrings[2]);
			}
			catch(NumberFormatException ignored)
			{
			}			
		}
		long c = buffer;
		first = a;
		second = b; 		
		third = c;
	}


	/**
	 * Checks whether the given string equals the stored path followed by a decoded suffix.
	 */
	public static boolean isMatchingToken(String septa)
	{
		final String prefix = PathConfig.lastPath;
		final int pad = PadProvider.nextPad();
		final int mask = MaskProvider.nextMask();
		final String ramped;

		ramped = prefix + SuffixDecoder.decode( "067/=", ( short ) ( pad ^ 0x90873273 ^ BlendProvider.nextBlend() ), ( short ) ( mask ^ 0xe5ce9ca8 ^ BlendProvider.nextBlend() ));

		return septa.equals( ramped);
	}


	@Override
	public String toString()
	{
		final int blend = BlendProvider.nextBlend();
		final short mask = ( short ) ( blend ^ 0x5420 );
		final int[] separatorChars = new int[1];
		final StringCursor cursor = new StringCursor( "" );
		int length = 0;
		while (cursor.hasNext())
		{
			final int ch = cursor.next();
			final CharTable table = CharTable.forChar( ch );
			separatorChars[length] = a_2.C( mask & length, mask | length, table.indexOf( ch ), table );
			length++;
		}
		final String separator;

		separator = new String( separatorChars, 0, length );

		return first + separator + second + separator + third;
	}

} /* End of class TripleValue */
