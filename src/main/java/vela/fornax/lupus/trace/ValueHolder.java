package vela.fornax.lupus.trace;

/**
 * Settings of ReflectiveBlockCipher: word and block sizes in bytes, rounds, and its two rotations.
 */
public class ValueHolder {
    public int wordSize;
    public int blockSize;
    public int roundCount;
    public int firstRotation;
    public int secondRotation;
}
