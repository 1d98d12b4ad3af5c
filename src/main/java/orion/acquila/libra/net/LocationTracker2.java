/*
 * Tracks device location through a LocationManager obtained by a reflective call on the supplied
 * Context, with the provider name picked by LocationMode at construction. Every public method and
 * LocationListener callback forwards a fixed opcode and its arguments into one dispatch method,
 * which picks the case by remainder. Fixes arriving through the listener are timestamped, handed
 * to the registered LocationCallback, then cached. Availability and current-location queries read
 * that cache and otherwise fall back to the provider's last known location behind a feature flag
 * and a two-permission check. Start and stop toggle a listening flag that guards requesting and
 * removing updates.
 */
package orion.acquila.libra.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.utils.PelneLinInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LocationTracker2 implements LocationListener, LocationProvider {

    /**
     * Used both as the receiver of the reflective service lookup and for every permission check.
     */
    private Context context;
    /**
     * Set once in the constructor by casting the reflective call's result; a result of another
     * type fails there with ClassCastException.
     */
    private LocationManager locationManager;
    /**
     * Fixed at construction by mode and used for every last-known-location query and update
     * request.
     */
    private String providerName;

    /**
     * Most recent fix delivered through the listener; cleared whenever updates start and kept
     * after stop.
     */
    private Location lastLocation;
    /**
     * Wall-clock milliseconds at which lastLocation was received, used for the 60-second freshness
     * test.
     */
    private long lastFixTime;
    private LocationCallback callback;
    /**
     * Guards start and stop so updates are requested at most once and removed only when they were
     * requested.
     */
    private boolean listening;

    /**
     * Any throwable from building names, looking up or invoking the method, including checked
     * ones, reaches the caller unchanged through rethrow.
     */
    public LocationTracker2(Context context, LocationMode mode) {
        try {
            this.context = context;
            // The LocationManager is looked up reflectively from decoded class, method and service names.
            short serviceKey = (short) (SeedProvider.nextInt() ^ 0xffff913e);
            short serviceStep = (short) (SeedProvider.nextInt() ^ 0xffffb1ad);
            // The buffer has 8 slots, so a longer character sequence would throw
            // ArrayIndexOutOfBoundsException.
            int[] serviceChars = new int[8];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                int value = mapper.decode(c);
                serviceChars[length] = a_2.i(value, serviceKey + length, serviceStep, mapper);
                length++;
            }
            String serviceName = new String(serviceChars, 0, length);

            // This name mixes in KeyTable.keys, picked by position modulo the table length.
            short classKey = (short) (SeedMixer.nextInt() ^ 0x22ed);
            int[] classChars = new int[23];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                int value = mapper.decode(c);
                short[] keys = KeyTable.keys;
                // The index wraps around the table: with a four-entry table, position 5 uses
                // keys[1].
                short shift = keys[length % keys.length];
                classChars[length] = mapper.encode(value - (shift ^ (classKey + length)));
                length++;
            }
            Class targetClass = a_2.k(classChars, 0, length);

            short typeKey = (short) (SecureRandomSource.randomInt() ^ 0x1320);
            int[] typeChars = new int[16];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                typeChars[length] = mapper.encode(mapper.decode(c) - (typeKey ^ length));
                length++;
            }
            // getMethod needs the exact parameter type list, here a single class built from
            // typeChars.
            Class[] paramTypes = new Class[] { a_2.k(typeChars, 0, length) };
            Object[] args = new Object[] { serviceName };

            short methodKey = (short) (SeedGenerator.nextInt() ^ 0x3d12);
            int[] methodChars = new int[16];
            cursor = new CharCursor("");
            length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                int value = mapper.decode(c);
                methodChars[length] = mapper.encode(value - (methodKey + methodKey + length));
                length++;
            }
            // getMethod only finds public methods of targetClass or its supertypes.
            Method targetMethod = targetClass.getMethod(new String(methodChars, 0, length), paramTypes);
            Object term;
            try {
                targetMethod.setAccessible(true);
                // The method is invoked on the Context with the service name as its only argument.
                term = targetMethod.invoke(context, args);
            } catch (InvocationTargetException ee) {
                // Unwrapping lets the invoked method's own exception surface instead of the
                // reflection wrapper.
                throw ee.getCause();
            }
            locationManager = (LocationManager) term;
            // PRIMARY mode builds the provider name in a 7-slot buffer; any other mode uses a
            // 3-slot buffer mixed with KeyTable keys.
            if (mode == LocationMode.PRIMARY) {
                short providerKey = (short) (SeedMixer.nextInt() ^ 0x9c6);
                short providerStep = (short) (SeedMixer.nextInt() ^ 0x49a4);
                int[] providerChars = new int[7];
                cursor = new CharCursor("");
                length = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharMapper mapper = CharMapper.of(c);
                    providerChars[length] = a_2.w(providerKey, length, mapper.decode(c), providerStep, mapper);
                    length++;
                }
                providerName = new String(providerChars, 0, length);
            } else {
                short providerKey = (short) (Mt19937.nextInt() ^ 0x20ca);
                int[] providerChars = new int[3];
                cursor = new CharCursor("");
                length = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharMapper mapper = CharMapper.of(c);
                    int value = mapper.decode(c);
                    short[] keys = KeyTable.keys;
                    short shift = keys[length % keys.length];
                    providerChars[length] = mapper.encode((shift ^ (providerKey + providerKey + length)) + value);
                    length++;
                }
                providerName = new String(providerChars, 0, length);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Operations are selected by the remainder of the opcode.
    private Object dispatch(int magic, Object... params) {
        // The divisor is recomputed from SeedMixer on every call; a remainder matching no case
        // falls to default and yields null.
        switch (magic % (0x3ab574e5 ^ SeedMixer.nextInt())) {
            case 69 -> {
                LocationCallback callback = (LocationCallback) params[0];
                // start() runs before the callback is stored; since stop clears callback, it must
                // be set again after every stop.
                start();
                this.callback = callback;
                return null;
            }
            case 79 -> {
                // A fix counts as fresh for up to 60,000 ms inclusive: received at 1,000,000 it is
                // still fresh at 1,060,000 and stale at 1,060,001.
                return lastLocation != null && System.currentTimeMillis() - lastFixTime <= 60_000L;
            }
            case 91 -> {
                // True at once when a fix is cached; otherwise it needs the feature flag, at least
                // one of two permissions and a non-null last known location from the provider.
                boolean available = false;
                checks: {
                    if (lastLocation == null) {
                        if (PelneLinInfo.isGeoCoordinates()) {
                            short permissionKey = (short) (SeedSupplier.nextInt() ^ 0x3079);
                            int[] permissionChars = new int[39];
                            CharCursor cursor = new CharCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int c = cursor.next();
                                CharMapper mapper = CharMapper.of(c);
                                int value = mapper.decode(c);
                                permissionChars[length] = mapper.encode(permissionKey + permissionKey + length + value);
                                length++;
                            }
                            // The second permission is consulted only when the first is denied;
                            // both denied leaves available false through the labeled break.
                            if (ContextCompat.checkSelfPermission(context, new String(permissionChars, 0, length))
                                    != PackageManager.PERMISSION_GRANTED) {
                                short altKey = (short) (SecureRandomSource.randomInt() ^ 0x15c3);
                                short altStep = (short) (SecureRandomSource.randomInt() ^ 0x4b27);
                                int[] altChars = new int[41];
                                cursor = new CharCursor("");
                                length = 0;
                                while (cursor.hasNext()) {
                                    int c = cursor.next();
                                    CharMapper mapper = CharMapper.of(c);
                                    altChars[length] = a_2.D(altKey, length, mapper.decode(c), altStep, mapper);
                                    length++;
                                }
                                if (ContextCompat.checkSelfPermission(context, new String(altChars, 0, length))
                                        != PackageManager.PERMISSION_GRANTED) {
                                    break checks;
                                }
                            }
                            if (locationManager.getLastKnownLocation(providerName) != null) {
                                available = true;
                            }
                        }
                    } else {
                        available = true;
                    }
                }
                return available;
            }
            case 521 -> {
                // A cached fix is returned regardless of age, unlike the freshness-checked cases.
                Location location = lastLocation;

                if (location != null) {
                    return location;
                }
                // With the flag off, or both permissions denied, the result is null; a provider
                // fix read here is not written to the cache.
                if (PelneLinInfo.isGeoCoordinates()) {
                    if (ContextCompat.checkSelfPermission(context,
                            TransactionResultHandler2.decodeString("", (short) (Mt19937.nextInt() ^ 0x42b4)))
                            != PackageManager.PERMISSION_GRANTED) {
                        short altKey = (short) (SecureRandomSource.randomInt() ^ 0x1684);
                        short altStep = (short) (SecureRandomSource.randomInt() ^ 0x60eb);
                        int[] altChars = new int[41];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.decode(c);
                            altChars[length] = mapper.encode(((length * altStep) ^ altKey) + value);
                            length++;
                        }
                        if (ContextCompat.checkSelfPermission(context, new String(altChars, 0, length))
                                != PackageManager.PERMISSION_GRANTED) {
                            return null;
                        }
                    }
                    return locationManager.getLastKnownLocation(providerName);
                }
                return null;
            }
            case 781 -> {
                Location location = (Location) params[0];
                // The timestamp is the time of receipt, not the Location's own time.
                long fixTime = System.currentTimeMillis();
                // The callback runs before the cache update, so code it triggers that reads
                // lastLocation still sees the previous fix; if it throws, the cache stays
                // unchanged.
                if (callback != null)
                    callback.onLocation(location, fixTime);
                lastLocation = location;
                lastFixTime = fixTime;
                return null;
            }
            case 806, 807 -> {
                // Provider changes are not acted upon.
                String provider = (String) params[0];
                return null;
            }
            case 830 -> {
                String provider = (String) params[0];
                // These casts throw ClassCastException if invoke passes arguments of other types;
                // the values are then discarded.
                int status = (Integer) params[1];
                Bundle extras = (Bundle) params[2];
                return null;
            }
            case 911 -> {
                // Same 60,000 ms rule as the freshness check, but the fix itself or null is
                // returned.
                return (lastLocation != null && System.currentTimeMillis() - lastFixTime <= 60_000L) ? lastLocation : null;
            }
            case 1054 -> {
                boolean geoCoordinates = PelneLinInfo.isGeoCoordinates();
                // A second start while already listening does nothing, so updates are never
                // requested twice.
                if (!listening) {
                    if (geoCoordinates) {
                        // If both permissions are denied, geoCoordinates is cleared, which skips
                        // the preferred provider but still lets the fallback provider be tried.
                        if (ContextCompat.checkSelfPermission(context,
                                CipherStrings.decodeString("", (short) (SeedProvider.nextInt() ^ 0xffffa0f0)))
                                != PackageManager.PERMISSION_GRANTED) {
                            short altKey = (short) (SecureRandomSource.randomInt() ^ 0x7e63);
                            short altStep = (short) (SecureRandomSource.randomInt() ^ 0xd55);
                            int[] altChars = new int[41];
                            CharCursor cursor = new CharCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int c = cursor.next();
                                CharMapper mapper = CharMapper.of(c);
                                int value = mapper.decode(c);
                                short[] keys = KeyTable.keys;
                                altChars[length] = mapper.encode(value - (keys[length % keys.length] ^ (length * altStep + altKey)));
                                length++;
                            }
                            if (ContextCompat.checkSelfPermission(context, new String(altChars, 0, length))
                                    != PackageManager.PERMISSION_GRANTED) {
                                geoCoordinates = false;
                            }
                        }
                    }
                    // listening is set before any request, so it stays true even when neither
                    // branch registers updates, and a later stop still calls removeUpdates.
                    listening = true;
                    request: {
                        if (geoCoordinates) {
                            short preferredKey = (short) (RandomSource2.nextInt4() ^ 0xffffd138);
                            int[] preferredChars = new int[3];
                            CharCursor cursor = new CharCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int c = cursor.next();
                                CharMapper mapper = CharMapper.of(c);
                                int value = mapper.decode(c);
                                preferredChars[length] = mapper.encode(preferredKey + preferredKey + preferredKey + length + value);
                                length++;
                            }
                            String preferredProvider = new String(preferredChars, 0, length);
                            // Updates are requested only when the configured provider matches this
                            // name ignoring case and the manager lists it among all providers.
                            if (providerName.equalsIgnoreCase(preferredProvider)
                                    && locationManager.getAllProviders().contains(preferredProvider)) {
                                // Updates are asked for every 20,000 ms with no minimum distance,
                                // delivered back to this listener.
                                locationManager.requestLocationUpdates(providerName, 20_000L, 0f, this);
                                break request;
                            }
                        }
                        short fallbackKey = (short) (SeedSupplier.nextInt() ^ 0x409e);
                        short fallbackStep = (short) (SeedSupplier.nextInt() ^ 0x6f53);
                        int[] fallbackChars = new int[7];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharMapper mapper = CharMapper.of(c);
                            int value = mapper.decode(c);
                            short[] keys = KeyTable.keys;
                            short shift = keys[length % keys.length];
                            fallbackChars[length] = mapper.encode((shift ^ (length * fallbackStep + fallbackKey + fallbackKey)) + value);
                            length++;
                        }
                        String fallbackProvider = new String(fallbackChars, 0, length);
                        if (providerName.equalsIgnoreCase(fallbackProvider)
                                && locationManager.getAllProviders().contains(fallbackProvider)) {
                            locationManager.requestLocationUpdates(providerName, 20_000L, 0f, this);
                        }
                    }
                    // Clearing the cache after the request means no fix from before this start
                    // passes the freshness or availability checks.
                    lastLocation = null;
                    lastFixTime = 0L;
                }
                return null;
            }
            case 1065 -> {
                if (listening) {
                    // Removal happens only while listening; the callback is dropped but the cached
                    // fix is kept.
                    locationManager.removeUpdates(this);
                    listening = false;
                    callback = null;
                }
                return null;
            }
            default -> {
            }
        }
        return null;
    }

    @Override
    public void setListener(LocationCallback callback) {
        dispatch(111908, callback);
    }

    @Override
    public boolean isEnabled() {
        // The cast unboxes the result, so a remainder landing on a case that returns null would
        // throw NullPointerException.
        return (boolean) dispatch(116834);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public boolean isAvailable() {
        return (boolean) dispatch(30816);
    }

    @Override
    public Location getLastKnownLocation() {
        return (Location) dispatch(9124);
    }

    @Override
    public void onLocationChanged(Location location) {
        dispatch(2010, location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        dispatch(68401, provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        dispatch(37677, provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        dispatch(52448, provider, status, extras);
    }

    @Override
    public Location getCurrentLocation() {
        return (Location) dispatch(11972);
    }

    @Override
    public void start() {
        dispatch(114122);
    }

    @Override
    public void stop() {
        dispatch(112904);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped; the
        // declared return value is never produced.
        throw (T) thrown;
    }
}
