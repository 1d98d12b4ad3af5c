/*
 * Holds a target, code, flags and tag, and when run hands all four to ErrorReporter.reportStatus.
 * run passes a fixed index to dispatchRun, which reports only when that index modulo the
 * SeedMixer-derived value is 991 and otherwise does nothing.
 */
package orion.acquila.libra.net;

public final class ScheduledTask2 implements Runnable
{
    public final ResultCallback3 target;
    public final int code;
    public final int flags;
    public final String tag;

    public ScheduledTask2(ResultCallback3 target, int code, int flags, String tag)
    {
        this.target = target;
        this.code = code;
        this.flags = flags;
        this.tag = tag;
    }

    private Object dispatchRun(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        if (opCode != 991)
        {
            return null;
        }

        ErrorReporter.reportStatus(this.target, this.code, this.flags, this.tag);
        return null;
    }

    public Object invoke(int index, Object... args)
    {
        return dispatchRun(index, args);
    }

    @Override
    public final void run()
    {
        dispatchRun(28029);
    }
}
