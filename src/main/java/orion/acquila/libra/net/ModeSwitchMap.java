package orion.acquila.libra.net;

class ModeSwitchMap {
    static final int[] $SwitchMap$orion$acquila$libra$net$Mode = new int[Mode.values().length];

    static {
        try {
            $SwitchMap$orion$acquila$libra$net$Mode[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$orion$acquila$libra$net$Mode[Mode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
