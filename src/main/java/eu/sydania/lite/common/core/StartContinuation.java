package eu.sydania.lite.common.core;

public final class StartContinuation extends M6.c {
    public Object result;
    public int label;
    public boolean flag;
    public final PelneLinManager owner;
    public StartContinuation(PelneLinManager pelneLinManager, K6.d continuation) {
        super(continuation);
        this.owner = pelneLinManager;
    }
    /**
     * Re-enters initializePos with this object only; flag survives the suspension here.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializePos(this);
    }
}
