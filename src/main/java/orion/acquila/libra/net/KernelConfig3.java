package orion.acquila.libra.net;

import com.squareup.moshi.Json;

public class KernelConfig3
{
	@Json( name = "KernelFormat")
	private String kernelFormat;

	@Json( name = "KernelId")
	private String kernelId;

	@Json( name = "TLV")
	private String tlv;

	
	private Object accessField(int selector, Object... args)
	{
		switch(selector % (SeedMixer.nextInt() ^ 0x3ab574e5))
		{
			case 3:
				return tlv;

			case 4:
				kernelFormat = (String)args[0];
				break;

			case 5:
				kernelId = (String)args[0];
				break;

			case 6:
				tlv = (String)args[0];
				break;

			case 1:
				return kernelFormat;

			case 2:
				return kernelId;
		}
		return null;
	}


	/**
	 * Returns the decoded payload of the second holder when the first one has the expected value, otherwise null.
	 */
	public static byte[] encodeWhenAlgoMatches(ResponseHolder data, ResponseHolder key)
		throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		return ( byte[] ) dispatchEncode(1237, data, key);
	}

	public static Object dispatchEncode(int selector, Object... args)
		throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (selector % (SeedMixer.nextInt() ^ 0x3ab574e5) != 8)
			return null;
		final ResponseHolder data = (ResponseHolder)args[0];
		final ResponseHolder key = (ResponseHolder)args[1];

		return data != null && Constants.SUCCESS == data.getPayload() ? Launcher4.toBytes( key) : null;
	}


	public void setTlv(String tlv)
	{
		this.accessField(18441, tlv);
	}

	public Object dispatch(int selector, Object... args)
	{
		return accessField( selector, args );
	}

	public String getTlv()
	{
		return (String)accessField(110613);
	}

	public void setKernelId(String kernelId)
	{
		this.accessField(82348, kernelId);
	}

	public String getKernelFormat()
	{
		return (String)accessField(71283);
	}

	public String getKernelId()
	{
		return (String)accessField(38101);
	}

	public void setKernelFormat(String kernelFormat)
	{
		this.accessField(110614, kernelFormat);
	}

} /* End of class KernelConfig3 */
