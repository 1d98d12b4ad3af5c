package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.kernel.BeepType;

/**
 * Kernel events shown by the kernel test UI.
 */
public interface KernelTestUIListener {
    void onCardReadSuccess();

    void onPlaySound(BeepType beepType);

    void onMessageReceived(int message, String library, int messageId);
}
