package binder;

import android.os.IInterface;

/**
 * The binder interface whose client proxy and service stub are BinderProxy and BinderStub.
 */
public interface BinderInterface extends IInterface {
}
