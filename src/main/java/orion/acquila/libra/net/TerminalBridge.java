/*
 * Gives callers a blocking, synchronized front over a set of storage tasks. Most public methods
 * pass a command number and their arguments to runOnWorker. runOnWorker reduces that number to an
 * operation, starts a task thread for it and waits on this object's monitor until the task sets
 * its done flag. A single shared instance is created lazily through invokeStatic under the class
 * lock. Its constructor gets a Context by reflection from PelneLinController.appContext and builds
 * the ConfigMapper that converts between caller-facing types and stored entities. Results come
 * back from the worker through one-element arrays or mutable objects that the caller reads once
 * the wait ends.
 */
package orion.acquila.libra.net;

import android.content.Context;

import androidx.exifinterface.media.a_2;

import com.pelriren.pelnelin.model.AppProfile;
import com.pelriren.pelnelin.model.entity.CardAppInfo;
import com.pelriren.pelnelin.model.entity.TerminalCurrency;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TerminalBridge {

	/**
	 * Assigned once, by the constructor, which throws rather than finish without it. runOnWorker
	 * uses it to convert values before and after tasks, and invokeStatic hands it out.
	 */
	private ConfigMapper store;

	/**
	 * Builds the mapper in three steps, in order: decode a class name, look up a no-argument
	 * method on that class by a second decoded name, then call that method on the application
	 * context to get the Context the mapper needs.
	 */
	public TerminalBridge() {
		try {
			Context appContext = PelneLinController.appContext;
			int salt = SaltProvider.nextInt();
			// The expression ~a & C | ~C & a is a XOR C, so the key is the salt XORed with 0x40b0
			// and truncated to 16 bits.
			short key = (short) (~salt & 0x40b0 | ~0x40b0 & salt);
			// Holds at most 23 decoded code points; a longer input would run past the end of the
			// array.
			int[] codePoints = new int[23];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			// Decodes the name of the class whose method yields the mapper's context.
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharShifter shifter = CharShifter.of(codePoint);
				int value = shifter.toIndex(codePoint);
				// The offset starts at three times the key and then gains the position.
				int offset = key + key + key;
				int carry = index;
				// Adds index to offset using only XOR and shifted AND. For offset 15 and index 2
				// the pairs (offset, carry) go 13/4, 9/8, 1/16, then 17/0, which gives 17.
				while (carry != 0) {
					int sum = offset ^ carry;
					carry = (offset & carry) << 1;
					offset = sum;
				}
				// Subtracts the offset in the shifter's index space and maps the result back to a
				// code point.
				codePoints[index] = shifter.fromIndex(value - offset);
				index++;
			}
			Class contextClass = a_2.k(codePoints, 0, index);
			// The first key is a fresh random value XORed with 0x6f98 and truncated to a short.
			short maskKey = (short) (MaskProvider.nextInt() ^ 0x6f98);
			int mask = MaskProvider.nextInt();
			// 0xffffa5fc is ~0x5a03, so the second key works out to mask XOR 0x5a03. A null
			// parameter-type list makes getMethod look for a method that takes no arguments.
			Method method = contextClass.getMethod(StringDecoder.decode("", maskKey,
					(short) ((~mask | 0xffffa5fc) & (mask | 0x5a03))), null);
			Object resolved;
			try {
				// The method is invoked on appContext, so that object must be an instance of the
				// decoded class.
				method.setAccessible(true);
				resolved = method.invoke(appContext, null);
			} catch (InvocationTargetException e) {
				// Unwraps the reflective wrapper so the caller sees the exception the method
				// itself threw.
				throw e.getCause();
			}
			// If the returned object is not a Context, the cast throws, and that failure leaves
			// through the catch below.
			Context context = (Context) resolved;
			this.store = new ConfigMapper(context);
		} catch (Throwable thrown) {
			// Any failure, checked or not, escapes unchecked and no instance is produced.
			throw rethrow(thrown);
		}
	}

	/**
	 * Reduces cmd modulo a divisor computed at run time. Operation 42 returns the store of the
	 * bridge in args[0], and 44 returns the shared instance, creating it first if needed. Every
	 * other remainder yields null.
	 */
	public static Object invokeStatic(int cmd, Object... args) {
		int operation = cmd % (SeedMixer.nextInt() ^ 0x3ab574e5);
		Object result;
		if (operation != 42) {
			if (operation != 44) {
				return null;
			}
			// Holding the class lock keeps two threads from each seeing null and building two
			// instances. getInstance already holds this lock, and taking it again here is
			// reentrant.
			synchronized (TerminalBridge.class) {
				if (SharedState.instance == null) {
					SharedState.instance = new TerminalBridge();
				}
				result = SharedState.instance;
			}
		} else {
			// args[0] must be a TerminalBridge; a null there throws NullPointerException.
			result = ((TerminalBridge) args[0]).store;
		}
		return result;
	}

	/**
	 * Returns null unless 1271 reduces to the store operation, because every other remainder
	 * yields null.
	 */
	public static ConfigMapper getStore(TerminalBridge bridge) {
		return (ConfigMapper) invokeStatic(1271, bridge);
	}

	/**
	 * Decodes each code point by moving it, in the shifter's index space, forward by twice the key
	 * plus its position in the string.
	 */
	public static String decodeString(String encoded, short key) {
		// The UTF-16 length is enough room, since a string never has more code points than chars.
		int[] codePoints = new int[encoded.length()];
		CodePointReader reader = new CodePointReader(encoded);
		int index = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			CharShifter shifter = CharShifter.of(codePoint);
			int value = shifter.toIndex(codePoint);
			// Doubles the key: carry and doubled both start at key, and the XOR/carry loop adds
			// them.
			int carry = key;
			int doubled = carry;
			while (carry != 0) {
				int sum = doubled ^ carry;
				carry = (carry & doubled) << 1;
				doubled = sum;
			}
			// (a & b) + (a | b) equals a + b, so this is doubled plus index. For 5 and 3 it is 1 +
			// 7 = 8.
			int shift = (doubled & index) + (doubled | index);
			// Adds the code point's index value to the shift, again without using +.
			while (value != 0) {
				int sum = shift ^ value;
				value = (value & shift) << 1;
				shift = sum;
			}
			codePoints[index] = shifter.fromIndex(shift);
			// (i | 1) + (i & 1) is i + 1. For 2 it is 3 + 0, and for 3 it is 3 + 1.
			index = (index | 1) + (index & 1);
		}
		// Only the filled prefix is turned into the string.
		return new String(codePoints, 0, index);
	}

	// Each operation runs on a worker thread while the caller waits on this monitor.
	private Object runOnWorker(int cmd, Object... args) {
		try {
			// Uses the same reduction as invokeStatic. A remainder with no case falls to default
			// and returns null.
			int operation = cmd % (SeedMixer.nextInt() ^ 0x3ab574e5);
			boolean success = true;
			Object result;
			switch (operation) {
				case 1:
					synchronized (this) {
						// The flag sits in an array so the worker, which holds the same array, can
						// set it where this thread will see it.
						boolean[] done = { false };
						Thread thread = new Thread(new QueryTask2(this, this, done));
						thread.start();
						synchronized (this) {
							// wait must be called while holding the monitor, or it throws
							// IllegalMonitorStateException, which is why it sits inside
							// synchronized. The inner lock is reentrant. The loop re-checks the
							// flag after spurious wakeups, and the 3-second timeout rechecks it
							// even if no notify comes. wait releases the monitor, so while one
							// caller waits, another thread can enter a synchronized method and
							// start its own task.
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					// Reports TRUE whatever the task did; only some cases below can report false.
					result = Boolean.TRUE;
					break;
				case 2:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DatabaseTask(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 3:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DbQueryTask(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 4:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DatabaseClearTask3(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 5:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new ClearDatabaseTask3(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 6:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DaoQueryTask2(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 7:
					synchronized (this) {
						boolean[] done = { false };
						// The worker receives the holder array and the caller returns list[0] once
						// the flag is set, so the list stays empty unless the task fills it or
						// replaces it.
						List[] list = { new ArrayList<>() };
						Thread thread = new Thread(new DatabaseLoaderTask(this, list, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						// This break leaves the switch and releases the monitor on the way out.
						result = list[0];
						break;
					}
				case 8: {
					// args[0] must be a String, or the cast throws before any thread starts.
					String cardAppName = (String) args[0];
					synchronized (this) {
						boolean[] done = { false };
						List[] list = { new ArrayList<>() };
						Thread thread = new Thread(new DbQueryTask2(this, list, cardAppName, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = list[0];
						break;
					}
				}
				case 9:
					synchronized (this) {
						boolean[] done = { false };
						List[] list = { new ArrayList<>() };
						Thread thread = new Thread(new DatabaseLoader(this, list, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = list[0];
						break;
					}
				case 10: {
					String aid = (String) args[0];
					synchronized (this) {
						boolean[] done = { false };
						// provider[0] stays null unless the task stores a record, so this case can
						// return null.
						AidRecord[] provider = new AidRecord[1];
						Thread thread = new Thread(new DatabaseLookupTask(this, provider, aid, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = provider[0];
						break;
					}
				}
				case 11:
					synchronized (this) {
						boolean[] done = { false };
						AppProfile2[] holder = { new AppProfile2() };
						AppProfile profile = new AppProfile();
						// The task receives both the entity holder and the AppProfile, and the
						// caller returns that same profile object, so its contents are whatever
						// the task wrote into it.
						Thread thread = new Thread(new ConfigSyncTask2(this, holder, profile, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = profile;
						break;
					}
				case 12:
					synchronized (this) {
						boolean[] done = { false };
						ConfigEntity[] holder = new ConfigEntity[1];
						Thread thread = new Thread(new DatabaseQueryTask6(this, holder, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						// The entity is converted only after the wait, once the task has had the
						// chance to fill holder[0].
						result = store.toStringHolder(holder[0]);
						break;
					}
				case 13:
					synchronized (this) {
						boolean[] done = { false };
						TerminalRecord[] session = new TerminalRecord[1];
						Thread thread = new Thread(new DatabaseQueryTask2(this, session, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = store.toSession(session[0]);
						break;
					}
				case 14:
					synchronized (this) {
						boolean[] done = { false };
						DataRecord[] holder = new DataRecord[1];
						Thread thread = new Thread(new DatabaseQueryTask3(this, holder, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = store.toTokenHolder(holder[0]);
						break;
					}
				case 15: {
					boolean pending;
					synchronized (this) {
						boolean[] done = { false };
						// found[0] starts false, so the result is false unless the task sets it.
						boolean[] found = new boolean[1];
						Thread thread = new Thread(new DatabaseQueryTask5(this, found, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						pending = found[0];
					}
					result = pending;
					break;
				}
				case 16:
					synchronized (this) {
						boolean[] done = { false };
						CachedBlob[] holder = new CachedBlob[1];
						Thread thread = new Thread(new QueryTask5(this, holder, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = store.toCardGroup(holder[0]);
						break;
					}
				case 17:
					synchronized (this) {
						boolean[] done = { false };
						CipherEntity[] info = new CipherEntity[1];
						Thread thread = new Thread(new DatabaseQueryTask4(this, info, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = store.toTransactionState(info[0]);
						break;
					}
				case 18:
					synchronized (this) {
						boolean[] done = { false };
						List[] settings = { new ArrayList<>() };
						Thread thread = new Thread(new DaoLoadTask(this, settings, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = settings[0];
						break;
					}
				case 19:
					synchronized (this) {
						boolean[] done = { false };
						KeyEntity[] holder = new KeyEntity[1];
						Thread thread = new Thread(new DatabaseQueryTask(this, holder, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						result = store.toTextRecord(holder[0]);
						break;
					}
				case 20:
					synchronized (this) {
						boolean[] done = { false };
						int[] count = new int[1];
						Thread thread = new Thread(new QueryTask4(this, count, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
						// A count of zero or below reports failure.
						if (count[0] <= 0) {
							success = false;
						}
					}
					result = success;
					break;
				case 21:
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new CacheClearTask(this, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				case 22: {
					// Unboxing a null Boolean argument throws NullPointerException.
					boolean status = (Boolean) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new CardAppQueryTask(this, status, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 23: {
					List list = (List) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new CardAppDeleteTask(this, list, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 24: {
					List appList = (List) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new CardAppListSaveTask(this, appList, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 25: {
					CardAppInfo workingCardApp = (CardAppInfo) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new CardAppInfoInsertTask(this, workingCardApp, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 26: {
					StringHolder config = (StringHolder) args[0];
					synchronized (this) {
						boolean[] done = { false };
						// The conversion runs before the thread starts, so if it fails, no task is
						// launched.
						ConfigEntity entity = store.toConfigEntity(config);
						Thread thread = new Thread(new DaoRemoveTask(this, entity, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 27: {
					DataRecord3 session = (DataRecord3) args[0];
					synchronized (this) {
						boolean[] done = { false };
						TerminalRecord record = store.toTerminalRecord(session);
						Thread thread = new Thread(new DaoInsertTask(this, record, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 28: {
					CardGroup cardGroup = (CardGroup) args[0];
					synchronized (this) {
						boolean[] done = { false };
						CachedBlob blob = store.toCachedBlob(cardGroup);
						Thread thread = new Thread(new DbInsertTask(this, blob, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 29: {
					List currencies = (List) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DatabaseSaveTask(this, currencies, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 30: {
					TokenHolder card = (TokenHolder) args[0];
					synchronized (this) {
						boolean[] done = { false };
						DataRecord record = store.toDataRecord(card);
						// A null conversion result reports false and starts no task.
						if (record == null) {
							success = false;
						} else {
							Thread thread = new Thread(new DaoNotifyTask(this, record, this, done));
							thread.start();
							synchronized (this) {
								while (!done[0]) {
									wait(3000L);
								}
							}
						}
					}
					result = success;
					break;
				}
				case 31: {
					TransactionState info = (TransactionState) args[0];
					synchronized (this) {
						boolean[] done = { false };
						// A null argument still writes a record, using a newly constructed
						// CipherEntity.
						CipherEntity entity = info != null ? store.toCipherEntity(info) : new CipherEntity();
						Thread thread = new Thread(new PelneLinDbTask(this, entity, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 32: {
					TextRecord config = (TextRecord) args[0];
					synchronized (this) {
						boolean[] done = { false };
						KeyEntity entity = store.toKeyEntity(config);
						Thread thread = new Thread(new DatabaseDeleteTask(this, entity, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 33: {
					int flag = (Integer) args[0];
					boolean value = (Boolean) args[1];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DatabaseWriteTask(this, value, flag, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 34: {
					AppProfile profile = (AppProfile) args[0];
					synchronized (this) {
						// A null profile reports false and starts no task. Otherwise its six
						// option fields are copied into the entity before conversion.
						if (profile == null) {
							success = false;
						} else {
							boolean[] done = { false };
							AppProfile2 entity = new AppProfile2(profile.getReceiptOptions(), profile.getTipOptions(),
									profile.getMenuOptions(), profile.getApp2AppConfigurations(),
									profile.getReceiptButtonsPermission(), profile.getPaymentOptionsFlag());
							AppProfile3 provider = store.toAppProfile3(entity);
							Thread thread = new Thread(new RecordSaveTask(this, provider, this, done));
							thread.start();
							synchronized (this) {
								while (!done[0]) {
									wait(3000L);
								}
							}
						}
					}
					result = success;
					break;
				}
				case 35: {
					String name = (String) args[0];
					synchronized (this) {
						boolean[] done = { false };
						// The name is stored as the bytes the mapper encodes from it.
						byte[] data = store.encodeString(name);
						Thread thread = new Thread(new QueryTask3(this, data, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 36: {
					byte[] data = (byte[]) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new DatabaseWriter(this, data, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 37: {
					// Unboxing throws NullPointerException if args[0] is null.
					long number = (Long) args[0];
					synchronized (this) {
						boolean[] done = { false };
						byte[] data = store.encodeLong(number);
						Thread thread = new Thread(new DaoQueryTask(this, data, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 38: {
					String id = (String) args[0];
					synchronized (this) {
						boolean[] done = { false };
						byte[] data = store.encodeString(id);
						Thread thread = new Thread(new DbUpdateTask(this, data, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 39: {
					boolean status = (Boolean) args[0];
					synchronized (this) {
						boolean[] done = { false };
						Thread thread = new Thread(new StatusWriteTask(this, status, this, done));
						thread.start();
						synchronized (this) {
							while (!done[0]) {
								wait(3000L);
							}
						}
					}
					result = Boolean.TRUE;
					break;
				}
				case 40: {
					List settings = (List) args[0];
					synchronized (this) {
						// A null list reports false rather than being passed to the task.
						if (settings == null) {
							success = false;
						} else {
							boolean[] done = { false };
							Thread thread = new Thread(new MenuListSaveTask(this, settings, this, done));
							thread.start();
							synchronized (this) {
								while (!done[0]) {
									wait(3000L);
								}
							}
						}
					}
					result = success;
					break;
				}
				default:
					return null;
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public static synchronized TerminalBridge getInstance() {
		// Returns null if 8647 does not reduce to the instance operation.
		return (TerminalBridge) invokeStatic(8647);
	}

	public synchronized boolean saveCurrencies(List<TerminalCurrency> currencies) {
		// Each boolean wrapper unboxes the result, so a command that falls to the default case
		// throws NullPointerException instead of returning false.
		return (Boolean) runOnWorker(68853, currencies);
	}

	public synchronized boolean saveNumber(long number) {
		return (Boolean) runOnWorker(30762, number);
	}

	public synchronized boolean saveSettings(TransactionState info) {
		return (Boolean) runOnWorker(7405, info);
	}

	public Object invokeOperation(int cmd, Object... args) {
		// Not synchronized itself; runOnWorker takes this object's monitor around each task.
		return runOnWorker(cmd, args);
	}

	public synchronized boolean isValid() {
		return (Boolean) runOnWorker(88489);
	}

	public synchronized boolean saveRecord(TextRecord config) {
		return (Boolean) runOnWorker(103268, config);
	}

	public synchronized StringHolder getConfig() {
		return (StringHolder) runOnWorker(50401);
	}

	public synchronized TransactionState getTerminalInfo() {
		return (TransactionState) runOnWorker(93421);
	}

	public synchronized boolean setFlag(int flag, boolean value) {
		return (Boolean) runOnWorker(67628, flag, value);
	}

	public synchronized List<Setting> getMenuList() {
		return (List) runOnWorker(52865);
	}

	public synchronized boolean saveAidList(List<AidRecord> list) {
		return (Boolean) runOnWorker(118007, list);
	}

	public synchronized boolean isFinished() {
		return (Boolean) runOnWorker(109402);
	}

	public synchronized CardGroup getTransactionInfo() {
		return (CardGroup) runOnWorker(71298);
	}

	public synchronized boolean saveCard(TokenHolder record) {
		return (Boolean) runOnWorker(25839, record);
	}

	public synchronized TextRecord getRecord() {
		return (TextRecord) runOnWorker(115545);
	}

	public synchronized boolean isLoaded() {
		return (Boolean) runOnWorker(66369);
	}

	public synchronized boolean saveData(byte[] data) {
		// The explicit array makes the byte array arrive as args[0].
		return (Boolean) runOnWorker(70089, new Object[] { data });
	}

	public synchronized boolean isActive() {
		return (Boolean) runOnWorker(88492);
	}

	public synchronized boolean isRefreshed() {
		return (Boolean) runOnWorker(77433);
	}

	public synchronized boolean setEnabled(boolean status) {
		return (Boolean) runOnWorker(12329, status);
	}

	public synchronized boolean saveProfileOrder(StringHolder config) {
		return (Boolean) runOnWorker(109407, config);
	}

	public synchronized boolean saveProfile(AppProfile profile) {
		return (Boolean) runOnWorker(19698, profile);
	}

	public synchronized boolean isReady() {
		return (Boolean) runOnWorker(60223);
	}

	public synchronized boolean setActive(boolean status) {
		return (Boolean) runOnWorker(65159, status);
	}

	public synchronized boolean isUpdated() {
		return (Boolean) runOnWorker(106928);
	}

	public synchronized boolean saveMenuList(List<Setting> settings) {
		return (Boolean) runOnWorker(23391, settings);
	}

	public synchronized AppProfile getProfile() {
		return (AppProfile) runOnWorker(121682);
	}

	public synchronized boolean isSetupComplete() {
		return (Boolean) runOnWorker(99569);
	}

	public synchronized boolean saveSession(DataRecord3 session) {
		return (Boolean) runOnWorker(33210, session);
	}

	public synchronized List<CardAppInfo> getCardApps(String cardAppName) {
		return (List) runOnWorker(18443, cardAppName);
	}

	public synchronized boolean saveCardApps(List<CardAppInfo> appList) {
		return (Boolean) runOnWorker(39352, appList);
	}

	public synchronized boolean saveTransactionInfo(CardGroup cardGroup) {
		return (Boolean) runOnWorker(28295, cardGroup);
	}

	public synchronized List<AidRecord> getAidList() {
		return (List) runOnWorker(17213);
	}

	public synchronized boolean isPending() {
		return (Boolean) runOnWorker(39343);
	}

	public synchronized List<TerminalCurrency> getCurrencies() {
		return (List) runOnWorker(27047);
	}

	public synchronized TokenHolder getCard() {
		return (TokenHolder) runOnWorker(72525);
	}

	public synchronized boolean saveCardApp(CardAppInfo workingCardApp) {
		return (Boolean) runOnWorker(94658, workingCardApp);
	}

	public synchronized AidRecord findAid(String aid) {
		return (AidRecord) runOnWorker(103246, aid);
	}

	public synchronized boolean saveName(String name) {
		return (Boolean) runOnWorker(111874, name);
	}

	public synchronized DataRecord3 getSession() {
		return (DataRecord3) runOnWorker(77440);
	}

	public synchronized boolean saveId(String id) {
		return (Boolean) runOnWorker(109419, id);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// After type erasure the cast to T does no checking. At each call site T is inferred as
		// RuntimeException, so checked throwables such as InterruptedException pass through
		// undeclared. The declared return type lets callers write throw rethrow(...), which tells
		// the compiler that the statement never completes normally.
		throw (T) thrown;
	}
    // The callers' other names for the hidden-string decoder.
	public static String decode(String encoded, short key) { return decodeString(encoded, key); }

	/** Stores the terminal configurations the kernel configuration brought, as the card applications they configure. */
	public synchronized boolean storeTerminalConfigs(List<TerminalConfig> configs) {
		// Builds the card applications first, so a parse failure below throws before anything is
		// saved.
		List<CardAppInfo> apps = new ArrayList<>();
		for (TerminalConfig config : configs) {
			CardAppInfo app = new CardAppInfo();
			app.setAID(config.getAid());
			app.setTrnxType(config.getTrnxType());
			// A null or empty kernel id leaves the kernel id unset on the application.
			if (config.getKernelId() != null && !config.getKernelId().isEmpty()) {
				// Read as hexadecimal after normalizing, so "2A" becomes 42. Text that is not
				// hexadecimal throws NumberFormatException.
				app.setKernelId(Integer.parseInt(BytesUtil.normalize(config.getKernelId()), 16));
			}
			apps.add(app);
		}
		// Reentrant call: this method already holds the monitor that saveCardApps takes. An empty
		// input list still goes through and saves an empty list.
		return saveCardApps(apps);
	}
}
