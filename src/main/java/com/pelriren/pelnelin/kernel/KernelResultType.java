package com.pelriren.pelnelin.kernel;

/** Results of the EMV kernel's processing, by the number the kernel returns. */
public enum KernelResultType {
    EMV_OFFLINE_ACCEPT(1),
    EMV_ONLINE_ACCEPT(2),
    EMV_GO_ONLINE(3),
    EMV_TRY_ANOTHER_INTERFACE(4),
    EMV_CARD_COMM_ERROR(5),
    ERR_BASE(-1);

    private final int id;

    KernelResultType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The result of a kernel number; ERR_BASE for any number that is no result. */
    public static KernelResultType fromId(int id) {
        for (KernelResultType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return ERR_BASE;
    }
}
