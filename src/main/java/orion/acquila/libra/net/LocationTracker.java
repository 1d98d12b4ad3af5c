/*
 * Combines a GPS-mode and a network-mode LocationTracker2 into one tracker shared through
 * SharedConfig.config. Public methods pass fixed indices to dispatchState, whose remainder picks
 * the operation. Location queries prefer the GPS source and fall back to network, and capability
 * checks are true when either source reports so. Start and stop register or stop both sources,
 * guarded by running. onLocation keeps the last accepted fix and its timestamp.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.location.Location;

public class LocationTracker implements LocationCallback
{
    private LocationTracker2 gpsProvider;
    private LocationTracker2 networkProvider;
    Location lastLocation;
    /**
     * The timestamp passed in with the last accepted fix; new fixes are compared against it.
     */
    long lastLocationTime;
    /**
     * Guards start and stop so that listeners are set once and the sources are stopped only while
     * running.
     */
    private boolean running;

    private LocationTracker(Context context)
    {
        this.gpsProvider = new LocationTracker2(context, LocationMode.GPS);
        this.networkProvider = new LocationTracker2(context, LocationMode.NETWORK);
    }

    /**
     * The context is used only when no instance exists yet, so later calls return the first
     * instance whatever context they pass. Any remainder other than 8 returns null and creates
     * nothing.
     */
    public static Object createInstance(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        if (opCode != 8)
        {
            return null;
        }

        Context context = (Context) args[0];
        // Locking on the class serializes creation. getInstance is static synchronized, so it
        // holds this same monitor.
        synchronized (LocationTracker.class)
        {
            if (SharedConfig.config == null)
            {
                SharedConfig.config = new LocationTracker(context);
            }
            return SharedConfig.config;
        }
    }

    private Object dispatchState(int index, Object... args)
    {
        int opCode = index % (SeedMixer.nextInt() ^ 984970469);
        boolean result = false;

        switch (opCode)
        {
            case 1:
                // GPS wins when it has a fix. Network is asked only when GPS returns null, and
                // null comes back if both do.
                Location current = this.gpsProvider.getCurrentLocation();
                if (current == null)
                {
                    current = this.networkProvider.getCurrentLocation();
                }
                return current;
            case 2:
                Location last = this.gpsProvider.getLastKnownLocation();
                if (last == null)
                {
                    last = this.networkProvider.getLastKnownLocation();
                }
                return last;
            case 3:
                if (this.gpsProvider.isEnabled() || this.networkProvider.isEnabled())
                {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 4:
                if (this.gpsProvider.isAvailable() || this.networkProvider.isAvailable())
                {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 5:
                // A second start while running is ignored, so listeners are never set twice.
                if (this.running)
                {
                    return null;
                }
                this.gpsProvider.setListener(this);
                this.networkProvider.setListener(this);
                this.running = true;
                return null;
            case 6:
                // Stop before start does nothing.
                if (this.running)
                {
                    this.gpsProvider.stop();
                    this.networkProvider.stop();
                    this.running = false;
                }
                return null;
            case 908:
                Location location = (Location) args[0];
                long timestamp = ((Long) args[1]).longValue();

                // A null location is ignored and leaves the previous fix in place.
                if (location != null)
                {
                    // Filtering applies only when a previous fix exists and its provider differs
                    // from the new fix's provider. A fix from the same provider is always
                    // accepted.
                    if (this.lastLocation != null && !this.lastLocation.getProvider().equals(location.getProvider()))
                    {
                        String locationProvider = location.getProvider();

                        int key = SeedMixer.nextInt();
                        short maskedKey = (short) ((~key & 21818) | (~21818 & key));

                        int[] chars = new int[3];
                        CharReader reader = new CharReader("");
                        int index1 = 0;

                        while (reader.hasNext())
                        {
                            int codePoint = reader.nextChar();
                            Transform transform = Transform.select(codePoint);
                            int rotated = transform.rotate(codePoint);

                            // Doubles maskedKey with bitwise addition
                            int carrySource = maskedKey;
                            int carry = carrySource;
                            int xorRes = 0;

                            while (carrySource != 0)
                            {
                                xorRes = carry ^ carrySource;
                                carrySource = (carry & carrySource) << 1;
                                carry = xorRes;
                            }

                            // carry now holds 2 * maskedKey, so sum is 3 * maskedKey plus the char
                            // position.
                            int c = maskedKey;
                            int d = carry;
                            int sum = d + c + index1;
                            // (a & b) + (a | b) equals a + b, so this is sum + rotated. For
                            // example, sum 5 and rotated 3 give 1 + 7 = 8.
                            int analyzed = (sum & rotated) + (rotated | sum);

                            chars[index1++] = transform.mix(analyzed);
                        }
                        String modeStr = new String(chars, 0, index1);

                        // A fix from a different provider is dropped when its provider differs
                        // from the decoded name and it arrives within 60000 of the last accepted
                        // timestamp. A fix from the decoded provider, or one arriving later than
                        // that, replaces the stored fix.
                        if (!locationProvider.equals(modeStr) && timestamp - this.lastLocationTime <= 60000L)
                        {
                            return null;
                        }
                    }

                    this.lastLocation = location;
                    this.lastLocationTime = timestamp;
                }
                return null;
            default:
                return null;
        }
    }

    public static synchronized LocationTracker getInstance(Context context)
    {
        return (LocationTracker) createInstance(46710, context);
    }

    public Object invoke(int index, Object... args)
    {
        return dispatchState(index, args);
    }

    public boolean isGpsSupported()
    {
        return ((Boolean) dispatchState(103240)).booleanValue();
    }

    public boolean isNetworkSupported()
    {
        return ((Boolean) dispatchState(78659)).booleanValue();
    }

    public void start()
    {
        dispatchState(57768);
    }

    public Location getLastKnownLocation()
    {
        return (Location) dispatchState(87261);
    }

    public void stop()
    {
        dispatchState(60227);
    }

    public Location getCurrentLocation()
    {
        return (Location) dispatchState(92176);
    }

    @Override
    public void onLocation(Location location, long timestamp)
    {
        dispatchState(36549, location, Long.valueOf(timestamp));
    }

    /**
     * Only negative values are added; a value of zero or more leaves StateHolder.ratio unchanged.
     * Float % keeps the sign of the dividend, so the result stays smaller in magnitude than the
     * constant but can be negative.
     */
    public static void accumulateHeading(float value)
    {
        if (value < 0.0F)
        {
            StateHolder.ratio = (StateHolder.ratio + value) % Float.intBitsToFloat(1124073472);
        }
    }
}
