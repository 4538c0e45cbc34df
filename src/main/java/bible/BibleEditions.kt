package bible

/** The English edition used where no choice is given: the King James text, which every build has. */
object BibleEditions {
    @JvmField
    val defaultEdition = BibleEdition.KJV
}
