package scoring

/** A candidate that sorts by its score, highest first. */
interface Scored {
    fun score(): Double
}
