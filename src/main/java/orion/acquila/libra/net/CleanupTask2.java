package orion.acquila.libra.net;

public class CleanupTask2 implements Runnable
{
	final PinAppManager timerRef;

	public CleanupTask2( PinAppManager timerRef)
	{
		this.timerRef=timerRef;
	}

	public Object dispatch(int selector, Object... args)
	{
		return runCleanup( selector, args );
	}

	@Override
	public void run()
	{
		runCleanup( 34174);
	}

	private Object runCleanup(int selector, Object... args)
	{
		if (selector % ( SeedMixer.nextInt() ^ 0x3ab574e5) != 991)
			return null;
		timerRef.stop();
		return null;
	}

} /* End of class CleanupTask2 */
