package com.pelriren.pelnelin.enums;

/** Operations the acquirer may allow a terminal, by the names its parameters use. */
public enum TerminalPermissionType {
    REFUND("refund"),
    VOID("void");

    private final String name;

    TerminalPermissionType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
