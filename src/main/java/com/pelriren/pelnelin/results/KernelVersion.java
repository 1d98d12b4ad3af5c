/*
 * Holds a version string and a commit id, set in the constructor and changeable later. The getters
 * and setters pass fixed codes through dispatchAccess to fieldAccess, where the code modulo a
 * SeedMixer-derived divisor picks the case. A remainder with no case leaves both fields unchanged
 * and returns null.
 */
package com.pelriren.pelnelin.results;

import orion.acquila.libra.net.SeedMixer;

public class KernelVersion {

    private String version;
    private String commitID;

    /**
     * Both values are stored as given, and null is accepted.
     */
    public KernelVersion(String version, String commitID){
        this.version = version;
        this.commitID = commitID;
    }

    public String getCommitID() {
        return (String) dispatchAccess(1230);
    }

    public String getVersion() {
        return (String) dispatchAccess(63910);
    }

    public void setCommitID(String commitID) {
        dispatchAccess(76201, commitID);
    }

    public void setVersion(String version) {
        dispatchAccess(120446, version);
    }

    // Reads or writes a field selected by the code reduced modulo a runtime key.
    private Object fieldAccess(int code, Object... args) {
        Object result = null;
        // With a positive code the remainder is zero or more; a zero divisor throws
        // ArithmeticException.
        switch (code % (SeedMixer.nextInt() ^ 0x3ab574e5)) {
            case 1:
                result = this.commitID;
                break;
            case 2:
                result = this.version;
                break;
            case 3:
                this.commitID = (String) args[0];
                break;
            case 4:
                this.version = (String) args[0];
                break;
        }
        return result;
    }

    public Object dispatchAccess(int i, Object... objArr) {
        return fieldAccess(i, objArr);
    }
}
