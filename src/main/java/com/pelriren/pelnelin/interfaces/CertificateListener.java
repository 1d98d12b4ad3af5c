/*
 * Callback pair for certificates: an updated CertificateParcel on success, or a PelneLinError on
 * failure.
 */
package com.pelriren.pelnelin.interfaces;

import com.pelriren.pelnelin.results.PelneLinError;

import orion.acquila.libra.net.CertificateParcel;

public interface CertificateListener {

    void onCertificateUpdate(final CertificateParcel certificate);

    void onCertificateError(final PelneLinError error);
}
