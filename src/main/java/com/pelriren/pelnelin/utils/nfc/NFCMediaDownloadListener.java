package com.pelriren.pelnelin.utils.nfc;

import java.io.File;

/**
 * Answer to PelneLinService.downloadNFCMedia: the downloaded (or cached) file, or a failure.
 */
public interface NFCMediaDownloadListener {
    void onReady(File file, boolean flag);

    void onFail();
}
