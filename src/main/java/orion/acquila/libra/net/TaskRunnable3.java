package orion.acquila.libra.net;

public final class TaskRunnable3 implements Runnable {
	public final ResultCallback3 service;

	public TaskRunnable3(ResultCallback3 service) {
		this.service = service;
	}

	// the remainder of the code selects the action
	private Object handle(int code, Object... args) {
		if (code % (SeedMixer.nextInt() ^ 0x3ab574e5) != 991) {
			return null;
		}
		ConfigInitializer.notifyFinished(service);
		return null;
	}

	public Object dispatch(int code, Object... args) {
		return handle(code, args);
	}

	@Override
	public final void run() {
		handle(35403);
	}
}
