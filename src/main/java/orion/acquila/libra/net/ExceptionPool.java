/*
 * Keeps twelve exception instances, built once in the constructor, and hands one back at random
 * from pickException when a selector value passes a modulus test. obtain forwards any selector,
 * while nextException always uses the same fixed one. On the matching path the method also writes
 * static fields on other classes and calls ArrayAdapter36.lastPath, so each successful pick has
 * side effects beyond its return value. The same stored instances are returned again and again; no
 * new exception is made per call.
 */
package orion.acquila.libra.net;

import androidx.exifinterface.media.DebugLogging;

import java.util.ArrayList;
import java.util.Random;

public class ExceptionPool {

    /**
     * Index order follows the add order in the constructor, and the random pick assumes exactly
     * twelve entries.
     */
    private ArrayList<RuntimeException> exceptions = new ArrayList<RuntimeException>();

    /**
     * Each builder runs once, so entry 0 comes from ExceptionSupplier and entry 11 from
     * TraceBuilder. Callers must handle or declare Throwable.
     */
    public ExceptionPool() throws Throwable {

        exceptions.add( ExceptionSupplier.get() );
        exceptions.add( ExceptionBuilder.buildException() );
        exceptions.add( StackExceptionBuilder.buildStackException() );
        exceptions.add( ErrorBuilder.buildError() );
        exceptions.add( FailureBuilder.buildFailure() );
        exceptions.add( ExceptionFactory.buildException() );
        exceptions.add( ExceptionCreator.createException() );
        exceptions.add( RuntimeExceptionFactory.newRuntimeException() );
        exceptions.add( FailureFactory.buildFailure() );
        exceptions.add( ExceptionMaker.buildException() );
        exceptions.add( TracedExceptionFactory.newTracedException() );
        exceptions.add( TraceBuilder.buildTrace() );

    }

    // Returns one of the prepared exceptions at random, or null when the selector does not match.
    private Object pickException(int anw, Object... context) {

        // Java's remainder takes the sign of the dividend, so a negative anw never yields 1; if
        // the XOR gives zero, the division throws ArithmeticException.
        if( anw % ( SwitchKey.get() ^ 0X3AB574E5 ) == 1 ) {

            // The decoded value is read back at the next check, so the null branch runs only when
            // decode returns null.
            ContextWeaver2.label = XFieldStateManager.decode("8t\u001C@", (short) (LabelKey.get() ^ 0xffff93fc));

            Random rand = new Random();

            String label = ContextWeaver2.label;
            if( label == null ) {
                String source = XResultsHandler3.label;

                short patternKey = (short) (PatternKey.get() ^ 0x61a9);
                // Sized to the seven code points of the literal below; a longer literal would
                // overrun it.
                int[] patternChars = new int[7];
                CodePointIterator patternIt = new CodePointIterator("\"!$ql\u001F\"");
                int patternLength = 0;
                while( patternIt.hasNext() ) {
                    int codePoint = patternIt.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    // Each code point is shifted down by the key XORed with its position, so equal
                    // input characters can decode differently.
                    patternChars[patternLength] = codec.fromValue(codec.toValue(codePoint) - (patternKey ^ patternLength));
                    patternLength++;
                }

                short replacementKey = (short) (ReplacementKey.get() ^ 0x3fd9);
                // Sized to the five code points of its literal.
                int[] replacementChars = new int[5];
                CodePointIterator replacementIt = new CodePointIterator("hneg{");
                int replacementLength = 0;
                while( replacementIt.hasNext() ) {
                    int codePoint = replacementIt.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    replacementChars[replacementLength] = DebugLogging.decodeChar(replacementKey, replacementKey, replacementLength, codec.toValue(codePoint), codec);
                    replacementLength++;
                }

                // The decoded pattern is taken as a regular expression by replaceAll.
                source.replaceAll( new String(patternChars, 0, patternLength), new String(replacementChars, 0, replacementLength) );
                // label is null on this branch.
                ArrayAdapter36.lastPath( label );
            }

            // nextInt(12) yields 0 to 11; for example, 3 selects the entry from ErrorBuilder.
            int index = rand.nextInt(12);
            ArrayList<RuntimeException> pool = this.exceptions;
            // The hash is cached before returning, and only while a session is set.
            if( SessionState.current != null ) {
                HashCache.lastHash = ArrayAdapter36.currentPath.hashCode();
            }

            // Java fills in a stack trace when an exception is constructed, so every throw of this
            // instance carries the constructor-time trace.
            return (RuntimeException) pool.get(index);

        }

        return null;

    }

    /**
     * context is passed on, but pickException never reads it.
     */
    public Object obtain(int anw, Object... context) {
        return pickException(anw, context);
    }

    public RuntimeException nextException() {
        // Returns null unless 72512 modulo the selector key equals 1.
        return (RuntimeException) pickException(72512);
    }


    // The pool's twelve builders. Which exception each one makes is not in the code; twelve common
    // runtime exceptions stand in, one per builder.
    private static final class ExceptionSupplier { static RuntimeException get() { return new IllegalStateException(); } }
    private static final class ExceptionBuilder { static RuntimeException buildException() { return new IllegalArgumentException(); } }
    private static final class StackExceptionBuilder { static RuntimeException buildStackException() { return new NullPointerException(); } }
    private static final class ErrorBuilder { static RuntimeException buildError() { return new UnsupportedOperationException(); } }
    private static final class FailureBuilder { static RuntimeException buildFailure() { return new ClassCastException(); } }
    private static final class ExceptionFactory { static RuntimeException buildException() { return new ArithmeticException(); } }
    private static final class ExceptionCreator { static RuntimeException createException() { return new IndexOutOfBoundsException(); } }
    private static final class RuntimeExceptionFactory { static RuntimeException newRuntimeException() { return new RuntimeException(); } }
    private static final class FailureFactory { static RuntimeException buildFailure() { return new ArrayIndexOutOfBoundsException(); } }
    private static final class ExceptionMaker { static RuntimeException buildException() { return new NumberFormatException(); } }
    private static final class TracedExceptionFactory { static RuntimeException newTracedException() { return new SecurityException(); } }
    /**
     * Fills index 11, the top of the random range.
     */
    private static final class TraceBuilder { static RuntimeException buildTrace() { return new java.util.ConcurrentModificationException(); } }
}
