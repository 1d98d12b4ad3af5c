package orion.acquila.libra.net;

import com.pelriren.pelnelin.utils.PelneLinInfo;

public class TestUiStarter implements Runnable {
    final KernelNativeBridge launcher;

    public TestUiStarter(KernelNativeBridge launcher) {
        this.launcher = launcher;
    }

    private Object startTestUi(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        switch (route) {
            case 991:
                KernelNativeBridge.invokeQuery(launcher, PelneLinInfo.getTestUIIP(),
                        PelneLinInfo.getTestUIPort(), PelneLinInfo.getTestUICert(),
                        PelneLinInfo.getBeepSampleRate());
                break;
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return startTestUi(selector, args);
    }

    @Override
    public void run() {
        startTestUi(0x14179);
    }
}
