package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

import java.util.Map;

/**
 * Answer to PelneLinService.getReceiptData: the receipt's fields by tag.
 */
public interface ReceiptDataListener {
    void onGetReceiptDataError(PelneLinError error);

    void onGetReceiptData(Map<String, String> receiptData);
}
