/*
 * Sequence that also declares drop and take, each taking an int and returning a Sequence.
 */
package app.util.sequence;

import kotlin.sequences.Sequence;

public interface Sliceable extends Sequence {
    Sequence drop(int i);
    Sequence take(int i);

}
